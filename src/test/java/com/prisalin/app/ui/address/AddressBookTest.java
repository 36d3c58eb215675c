/*
 * Runs the address book screens under Robolectric on a 360x720dp configuration against a server
 * shared by the class. Addresses are either seeded straight into the server's state or entered
 * through CreateOrUpdateAddressActivity, and each outcome is checked both in the server's stored
 * maps and in the on-screen lists. Each screen is built from the intent the previous one started,
 * and results are handed back with receiveResult, so the steps run in a user's order. list finds a
 * page's RecyclerView through the fragment tag "f" plus the page, and row finds an item by adapter
 * position. save and pickArea cover the form's tap guard and the area picker. @Before signs out,
 * and each test signs in with its own number.
 */
package com.prisalin.app.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.iflytek.cloud.SpeechRecognizer;
import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.address.activity.CreateOrUpdateAddressActivity;
import com.prisalin.app.function.address.activity.InputDetailAddressActivity;
import com.prisalin.app.function.address.net.SearchAddressDetailRes;
import com.prisalin.app.function.address.viewmodels.AboutAddressViewModel;
import com.prisalin.app.function.home.activity.SplashActivity;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.model.AddressBean;
import com.prisalin.app.ui.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ServerMain;

/**
 * The address book (opened from the My tab): list, search, add and edit through the form with
 * the area picker over the imported area table and the detail-address suggestions, delete and batch
 * delete, set and clear the default, and picking addresses for sending. On a phone-sized screen, where
 * the book's list takes the height left and shows two rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AddressBookTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        // Clears the user left by an earlier test, so each test's signIn starts from a signed-out
        // app.
        SPManager.getInstance().clearUser();
    }

    @Test
    public void newSenderAddressFromTheFormIsSavedAsDefaultAndListed() {
        // the start screen imports the area table the picker reads
        Robolectric.buildActivity(SplashActivity.class).setup();
        String mobile = "13900010011";
        AppRun.signIn(mobile);
        // Opens the tabs at index 4, the page that holds tv_my_address.
        Intent tabs = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("defaultIndex", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        // The tab's views appear after setup, so the test waits for the button before tapping it.
        AppRun.idleUntil(() -> main.findViewById(R.id.tv_my_address) != null, 10000);
        main.findViewById(R.id.tv_my_address).performClick();
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class, AppRun.nextStarted(main, 5000)).setup().get();
        // The book is ready once its first page fragment has a view.
        AppRun.idleUntil(() -> list(book, 0) != null, 5000);

        // Outside batch mode rightBtn opens the form for a new address.
        book.findViewById(R.id.rightBtn).performClick();
        Intent create = AppRun.nextStarted(book, 5000);
        CreateOrUpdateAddressActivity form = Robolectric.buildActivity(CreateOrUpdateAddressActivity.class, create).setup().get();
        ((EditText) form.findViewById(R.id.edit_name)).setText("林小二");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900010099");
        // Searching 徐汇 must resolve to the full three-level text shown in the form.
        pickArea(form, "徐汇", "上海市-上海市-徐汇区");

        // the detail: suggestions from the gateway's place search, one picked
        form.findViewById(R.id.edit_detail_address).performClick();
        // The same intent is passed to receiveResult below, so the result matches the request that
        // started the screen.
        Intent detail = shadowOf(form).getNextStartedActivity();
        InputDetailAddressActivity input = Robolectric.buildActivity(InputDetailAddressActivity.class, detail).setup().get();
        ((EditText) input.findViewById(R.id.et_detail_address)).setText("漕溪");
        ListView suggestions = input.findViewById(R.id.lv_address);
        // Typing 漕溪 must yield exactly one suggestion before it is picked.
        AppRun.idleUntil(() -> suggestions.getAdapter().getCount() == 1, 10000);
        suggestions.performItemClick(null, 0, 0);
        input.findViewById(R.id.okBtn).performClick();
        assertTrue(input.isFinishing());
        // The input screen was built on its own, so its result code and intent are passed to the
        // form by hand.
        shadowOf(form).receiveResult(detail, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("漕溪北路18号上海徐汇网点", ((TextView) form.findViewById(R.id.edit_detail_address)).getText().toString());

        android.widget.CheckBox isDefault = form.findViewById(R.id.tv_check_des);
        // A new address starts without the default box ticked; one click ticks it.
        assertFalse(isDefault.isChecked());
        isDefault.performClick();
        save(form);
        AppRun.idleUntil(form::isFinishing, 10000);
        // The user's only stored address; the area picked in the form is stored as areaCode
        // 310104.
        Map<String, Object> saved = ServerMain.state().addresses(mobile).get(0);
        assertEquals("310104", saved.get("areaCode"));
        // The default is stored as the string "1", and "0" once it is cleared.
        assertEquals("1", saved.get("isDefault"));

        // Reports the form's close to the book with result 22; the list refreshes only after this.
        shadowOf(book).receiveResult(create, 22, null);
        AppRun.idleUntil(() -> AppRun.visibleTexts(list(book, 0)).contains("林小二"), 10000);
        assertTrue(AppRun.visibleTexts(list(book, 0)).contains("上海市上海市徐汇区漕溪北路18号上海徐汇网点"));
        // Row 0 is the new address, and its default icon shows because the box was ticked.
        assertEquals(View.VISIBLE, row(book, 0, 0).findViewById(R.id.defaultIcon).getVisibility());
    }

    @Test
    public void editingClearsTheDefaultTheSwitchSetsItAgainAndDeleteRemovesIt() {
        String mobile = "13900010012";
        AppRun.signIn(mobile);
        // Seeded straight into the server without a default, so the switch below is what sets it.
        ServerMain.state().saveAddress(mobile, "S", "周一", "13900010098", "310115", "世纪大道100号");
        AddressBookActivity book = openBook();
        AppRun.idleUntil(() -> AppRun.visibleTexts(list(book, 0)).contains("周一"), 10000);
        row(book, 0, 0).findViewById(R.id.defaultSwitchIv).performClick();
        // Waits for the server first and then for the row's icon, since the screen updates after
        // the reply.
        AppRun.idleUntil(() -> "1".equals(ServerMain.state().addresses(mobile).get(0).get("isDefault")), 10000);
        AppRun.idleUntil(() -> row(book, 0, 0).findViewById(R.id.defaultIcon).getVisibility() == View.VISIBLE, 10000);

        // edit: the form opens filled; a new name and the default box cleared go to the server
        row(book, 0, 0).findViewById(R.id.editBtn).performClick();
        Intent edit = AppRun.nextStarted(book, 5000);
        // The row's edit button starts the form with type 2.
        assertEquals(2, edit.getIntExtra("type", -1));
        CreateOrUpdateAddressActivity form = Robolectric.buildActivity(CreateOrUpdateAddressActivity.class, edit).setup().get();
        // The form opens filled from the seeded county code, shown as the full three-level text.
        assertEquals("上海市-上海市-浦东新区", ((TextView) form.findViewById(R.id.et_province_and_city)).getText().toString());
        android.widget.CheckBox isDefault = form.findViewById(R.id.tv_check_des);
        // The box arrives ticked because the address is the default; the click below clears it.
        assertTrue(isDefault.isChecked());
        ((EditText) form.findViewById(R.id.edit_name)).setText("周二");
        isDefault.performClick();
        save(form);
        AppRun.idleUntil(form::isFinishing, 10000);
        assertEquals("周二", ServerMain.state().addresses(mobile).get(0).get("customerName"));
        assertEquals("0", ServerMain.state().addresses(mobile).get(0).get("isDefault"));
        // Result 22 again makes the book reload, and the renamed row loses its default icon.
        shadowOf(book).receiveResult(edit, 22, null);
        AppRun.idleUntil(() -> AppRun.visibleTexts(list(book, 0)).contains("周二"), 10000);
        assertEquals(View.GONE, row(book, 0, 0).findViewById(R.id.defaultIcon).getVisibility());

        // delete, confirmed in the alert
        row(book, 0, 0).findViewById(R.id.deleteBtn).performClick();
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        // Waits until both the server and the list are empty, so the delete went through on both
        // sides.
        AppRun.idleUntil(() -> ServerMain.state().addresses(mobile).isEmpty() && list(book, 0).getAdapter().getItemCount() == 0, 10000);
    }

    @Test
    public void searchNarrowsTheListAndBatchDeleteRemovesTheChecked() {
        String mobile = "13900010013";
        AppRun.signIn(mobile);
        // Three receivers, each in a different area, for the search below to tell apart.
        ServerMain.state().saveAddress(mobile, "R", "吴甲", "13900010097", "110105", "建国路88号");
        ServerMain.state().saveAddress(mobile, "R", "郑乙", "13900010096", "440305", "科技园南路6号");
        ServerMain.state().saveAddress(mobile, "R", "王丙", "13900010095", "330106", "文三路90号");
        AddressBookActivity book = openBook();
        // Page 1 holds receivers; pageOf selects its tab first.
        RecyclerView receivers = pageOf(book, 1);
        AppRun.idleUntil(() -> receivers.getAdapter().getItemCount() == 3, 10000);

        ((EditText) book.findViewById(R.id.searchInput)).setText("南山");
        // Only one of the three matches 南山, and it has to be 郑乙.
        AppRun.idleUntil(() -> receivers.getAdapter().getItemCount() == 1 && AppRun.visibleTexts(receivers).contains("郑乙"), 10000);
        ((EditText) book.findViewById(R.id.searchInput)).setText("");
        // Clearing the search brings all three back.
        AppRun.idleUntil(() -> receivers.getAdapter().getItemCount() == 3, 10000);

        // batch delete: nothing checked is refused, then two checked go in one request
        book.findViewById(R.id.leftBtn).performClick();
        // After leftBtn turned on batch mode, rightBtn becomes the delete action.
        book.findViewById(R.id.rightBtn).performClick();
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        // Confirming with no row checked gives the least_one toast and deletes nothing.
        AppRun.idleUntil(() -> book.getString(R.string.least_one).equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Check buttons show only in batch mode, so the test waits for them before ticking rows.
        AppRun.idleUntil(() -> row(book, 1, 0).findViewById(R.id.checkBtn).getVisibility() == View.VISIBLE, 5000);
        row(book, 1, 0).findViewById(R.id.checkBtn).performClick();
        row(book, 1, 1).findViewById(R.id.checkBtn).performClick();
        book.findViewById(R.id.rightBtn).performClick();
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        // One request removes both ticked rows. 吴甲, seeded first, is what remains, so rows 0 and 1
        // were the two seeded after it.
        AppRun.idleUntil(() -> ServerMain.state().addresses(mobile).size() == 1 && receivers.getAdapter().getItemCount() == 1, 10000);
        assertEquals("吴甲", ServerMain.state().addresses(mobile).get(0).get("customerName"));
    }

    @Test
    public void addressesArePickedForSendingOneOrSeveral() {
        String mobile = "13900010014";
        AppRun.signIn(mobile);
        ServerMain.state().saveAddress(mobile, "R", "钱丁", "13900010094", "320106", "中山路1号");
        ServerMain.state().saveAddress(mobile, "R", "孙戊", "13900010093", "320508", "人民路100号");

        // one receiver: a tap returns it with result 22
        Intent one = new Intent(RuntimeEnvironment.getApplication(), AddressBookSelectActivity.class).putExtra("type", 1);
        AddressBookSelectActivity select = Robolectric.buildActivity(AddressBookSelectActivity.class, one).setup().get();
        // The 360x720dp screen leaves room for both seeded rows, and both must be laid out before
        // row 1 is tapped.
        AppRun.idleUntil(() -> list(select, 0) != null && list(select, 0).getChildCount() == 2, 10000);
        // Row 1 holds 钱丁, the address seeded first.
        row(select, 0, 1).findViewById(R.id.addressContainer).performClick();
        assertTrue(select.isFinishing());
        assertEquals(22, shadowOf(select).getResultCode());
        AddressInfo picked = shadowOf(select).getResultIntent().getParcelableExtra("extra_address_info");
        assertEquals("钱丁", picked.name);
        // The result echoes the requested type 1 as extra_address_type_flag.
        assertEquals(1, shadowOf(select).getResultIntent().getIntExtra("extra_address_type_flag", -1));

        // several (batch send): the ones already chosen come checked, one more is added
        ArrayList<AddressBean> chosen = new ArrayList<>();
        // With a selectedList extra, rows are ticked through checkBtn and rightBtn returns them
        // together.
        Intent many = new Intent(RuntimeEnvironment.getApplication(), AddressBookSelectActivity.class).putExtra("type", 1)
                .putParcelableArrayListExtra("selectedList", chosen);
        AddressBookSelectActivity multi = Robolectric.buildActivity(AddressBookSelectActivity.class, many).setup().get();
        AppRun.idleUntil(() -> list(multi, 0) != null && list(multi, 0).getChildCount() == 2, 10000);
        row(multi, 0, 0).findViewById(R.id.checkBtn).performClick();
        row(multi, 0, 1).findViewById(R.id.checkBtn).performClick();
        multi.findViewById(R.id.rightBtn).performClick();
        assertEquals(22, shadowOf(multi).getResultCode());
        List<AddressBean> both = shadowOf(multi).getResultIntent().getParcelableArrayListExtra("extra_address_infos");
        // Both ticked rows come back in extra_address_infos.
        assertEquals(2, both.size());
    }

    @Test
    public void formRefusesABadPhoneAMissingAreaAndAShortDetail() {
        AppRun.signIn("13900010015");
        // Opened as type 1 with from set to the book's simple class name.
        Intent create = new Intent(RuntimeEnvironment.getApplication(), CreateOrUpdateAddressActivity.class)
                .putExtra("type", 1).putExtra("from", AddressBookActivity.class.getSimpleName());
        CreateOrUpdateAddressActivity form = Robolectric.buildActivity(CreateOrUpdateAddressActivity.class, create).setup().get();
        ((EditText) form.findViewById(R.id.edit_name)).setText("冯己");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("12345");
        ((EditText) form.findViewById(R.id.edit_detail_address)).setText("人民路1号");
        // A five-digit phone number is refused first, before the missing area is checked.
        save(form);
        AppRun.idleUntil(() -> "无效电话号码".equals(ShadowToast.getTextOfLatestToast()), 5000);

        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900010092");
        save(form);
        AppRun.idleUntil(() -> "区域不能为空".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(form.isFinishing());
        // Both refusals keep the form open and send nothing to the server.
        assertTrue(ServerMain.state().addresses("13900010015").isEmpty());

        // A detail of two characters is below the 3 to 50 range the toast names.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), InputDetailAddressActivity.class).putExtra("detail", "1号");
        InputDetailAddressActivity input = Robolectric.buildActivity(InputDetailAddressActivity.class, detail).setup().get();
        input.findViewById(R.id.okBtn).performClick();
        AppRun.idleUntil(() -> "详细地址长度要在3~50之间".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(input.isFinishing());
    }

    @Test
    public void formSavesOnlyTheCodesOfTheAreaItShows() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        String mobile = "13900010016";
        AppRun.signIn(mobile);
        // Location and audio permissions are granted so the map and speech buttons go ahead
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.RECORD_AUDIO");
        Intent create = new Intent(RuntimeEnvironment.getApplication(), CreateOrUpdateAddressActivity.class)
                .putExtra("type", 0).putExtra("from", AddressBookActivity.class.getSimpleName());
        CreateOrUpdateAddressActivity form = Robolectric.buildActivity(CreateOrUpdateAddressActivity.class, create).setup().get();
        ((EditText) form.findViewById(R.id.edit_name)).setText("陈庚");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900010091");
        ((EditText) form.findViewById(R.id.edit_detail_address)).setText("五马街1号");
        pickArea(form, "徐汇", "上海市-上海市-徐汇区");

        // a map point in a city the area table lacks: the codes of 徐汇 are not kept for it
        form.findViewById(R.id.iv_location).performClick();
        // Builds the map screen's result from JSON with a province, city, area and name.
        SearchAddressDetailRes.BodyBean.DataBean.ResultBean point = new Gson().fromJson(
                "{\"province\":\"浙江省\",\"city\":\"温州市\",\"area\":\"鹿城区\",\"name\":\"五马街1号\"}",
                SearchAddressDetailRes.BodyBean.DataBean.ResultBean.class);
        // Hands the map point back as the answer to the intent the location button started.
        shadowOf(form).receiveResult(AppRun.nextStarted(form, 5000), Activity.RESULT_OK, new Intent().putExtra("poiItem", point));
        // The form shows the point's area even though the area table does not have that city.
        assertEquals("浙江省-温州市-鹿城区", ((TextView) form.findViewById(R.id.et_province_and_city)).getText().toString());
        save(form);
        // Save is refused, so the 徐汇 codes were not kept for the point's different area.
        AppRun.idleUntil(() -> "请选择正确的省市区".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(ServerMain.state().addresses(mobile).isEmpty());

        // a spoken address shown in the paste dialog and closed untaken leaves the picked area
        pickArea(form, "徐汇", "上海市-上海市-徐汇区");
        // Queues the phrase the speech recognizer will hear on its next use.
        SpeechRecognizer.hearNext("王五13600136000浙江省杭州市西湖区文三路90号");
        form.findViewById(R.id.iv_intelligent_analysis).performClick();
        // A one-element array lets the lambda store the popup it finds for use after the wait.
        PopupWindow[] paste = new PopupWindow[1];
        AppRun.idleUntil(() -> (paste[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && paste[0].isShowing(), 10000);
        // Closes the paste popup without taking the parsed address.
        paste[0].getContentView().findViewById(R.id.iv_close).performClick();
        // Waits until the view model's code lookup has published a value, so the save below runs
        // after it.
        AppRun.idleUntil(() -> LViewModelProviders.of(form, AboutAddressViewModel.class).getGetCodeLiveData().getValue() != null, 10000);
        save(form);
        AppRun.idleUntil(form::isFinishing, 10000);
        // The saved code is still that of the area picked before the speech step.
        assertEquals("310104", ServerMain.state().addresses(mobile).get(0).get("areaCode"));
    }

    /** taps 保存; the app ignores a second tap on the same view within a second */
    private static void save(Activity form) {
        try {
            // Sleeps 1100 so that this tap lands more than a second after any earlier tap on
            // tv_save.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        form.findViewById(R.id.tv_save).performClick();
    }

    /** opens the area picker from the form, searches the name and takes the first match */
    private static void pickArea(FragmentActivity form, String search, String expected) {
        form.findViewById(R.id.et_province_and_city).performClick();
        // The picker is a DialogFragment tagged ChooseAreaDialog that appears only after the tap
        // is handled.
        AppRun.idleUntil(() -> form.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog") != null, 5000);
        View dialog = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog")).getView();
        ((EditText) dialog.findViewById(R.id.et_input_address)).setText(search);
        ListView matches = dialog.findViewById(R.id.lv_address);
        // Waits for search results, then takes the first one.
        AppRun.idleUntil(() -> matches.getAdapter() != null && matches.getAdapter().getCount() > 0, 10000);
        matches.performItemClick(null, 0, 0);
        // The picker closes itself after a pick, and only then does the form show the chosen area.
        AppRun.idleUntil(() -> form.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog") == null, 5000);
        assertEquals(expected, ((TextView) form.findViewById(R.id.et_province_and_city)).getText().toString());
    }

    private static AddressBookActivity openBook() {
        // Opens the book directly, with a type extra, without going through the tabs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class).putExtra("type", "0");
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class, intent).setup().get();
        AppRun.idleUntil(() -> list(book, 0) != null, 5000);
        return book;
    }

    /** shows the page (0 senders, 1 receivers) by its tab and returns its list */
    private static RecyclerView pageOf(AddressBookActivity book, int page) {
        // Page 0 is shown by default, while page 1 needs its tab selected before its fragment gets
        // a view.
        if (page == 1) {
            ((com.google.android.material.tabs.TabLayout) book.findViewById(R.id.tabLayout)).getTabAt(1).select();
        }
        AppRun.idleUntil(() -> list(book, page) != null, 5000);
        return list(book, page);
    }

    private static RecyclerView list(FragmentActivity activity, int page) {
        // The tags "f0" and "f1" follow the "f" plus item id tagging of the pages' fragments.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
        // Returns null until the page fragment exists and has a view, so callers can wait on it.
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recyclerView);
    }

    private static View row(FragmentActivity activity, int page, int index) {
        // The row must already be laid out, since a position with no bound holder yields null
        // here.
        RecyclerView.ViewHolder holder = list(activity, page).findViewHolderForAdapterPosition(index);
        return holder.itemView;
    }
}
