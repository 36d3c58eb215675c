/*
 * Drives the WeChat sign-in of LoginActivity end to end against the in-process ServerMain.
 * UMShareAPI.setTestPlatformInfo supplies the social SDK's answer, and a fake package-manager
 * entry makes WeChat look installed. The main test follows the started intents from LoginActivity
 * to BindPhoneActivity. There it enters the phone, passes the slide captcha at the gap the server
 * recorded, and reads the SMS code back from server state. It then expects MainActivity and a
 * stored user. SPManager and the platform info carry state across tests, so each test starts
 * signed out with no platform answer.
 */
package com.prisalin.app.function.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.widget.captcha.PictureVertifyView;
import com.prisalin.app.ui.MainActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ServerMain;

/** Third-party (WeChat) sign-in; an account without a phone binds one, then logs in. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        // the app's user store outlives a test
        SPManager.getInstance().clearUser();
    }

    @After
    public void noSignIn() {
        // Reset so the next test begins with no platform answer; the failure test relies on this,
        // since it never sets one.
        UMShareAPI.setTestPlatformInfo(null);
    }

    @Test
    public void wechatAccountBindsAPhoneThenLogsInStraightAway() {
        // Without this the login stops at the missing-client toast, as the second test shows.
        installApp("com.tencent.mm");
        // These are the ids the SDK hands back for the account; the openid is what the bind screen
        // later receives as an extra.
        UMShareAPI.setTestPlatformInfo(Map.of("openid", "wx-openid-51", "unionid", "wx-union-51"));
        LoginActivity login = wechatLogin();
        // An account with no phone on the server is sent to BindPhoneActivity, not MainActivity.
        Intent bind = AppRun.nextStarted(login, 20000);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-openid-51", bind.getStringExtra("openid"));

        BindPhoneActivity screen = AppRun.open(BindPhoneActivity.class, bind);
        ((EditText) screen.findViewById(R.id.et_mobile)).setText("13900000051");
        // Asking for the code opens the slide captcha dialog; the SMS code shows up in server
        // state only after the captcha is passed, so the wait follows it.
        screen.findViewById(R.id.tv_ver).performClick();
        passSlideCaptcha(screen);
        AppRun.idleUntil(() -> ServerMain.state().smsCode("13900000051") != null, 20000);
        ((EditText) screen.findViewById(R.id.et_code)).setText(ServerMain.state().smsCode("13900000051"));
        // Submitting a valid code binds the phone on the server and signs in, which ends at
        // MainActivity with the mobile stored locally.
        screen.findViewById(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(screen, 20000).getComponent().getClassName());
        assertEquals("13900000051", SPManager.getInstance().getUser().mobile);

        // the server keeps the bind: the same WeChat account now logs in without the bind screen
        SPManager.getInstance().clearUser();
        // The platform info set above is still in force, so this fresh LoginActivity gets the same
        // openid back.
        LoginActivity again = wechatLogin();
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(again, 20000).getComponent().getClassName());
        assertEquals("13900000051", SPManager.getInstance().getUser().mobile);
    }

    @Test
    public void noSignInWithoutTheAppOrWhenThePlatformFails() {
        // WeChat is not installed at this point in the test, so the tap ends at the missing-client
        // toast.
        wechatLogin();
        AppRun.idleUntil(() -> "登录失败,未检测到微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Now installed but with no platform info set, the SDK yields no user data and the app
        // shows the user-info failure toast.
        installApp("com.tencent.mm");
        LoginActivity login = wechatLogin();
        AppRun.idleUntil(() -> "用户信息获取失败！".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The failed sign-in must not start any screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongCodeDoesNotBindThePhone() {
        // Opens the bind screen straight from an intent, skipping login and captcha; no SMS code
        // was ever requested for this phone, so the server rejects "000000".
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("openid", "wx-openid-53");
        BindPhoneActivity screen = AppRun.open(BindPhoneActivity.class, bind);
        ((EditText) screen.findViewById(R.id.et_mobile)).setText("13900000053");
        ((EditText) screen.findViewById(R.id.et_code)).setText("000000");
        screen.findViewById(R.id.tv_login).performClick();
        AppRun.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertFalse(SPManager.getInstance().isLogin());
    }

    /**
     * Each call builds a fresh LoginActivity through its full Robolectric lifecycle and ticks the
     * privacy-prompt box before tapping the WeChat button.
     */
    private static LoginActivity wechatLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.activity_login_private_prompting)).setChecked(true);
        login.findViewById(R.id.tv_login_wx).performClick();
        return login;
    }

    /**
     * Registers a bare PackageInfo with the shadow package manager, so the app's lookups find the
     * package as installed.
     */
    private static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** drags the slider of the captcha dialog to where the server put the gap, and lets go */
    private static void passSlideCaptcha(BindPhoneActivity screen) {
        // One-element arrays let the polling lambda hand values out, since a lambda may only
        // capture effectively final locals.
        DialogFragment[] dialog = new DialogFragment[1];
        PictureVertifyView[] picture = new PictureVertifyView[1];
        AppRun.idleUntil(() -> {
            dialog[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SlideImageDialog");
            picture[0] = dialog[0] == null || dialog[0].getDialog() == null ? null : dialog[0].getDialog().findViewById(R.id.vertifyView);
            // Waiting for a positive max block x means the picture is laid out, and it keeps the
            // division below from dividing by zero.
            return picture[0] != null && picture[0].getMaxBlockX() > 0;
        }, 20000);
        // The gap position the server chose for the most recent captcha it issued.
        int x = ServerMain.state().captchaX(ServerMain.state().lastCaptchaFlag());
        int max = picture[0].getMaxBlockX();
        SeekBar bar = dialog[0].getDialog().findViewById(R.id.seekbar);
        // Maps x in 0..max onto a 0..1000 progress, rounding up so the block does not stop short
        // of the gap; for example x 137 and max 300 give (137000 + 299) / 300 = 457.
        bar.setProgress((x * 1000 + max - 1) / max);
        // setProgress does not fire the stop-tracking callback, so it is called by hand; this is
        // the "let go" that submits the slide.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }
}
