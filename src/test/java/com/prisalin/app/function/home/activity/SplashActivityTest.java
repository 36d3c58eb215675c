/*
 * Checks the start screen's privacy consent under Robolectric against a local test server.
 * Agreeing hands over to the main tabs, or first to the start-page advert when the server has one
 * for a returning user. The advert screen then hands over to the main tabs in turn. Declining once
 * keeps the app open, and declining a second time finishes the start screen without starting
 * anything.
 */
package com.prisalin.app.function.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import server.ServerMain;

/** The start, through the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Test
    public void consentGivenGoesOnToTheMainTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent is shown as a dialog, so the agree button is clicked on the latest dialog.
        AppRun.clickOnLatestDialog(R.id.tv_agree_btn);
        // The hand-over can follow server work, so the next started activity is awaited for up to
        // 20 s.
        Intent next = AppRun.nextStarted(splash, 20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The start screen finishes once it has handed over, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentGivenShowsTheServersStartAdvertThenTheMainTabs() {
        // a returning user, signed in before; the server has a start-page advert
        AppRun.saveSignedInUser("13900000001");
        // The advert is registered with the server under the start-page position before the start
        // screen asks for it.
        ServerMain.state().addAdvert("ydapp_start_page_adv", "开屏广告", "/pages/activity.html");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.clickOnLatestDialog(R.id.tv_agree_btn);
        Intent advert = AppRun.nextStarted(splash, 20000);
        assertEquals(AdvertiseActivity.class.getName(), advert.getComponent().getClassName());
        // The advert screen is built from the captured intent, because Robolectric does not run
        // started activities.
        AdvertiseActivity shown = AppRun.open(AdvertiseActivity.class, advert);
        Intent next = AppRun.nextStarted(shown, 20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void consentDeclinedTwiceClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.clickOnLatestDialog(R.id.tv_disagree_btn);
        // A first decline leaves the start screen open, presumably with the consent still to
        // answer.
        assertTrue(!splash.isFinishing());
        AppRun.clickOnLatestDialog(R.id.tv_disagree_btn);
        assertTrue(splash.isFinishing());
        // Closing after the second decline starts no other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
