/*
 * Error message whose body is its text.
 */
package com.zalrovia.actor.message;

public class ErrorActorMessage extends AbstractActorMessage {
	private final String message;
	
	public ErrorActorMessage(long toId, String message) {
		// Message id is always 1000 and sender id 0; only the target varies.
		super(1000, 0L, toId);
		this.message = message;
	}

	@Override
	public Object getBody() {
		return this.message;
	}

}
