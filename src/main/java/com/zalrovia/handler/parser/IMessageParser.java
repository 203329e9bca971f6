package com.zalrovia.handler.parser;

import io.vertx.core.buffer.Buffer;

/**
 * 消息解析接口
 *
 */
public interface IMessageParser {

    /**
     * 解析buffer
     *
     * @param buffer buffer
     * @return 对象反序列化对象
     * @throws Exception 消息解析异常
     */
    Object parserBuffer(Buffer buffer) throws Exception;

    /**
     * 获取消息code
     *
     * @param message 反序列化对象
     * @return 消息code
     */
    int getMessageCode(Object message);
}
