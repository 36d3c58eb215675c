/*
 * Walks the screens reached from SettingActivity: the release-notes list and its detail page, the
 * about page with its service agreement, and the rating dialog that lists installed app markets.
 * Every path starts from a freshly built SettingActivity. A row is tapped, the started intent is
 * captured, and the target Activity is opened with it, so each screen gets the extras the app
 * passes. Release notes and the agreement page come from the test server. The market list depends
 * only on what the Robolectric package manager reports, which the rating tests set up themselves.
 */
package com.prisalin.app.function.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import server.ServerMain;

/** Release notes, the about page with its agreements and the rate-the-app prompt, from the settings. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before any screen here requests data.
        ServerMain.start(0);
    }

    @Before
    public void signedIn() {
        // Clears the stored user and then signs in the same account, so every test starts from one
        // known signed-in state.
        SPManager.getInstance().clearUser();
        AppRun.signIn("13900000137");
    }

    @Test
    public void releaseNotesListAndDetail() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_version).performClick();
        VersionIntroductionActivity list = AppRun.open(VersionIntroductionActivity.class, AppRun.nextStarted(settings, 5000));
        RecyclerView rows = list.findViewById(R.id.rv_version);
        // The rows appear only after the server answers, so the test waits for at least one child
        // before it reads the first row's title.
        AppRun.idleUntil(() -> rows.getChildCount() > 0, 10000);
        assertEquals("星辰速运V7.4.8更新内容", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // The tap goes to cl_root inside the row, the view the adapter listens on, rather than to
        // the row view itself.
        rows.getChildAt(0).findViewById(R.id.cl_root).performClick();
        VersionUpdateActivity detail = AppRun.open(VersionUpdateActivity.class, AppRun.nextStarted(list, 5000));
        assertEquals("更新内容（2021-10-15）", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().startsWith("1、修复已知bug"));
    }

    @Test
    public void aboutPageOpensTheServiceAgreement() {
        AboutYdActivity about = openAbout();
        about.findViewById(R.id.tv_protocol).performClick();
        TipsActivity tips = AppRun.open(TipsActivity.class, AppRun.nextStarted(about, 5000));
        // The agreement screen is a TipsActivity: its title is checked among the visible texts and
        // its page through the last URL loaded into mWebView.
        assertTrue(AppRun.visibleTexts(tips.getWindow().getDecorView()).contains(tips.getString(R.string.yd_protocol)));
        assertEquals("https://op.courier.example/opserver/pages/agreements_files/yd_server_agreement.html",
                shadowOf(tips.mWebView).getLastLoadedUrl());
    }

    @Test
    public void ratingOpensTheInstalledMarketAtThisApp() throws Exception {
        // Registers one market package with two activities. One answers MAIN with LAUNCHER, and
        // the other answers VIEW intents with the market scheme, which the rating intent must
        // resolve to.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName launcher = new ComponentName("com.xiaomi.market", "com.xiaomi.market.ui.MainActivity");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        ComponentName details = new ComponentName("com.xiaomi.market", "com.xiaomi.market.ui.AppDetailActivity");
        packages.addActivityIfNotPresent(details);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("market");
        packages.addIntentFilterForActivity(details, view);

        AboutYdActivity about = openAbout();
        about.findViewById(R.id.tv_favourable).performClick();
        // Idles the main looper so the work queued by the click runs before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView markets = dialog.findViewById(R.id.rv);
        AppRun.idleUntil(() -> markets.getChildCount() > 0, 5000);
        // Exactly one entry is listed: the single market registered above.
        assertEquals(1, markets.getAdapter().getItemCount());
        markets.getChildAt(0).findViewById(R.id.cl_root).performClick();

        Intent market = AppRun.nextStarted(about, 5000);
        // The started intent asks for this app's details page by its own package name and is bound
        // to the market's detail activity.
        assertEquals("market://details?id=" + about.getPackageName(), market.getDataString());
        assertEquals("com.xiaomi.market.ui.AppDetailActivity", market.getComponent().getClassName());
    }

    @Test
    public void ratingWithoutAMarketListsNone() {
        AboutYdActivity about = openAbout();
        // tv_vent opens the same market dialog. This test registers no market, so its list is
        // empty.
        about.findViewById(R.id.tv_vent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView markets = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        assertEquals(0, markets.getAdapter().getItemCount());
    }

    /**
     * Opens the about page through the settings row, as a user reaches it.
     */
    private static AboutYdActivity openAbout() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_about_yd).performClick();
        return AppRun.open(AboutYdActivity.class, AppRun.nextStarted(settings, 5000));
    }
}
