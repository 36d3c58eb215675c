/*
 * Tests order templates end to end under Robolectric against a server shared by the class. A
 * template is built in CreateNewTemplateActivity by saving a sender and a receiver into the
 * signed-in user's book on the server, picking them through the address book and choosing 服装鞋帽 in
 * the goods dialog. On save the app starts TemplateMailActivity, which save() opens and waits on
 * until it lists exactly one row. The row helpers measure and lay out the list's RecyclerView at
 * 1080x1920 so that its first child exists to read and click. @Before signs out and runs the
 * splash screen, which imports the area table, and each test signs in with its own number. pause()
 * sleeps past the one-second double-tap guards before a second tap.
 */
package com.prisalin.app.function.send.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.enumeration.GoodsType;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.address.activity.CreateOrUpdateAddressActivity;
import com.prisalin.app.function.home.activity.SplashActivity;
import com.prisalin.app.function.queryban.QueryBanActivity;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.ui.send.SendExpressActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ServerMain;

/** Order templates: create, list, send from one, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class TemplateMailActivityTest {

    /**
     * Shared sender. fill copies its area but puts the signed-in user's mobile on it, while the
     * distinct-receiver test uses it unchanged for both sides.
     */
    private static final AddressInfo SENDER = address("张三", "13900020021", "310000", "上海市", "310100", "上海市", "310115", "浦东新区");

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        // Clears any user left by an earlier test, so AppRun.signIn always starts from a
        // signed-out app.
        SPManager.getInstance().clearUser();
        // the start screen imports the area table the template list and the send form read
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    @Test
    public void aNewTemplateIsListedAndSendsFromTheForm() {
        AppRun.signIn("13900020021");
        TemplateMailActivity list = openList();
        // A fresh user has no templates, so the empty group must show before a new template is
        // created.
        AppRun.idleUntil(() -> list.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE, 20000);
        list.findViewById(R.id.btn_create_new).performClick();
        CreateNewTemplateActivity create = AppRun.open(CreateNewTemplateActivity.class, shadowOf(list).getNextStartedActivity());
        TemplateMailActivity saved = save(fill(create, receiverNanjing("李四")));

        List<String> row = rowTexts(saved);
        // Passing the row's texts as the message shows what the row held if the check fails.
        assertTrue(row.toString(), row.containsAll(List.of("张三", "上海市", "李四", "南京市", "立即下单")));
        // Outside edit mode the row's tv_edit is the 立即下单 button, which starts the send form.
        clickInRow(saved, R.id.tv_edit);
        Intent send = shadowOf(saved).getNextStartedActivity();
        assertEquals(SendExpressActivity.class.getName(), send.getComponent().getClassName());
        SendExpressActivity form = AppRun.open(SendExpressActivity.class, send);
        assertEquals("张三 13900020021", AppRun.text(form, R.id.sendNameTv));
        assertEquals("李四 13800020021", AppRun.text(form, R.id.receiveNameTv));
        // The receiver line joins province, city, county and detail: 江苏省 + 南京市 + 玄武区 + 人民路9号.
        assertEquals("江苏省南京市玄武区人民路9号", AppRun.text(form, R.id.receiveAddressTv));
        // The goods come from the template and the 1kg weight appears although the test set no
        // weight.
        assertEquals("服装鞋帽，1kg", AppRun.text(form, R.id.mailInfoTv));
    }

    @Test
    public void aTemplateIsEditedAndThenDeleted() {
        AppRun.signIn("13900020022");
        TemplateMailActivity list = openList();
        AppRun.idleUntil(() -> list.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE, 20000);
        list.findViewById(R.id.btn_create_new).performClick();
        TemplateMailActivity saved = save(fill(AppRun.open(CreateNewTemplateActivity.class, shadowOf(list).getNextStartedActivity()),
                receiverNanjing("李四")));

        // edit mode: the row's button edits; a new receiver is saved on the server
        saved.findViewById(R.id.tv_right).performClick();
        // After tv_right switched the list to edit mode, the same tv_edit opens the template
        // editor instead of the send form.
        clickInRow(saved, R.id.tv_edit);
        CreateNewTemplateActivity edit = AppRun.open(CreateNewTemplateActivity.class, shadowOf(saved).getNextStartedActivity());
        // The new receiver is saved to the book first and then picked, as every pick is.
        pick(edit, R.id.iv_goto_receiver, address("王五", "13800020022", "330000", "浙江省", "330100", "杭州市", "330106", "西湖区"));
        TemplateMailActivity edited = save(edit);
        // save() waited for one row, so the edit replaced the template and did not add a second
        // one.
        assertTrue(rowTexts(edited).containsAll(List.of("王五", "杭州市")));

        // delete mode: tick the row and delete it
        edited.findViewById(R.id.tv_right).performClick();
        // In delete mode, tv_right having been tapped again, the row's iv_cb ticks it for
        // tv_delete.
        clickInRow(edited, R.id.iv_cb);
        edited.findViewById(R.id.tv_delete).performClick();
        AppRun.idleUntil(() -> edited.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE, 20000);
        // A freshly opened list must also be empty, so the deletion reached the server and is not
        // only local.
        TemplateMailActivity reopened = openList();
        AppRun.idleUntil(() -> reopened.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE, 20000);
    }

    @Test
    public void saveWantsAReceiverDistinctFromTheSender() {
        AppRun.signIn("13900020023");
        CreateNewTemplateActivity create = AppRun.open(CreateNewTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateNewTemplateActivity.class));
        pick(create, R.id.iv_goto_sender, SENDER);
        // With only a sender set, confirm opens the address editor instead of saving.
        create.findViewById(R.id.btn_confirm).performClick();
        // no receiver yet: the address editor opens for a new receiver instead of saving
        Intent editor = shadowOf(create).getNextStartedActivity();
        assertEquals(CreateOrUpdateAddressActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is opened with type 1 in its intent.
        assertEquals(1, editor.getIntExtra("type", -1));
        // there a typed digit offers the book's addresses holding it, each number shown whole
        ServerMain.state().saveAddress(SPManager.getInstance().getUser().mobile, "R", "李四", "13800020011", "320102", "人民路9号");
        CreateOrUpdateAddressActivity form = AppRun.open(CreateOrUpdateAddressActivity.class, editor);
        EditText phone = form.findViewById(R.id.edit_phone);
        // Focus first, then text, so the typed digit is handled as input in a focused field.
        phone.requestFocus();
        phone.setText("1");
        // The digit 1 matches 李四's number, and the test checks both that the name and the whole
        // number show.
        AppRun.idleUntil(() -> AppRun.visibleTexts(form.findViewById(R.id.rv_address)).contains("李四"), 20000);
        assertTrue(AppRun.visibleTexts(form.findViewById(R.id.rv_address)).contains("13800020011"));

        // The receiver is now the same address as the sender.
        pick(create, R.id.iv_goto_receiver, SENDER);
        // btn_confirm was already tapped earlier in this test, so the guard has to pass first.
        pause();
        create.findViewById(R.id.btn_confirm).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.same_sender_receiver), ShadowToast.getTextOfLatestToast());
        // The refusal keeps the form open; nothing was saved.
        assertFalse(create.isFinishing());
    }

    @Test
    public void bannedGoodsAreLookedUpFromTheGoodsDialogAsTyped() {
        AppRun.signIn("13900020024");
        CreateNewTemplateActivity create = AppRun.open(CreateNewTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateNewTemplateActivity.class));
        create.findViewById(R.id.tv_goods_type).performClick();
        AppRun.idleUntil(() -> goodsDialog(create) != null, 5000);
        goodsDialog(create).getDialog().findViewById(R.id.tv_query_ban).performClick();
        QueryBanActivity ban = AppRun.open(QueryBanActivity.class, AppRun.nextStartedOf(create, QueryBanActivity.class));
        // Waits until the ban screen has filled in its default area 中国大陆 before querying.
        AppRun.idleUntil(() -> "中国大陆".equals(AppRun.text(ban, R.id.tv_select_area)), 20000);
        ((EditText) ban.findViewById(R.id.et_goods)).setText("充电宝(");
        // The typed text has an unmatched "(", and the query still has to find 充电宝.
        ban.findViewById(R.id.btn_query).performClick();
        AppRun.idleUntil(() -> ban.findViewById(R.id.cl_query_result).getVisibility() == View.VISIBLE, 20000);
        assertEquals("充电宝：充电宝属于易燃易爆危险品，禁止寄递。", AppRun.text(ban, R.id.tv_content));
    }

    // ---- helpers

    private static TemplateMailActivity openList() {
        return AppRun.open(TemplateMailActivity.class, new Intent(RuntimeEnvironment.getApplication(), TemplateMailActivity.class));
    }

    /**
     * Builds an AddressInfo with codes and names for each level; address and detailAddress are
     * both fixed to 人民路9号.
     */
    private static AddressInfo address(String name, String mobile, String provinceCode, String province, String cityCode,
                                       String city, String countyCode, String county) {
        AddressInfo info = new AddressInfo();
        info.name = name;
        info.mobile = mobile;
        info.provinceCode = provinceCode;
        info.province = province;
        info.cityCode = cityCode;
        info.city = city;
        info.countyCode = countyCode;
        info.county = county;
        info.address = "人民路9号";
        info.detailAddress = "人民路9号";
        return info;
    }

    private static AddressInfo receiverNanjing(String name) {
        return address(name, "13800020021", "320000", "江苏省", "320100", "南京市", "320102", "玄武区");
    }

    /** sender and receiver from the address book, goods 服装鞋帽 from the goods dialog */
    private static CreateNewTemplateActivity fill(CreateNewTemplateActivity create, AddressInfo receiver) {
        // Rebuilds the sender with whichever user is signed in, so the saved sender belongs to the
        // current test's number.
        AddressInfo sender = address(SENDER.name, SPManager.getInstance().getUser().mobile, SENDER.provinceCode, SENDER.province,
                SENDER.cityCode, SENDER.city, SENDER.countyCode, SENDER.county);
        pick(create, R.id.iv_goto_sender, sender);
        pick(create, R.id.iv_goto_receiver, receiver);
        create.findViewById(R.id.tv_goods_type).performClick();
        AppRun.idleUntil(() -> goodsDialog(create) != null, 5000);
        chooseGoods(create);
        return create;
    }

    /** the address saved in the user's book on the server (as a sender or a receiver, as the button asks), then picked there */
    private static void pick(CreateNewTemplateActivity create, int button, AddressInfo info) {
        // Saves as "S" for the sender button and "R" for any other button.
        ServerMain.state().saveAddress(SPManager.getInstance().getUser().mobile, button == R.id.iv_goto_sender ? "S" : "R",
                info.name, info.mobile, info.countyCode, info.detailAddress);
        // Picks by name, so each name must be unique in the book for the pick to get the intended
        // entry.
        AppRun.pickFromAddressBook(create, button, info.name);
    }

    private static DialogFragment goodsDialog(CreateNewTemplateActivity create) {
        DialogFragment dialog = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("goods");
        // Returns the dialog only while it is showing, so callers can wait on a non-null result.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    private static void chooseGoods(CreateNewTemplateActivity create) {
        DialogFragment dialog = goodsDialog(create);
        GridView grid = dialog.getDialog().findViewById(R.id.customGridView);
        // The grid position is the index of 服装鞋帽 in GoodsType's description list; the view
        // argument is null and the id 0.
        grid.performItemClick(null, GoodsType.getDesList().indexOf("服装鞋帽"), 0);
        // The grid tap and the confirm tap come close together, so the pause keeps the guard from
        // dropping the confirm.
        pause();
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        // Done once the form's goods field starts with the chosen type.
        AppRun.idleUntil(() -> AppRun.text(create, R.id.tv_goods_type).startsWith("服装鞋帽"), 5000);
    }

    /** saves the template; the app opens the template list again, which is returned once loaded */
    private static TemplateMailActivity save(CreateNewTemplateActivity create) {
        // The fill steps just tapped other views, so the pause gets past the guard before confirm.
        pause();
        create.findViewById(R.id.btn_confirm).performClick();
        Intent next = AppRun.nextStarted(create, 20000);
        assertEquals(TemplateMailActivity.class.getName(), next.getComponent().getClassName());
        // Saving must also finish the editor, not only start the list.
        assertTrue(create.isFinishing());
        TemplateMailActivity list = AppRun.open(TemplateMailActivity.class, next);
        // Waits for exactly one row, so this helper fits users who hold a single template.
        AppRun.idleUntil(() -> rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() == 1, 20000);
        return list;
    }

    private static RecyclerView rows(TemplateMailActivity list) {
        View holder = list.findViewById(R.id.rv_template);
        // rv_template may be a wrapper, and findRecycler then searches inside it.
        RecyclerView view = holder instanceof RecyclerView ? (RecyclerView) holder : findRecycler(holder);
        // Measuring and laying out at a fixed size binds the rows; unlaid, getChildAt(0) has
        // nothing to return.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /**
     * Depth-first search that returns the first RecyclerView found, the view itself included, or
     * null if there is none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> rowTexts(TemplateMailActivity list) {
        // Reads only the first row, which is enough while the list holds one template.
        return AppRun.visibleTexts(rows(list).getChildAt(0));
    }

    private static void clickInRow(TemplateMailActivity list, int id) {
        rows(list).getChildAt(0).findViewById(id).performClick();
        AppRun.idleUntil(() -> true, 0);
    }

    /** past the screens' one-second double-tap guards */
    private static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Turns the interrupt into an AssertionError so the helpers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
