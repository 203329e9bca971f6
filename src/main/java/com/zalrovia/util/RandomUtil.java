/*
 * Random helpers that share one SecureRandom: a bounded integer, and a random pick of distinct
 * indexes drawn by shuffling all candidates.
 */
package com.zalrovia.util;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 随机数工具
 **/
public class RandomUtil {
	
	private static final SecureRandom RANDOM = new SecureRandom();
	
	/**
	 * 随机整数，范围 [min, max)
	 */
	public static int getRandom(int min, int max) {
		// max must be greater than min, or nextInt gets a non-positive bound and throws; for
		// example min 3 and max 5 gives 3 or 4.
		return min + RANDOM.nextInt(max - min);
	}
	
	/**
	 * 从 [0, bound) 中随机取 size 个不重复的下标，顺序随机
	 */
	public static List<Integer> randomIndex(int bound, int size) {
		if (size > bound) {
			throw new IllegalArgumentException("random index size " + size + " exceeds bound " + bound);
		}
		List<Integer> indexList = new ArrayList<>(bound);
		for (int i = 0; i < bound; i++) {
			indexList.add(i);
		}
		Collections.shuffle(indexList, RANDOM);
		// Copied so the caller gets a list that does not view the whole shuffled list.
		return new ArrayList<>(indexList.subList(0, size));
	}
}
