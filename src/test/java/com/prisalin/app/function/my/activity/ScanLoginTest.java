/*
 * Plays the app's side of a web QR login against ServerMain. Each test saves a signed-in user,
 * asks the server for a new quick-login QR text and takes the key after "key=". scan then feeds
 * that text to MainActivity as a scan result and opens the ScanLoginActivity it starts. The
 * server's quickLoginState for the key shows each step: "confirm" once the app has read the code,
 * "login:" plus the account id after the login tap, or "cancel" after back.
 */
package com.prisalin.app.function.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.function.home.activity.ScanLoginActivity;
import com.prisalin.app.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import server.ServerMain;

/** Scan a web page's quick-login QR code in the app and confirm the login there. */
@RunWith(RobolectricTestRunner.class)
public class ScanLoginTest {

    @BeforeClass
    public static void startServer() {
        // The server issues the QR codes and keeps the state of each key.
        ServerMain.start(0);
    }

    @Test
    public void scannedCodeIsConfirmedThenLogsThePageIn() {
        String accountId = AppRun.saveSignedInUser("13900000071").accountId;
        String qr = ServerMain.state().quickLoginQr();
        // The key is everything after "key=", which is 4 characters long.
        String key = qr.substring(qr.indexOf("key=") + 4);
        ScanLoginActivity screen = scan(qr);
        // Opening the screen must tell the server the code was scanned before the login tap is
        // allowed to count.
        AppRun.idleUntil(() -> "confirm".equals(ServerMain.state().quickLoginState(key)), 20000);
        screen.findViewById(R.id.tv_login).performClick();
        AppRun.idleUntil(screen::isFinishing, 20000);
        assertEquals("扫码登录成功", ShadowToast.getTextOfLatestToast());
        // The page is logged in as the very account the app saved.
        assertEquals("login:" + accountId, ServerMain.state().quickLoginState(key));
    }

    @Test
    public void backCancelsTheLoginOnThePage() {
        AppRun.saveSignedInUser("13900000072");
        String qr = ServerMain.state().quickLoginQr();
        String key = qr.substring(qr.indexOf("key=") + 4);
        ScanLoginActivity screen = scan(qr);
        // Going back cancels the login on the server side as well as closing the screen.
        screen.onBackPressed();
        AppRun.idleUntil(screen::isFinishing, 20000);
        assertEquals("cancel", ServerMain.state().quickLoginState(key));
    }

    @Test
    public void unknownCodeIsRefusedAndTheScreenStays() {
        AppRun.saveSignedInUser("13900000073");
        // A key the server never issued; the login tap must be turned down with a toast.
        ScanLoginActivity screen = scan("member://quickLogin?key=0123456789abcdef01234567");
        screen.findViewById(R.id.tv_login).performClick();
        AppRun.idleUntil(() -> "二维码已失效，请刷新后重试".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertFalse(screen.isFinishing());
    }

    /** the main screen gets the scanner's text, as after a scan, and opens the screen it starts */
    private static ScanLoginActivity scan(String text) {
        MainActivity main = AppRun.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Feeds the text to MainActivity as a scan result would, with no camera involved.
        main.processScanResult(text);
        Intent next = AppRun.nextStarted(main, 20000);
        // MainActivity may start other screens first; they are skipped until ScanLoginActivity
        // comes up.
        while (!ScanLoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = AppRun.nextStarted(main, 20000);
        }
        return AppRun.open(ScanLoginActivity.class, next);
    }
}
