/*
 * Sets up Bugly crash reporting as a startup task that reports it need not run on the main thread,
 * and offers stop to shut that reporting down again.
 */
package com.prisalin.app.common.ui.task;

import com.tencent.bugly.crashreport.CrashReport;
import com.prisalin.app.common.taskanchor.AnchorTask;
import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.common.utils.AppUtils;

/**
 * Bugly注册
 */
public class BuglyAnchorTask extends AnchorTask {

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }

    @Override
    public String setName() {
        return "BuglyAnchorTask";
    }

    @Override
    public void run() {
        // 获取当前进程名
        String processName = AppUtils.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        String packageName = BaseApplication.getApplication().getPackageName();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(BaseApplication.getApplication());
        // Only the process whose name equals the package name uploads reports; a null process name
        // also counts as uploading, so reporting is kept when the name cannot be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(BaseApplication.getApplication(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 关闭Bugly上报
     */
    public void stop() {
        CrashReport.closeBugly();
        CrashReport.closeCrashReport();
        CrashReport.closeNativeReport();
    }
}
