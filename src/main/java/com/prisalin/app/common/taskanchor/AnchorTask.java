/*
 * Base of a startup task. run does the work and setName is its unique key. The two overridable
 * methods choose the thread and the tasks to wait for.
 */
package com.prisalin.app.common.taskanchor;

import java.util.List;

/**
 * 启动任务：由 TaskExecuteManager 按依赖顺序执行
 */
public abstract class AnchorTask implements Runnable {

    /**
     * 任务名，其它任务的 getDependList 用它声明依赖
     */
    public abstract String setName();

    /**
     * 默认在主线程执行
     */
    public boolean isRunOnMainThread() {
        return true;
    }

    /**
     * 依赖的任务名列表，默认无依赖
     */
    public List<String> getDependList() {
        return null;
    }
}
