/*
 * Helpers shared by the app's screen tests. idleUntil is the one polling loop that every wait goes
 * through: it advances the main looper while real background threads finish their work. Navigation
 * is simulated by taking the intent an activity started from its shadow, then opening that intent
 * or answering it by hand; nextStartedOf, the pickers and the row finders are all built this way.
 * signIn gets a session from the server state, stores the user in SPManager and runs the app's
 * real key exchange.
 */
package com.prisalin.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.zxing.client.android.Intents;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.ui.address.AddressBookActivity;
import com.prisalin.app.ui.common.QrScanActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.ServerMain;

/** Test helpers that drive the real app under Robolectric: wait for its threads, read its screen. */
public final class AppRun {
    private AppRun() {
    }

    /**
     * Runs the main looper until the condition holds (the app's work runs on Rx and OkHttp threads);
     * the looper's clock moves on with the time waited, so the app's timers fire.
     */
    public static void idleUntil(BooleanSupplier done, long millis) {
        // The deadline uses wall-clock time because the awaited work runs on real threads, while
        // idleFor separately moves the looper's own clock.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Each pass advances the paused main looper by 20 ms, running posted callbacks and any
            // delayed messages that fall due, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            // The condition is checked once even with a zero timeout, which lets callers use
            // idleUntil(() -> true, 0) to advance the looper a single step.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The sleep gives background threads real time to post their results; without it
                // the loop would spin while only the looper's clock moved.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity from, long millis) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        // The one-element array carries the result out of the lambda.
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Starts the activity an intent names, as the system would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup runs create, start, postCreate, resume and visible, so the returned activity has
        // its views inflated and attached.
        return controller.setup().get();
    }

    /** Clicks the view with the id on the dialog shown last. */
    public static void clickOnLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The id must be on that dialog, or performClick is called on null.
        dialog.findViewById(id).performClick();
        // Idling runs whatever the click posted, such as the dialog closing or the next activity
        // being requested.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews (and subclasses) under the view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** Waits for the activity to start the screen of the class (skipping other starts) and returns that intent. */
    public static Intent nextStartedOf(Activity from, Class<?> screen) {
        // Each call consumes one intent, so starts of other screens are dropped, not kept. Every
        // single wait has its own 20-second limit.
        Intent next = nextStarted(from, 20000);
        // An intent with no component is compared as the empty string, so it never matches and is
        // skipped.
        while (!screen.getName().equals(next.getComponent() == null ? "" : next.getComponent().getClassName())) {
            next = nextStarted(from, 20000);
        }
        return next;
    }

    /** Taps the screen's scan button; the scan screen opens and hands the text back as QrScanActivity does. */
    public static void scan(Activity screen, int button, String text) throws InterruptedException {
        Thread.sleep(1000); // the app ignores a second tap on the same button within a second
        screen.findViewById(button).performClick();
        Intent scanner = nextStartedOf(screen, QrScanActivity.class);
        // The reply is RESULT_OK with the text under the ZXing scan-result extra. It is delivered
        // for the very intent that was started, so its request code matches.
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the screen's address-book button, then in the book that opens the row showing the name (on
     * the page the book shows first), and hands the book's answer back to the screen.
     */
    public static void pickFromAddressBook(Activity screen, int button, String name) {
        screen.findViewById(button).performClick();
        Intent intent = nextStartedOf(screen, AddressBookActivity.class);
        // The book is opened from the captured intent, so it gets the extras the screen sent.
        AddressBookActivity book = open(AddressBookActivity.class, intent);
        View[] row = new View[1];
        // The list fills asynchronously, so the search is retried until the row appears or 20
        // seconds pass.
        idleUntil(() -> (row[0] = rowShowing(book, name)) != null, 20000);
        row[0].findViewById(R.id.addressContainer).performClick();
        // Tapping a row must finish the book. Only then are its result code and data fed back to
        // the calling screen as an activity result.
        assertTrue(book.isFinishing());
        shadowOf(screen).receiveResult(intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
    }

    /** Taps the row of the list that shows the text, once the list shows it. */
    public static void clickRowShowing(RecyclerView list, String text) {
        View[] row = new View[1];
        idleUntil(() -> (row[0] = rowShowing(list, text)) != null, 20000);
        row[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View rowShowing(AddressBookActivity book, String name) {
        // ViewPager2's fragment adapter tags each page fragment as "f" plus its item id, which is
        // the position by default, so the current page is found by that tag.
        int page = ((ViewPager2) book.findViewById(R.id.viewPager)).getCurrentItem();
        Fragment fragment = book.getSupportFragmentManager().findFragmentByTag("f" + page);
        // Returns null while the fragment or its view does not exist yet, which keeps the caller
        // polling.
        return fragment == null || fragment.getView() == null ? null
                : rowShowing((RecyclerView) fragment.getView().findViewById(R.id.recyclerView), name);
    }

    private static View rowShowing(RecyclerView list, String text) {
        // Measuring and laying out by hand makes the RecyclerView bind the rows that fit into 1080
        // px by at most 1920 px; rows beyond that height are not searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches only when one of its visible texts equals the text exactly after
            // trimming; a substring is not enough.
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The text of the TextView with the id on the activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A user signed in on this phone earlier, with the session key agreed as LoginActivity.onLoginSuccess does
     * (the key exchange must succeed); returns the account id.
     */
    public static String signIn(String mobile) {
        UserInfo user = saveSignedInUser(mobile);
        // Asserting here stops the test at sign-in when the exchange fails, instead of at a later
        // encrypted request.
        assertTrue(exchangeKeys(user));
        return user.accountId;
    }

    /** Opens a server session for the mobile and saves its user as the app keeps it after login. */
    public static UserInfo saveSignedInUser(String mobile) {
        // The server state owns the session. Its account id, token and public key are copied into
        // the saved user, so the app's later requests carry them.
        Map<String, Object> session = ServerMain.state().openSession(mobile);
        UserInfo user = new UserInfo();
        user.mobile = mobile;
        user.accountId = (String) session.get("accountId");
        user.token = (String) session.get("token");
        user.publicKey = (String) session.get("publicKey");
        SPManager.getInstance().saveUser(user);
        return user;
    }

    /** The key exchange LoginActivity.onLoginSuccess runs for the user; true when it succeeded. */
    public static boolean exchangeKeys(UserInfo user) {
        // Address, app id and environment come from Config. The port is parsed with
        // Integer.parseInt, so a non-numeric value throws NumberFormatException. The token and
        // public key come from the user.
        return CryptoUtil.initEncyptLib(RuntimeEnvironment.getApplication(), Config.getConfig("plat_form_ip"),
                Integer.parseInt(Config.getConfig("plat_form_port")), Config.getConfig("config_wutong_appid"),
                Config.getConfig("config_environment"), user.token, user.publicKey, PackageUtils.getVersionName());
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE cuts off its whole subtree, so visible children of a hidden
        // or gone parent are never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped and the rest are trimmed, so a label made only of spaces
            // adds nothing.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        // The traversal is depth-first in child order, which is the layout order the results
        // follow.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
