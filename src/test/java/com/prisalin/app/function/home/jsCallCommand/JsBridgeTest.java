/*
 * Robolectric tests of the JavaScript bridge that the app hands to its H5 pages. Each test opens
 * the points-centre BannerHtmlActivity through the app's router and then takes the YDJavascript
 * object registered on its WebView under that name. It calls the bridge methods as a page would
 * and checks the screens started, the URLs loaded, the JavaScript evaluated, the gallery writes
 * and the title set. onBridgeThread runs calls off the main thread, matching how a real WebView
 * calls the bridge, so the tests also check that answers to the page reach the WebView on the main
 * thread.
 */
package com.prisalin.app.function.home.jsCallCommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.html.YDJavascript;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.home.activity.BannerHtmlActivity;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.activity.ScoreRecordActivity;
import com.prisalin.app.function.my.activity.SettingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import server.ServerMain;

/** An H5 page calls the app's commands through the bridge object its WebView was handed (window.YDJavascript). */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /**
     * Counter behind signIn, so each test in the class gets a different mobile number.
     */
    private static int next = 0;

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        SPManager.getInstance().clearUser();
    }

    @Test
    public void pageCommandsOpenTheAppsScreens() {
        // The account id is kept because the welfare URL built below must contain it.
        String accountId = signIn();
        BannerHtmlActivity page = pointsCentre();
        YDJavascript js = bridge(page);

        // Commands are chosen by the name string; these two carry an empty argument.
        js.callNativeMethod("scoreRecordPage", "");
        assertEquals(ScoreRecordActivity.class.getName(), AppRun.nextStarted(page, 5000).getComponent().getClassName());
        js.callNativeMethod("user/setting", "");
        assertEquals(SettingActivity.class.getName(), AppRun.nextStarted(page, 5000).getComponent().getClassName());

        String other = Config.getConfig("base_url") + "pages/activity/points.html";
        // For "/push" the argument is the URL that the new BannerHtmlActivity opens through its
        // extra_banner_url extra.
        js.callNativeMethod("/push", other);
        Intent pushed = AppRun.nextStarted(page, 5000);
        assertEquals(BannerHtmlActivity.class.getName(), pushed.getComponent().getClassName());
        assertEquals(other, pushed.getStringExtra("extra_banner_url"));

        js.callNativeMethod("home/welfare", "");
        Intent welfare = AppRun.nextStarted(page, 5000);
        // The expected URL is the configured gift-tab address with the signed-in account id and
        // fixed accountSrc and curVersion parameters appended.
        assertEquals(Config.getConfig("url_gift_tab") + "?accountId=" + accountId + "&accountSrc=ydapp&curVersion=1",
                welfare.getStringExtra("extra_banner_url"));
        BannerHtmlActivity gift = AppRun.open(BannerHtmlActivity.class, welfare);
        // Opening the page from that Intent shows the WebView loading exactly the URL that was
        // passed in.
        assertEquals(welfare.getStringExtra("extra_banner_url"), shadowOf(webView(gift)).getLastLoadedUrl());
    }

    @Test
    public void saveImageStoresThePictureAndAnswersThePage() {
        signIn();
        BannerHtmlActivity page = pointsCentre();
        WebView web = webView(page);
        String image = Config.getConfig("base_url") + "img/points.png";
        // the picture goes into the system gallery (MediaStore images); its bytes are kept here
        ShadowContentResolver gallery = shadowOf(page.getContentResolver());
        // The output stream is registered for the URI ending in /1, so the gallery insert must
        // produce that id for the saved bytes to land in picture.
        gallery.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        gallery.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), picture);

        // The argument is a JSON string with the image URL and the name of a JavaScript function
        // to call once the image is saved.
        bridge(page).callNativeMethod("saveImage", "{\"url\":\"" + image + "\",\"callback\":\"onImageSaved\"}");
        // The callback is evaluated by name with no arguments, so the page sees onImageSaved().
        AppRun.idleUntil(() -> "onImageSaved()".equals(shadowOf(web).getLastEvaluatedJavascript()), 20000);
        assertTrue("the picture is in the gallery", picture.size() > 0);
        Bitmap stored = BitmapFactory.decodeByteArray(picture.toByteArray(), 0, picture.size());
        // Decoding the stored bytes as a 375 by 150 bitmap checks that a real image was written,
        // not just some bytes.
        assertEquals(375, stored.getWidth());
        assertEquals(150, stored.getHeight());

        // without a callback the user is told instead
        bridge(page).callNativeMethod("saveImage", "{\"url\":\"" + image + "\"}");
        AppRun.idleUntil(() -> "图片已保存至系统相册".equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    @Test
    public void loginCommandsOpenTheLogin() {
        // No signIn here: both command names open the login screen while signed out.
        BannerHtmlActivity page = pointsCentre();
        YDJavascript js = bridge(page);
        js.callNativeMethod("loginPage", "");
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(page, 5000).getComponent().getClassName());
        js.callNativeMethod("JumpLogin", "");
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(page, 5000).getComponent().getClassName());
    }

    @Test
    public void linksToOtherSitesOpenInTheBrowserNotInThePageWithTheBridge() {
        BannerHtmlActivity page = pointsCentre();
        WebView web = webView(page);
        // The page's WebView refuses mixed content, so an http resource cannot load inside an
        // https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        String own = Config.getConfig("base_url") + "pages/activity/points.html";
        // A link on the app's own base URL is loaded into the same WebView, which sets it as the
        // last loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own);
        assertEquals(own, shadowOf(web).getLastLoadedUrl());

        String other = "https://elsewhere.example/page.html";
        // Another site's link returns true, so the WebView does not load it; the last loaded URL
        // stays the same and an ACTION_VIEW Intent hands the link to the browser.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, other));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent browser = AppRun.nextStarted(page, 5000);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getDataString());
    }

    @Test
    public void callsOnTheBridgeThreadAnswerThePageAndSetTheTitle() throws Throwable {
        BannerHtmlActivity page = pointsCentre();
        // checks its thread as the platform's WebView does
        WebView web = new WebView(page) {
            @Override
            public void loadUrl(String url) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw new RuntimeException("A WebView method was called on thread '" + Thread.currentThread().getName() + "'");
                }
                super.loadUrl(url);
            }
        };
        ((ViewGroup) page.findViewById(R.id.ll_html)).addView(web);
        // A fresh YDJavascript bound to the checking WebView is used instead of the page's own
        // bridge, so its answers go through that WebView.
        onBridgeThread(() -> new YDJavascript(page, web).doHttp("hello"));
        AppRun.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 5000);
        // The URL is passed as the assertion message, so a failure shows what was actually loaded.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:doHttpCallBack("));
        onBridgeThread(() -> new YDJavascript(page, web).getMemberInfo());
        AppRun.idleUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:getMemberInfoCallBack("), 5000);

        // The title comes from the JSON argument's "title" key and is set on the page's tv_title
        // view.
        onBridgeThread(() -> bridge(page).setNativeTitle("{\"title\":\"积分规则\"}"));
        AppRun.idleUntil(() -> "积分规则".equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString()), 5000);
    }

    /** the points centre page, opened as the app opens it */
    private static BannerHtmlActivity pointsCentre() {
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric the router only records the Intent, which AppRun.open then uses to
        // start the page.
        ActivityStartManger.goToIntegralCenter(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return AppRun.open(BannerHtmlActivity.class, intent);
    }

    private static YDJavascript bridge(BannerHtmlActivity page) {
        // Fetches the very object the page registered on its WebView as "YDJavascript", so the
        // calls go through the same instance the page would use.
        return (YDJavascript) shadowOf(webView(page)).getJavascriptInterface("YDJavascript");
    }

    private static WebView webView(BannerHtmlActivity page) {
        ViewGroup html = page.findViewById(R.id.ll_html);
        // Returns the first WebView child of ll_html and fails the test if there is none.
        for (int i = 0; i < html.getChildCount(); i++) {
            if (html.getChildAt(i) instanceof WebView) {
                return (WebView) html.getChildAt(i);
            }
        }
        throw new AssertionError("no WebView");
    }

    /** runs a page's call as the WebView does, on its bridge thread (which has a looper); rethrows what it throws */
    private static void onBridgeThread(Runnable call) throws Throwable {
        // A one-slot array is used because the lambda cannot assign a local variable; it carries
        // the throwable back to the test thread.
        Throwable[] thrown = new Throwable[1];
        HandlerThread bridge = new HandlerThread("JavaBridge");
        bridge.start();
        new Handler(bridge.getLooper()).post(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        // quitSafely still runs the message already posted, and join then waits for the thread, so
        // the call has finished before thrown is read.
        bridge.quitSafely();
        bridge.join();
        if (thrown[0] != null) {
            throw thrown[0];
        }
    }

    /** a new user per test, with the session key agreed as the app does after login; returns the account id */
    private static String signIn() {
        // Numbers run 13900074000, 13900074001 and so on, one per call across the class, since
        // next is static.
        return AppRun.signIn("1390007" + (4000 + next++));
    }
}
