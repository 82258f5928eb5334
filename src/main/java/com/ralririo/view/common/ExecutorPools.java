/*
 * Each getInstall call returns a new wrapper, but all wrappers share one static two-thread pool
 * created by the first constructor call; execute queues work on that pool.
 */
package com.ralririo.view.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 创建固定线程池
  
 */
public class ExecutorPools {


    private static final int MAX_THREAD = 2;
    private static ExecutorService executorService;

    private ExecutorPools() {
        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(MAX_THREAD);
        }
    }

    public static ExecutorPools getInstall() {
        return new ExecutorPools();
    }

    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }

}
