/*
 * Reads, through reflection, ConfigSource on a field and MessageHandler, State and Transition on a
 * method, checking each is kept at run time with its value.
 */
package com.zalrovia.anno;

import static org.junit.jupiter.api.Assertions.*;

import com.zalrovia.state.anno.State;
import com.zalrovia.state.anno.Transition;

import org.junit.jupiter.api.Test;

class AnnotationsTest {
	
	@ConfigSource(path = "conf/game.json")
	String config;
	
	/**
	 * The method body is empty; only its annotations are read.
	 */
	@MessageHandler(code = 101)
	@State("idle")
	@Transition("running")
	void handle() {
	}
	
	@Test
	void annotationsAreReadAtRunTime() throws Exception {
		assertEquals("conf/game.json", getClass().getDeclaredField("config").getAnnotation(ConfigSource.class).path());
		java.lang.reflect.Method method = getClass().getDeclaredMethod("handle");
		assertEquals(101, method.getAnnotation(MessageHandler.class).code());
		assertEquals("idle", method.getAnnotation(State.class).value());
		assertEquals("running", method.getAnnotation(Transition.class).value());
	}
}
