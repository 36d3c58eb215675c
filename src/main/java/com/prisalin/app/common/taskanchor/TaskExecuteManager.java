/*
 * Runs registered startup tasks in dependency order. start sorts them with a depth-first search,
 * gives each task a one-count latch, then runs main-thread tasks directly and the others on a
 * fixed pool. Each task waits on its dependencies' latches before running, and its own latch is
 * released when it ends, even after a failure. Only tasks added before start are run.
 */
package com.prisalin.app.common.taskanchor;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 启动任务调度：任务在其依赖全部完成后才执行；主线程任务在调用线程上按依赖顺序执行，
 * 其它任务交给后台线程池
 */
public class TaskExecuteManager {

    private static final String TAG = "TaskExecuteManager";

    /**
     * 后台线程池大小
     */
    public static final int THREAD_POOL_SIZE = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));

    /**
     * Keeps insertion order, so tasks that don't depend on each other are sorted in the order they
     * were added.
     */
    private final Map<String, AnchorTask> tasks = new LinkedHashMap<>();
    private final Map<String, CountDownLatch> done = new HashMap<>();
    private ExecutorService executor;

    public TaskExecuteManager addTask(AnchorTask task) {
        // A later task with the same name replaces the earlier one.
        tasks.put(task.setName(), task);
        return this;
    }

    /**
     * 按依赖排序后启动全部任务；依赖成环时抛出 IllegalStateException，未登记的依赖名忽略
     */
    public void start() {
        List<AnchorTask> ordered = sort();
        for (AnchorTask task : ordered) {
            // Every latch exists before any task starts, so a registered dependency's latch is
            // always found.
            done.put(task.setName(), new CountDownLatch(1));
        }
        for (final AnchorTask task : ordered) {
            if (task.isRunOnMainThread()) {
                // Runs synchronously on the calling thread. If it depends on a background task,
                // this blocks the caller until that task finishes.
                execute(task);
            } else {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
                }
                executor.execute(() -> execute(task));
            }
        }
        if (executor != null) {
            // shutdown only stops new submissions. Queued tasks still run, and start returns
            // without waiting for them.
            executor.shutdown();
        }
    }

    private void execute(AnchorTask task) {
        List<String> depends = task.getDependList();
        try {
            if (depends != null) {
                for (String name : depends) {
                    // A missing latch means the name was never registered, so that dependency is
                    // ignored.
                    CountDownLatch latch = done.get(name);
                    if (latch != null) {
                        latch.await();
                    }
                }
            }
            task.run();
        } catch (Throwable e) {
            Log.e(TAG, "task " + task.setName() + " failed", e);
        } finally {
            // Released in finally, so an exception or a failed task never leaves its dependents
            // waiting forever.
            done.get(task.setName()).countDown();
        }
    }

    private List<AnchorTask> sort() {
        List<AnchorTask> result = new ArrayList<>();
        Map<String, Integer> state = new HashMap<>();
        for (String name : tasks.keySet()) {
            visit(name, state, result);
        }
        return result;
    }

    // state: 1 正在访问，2 已排好
    private void visit(String name, Map<String, Integer> state, List<AnchorTask> result) {
        AnchorTask task = tasks.get(name);
        // Unknown names are skipped. State 2 means the task is already placed in the result after
        // its dependencies.
        if (task == null || Integer.valueOf(2).equals(state.get(name))) {
            return;
        }
        // Meeting a task still marked 1 means the search came back to it through its own
        // dependencies, as in A→B→A.
        if (Integer.valueOf(1).equals(state.get(name))) {
            throw new IllegalStateException("cyclic task dependency at " + name);
        }
        state.put(name, 1);
        List<String> depends = task.getDependList();
        if (depends != null) {
            for (String depend : depends) {
                visit(depend, state, result);
            }
        }
        state.put(name, 2);
        // A task is added only after all its dependencies have been visited, so every dependency
        // comes before the tasks that need it.
        result.add(task);
    }
}
