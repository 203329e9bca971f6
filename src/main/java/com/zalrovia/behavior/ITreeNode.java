/*
 * Behaviour-tree node: update returns a status, and getStatus reports the current one.
 */
package com.zalrovia.behavior;

public interface ITreeNode {

    TreeStatus update ();

    TreeStatus getStatus ();
}
