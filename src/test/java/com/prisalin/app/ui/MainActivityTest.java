/*
 * Robolectric tests that start MainActivity against an in-process server and check the work it
 * does after start and on resume. That work is the device report, the version check with its
 * update dialog, the area table download, and the session check that can force a logout. The
 * server is started once for the class, so its state carries over between tests. Each test
 * therefore resets the stored user, the last seen version, the auto-login flag and the published
 * version first, and clears the push registration id afterwards. Most tests then poll server state
 * and Robolectric shadows until the asynchronous start work has landed, and only then assert.
 */
package com.prisalin.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.DeviceIdUtil;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jiguang.privates.core.api.JCorePrivatesApi;
import server.ServerMain;

/** The main tabs' housekeeping after start and on resume; the forced logout it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String MOBILE = "13900000021";

    @BeforeClass
    public static void startServer() {
        // Runs once per class, so anything a test records on the server stays there for the tests
        // after it.
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        // the app's stores outlive one test: start each as a first start, signed out
        SPManager.getInstance().clearUser();
        // Clearing the stored version name makes this start differ from the installed version. The
        // first test waits for the app to write the name back, and the second test, which sets it
        // beforehand, sees no area table fetched.
        SPManager.getUserSP().putString("last_version_name", "");
        // Set to true so the logout tests can show the app turning it off.
        SPManager.getPublicSP().putBoolean("public_auto_login", true);
        // Republished before every test because the first test replaces it; the no-dialog test
        // expects this version not to count as newer.
        ServerMain.state().publishVersion(7680, "7.6.8", "首个版本");
    }

    @After
    public void noPushRegistration() {
        // Without this reset, a later test would start with the registration id an earlier test
        // set.
        JCorePrivatesApi.setTestRegistrationId(null);
    }

    @Test
    public void startReportsTheDeviceOffersTheNewVersionAndStoresTheAreaTable() throws Exception {
        // Version code 7690 is above the 7680 published in setup, so the app offers it and shows
        // these release notes.
        ServerMain.state().publishVersion(7690, "7.6.9", "修复了已知问题");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String utdId = DeviceIdUtil.getDeviceId(main);
        File areas = new File(main.getFilesDir(), "area_info_v1.txt");

        // The start jobs finish independently, so the wait covers the dialog, the area file, the
        // stored version name and the device report together before any assertion runs.
        AppRun.idleUntil(() -> updateDialog() != null && areas.exists()
                && PackageUtils.getVersionName().equals(SPManager.getLastVersionName())
                && ServerMain.state().deviceReport(utdId) != null, 20000);
        TextView comment = updateDialog().findViewById(R.id.tv_update_content);
        assertEquals("修复了已知问题", comment.getText().toString());
        // The server keys the device report by the id DeviceIdUtil derives for this activity.
        assertEquals("0", ServerMain.state().deviceReport(utdId).get("os"));
        // The file is read as UTF-8, and a known district name in it shows the table was
        // downloaded and written.
        assertTrue(new String(Files.readAllBytes(areas.toPath()), StandardCharsets.UTF_8).contains("浦东新区"));
    }

    @Test
    public void noNewerVersionNoDialogAndTheAreaTableIsNotFetchedAgain() throws Exception {
        // Marks the installed version as already seen; with that, the test expects neither the
        // update check nor the area fetch to produce anything.
        SPManager.setLastVersionName();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String utdId = DeviceIdUtil.getDeviceId(main);
        // The device report only shows that the start requests went out; the pause after it gives
        // a late dialog or download the chance to appear before their absence is asserted.
        AppRun.idleUntil(() -> ServerMain.state().deviceReport(utdId) != null, 20000);
        idleFor(1500);
        assertNull(updateDialog());
        assertFalse(new File(main.getFilesDir(), "area_info_v1.txt").exists());
    }

    @Test
    public void signedInElsewhereLogsOutOnResumeAndOpensTheLogin() {
        AppRun.signIn(MOBILE);
        // This phone's push id differs from the one the server records for the newest login below,
        // so the session check reads the account as signed in elsewhere.
        JCorePrivatesApi.setTestRegistrationId("push-this-phone");
        ServerMain.state().loginElsewhere(MOBILE, "push-other-phone");

        Robolectric.buildActivity(MainActivity.class).setup();
        assertLoggedOutToTheLogin();
    }

    @Test
    public void tokenTheServerNoLongerKnowsLogsOutOnResume() {
        UserInfo user = new UserInfo();
        user.mobile = MOBILE;
        // A real account id from a server session, paired with a token the server never issued, so
        // the check on resume rejects it.
        user.accountId = (String) ServerMain.state().openSession(MOBILE).get("accountId");
        user.token = "0123456789abcdef0123456789abcdef";
        SPManager.getInstance().saveUser(user);
        JCorePrivatesApi.setTestRegistrationId("push-this-phone");

        Robolectric.buildActivity(MainActivity.class).setup();
        assertLoggedOutToTheLogin();
    }

    @Test
    public void checkFromTheDeviceSignedInLastKeepsTheUser() {
        AppRun.signIn(MOBILE);
        JCorePrivatesApi.setTestRegistrationId("push-this-phone");
        // The newest login carries this phone's own push id, so the check must leave the user
        // signed in.
        ServerMain.state().loginElsewhere(MOBILE, "push-this-phone");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String utdId = DeviceIdUtil.getDeviceId(main);
        AppRun.idleUntil(() -> ServerMain.state().deviceReport(utdId) != null, 20000);
        // The extra second and a half lets a wrongful logout happen before isLogin is read;
        // without it the assertion could pass too early.
        idleFor(1500);
        assertTrue(SPManager.getInstance().isLogin());
    }

    @Test
    public void afterRecreationOnlyTheChosenTabsPageIsShown() {
        // Marks the version as seen so no first-start dialog or download runs during the
        // recreation.
        SPManager.setLastVersionName();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening tab 1 adds a second page to the container, so the recreated activity has two
        // kept pages to restore.
        controller.get().changeTab(1);
        idleFor(500);
        // a rotation: the system rebuilds the tabs with the pages it kept, and the home tab is chosen
        controller.recreate();
        idleFor(500);
        List<String> pages = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container are counted; anything else the manager holds is
            // skipped.
            if (page.getId() == R.id.fragmentContainer) {
                pages.add(page.getClass().getSimpleName());
                if (!page.isHidden()) {
                    shown.add(page.getClass().getSimpleName());
                }
            }
        }
        assertEquals(Collections.singletonList("HomeFragment"), shown);
        // Two pages means the restored home page was reused, not joined by a newly created
        // duplicate.
        assertEquals(2, pages.size());
    }

    /** the user is signed out and the main tabs, opened for "logout", go on to the login */
    private static void assertLoggedOutToTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda hand out the intent it found, since captured locals
        // must be effectively final. getNextStartedActivity consumes each intent, so earlier
        // non-logout starts are dropped until the logout one comes up.
        Intent[] next = new Intent[1];
        AppRun.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && "logout".equals(next[0].getStringExtra("type")), 20000);
        assertFalse(SPManager.getInstance().isLogin());
        // The default of true means a missing key would read as true, so the flag must have been
        // written false.
        assertFalse(SPManager.getPublicSP().getBoolean("public_auto_login", true));
        // the home card's own order list, refused for the same token, may toast 服务器繁忙 after it
        assertTrue(ShadowToast.showedToast("登录信息已过期，请重新登录"));
        // Relaunching with the logout intent is what should take the user on to LoginActivity.
        MainActivity relaunched = AppRun.open(MainActivity.class, next[0]);
        Intent login = AppRun.nextStarted(relaunched, 5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** lets the app's remaining answers arrive */
    private static void idleFor(long millis) {
        // Wall-clock deadline; the timeout adds five seconds so the wait itself never fails before
        // the deadline passes.
        long until = System.currentTimeMillis() + millis;
        AppRun.idleUntil(() -> System.currentTimeMillis() > until, millis + 5000);
    }

    /** the update dialog, if one is showing */
    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog that holds tv_update_content counts, so any other dialog gives
        // null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_update_content) != null ? dialog : null;
    }
}
