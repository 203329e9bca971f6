/*
 * Wraps an agent so that messages reach its onMessage at once, on the sending thread, until
 * destroy sets the flag.
 */
package com.zalrovia.actor;

import com.zalrovia.actor.message.AbstractActorMessage;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 基于actor模型开发的模块。
 */
public class Actor<T extends IActorAgent> {
	protected final T agent;
	protected AtomicBoolean invalid = new AtomicBoolean(false);
	
	protected Actor(T agent) {
		this.agent = agent;
	}

	public void sendMessage(AbstractActorMessage message){
		// Once destroyed, every later message is dropped without notice.
		if (invalid.get()) {
			return;
		}

		agent.onMessage(message);
	}
	
	public void destroy(){
		invalid.set(true);
	}
}
