/*
 * Covers SettingActivity's logout, its manual update check and the forced logout on an expired
 * token, all against ServerMain. The @Before resets the stores that outlive a test, and it
 * publishes version 7.6.8 as the newest version, so only a test that publishes a later one sees an
 * update. Both kinds of logout must clear the user and turn off public_auto_login.
 * assertLogoutOpensTheLogin then checks that MainActivity is started with type "logout" and passes
 * on to LoginActivity.
 */
package com.prisalin.app.function.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.wutong.viewmodel.WutongViewModel;
import com.prisalin.app.ui.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerMain;

/** The manual update check in the settings; log out there, and the forced logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static final String MOBILE = "13900000022";

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        // the app's stores outlive one test: start each as a first start, signed out
        SPManager.getInstance().clearUser();
        // Clearing the saved version name makes the app behave as on a first start.
        SPManager.getUserSP().putString("last_version_name", "");
        // Set to true so the logout tests can see it turned off.
        SPManager.getPublicSP().putBoolean("public_auto_login", true);
        // Publishes version code 7680 as the newest version, which the app's own version does not
        // fall short of, going by the test that says it is the latest.
        ServerMain.state().publishVersion(7680, "7.6.8", "首个版本");
    }

    @Test
    public void logOutConfirmedSignsOutAndOpensTheLogin() {
        AppRun.signIn(MOBILE);
        SettingActivity settings = openSettings();
        WutongViewModel model = new ViewModelProvider(settings).get(WutongViewModel.class);
        // Waits for the profile load, so the logout runs after the screen's own requests have
        // finished.
        AppRun.idleUntil(() -> model.getUserInfoLiveData().getValue() != null, 20000);
        assertTrue(SPManager.getInstance().isLogin());

        settings.findViewById(R.id.tv_login_out).performClick();
        // the dialog asks the question
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.tv_show_content);
        assertEquals("确定要退出登录吗？", question.getText().toString());
        // Confirming in the dialog is what signs out; the cancel test shows the tap alone does
        // not.
        AppRun.clickOnLatestDialog(R.id.confirm_button);
        assertFalse(SPManager.getInstance().isLogin());
        // The default true would only come back if the key had been removed, so false proves it
        // was written.
        assertFalse(SPManager.getPublicSP().getBoolean("public_auto_login", true));
        assertTrue(settings.isFinishing());
        assertLogoutOpensTheLogin();
    }

    @Test
    public void logOutCancelledKeepsTheUser() {
        AppRun.signIn(MOBILE);
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_login_out).performClick();
        AppRun.clickOnLatestDialog(R.id.cancel_button);
        assertTrue(SPManager.getInstance().isLogin());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void manualCheckOffersTheNewerVersion() {
        // Published ahead of sign-in, so the screen's check finds 7690, which is newer than 7680.
        ServerMain.state().publishVersion(7690, "7.6.9", "修复了已知问题");
        AppRun.signIn(MOBILE);
        SettingActivity settings = openSettings();
        waitForVersionAnswer(settings);
        // The new-version badge shows once the answer names a newer version.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_new).getVisibility());

        settings.findViewById(R.id.tv_update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The update dialog shows the comment published with 7.6.9.
        TextView comment = dialog.findViewById(R.id.tv_update_content);
        assertEquals("修复了已知问题", comment.getText().toString());
    }

    @Test
    public void manualCheckWithoutANewerVersionSaysItIsTheLatest() {
        AppRun.signIn(MOBILE);
        SettingActivity settings = openSettings();
        // no newer version: the new-version badge stays hidden, from the start and after the answer
        assertEquals(View.GONE, settings.findViewById(R.id.tv_new).getVisibility());
        waitForVersionAnswer(settings);
        assertEquals(View.GONE, settings.findViewById(R.id.tv_new).getVisibility());
        settings.findViewById(R.id.tv_update).performClick();
        // With no newer version, the update row answers with a toast instead of a dialog.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenLogsOutWhenTheSettingsLoadTheProfile() {
        UserInfo user = new UserInfo();
        user.mobile = MOBILE;
        // A real session gives an account id the server knows, so only the token makes the request
        // fail.
        user.accountId = (String) ServerMain.state().openSession(MOBILE).get("accountId");
        // A token the server never issued, so the profile request comes back as expired.
        user.token = "0123456789abcdef0123456789abcdef";
        SPManager.getInstance().saveUser(user);

        openSettings();
        // The profile request on opening is what finds the expired token and signs the user out.
        AppRun.idleUntil(() -> !SPManager.getInstance().isLogin(), 20000);
        assertFalse(SPManager.getPublicSP().getBoolean("public_auto_login", true));
        assertEquals("登录信息已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertLogoutOpensTheLogin();
    }

    private static SettingActivity openSettings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void waitForVersionAnswer(SettingActivity settings) {
        WutongViewModel model = new ViewModelProvider(settings).get(WutongViewModel.class);
        // Waits until WutongViewModel holds the version answer, so the badge check reads its final
        // state.
        AppRun.idleUntil(() -> model.getUpdateVersionLiveData().getValue() != null, 20000);
    }

    /** the app opens the main tabs for "logout", and they go on to the login */
    private static void assertLogoutOpensTheLogin() {
        // The logout intent is started from the application, not from an activity, so it is read
        // from the application's queue.
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda keep the intent it took from the queue.
        Intent[] next = new Intent[1];
        // Each poll takes one intent off the queue, so intents without type "logout" are dropped
        // along the way.
        AppRun.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && "logout".equals(next[0].getStringExtra("type")), 20000);
        MainActivity main = AppRun.open(MainActivity.class, next[0]);
        // MainActivity opened for "logout" must go straight on to LoginActivity.
        Intent login = AppRun.nextStarted(main, 5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
