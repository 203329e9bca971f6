/*
 * Keeps one actor per agent bind key and routes each message to its target id. When the target is
 * unknown, an error message goes back to the sender, but only if the sender is registered.
 */
package com.zalrovia.actor;

import com.zalrovia.actor.message.AbstractActorMessage;
import com.zalrovia.actor.message.ErrorActorMessage;
import com.zalrovia.concurrent.ThreadBindExecutor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActorManager<T extends IActorAgent> {
	
	private ThreadBindExecutor executor;
	private final Map<Long, Actor<T>> actorMap = new ConcurrentHashMap<Long, Actor<T>>();

	public Actor<T> getActor(long id) {
		return this.actorMap.get(id);
	}

	public void sendMessage(long id, AbstractActorMessage message) {
		Actor<T> actor = this.actorMap.get(id);
		if (actor != null) {
			actor.sendMessage(message);
			return;
		}

		// The target is missing, so the sender id is checked. If the sender is also unregistered,
		// the message is dropped.
		long fromId = message.getFromId();
		if (!this.actorMap.containsKey(fromId)) {
			return;
		}

		actor = this.actorMap.get(fromId);
		actor.sendMessage(new ErrorActorMessage(fromId, "target actor not found."));
	}

	public Actor<T> createActor(T agent) {
		// A second agent with the same key destroys the old actor before replacing it, so sends
		// through the old reference are ignored.
		if (this.actorMap.containsKey(agent.bindKey())) {
			this.actorMap.get(agent.bindKey()).destroy();
		}
		Actor<T> actor = new Actor<T>(agent);
		this.actorMap.put(agent.bindKey(), actor);
		return actor;
	}
}
