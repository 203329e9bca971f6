package com.zalrovia.concurrent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 线程绑定执行执行器
 *
 */
public class ThreadBindExecutor {

    /**
     * 线程执行集合
     */
    private final Map<Integer, ExecutorService> executors = new HashMap<>();

    /**
     * 绑定key生成器
     */
    private final IBindKeyGenerator keyGenerator;

    /**
     * 线程绑定执行执行是否关闭使用标志
     */
    private final AtomicBoolean shutdown = new AtomicBoolean(false);

    /**
     * 创建绑定执行器
     *
     * @param num thread num
     * @return instance
     */
    public static ThreadBindExecutor newBindExecutor(int num) {
        return new ThreadBindExecutor(num, new DefaultBindKeyGenerator());
    }

    /**
     * 创建绑定执行器
     *
     * @param num        thread num
     * @param threadName 执行线程名前缀
     * @return instance
     */
    public static ThreadBindExecutor newBindExecutor(int num, String threadName) {
        return new ThreadBindExecutor(num, new DefaultBindKeyGenerator(), threadName);
    }

    /**
     * 构造函数
     *
     * @param num          参数线程数量
     * @param keyGenerator 绑定key生成器
     */
    private ThreadBindExecutor(int num, IBindKeyGenerator keyGenerator) {
        this(num, keyGenerator, "ThreadBindExecutor");
    }

    /**
     * 构造函数
     *
     * @param num          参数线程数量
     * @param keyGenerator 绑定key生成器
     * @param threadName   执行线程名前缀
     */
    private ThreadBindExecutor(int num, IBindKeyGenerator keyGenerator, String threadName) {
        // 如果线程池容量小于等于0值取系统可用核心数
        if (num <= 0) {
            // A zero or negative count falls back to one executor per available processor.
            num = Runtime.getRuntime().availableProcessors();
        }

        for (int i = 0; i < num; i++) {
            // Effectively final copy of the index for the lambda; it names threads like
            // "ThreadBindExecutor-0".
            int threadId = i;
            // Keys run 0 to num-1 with no gaps, so every value modThreadId returns has an
            // executor. One thread per executor keeps tasks for a key in submission order.
            executors.put(i, Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r);
                thread.setName(threadName + "-" + threadId);
                return thread;
            }));
        }
        this.keyGenerator = keyGenerator;
    }

    /**
     * 执行
     *
     * @param bindObject 绑定对象
     * @param runnable   执行逻辑
     */
    public void execute(Object bindObject, Runnable runnable) {
        // After shutdown, new tasks are silently dropped, not rejected.
        if (shutdown.get()) {
            return;
        }
        // Example with 4 executors: key 10 goes to executor 2, and key -7 goes to executor 1.
        executors.get(modThreadId(keyGenerator.bindKey(bindObject))).execute(runnable);
    }

    /**
     * 计算线程id
     *
     * @param id id
     * @return 线程id
     */
    private int modThreadId(int id) {
        // 负数key也需映射到有效线程id
        return Math.floorMod(id, executors.size());
    }

    /**
     * 关闭线程池
     */
    public void shutdown() {
        // The flag is set first, so execute stops submitting before the executors refuse work.
        // Tasks already queued still run.
        shutdown.set(true);
        executors.values().forEach(ExecutorService::shutdown);
    }
}
