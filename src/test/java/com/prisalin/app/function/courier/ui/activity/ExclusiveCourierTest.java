package com.prisalin.app.function.courier.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.PackageUtils;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.ServerMain;

/** J27: the dedicated courier: bound by scanning his card, his card and share, replaced, unbound. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExclusiveCourierTest {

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
    public void boundByHisCardThenCardSharedAndUnbound() throws Exception {
        signIn("13900030101");
        BindExclusiveCourierActivity courier = bindByScan("YD00000001");
        assertEquals("王师傅", text(courier, R.id.tv_courier_name));
        assertEquals("13900000101", text(courier, R.id.tv_courier_phone));

        // his card: the QR code holds the card address the scanner reads back
        courier.findViewById(R.id.ctl_max_card).performClick();
        AppRun.idleUntil(() -> ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_code)).getDrawable() != null, 20000);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("王师傅", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        assertEquals(Config.getConfig("config_code_url") + "YD00000001", decode(qr));
        card.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        courier.findViewById(R.id.ctl_share_friend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.tv_share_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(share.isShowing());

        // sending through him
        courier.findViewById(R.id.tv_single_send).performClick();
        Intent send = nextOf(courier, SendExpressActivity.class);
        assertTrue(send.getBooleanExtra("isBindCourier", false));

        // unbind: asked first, then the screen for no courier
        courier.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        AppRun.idleUntil(courier::isFinishing, 20000);
        assertEquals(NoBindExclusiveCourierActivity.class.getName(), nextOf(courier, NoBindExclusiveCourierActivity.class).getComponent().getClassName());
        BindExclusiveCourierActivity again = AppRun.open(BindExclusiveCourierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindExclusiveCourierActivity.class));
        nextOf(again, NoBindExclusiveCourierActivity.class);
    }

    @Test
    public void anotherCourierScannedOnTheHomeTabReplacesHimOnlyWhenConfirmed() throws Exception {
        signIn("13900030102");
        bindByScan("YD00000001");
        MainActivity main = AppRun.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        scan(main, R.id.tv_send_scan, Config.getConfig("config_code_url") + "YD00000002");
        BindExclusiveCourierActivity courier = AppRun.open(BindExclusiveCourierActivity.class, nextOf(main, BindExclusiveCourierActivity.class));
        AppRun.idleUntil(() -> "王师傅".equals(text(courier, R.id.tv_courier_name)), 20000);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(R.id.tv_content)).getText().toString().contains("是否更换绑定为李师傅"));

        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        AppRun.idleUntil(() -> "李师傅".equals(text(courier, R.id.tv_courier_name)), 20000);
        BindExclusiveCourierActivity reopened = AppRun.open(BindExclusiveCourierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindExclusiveCourierActivity.class));
        AppRun.idleUntil(() -> "李师傅".equals(text(reopened, R.id.tv_courier_name)), 20000);
    }

    @Test
    public void unknownCardGetsTheNoCourierNotice() throws Exception {
        signIn("13900030103");
        NoBindExclusiveCourierActivity noBind = AppRun.open(NoBindExclusiveCourierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoBindExclusiveCourierActivity.class));
        scan(noBind, R.id.ctl_scan, Config.getConfig("config_code_url") + "YD99999999");
        String notice = noBind.getString(R.string.no_bind_courier);
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && notice.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString()), 20000);
        assertFalse(noBind.isFinishing());
    }

    /** from the courier entry with none bound, the no-courier screen scans his card and shows him */
    private static BindExclusiveCourierActivity bindByScan(String extendBm) throws InterruptedException {
        BindExclusiveCourierActivity entry = AppRun.open(BindExclusiveCourierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindExclusiveCourierActivity.class));
        NoBindExclusiveCourierActivity noBind = AppRun.open(NoBindExclusiveCourierActivity.class,
                nextOf(entry, NoBindExclusiveCourierActivity.class));
        scan(noBind, R.id.ctl_scan, Config.getConfig("config_code_url") + extendBm);
        Intent shown = nextOf(noBind, BindExclusiveCourierActivity.class);
        assertTrue(noBind.isFinishing());
        return AppRun.open(BindExclusiveCourierActivity.class, shown);
    }

    /** taps the scan button; the scan screen opens and returns the text as a scan does */
    private static void scan(Activity screen, int button, String text) throws InterruptedException {
        Thread.sleep(1000); // the app ignores a second tap on the same button within a second
        screen.findViewById(button).performClick();
        Intent scanner = nextOf(screen, QrScanActivity.class);
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextOf(Activity from, Class<?> screen) {
        Intent next = AppRun.nextStarted(from, 20000);
        while (!screen.getName().equals(next.getComponent() == null ? "" : next.getComponent().getClassName())) {
            next = AppRun.nextStarted(from, 20000);
        }
        return next;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** a user signed in on this phone earlier (the session and key the app keeps) */
    private static void signIn(String mobile) {
        Map<String, Object> session = ServerMain.state().openSession(mobile);
        UserInfo user = new UserInfo();
        user.mobile = mobile;
        user.accountId = (String) session.get("accountId");
        user.token = (String) session.get("token");
        user.publicKey = (String) session.get("publicKey");
        SPManager.getInstance().saveUser(user);
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(user.token);
        CryptoUtil.initEncyptLib(app, Config.getConfig("plat_form_ip"), Integer.parseInt(Config.getConfig("plat_form_port")),
                Config.getConfig("config_wutong_appid"), Config.getConfig("config_environment"), user.token, user.publicKey,
                PackageUtils.getVersionName());
    }
}
