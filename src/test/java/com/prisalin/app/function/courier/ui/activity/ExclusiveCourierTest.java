/*
 * Drives the dedicated-courier screens under Robolectric against a local server that is started
 * once for the class. Each test signs in its own phone number, so bindings kept by that server do
 * not carry over between tests. bindByScan reaches the bound screen the way a user would: the
 * courier entry, with nothing bound, starts the no-courier screen, and scanning a card there
 * finishes that screen and starts the bound one. The tests then check the card dialog by decoding
 * its QR bitmap with ZXing, the share dialog, the hand-off to sending, unbinding, replacement from
 * the home tab's scanner, and a card the server does not know.
 */
package com.prisalin.app.function.courier.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.ui.MainActivity;
import com.prisalin.app.ui.send.SendExpressActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.ServerMain;

/** The dedicated courier: bound by scanning his card, his card and share, replaced, unbound. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExclusiveCourierTest {

    /**
     * One server for the whole class, so every test sees the same server state; the distinct phone
     * numbers keep their bindings apart.
     */
    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void cameraAllowed() {
        // Clears any stored user so each test starts signed out and signs in for itself.
        SPManager.getInstance().clearUser();
        // The permission is granted on the shadow application so the scan steps are not stopped by
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    }

    @Test
    public void boundByHisCardThenCardSharedAndUnbound() throws Exception {
        // Each test uses a different number; a binding left by an earlier test would otherwise
        // change what the entry screen opens.
        signIn("13900030101");
        BindExclusiveCourierActivity courier = bindByScan("YD00000001");
        // The name and phone come from the server's record for card YD00000001, not from the
        // intent.
        assertEquals("王师傅", AppRun.text(courier, R.id.tv_courier_name));
        assertEquals("13900000101", AppRun.text(courier, R.id.tv_courier_phone));

        // his card: the QR code holds the card address the scanner reads back
        courier.findViewById(R.id.ctl_max_card).performClick();
        // The QR image is set after the dialog appears, so the test waits up to 20000 ms for the
        // ImageView to get a drawable before it reads the dialog.
        AppRun.idleUntil(() -> ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_code)).getDrawable() != null, 20000);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("王师傅", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        // The decoded text must be exactly the configured code prefix followed by the card code,
        // the same form a scan of the card feeds back in.
        assertEquals(Config.getConfig("config_code_url") + "YD00000001", decode(qr));
        card.findViewById(R.id.iv_close).performClick();
        // Idling the main looper lets the dismissal run, so the next getLatestDialog returns the
        // share dialog and not this one.
        shadowOf(Looper.getMainLooper()).idle();

        courier.findViewById(R.id.ctl_share_friend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.tv_share_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the share text must dismiss the dialog; isShowing turns false only after the
        // looper has run.
        assertFalse(share.isShowing());

        // sending through him
        courier.findViewById(R.id.tv_single_send).performClick();
        Intent send = AppRun.nextStartedOf(courier, SendExpressActivity.class);
        // The send screen is told the order goes through the bound courier; the default of false
        // makes a missing extra fail here.
        assertTrue(send.getBooleanExtra("isBindCourier", false));

        // unbind: asked first, then the screen for no courier
        courier.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unbinding asks first, so nothing is sent to the server until the confirm button is
        // tapped.
        assertEquals("是否解除与该专属快递员的绑定？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        // The screen finishes only after the unbind request returns, which is why the test waits
        // on isFinishing rather than idling once.
        AppRun.idleUntil(courier::isFinishing, 20000);
        assertEquals(NoBindExclusiveCourierActivity.class.getName(), AppRun.nextStartedOf(courier, NoBindExclusiveCourierActivity.class).getComponent().getClassName());
        // Opening the entry again must redirect straight to the no-courier screen, which shows the
        // server really dropped the binding.
        BindExclusiveCourierActivity again = AppRun.open(BindExclusiveCourierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindExclusiveCourierActivity.class));
        AppRun.nextStartedOf(again, NoBindExclusiveCourierActivity.class);
    }

    @Test
    public void anotherCourierScannedOnTheHomeTabReplacesHimOnlyWhenConfirmed() throws Exception {
        signIn("13900030102");
        // The user starts bound to card YD00000001, so the later scan is a replacement and not a
        // first binding.
        bindByScan("YD00000001");
        MainActivity main = AppRun.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The home tab's send scanner, given a courier card, starts the bound-courier screen
        // rather than sending.
        AppRun.scan(main, R.id.tv_send_scan, Config.getConfig("config_code_url") + "YD00000002");
        BindExclusiveCourierActivity courier = AppRun.open(BindExclusiveCourierActivity.class, AppRun.nextStartedOf(main, BindExclusiveCourierActivity.class));
        // The screen first shows the courier still bound, and only then asks whether to switch;
        // the dialog is read after that point.
        AppRun.idleUntil(() -> "王师傅".equals(AppRun.text(courier, R.id.tv_courier_name)), 20000);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(R.id.tv_content)).getText().toString().contains("是否更换绑定为李师傅"));

        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        // Only the confirm tap switches the binding; the name changes once the server answers.
        AppRun.idleUntil(() -> "李师傅".equals(AppRun.text(courier, R.id.tv_courier_name)), 20000);
        BindExclusiveCourierActivity reopened = AppRun.open(BindExclusiveCourierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindExclusiveCourierActivity.class));
        // A fresh entry reads the binding from the server, so it must also show the new courier.
        AppRun.idleUntil(() -> "李师傅".equals(AppRun.text(reopened, R.id.tv_courier_name)), 20000);
    }

    @Test
    public void unknownCardGetsTheNoCourierNotice() throws Exception {
        signIn("13900030103");
        NoBindExclusiveCourierActivity noBind = AppRun.open(NoBindExclusiveCourierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoBindExclusiveCourierActivity.class));
        // YD99999999 is a card the server has no courier for.
        AppRun.scan(noBind, R.id.ctl_scan, Config.getConfig("config_code_url") + "YD99999999");
        String notice = noBind.getString(R.string.no_bind_courier);
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && notice.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString()), 20000);
        // Unlike a successful scan in bindByScan, the no-courier screen stays open under the
        // notice.
        assertFalse(noBind.isFinishing());
    }

    /** from the courier entry with none bound, the no-courier screen scans his card and shows him */
    private static BindExclusiveCourierActivity bindByScan(String extendBm) throws InterruptedException {
        // With no courier bound, the entry immediately starts the no-courier screen; the test
        // opens that started intent itself.
        BindExclusiveCourierActivity entry = AppRun.open(BindExclusiveCourierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindExclusiveCourierActivity.class));
        NoBindExclusiveCourierActivity noBind = AppRun.open(NoBindExclusiveCourierActivity.class,
                AppRun.nextStartedOf(entry, NoBindExclusiveCourierActivity.class));
        AppRun.scan(noBind, R.id.ctl_scan, Config.getConfig("config_code_url") + extendBm);
        Intent shown = AppRun.nextStartedOf(noBind, BindExclusiveCourierActivity.class);
        // The no-courier screen finishes itself once the scan is accepted, so this also proves the
        // card was recognised.
        assertTrue(noBind.isFinishing());
        return AppRun.open(BindExclusiveCourierActivity.class, shown);
    }

    /**
     * Reads the bitmap's ARGB pixels row by row, with the stride equal to the width (a 300x300
     * image gives 90000 ints), turns them into luminance, binarizes them and decodes a single QR
     * code; ZXing throws if no code is found, which fails the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** a user signed in on this phone earlier (the session and key the app keeps) */
    private static void signIn(String mobile) {
        // The token is checked before the key exchange so that a failed sign-in shows up at this
        // point.
        UserInfo user = AppRun.saveSignedInUser(mobile);
        assertNotNull(user.token);
        AppRun.exchangeKeys(user);
    }
}
