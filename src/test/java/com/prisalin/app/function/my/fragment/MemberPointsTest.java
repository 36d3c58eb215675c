/*
 * Exercises the points features of the "my" tab against ServerMain. Each test signs in a new
 * account, so every test starts from the same server balance. Screens are opened through AppRun or
 * Robolectric and polled with AppRun.idleUntil until server data reaches the views.
 * ServerMain.state() is called directly to sign in, grant sends or read results. H5 entries are
 * checked by opening BannerHtmlActivity on the started intent and reading, through the Robolectric
 * shadow, the URL its WebView was asked to load. myView, tab and findWebView dig views out of
 * fragments and layouts; myView and findWebView throw when nothing matches, and tab returns null.
 */
package com.prisalin.app.function.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.home.activity.BannerHtmlActivity;
import com.prisalin.app.function.my.activity.ScoreRecordActivity;
import com.prisalin.app.function.my.activity.SuperVipActivity;
import com.prisalin.app.ui.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.ServerMain;

/** Points, daily sign-in, tasks, points records and the Super VIP free sends on the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class MemberPointsTest {

    /**
     * Shared by all tests of the class and bumped once per test, so each test gets its own phone
     * number.
     */
    private static int next = 0;
    private String mobile;
    private String accountId;

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedIn() {
        SPManager.getInstance().clearUser();
        // a new account per test: 100 welcome points, 3 free sends
        mobile = "1390007" + (1000 + next++);
        // The account id returned here is what every H5 URL below must carry.
        accountId = AppRun.signIn(mobile);
    }

    @Test
    public void myTabShowsPointsTasksAndVipAndSignInOpensThePointsCentre() {
        MainActivity main = openMyTab();
        View my = myView(main);
        TextView points = my.findViewById(R.id.tv_point_num);
        // Polls until the welcome points are shown and both the task section and the Super VIP
        // entry are visible.
        AppRun.idleUntil(() -> "100".equals(points.getText().toString())
                && my.findViewById(R.id.taskContainer).getVisibility() == View.VISIBLE
                && my.findViewById(R.id.login_more_experience).getVisibility() == View.VISIBLE, 20000);
        // A new account has not done the browse task, so its button reads as not complete.
        assertEquals(main.getString(R.string.no_complete), ((TextView) my.findViewById(R.id.taskGoldBtn)).getText().toString());

        my.findViewById(R.id.singBtn).performClick();
        // The sign-in button starts the H5 container with the points-centre URL in
        // extra_banner_url.
        Intent centre = AppRun.nextStarted(main, 5000);
        String url = centre.getStringExtra("extra_banner_url");
        assertTrue(url, url.startsWith(Config.getConfig("base_url") + "mb-ext-channel/index.html#/integral-center?&accountId=" + accountId));
        // The container must load exactly the URL it was handed.
        assertEquals(url, loadedUrl(centre));

        // the member centre, growth records and task centre pages; the task centre opens once the points centre has loaded
        String h5 = Config.getConfig("base_url") + "mb-ext-channel/index.html#/";
        assertTrue(loadedUrl(opened(main, my, R.id.login_level)).startsWith(h5 + "new-member-center?&accountId=" + accountId));
        assertTrue(loadedUrl(opened(main, my, R.id.v_growth_container)).startsWith(h5 + "growth/records?&accountId=" + accountId));
        // The task centre is opened as a real activity so its WebView client can be driven below.
        BannerHtmlActivity tasks = AppRun.open(BannerHtmlActivity.class, opened(main, my, R.id.moreTaskBtn));
        WebView web = findWebView(tasks.findViewById(R.id.ll_html));
        // The first load is the points centre, whose query has no "&" unlike the other URLs.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(h5 + "integral-center?accountId=" + accountId));
        // The shadow WebView loads nothing, so the page-finished callback is fired by hand; the
        // page's client then loads the task centre.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(h5 + "task-center", shadowOf(web).getLastLoadedUrl());

        // the page's sign-in button (5 points) shows on the tab's points
        assertTrue(ServerMain.state().signIn(accountId));
        // A fresh MainActivity makes the tab fetch points again; 100 + 5 gives 105.
        View again = myView(openMyTab());
        TextView shown = again.findViewById(R.id.tv_point_num);
        AppRun.idleUntil(() -> "105".equals(shown.getText().toString()), 20000);
    }

    @Test
    public void browseTaskOpensTheShopAndEarnsItsPointsOnce() {
        MainActivity main = openMyTab();
        View my = myView(main);
        AppRun.idleUntil(() -> my.findViewById(R.id.taskContainer).getVisibility() == View.VISIBLE, 20000);

        // Tapping the browse task opens the shop page and counts as doing the task.
        my.findViewById(R.id.taskGoldBtn).performClick();
        Intent shop = AppRun.nextStarted(main, 5000);
        assertTrue(shop.getStringExtra("extra_banner_url").contains("ydaccount/mc/redirect/Itg/store?&accountId=" + accountId));

        // Reopening the tab fetches the new state from the server.
        MainActivity back = openMyTab();
        View refreshed = myView(back);
        TextView points = refreshed.findViewById(R.id.tv_point_num);
        TextView gold = refreshed.findViewById(R.id.taskGoldBtn);
        // The task's 5 points give 100 + 5 = 105, and the disabled button keeps it from being
        // earned a second time.
        AppRun.idleUntil(() -> "105".equals(points.getText().toString()) && !gold.isEnabled(), 20000);
        assertEquals(back.getString(R.string.already_complete), gold.getText().toString());
    }

    @Test
    public void scoreRecordsShowGainsUnderAllAndGotAndNothingUnderSpent() {
        // Signed in before the records screen opens, so its balance and lists already include the
        // 5 points.
        ServerMain.state().signIn(accountId);
        ScoreRecordActivity records = Robolectric.buildActivity(ScoreRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreRecordActivity.class)).setup().get();
        TextView usable = records.findViewById(R.id.tv_usable_score);
        TextView total = records.findViewById(R.id.tv_all_score);
        // Usable and total points both read 105, since nothing has been spent.
        AppRun.idleUntil(() -> "105".equals(usable.getText().toString()), 20000);
        assertEquals("105", total.getText().toString());

        // A snapshot taken now holds only the pages already created, so the third tab is looked up
        // afresh below.
        List<Fragment> tabs = records.getSupportFragmentManager().getFragments();
        View all = tab(tabs, AllScoreFragment.class);
        // The all tab lists both the sign-in gain and the registration gain, with the sign-in's
        // "+5".
        AppRun.idleUntil(() -> AppRun.visibleTexts(all).contains("每日签到"), 20000);
        assertTrue(AppRun.visibleTexts(all).contains("新用户注册"));
        assertTrue(AppRun.visibleTexts(all).contains("+5"));
        View got = tab(tabs, GetScoreFragment.class);
        AppRun.idleUntil(() -> AppRun.visibleTexts(got).contains("每日签到"), 20000);

        // the pager creates the third tab once it is chosen
        ((androidx.viewpager.widget.ViewPager) records.findViewById(R.id.vp_score)).setCurrentItem(2);
        // tab returns null until the pager has built the spent tab, so the lookup itself is
        // polled.
        AppRun.idleUntil(() -> tab(records.getSupportFragmentManager().getFragments(), PayScoreFragment.class) != null, 5000);
        View spent = tab(records.getSupportFragmentManager().getFragments(), PayScoreFragment.class);
        // Nothing has been spent, so the spent tab shows its empty view and no sign-in row.
        AppRun.idleUntil(() -> spent.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 20000);
        assertFalse(AppRun.visibleTexts(spent).contains("每日签到"));
    }

    @Test
    public void superVipShowsTheFreeSendsTheServerGrantsAndHidesWhenNoneAreLeft() {
        SuperVipActivity vip = Robolectric.buildActivity(SuperVipActivity.class).setup().get();
        TextView sends = vip.findViewById(R.id.tv_send_num);
        // A new account holds 3 free sends, shown both in the send text and as the bare number.
        AppRun.idleUntil(() -> "3次随心寄".equals(sends.getText().toString()), 20000);
        assertEquals("3", ((TextView) vip.findViewById(R.id.tv_number)).getText().toString());

        // With the server granting 0 sends, a new SuperVipActivity is built, so the data is
        // fetched again.
        ServerMain.state().grantVipSends(mobile, 0);
        SuperVipActivity none = Robolectric.buildActivity(SuperVipActivity.class).setup().get();
        View number = none.findViewById(R.id.tv_number);
        // With no sends left the number view is gone rather than showing 0.
        AppRun.idleUntil(() -> number.getVisibility() == View.GONE, 20000);
        // the "my" tab's Super VIP entry (shown by default) goes once the server answers no VIP
        View my = myView(openMyTab());
        AppRun.idleUntil(() -> my.findViewById(R.id.login_more_experience).getVisibility() == View.GONE, 20000);
    }

    /**
     * Passes the tab's view id as defaultIndex so MainActivity opens on the "my" tab.
     */
    private static MainActivity openMyTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("defaultIndex", R.id.myTab);
        return AppRun.open(MainActivity.class, intent);
    }

    /** clicks the view and returns the intent the app starts */
    private static Intent opened(MainActivity main, View my, int id) {
        // AppRun.nextStarted waits up to 5000 for the activity the click starts.
        my.findViewById(id).performClick();
        return AppRun.nextStarted(main, 5000);
    }

    private static View myView(MainActivity main) {
        // Returns the first MyFragment whose view exists; a fragment without a view is skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("the my tab is not shown");
    }

    /**
     * Returns null instead of failing, so callers can poll for a tab that is not yet built.
     */
    private static View tab(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** opens the H5 container on the intent and returns the URL its WebView was handed */
    private static String loadedUrl(Intent intent) {
        BannerHtmlActivity page = AppRun.open(BannerHtmlActivity.class, intent);
        WebView web = findWebView(page.findViewById(R.id.ll_html));
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Searches only the view itself and its direct children; a WebView nested deeper is not found
     * and the lookup throws.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WebView) {
                return (WebView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no WebView");
    }
}
