package com.prisalin.app.function.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.client.android.Intents;
import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.ui.MainActivity;
import com.prisalin.app.ui.common.QrScanActivity;
import com.prisalin.app.ui.send.SendExpressActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ServerMain;

/** J16: a scanned batch code opens the batch page with the member's token; a handover code opens the send screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanSendTest {

    private static final String CARD = "http://portal.example/opserver/interface/wechat/sharePage.do";

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void cameraAllowed() {
        SPManager.getInstance().clearUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    }

    @Test
    public void batchCodeScannedOnTheSendTabOpensTheBatchPage() throws Exception {
        String accountId = signIn("13900030201");
        MainActivity main = main();
        main.changeTab(R.id.sendTab);
        shadowOf(Looper.getMainLooper()).idle();
        scan(main, R.id.scanSendContainer, CARD + "?viewKey=V008_1&data=20241214001");
        Intent next = nextOf(main, ScanSendActivity.class);
        assertEquals("20241214001", next.getStringExtra("extra_scan_result"));

        ScanSendActivity page = AppRun.open(ScanSendActivity.class, next);
        String[] url = new String[1];
        AppRun.idleUntil(() -> (url[0] = shadowOf(page.mWebView).getLastLoadedUrl()) != null, 20000);
        assertTrue(url[0], url[0].startsWith(Config.getConfig("url_member_special") + "?code=" + accountId + "-"));
        assertTrue(url[0], url[0].contains("&data=20241214001&redirect_uri="));
    }

    @Test
    public void handoverCodeOpensTheSendScreenWithItAndAnUnknownOneIsRefused() throws Exception {
        signIn("13900030202");
        String code = ServerMain.state().issueHandoverCode();
        MainActivity main = main();
        scan(main, R.id.tv_send_scan, CARD + "?viewKey=V009_1&data=" + code);
        Intent send = nextOf(main, SendExpressActivity.class);
        assertEquals(code, send.getStringExtra("code"));
        assertEquals("", send.getStringExtra("mailNo"));

        scan(main, R.id.tv_send_scan, CARD + "?viewKey=V009_1&data=JJM_00000000");
        AppRun.idleUntil(() -> "交接码无效".equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    @Test
    public void guestSignsInBeforeThePageLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanSendActivity page = AppRun.open(ScanSendActivity.class,
                new Intent(app, ScanSendActivity.class).putExtra("extra_scan_result", "20241214002"));
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(page.mWebView).getLastLoadedUrl());

        signIn("13900030203");
        shadowOf(page).receiveResult(login.intent, 10, null);
        AppRun.idleUntil(() -> shadowOf(page.mWebView).getLastLoadedUrl() != null, 20000);
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().contains("&data=20241214002&"));
    }

    private static MainActivity main() {
        MainActivity main = AppRun.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** taps the tab's scan button; the scan screen opens and returns the text as a scan does */
    private static void scan(MainActivity main, int button, String text) throws InterruptedException {
        Thread.sleep(1000); // the app ignores a second tap on the same button within a second
        main.findViewById(button).performClick();
        Intent scanner = nextOf(main, QrScanActivity.class);
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextOf(Activity from, Class<?> screen) {
        Intent next = AppRun.nextStarted(from, 20000);
        while (!screen.getName().equals(next.getComponent() == null ? "" : next.getComponent().getClassName())) {
            next = AppRun.nextStarted(from, 20000);
        }
        return next;
    }

    /** a user signed in on this phone earlier (the session and key the app keeps); the account id */
    private static String signIn(String mobile) {
        Map<String, Object> session = ServerMain.state().openSession(mobile);
        UserInfo user = new UserInfo();
        user.mobile = mobile;
        user.accountId = (String) session.get("accountId");
        user.token = (String) session.get("token");
        user.publicKey = (String) session.get("publicKey");
        SPManager.getInstance().saveUser(user);
        CryptoUtil.initEncyptLib(RuntimeEnvironment.getApplication(), Config.getConfig("plat_form_ip"),
                Integer.parseInt(Config.getConfig("plat_form_port")), Config.getConfig("config_wutong_appid"),
                Config.getConfig("config_environment"), user.token, user.publicKey, PackageUtils.getVersionName());
        return user.accountId;
    }
}
