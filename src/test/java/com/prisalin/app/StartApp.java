/*
 * Boots the app from SplashActivity against a server started once for the class. It clicks agree
 * on the consent dialog, takes the splash's next start, requires it to be MainActivity and opens
 * it from that intent. After the screen settles, the same decor view is dumped as text, drawn into
 * a bitmap saved as PNG, and finally searched for the tab labels.
 */
package com.prisalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prisalin.app.function.home.activity.SplashActivity;
import com.prisalin.app.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import server.ServerMain;

/**
 * The start command (README): runs the real app under Robolectric, its host here, against the server
 * stand-in: the Application and the launcher SplashActivity, the privacy consent given, on to the main
 * tabs. Prints the visible texts of the screen reached and writes target/start-screen.png; fails when the
 * app does not reach the main tabs (ui.MainActivity with its five tabs).
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StartApp {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Agreeing on the dialog shown during the splash's setup is what the next-start wait below
        // depends on.
        AppRun.clickOnLatestDialog(R.id.tv_agree_btn);
        Intent next = AppRun.nextStarted(splash, 20000);
        assertEquals("the app goes on to the main tabs", MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = AppRun.open(MainActivity.class, next);
        // A zero timeout advances the looper once. The real-time pause between the two calls gives
        // background loads time to post, and the second call runs what they posted.
        AppRun.idleUntil(() -> true, 0);
        Thread.sleep(1500);
        AppRun.idleUntil(() -> true, 0);

        View screen = main.getWindow().getDecorView();
        System.out.println("=== " + main.getClass().getName() + " ===");
        for (String text : AppRun.visibleTexts(screen)) {
            System.out.println(text);
        }
        // The bitmap takes the decor view's laid-out size, set by the w360dp-h720dp-xxhdpi
        // qualifiers: 360 by 720 dp at xxhdpi's factor of 3 gives 1080 by 2160 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath() + " ===");
        // Each label must be the whole trimmed text of some visible TextView on screen; their
        // order does not matter.
        assertTrue("the five tabs are on screen", AppRun.visibleTexts(screen).containsAll(Arrays.asList("首页", "包裹", "寄件", "福利", "我的")));
    }
}
