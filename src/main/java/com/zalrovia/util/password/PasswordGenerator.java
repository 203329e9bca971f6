/*
 * Builds a random password from four character pools: upper case, lower case, digits and specials.
 * The requested per-class counts are validated, then passed to LengthScaler as rates, so they set
 * proportions of the total length rather than exact counts. Each class draws its share through
 * RandomUtil, with or without repeats, and the joined list is shuffled with SecureRandom so the
 * classes do not come out grouped.
 */
package com.zalrovia.util.password;

import com.zalrovia.util.RandomUtil;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Password Generator, generate password randomly, including upper case letter,
 * lower case letter, number and special characters.
 **/
public class PasswordGenerator {
	
	private static final Logger logger = LoggerFactory.getLogger("PasswordGenerator");
	
	private static final List<Character> UPPER_CASE_CHAR = new ArrayList<>();

	private static final List<Character> LOWER_CASE_CHAR = new ArrayList<>();

	private static final List<Character> NUMBER_CHAR = new ArrayList<>();

	private static final List<Character> SPECIAL_CHAR = new ArrayList<>();

	static {
		// Pool sizes are 26, 26, 10 and 15, and the random helpers pick indexes within these
		// sizes.
		Collections.addAll(UPPER_CASE_CHAR, 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z');
		Collections.addAll(LOWER_CASE_CHAR, 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z');
		Collections.addAll(NUMBER_CHAR, '0', '1', '2', '3', '4', '5', '6', '7', '8', '9');
		Collections.addAll(SPECIAL_CHAR, '~', '!', '@', '#', '$', '%', '^', '&', '*', '?', '_', '-', '(', ')', '=');
	}
	
	/**
	 * 生成指定长度的密码，至少包含大写、小写、数字字符各一个
	 * 
	 * @param length 密码长度
	 */
	public static String passwordGenerate(int length) {
		// Three classes with rate 1 each and no specials: length 10 yields 3 upper case, 3 lower
		// case and 4 digits.
		return passwordGenerate(length, 1, 1, 1, 0);
	}
	
	/**
	 * 支持长度和包含的类型，以及每个类型最少数量
	 * 
	 * @param length 密码长度
	 * @param upperCaseMinNum  密码包含大写字符的最小数量
	 * @param lowerCaseMinNum  密码包含小写字符的最小数量
	 * @param numberMinNum  密码包含数字字符的最小数量
	 * @param specialCharsMinNum  密码包含特殊字符的最小数量
	 */
	public static String passwordGenerate(int length, int upperCaseMinNum, int lowerCaseMinNum, int numberMinNum, int specialCharsMinNum) {
		// Defaults to drawing without repeats within each class.
		return passwordGenerate(length, upperCaseMinNum, lowerCaseMinNum, numberMinNum, specialCharsMinNum, false);
	}
	
	/**
	 * 支持长度和包含的类型，以及每个类型最少数量
	 * 
	 * @param length 密码长度
	 * @param upperCaseMinNum  密码包含大写字符的最小数量
	 * @param lowerCaseMinNum  密码包含小写字符的最小数量
	 * @param numberMinNum  密码包含数字字符的最小数量
	 * @param specialCharsMinNum  密码包含特殊字符的最小数量
	 * @param canRepeat  同类型的字符能否重复
	 */
	public static String passwordGenerate(int length, int upperCaseMinNum, int lowerCaseMinNum, int numberMinNum, int specialCharsMinNum, boolean canRepeat) {
		// Fails before any drawing, so LengthScaler never receives a non-positive length, a
		// negative rate or counts that sum past length.
		if (paramsInvalid(length, upperCaseMinNum, lowerCaseMinNum, numberMinNum, specialCharsMinNum)) {
			throw new IllegalArgumentException("generate password params invalid.");
		}
		
		// Counts act as weights: with length 8 and counts 1,1,1,0, the shares are 2, 2 and 4, not
		// 1, 1 and 1.
		LengthScaler ls = new LengthScaler(length, upperCaseMinNum, lowerCaseMinNum, numberMinNum, specialCharsMinNum);
		
		List<Integer> lengthList = ls.getScaledLengthList();
		
		// 1. random upper case letter
		List<Character> upperChars = canRepeat ? randomCharsCanRepeat(UPPER_CASE_CHAR, lengthList.get(0)) : randomCharsNoRepeat(UPPER_CASE_CHAR, lengthList.get(0));
		List<Character> list = new ArrayList<>(upperChars);
		// Logs the requested count next to the drawn size, which differ whenever scaling gives a
		// class a larger share.
		logger.debug("[1] num:{}, size:{}", upperCaseMinNum, upperChars.size());
		// 2. random lower  case letter
		List<Character> lowerChars = canRepeat ? randomCharsCanRepeat(LOWER_CASE_CHAR, lengthList.get(1)) : randomCharsNoRepeat(LOWER_CASE_CHAR, lengthList.get(1));
		list.addAll(lowerChars);
		logger.debug("[2] num:{}, size:{}", lowerCaseMinNum, lowerChars.size());
		// 3. random number
		List<Character> numberChars = canRepeat ? randomCharsCanRepeat(NUMBER_CHAR, lengthList.get(2)) : randomCharsNoRepeat(NUMBER_CHAR, lengthList.get(2));
		list.addAll(numberChars);
		logger.debug("[3] num:{}, size:{}", numberMinNum, numberChars.size());
		// 4. random special characters
		List<Character> specialChars = canRepeat ? randomCharsCanRepeat(SPECIAL_CHAR, lengthList.get(3)) : randomCharsNoRepeat(SPECIAL_CHAR, lengthList.get(3));
		list.addAll(specialChars);
		logger.debug("[4] num:{}, size:{}", specialCharsMinNum, specialChars.size());
		// 5. shuffle
		StringBuilder sb = new StringBuilder();
		// Without the shuffle, the result would be upper case first, then lower case, digits and
		// specials, each in a block.
		Collections.shuffle(list, new SecureRandom());
		list.forEach(sb::append);
		return sb.toString();
	}
	/**
	 * 参数校验
	 * 
	 * @return 参数无效时返回 true
	 */
	private static boolean paramsInvalid(int length, int upperCaseMinNum, int lowerCaseMinNum, int numberMinNum, int specialCharsMinNum) {
		if (length <= 0 || upperCaseMinNum < 0 || lowerCaseMinNum < 0 || numberMinNum < 0  || specialCharsMinNum < 0)
			return true;
		// All-zero counts would give every class a share of 0 and so an empty password.
		if (upperCaseMinNum == 0 && lowerCaseMinNum == 0 && numberMinNum == 0  && specialCharsMinNum == 0)
			return true;
		// The sum may equal length: length 4 with counts 1,1,1,1 gives one character of each
		// class.
		return ((upperCaseMinNum + lowerCaseMinNum + numberMinNum  + specialCharsMinNum) > length);
	}
	
	/**不重复的随机字符*/
	private static List<Character> randomCharsNoRepeat(List<Character> chars, int size) {
		List<Character> charList = new ArrayList<>();
		// A share of 0, which a class with count 0 receives, returns an empty list without calling
		// RandomUtil.
		if (size <= 0)
			return charList;
		List<Integer> indexList = RandomUtil.randomIndex(chars.size(), size);
		for (int eachIndex : indexList) {
			charList.add(chars.get(eachIndex));
		}
		return charList;
	}

	/**可重复的随机字符*/
	private static List<Character> randomCharsCanRepeat(List<Character> chars, int size) {
		List<Character> charList = new ArrayList<>();
		if (size <= 0)
			return charList;
		for (int i = 0; i < size; i++) {
			// Each character is drawn on its own, so the same one may appear more than once within
			// a class.
			int index = RandomUtil.getRandom(0, chars.size());
			charList.add(chars.get(index));
		}
		return charList;
	}
}
