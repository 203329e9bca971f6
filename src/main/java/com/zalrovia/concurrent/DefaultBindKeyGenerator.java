/*
 * Uses the bound object's hashCode as its binding key, so a null object throws
 * NullPointerException.
 */
package com.zalrovia.concurrent;

/**
 * 默认绑定key生成器
 *
 */
public class DefaultBindKeyGenerator implements IBindKeyGenerator {

    @Override
    public int bindKey(Object object) {
        return object.hashCode();
    }
}
