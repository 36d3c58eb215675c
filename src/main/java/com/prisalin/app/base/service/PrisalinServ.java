/*
 * Starts one new thread per registered class each time the service is created, in registration
 * order; a class registered after onCreate has run waits for the next onCreate.
 */
package com.prisalin.app.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 后台服务：启动时开启登记过的工作线程（如网络线程）
 */
public class PrisalinServ extends Service {

    private static final Map<String, Class<? extends Thread>> services = new LinkedHashMap<>();

    public static synchronized void registerService(String name, Class<? extends Thread> threadClass) {
        services.put(name, threadClass);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (PrisalinServ.class) {
            for (Map.Entry<String, Class<? extends Thread>> entry : services.entrySet()) {
                try {
                    // Each class needs an accessible no-argument constructor; a failure is printed
                    // and skipped, so the remaining threads still start.
                    entry.getValue().newInstance().start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
