/*
 * Robolectric tests of the prohibited-goods lookup against a server started once per class, with
 * no user signed in. Each test opens the screen and waits until the destination label shows the
 * mainland default, which means the country list has loaded. It then runs queries through a helper
 * that hides the result title and waits for the answer to show it again. Choosing a destination in
 * the area dialog changes what the same goods name returns.
 */
package com.prisalin.app.function.queryban;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerMain;

/** Is a goods name prohibited or restricted, for mainland China or a chosen destination. */
@RunWith(RobolectricTestRunner.class)
public class QueryBanActivityTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        SPManager.getInstance().clearUser();
    }

    @Test
    public void goodsAreLookedUpForMainlandChina() {
        QueryBanActivity ban = openWithCountries();
        // Before any query the result panel is hidden.
        assertEquals(View.GONE, ban.findViewById(R.id.cl_query_result).getVisibility());

        query(ban, "充电宝");
        // A prohibited item: the category and the server's explanation are both shown.
        assertEquals("禁寄物品", AppRun.text(ban, R.id.tv_ban_info));
        assertEquals("充电宝：充电宝属于易燃易爆危险品，禁止寄递。", AppRun.text(ban, R.id.tv_content));
    }

    @Test
    public void aChosenDestinationChangesTheAnswer() {
        QueryBanActivity ban = openWithCountries();
        // For the mainland default, this item is restricted rather than prohibited.
        query(ban, "酒");
        assertEquals("限寄物品", AppRun.text(ban, R.id.tv_ban_info));

        ban.findViewById(R.id.tv_select_area).performClick();
        // The area picker is a DialogFragment added under this tag, and it is shown
        // asynchronously.
        AppRun.idleUntil(() -> ban.getSupportFragmentManager().findFragmentByTag("SelectAreaDialogFragment") != null, 5000);
        DialogFragment areas = (DialogFragment) ban.getSupportFragmentManager().findFragmentByTag("SelectAreaDialogFragment");
        RecyclerView list = areas.getDialog().findViewById(R.id.rv_area);
        // A RecyclerView creates no rows until it is measured and laid out, so without this
        // findViewHolderForAdapterPosition(5) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        areas.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("日本", AppRun.text(ban, R.id.tv_select_area));

        // The same goods name queried against the new destination is now prohibited.
        query(ban, "酒");
        assertEquals("禁寄物品", AppRun.text(ban, R.id.tv_ban_info));
        assertEquals("酒：寄往日本禁止寄递。酒类须原厂密封包装，单件不超过5公斤，国际件禁止寄递。", AppRun.text(ban, R.id.tv_content));
    }

    @Test
    public void goodsTheServerDoesNotKnowShowTheEmptyState() {
        QueryBanActivity ban = openWithCountries();
        query(ban, "书本");
        // An unknown name shows the empty view and keeps the result panel hidden.
        assertEquals(View.VISIBLE, ban.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, ban.findViewById(R.id.cl_query_result).getVisibility());
    }

    private static QueryBanActivity openWithCountries() {
        QueryBanActivity ban = Robolectric.buildActivity(QueryBanActivity.class).setup().get();
        // The label shows the mainland default only after the country list has loaded.
        AppRun.idleUntil(() -> "中国大陆".equals(AppRun.text(ban, R.id.tv_select_area)), 20000);
        return ban;
    }

    /** types the goods and asks, waiting for the answer to show */
    private static void query(QueryBanActivity ban, String goods) {
        ((EditText) ban.findViewById(R.id.et_goods)).setText(goods);
        // Hiding the title first means the wait below can only end once this query's answer shows
        // it again; otherwise a repeat query would return immediately on the earlier result.
        ban.findViewById(R.id.cl_result_title).setVisibility(View.GONE);
        ban.findViewById(R.id.btn_query).performClick();
        AppRun.idleUntil(() -> ban.findViewById(R.id.cl_result_title).getVisibility() == View.VISIBLE, 20000);
    }
}
