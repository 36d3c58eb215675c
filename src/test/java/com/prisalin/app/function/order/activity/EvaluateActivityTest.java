/*
 * Exercises EvaluateActivity against ServerMain. Each test places an order on the server and
 * builds the intent the order detail would send. It rates the order on the page, then reads the
 * order's "evaluate" record from server state to see what was submitted. Stars are the children of
 * crb_evaluation, counted from 0. Tags are rows of rv_evaluation, found through clickLabel by
 * their visible text. Each test clears the stored user and signs in MOBILE, so orders placed for
 * MOBILE belong to the signed-in account and an order for another number does not.
 */
package com.prisalin.app.function.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.send.net.OrderDetailRes;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ServerMain;

/** Rate the courier's service for an order, with stars, tags and a remark. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    private static final String MOBILE = "13900050001";

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedIn() {
        SPManager.getInstance().clearUser();
        AppRun.signIn(MOBILE);
    }

    @Test
    public void starsTagsAndRemarkAreSavedThenShownReadOnly() {
        // An order placed for the signed-in account, so the server accepts a rating for it.
        String orderId = ServerMain.state().placeOrder(MOBILE, "西湖区", "浦东新区", 2);
        EvaluateActivity page = AppRun.open(EvaluateActivity.class, evaluateIntent(orderId));
        TextView score = page.findViewById(R.id.tv_ywy_score);
        // A score such as "4" or "4.8" shows the courier's data has arrived from the server.
        AppRun.idleUntil(() -> score.getText().toString().matches("\\d(\\.\\d)?"), 20000);
        // The name comes from the intent built by evaluateIntent, not from the server.
        assertEquals("吴师傅", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());

        ViewGroup stars = page.findViewById(R.id.crb_evaluation);
        // Index 4 is the fifth star, which the server stores as score "5".
        stars.getChildAt(4).performClick();
        clickLabel(page, "服务周到");
        clickLabel(page, "货物打包好");
        ((EditText) page.findViewById(R.id.et_ex_evaluation)).setText("很准时");
        page.findViewById(R.id.tv_submit).performClick();
        // The page finishes only once the rating has been accepted.
        AppRun.idleUntil(page::isFinishing, 20000);
        assertEquals("评价成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        @SuppressWarnings("unchecked")
        Map<String, Object> saved = (Map<String, Object>) ServerMain.state().orderRecord(orderId).get("evaluate");
        assertEquals("5", saved.get("score"));
        // Tags are joined with commas in the order they were tapped.
        assertEquals("服务周到,货物打包好", saved.get("scoreComment"));
        assertEquals("很准时", saved.get("remark"));

        // opened again, the page shows the rating it was given and offers no second submit
        EvaluateActivity again = AppRun.open(EvaluateActivity.class, evaluateIntent(orderId));
        TextView remark = again.findViewById(R.id.tv_evaluation_remark);
        AppRun.idleUntil(() -> remark.getVisibility() == View.VISIBLE, 20000);
        assertEquals("很准时", remark.getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.tv_submit).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.et_ex_evaluation).getVisibility());
        // The saved tag is listed read-only.
        assertTrue(AppRun.visibleTexts(again.findViewById(R.id.rv_evaluation)).contains("货物打包好"));
    }

    @Test
    public void tagsPickedBeforeTheStarsChangeAreNotSent() {
        String orderId = ServerMain.state().placeOrder(MOBILE, "西湖区", "浦东新区", 1);
        EvaluateActivity page = AppRun.open(EvaluateActivity.class, evaluateIntent(orderId));
        TextView score = page.findViewById(R.id.tv_ywy_score);
        AppRun.idleUntil(() -> score.getText().toString().matches("\\d(\\.\\d)?"), 20000);

        ViewGroup stars = page.findViewById(R.id.crb_evaluation);
        stars.getChildAt(4).performClick();
        clickLabel(page, "服务周到");
        // the user changes their mind: one star, and that rating's tag
        stars.getChildAt(0).performClick();
        clickLabel(page, "态度不好");
        page.findViewById(R.id.tv_submit).performClick();
        AppRun.idleUntil(page::isFinishing, 20000);

        @SuppressWarnings("unchecked")
        Map<String, Object> saved = (Map<String, Object>) ServerMain.state().orderRecord(orderId).get("evaluate");
        // Only the last star choice and its tag reach the server.
        assertEquals("1", saved.get("score"));
        assertEquals("态度不好", saved.get("scoreComment"));
    }

    @Test
    public void anotherUsersOrderIsRefusedAndThePageStaysOpen() {
        // The order belongs to another phone number, so the signed-in user may not rate it.
        String orderId = ServerMain.state().placeOrder("13900050002", "西湖区", "浦东新区", 1);
        EvaluateActivity page = AppRun.open(EvaluateActivity.class, evaluateIntent(orderId));
        ((ViewGroup) page.findViewById(R.id.crb_evaluation)).getChildAt(0).performClick();
        page.findViewById(R.id.tv_submit).performClick();
        AppRun.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertFalse(page.isFinishing());
        // The refusal leaves no rating on the order.
        assertNull(ServerMain.state().orderRecord(orderId).get("evaluate"));
    }

    /** the intent the order detail's "服务评价" starts: waybill, side and the order's courier */
    private static Intent evaluateIntent(String orderId) {
        // The server record supplies the waybill, the courier fields and the account id.
        Map<String, Object> o = ServerMain.state().orderRecord(orderId);
        OrderDetailRes.BodyBean.DataBean order = new OrderDetailRes.BodyBean.DataBean();
        order.setOrderId(orderId);
        order.setMailNo((String) o.get("mailNo"));
        // The record's gotYwyBranch goes into Ludanno and gotYwyBm into the courier number.
        order.setLudanno((String) o.get("gotYwyBranch"));
        order.setCourierinfo_ywy_courierno((String) o.get("gotYwyBm"));
        order.setCourierinfo_ywy_name("吴师傅");
        order.setCourierinfo_ywy_courierphone("13900000401");
        order.setAccountId((String) o.get("accountId"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class);
        intent.putExtra("mail", (String) o.get("mailNo"));
        // Type "S", with the waybill in "mail" and the order bean in "order".
        intent.putExtra("type", "S");
        intent.putExtra("order", order);
        return intent;
    }

    /**
     * Waits up to 5000 for the tag to appear, then clicks the first row whose visible text holds
     * it; if no row does, nothing is clicked.
     */
    private static void clickLabel(EvaluateActivity page, String text) {
        ViewGroup labels = page.findViewById(R.id.rv_evaluation);
        AppRun.idleUntil(() -> AppRun.visibleTexts(labels).contains(text), 5000);
        for (int i = 0; i < labels.getChildCount(); i++) {
            View child = labels.getChildAt(i);
            if (AppRun.visibleTexts(child).contains(text)) {
                child.performClick();
                return;
            }
        }
    }
}
