/*
 * Robolectric tests drive the waybill query screen against a server that is started once for the
 * whole class. Before each test, the signed-in user, the last query phone, the stored order id,
 * the query history and the clipboard are all reset. A parcel is then created through the server's
 * state and picked up by a courier scan. The number is entered by typing, from a clipboard prompt
 * or from the history list, and each test follows the started intent to
 * OrderMapDetailSignedActivity. Answers arrive asynchronously, so every check polls with
 * AppRun.idleUntil under a timeout rather than asserting at once.
 */
package com.prisalin.app.function.query.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.dialog.VerifyPhoneDialog;
import com.prisalin.app.function.order.activity.OrderMapDetailSignedActivity;
import com.prisalin.app.function.query.db.service.QueryHistoryService;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordRes;
import com.prisalin.app.function.send.data.viewmodel.TrackCoodViewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerMain;

/** Track a parcel by its waybill number (typed, from the clipboard, the last-four-digits check). */
@RunWith(RobolectricTestRunner.class)
public class QueryExpressActivityTest {

    /**
     * Owner of every parcel made by pickedUpParcel; substring(7) of this 11-digit number gives the
     * last four digits "0001" used by the phone check.
     */
    private static final String SENDER = "13900040001";
    /**
     * A second account, whose last four digits "0002" match neither phone on the parcel.
     */
    private static final String STRANGER = "13900040002";

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void reset() {
        BaseApplication.getApplication().initSdk();  // a returning user, who agreed to the privacy policy
        SPManager.getInstance().clearUser();
        // Blank, so digits kept by an earlier test's phone check cannot carry over into this test.
        SPManager.setLastQueryPhone("");
        SPManager.getUserSP().putString("order_id", "");
        new QueryHistoryService().deleteAll();
        // A blank clip, so opening the query screen offers no copied number unless a test puts one
        // there.
        clipboard().setPrimaryClip(ClipData.newPlainText("", ""));
    }

    @Test
    public void typedWaybillShowsTheTrackOnTheMapPageAndGoesIntoTheHistory() {
        // Signing in as the owner means the query needs no phone check, unlike the stranger's
        // test.
        AppRun.signIn(SENDER);
        String mailNo = pickedUpParcel();
        QueryExpressActivity query = Robolectric.buildActivity(QueryExpressActivity.class).setup().get();
        ((EditText) query.findViewById(R.id.activity_query_express_et_query)).setText(mailNo);
        TextView button = query.findViewById(R.id.activity_query_express_cancel);
        // Despite its id, this view carries the query label once text is typed, and a tap on it
        // starts the query.
        assertEquals("查询", button.getText().toString());
        button.performClick();

        // openMapPage waits for the map intent, checks its extras and builds the page from it.
        OrderMapDetailSignedActivity map = openMapPage(query, mailNo);
        // The logistics list fills asynchronously; the wait ends when the entry produced by the
        // courier scan in pickedUpParcel is visible.
        AppRun.idleUntil(() -> AppRun.visibleTexts(map.findViewById(R.id.lv_show_logistics_view)).toString().contains("已揽收"), 20000);
        assertEquals("已取件", ((TextView) map.findViewById(R.id.tv_sign_status)).getText().toString());
        // The start and end cities follow the districts given to placeOrder: the first district
        // maps to the first city, the second to the second.
        assertEquals("北京市", ((TextView) map.findViewById(R.id.tv_start_city)).getText().toString());
        assertEquals("上海市", ((TextView) map.findViewById(R.id.tv_end_city)).getText().toString());
        // the route for the map: from the sender's district to where the parcel is now
        TrackCoodViewModel track = new ViewModelProvider(map).get(TrackCoodViewModel.class);
        AppRun.idleUntil(() -> track.getGetLogisticsTrackCoordLiveData().getValue() != null, 20000);
        GetLogisticsTrackCoordRes.BodyBean.DataBean route = track.getGetLogisticsTrackCoordLiveData().getValue().getBody().getData();
        // The route's action matches the "got" passed to courierScan.
        assertEquals("got", route.getAction());
        // The tolerance of 0.001 accepts any latitude from 39.920 to 39.922.
        assertEquals(39.921, route.getTrackCoords().get(0).getLatitude(), 0.001);

        // the number is kept in the history, which the query screen lists and queries again on a tap
        AppRun.idleUntil(() -> !new QueryHistoryService().getAllQueryHistory().isEmpty(), 20000);
        // A fresh screen reads the stored history, and the number appears as a text row in it.
        QueryExpressActivity again = Robolectric.buildActivity(QueryExpressActivity.class).setup().get();
        TextView item = findText(again, mailNo);
        item.performClick();
        // Tapping the history row queries again, so the same mail number and operation extras must
        // reach the map page.
        openMapPage(again, mailNo);
    }

