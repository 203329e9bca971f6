/*
 * Method annotation kept at runtime, so reflection can read the numeric message code of a handler
 * method.
 */
package com.zalrovia.anno;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 消息处理方法
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageHandler {
	// Message code tied to the annotated method.
	public int code();
}
