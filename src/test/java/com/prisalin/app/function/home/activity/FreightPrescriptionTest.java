/*
 * Drives the freight and delivery-time screen under Robolectric against a local test server. Each
 * test signs an account in and makes sure the area table that the pickers read is filled. It then
 * picks the send and arrival areas through the area dialog's name search. The main path types a
 * weight, presses calculate, waits for the result sheet and checks the fee and the arrival date.
 * The refusal path presses calculate at each stage of an unfinished form and reads the latest
 * toast. The helpers look up shown dialogs by their class's simple name as the fragment tag, so
 * they find only dialogs the app shows under that tag.
 */
package com.prisalin.app.function.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.home.fragment.FreightPrescriptionFragment;
import com.prisalin.app.function.send.dialogfragment.ChooseAreaDialog;
import com.prisalin.app.manager.AreaManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import server.ServerMain;

/** Freight and delivery time between two areas for a weight. */
@RunWith(RobolectricTestRunner.class)
public class FreightPrescriptionTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedIn() {
        // Clears any stored user first, so the sign-in below starts from no session whatever an
        // earlier test left behind.
        SPManager.getInstance().clearUser();
        AppRun.signIn("13900050021");
        // the area table the app's start fills from its bundled area list (the dialog's wheels read it)
        if (!new AreaModelService().isExistData()) {
            AreaManager.INSTANCE.initAreaInfo(RuntimeEnvironment.getApplication());
        }
        // The fill can finish after this call returns, so the test waits up to 60 s for at least
        // one province; with none, the dialog's wheels would have nothing to show.
        AppRun.idleUntil(() -> !new AreaModelService().findAllProvince(true).isEmpty(), 60000);
    }

    @Test
    public void areasFoundByNameAndAWeightGiveFreightAndArrivalDay() {
        FreightPrescriptionActivity page = Robolectric.buildActivity(FreightPrescriptionActivity.class).setup().get();
        // chooseArea returns only once the field's text contains the searched name, so the exact
        // full area names can be checked straight after.
        chooseArea(page, R.id.et_send_address, "西湖");
        chooseArea(page, R.id.et_arrive_address, "浦东");
        assertEquals("浙江省杭州市西湖区", text(page.findViewById(R.id.et_send_address)));
        assertEquals("上海市上海市浦东新区", text(page.findViewById(R.id.et_arrive_address)));
        ((EditText) page.findViewById(R.id.tv_kg_num)).setText("3");

        page.findViewById(R.id.bt_calculation_freight).performClick();
        // The result sheet is a DialogFragment found by its class name; it may be added after the
        // click returns, hence the wait.
        AppRun.idleUntil(() -> shown(page, FreightPrescriptionFragment.class) != null, 5000);
        View sheet = shown(page, FreightPrescriptionFragment.class).getView();
        TextView fee = sheet.findViewById(R.id.tv_freight);
        // The fee comes back from the server, so the test polls for it. For 3 kg, 12 for the first
        // kilogram plus 2 × 5 for the other two gives 22, shown with the currency sign and one
        // decimal.
        AppRun.idleUntil(() -> "￥22.0".equals(text(fee)), 20000);
        // Hangzhou to Shanghai: 12 for the first kilogram, 5 for each further one, within 3 days
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so a run on the 30th of a 31-day month
        // expects the 2nd of the next month, formatted as month.day.
        day.add(Calendar.DAY_OF_MONTH, 3);
        assertEquals("预计" + new SimpleDateFormat("MM.dd", Locale.CHINA).format(day.getTime()) + "前送达",
                text(sheet.findViewById(R.id.tv_send_time)));
    }

    @Test
    public void aMissingAreaOrNoWeightIsRefusedBeforeAnyQuery() {
        FreightPrescriptionActivity page = Robolectric.buildActivity(FreightPrescriptionActivity.class).setup().get();
        // With no area and no weight, the send address is checked first, so its message is the one
        // shown.
        page.findViewById(R.id.bt_calculation_freight).performClick();
        assertEquals("请输入正确的寄件地址", ShadowToast.getTextOfLatestToast());

        chooseArea(page, R.id.et_send_address, "西湖");
        page.findViewById(R.id.bt_calculation_freight).performClick();
        assertEquals("请输入正确的收件地址", ShadowToast.getTextOfLatestToast());

        chooseArea(page, R.id.et_arrive_address, "浦东");
        ((EditText) page.findViewById(R.id.tv_kg_num)).setText("0");
        page.findViewById(R.id.bt_calculation_freight).performClick();
        assertEquals("请输入正确的物品重量", ShadowToast.getTextOfLatestToast());
        // The refusals all happen before a query is made, so no result sheet was ever added.
        assertNull(shown(page, FreightPrescriptionFragment.class));
    }

    /** opens the area dialog of a field, searches the name and takes the first area found */
    private static void chooseArea(FreightPrescriptionActivity page, int field, String name) {
        TextView target = page.findViewById(field);
        target.performClick();
        AppRun.idleUntil(() -> shown(page, ChooseAreaDialog.class) != null, 5000);
        View dialog = shown(page, ChooseAreaDialog.class).getView();
        ((EditText) dialog.findViewById(R.id.et_input_address)).setText(name);
        ListView found = dialog.findViewById(R.id.lv_address);
        AppRun.idleUntil(() -> found.getVisibility() == View.VISIBLE && found.getAdapter() != null && found.getAdapter().getCount() > 0, 20000);
        // Clicks the first search result, at position 0, through the list's item click path,
        // handing it a freshly built row view for that position.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        // The pick counts as done only when the dialog has been dismissed and the field shows the
        // chosen area.
        AppRun.idleUntil(() -> shown(page, ChooseAreaDialog.class) == null && text(target).contains(name), 5000);
    }

    private static <T extends DialogFragment> T shown(FreightPrescriptionActivity page, Class<T> type) {
        // findFragmentByTag gives null when no such fragment is added, and casting null yields
        // null, so callers can test for a dialog's absence.
        return type.cast(page.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /**
     * Reads the shown text as a plain String, so it can be compared with equals and contains.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }
}
