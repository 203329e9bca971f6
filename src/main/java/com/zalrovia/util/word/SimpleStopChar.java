/*
 * Treats a character as a stop character when Java considers it whitespace or it is in the public,
 * modifiable STOP_WORD set, which starts with just the space.
 */
package com.zalrovia.util.word;

import cn.hutool.core.collection.CollUtil;

import java.util.Set;

public class SimpleStopChar {
    
    /**
     * 停用字符集合
     */
    public static final Set<Character> STOP_WORD = CollUtil.newHashSet(' ');
    
    /**
     * 判断当前字符是否停用词
     */
    public static boolean isStopChar(final char ch) {
        return Character.isWhitespace(ch) || STOP_WORD.contains(ch);
    }
    
    /**
     * 判断当前字符是否非停用词
     */
    public static boolean isNotStopChar(final char ch) {
        return !isStopChar(ch);
    }
    
    
}
