/*
 * Host that is ticked with the current time and reports completion through isFinished.
 */
package com.zalrovia.behavior.action.agent;

public interface IActionHost {
    // 周期回调
    void tick(long currentTime) throws Exception;

    boolean isFinished ();
}
