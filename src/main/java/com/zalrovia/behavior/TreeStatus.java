package com.zalrovia.behavior;

public enum TreeStatus {

	// 初始化完成
	READY,

	// 正在执行
	RUNNING,

	// 已经结束
	SUCCESS,

	/**
	 * Ended without success; with SUCCESS, one of the two finished states.
	 */
	FAILURE,
}
