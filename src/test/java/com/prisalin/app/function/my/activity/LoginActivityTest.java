/*
 * Runs the login screen under Robolectric against a server started once for the whole class,
 * through a real slide captcha and SMS code. slide types the phone number, taps 获取验证码 and waits
 * for a captcha the server has just issued. It then drags the slider to the gap x the server
 * reports for that captcha, or 60 pixels away from it. slideForCode also waits for the captcha to
 * close and reads the code the server recorded, and codeLogin submits it. Results are checked
 * through the next started activity, toasts, the server's state and SPManager's user. restartApp
 * nulls SPManager's static fields by reflection to stand for a new process.
 */
package com.prisalin.app.function.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.widget.captcha.PictureVertifyView;
import com.prisalin.app.function.send.dialogfragment.SlideImageDialog;
import com.prisalin.app.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.ServerMain;

/** Log in (or register) with phone and SMS code; the code is sent after the slide captcha. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs before any test in the class, so every test shares this server and whatever it
        // records per phone number.
        ServerMain.start(0);
    }

    @Test
    public void slideThenSmsCodeLogsInAndOpensTheMainTabs() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = slideForCode(login, "13900000031", true);
        assertNotNull(code);
        codeLogin(login, code);
        // Waits, with a limit of 20000, for the next activity the login screen starts; a login
        // that succeeds has to lead to MainActivity.
        Intent next = AppRun.nextStarted(login, 20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000031", SPManager.getInstance().getUser().mobile);
        // A non-empty token shows that the stored user came back from the server's login reply and
        // is not just the typed number.
        assertFalse(SPManager.getInstance().getUser().token.isEmpty());
    }

    @Test
    public void loggedInUserIsStillLoggedInAfterTheAppRestarts() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        codeLogin(login, slideForCode(login, "13900000034", true));
        AppRun.nextStarted(login, 20000);
        // With the cached fields nulled, the two checks below pass only if SPManager can rebuild
        // the user without them.
        restartApp();
        assertTrue(SPManager.getInstance().isLogin());
        assertEquals("13900000034", SPManager.getInstance().getUser().mobile);
    }

    @Test
    public void slideToTheWrongPlaceSendsNoCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        slideForCode(login, "13900000032", false);
        AppRun.idleUntil(() -> "验证失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // The server holds no SMS code for this number, so a failed slide never reached the send
        // step.
        assertNull(ServerMain.state().smsCode("13900000032"));
    }

    @Test
    public void leavingTheAppRightAfterTheSlideStillClosesTheCaptcha() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        SeekBar seekBar = slide(login, "13900000034", true);
        // the captcha shows it passed and closes a second later; the user leaves within that second
        AppRun.idleUntil(() -> !seekBar.isEnabled(), 20000);
        // Pauses and stops within the second between the slider being disabled and the captcha
        // closing.
        controller.pause().stop();
        // The send-success toast still appears while the screen is stopped, so the code request
        // went through in the background.
        AppRun.idleUntil(() -> login.getString(R.string.send_message_success).equals(ShadowToast.getTextOfLatestToast()), 5000);
        controller.start().resume();
        assertNull(slideDialog(login));
    }

    @Test
    public void wrongSmsCodeIsRefusedByTheServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = slideForCode(login, "13900000033", true);
        // Picks a code that cannot match the real one: if the server sent 123456, 654321 is typed,
        // otherwise 123456.
        codeLogin(login, code.equals("123456") ? "654321" : "123456");
        AppRun.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertFalse(login.isFinishing());
        // The stored user must not have become this number, so the refused code leaves no login
        // behind.
        assertNotEquals("13900000033", SPManager.getInstance().getUser().mobile);
    }

    @Test
    public void emptyPhoneOpensNoCaptcha() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("");
        login.findViewById(R.id.tv_ver).performClick();
        AppRun.idleUntil(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // No captcha is shown when the phone number is empty; the toast above is the only
        // response.
        assertNull(slideDialog(login));
    }

    /**
     * Enters the phone, taps 获取验证码 and drags the captcha's slider to the gap the server made
     * (or well off it) and lets go; on the gap, waits for the captcha to close and returns the SMS
     * code the server then sent.
     */
    private static String slideForCode(LoginActivity login, String mobile, boolean onTheGap) {
        slide(login, mobile, onTheGap);
        // Off the gap no code is expected, so the method returns null at once instead of waiting
        // for the dialog to close.
        if (!onTheGap) {
            return null;
        }
        // The code is read only after the captcha has closed, which is when the test takes the
        // send as finished.
        AppRun.idleUntil(() -> slideDialog(login) == null, 20000);
        return ServerMain.state().smsCode(mobile);
    }

    /** Enters the phone, taps 获取验证码, drags the slider to the gap (or well off it) and lets go. */
    private static SeekBar slide(LoginActivity login, String mobile, boolean onTheGap) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        // Remembers the last captcha flag before the tap, so the wait below ignores a captcha left
        // over from an earlier test.
        String before = ServerMain.state().lastCaptchaFlag();
        login.findViewById(R.id.tv_ver).performClick();
        AppRun.idleUntil(() -> slideDialog(login) != null && ServerMain.state().lastCaptchaFlag() != null
                && !ServerMain.state().lastCaptchaFlag().equals(before), 20000);
        SlideImageDialog dialog = slideDialog(login);
        // The gap's x comes from the server's record for the newest flag, the same captcha the
        // dialog is showing.
        int gap = ServerMain.state().captchaX(ServerMain.state().lastCaptchaFlag());
        // An off-gap drop goes 60 toward the side with room: a gap at 200 gives 140, and a gap at
        // 100 gives 160.
        int x = onTheGap ? gap : (gap > 120 ? gap - 60 : gap + 60);
        SeekBar seekBar = dialog.getView().findViewById(R.id.seekbar);
        PictureVertifyView picture = dialog.getView().findViewById(R.id.vertifyView);
        // getMaxBlockX is 0 until the picture has its size; the division below needs it to be
        // positive.
        AppRun.idleUntil(() -> picture.getMaxBlockX() > 0, 20000);
        // the slider's 0..1000 covers the block's x on the image from 0 to getMaxBlockX()
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        // The start and stop callbacks frame the progress change the way a finger drag would, with
        // the release last.
        drag.onStartTrackingTouch(seekBar);
        // Maps image x onto the slider's 0..1000 range: x 150 with getMaxBlockX 600 gives
        // round(150000/600) = 250.
        seekBar.setProgress(Math.round(x * 1000f / picture.getMaxBlockX()));
        drag.onStopTrackingTouch(seekBar);
        return seekBar;
    }

    /** types the code, ticks the privacy box and taps 登录 */
    private static void codeLogin(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_password)).setText(code);
        ((CheckBox) login.findViewById(R.id.activity_login_private_prompting)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
    }

    /** a new process: what SPManager keeps in memory (the login name and the user's store) is gone */
    private static void restartApp() throws Exception {
        // Both fields are static, so set(null, null) clears them without an instance.
        for (String name : new String[] {"loginName", "userMmkv"}) {
            Field field = SPManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static SlideImageDialog slideDialog(LoginActivity login) {
        Fragment f = login.getSupportFragmentManager().findFragmentByTag(SlideImageDialog.class.getSimpleName());
        // Counts the captcha only while it is added and has a view, so a dialog that is closing
        // reads as null.
        return f instanceof SlideImageDialog && f.isAdded() && f.getView() != null ? (SlideImageDialog) f : null;
    }
}
