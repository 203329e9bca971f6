/*
 * Base behaviour-tree node holding a parent link and a mutable status that starts at READY.
 * onExecuted sets RUNNING; update is left to subclasses.
 */
package com.zalrovia.behavior;

public abstract class AbstractTreeNode implements ITreeNode {

	protected TreeStatus status = TreeStatus.READY;

	protected AbstractTreeNode parent;

	public void onExecuted () {
		this.status = TreeStatus.RUNNING;
	}

	public void setParent (AbstractTreeNode parent) {
		this.parent = parent;
	}

	public TreeStatus getStatus () {
		return status;
	}

	public void setStatus(TreeStatus status) {
		this.status = status;
	}
}
