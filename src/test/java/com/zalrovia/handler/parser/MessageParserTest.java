/*
 * Tests both message parsers. The JSON parser returns a JsonObject whose message code is its
 * "type" field, and a missing type throws. The protobuf parser reads ProtocolWrapper bytes back
 * with the code that was set, and malformed bytes throw InvalidProtocolBufferException.
 */
package com.zalrovia.handler.parser;

import static org.junit.jupiter.api.Assertions.*;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zalrovia.support.protocol.System.ProtocolWrapper;

import io.vertx.core.buffer.Buffer;
import io.vertx.core.json.JsonObject;

import org.junit.jupiter.api.Test;

class MessageParserTest {

    @Test
    void jsonBufferParsesAndItsCodeIsType() {
        JsonObjectMessageParser parser = new JsonObjectMessageParser();
        Object message = parser.parserBuffer(Buffer.buffer("{\"type\":12,\"name\":\"a\"}"));
        assertEquals("a", ((JsonObject) message).getString("name"));
        assertEquals(12, parser.getMessageCode(message));
        // "{}" has no "type" field, so asking for its code throws NullPointerException.
        assertThrows(NullPointerException.class,
                () -> parser.getMessageCode(parser.parserBuffer(Buffer.buffer("{}"))));
    }

    @Test
    void protobufBytesParseBackAndMalformedThrow() throws Exception {
        IMessageParser parser = new ProtobufMessageParser();
        byte[] bytes = ProtocolWrapper.newBuilder().setCode(301).build().toByteArray();
        Object message = parser.parserBuffer(Buffer.buffer(bytes));
        assertEquals(301, parser.getMessageCode(message));
        assertThrows(InvalidProtocolBufferException.class,
                () -> parser.parserBuffer(Buffer.buffer(new byte[] {(byte) 0xff, (byte) 0xff})));
    }
}
