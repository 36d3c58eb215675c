package com.prisalin.app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.client.android.Intents;
import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.courier.ui.activity.BindExclusiveCourierActivity;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.order.activity.OrderMapDetailSignedActivity;
import com.prisalin.app.ui.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ServerMain;

/** J38: a code scanned from the home or parcel tab opens what the code is for. */
@RunWith(RobolectricTestRunner.class)
public class QrScanDispatchTest {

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
    public void courierCardScannedOnTheHomeTabBindsHim() throws Exception {
        signIn("13900030001");
        MainActivity main = main();
        scan(main, R.id.tv_send_scan, Config.getConfig("config_code_url") + "YD00000003");
        Intent next = nextOf(main, BindExclusiveCourierActivity.class);
        BindExCourierRes.DataBean courier = next.getParcelableExtra("courierInfo");
        assertEquals("张师傅", courier.getYwyName());
        assertEquals("13900000201", courier.getYwyMobile());
    }

    @Test
    public void waybillScannedOnTheParcelTabOpensItsTracking() throws Exception {
        signIn("13900030002");
        MainActivity main = main();
        main.changeTab(R.id.parcelTab);
        shadowOf(Looper.getMainLooper()).idle();
        scan(main, R.id.iv_scan, "312345678901234");
        Intent next = nextOf(main, OrderMapDetailSignedActivity.class);
        assertEquals("312345678901234", next.getStringExtra("extra_mail_no"));
        assertEquals("query", next.getStringExtra("extra_parcel_operation"));

        scan(main, R.id.iv_scan, "31234");
        assertEquals("运单号不符合规范，请核对后重试", ShadowToast.getTextOfLatestToast());
        assertNull(startedAfterScan(main));
    }

    @Test
    public void unknownCourierAndForeignCodesOpenNothing() throws Exception {
        signIn("13900030003");
        MainActivity main = main();
        scan(main, R.id.tv_send_scan, Config.getConfig("config_code_url") + "YD99999999");
        AppRun.idleUntil(() -> main.getString(R.string.no_bind_courier).equals(ShadowToast.getTextOfLatestToast()), 20000);

        main.changeTab(R.id.parcelTab);
        shadowOf(Looper.getMainLooper()).idle();
        scan(main, R.id.iv_scan, "https://other.example/page?x=1&data=abc");
        assertNull(startedAfterScan(main));
    }

    private static MainActivity main() {
        MainActivity main = AppRun.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** taps the tab's scan button; the scan screen opens and returns the text as a scan does */
    private static void scan(MainActivity main, int button, String text) throws InterruptedException {
        Thread.sleep(1000); // the app ignores a second tap on the same button within a second
        main.findViewById(button).performClick();
        Intent scanner = nextOf(main, QrScanActivity.class);
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the screens started after the scan, a short while given to the server */
    private static Intent startedAfterScan(MainActivity main) {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static Intent nextOf(Activity from, Class<?> screen) {
        Intent next = AppRun.nextStarted(from, 20000);
        while (!screen.getName().equals(next.getComponent() == null ? "" : next.getComponent().getClassName())) {
            next = AppRun.nextStarted(from, 20000);
        }
        return next;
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
        CryptoUtil.initEncyptLib(app, Config.getConfig("plat_form_ip"), Integer.parseInt(Config.getConfig("plat_form_port")),
                Config.getConfig("config_wutong_appid"), Config.getConfig("config_environment"), user.token, user.publicKey,
                PackageUtils.getVersionName());
    }
}
