/*
 * Hands out three lazily created executors shared across the whole process: a 3-thread pool for
 * short tasks, a 5-thread pool for long ones, and a single thread that runs tasks one at a time in
 * the order they were submitted.
 */
package com.prisalin.app.common.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池：短任务、长任务、单线程
 */
public class ThreadManager {

    private static ExecutorService shortPool;
    private static ExecutorService longPool;
    private static ExecutorService singlePool;

    /**
     * The getters are synchronized so two threads cannot each create a pool, and a pool that was
     * shut down is replaced by a fresh one on the next call.
     */
    public static synchronized ExecutorService getShortPool() {
        if (shortPool == null || shortPool.isShutdown()) {
            shortPool = Executors.newFixedThreadPool(3);
        }
        return shortPool;
    }

    public static synchronized ExecutorService getLongPool() {
        if (longPool == null || longPool.isShutdown()) {
            longPool = Executors.newFixedThreadPool(5);
        }
        return longPool;
    }

    public static synchronized ExecutorService getSinglePool() {
        if (singlePool == null || singlePool.isShutdown()) {
            singlePool = Executors.newSingleThreadExecutor();
        }
        return singlePool;
    }
}
