/*
 * Checks the home tab's customer service entries under Robolectric against a local test server.
 * The online service button starts the service activity; the test then builds that activity itself
 * from the captured intent and reads the URL its WebView loads. The chat URL carries the member's
 * id when signed in and an empty id otherwise, while the first tab holds the service guide page
 * from the config. The hotline button shows a confirm dialog whose positive button starts the
 * dialler with the number. All lookups wait with time limits, because the screens fill in after
 * asynchronous work.
 */
package com.prisalin.app.function.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.home.HomeFragment;
import com.prisalin.app.ui.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ServerMain;

/** Online customer service from the home tab, with the member's id, beside the service guide; the hotline goes to the dialler. */
@RunWith(RobolectricTestRunner.class)
public class OnlineServiceTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        // Every test starts signed out; the test that needs a member signs in itself.
        SPManager.getInstance().clearUser();
        SPManager.setLastVersionName();
    }

    @Test
    public void onlineServiceOpensTheChatPageWithTheMembersId() {
        // signIn returns the account id, which the expected chat URL embeds.
        String accountId = AppRun.signIn("13900060031");
        MainActivity main = openHomeTab();
        homeFragment(main).getView().findViewById(R.id.tv_online_service).performClick();
        // Robolectric records started activities without running them, so the intent is captured
        // here and opened by hand below.
        Intent intent = AppRun.nextStarted(main, 5000);
        assertEquals(OnlineServiceActivity.class.getName(), intent.getComponent().getClassName());

        String url = chatUrl(AppRun.open(OnlineServiceActivity.class, intent));
        // Only the prefix is checked, because the reqTime value after it changes with each run.
        // For an account id of 123 the URL must begin with the configured base followed by
        // "&memberId=M123&reqTime=".
        assertTrue(url, url.startsWith(Config.getConfig("url_customer_online") + "&memberId=M" + accountId + "&reqTime="));
    }

    @Test
    public void signedOutTheChatPageOpensWithoutAMemberId() {
        String url = chatUrl(AppRun.open(OnlineServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineServiceActivity.class).putExtra("default_selecet_index", 1)));
        // Signed out, the member id parameter is present but empty.
        assertTrue(url, url.startsWith(Config.getConfig("url_customer_online") + "&memberId=&reqTime="));
    }

    @Test
    public void theServiceGuideIsTheFirstTab() {
        MainActivity main = openHomeTab();
        homeFragment(main).getView().findViewById(R.id.tv_online_service).performClick();
        OnlineServiceActivity service = AppRun.open(OnlineServiceActivity.class, AppRun.nextStarted(main, 5000));
        // Robolectric's TabHost keeps the tabs without drawing their strip: the first tab is chosen as a tap on it does
        TabHost host = service.findViewById(android.R.id.tabhost);
        // The tab with tag "0" is the first one, and it must carry the guide's label.
        assertEquals("客服指引", shadowOf(shadowOf(host).getSpecByTag("0")).getIndicatorLabel());
        host.setCurrentTab(0);
        // Runs the main looper's pending work, so the tab change has built its content before
        // ll_html is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The guide's WebView is taken as the first child of the ll_html container.
        WebView guide = (WebView) ((ViewGroup) service.findViewById(R.id.ll_html)).getChildAt(0);
        AppRun.idleUntil(() -> shadowOf(guide).getLastLoadedUrl() != null, 20000);
        assertEquals(Config.getConfig("url_customer_service"), shadowOf(guide).getLastLoadedUrl());
    }

    @Test
    public void hotlineConfirmedOpensTheDiallerWithTheNumber() {
        MainActivity main = openHomeTab();
        homeFragment(main).getView().findViewById(R.id.tv_my_call).performClick();
        // The number shown in the dialog must be the one later passed to the dialler.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("555-0100", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        // Skips any other started intents until a dial intent turns up; the one-element array
        // holds the result because a lambda can only capture effectively final locals.
        AppRun.idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_DIAL.equals(next[0].getAction()), 5000);
        Intent dial = next[0];
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is the number as a tel: URI.
        assertEquals("tel:555-0100", dial.getDataString());
    }

    /** the URL the chat fragment's WebView was given, once the member id has come back */
    private static String chatUrl(OnlineServiceActivity service) {
        WebView web = service.findViewById(R.id.webView_online_customer);
        // The URL is loaded only after the member id has come back, so this waits up to 20 s
        // instead of reading it at once.
        AppRun.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 20000);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static MainActivity openHomeTab() {
        // The defaultIndex extra takes the tab's view id, so the main screen opens on the home
        // tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("defaultIndex", R.id.homeTab);
        return AppRun.open(MainActivity.class, intent);
    }

    private static Fragment homeFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The home tab is found by type among the added fragments, since the test holds no
            // reference to it.
            if (f instanceof HomeFragment) {
                return f;
            }
        }
        // Fails the test at once when the home tab was never added, rather than failing later with
        // a null.
        throw new AssertionError("no HomeFragment");
    }
}
