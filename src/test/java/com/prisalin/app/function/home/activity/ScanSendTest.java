/*
 * Checks what a scanned code does on the main screen under Robolectric against a local test
 * server. AppRun.scan feeds a share-page URL to a scan entry on the main screen; the viewKey in
 * its query picks the target, and the data parameter becomes the code handed on. A batch code
 * starts the batch page, which loads a member-specific URL. A handover code that the server issued
 * starts the send screen, while an unknown one brings a refusal toast. A guest opening the batch
 * page is sent to the login first, and the page loads only after the login result comes back.
 */
package com.prisalin.app.function.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.ui.MainActivity;
import com.prisalin.app.ui.send.SendExpressActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.ServerMain;

/** A scanned batch code opens the batch page with the member's token; a handover code opens the send screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanSendTest {

    /**
     * The base of the share-page URL that a scanned code carries; each test appends a viewKey and
     * a data parameter.
     */
    private static final String CARD = "http://portal.example/opserver/interface/wechat/sharePage.do";

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void cameraAllowed() {
        SPManager.getInstance().clearUser();
        // Camera permission is granted up front, so the scan path is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    }

    @Test
    public void batchCodeScannedOnTheSendTabOpensTheBatchPage() throws Exception {
        UserInfo user = AppRun.saveSignedInUser("13900030201");
        // The user is saved and exchangeKeys is called before the main screen opens, so the
        // screen's requests go out for this member.
        AppRun.exchangeKeys(user);
        String accountId = user.accountId;
        MainActivity main = main();
        main.changeTab(R.id.sendTab);
        // Switching tabs and running the main looper makes the send tab's scan container exist
        // before the scan is fed to it.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.scan(main, R.id.scanSendContainer, CARD + "?viewKey=V008_1&data=20241214001");
        Intent next = AppRun.nextStartedOf(main, ScanSendActivity.class);
        // Only the data value reaches the batch page, not the whole scanned URL.
        assertEquals("20241214001", next.getStringExtra("extra_scan_result"));

        ScanSendActivity page = AppRun.open(ScanSendActivity.class, next);
        String[] url = new String[1];
        AppRun.idleUntil(() -> (url[0] = shadowOf(page.mWebView).getLastLoadedUrl()) != null, 20000);
        // The code parameter starts with the account id and a dash; whatever follows varies, so
        // only the prefix is checked.
        assertTrue(url[0], url[0].startsWith(Config.getConfig("url_member_special") + "?code=" + accountId + "-"));
        assertTrue(url[0], url[0].contains("&data=20241214001&redirect_uri="));
    }

    @Test
    public void handoverCodeOpensTheSendScreenWithItAndAnUnknownOneIsRefused() throws Exception {
        AppRun.exchangeKeys(AppRun.saveSignedInUser("13900030202"));
        // The server issues a handover code it will accept, unlike the fixed one scanned further
        // down.
        String code = ServerMain.state().issueHandoverCode();
        MainActivity main = main();
        AppRun.scan(main, R.id.tv_send_scan, CARD + "?viewKey=V009_1&data=" + code);
        Intent send = AppRun.nextStartedOf(main, SendExpressActivity.class);
        assertEquals(code, send.getStringExtra("code"));
        // The send screen gets an empty mail number, not a missing one.
        assertEquals("", send.getStringExtra("mailNo"));

        AppRun.scan(main, R.id.tv_send_scan, CARD + "?viewKey=V009_1&data=JJM_00000000");
        // The refusal comes only after the server answers, so the toast is polled for up to 20 s.
        AppRun.idleUntil(() -> "交接码无效".equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    @Test
    public void guestSignsInBeforeThePageLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Opened directly with a scan result while nobody is signed in.
        ScanSendActivity page = AppRun.open(ScanSendActivity.class,
                new Intent(app, ScanSendActivity.class).putExtra("extra_scan_result", "20241214002"));
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, the page has still loaded nothing, because there is no member
        // yet.
        assertEquals(null, shadowOf(page.mWebView).getLastLoadedUrl());

        AppRun.exchangeKeys(AppRun.saveSignedInUser("13900030203"));
        // The user is saved before the login result is delivered, so the page finds a member when
        // it handles that result with code 10 and no data.
        shadowOf(page).receiveResult(login.intent, 10, null);
        AppRun.idleUntil(() -> shadowOf(page.mWebView).getLastLoadedUrl() != null, 20000);
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().contains("&data=20241214002&"));
    }

    private static MainActivity main() {
        MainActivity main = AppRun.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Runs the main looper's pending work, so the main screen's start-up has finished before
        // any scan.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
