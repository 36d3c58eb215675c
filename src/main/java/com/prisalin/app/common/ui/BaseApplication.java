/*
 * On creation, the application publishes itself in static fields and prepares the utility library,
 * configuration, shared preferences and cache directories. The third-party startup tasks start at
 * once only if a policy version is already stored. initSdk is synchronized and guarded by a flag,
 * so calls from onCreate and later ones run the tasks only once. The same flag answers isNeedShow.
 */
package com.prisalin.app.common.ui;

import android.app.Application;
import android.content.Context;

import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.Utils;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.taskanchor.TaskExecuteManager;
import com.prisalin.app.common.ui.task.AdvSdkAnchorTask;
import com.prisalin.app.common.ui.task.BuglyAnchorTask;
import com.prisalin.app.common.ui.task.ConfigAnchorTask;
import com.prisalin.app.common.ui.task.CrashManagerAnchorTask;
import com.prisalin.app.common.ui.task.GetuiAnchorTask;
import com.prisalin.app.common.ui.task.MMKVAnchorTask;
import com.prisalin.app.common.ui.task.ShareSdkAnchorTask;
import com.prisalin.app.common.ui.task.UMengAnchorTask;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.manager.FileManager;

/**
 * 应用入口：初始化配置和本地存储；第三方SDK在用户同意隐私政策后由 initSdk 初始化
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate and null before it. Both static getters return this field.
     */
    public static BaseApplication application;

    public static Context applicationContext;

    /**
     * 启动页置为 "init"
     */
    public String initStatus;

    /**
     * 进程创建后为 "appUnInit"，首页恢复会话后置为 "init"
     */
    public String appStatus = "appUnInit";

    /**
     * True from the first initSdk call on and never reset.
     */
    private boolean sdkInited;

    private String userName;

    private String password;

    public static BaseApplication getApplication() {
        return application;
    }

    public static BaseApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        applicationContext = getApplicationContext();
        Utils.init(this);
        Config.initConfig(this);
        SPManager.getInstance().init(this);
        // These setup steps run before the policy check below, which reads SPManager.
        FileManager.INSTANCE.initCacheDirs(this);
        // 已同意过隐私政策的再次启动直接初始化SDK
        if (!StringUtils.isEmpty(SPManager.getPolicyVersion())) {
            initSdk();
        }
    }

    /**
     * 初始化第三方SDK（隐私政策同意后调用，只执行一次）
     */
    public synchronized void initSdk() {
        if (sdkInited) {
            return;
        }
        // The flag is set before any SDK work, so even if a step throws, a second call does
        // nothing.
        sdkInited = true;
        // 高德搜索SDK（地理编码、路线）需先告知隐私政策已展示并同意
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // No ordering is given here, since each task's getDependList and isRunOnMainThread decide
        // it. Main-thread tasks run on the caller of initSdk, and start returns while background
        // tasks may still be running.
        new TaskExecuteManager()
                .addTask(new ConfigAnchorTask())
                .addTask(new CrashManagerAnchorTask())
                .addTask(new MMKVAnchorTask())
                .addTask(new BuglyAnchorTask())
                .addTask(new UMengAnchorTask())
                .addTask(new ShareSdkAnchorTask())
                .addTask(new GetuiAnchorTask())
                .addTask(new AdvSdkAnchorTask())
                .start();
    }

    /**
     * 剪贴板运单号提示只在SDK初始化（同意隐私政策）后出现
     */
    public boolean isNeedShow() {
        return sdkInited;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
