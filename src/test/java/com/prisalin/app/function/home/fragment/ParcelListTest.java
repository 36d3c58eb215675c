/*
 * Checks the sent and received parcel lists, the home tab's recent parcels, the list filter and
 * the search history screen, under Robolectric against a local test server. Orders are created and
 * moved through courier scans directly in the server state, then the screens are opened and their
 * rows found by mail number. The app's requests run on Rx's io scheduler, which each test reroutes
 * through a counting thread pool, so settle can wait until every request has been answered and its
 * answer shown. findRow walks the view tree, skipping hidden views and laying lists out at full
 * height, and row polls it until the wanted row appears.
 */
package com.prisalin.app.function.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.order.activity.EvaluateActivity;
import com.prisalin.app.function.order.activity.OrderListActivity;
import com.prisalin.app.function.order.activity.OrderMapDetailSignedActivity;
import com.prisalin.app.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.ServerMain;

/** My parcels, sent and received: lists, search, filter, delete, confirm receipt. */
@RunWith(RobolectricTestRunner.class)
public class ParcelListTest {

    private static final String ME = "13900040021";
    private static final String FRIEND = "13900040022";
    /**
     * A cached pool starts a thread when none is free, so no request waits behind another.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    /**
     * The number of io tasks handed over and not yet finished; settle waits for it to reach zero.
     */
    private static final AtomicInteger requestsRunning = new AtomicInteger();

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void reset() {
        SPManager.getInstance().clearUser();
        // Started intents build up on the application across tests, so they are drained here and
        // nextStartedOf sees only this test's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what earlier tests started
        }
        // the app's requests run on Rx's io scheduler: count them, so a test can let them all land
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> {
            // Counted before the task is handed to the pool, so the count is never zero between
            // submission and start.
            requestsRunning.incrementAndGet();
            IO.execute(() -> {
                try {
                    task.run();
                } finally {
                    // Decremented in finally, so a task that throws still lets settle finish
                    // instead of timing out.
                    requestsRunning.decrementAndGet();
                }
            });
        }));
    }

    @After
    public void restoreIo() {
        // Null restores Rx's default io scheduler, so later test classes see it unchanged.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @Test
    public void parcelTabListsSearchesDeletesAndConfirmsReceipt() {
        AppRun.signIn(ME);
        // Three parcels: one with no courier scans, one sent by me and scanned through to signed,
        // and one coming to me from another account and out for delivery.
        String waiting = mailNo(order(ME, "13800138000"));
        String signed = mailNo(order(ME, "13800138000"));
        ServerMain.state().courierScan(signed, "got");
        ServerMain.state().courierScan(signed, "signed");
        String coming = mailNo(order(FRIEND, ME));
        ServerMain.state().courierScan(coming, "got");
        ServerMain.state().courierScan(coming, "deliver");

        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("defaultIndex", R.id.parcelTab);
        // visible() attaches the window and lays it out, which the position checks in
        // assertCitiesUnderTheirParties need.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().visible().get();
        View page = main.getWindow().getDecorView();
        View waitingRow = row(page, waiting);
        row(page, signed);
        assertCitiesUnderTheirParties(waitingRow);

        // the page loads twice as it opens: let both land, or an unfiltered answer may follow the search's
        settle();
        // search by a part of the number: only that parcel stays
        EditText search = page.findViewById(R.id.et_search);
        // Searches with the mail number from index 7 to its end, so for a 12-character number the
        // last 5 characters.
        search.setText(waiting.substring(7));
        // Waits for the other parcel to drop out, which shows the filtered answer has been
        // applied.
        AppRun.idleUntil(() -> findRow(page, signed) == null, 20000);
        row(page, waiting);
        search.setText("");
        row(page, signed);

        // a signed parcel can be deleted from my sent list
        row(page, signed).findViewById(R.id.tv_delete).performClick();
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        // The delete is checked on the server's record first, then on the screen.
        AppRun.idleUntil(() -> Boolean.TRUE.equals(ServerMain.state().orderRecord(signed).get("senderDeleted")), 20000);
        AppRun.idleUntil(() -> findRow(page, signed) == null, 5000);

        // the received list: the parcel out for delivery to me, whose row opens its detail and whose receipt I confirm
        page.findViewById(R.id.ll_my_receive).performClick();
        View incoming = row(page, coming);
        incoming.performClick();
        // Tapping the row opens the detail screen keyed by the mail number.
        assertEquals(coming, AppRun.nextStartedOf(main, OrderMapDetailSignedActivity.class).getStringExtra("extra_mail_no"));
        incoming.findViewById(R.id.tv_confirm_sign).performClick();
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        // The order counts as signed on the server before the success toast is awaited.
        AppRun.idleUntil(() -> "signed".equals(ServerMain.state().orderRecord(coming).get("orderStatus")), 20000);
        AppRun.idleUntil(() -> "确认签收成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void parcelsSeenBeforeStillShowWhenTheTabOpensAgain() {
        String me = "13900040023";
        AppRun.signIn(me);
        String sent = mailNo(order(me, "13800138000"));
        String coming = mailNo(order(FRIEND, me));
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("defaultIndex", R.id.parcelTab);
        View first = Robolectric.buildActivity(MainActivity.class, tab).setup().visible().get().getWindow().getDecorView();
        row(first, sent);
        first.findViewById(R.id.ll_my_receive).performClick();
        row(first, coming);

        // both lists were fetched and nothing changed since: the server says "not changed", yet a new parcel tab must list them
        View again = Robolectric.buildActivity(MainActivity.class, tab).setup().visible().get().getWindow().getDecorView();
        row(again, sent);
        again.findViewById(R.id.ll_my_receive).performClick();
        row(again, coming);
    }

    @Test
    public void assessOnASignedParcelOpensTheEvaluationWithTheCourierScore() {
        AppRun.signIn(ME);
        String signed = mailNo(order(ME, "13800138000"));
        ServerMain.state().courierScan(signed, "got");
        ServerMain.state().courierScan(signed, "signed");
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("defaultIndex", R.id.parcelTab);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().visible().get();

        // my sent parcel has an order id: its detail, then the courier's score, then the evaluation screen
        row(main.getWindow().getDecorView(), signed).findViewById(R.id.tv_assess).performClick();
        Intent evaluate = AppRun.nextStartedOf(main, EvaluateActivity.class);
        assertEquals(signed, evaluate.getStringExtra("mail"));
        // The courier score arrives as a Double extra.
        assertTrue(evaluate.getExtras().get("ywy_score") instanceof Double);
    }

    @Test
    public void aCancelledParcelShowsItsOwnRouteLine() {
        String me = "13900040024";
        AppRun.signIn(me);
        String cancelled = mailNo(order(me, "13800138000"));
        // Cancelling the order with no pickup scan is enough for the row to show the cancelled
        // title.
        ServerMain.state().courierScan(cancelled, "cancel");
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("defaultIndex", R.id.parcelTab);
        View row = row(Robolectric.buildActivity(MainActivity.class, tab).setup().visible().get().getWindow().getDecorView(), cancelled);
        assertEquals("订单已取消", ((TextView) row.findViewById(R.id.tv_way_title)).getText().toString());
        // The row's detail line must match the route text the server stored for the order.
        assertEquals(ServerMain.state().orderRecord(cancelled).get("newWay"), ((TextView) row.findViewById(R.id.tv_status_detail)).getText().toString());
    }

    @Test
    public void homeShowsMyRecentParcelsAndOpensOne() {
        AppRun.signIn(ME);
        String orderId = order(ME, "13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View card = row(main.getWindow().getDecorView(), mailNo(orderId));
        assertCitiesUnderTheirParties(card);
        String window = ((TextView) card.findViewById(R.id.tv_latest_time)).getText().toString();
        // The home card shows a pickup window of date, start time and end time, e.g. "2024-12-14
        // 09:00 ~ 11:00" after the label.
        assertTrue(window, window.matches("期望上门时间: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d ~ \\d\\d:\\d\\d"));
        card.performClick();
        // Unlike the parcel tab's row, the home card opens the detail by order id.
        assertEquals(orderId, AppRun.nextStartedOf(main, OrderMapDetailSignedActivity.class).getStringExtra("extra_order_id"));
    }

    @Test
    public void filterByStatusShowsOnlyTheChosenSentParcels() {
        AppRun.signIn(ME);
        String waiting = mailNo(order(ME, "13800138000"));
        String moving = mailNo(order(ME, "13800138000"));
        ServerMain.state().courierScan(moving, "got");
        ServerMain.state().courierScan(moving, "transit");

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().visible().get();
        View page = list.getWindow().getDecorView();
        row(page, waiting);
        row(page, moving);
        // Lets the opening loads land first, so a late unfiltered answer cannot replace the
        // filtered one.
        settle();
        page.findViewById(R.id.filterBtn).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.filterContainer).getVisibility());
        page.findViewById(R.id.btn_in_transit).performClick();
        page.findViewById(R.id.tv_ok).performClick();
        AppRun.idleUntil(() -> findRow(page, waiting) == null, 20000);
        row(page, moving);
        // The filter button stays selected while a filter is applied.
        assertTrue(page.findViewById(R.id.filterBtn).isSelected());
    }

    @Test
    public void searchScreenKeepsTheKeywordsAndRefusesAnEmptyOne() {
        // Starts from an empty stored history.
        SPManager.getUserSP().putString("user_parcel_search_history", "");
        ParcelNewSearchActivity search = Robolectric.buildActivity(ParcelNewSearchActivity.class).setup().get();
        // Searching with nothing typed is refused with a toast.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_input_content)).setText("上海");
        search.findViewById(R.id.tv_search).performClick();

        ParcelNewSearchActivity again = Robolectric.buildActivity(ParcelNewSearchActivity.class).setup().visible().get();
        // A new search screen shows the keyword saved by the one before.
        assertEquals(View.VISIBLE, again.findViewById(R.id.con_show_history).getVisibility());
        assertTrue(AppRun.visibleTexts(again.findViewById(R.id.recycler_view_show_history)).contains("上海"));
        again.findViewById(R.id.iv_delete).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.con_show_history).getVisibility());
        // Deleting hides the history section and empties the stored value.
        assertEquals("", SPManager.getUserSP().getString("user_parcel_search_history", ""));
    }

    @Test
    public void aKeywordSearchedJoinsTheHistoryShownAlready() {
        // One keyword is already stored, so the screen opens with a history.
        SPManager.getUserSP().putString("user_parcel_search_history", "上海");
        ParcelNewSearchActivity search = Robolectric.buildActivity(ParcelNewSearchActivity.class).setup().visible().get();
        EditText input = search.findViewById(R.id.et_input_content);
        input.setText("杭州");
        search.findViewById(R.id.tv_search).performClick();
        // The history list is read after the input has lost focus and taken it back.
        input.clearFocus();
        input.requestFocus();
        RecyclerView history = search.findViewById(R.id.recycler_view_show_history);
        AppRun.idleUntil(() -> AppRun.visibleTexts(history).contains("杭州"), 5000);
        // The old keyword is kept beside the new one.
        assertTrue(AppRun.visibleTexts(history).contains("上海"));
    }

    @Test
    public void signedOutTheListOffersTheLogin() {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView login = list.findViewById(R.id.tv_login);
        // Signed out, the list offers the login button.
        assertEquals(View.VISIBLE, login.getVisibility());
        assertNull(findRow(list.getWindow().getDecorView(), "31"));
    }

    /** the sender's city (北京市 for the orders made here) stands under the sender, the receiver's under the receiver */
    private static void assertCitiesUnderTheirParties(View row) {
        // Waits until layout has placed the receiver's city, since before that every position
        // reads 0.
        AppRun.idleUntil(() -> row.findViewById(R.id.tv_receive).getTop() > 0, 5000);
        assertEquals("北京市", ((TextView) row.findViewById(R.id.tv_send)).getText().toString());
        // Each city's top edge must meet the bottom edge of its party's name, so the city sits
        // directly below it.
        assertEquals(row.findViewById(R.id.tv_name).getBottom(), row.findViewById(R.id.tv_send).getTop());
        assertEquals(row.findViewById(R.id.tv_receiver).getBottom(), row.findViewById(R.id.tv_receive).getTop());
    }

    private static String order(String sender, String receiver) {
        // Every order goes from 朝阳区 to 浦东新区; its receiver mobile is then replaced, which decides
        // whose received list shows it.
        String orderId = ServerMain.state().placeOrder(sender, "朝阳区", "浦东新区", 1);
        ServerMain.state().orderRecord(orderId).put("receiverMobile", receiver);
        return orderId;
    }

    private static String mailNo(String orderId) {
        // The server gives each order a mail number, by which the screens' rows are found.
        return (String) ServerMain.state().orderRecord(orderId).get("mailNo");
    }

    /** waits for the list row of the waybill */
    /** Waits until every request sent has been answered and its answer shown. */
    private static void settle() {
        // Both must hold together: no request running, and no answer still queued on the main
        // looper.
        AppRun.idleUntil(() -> requestsRunning.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle(), 20000);
    }

    private static View row(View root, String mailNo) {
        View[] found = new View[1];
        // Polls up to 20 s, because rows appear only after the list's request is answered.
        AppRun.idleUntil(() -> (found[0] = findRow(root, mailNo)) != null, 20000);
        return found[0];
    }

    private static View findRow(View view, String mailNo) {
        // Hidden subtrees are skipped, so a row in a list that is not shown never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == R.id.ctl_root) {
            TextView no = view.findViewById(R.id.tv_mail_no);
            // Only the row's own number view is compared, against the label prefix plus the full
            // mail number.
            return no != null && no.getText().toString().equals("运单号：" + mailNo) ? view : null;
        }
        if (view instanceof RecyclerView) {
            // lay the list out at full length, so every row has its view
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getTop() + 20000);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Searches depth first and returns the first matching row.
                View r = findRow(group.getChildAt(i), mailNo);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
