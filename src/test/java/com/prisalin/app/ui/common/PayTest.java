/*
 * Robolectric tests for paying an order's freight, run against a shared in-process server. Orders,
 * coupons and paid states are set up on the server first. The tests then go from the home tab's
 * unpaid prompt to the bill, swap a coupon, and open the pay screen, reading each next screen's
 * intent from a shadow and opening it with AppRun. WeChat's answer is steered through
 * WXAPIFactory's test paid flag, which is reset before and after every test so no paid answer
 * leaks into the next one.
 */
package com.prisalin.app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.model.PayResult;
import com.prisalin.app.ui.MainActivity;
import com.prisalin.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

import server.ServerMain;

/** The unpaid bill, a coupon swapped on it, and paying the freight by WeChat or Alipay. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        SPManager.getInstance().clearUser();
        // Every test starts with WeChat answering unpaid unless it sets the flag itself.
        WXAPIFactory.setTestPaid(false);
    }

    @After
    public void unpaidAgain() {
        WXAPIFactory.setTestPaid(false);
    }

    @Test
    public void unpaidBillWithASwappedCouponIsPaidByWeChat() {
        String mobile = "13900050011";
        AppRun.signIn(mobile);
        // The server prices this order at ¥17.00 before any coupon, as the bill shows below.
        String orderId = ServerMain.state().placeOrder(mobile, "西湖区", "浦东新区", 2);
        // The claimed coupons make the bill report two usable ones.
        ServerMain.state().claimCoupons(mobile, "A1001");

        // the home tab offers the one unpaid order, and its button opens the bill
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView payNow = main.findViewById(R.id.payNowTv);
        // The unpaid prompt appears only after the home tab has loaded the order list, so the text
        // check waits for the container.
        AppRun.idleUntil(() -> main.findViewById(R.id.orderPayContainer).getVisibility() == View.VISIBLE, 20000);
        assertEquals("您有1笔订单待支付，请尽快支付", payNow.getText().toString());
        main.findViewById(R.id.payNowBtn).performClick();
        PayInfoActivity bill = AppRun.open(PayInfoActivity.class, AppRun.nextStarted(main, 5000));
        TextView amount = bill.findViewById(R.id.amountTv);
        TextView coupons = bill.findViewById(R.id.couponSelectTv);
        // Amount and coupon count load separately, so the wait covers both.
        AppRun.idleUntil(() -> "¥17.00".equals(amount.getText().toString()) && "2张可用".equals(coupons.getText().toString()), 20000);
        assertEquals(orderId, ((TextView) bill.findViewById(R.id.orderCodeTv)).getText().toString());

        coupons.performClick();
        clickCoupon(bill, "新人5元券");
        // A 5-yuan coupon on 17 yuan leaves 12, and the server records 5.0 as the order's card
        // amount.
        AppRun.idleUntil(() -> "¥12.00".equals(amount.getText().toString()), 20000);
        assertEquals("-¥5", ((TextView) bill.findViewById(R.id.couponTv)).getText().toString());
        assertEquals(5.0, (Double) ServerMain.state().orderRecord(orderId).get("cardAmount"), 0.001);

        bill.findViewById(R.id.payBtn).performClick();
        Intent toPay = AppRun.nextStarted(bill, 5000);
        // The amount travels to the pay screen as a formatted string.
        assertEquals("12.00", toPay.getStringExtra("amount"));
        PayActivity pay = AppRun.open(PayActivity.class, toPay);
        pay.findViewById(R.id.payBtn).performClick();
        // A billNo on the order shows the pay request reached the server before the WeChat step.
        AppRun.idleUntil(() -> ServerMain.state().orderRecord(orderId).get("billNo") != null, 20000);
        // the served WeChat SDK finds no WeChat app here, so the request itself comes back unpaid
        AppRun.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null, 20000);
        // The peeked intent is consumed here, so the next nextStarted call sees only the result
        // screen.
        PayResult sent = shadowOf(pay).getNextStartedActivity().getParcelableExtra("payResult");
        assertFalse(sent.getResult());

        // WeChat answers through the app's callback screen; the test's own call makes it say paid
        WXAPIFactory.setTestPaid(true);
        AppRun.open(WXPayEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        // The result screen's intent is read from the pay screen, after the callback screen has
        // reported the paid answer.
        PayResultActivity result = AppRun.open(PayResultActivity.class, AppRun.nextStarted(pay, 5000));
        assertEquals("支付成功", AppRun.text(result, R.id.resultTv));
        assertEquals("已支付", AppRun.text(result, R.id.statusTv));
        assertEquals("¥12.00", AppRun.text(result, R.id.amountTv));
        // After a paid answer the pay screen finishes; the unpaid test shows it staying open.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void withoutAPaymentAnswerTheResultShowsUnpaid() {
        String mobile = "13900050012";
        AppRun.signIn(mobile);
        String orderId = ServerMain.state().placeOrder(mobile, "西湖区", "西湖区", 1);
        // Opens the pay screen directly for this order, with the amount passed as "8".
        PayActivity pay = openPay(orderId, "8");

        // Alipay has no client here
        pay.findViewById(R.id.alipayBtn).performClick();
        pay.findViewById(R.id.payBtn).performClick();
        PayResultActivity result = AppRun.open(PayResultActivity.class, AppRun.nextStarted(pay, 20000));
        assertEquals("未支付", AppRun.text(result, R.id.statusTv));
        assertEquals("未安装支付宝", AppRun.text(result, R.id.messageTv));
        // The chosen method is recorded on the order even though payment never started.
        assertEquals("ydappalipay", ServerMain.state().orderRecord(orderId).get("payType"));

        // WeChat's callback without the test's paid answer: cancelled, still unpaid
        AppRun.open(WXPayEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        result = AppRun.open(PayResultActivity.class, AppRun.nextStarted(pay, 5000));
        assertEquals("支付失败", AppRun.text(result, R.id.resultTv));
        assertEquals("未支付", AppRun.text(result, R.id.statusTv));
        // An unpaid answer leaves the pay screen open for another try.
        assertFalse(pay.isFinishing());
        // The order's pay status stays "0", the unpaid value.
        assertEquals("0", ServerMain.state().orderRecord(orderId).get("payStatus"));
    }

    @Test
    public void aPaidOrderTakesNoCouponAndNoSecondPayment() {
        String mobile = "13900050013";
        AppRun.signIn(mobile);
        String orderId = ServerMain.state().placeOrder(mobile, "西湖区", "浦东新区", 2);
        ServerMain.state().claimCoupons(mobile, "A1001");
        // The order is already paid before the bill opens, so both the coupon swap and the payment
        // must be refused.
        ServerMain.state().markPaid(orderId);

        PayInfoActivity bill = openBill(orderId);
        TextView coupons = bill.findViewById(R.id.couponSelectTv);
        AppRun.idleUntil(() -> "2张可用".equals(coupons.getText().toString()), 20000);
        coupons.performClick();
        clickCoupon(bill, "新人5元券");
        AppRun.idleUntil(() -> "订单已支付，不能更换优惠券".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // The refused swap leaves the card amount at zero.
        assertEquals(0.0, (Double) ServerMain.state().orderRecord(orderId).get("cardAmount"), 0.001);

        PayActivity pay = openPay(orderId, "17");
        pay.findViewById(R.id.payBtn).performClick();
        AppRun.idleUntil(() -> "该订单无需支付".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // No screen is started for an order that needs no payment.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    private static PayInfoActivity openBill(String orderId) {
        // Started from the application context, so the bill's intent is read from the
        // application's shadow.
        ActivityStartManger.goToPayInfoActivity(RuntimeEnvironment.getApplication(), orderId);
        return AppRun.open(PayInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static PayActivity openPay(String orderId, String amount) {
        // A plain activity serves as the host, so the intent the pay screen is started with is
        // captured by that host's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStartManger.goToPayActivity(host, orderId, amount);
        return AppRun.open(PayActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /** clicks a coupon of the usable group in the bill's coupon panel */
    private static void clickCoupon(PayInfoActivity bill, String name) {
        ExpandableListView list = bill.findViewById(R.id.couponListView);
        // The panel must already be open from the tap on the coupon count.
        assertEquals(View.VISIBLE, list.getVisibility());
        // Group 0 is the usable group; only its children are searched, by the "name" key of each
        // child map.
        for (int i = 0; i < list.getExpandableListAdapter().getChildrenCount(0); i++) {
            @SuppressWarnings("unchecked")
            Map<String, String> child = (Map<String, String>) list.getExpandableListAdapter().getChild(0, i);
            if (name.equals(child.get("name"))) {
                // The packed child position becomes a flat list position, and the view index is
                // taken relative to the first visible row.
                int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, i));
                list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, i);
                return;
            }
        }
        // Fails the test when no usable coupon has that name.
        throw new AssertionError("no coupon " + name);
    }
}
