/*
 * Daemon thread that takes queued request jobs from RequestManager one at a time and runs them in
 * order. ensureStarted keeps at most one such thread alive and starts a new one after the old one
 * has ended. As a daemon it does not keep the process alive.
 */
package com.prisalin.app.base.net.http;

import com.prisalin.app.base.net.request.RequestManager;

/**
 * 网络线程：依次执行 RequestManager 排队的请求
 */
public class HttpThread extends Thread {

    private static HttpThread running;

    public HttpThread() {
        super("PrisalinHttpThread");
        setDaemon(true);
    }

    /**
     * 没有正在运行的网络线程时启动一个
     */
    public static synchronized void ensureStarted() {
        // Checking isAlive restarts the worker if a previous one has returned, for example after
        // an interrupt.
        if (running == null || !running.isAlive()) {
            running = new HttpThread();
            running.start();
        }
    }

    @Override
    public void run() {
        // Uses the same lock as ensureStarted. A thread started directly records itself here so
        // ensureStarted does not start a second one.
        synchronized (HttpThread.class) {
            if (running == null || !running.isAlive()) {
                running = this;
            }
        }
        while (true) {
            try {
                // takeJob blocks until a job is queued, so an idle thread just waits.
                RequestManager.getCaller().takeJob().run();
            } catch (InterruptedException e) {
                // An interrupt while waiting ends the thread. The next call to ensureStarted
                // starts a new one.
                return;
            }
        }
    }
}
