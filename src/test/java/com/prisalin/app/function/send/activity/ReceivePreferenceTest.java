/*
 * Exercises the receive-preference screens against the test server: the list, the edit form, its
 * area dialog and the detail address screen. Before each test the stored user is cleared, the
 * splash screen runs so the area table exists, and a new number is signed in. chooseArea and
 * enterDetail fill the form's two address fields through their own screens. The tests then check
 * the form's validation order, the text a list row shows, and that edits and deletes reach the
 * server.
 */
package com.prisalin.app.function.send.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.address.activity.InputDetailAddressActivity;
import com.prisalin.app.function.home.activity.SplashActivity;
import com.prisalin.app.function.send.dialogfragment.ChooseAreaDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ServerMain;

/** Receive preferences: list, add (area dialog + detail address screen), edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class ReceivePreferenceTest {

    /**
     * Suffix counter shared by the whole class, so each test signs in as a new user: the first
     * gets 13900072000, the next 13900072001.
     */
    private static int next = 0;

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedIn() {
        SPManager.getInstance().clearUser();
        // the start screen imports the area table the area dialog reads
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A new number per test means the server holds no preference for it, which the first test
        // relies on when it waits for the empty view.
        AppRun.signIn("1390007" + (2000 + next++));
    }

    @Test
    public void addEditAndDeleteAPreference() {
        ReceivePreferenceActivity list = Robolectric.buildActivity(ReceivePreferenceActivity.class).setup().get();
        // The empty view only shows after the list request returns, so it is waited for rather
        // than asserted at once.
        AppRun.idleUntil(() -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 20000);

        list.findViewById(R.id.add_preference).performClick();
        // AppRun.nextStarted gives the intent the list started, and the edit form is opened from
        // it.
        EditReceivePreferenceActivity edit = AppRun.open(EditReceivePreferenceActivity.class, AppRun.nextStarted(list, 5000));
        chooseShanghaiPudong(edit);
        enterDetail(edit, "世纪大道100号");
        // One workday choice and one weekend choice; submit refuses the form until both are set.
        edit.findViewById(R.id.iv_work_day_carbinet).performClick();
        edit.findViewById(R.id.iv_weekends_door).performClick();
        edit.findViewById(R.id.btn_submit).performClick();

        ReceivePreferenceActivity shown = AppRun.open(ReceivePreferenceActivity.class, AppRun.nextStarted(edit, 20000));
        // The row joins province, city, county and detail with no separator.
        AppRun.idleUntil(() -> AppRun.visibleTexts(shown.getWindow().getDecorView()).contains("上海市上海市浦东新区世纪大道100号"), 20000);
        assertTrue(edit.isFinishing());
        assertTrue(AppRun.visibleTexts(shown.getWindow().getDecorView()).contains("放快递柜"));
        assertTrue(AppRun.visibleTexts(shown.getWindow().getDecorView()).contains("送货上门"));

        // edit: the stored choices come back filled in; weekends go to the parcel locker instead
        shown.findViewById(R.id.tv_edit).performClick();
        EditReceivePreferenceActivity change = AppRun.open(EditReceivePreferenceActivity.class, AppRun.nextStarted(shown, 5000));
        // The stored area comes back joined with hyphens, the same form the area dialog writes.
        assertEquals("上海市-上海市-浦东新区", ((EditText) change.findViewById(R.id.et_province_and_city)).getText().toString());
        assertTrue(change.findViewById(R.id.iv_weekends_door).isSelected());
        // Another weekend option replaces the door choice, so 送货上门 must be gone from the row
        // below.
        change.findViewById(R.id.iv_weekends_dealership).performClick();
        change.findViewById(R.id.btn_submit).performClick();
        ReceivePreferenceActivity updated = AppRun.open(ReceivePreferenceActivity.class, AppRun.nextStarted(change, 20000));
        AppRun.idleUntil(() -> AppRun.visibleTexts(updated.getWindow().getDecorView()).contains("放代收点"), 20000);
        assertFalse(AppRun.visibleTexts(updated.getWindow().getDecorView()).contains("送货上门"));

        // delete: the list is empty again, also on the server
        updated.findViewById(R.id.tv_delete).performClick();
        AppRun.idleUntil(() -> updated.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 20000);
        // A newly built list asks the server again, so an empty view here shows the delete reached
        // the server and not only the screen.
        ReceivePreferenceActivity reopened = Robolectric.buildActivity(ReceivePreferenceActivity.class).setup().get();
        AppRun.idleUntil(() -> reopened.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 20000);
    }

    @Test
    public void submitAsksForTheAreaTheAddressAndBothReceiveWays() {
        EditReceivePreferenceActivity edit = Robolectric.buildActivity(EditReceivePreferenceActivity.class).setup().get();
        View submit = edit.findViewById(R.id.btn_submit);
        // Submit checks the fields in a fixed order and stops at the first missing one: area,
        // detail address, workday way, weekend way; each step below fills one more and expects the
        // next message.
        submit.performClick();
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());

        chooseShanghaiPudong(edit);
        submit.performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());

        enterDetail(edit, "世纪大道100号");
        submit.performClick();
        assertEquals("请设置工作日收件方式", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.iv_work_day_door).performClick();
        submit.performClick();
        assertEquals("请设置周末收件方式", ShadowToast.getTextOfLatestToast());
        // Still open after all four refusals, since nothing was accepted.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aStreetNamedLikeItsDistrictKeepsItsName() {
        EditReceivePreferenceActivity edit = Robolectric.buildActivity(EditReceivePreferenceActivity.class).setup().get();
        chooseArea(edit, "天河", "广东省-广州市-天河区");
        enterDetail(edit, "天河路385号");
        // The field holds area plus detail; a detail starting with 天河 keeps that prefix instead of
        // losing it as a repeat of the district.
        assertEquals("广东省广州市天河区天河路385号", ((EditText) edit.findViewById(R.id.edit_detail_address)).getText().toString());
    }

    @Test
    public void detailAddressScreenRefusesTooShortAnAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputDetailAddressActivity.class);
        InputDetailAddressActivity input = AppRun.open(InputDetailAddressActivity.class, intent);
        ((EditText) input.findViewById(R.id.et_detail_address)).setText("1号");
        input.findViewById(R.id.okBtn).performClick();
        assertEquals("详细地址长度要在3~50之间", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
    }

    private static void chooseShanghaiPudong(EditReceivePreferenceActivity edit) {
        chooseArea(edit, "浦东", "上海市-上海市-浦东新区");
    }

    /** the area field opens the area dialog; the first match of the search fills it */
    private static void chooseArea(EditReceivePreferenceActivity edit, String search, String expected) {
        edit.findViewById(R.id.et_province_and_city).performClick();
        // The area dialog is looked up by its simple class name as the fragment tag.
        String tag = ChooseAreaDialog.class.getSimpleName();
        AppRun.idleUntil(() -> edit.getSupportFragmentManager().findFragmentByTag(tag) != null, 5000);
        View dialog = ((ChooseAreaDialog) edit.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        ((EditText) dialog.findViewById(R.id.et_input_address)).setText(search);
        ListView matches = dialog.findViewById(R.id.lv_address);
        // The match list fills after the search text changes, possibly later, so it is polled
        // until it holds at least one entry.
        AppRun.idleUntil(() -> matches.getAdapter() != null && matches.getAdapter().getCount() > 0, 10000);
        // Position 0 is the first match.
        matches.performItemClick(null, 0, 0);
        // Choosing an area dismisses the dialog; waiting for its tag to vanish keeps the field
        // check below from running too early.
        AppRun.idleUntil(() -> edit.getSupportFragmentManager().findFragmentByTag(tag) == null, 5000);
        assertEquals(expected, ((EditText) edit.findViewById(R.id.et_province_and_city)).getText().toString());
    }

    /** the detail field opens the detail address screen; its answer comes back to the form */
    private static void enterDetail(EditReceivePreferenceActivity edit, String detail) {
        edit.findViewById(R.id.edit_detail_address).performClick();
        Intent open = AppRun.nextStarted(edit, 5000);
        InputDetailAddressActivity input = AppRun.open(InputDetailAddressActivity.class, open);
        ((EditText) input.findViewById(R.id.et_detail_address)).setText(detail);
        input.findViewById(R.id.okBtn).performClick();
        assertTrue(input.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself, so the detail
        // screen's result code and intent are delivered to the form here.
        shadowOf(edit).receiveResult(open, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        EditText field = edit.findViewById(R.id.edit_detail_address);
        // Polled because the field is filled once the result is handled; endsWith allows for the
        // area prefix the field puts in front of the detail.
        AppRun.idleUntil(() -> field.getText().toString().endsWith(detail), 20000);
    }
}
