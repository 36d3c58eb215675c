/*
 * call queues a job and returns an ID at once. The job is run later on the HttpThread, which looks
 * up the module's action, version and response class, serializes and optionally encrypts the data,
 * sends it and parses the reply. Any failure gives a null response. The result, wrapped with the
 * request ID and module ID, is posted to the main thread. There it goes to whichever screen
 * AppManager names as current, if that screen is a TriggerListener. Callers match replies to
 * requests by the returned ID.
 */
package com.prisalin.app.base.net.request;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.prisalin.app.base.AppManager;
import com.prisalin.app.base.TriggerListener;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.http.HttpThread;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.ResponseBean;
import com.prisalin.app.config.ConfigLoader;
import com.prisalin.app.service.GetResult;
import com.prisalin.app.util.NetUtil;
import com.prisalin.app.util.Urls;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 旧版请求管理：call 按模块号（"C0xx"）把请求排到网络线程，立即返回请求编号；
 * 结果以 ResponseWrapper 经事件 2 交给当前在前台的界面
 */
public class RequestManager {

    /** 携带请求结果的事件号 */
    public static final int TRIGGER_RESPONSE = 2;

    private static final RequestManager caller = new RequestManager();

    /**
     * Atomic, so IDs stay unique when call is used from several threads.
     */
    private final AtomicInteger nextId = new AtomicInteger(1);
    /**
     * Unbounded FIFO queue, so calls never block and jobs run in the order they were queued.
     */
    private final BlockingQueue<Runnable> jobs = new LinkedBlockingQueue<>();
    /**
     * Bound to the main looper so results are always delivered on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private Context context;

    public static RequestManager getCaller() {
        return caller;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @param secure 为 true 时数据加密发送、结果解密
     * @return 请求编号，从 1 开始递增
     */
    public int call(final String moduleId, final RequestBean<?> request, final boolean secure) {
        // For example, the first call returns 1 and the second 2. The ID is taken before queuing
        // so the caller has it before any reply.
        final int reqId = nextId.getAndIncrement();
        jobs.add(new Runnable() {
            @Override
            public void run() {
                // send runs here on the network thread. A null response stands for any failure.
                final ResponseWrapper wrapper = new ResponseWrapper(reqId, moduleId,
                        send(moduleId, request, secure));
                // Delivery goes to the main thread because listeners touch views.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(wrapper);
                    }
                });
            }
        });
        // Makes sure a worker exists to take this job.
        HttpThread.ensureStarted();
        return reqId;
    }

    /** 网络线程取下一个请求，没有时等待 */
    public Runnable takeJob() throws InterruptedException {
        return jobs.take();
    }

    private ResponseBean<?> send(String moduleId, RequestBean<?> request, boolean secure) {
        ConfigLoader.Module module = ConfigLoader.getModule(moduleId);
        // An unknown module gives null. The connection check is skipped until initContext has been
        // called.
        if (module == null || (context != null && !NetUtil.isNetworkConnected(context))) {
            return null;
        }
        Object data = request.getData();
        String json;
        // Null or empty data sends "{}". A String is taken as JSON already. Anything else is
        // serialized by Gson.
        if (data == null || "".equals(data)) {
            json = "{}";
        } else if (data instanceof String) {
            json = (String) data;
        } else {
            json = gson.toJson(data);
        }
        // Encryption happens after serialization, so the whole JSON body is encrypted.
        if (secure) {
            json = GetResult.encrypt(json);
        }
        String result = GetResult.getResult(module.action, json, module.version, "");
        // The known failure markers from GetResult become a null response before any decryption or
        // parsing.
        if (result.equals(Urls.Timeout) || result.equals(Urls.IOEXCEPTION)
                || result.equals(Urls.CLIENTEXCEPTION) || result.equals(Urls.NORESULT)) {
            return null;
        }
        if (secure) {
            result = GetResult.decrypt(result);
        }
        try {
            // Parsing into the module's response class. Malformed JSON becomes null instead of
            // escaping.
            return gson.fromJson(result, module.resClass);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void deliver(ResponseWrapper wrapper) {
        // The current screen is read at delivery time, so a reply that comes in after the user has
        // moved on goes to the new screen.
        Activity current = AppManager.getInstance().getCurrentActivity();
        // A result with no current screen, or one that is not a TriggerListener, is dropped.
        if (current instanceof TriggerListener) {
            ((TriggerListener) current).onTrigger(TRIGGER_RESPONSE, new TriggerEvent(wrapper));
        }
    }
}
