/*
 * Robolectric tests of the invoice centre, run against the in-process ServerMain. Each test signs
 * in its own number and, where needed, places and pays orders in the server state. It then drives
 * the centre's tabs: orders to invoice, history and titles. From there it follows the started
 * Intents into the create, success, detail and title-edit screens. The helpers find the lists on
 * screen by walking the view tree (lists). They read rows as they appear on screen, or bind every
 * adapter position for rows not laid out (rowTexts). The form helpers wait about a second before
 * each tap, because the app ignores quick repeats.
 */
package com.prisalin.app.function.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.my.fragment.InvoiceTitleFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ServerMain;

/** Invoices for paid orders: issue, history, the e-invoice shown, re-issue; invoice titles. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        SPManager.getInstance().clearUser();
    }

    @Test
    public void aPaidOrderIsInvoicedAndTheInvoiceShownFromTheHistory() {
        String mobile = "13900050041";
        AppRun.signIn(mobile);
        String orderId = ServerMain.state().placeOrder(mobile, "西湖区", "浦东新区", 2);
        ServerMain.state().markPaid(orderId);
        String mailNo = (String) ServerMain.state().orderRecord(orderId).get("mailNo");
        // The second paid order is there to show that ticking one row selects only that order.
        String other = ServerMain.state().placeOrder(mobile, "西湖区", "西湖区", 1);
        ServerMain.state().markPaid(other);

        // the orders are listed on screen, and one is ticked alone
        MyInvoiceActivity center = openInvoiceCenter();
        View root = center.getWindow().getDecorView();
        AppRun.idleUntil(() -> rowOnScreen(root, mailNo) != null, 20000);
        rowOnScreen(root, mailNo).findViewById(R.id.checkbox).performClick();
        // Only the ticked order is counted, so the total is its 17.00 alone, and select-all stays
        // unchecked because the second order is not ticked.
        assertEquals("¥17.00", AppRun.text(center, R.id.tv_all_amount));
        assertFalse(((CheckBox) center.findViewById(R.id.cb_all_select)).isChecked());
        center.findViewById(R.id.tv_apply_btn).performClick();

        InvoiceCreateActivity create = AppRun.open(InvoiceCreateActivity.class, AppRun.nextStarted(center, 5000));
        assertEquals("17.00", AppRun.text(create, R.id.amountTv));
        ((EditText) create.findViewById(R.id.namePersonEt)).setText("张三");
        ((EditText) create.findViewById(R.id.emailEt)).setText("zhangsan@example.com");
        submit(create);
        InvoiceCreateSuccessActivity done = AppRun.open(InvoiceCreateSuccessActivity.class, AppRun.nextStarted(create, 20000));
        // The create screen closes itself once the success screen starts.
        assertTrue(create.isFinishing());
        assertTrue(!((String) ServerMain.state().orderRecord(orderId).get("invoiceRecordId")).isEmpty());
        // The untouched order has no invoiceRecordId; getOrDefault treats a missing key as empty.
        assertTrue(((String) ServerMain.state().orderRecord(other).getOrDefault("invoiceRecordId", "")).isEmpty());

        // "history" goes to the centre's history tab, which lists the new invoice
        done.findViewById(R.id.historyBtn).performClick();
        // rowTexts binds every history row, so the new invoice is found even before the list has
        // laid it out.
        AppRun.idleUntil(() -> rowTexts(root).contains("已开票"), 20000);
        assertTrue(rowTexts(root).contains("电子发票"));
        // Opening a detail needs a tap on a row that is on screen.
        clickRowWith(root, "已开票");

        InvoiceDetailActivity detail = AppRun.open(InvoiceDetailActivity.class, AppRun.nextStarted(center, 5000));
        assertEquals("张三", AppRun.text(detail, R.id.invoiceTitleTv));
        assertEquals("zhangsan@example.com", AppRun.text(detail, R.id.receiveEmailTv));
        assertEquals("查看发票", AppRun.text(detail, R.id.tv_apply_btn));
        detail.findViewById(R.id.tv_apply_btn).performClick();
        // Viewing the invoice is confirmed only when the PDF container becomes visible.
        AppRun.idleUntil(() -> detail.findViewById(R.id.pdfContainer).getVisibility() == View.VISIBLE, 20000);
    }

    @Test
    public void aRefusedInvoiceIsReissuedFromItsDetail() {
        String mobile = "13900050042";
        AppRun.signIn(mobile);
        String orderId = ServerMain.state().placeOrder(mobile, "西湖区", "西湖区", 1);
        ServerMain.state().markPaid(orderId);
        MyInvoiceActivity center = openInvoiceCenter();
        View root = center.getWindow().getDecorView();
        // ¥8 in any row means the single paid order has loaded, so select-all has something to
        // tick.
        AppRun.idleUntil(() -> rowTexts(root).contains("¥8"), 20000);
        ((CheckBox) center.findViewById(R.id.cb_all_select)).setChecked(true);
        center.findViewById(R.id.tv_apply_btn).performClick();
        InvoiceCreateActivity create = AppRun.open(InvoiceCreateActivity.class, AppRun.nextStarted(center, 5000));
        ((EditText) create.findViewById(R.id.namePersonEt)).setText("李四");
        ((EditText) create.findViewById(R.id.emailEt)).setText("lisi@example.com");
        submit(create);
        AppRun.nextStarted(create, 20000);
        // Failing the invoice in the server state after submission gives the history entry the
        // 开票失败 status.
        ServerMain.state().failLatestInvoice(mobile);

        // the history tab
        ((TabLayout) center.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppRun.idleUntil(() -> rowTexts(root).contains("开票失败"), 20000);
        clickRowWith(root, "开票失败");
        InvoiceDetailActivity detail = AppRun.open(InvoiceDetailActivity.class, AppRun.nextStarted(center, 5000));
        // A failed invoice's detail offers 重新开票 instead of 查看发票, and tapping it opens a new create
        // form.
        assertEquals("重新开票", AppRun.text(detail, R.id.tv_apply_btn));
        detail.findViewById(R.id.tv_apply_btn).performClick();

        InvoiceCreateActivity again = AppRun.open(InvoiceCreateActivity.class, AppRun.nextStarted(detail, 5000));
        ((EditText) again.findViewById(R.id.namePersonEt)).setText("李四");
        ((EditText) again.findViewById(R.id.emailEt)).setText("lisi@work.example.com");
        submit(again);
        AppRun.nextStarted(again, 20000);
        assertTrue(again.isFinishing());
    }

    @Test
    public void invoiceTitlesAreAddedEditedAndDeleted() {
        AppRun.signIn("13900050044");
        MyInvoiceActivity center = openInvoiceCenter();
        ((TabLayout) center.findViewById(R.id.tabLayout)).getTabAt(2).select();
        AppRun.idleUntil(() -> titlesPage(center) != null && titlesPage(center).getView() != null, 5000);
        View page = titlesPage(center).getView();

        page.findViewById(R.id.tv_apply_btn).performClick();
        Intent toAdd = AppRun.nextStarted(center, 5000);
        InvoiceTitleAddActivity add = AppRun.open(InvoiceTitleAddActivity.class, toAdd);
        add.findViewById(R.id.typeEnterpriseTv).performClick();
        ((EditText) add.findViewById(R.id.nameEt)).setText("杭州某某科技有限公司");
        saveTitle(add);
        // An enterprise title needs a taxpayer number, so saving with only a name is refused with
        // a toast.
        assertEquals("请输入正确的纳税人识别号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.codeEt)).setText("91330106MA2B0000X1");
        saveTitle(add);
        AppRun.idleUntil(add::isFinishing, 20000);
        // Hands the add screen's result back to the centre for the Intent that started it, as the
        // system would on return; the list is then expected to show the new title.
        shadowOf(center).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        AppRun.idleUntil(() -> AppRun.visibleTexts(page).contains("杭州某某科技有限公司"), 20000);

        clickInRowWith(page, "杭州某某科技有限公司", R.id.tv_edit);
        Intent toEdit = AppRun.nextStarted(center, 5000);
        InvoiceTitleAddActivity edit = AppRun.open(InvoiceTitleAddActivity.class, toEdit);
        // The edit screen opens with the saved taxpayer number already filled in, which shows the
        // title's data was passed along.
        assertEquals("91330106MA2B0000X1", ((EditText) edit.findViewById(R.id.codeEt)).getText().toString());
        ((EditText) edit.findViewById(R.id.nameEt)).setText("杭州某某网络有限公司");
        saveTitle(edit);
        AppRun.idleUntil(edit::isFinishing, 20000);
        assertEquals("编辑发票抬头成功", ShadowToast.getTextOfLatestToast());
        shadowOf(center).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        AppRun.idleUntil(() -> AppRun.visibleTexts(page).contains("杭州某某网络有限公司"), 20000);

        clickInRowWith(page, "杭州某某网络有限公司", R.id.tv_delete);
        // Deleting asks for confirmation in a dialog, and tv_confirm goes ahead with it.
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        // With the only title deleted, the fragment shows its empty view.
        AppRun.idleUntil(() -> page.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 20000);
        assertTrue(!AppRun.visibleTexts(page).contains("杭州某某网络有限公司"));
    }

    @Test
    public void withNoTitlesYetTheTitleButtonOpensThePickerToAddOne() {
        AppRun.signIn("13900050045");
        InvoiceCreateActivity create = Robolectric.buildActivity(InvoiceCreateActivity.class).setup().get();
        create.findViewById(R.id.titleBtn).performClick();
        View addBtn = create.findViewById(R.id.tv_add_title_btn);
        // The add button gets its click listener only after the title picker has loaded, so
        // tapping it earlier would do nothing.
        AppRun.idleUntil(addBtn::hasOnClickListeners, 20000);
        addBtn.performClick();
        assertEquals(InvoiceTitleAddActivity.class.getName(), AppRun.nextStarted(create, 5000).getComponent().getClassName());
    }

    @Test
    public void theFormAsksForOrdersANameAndAValidEmail() {
        AppRun.signIn("13900050043");
        MyInvoiceActivity center = openInvoiceCenter();
        // The centre shows its empty view once the server reports no invoiceable orders; applying
        // then only shows a toast.
        AppRun.idleUntil(() -> center.findViewById(R.id.tv_empty) != null && center.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 20000);
        center.findViewById(R.id.tv_apply_btn).performClick();
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());

        InvoiceCreateActivity create = Robolectric.buildActivity(InvoiceCreateActivity.class).setup().get();
        submit(create);
        // The form checks the name, then the email being present, then its format, one toast per
        // submit, and never starts another screen.
        assertEquals("请输入抬头名称", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.namePersonEt)).setText("王五");
        submit(create);
        assertEquals("请输入接收邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.emailEt)).setText("wangwu.example");
        submit(create);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(create).getNextStartedActivity());
    }

    /** the submit button, a second after any earlier tap (the app ignores quicker repeats) */
    private static void submit(InvoiceCreateActivity create) {
        // Waits until the wall clock is 1.1 s past this call, checking while the looper idles for
        // up to 5 s, so the tap is not dropped as a repeat.
        long until = System.currentTimeMillis() + 1100;
        AppRun.idleUntil(() -> System.currentTimeMillis() > until, 5000);
        create.findViewById(R.id.tv_apply_btn).performClick();
    }

    private static void saveTitle(InvoiceTitleAddActivity add) {
        long until = System.currentTimeMillis() + 1100;
        AppRun.idleUntil(() -> System.currentTimeMillis() > until, 5000);
        add.findViewById(R.id.tv_apply_btn).performClick();
    }

    private static InvoiceTitleFragment titlesPage(MyInvoiceActivity center) {
        // Returns the first InvoiceTitleFragment the centre hosts, or null before the titles tab
        // has created it.
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof InvoiceTitleFragment) {
                return (InvoiceTitleFragment) f;
            }
        }
        return null;
    }

    /** clicks a view of the row on screen that shows the text */
    private static void clickInRowWith(View root, String text, int id) {
        // Only rows currently laid out are searched; the first row whose texts match gets its view
        // with the given id clicked.
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.visibleTexts(list.getChildAt(i)).contains(text)) {
                    list.getChildAt(i).findViewById(id).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no row on screen with " + text);
    }

    private static MyInvoiceActivity openInvoiceCenter() {
        // A plain host activity calls the router so that its recorded Intent can start the centre
        // as the app would.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStartManger.goToMyInvoiceActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return AppRun.open(MyInvoiceActivity.class, intent);
    }

    /** the texts of every row of the lists shown, each row bound as the list binds it when scrolled to */
    private static List<String> rowTexts(View root) {
        List<String> texts = new ArrayList<>();
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                // A fresh view holder is created and bound for each position, so rows scrolled off
                // or not yet laid out also give their texts; a list with no adapter adds nothing.
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                texts.addAll(AppRun.visibleTexts(row.itemView));
            }
        }
        return texts;
    }

    /** the row on screen whose texts name the waybill, or null */
    private static View rowOnScreen(View root, String mailNo) {
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Matches by substring, because the waybill number is shown inside a longer text
                // in the row.
                if (AppRun.visibleTexts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(mailNo))) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** clicks the row on screen that shows the text */
    private static void clickRowWith(View root, String text) {
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (AppRun.visibleTexts(row).contains(text)) {
                    // the row's tap area
                    (row.findViewById(R.id.container) != null ? row.findViewById(R.id.container) : row).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no row on screen with " + text);
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        // Hidden subtrees are skipped, so lists on tabs that are not shown are ignored.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // ViewPager2's own RecyclerView, which has a FragmentStateAdapter, is not collected but
        // walked into, so the lists inside its pages are found; a collected list's own children
        // are not searched further.
        if (view instanceof RecyclerView && !(((RecyclerView) view).getAdapter() instanceof FragmentStateAdapter)) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
