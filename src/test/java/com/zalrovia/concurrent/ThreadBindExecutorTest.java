/*
 * Tests ThreadBindExecutor. Every task with an equal key runs on one named worker thread, in
 * submission order. After shutdown, tasks that are already queued still finish and new submissions
 * are dropped. A count of 0 gives one thread per processor under the default name prefix.
 */
package com.zalrovia.concurrent;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class ThreadBindExecutorTest {

    @Test
    void equalKeysRunOnOneThreadInOrderAndShutdownDropsNewTasks() throws Exception {
        ThreadBindExecutor executor = ThreadBindExecutor.newBindExecutor(3, "worker");
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        Set<String> threads = ConcurrentHashMap.newKeySet();
        // The first task blocks on this gate, so the 100 later tasks queue behind it, which makes
        // the order check meaningful and puts shutdown while they are queued.
        CountDownLatch gate = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(100);
        executor.execute(-7, () -> {
            await(gate);
            threads.add(Thread.currentThread().getName());
        });
        for (int i = 0; i < 100; i++) {
            int n = i;
            // A new but equal object each time: the key comes from its hash code.
            executor.execute(Integer.valueOf(-7), () -> {
                order.add(n);
                threads.add(Thread.currentThread().getName());
                done.countDown();
            });
        }
        // Shutdown happens with tasks still queued; done still reaching zero shows they were not
        // discarded.
        executor.shutdown();
        List<Integer> dropped = new ArrayList<>();
        // Submitted after shutdown, so it must never run.
        executor.execute(-7, () -> dropped.add(1));
        gate.countDown();

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(IntStream.range(0, 100).boxed().collect(Collectors.toList()), order);
        // -7 floor-mod 3 is 2.
        assertEquals(Set.of("worker-2"), threads);
        // Gives a wrongly accepted task time to run before checking that it did not.
        Thread.sleep(50);
        assertTrue(dropped.isEmpty());
    }

    @Test
    void nonPositiveCountGivesOneThreadPerProcessor() throws Exception {
        ThreadBindExecutor executor = ThreadBindExecutor.newBindExecutor(0);
        int processors = Runtime.getRuntime().availableProcessors();
        Set<String> threads = ConcurrentHashMap.newKeySet();
        CountDownLatch done = new CountDownLatch(processors * 2);
        for (int i = 0; i < processors * 2; i++) {
            executor.execute(i, () -> {
                threads.add(Thread.currentThread().getName());
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        executor.shutdown();
        // Keys 0 to 2p-1 reach every worker; with 4 processors they map to threads
        // 0,1,2,3,0,1,2,3.
        assertEquals(processors, threads.size());
        assertTrue(threads.contains("ThreadBindExecutor-0"));
    }

    private static void await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
