/*
 * Drives the action menu of OrderMapDetailSignedActivity and the screens it starts, against
 * ServerMain. courierScan moves an order through its states. Each check reads the server's order
 * record (status, reminders, receiver, reason, events) to see what an action sent. Started screens
 * are caught by started(), which pops intents off the application's started-activity queue, so
 * each test begins with that queue emptied and the stored user cleared. Dialogs are confirmed
 * through AppRun helpers and ShadowDialog, and menu entries are clicked by title once shown. A
 * test may sign in as RECEIVER partway through to act on the same order.
 */
package com.prisalin.app.function.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.function.home.activity.SplashActivity;
import com.prisalin.app.function.send.activity.ModifyOrderActivity;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.ui.common.ShareDialogActivity;
import com.prisalin.app.ui.send.SendExpressActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import server.ServerMain;

/** The actions of the order detail page (urge, modify, change receiver, cancel, sign, share, call, re-order). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActionsTest {

    private static final String SENDER = "13900040011";
    private static final String RECEIVER = "13900040012";

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void reset() {
        // Runs the SDK setup the app does once the privacy policy is accepted.
        BaseApplication.getApplication().initSdk();  // a returning user, who agreed to the privacy policy
        SPManager.getInstance().clearUser();
        SPManager.setLastQueryPhone("");
        // Each call pops one queued intent, so this empties the queue and started() cannot match
        // an intent left from an earlier test.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what earlier tests started
        }
    }

    @Test
    public void waitingForPickUpTheSenderUrgesCallsSharesAndModifies() {
        AppRun.signIn(SENDER);
        String orderId = order();
        Map<String, Object> record = ServerMain.state().orderRecord(orderId);
        // ordered 20 minutes ago: pick-up may be urged
        record.put("createTm", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - 20 * 60000)));
        OrderMapDetailSignedActivity detail = openDetail(orderId);

        clickMenu(detail, "催取件");
        // The server counts the reminder, so one urge gives 1.
        AppRun.idleUntil(() -> Integer.valueOf(1).equals(record.get("pickUpReminders")), 20000);

        detail.findViewById(R.id.tv_contact).performClick();
        // The contact button starts a dial intent for the courier's number.
        Intent dial = started(Intent.ACTION_DIAL);
        assertEquals("tel:13900000101", dial.getDataString());

        clickMenu(detail, "分享");
        Intent share = started(ShareDialogActivity.class.getName());
        assertEquals(orderId, share.getStringExtra("extra_order_id"));

        clickMenu(detail, "修改订单");
        ModifyOrderActivity modify = AppRun.open(ModifyOrderActivity.class, started(ModifyOrderActivity.class.getName()));
        // Waits until the modify form has loaded and its confirm button is enabled.
        AppRun.idleUntil(() -> !modify.isFinishing() && modify.findViewById(R.id.btn_confirm).isEnabled(), 5000);
        modify.findViewById(R.id.btn_confirm).performClick();
        // the server's notice for the two areas is shown first; the order is sent once it is read
        Dialog[] tip = new Dialog[1];
        // The assignment inside the poll keeps the latest dialog; it must be showing and be the
        // notice with the acknowledge button.
        AppRun.idleUntil(() -> (tip[0] = ShadowDialog.getLatestDialog()) != null && tip[0].isShowing()
                && tip[0].findViewById(R.id.btn_know) != null, 20000);
        tip[0].findViewById(R.id.btn_know).performClick();
        AppRun.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // The server logs the modification as an event on the order.
        assertTrue(record.get("events").toString().contains("订单信息已修改"));
        // After a successful modify the detail page is started again for the same order.
        assertEquals(orderId, started(OrderMapDetailSignedActivity.class.getName()).getStringExtra("extra_order_id"));
    }

    @Test
    public void cancelNeedsAReasonAndTheCancelledOrderShowsIt() {
        AppRun.signIn(SENDER);
        String orderId = order();
        Map<String, Object> record = ServerMain.state().orderRecord(orderId);
        OrderMapDetailSignedActivity detail = openDetail(orderId);
        // The order was just placed, so urging is refused with the 15-minute notice.
        clickMenu(detail, "催取件");  // just ordered: too early to urge
        assertEquals("下单15分钟后才可以催单哦", ShadowToast.getTextOfLatestToast());

        clickMenu(detail, "取消订单");
        // Confirming the prompt starts OrderCancelActivity.
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        OrderCancelActivity cancel = AppRun.open(OrderCancelActivity.class, started(OrderCancelActivity.class.getName()));
        ListView reasons = cancel.findViewById(R.id.lv_reason);
        // More than one row means the reasons have arrived from the server.
        AppRun.idleUntil(() -> reasons.getAdapter().getCount() > 1, 20000);
        cancel.findViewById(R.id.tv_cancel_order).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // Submitting with no reason picked shows a toast and leaves the order untouched.
        assertEquals("submited", record.get("orderStatus"));

        // Picks the row at position 1, and that row's text must be what the server saves as the
        // reason.
        reasons.performItemClick(null, 1, 1);
        cancel.findViewById(R.id.tv_cancel_order).performClick();
        AppRun.idleUntil(() -> "cancel".equals(record.get("orderStatus")), 20000);
        assertEquals(reasons.getAdapter().getItem(1), record.get("reason"));
        // A successful cancel closes both the cancel screen and the detail page behind it.
        AppRun.idleUntil(() -> cancel.isFinishing() && detail.isFinishing(), 5000);

        OrderMapDetailSignedActivity cancelled = openDetail(orderId);
        TextView reason = cancelled.findViewById(R.id.book_time);
        // Reopened, the cancelled order shows its reason in the time line and its status as
        // cancelled.
        AppRun.idleUntil(() -> ("取消原因: " + record.get("reason")).equals(reason.getText().toString()), 20000);
        assertEquals("订单已取消", ((TextView) cancelled.findViewById(R.id.tv_sign_status)).getText().toString());
    }

    @Test
    public void inTransitTheSenderUrgesAndChangesTheReceiverWhoThenConfirmsTheSign() {
        AppRun.signIn(SENDER);
        String orderId = order();
        Map<String, Object> record = ServerMain.state().orderRecord(orderId);
        // Pick-up then transit scans put the order in transit, where urging applies to delivery.
        ServerMain.state().courierScan(orderId, "got");
        ServerMain.state().courierScan(orderId, "transit");
        OrderMapDetailSignedActivity detail = openDetail(orderId);
        clickMenu(detail, "催派件");
        AppRun.idleUntil(() -> Integer.valueOf(1).equals(record.get("deliverReminders")), 20000);

        // change the receiver, with the order as the detail page has it
        OrderViewModel model = new ViewModelProvider(detail).get(OrderViewModel.class);
        Intent change = new Intent(detail, UpdateReceiveActivity.class)
                .putExtra("extra_order_id", model.getOrderDetailLiveData().getValue().getBody().getData());
        UpdateReceiveActivity update = AppRun.open(UpdateReceiveActivity.class, change);
        EditText name = update.findViewById(R.id.et_name);
        name.setText("");
        // An empty name is rejected on the page before any request is made.
        update.findViewById(R.id.btn_confirm).performClick();
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("李收件");
        ((EditText) update.findViewById(R.id.et_phone)).setText(RECEIVER);
        update.findViewById(R.id.btn_confirm).performClick();
        // The server record takes the new phone and name.
        AppRun.idleUntil(() -> RECEIVER.equals(record.get("receiverMobile")), 20000);
        assertEquals("李收件", record.get("receiverName"));

        // the new receiver confirms the sign while the parcel is out for delivery
        ServerMain.state().courierScan(orderId, "deliver");
        // Signing in as the new receiver lets that account act on the sender's order.
        AppRun.signIn(RECEIVER);
        OrderMapDetailSignedActivity mine = openDetail(orderId);
        clickMenu(mine, "确认签收");
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        // The order must reach "signed" on the server before the success toast is checked.
        AppRun.idleUntil(() -> "signed".equals(record.get("orderStatus")), 20000);
        AppRun.idleUntil(() -> "确认签收成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void anOrderCancelledByTheServerIsOrderedAgainWithItsAddresses() {
        // Runs the start screen so the area table is present for the send form's addresses.
        Robolectric.buildActivity(SplashActivity.class).setup();  // the start screen imports the area table
        AppRun.signIn(SENDER);
        String orderId = order();
        // only a cancelled order offers it; the page shows the order as loaded when it opened
        OrderMapDetailSignedActivity waiting = openDetail(orderId);
        TextView status = waiting.findViewById(R.id.tv_sign_status);
        AppRun.idleUntil(() -> "待取件".equals(status.getText().toString()), 20000);
        // While waiting for pick-up the reorder button is not shown.
        assertFalse(waiting.findViewById(R.id.tv_reorder).isShown());
        // Cancelled on the server after the page has loaded, so orderAgain opens a fresh detail
        // page to see it.
        ServerMain.state().courierScan(orderId, "cancel");
        SendExpressActivity form = orderAgain(orderId);
        // The send form is filled with the old order's sender and receiver.
        assertEquals("寄件人 " + SENDER, ((TextView) form.findViewById(R.id.sendNameTv)).getText().toString());
        assertEquals("收件人 13800138000", ((TextView) form.findViewById(R.id.receiveNameTv)).getText().toString());
    }

    @Test
    public void anOrderWhoseReceiverDistrictTheAreaTableLacksIsOrderedAgain() {
        Robolectric.buildActivity(SplashActivity.class).setup();  // the start screen imports the area table
        AppRun.signIn(SENDER);
        String orderId = ServerMain.state().placeOrder(SENDER, "朝阳区", "西湖区", 1);
        // a district newer than the app's area table (杭州市临平区, since 2021)
        ServerMain.state().orderRecord(orderId).put("receiverArea", "临平区");
        ServerMain.state().courierScan(orderId, "cancel");
        SendExpressActivity form = orderAgain(orderId);
        assertEquals("收件人 13800138000", ((TextView) form.findViewById(R.id.receiveNameTv)).getText().toString());
    }

    @Test
    public void theQueryingDialogClosesOnceTheTrackIsShown() {
        AppRun.signIn(SENDER);
        String orderId = order();
        OrderMapDetailSignedActivity detail = openDetail(orderId);
        OrderViewModel model = new ViewModelProvider(detail).get(OrderViewModel.class);
        // the waybill's track has arrived and been shown
        AppRun.idleUntil(() -> model.getParcelDetailLiveData().getValue() != null, 20000);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // No dialog may still be showing the querying text once the track is shown.
            assertFalse("正在查询... still shown", dialog.isShowing()
                    && AppRun.visibleTexts(dialog.getWindow().getDecorView()).contains("正在查询..."));
        }
    }

    private static String order() {
        // Every order from this helper is SENDER's, from the same pair of districts.
        return ServerMain.state().placeOrder(SENDER, "朝阳区", "浦东新区", 1);
    }

    /** the detail page as the parcel list opens it */
    private static OrderMapDetailSignedActivity openDetail(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderMapDetailSignedActivity.class)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_mail_no", (String) ServerMain.state().orderRecord(orderId).get("mailNo"));
        // Built through the full lifecycle and made visible, as the parcel list would open it.
        return Robolectric.buildActivity(OrderMapDetailSignedActivity.class, intent).setup().visible().get();
    }

    /** taps the reorder button on the order's detail page, once it offers it, and opens the send form it starts */
    private static SendExpressActivity orderAgain(String orderId) {
        View again = openDetail(orderId).findViewById(R.id.tv_reorder);
        // Waits until the button is both shown and clickable, which happens only after the
        // cancelled order has loaded.
        AppRun.idleUntil(() -> again.isShown() && again.hasOnClickListeners(), 20000);
        again.performClick();
        return AppRun.open(SendExpressActivity.class, started(SendExpressActivity.class.getName()));
    }

    /** taps the entry of the page's action menu with the title, once the menu shows it */
    private static void clickMenu(OrderMapDetailSignedActivity detail, String title) {
        // clickRowShowing waits for a row of rv_menu showing the title and clicks it.
        AppRun.clickRowShowing(detail.findViewById(R.id.rv_menu), title);
    }

    /** the next activity the app started with this class name or action, skipping others */
    private static Intent started(String classOrAction) {
        // A one-element array lets the polling lambda report the match out.
        Intent[] found = new Intent[1];
        AppRun.idleUntil(() -> {
            // Every poll pops one intent, so intents that do not match are dropped for good.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // && binds tighter than ||, so an intent matches by action, or by component class when
            // it has a component; implicit intents such as a dial have none.
            if (next != null && (classOrAction.equals(next.getAction())
                    || next.getComponent() != null && classOrAction.equals(next.getComponent().getClassName()))) {
                found[0] = next;
            }
            return found[0] != null;
        }, 20000);
        return found[0];
    }
}
