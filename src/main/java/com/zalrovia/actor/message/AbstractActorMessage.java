/*
 * Base message with fixed message, sender and target ids. Subclasses supply the payload through
 * getBody.
 */
package com.zalrovia.actor.message;

public abstract class AbstractActorMessage {
	protected final long messageId;
	protected final long fromId;
	protected final long toId;
	
	protected AbstractActorMessage(long messageId, long fromId, long toId) {
		this.messageId = messageId;
		this.fromId = fromId;
		this.toId = toId;
	}
	
	abstract public Object getBody();

	public long getFromId() {
		return fromId;
	}

	public long getToId() {
		return toId;
	}
}
