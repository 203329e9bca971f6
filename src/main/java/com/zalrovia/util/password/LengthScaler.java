/*
 * Splits a total length into one share per rate, in rate order. Zero or negative rates get 0; each
 * other rate gets the floor of its proportional part, raised to at least 1. The last positive rate
 * takes whatever length remains, so the shares add up to the total.
 */
package com.zalrovia.util.password;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 给定总长度，根据给定的比例，缩放生成，每一份的分配长度
 * 比例为 0 的分配 0长度，低分配至少 1长度，剩余依比例，
 **/
public class LengthScaler {
	
	private final int length;
	
	private final int rateSize;
	
	private final List<Integer> scaledLengthList;
	
	public LengthScaler(int length, int... rates) {
		this.length = length;
		this.rateSize = rates.length;
		Map<Integer, Integer> rateMap = new HashMap<>();
		for (int i = 0; i < rates.length; i++) {
			if (rates[i] > 0) {
				rateMap.put(i, rates[i]);
			}
		}
		this.scaledLengthList = scaleLength(rateMap);
	}
	
	public List<Integer> getScaledLengthList() {
		return scaledLengthList;
	}
	
	private List<Integer> scaleLength(final Map<Integer, Integer> rateMap) {
		int sum = 0;
		for (int eachValue : rateMap.values()) {
			sum += eachValue;
		}
		List<Integer> list = new ArrayList<>();
		float perLength = length * 1.0f / sum;
		int remainingLength = length;
		for (int i = 0; i < rateSize; i++) {
			if (!rateMap.containsKey(i)) {
				list.add(0);
			} else {
				// 最后一组将满足
				int rateLength = 0;
				// For length 10 and rates 1,1,1,0, perLength is 3.33, so the shares are 3, 3, then
				// the remainder 4, then 0.
				if (rateMap.size() == 1) {
					// 只剩一个组，则直接使用剩余长度
					rateLength = remainingLength;
				} else {
					rateLength = (int) Math.floor(rateMap.get(i) * perLength);
					rateLength = (rateLength > 0) ? rateLength : 1;
				}
				list.add(rateLength);
				remainingLength -= rateLength;
				rateMap.remove(i);
			}
		}
		return list;
	}
	
}
