/*
 * Field annotation kept at runtime, so reflection can read its configuration source path.
 */
package com.zalrovia.anno;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 配置源
 */
@Documented
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigSource {
	// Path of the configuration source for the annotated field.
	public String path();
}
