/*
 * Turns a buffer into a Vert.x JsonObject and reads the message code from that object's integer
 * field named type.
 */
package com.zalrovia.handler.parser;

import io.vertx.core.buffer.Buffer;
import io.vertx.core.json.JsonObject;

/**
 * vertx jsonObject消息解析器
 *
 */
public class JsonObjectMessageParser implements IMessageParser {

    @Override
    public Object parserBuffer(Buffer buffer) {
        return buffer.toJsonObject();
    }

    @Override
    public int getMessageCode(Object message) {
        JsonObject json = (JsonObject) message;
        // The Integer is unboxed to int, so a missing type field ends in a NullPointerException.
        return json.getInteger("type");
    }
}
