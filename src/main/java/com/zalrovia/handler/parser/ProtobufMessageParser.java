/*
 * Decodes a buffer's bytes into a ProtocolWrapper and uses that wrapper's code field as the
 * message code.
 */
package com.zalrovia.handler.parser;

import com.zalrovia.support.protocol.System.ProtocolWrapper;

import io.vertx.core.buffer.Buffer;

/**
 * protobuf消息解析器
 *
 */
public class ProtobufMessageParser implements IMessageParser {

    @Override
    public Object parserBuffer(Buffer buffer) throws Exception {
        // Bytes that are not a valid ProtocolWrapper make parseFrom throw, and the exception
        // passes to the caller.
        return ProtocolWrapper.parseFrom(buffer.getBytes());
    }

    @Override
    public int getMessageCode(Object message) {
        // The cast holds only for objects produced by parserBuffer above.
        ProtocolWrapper protocol = (ProtocolWrapper) message;
        return protocol.getCode();
    }
}
