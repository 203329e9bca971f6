/*
 * Tests PasswordGenerator: the default split by character class, explicit minimums for upper case,
 * lower case, digits and specials, distinct characters unless repeats are allowed, and rejection
 * of bad lengths and minimums.
 */
package com.zalrovia.util.password;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PasswordGeneratorTest {
	
	/** Number of characters of the password in the regex character class {@code kind}. */
	private static int count(String password, String kind) {
		// Deletes every character outside the class and counts what remains; for "aB3" with "0-9"
		// the result is 1.
		return password.replaceAll("[^" + kind + "]", "").length();
	}
	
	@Test
	void defaultPasswordHasUpperLowerAndDigitsOnly() {
		String password = PasswordGenerator.passwordGenerate(10);
		assertEquals(10, password.length());
		assertEquals(3, count(password, "A-Z"));
		assertEquals(3, count(password, "a-z"));
		assertEquals(4, count(password, "0-9"));
	}
	
	@Test
	void minimumsAreMetWithoutRepeatsUnlessAllowed() {
		String password = PasswordGenerator.passwordGenerate(20, 2, 3, 1, 4);
		assertEquals(20, password.length());
		assertTrue(count(password, "A-Z") >= 2);
		assertTrue(count(password, "a-z") >= 3);
		assertTrue(count(password, "0-9") >= 1);
		assertTrue(count(password, "~!@#$%^&*?_()=-") >= 4);
		Set<Character> distinct = new HashSet<>();
		password.chars().forEach(ch -> distinct.add((char) ch));
		// 20 distinct characters in 20 means no character repeats.
		assertEquals(20, distinct.size());
		
		// 40 by 1,1,1,0 needs 14 digits: only with repeats.
		String repeated = PasswordGenerator.passwordGenerate(40, 1, 1, 1, 0, true);
		assertEquals(40, repeated.length());
		// 40 split 13, 13, 14 needs 14 digits, but only 10 distinct digits exist; so this works
		// only with repeats, and the call without them below throws.
		assertEquals(14, count(repeated, "0-9"));
		assertThrows(IllegalArgumentException.class, () -> PasswordGenerator.passwordGenerate(40));
	}
	
	@Test
	void invalidParamsThrow() {
		// Length 0 is rejected.
		assertThrows(IllegalArgumentException.class, () -> PasswordGenerator.passwordGenerate(0));
		// A negative minimum is rejected.
		assertThrows(IllegalArgumentException.class, () -> PasswordGenerator.passwordGenerate(8, 1, -1, 1, 1));
		// All minimums at zero is rejected.
		assertThrows(IllegalArgumentException.class, () -> PasswordGenerator.passwordGenerate(8, 0, 0, 0, 0));
		// These minimums sum to 9, more than the length of 8.
		assertThrows(IllegalArgumentException.class, () -> PasswordGenerator.passwordGenerate(8, 3, 3, 3, 0));
	}
}
