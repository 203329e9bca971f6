/*
 * A Vert.x route handler type whose static factory builds an AESDecodeHandlerImpl from the
 * supplied encryption key string.
 */
package com.zalrovia.http.handler;

import com.zalrovia.http.handler.impl.AESDecodeHandlerImpl;

import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

/**
 * http 解码
 *
 */
public interface AESDecodeHandler extends Handler<RoutingContext> {

    /**
     * 创建http解码处理器
     *
     * @param encryptKey 加密key
     * @return instance
     */
    static AESDecodeHandler create(String encryptKey) {
        return new AESDecodeHandlerImpl(encryptKey);
    }
}
