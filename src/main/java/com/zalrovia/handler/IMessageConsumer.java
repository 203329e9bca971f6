package com.zalrovia.handler;

import io.vertx.core.Context;

/**
 * 业务逻辑处理接口
 *
 */
public interface IMessageConsumer {

    /**
     * 获取处理器context
     *
     * @return context
     */
    Context getContext();
}
