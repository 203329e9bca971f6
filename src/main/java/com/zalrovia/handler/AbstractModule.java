/*
 * Base class that gives each subclass a logger named after its runtime class.
 */
package com.zalrovia.handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 模块基类
 *
 */
public abstract class AbstractModule {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());
}
