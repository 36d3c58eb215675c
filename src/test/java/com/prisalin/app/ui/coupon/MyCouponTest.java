/*
 * Covers coupons from the home tab's offer through the list of my coupons to one used on an
 * order's bill. Coupons and orders are seeded straight into the shared server's state, and each
 * test uses its own mobile. Screens are started through ActivityStartManger and picked up from the
 * started intents. Server answers are awaited with AppRun.idleUntil before anything is asserted.
 */
package com.prisalin.app.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.my.activity.UnusableCouponActivity;
import com.prisalin.app.ui.MainActivity;
import com.prisalin.app.ui.common.PayInfoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ServerMain;

/** Claim the popular coupons, their count, my coupons (usable, used, expired), one chosen for an order. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        SPManager.getInstance().clearUser();
        // Every test starts from the same published version on the server.
        ServerMain.state().publishVersion(7680, "7.6.8", "首个版本");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void popularCouponsClaimedOnHomeAreCountedAndListed() {
        AppRun.signIn("13900050031");
        // setup runs the activity through resume, so the home tab asks the server for its coupon
        // offer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog offer = couponOffer();
        assertEquals("您有1张5.0元优惠券待领取", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        offer.findViewById(R.id.v_open_btn).performClick();
        // Both must hold: the success toast has shown and the offer dialog has closed.
        AppRun.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()) && !offer.isShowing(), 20000);

        // A second MainActivity loads the count afresh; after the claim the user holds two
        // coupons.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView count = again.findViewById(R.id.couponNumTv);
        AppRun.idleUntil(() -> "2张".equals(count.getText().toString()), 20000);

        MyCouponActivity mine = openMyCoupons(again);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> AppRun.visibleTexts(rows).contains("寄件9折券"), 20000);
        assertTrue(AppRun.visibleTexts(rows).contains("无门槛"));
        // every row, bound as the list does when scrolled to it
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        // Holders are created and bound for every adapter position, so rows that never fit on
        // screen are checked too.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.addAll(AppRun.visibleTexts(row.itemView));
        }
        // All gathered texts serve as the failure message, so a miss shows what the rows actually
        // held.
        assertTrue(texts.toString(), texts.contains("新人5元券") && texts.contains("满10.0可用") && texts.contains("寄件9折券"));
    }

    @Test
    public void aCouponChosenForAnOrderIsListedAsUsed() {
        String mobile = "13900050032";
        AppRun.signIn(mobile);
        ServerMain.state().claimCoupons(mobile, "A1001");
        // placeOrder returns the id of an unpaid order, which the bill screen needs.
        String orderId = ServerMain.state().placeOrder(mobile, "西湖区", "浦东新区", 1);

        ActivityStartManger.goToPayInfoActivity(RuntimeEnvironment.getApplication(), orderId);
        // goToPayInfoActivity starts from the application context, so the intent is taken from the
        // application's shadow.
        PayInfoActivity bill = AppRun.open(PayInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView coupons = bill.findViewById(R.id.couponSelectTv);
        AppRun.idleUntil(() -> "2张可用".equals(coupons.getText().toString()), 20000);
        coupons.performClick();
        ExpandableListView list = bill.findViewById(R.id.couponListView);
        // Converts group 0, child 0 into a flat index; with group 0 expanded its header is flat 0
        // and its first child flat 1.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        // The child view index is the flat index minus the first visible position, e.g. 1 - 0 = 1
        // when the list is at the top.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, 0);
        // The discount line changes only once the choice is applied, so the test waits for the
        // amount's prefix.
        AppRun.idleUntil(() -> ((TextView) bill.findViewById(R.id.couponTv)).getText().toString().startsWith("-¥1"), 20000);

        ActivityStartManger.gotoUnusableCouponActivity(bill);
        UnusableCouponActivity unusable = AppRun.open(UnusableCouponActivity.class, AppRun.nextStarted(bill, 5000));
        View rows = unusable.findViewById(R.id.rv);
        // The coupon applied to the order is listed as used, while the unused one is absent.
        AppRun.idleUntil(() -> AppRun.visibleTexts(rows).contains("寄件9折券"), 20000);
        assertTrue(!AppRun.visibleTexts(rows).contains("新人5元券"));

        unusable.findViewById(R.id.rl_expired).performClick();
        // The expired tab has nothing for this user, so the empty view shows and the list is
        // hidden.
        AppRun.idleUntil(() -> unusable.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void aSecondClaimOfTheSameActivityIsRefused() {
        String mobile = "13900050033";
        AppRun.signIn(mobile);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog offer = couponOffer();
        // claimed meanwhile (e.g. on another phone)
        ServerMain.state().claimCoupons(mobile, "A1001");
        // The claim is already on record, so the tap is refused with a toast and the dialog stays
        // open.
        offer.findViewById(R.id.v_open_btn).performClick();
        AppRun.idleUntil(() -> "您已领取过该活动的优惠券".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertTrue(offer.isShowing());
    }

    /** the coupon pop-up the home tab shows for the activity the server offers */
    private static Dialog couponOffer() {
        // A one-slot array carries the result out of the lambda, which can only capture
        // effectively final locals.
        Dialog[] shown = new Dialog[1];
        AppRun.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // v_open_btn singles out the coupon offer among any other dialogs; if several
                // match, the last one wins.
                if (d.isShowing() && d.findViewById(R.id.v_open_btn) != null) {
                    shown[0] = d;
                }
            }
            return shown[0] != null;
        }, 20000);
        return shown[0];
    }

    private static MyCouponActivity openMyCoupons(MainActivity main) {
        // The coupon list is started from main, so its intent is read from main within 5000 ms.
        ActivityStartManger.goToCouponActivity(main);
        return AppRun.open(MyCouponActivity.class, AppRun.nextStarted(main, 5000));
    }
}
