/*
 * Checks the marketing surfaces against a local server: banners on three tabs, the international
 * entry, image and coupon popups, and the start advert. Tabs are opened through MainActivity with
 * a defaultIndex extra. A banner is tapped by searching its view for the first visible view with a
 * click listener, and the intent the app then starts is checked for its URL and title. Popups are
 * found as DialogFragments by tag in the tab fragment's child manager. The static counter gives
 * every signIn a new phone, and accountId keeps that user's server id for the URL checks; before
 * each test the popup times are reset so every popup counts as never shown.
 */
package com.prisalin.app.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.home.activity.AdvertiseActivity;
import com.prisalin.app.function.home.activity.BannerHtmlActivity;
import com.prisalin.app.function.home.net.GetAdvinfoRes;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.fragment.MyFragment;
import com.prisalin.app.ui.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ServerMain;

/** Banners on the home, send and my tabs, activity popups, the start advert, pages in the H5 container. */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {

    /**
     * Static because JUnit makes a new instance for every test method; the counter keeps rising
     * across the class, so signIn gives 13900073000, then 13900073001, and so on.
     */
    private static int next = 0;
    /**
     * Set by signIn and used in the URL checks; it stays null in a test that never signs in.
     */
    private String accountId;

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void newDevice() {
        // Signed out by default; bannerTappedSignedOutOpensTheLogin relies on this.
        SPManager.getInstance().clearUser();
        // no popup has been shown on this device yet
        SPManager.setOpenHomePopularTime(0);
        SPManager.setOpenSendPopularTime(0);
        SPManager.setOpenMyPopularTime(0);
    }

    @Test
    public void bannersOnHomeSendAndMyTabsOpenTheirPagesWithTheAccount() {
        signIn();
        // Strips trailing slashes so that base plus "/pages/..." has exactly one slash; a
        // configured value ending in "/" loses it here.
        String base = Config.getConfig("base_url").replaceAll("/+$", "");
        Intent home = clickBanner(R.id.homeTab, R.id.centreBanner);
        String url = home.getStringExtra("extra_banner_url");
        // The URL is passed as the assertion message so a failure shows the whole address.
        assertTrue(url, url.startsWith(base + "/pages/activity/discount.html?"));
        assertTrue(url, url.contains("accountId=" + accountId) && url.contains("source=ydapp"));
        assertEquals("寄件享优惠", home.getStringExtra("extra_member_url_title"));
        BannerHtmlActivity page = AppRun.open(BannerHtmlActivity.class, home);
        // The page must load the extra's URL unchanged, with the account parameters still on it.
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());

        String send = clickBanner(R.id.sendTab, R.id.banner_send_express).getStringExtra("extra_banner_url");
        assertTrue(send, send.startsWith(base + "/pages/help/send_notice.html?") && send.contains("accountId=" + accountId));
        String my = clickBanner(R.id.myTab, R.id.cl_adv_bottom).getStringExtra("extra_banner_url");
        assertTrue(my, my.startsWith(base + "/ydaccount/mc/redirect/Itg/store?") && my.contains("accountId=" + accountId));
    }

    @Test
    public void internationalEntriesOpenTheInternationalSiteWithTheServersTicket() {
        String mobile = signIn();
        // The secret after "secret=" comes from the server and changes, so only the part up to it
        // is fixed; the user id is "U" followed by the account id.
        String prefix = Config.getConfig("international_url") + "?mobile=" + mobile + "&userId=U" + accountId + "&secret=";
        for (int tab : new int[]{R.id.homeTab, R.id.sendTab}) {
            MainActivity main = openTab(tab);
            View[] entry = new View[1];
            // A one-element array carries the view out of the lambda; the entry is added after the
            // tab loads, so its lookup is repeated until it is found.
            AppRun.idleUntil(() -> (entry[0] = main.findViewById(R.id.internationalContainer)) != null, 5000);
            entry[0].performClick();
            Intent site = AppRun.nextStarted(main, 20000);
            assertTrue(site.getStringExtra("extra_banner_url"), site.getStringExtra("extra_banner_url").startsWith(prefix));
            assertEquals("国际/港澳台寄", site.getStringExtra("extra_member_url_title"));
        }
    }

    @Test
    public void bannerTappedSignedOutOpensTheLogin() {
        // No signIn here, so the banner tap must start the login screen instead of a page.
        Intent next = clickBanner(R.id.homeTab, R.id.centreBanner);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void popupsShowOnceAndLeadToTheirOffer() {
        String mobile = signIn();
        // Registers an image popup for this user on the "MY" tab, with its picture and the page it
        // opens.
        ServerMain.state().addImagePopup(mobile, "MY", "会员日", "/img/member_day.png", "/pages/activity/member_day.html");
        MainActivity main = openTab(R.id.myTab);
        Fragment my = fragment(main, MyFragment.class);
        DialogFragment popup = popup(my, "ActivityStatusDialog");
        ImageView image = popup.getView().findViewById(R.id.iv_img);
        // The popup's picture loads asynchronously; the click means something only once it is
        // shown.
        AppRun.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable, 20000);
        image.performClick();
        Intent page = AppRun.nextStarted(main, 5000);
        String url = page.getStringExtra("extra_banner_url");
        // The offer page gets the account id as openid and an activity id that starts with "A".
        assertTrue(url, url.contains("/pages/activity/member_day.html?") && url.contains("openid=" + accountId) && url.contains("actId=A"));
        // Showing the popup records a time, which is what stops it from showing again.
        assertTrue(SPManager.getOpenMyPopularTime() > 0);
        // shown once: the next visit has no popup
        MainActivity again = openTab(R.id.myTab);
        // The absence of a dialog cannot be waited for, so the test gives the tab a fixed 1.5 s to
        // show one before it checks.
        idleFor(1500);
        assertNull(fragment(again, MyFragment.class).getChildFragmentManager().findFragmentByTag("ActivityStatusDialog"));

        // the home tab's coupon popup claims the activity's coupons
        MainActivity home = openTab(R.id.homeTab);
        DialogFragment coupons = popup(fragment(home, HomeFragment.class), "KaiPingNewDialogFragment");
        // The coupon popup's title must mention the count of 5.
        assertTrue(((TextView) coupons.getView().findViewById(R.id.tv_title)).getText().toString().contains("5"));
        coupons.getView().findViewById(R.id.v_open_btn).performClick();
        // Claiming the coupons ends with a success toast once the server replies.
        AppRun.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    @Test
    public void startAdvertShowsTheServersImageThenOpensTheHome() {
        // The advert is built from JSON, as the server's reply would be; base_url is used here
        // without adding a slash, so the test expects it to end with "/".
        GetAdvinfoRes.DataBean.DetailAdBean ad = new com.google.gson.Gson().fromJson("{\"title\":\"寄件享优惠\",\"jumpUrl\":\""
                + Config.getConfig("base_url") + "pages/activity/discount.html\",\"imgSrc\":\"" + Config.getConfig("base_url")
                + "img/ydapp_start_page_adv.png\"}", GetAdvinfoRes.DataBean.DetailAdBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertiseActivity.class).putExtra("advertisement_url", ad);
        AdvertiseActivity start = AppRun.open(AdvertiseActivity.class, intent);
        ImageView image = start.findViewById(R.id.iv_active_advert);
        AppRun.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable, 20000);
        // the server's 375x150 picture (scaled to the screen), not the start screen's fallback
        android.graphics.Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Checks the 375:150 shape allowing for rounding: a 1080-wide bitmap needs a height near
        // 432; 431 gives a difference of 375, under the limit of 750, and 429 gives 1125 and
        // fails.
        assertTrue(shown.getWidth() + "x" + shown.getHeight(), Math.abs(shown.getWidth() * 150 - shown.getHeight() * 375) < 2 * 375);

        // After the advert the app starts the main screen and closes the advert.
        Intent home = AppRun.nextStarted(start, 10000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    /** opens the tab, waits for its banner and taps its first page; returns the intent the app starts */
    private static Intent clickBanner(int tab, int bannerId) {
        MainActivity main = openTab(tab);
        View[] page = new View[1];
        // clickable returns null until the banner is visible and has a tappable view, so the wait
        // also covers the banner data arriving.
        AppRun.idleUntil(() -> (page[0] = clickable(main.findViewById(bannerId))) != null, 20000);
        page[0].performClick();
        return AppRun.nextStarted(main, 5000);
    }

    /**
     * Depth-first search: returns the view itself if it is visible and has click listeners, else
     * the first qualifying child in index order; a view that is not VISIBLE is skipped along with
     * everything under it.
     */
    private static View clickable(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MainActivity openTab(int tab) {
        // defaultIndex is given the tab's view id, as the tests pass R.id values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("defaultIndex", tab);
        return AppRun.open(MainActivity.class, intent);
    }

    /**
     * Searches only the activity's top-level fragments and returns the first of the type; not
     * finding one fails the test.
     */
    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static DialogFragment popup(Fragment host, String tag) {
        DialogFragment[] shown = new DialogFragment[1];
        // Waits until the dialog exists and its view has been created, so callers can use
        // getView().findViewById directly.
        AppRun.idleUntil(() -> (shown[0] = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag)) != null
                && shown[0].getView() != null, 20000);
        return shown[0];
    }

    private static WebView webView(BannerHtmlActivity page) {
        // Only direct children of ll_html are searched for the WebView.
        ViewGroup html = page.findViewById(R.id.ll_html);
        for (int i = 0; i < html.getChildCount(); i++) {
            if (html.getChildAt(i) instanceof WebView) {
                return (WebView) html.getChildAt(i);
            }
        }
        throw new AssertionError("no WebView");
    }

    private static void idleFor(long millis) {
        long until = System.currentTimeMillis() + millis;
        // The deadline is fixed on the wall clock; the idleUntil limit is set 5 s past it so the
        // limit is not reached first.
        AppRun.idleUntil(() -> System.currentTimeMillis() > until, millis + 5000);
    }

    /** a new user per test, with the session key agreed as the app does after login; returns the phone */
    private String signIn() {
        // The suffix starts at 3000, giving numbers such as 13900073000.
        String mobile = "1390007" + (3000 + next++);
        accountId = AppRun.signIn(mobile);
        return mobile;
    }
}
