/*
 * Checks what a scanned code starts from the home tab's send scan button and from the parcel tab's
 * scan button. Each test signs in its own user against one server shared by the class, scans
 * through AppRun and inspects the intent MainActivity started. A courier code leads to the bind
 * screen and a valid waybill number to its tracking. Short numbers, unknown couriers and foreign
 * links end in a toast or in nothing.
 */
package com.prisalin.app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.courier.ui.activity.BindExclusiveCourierActivity;
import com.prisalin.app.function.order.activity.OrderMapDetailSignedActivity;
import com.prisalin.app.ui.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ServerMain;

/** A code scanned from the home or parcel tab opens what the code is for. */
@RunWith(RobolectricTestRunner.class)
public class QrScanDispatchTest {

    @BeforeClass
    public static void startServer() {
        // One server serves every test in the class, so each test signs in with a different mobile
        // to keep its records apart.
        ServerMain.start(0);
    }

    @Before
    public void cameraAllowed() {
        SPManager.getInstance().clearUser();
        // Granted up front so the scan is not held back by a camera permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    }

    @Test
    public void courierCardScannedOnTheHomeTabBindsHim() throws Exception {
        AppRun.exchangeKeys(AppRun.saveSignedInUser("13900030001"));
        MainActivity main = main();
        // The scanned text is the configured code address with a courier code appended.
        AppRun.scan(main, R.id.tv_send_scan, Config.getConfig("config_code_url") + "YD00000003");
        Intent next = AppRun.nextStartedOf(main, BindExclusiveCourierActivity.class);
        BindExCourierRes.DataBean courier = next.getParcelableExtra("courierInfo");
        assertEquals("张师傅", courier.getYwyName());
        assertEquals("13900000201", courier.getYwyMobile());
    }

    @Test
    public void waybillScannedOnTheParcelTabOpensItsTracking() throws Exception {
        AppRun.exchangeKeys(AppRun.saveSignedInUser("13900030002"));
        MainActivity main = main();
        main.changeTab(R.id.parcelTab);
        // Idling lets the tab switch finish, so iv_scan belongs to the shown tab before the scan.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.scan(main, R.id.iv_scan, "312345678901234");
        Intent next = AppRun.nextStartedOf(main, OrderMapDetailSignedActivity.class);
        assertEquals("312345678901234", next.getStringExtra("extra_mail_no"));
        assertEquals("query", next.getStringExtra("extra_parcel_operation"));

        // Too short to be a waybill number: the scan ends in the format toast and opens no screen.
        AppRun.scan(main, R.id.iv_scan, "31234");
        assertEquals("运单号不符合规范，请核对后重试", ShadowToast.getTextOfLatestToast());
        assertNull(startedAfterScan(main));
    }

    @Test
    public void unknownCourierAndForeignCodesOpenNothing() throws Exception {
        AppRun.exchangeKeys(AppRun.saveSignedInUser("13900030003"));
        MainActivity main = main();
        AppRun.scan(main, R.id.tv_send_scan, Config.getConfig("config_code_url") + "YD99999999");
        // The courier lookup goes to the server, so the test waits for the toast instead of
        // asserting it at once.
        AppRun.idleUntil(() -> main.getString(R.string.no_bind_courier).equals(ShadowToast.getTextOfLatestToast()), 20000);

        main.changeTab(R.id.parcelTab);
        shadowOf(Looper.getMainLooper()).idle();
        // This link is not built on the configured code address, so the parcel tab must open
        // nothing for it.
        AppRun.scan(main, R.id.iv_scan, "https://other.example/page?x=1&data=abc");
        assertNull(startedAfterScan(main));
    }

    private static MainActivity main() {
        MainActivity main = AppRun.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** the screens started after the scan, a short while given to the server */
    private static Intent startedAfterScan(MainActivity main) {
        // Polls for up to 1500 ms and idles the main looper on each pass so server replies get
        // handled. It returns the first intent started, which also takes it off the shadow's
        // queue, or null when none comes.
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
}
