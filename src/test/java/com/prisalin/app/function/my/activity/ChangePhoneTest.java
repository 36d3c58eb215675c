/*
 * Tests moving an account to a new phone. Opening the rebind page from the account page sends a
 * code to the current phone. Entering that code opens the bind page, where a code for the new
 * phone is requested and entered. SMS codes and account records are read from the test server's
 * state, so the result is checked both in the app's stored user and on the server. Refusals are
 * covered too: an empty or wrong code for the old phone, a new phone equal to the old one, and a
 * phone already bound to another account.
 */
package com.prisalin.app.function.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerMain;

/** Change the bound phone: account page, verify the old phone by code, bind the new one by code. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before any screen here sends a request.
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        // Clears the stored user before each test; every test then signs in its own phone number.
        SPManager.getInstance().clearUser();
    }

    @Test
    public void verifiedOldPhoneThenCodeOfTheNewPhoneChangesTheBinding() {
        String accountId = AppRun.signIn("13900000101");
        // Passes both the raw number, to look up its code on the server, and the masked text the
        // page is expected to show.
        BindNewPhoneActivity bind = verifyOldPhone("13900000101", "139****0101");

        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13900000102");
        bind.findViewById(R.id.tv_ver).performClick();
        // Waits until the server holds a code for the new phone before reading it into the code
        // field.
        AppRun.idleUntil(() -> ServerMain.state().smsCode("13900000102") != null, 20000);
        ((EditText) bind.findViewById(R.id.et_code)).setText(ServerMain.state().smsCode("13900000102"));
        bind.findViewById(R.id.tv_login).performClick();

        // Success is observed when the stored user's mobile becomes the new number.
        AppRun.idleUntil(() -> "13900000102".equals(SPManager.getInstance().getUser().mobile), 20000);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_show_text);
        assertEquals("换绑成功", tip.getText().toString());
        assertTrue(SPManager.getInstance().isLogin());
        // the server now knows the account by the new phone
        assertEquals(accountId, ServerMain.state().openSession("13900000102").get("accountId"));
        AppRun.idleUntil(bind::isFinishing, 5000);
    }

    @Test
    public void wrongCodeForTheOldPhoneIsRefused() {
        AppRun.signIn("13900000103");
        RebindActivity rebind = openRebind();
        rebind.findViewById(R.id.tv_confirm).performClick();
        // An empty code is refused locally; the toast is checked at once with no wait.
        assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());

        ((EditText) rebind.findViewById(R.id.et_code)).setText("000000");
        rebind.findViewById(R.id.tv_confirm).performClick();
        AppRun.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // No next screen was started and the rebind page stayed open, so the refusal stopped the
        // flow.
        assertNull(shadowOf(rebind).getNextStartedActivity());
        assertFalse(rebind.isFinishing());
    }

    @Test
    public void newPhoneMustDifferAndMustNotBeBoundElsewhere() {
        // Opening a session for 13900000105 first makes it belong to another account, so binding
        // to it later is refused by the server.
        ServerMain.state().openSession("13900000105");
        AppRun.signIn("13900000104");
        BindNewPhoneActivity bind = verifyOldPhone("13900000104", "139****0104");
        EditText mobile = bind.findViewById(R.id.et_mobile);
        EditText code = bind.findViewById(R.id.et_code);

        // Using the current number is refused locally before any request, so the code 123456 only
        // fills the field and is never checked.
        mobile.setText("13900000104");
        code.setText("123456");
        bind.findViewById(R.id.tv_login).performClick();
        assertEquals("新手机号与原手机号不能相同", ShadowToast.getTextOfLatestToast());

        mobile.setText("13900000105");
        bind.findViewById(R.id.tv_ver).performClick();
        AppRun.idleUntil(() -> ServerMain.state().smsCode("13900000105") != null, 20000);
        code.setText(ServerMain.state().smsCode("13900000105"));
        bind.findViewById(R.id.tv_login).performClick();
        AppRun.idleUntil(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // After both refusals the stored user still has the original phone number.
        assertEquals("13900000104", SPManager.getInstance().getUser().mobile);
    }

    /** account page: tap the phone (a code goes to it), enter that code on the verify page */
    private static BindNewPhoneActivity verifyOldPhone(String mobile, String masked) {
        // The code is read from the server with no wait, so it must already have been sent by the
        // time the rebind page is open.
        RebindActivity rebind = openRebind();
        TextView sentTo = rebind.findViewById(R.id.text_content);
        assertEquals("验证码已发送至" + masked, sentTo.getText().toString());
        ((EditText) rebind.findViewById(R.id.et_code)).setText(ServerMain.state().smsCode(mobile));
        rebind.findViewById(R.id.tv_confirm).performClick();
        // Also asserts the verified code leads to BindNewPhoneActivity before opening it.
        Intent next = AppRun.nextStarted(rebind, 20000);
        assertEquals(BindNewPhoneActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.open(BindNewPhoneActivity.class, next);
    }

    private static RebindActivity openRebind() {
        AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        // Tapping the phone row on the account page is what leads to the rebind page.
        account.findViewById(R.id.tv_phone).performClick();
        Intent next = AppRun.nextStarted(account, 20000);
        assertEquals(RebindActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.open(RebindActivity.class, next);
    }
}
