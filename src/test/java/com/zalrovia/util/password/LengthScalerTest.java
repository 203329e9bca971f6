package com.zalrovia.util.password;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class LengthScalerTest {
	
	@Test
	void splitsByRatesWithAtLeastOneAndRestToLast() {
		assertEquals(List.of(3, 3, 4, 0), new LengthScaler(10, 1, 1, 1, 0).getScaledLengthList());
		// 12 by 1,20,3: the first share floors to 0 and is raised to 1.
		assertEquals(List.of(1, 10, 1), new LengthScaler(12, 1, 20, 3).getScaledLengthList());
	}
}
