/*
 * Lists the two application payload formats, JSON and protobuf, each paired with a fixed integer
 * code that getType returns.
 */
package com.zalrovia.handler;

/**
 * application层数据包格式
 *
 */
public enum MessageProtocolType {

    // json
    JSON(1),
    // protocol buffer
    PROTOBUF(2);

    private final int type;

    MessageProtocolType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
