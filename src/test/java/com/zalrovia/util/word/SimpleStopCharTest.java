/*
 * Checks that whitespace stops a word, that a letter does not, and that a character added to the
 * shared STOP_WORD set stops.
 */
package com.zalrovia.util.word;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SimpleStopCharTest {
	
	@Test
	void whitespaceAndStopWordCharactersStop() {
		assertTrue(SimpleStopChar.isStopChar(' '));
		assertTrue(SimpleStopChar.isStopChar('\t'));
		assertTrue(SimpleStopChar.isNotStopChar('a'));
		SimpleStopChar.STOP_WORD.add(',');
		try {
			assertTrue(SimpleStopChar.isStopChar(','));
		} finally {
			// STOP_WORD is static, so the comma is removed in finally to keep it out of other
			// tests.
			SimpleStopChar.STOP_WORD.remove(',');
		}
	}
}
