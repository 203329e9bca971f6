package com.zalrovia.concurrent;

/**
 * 绑定key生成接口
 *
 */
public interface IBindKeyGenerator {

    /**
     * 根据对象获取绑定key
     * 相同的key的task会被绑定到同一个线程执行
     */
    int bindKey(Object object);
}
