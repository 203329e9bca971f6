/*
 * Tests ActorManager delivery on a registered bind key. A message reaches the target agent
 * synchronously on the caller's thread. A message to an unknown key sends an error back to its
 * sender, but only when that sender is registered. Registering a second agent on the same key
 * replaces the first actor and destroys it, and a destroyed actor receives nothing.
 */
package com.zalrovia.actor;

import static org.junit.jupiter.api.Assertions.*;

import com.zalrovia.actor.message.AbstractActorMessage;
import com.zalrovia.actor.message.ErrorActorMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ActorManagerTest {
	
	/**
	 * Records each message and the thread that delivered it, so the tests can check both.
	 */
	static class Agent implements IActorAgent {
		final long key;
		final List<AbstractActorMessage> received = new ArrayList<>();
		final List<Thread> threads = new ArrayList<>();
		
		Agent(long key) {
			this.key = key;
		}
		
		@Override
		public long bindKey() {
			return key;
		}
		
		@Override
		public void onMessage(AbstractActorMessage message) {
			received.add(message);
			threads.add(Thread.currentThread());
		}
	}
	
	static class Text extends AbstractActorMessage {
		Text(long fromId, long toId) {
			super(1, fromId, toId);
		}
		
		@Override
		public Object getBody() {
			return "hello";
		}
	}
	
	@Test
	void deliversOnCallerThreadAndErrorsBackToRegisteredSender() {
		ActorManager<Agent> manager = new ActorManager<>();
		Agent sender = new Agent(1);
		Agent target = new Agent(2);
		manager.createActor(sender);
		manager.createActor(target);
		
		Text text = new Text(1, 2);
		manager.sendMessage(2, text);
		assertEquals(List.of(text), target.received);
		assertEquals(Thread.currentThread(), target.threads.get(0));
		
		// No actor has key 99, so the error goes to the message's fromId, which is registered
		// actor 1.
		manager.sendMessage(99, new Text(1, 99));
		assertEquals(1, sender.received.size());
		ErrorActorMessage error = (ErrorActorMessage) sender.received.get(0);
		assertEquals("target actor not found.", error.getBody());
		// The error is addressed to the original sender's id.
		assertEquals(1, error.getToId());
		
		// An unknown sender gets nothing back.
		manager.sendMessage(99, new Text(42, 99));
		assertEquals(1, sender.received.size());
		assertEquals(1, target.received.size());
	}
	
	@Test
	void sameBindKeyReplacesAndDestroysOldActor() {
		ActorManager<Agent> manager = new ActorManager<>();
		Agent first = new Agent(7);
		Actor<Agent> oldActor = manager.createActor(first);
		Agent second = new Agent(7);
		Actor<Agent> newActor = manager.createActor(second);
		
		assertSame(newActor, manager.getActor(7));
		// The replaced actor was destroyed, so sending to it directly delivers nothing.
		oldActor.sendMessage(new Text(0, 7));
		assertTrue(first.received.isEmpty());
		
		manager.sendMessage(7, new Text(0, 7));
		assertEquals(1, second.received.size());
		newActor.destroy();
		// After destroy, key 7 no longer delivers to the second agent either.
		manager.sendMessage(7, new Text(0, 7));
		assertEquals(1, second.received.size());
	}
}
