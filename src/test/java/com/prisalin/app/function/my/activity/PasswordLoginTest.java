/*
 * Drives password login on LoginActivity against ServerMain: each test stores a password for its
 * own phone number on the server, and passwordLogin switches the screen to password mode, fills
 * both fields, ticks the privacy box and taps login. A right password must open MainActivity and
 * store the user. A wrong or empty one must leave SPManager signed out, with the refusal shown as
 * a toast.
 */
package com.prisalin.app.function.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import server.ServerMain;

/** Log in with phone and password; the password goes RSA-encrypted to the server. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @BeforeClass
    public static void startServer() {
        // The server holds the passwords the tests set and answers the login requests.
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        // the app's user store outlives a test
        SPManager.getInstance().clearUser();
    }

    @Test
    public void rightPasswordLogsInAndOpensTheMainTabs() {
        // The server must hold a password for the number before the screen sends one.
        ServerMain.state().setPassword("13900000041", "secret-41");
        LoginActivity login = passwordLogin("13900000041", "secret-41");
        Intent next = AppRun.nextStarted(login, 20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000041", SPManager.getInstance().getUser().mobile);
    }

    @Test
    public void wrongPasswordIsRefusedByTheServer() {
        ServerMain.state().setPassword("13900000042", "secret-42");
        // The password differs from the one stored, so the server refuses the login.
        passwordLogin("13900000042", "secret-24");
        AppRun.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // A refused login must not store a user.
        assertFalse(SPManager.getInstance().isLogin());
    }

    @Test
    public void emptyPasswordIsNotSent() {
        // An empty password is stopped on the screen with a toast before any request.
        passwordLogin("13900000043", "");
        AppRun.idleUntil(() -> "请输入密码".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(SPManager.getInstance().isLogin());
    }

    /** the login screen switched to password mode, filled in, the privacy box ticked, login clicked */
    private static LoginActivity passwordLogin(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to password mode first, so et_password is read as the password rather than as
        // an SMS code.
        login.findViewById(R.id.tv_account_login).performClick();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.activity_login_private_prompting)).setChecked(true);
        // Taps login and returns the screen without waiting; the caller waits for the result.
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }
}