    @Test
    public void anotherOnesWaybillAsksForTheLastFourDigitsOfAPhone() {
        // The parcel is placed under SENDER before the stranger signs in, so the queried order is
        // not the signed-in user's.
        String mailNo = pickedUpParcel();
        AppRun.signIn(STRANGER);
        QueryExpressActivity query = Robolectric.buildActivity(QueryExpressActivity.class).setup().get();
        ((EditText) query.findViewById(R.id.activity_query_express_et_query)).setText(mailNo);
        query.findViewById(R.id.activity_query_express_cancel).performClick();

        // typeDigits asserts the dialog closes after input; the next call then waits for it to be
        // shown again, which proves the first answer was rejected.
        typeDigits("1234");  // neither the sender's nor the receiver's phone: asked again
        typeDigits(SENDER.substring(7));
        // The map intent starts only after the right digits are entered; this waits up to 20 s.
        Intent next = AppRun.nextStarted(query, 20000);
        assertEquals(SENDER.substring(7), SPManager.getLastQueryPhone());  // kept for the next query
        OrderMapDetailSignedActivity map = AppRun.open(OrderMapDetailSignedActivity.class, next);
        // not the stranger's order: the page shows the route cities and the track only
        AppRun.idleUntil(() -> AppRun.visibleTexts(map.findViewById(R.id.lv_show_logistics_view)).toString().contains("已揽收"), 20000);
        // The end city arrives later than the page's creation, so it is polled rather than
        // asserted.
        AppRun.idleUntil(() -> "上海市".equals(((TextView) map.findViewById(R.id.tv_end_city)).getText().toString()), 20000);
    }

    @Test
    public void copiedWaybillIsOfferedOnTheNextScreenAndAnUnknownOneIsRefused() {
        AppRun.signIn(SENDER);
        String mailNo = pickedUpParcel();
        // The clip is set before the screen is built, so the screen finds the number when it
        // starts.
        clipboard().setPrimaryClip(ClipData.newPlainText("", mailNo));
        QueryExpressActivity query = Robolectric.buildActivity(QueryExpressActivity.class).setup().get();
        // Draining the main looper lets the clipboard prompt dialog be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt groups the number as 5, 4 and the rest; for a 13-digit number like
        // "3100000000000" that gives "31000 0000 0000".
        assertEquals(mailNo.substring(0, 5) + " " + mailNo.substring(5, 9) + " " + mailNo.substring(9),
                ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        openMapPage(query, mailNo);

        // a number of the right form the server does not know
        EditText input = query.findViewById(R.id.activity_query_express_et_query);
        // Thirteen digits pass the local form check, so a request goes out and the refusal comes
        // back as a toast.
        input.setText("3100000000000");
        query.findViewById(R.id.activity_query_express_cancel).performClick();
        AppRun.idleUntil(() -> "未查询到该运单的物流信息".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // too short: refused before any request
        input.setText("31000");
        // Five digits fail the local check, so the toast is already there with no wait.
        query.findViewById(R.id.activity_query_express_cancel).performClick();
        assertEquals("运单号不符合规范，请核对后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queryOfACopiedWaybillLeavesNoLoadingDialogOnScreen() {
        AppRun.signIn(SENDER);
        String mailNo = pickedUpParcel();
        clipboard().setPrimaryClip(ClipData.newPlainText("", mailNo));
        QueryExpressActivity query = Robolectric.buildActivity(QueryExpressActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        // Waits until the map page's intent has started, i.e. the query's answer has been handled.
        AppRun.nextStartedOf(query, OrderMapDetailSignedActivity.class);
        // the answer is in and the map page is on its way: every dialog the query opened is closed
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a dialog of the query is still on screen", dialog.isShowing());
        }
    }

    /** a parcel of the sender's, picked up by the courier; its waybill number */
    private static String pickedUpParcel() {
        // The two districts become the route's start and end cities asserted in the first test.
        String orderId = ServerMain.state().placeOrder(SENDER, "朝阳区", "浦东新区", 1);
        // The "got" scan marks the parcel picked up, which gives it the logistics entry and route
        // the tests wait for.
        ServerMain.state().courierScan(orderId, "got");
        return (String) ServerMain.state().orderRecord(orderId).get("mailNo");
    }

    private static OrderMapDetailSignedActivity openMapPage(Activity from, String mailNo) {
        // A one-element array, because the lambda can only capture effectively final locals but
        // has to hand the intent out.
        Intent[] found = new Intent[1];
        AppRun.idleUntil(() -> {
            // getNextStartedActivity removes each intent it returns, so intents for other screens
            // are dropped while polling until the map page's appears.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && OrderMapDetailSignedActivity.class.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        }, 20000);
        Intent next = found[0];
        assertEquals(mailNo, next.getStringExtra("extra_mail_no"));
        assertEquals("query", next.getStringExtra("extra_parcel_operation"));
        return AppRun.open(OrderMapDetailSignedActivity.class, next);
    }

    /** waits for the phone check and types the digits into it */
    private static void typeDigits(String digits) {
        Dialog[] shown = new Dialog[1];
        // The assignment inside the condition keeps the latest dialog, so the caller types into
        // the very dialog that satisfied the wait.
        AppRun.idleUntil(() -> (shown[0] = ShadowDialog.getLatestDialog()) instanceof VerifyPhoneDialog && shown[0].isShowing(), 20000);
        ((EditText) shown[0].findViewById(R.id.codeInput)).setText(digits);
        // Setting the text alone closes the dialog; no confirm tap is made.
        assertTrue(!shown[0].isShowing());
    }

    private static TextView findText(Activity activity, String text) {
        TextView[] found = new TextView[1];
        // Polls for up to 5 s, since the history list may be filled after setup returns.
        AppRun.idleUntil(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null, 5000);
        return found[0];
    }

    /**
     * A depth-first walk that returns the first TextView whose whole text equals the given text,
     * in child order.
     */
    private static TextView find(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = find(group.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static ClipboardManager clipboard() {
        // The clipboard of the Robolectric application, which the query screen reads on start.
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
