/*
 * Covers account cancellation from the account page: read and agree to the notice, request an SMS
 * code, enter it in the dialog, then see the success view and end up signed out. The code is read
 * from the test server's state, and the test checks that the account is gone by opening a new
 * session for the same phone. Two failure paths are also covered: no agreement, so no code is
 * sent, and a wrong code, so the account is kept. askForCode waits for a newly shown dialog
 * because the code dialog appears only after the server answers.
 */
package com.prisalin.app.function.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.ui.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerMain;

/** Cancel the account: agree to the terms, confirm by SMS code, the success page, signed out. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before any screen here sends a request.
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        SPManager.getInstance().clearUser();
        // Sets the auto-login flag to true before each test, so the success test can prove that
        // cancelling writes it as false.
        SPManager.getPublicSP().putBoolean("public_auto_login", true);
    }

    @Test
    public void agreedAndConfirmedByCodeCancelsTheAccountAndSignsOut() {
        // The account id is kept to compare with the one the server hands out after cancellation.
        String accountId = AppRun.signIn("13900000111");
        CancelAccountActivity cancel = openFromAccountPage();
        // the notice to agree to opens from its link: its page on the server
        cancel.findViewById(R.id.tv_clause).performClick();
        TipsActivity notice = AppRun.open(TipsActivity.class, AppRun.nextStarted(cancel, 5000));
        assertTrue(AppRun.visibleTexts(notice.getWindow().getDecorView()).contains("注销须知"));
        assertEquals(System.getProperty("prisalin.server") + "/opserver/pages/agreements_files/yd_cancel_notice.html",
                shadowOf(notice.mWebView).getLastLoadedUrl());
        // Agreement must be ticked before the code is requested; withoutAgreeingNoCodeIsSent shows
        // that the request is refused otherwise.
        cancel.findViewById(R.id.cb_agree).performClick();
        Dialog dialog = askForCode(cancel);
        // The dialog masks the middle four digits of the phone number, so 13900000111 is shown as
        // 139****0111.
        assertEquals("验证码已发送至139****0111", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_verify)).setText(ServerMain.state().smsCode("13900000111"));
        dialog.findViewById(R.id.tv_verify).performClick();

        // Success is observed when the stored login state turns false, because the server call
        // finishes asynchronously.
        AppRun.idleUntil(() -> !SPManager.getInstance().isLogin(), 20000);
        // The default passed to getBoolean is true, so this passes only if the flag was actually
        // stored as false.
        assertFalse(SPManager.getPublicSP().getBoolean("public_auto_login", true));
        assertTrue(cancel.findViewById(R.id.tv_back).isShown());
        assertEquals("注销成功", AppRun.text(cancel, R.id.cancel_success));
        // the server has dropped the account: the phone now opens a new one
        assertNotEquals(accountId, ServerMain.state().openSession("13900000111").get("accountId"));

        // The back button starts MainActivity and also finishes the cancel screen.
        cancel.findViewById(R.id.tv_back).performClick();
        Intent home = AppRun.nextStarted(cancel, 5000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void withoutAgreeingNoCodeIsSent() {
        AppRun.signIn("13900000112");
        CancelAccountActivity cancel = openFromAccountPage();
        cancel.findViewById(R.id.tv_cancel_account).performClick();
        AppRun.idleUntil(() -> "请先阅读并同意注销须知".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // A null code means the server never issued one for this phone, so the refusal happened
        // before any request.
        assertNull(ServerMain.state().smsCode("13900000112"));
    }

    @Test
    public void wrongCodeIsRefusedAndTheAccountStays() {
        AppRun.signIn("13900000113");
        CancelAccountActivity cancel = openFromAccountPage();
        cancel.findViewById(R.id.cb_agree).performClick();
        Dialog dialog = askForCode(cancel);
        ((EditText) dialog.findViewById(R.id.et_verify)).setText("000000");
        dialog.findViewById(R.id.tv_verify).performClick();

        AppRun.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertTrue(SPManager.getInstance().isLogin());
        // A null lookup shows the success view was never put into the hierarchy.
        assertNull(cancel.findViewById(R.id.tv_back));
    }

    /**
     * Also asserts that the account page's unregister row targets CancelAccountActivity before
     * opening it.
     */
    private static CancelAccountActivity openFromAccountPage() {
        AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        account.findViewById(R.id.tv_unregister).performClick();
        Intent next = AppRun.nextStarted(account, 5000);
        assertEquals(CancelAccountActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.open(CancelAccountActivity.class, next);
    }

    /** taps "获取验证码" and waits for the server's answer to open the code dialog */
    private static Dialog askForCode(CancelAccountActivity cancel) {
        // Keeps the dialog shown before the tap, so an older dialog cannot satisfy the wait below;
        // only a different dialog that is showing counts.
        Dialog before = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.tv_cancel_account).performClick();
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 20000);
        return ShadowDialog.getLatestDialog();
    }
}
