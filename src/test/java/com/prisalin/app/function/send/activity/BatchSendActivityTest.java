/*
 * Robolectric tests of batch send against a server started once per class. Each test signs in with
 * its own phone number, so orders and addresses kept in the shared server state never mix between
 * tests. openForm saves a sender in the server's address book and picks it, addReceivers answers
 * the address book intent with beans, and chooseGoods runs the goods page and returns its result
 * to the form. agreeAndOrder then taps order again after a pause, accepts the terms and opens the
 * success screen. It stores that screen's intent in a static field, so successOrderIds has to
 * follow agreeAndOrder within the same test.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.enumeration.GoodsType;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.widget.dialog.YdAlertDialog;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;
import com.prisalin.app.function.send.bean.BatchOrderResult;
import com.prisalin.app.model.AddressBean;
import com.prisalin.app.model.BatchSendData;
import com.prisalin.app.ui.address.AddressBookSelectActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ServerMain;

/** Batch send, one sender and several receivers, through the goods page to the batch success screen. */
@RunWith(RobolectricTestRunner.class)
public class BatchSendActivityTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        SPManager.getInstance().clearUser();
    }

    @Test
    public void oneSenderTwoReceiversMakeTwoOrders() {
        AppRun.signIn("13900020011");
        BatchSendActivity form = openForm("13900020011");
        String slot = AppRun.text(form, R.id.tv_book_time);
        addReceivers(form, receiver("李四", "13800020011", "江苏省", "南京市", "玄武区"),
                receiver("王五", "13800020012", "浙江省", "杭州市", "西湖区"));
        // The order button counts the receivers in its label.
        assertEquals("下单（2）", AppRun.text(form, R.id.tv_make_order));

        // ordering first asks for the goods, for all receivers at once
        form.findViewById(R.id.tv_make_order).performClick();
        chooseGoods(form, "文件票件");

        BatchOrderSuccessActivity success = agreeAndOrder(form);
        assertEquals("2", AppRun.text(success, R.id.tv_success_num));
        // The ids come from the success screen's intent, so they are orders the server really
        // made.
        List<String> ids = successOrderIds(form);
        assertEquals(2, ids.size());
        for (String id : ids) {
            Map<String, Object> order = ServerMain.state().orderRecord(id);
            assertEquals("张三", order.get("senderName"));
            assertEquals("文件票件", order.get("goodsName"));
            // The order's start time must match the slot's start: for a slot "X 14:00-15:00",
            // split(" ")[1] is "14:00-15:00", split("-")[0] is "14:00", and adding ":00" gives
            // "14:00:00". A slot ending with the two-hour text has no range to match, so it
            // passes.
            assertTrue(String.valueOf(order.get("preGotStartTime")).endsWith(slot.split(" ")[1].split("-")[0] + ":00")
                    || slot.endsWith("2小时以内"));
        }
        // Ids keep the receivers' order, so the second id is the second receiver's order.
        assertEquals("王五", ServerMain.state().orderRecord(ids.get(1)).get("receiverName"));
    }

    @Test
    public void aReceiverOutsideTheServiceAreaIsListedAsFailed() {
        AppRun.signIn("13900020012");
        BatchSendActivity form = openForm("13900020012");
        // The second receiver lies outside the service area; the batch still goes through and
        // counts one success and one failure.
        addReceivers(form, receiver("李四", "13800020013", "江苏省", "南京市", "玄武区"),
                receiver("赵六", "13800020014", "四川省", "成都市", "武侯区"));
        form.findViewById(R.id.tv_make_order).performClick();
        chooseGoods(form, "服装鞋帽");

        BatchOrderSuccessActivity success = agreeAndOrder(form);
        assertEquals("1", AppRun.text(success, R.id.tv_success_num));
        assertEquals("1", AppRun.text(success, R.id.tv_fail_num));
        assertEquals(1, successOrderIds(form).size());
    }

    @Test
    public void aReceiverSameAsTheSenderIsRefused() {
        AppRun.signIn("13900020013");
        BatchSendActivity form = openForm("13900020013");
        AddressBean self = receiver("张三", "13900020013", "上海市", "上海市", "浦东新区");
        self.setAddress("世纪大道100号");
        addReceivers(form, self);
        form.findViewById(R.id.tv_make_order).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.same_sender_receiver), ShadowToast.getTextOfLatestToast());
        // No goods page is opened and the form stays open.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aReceiverInARestrictedAreaIsRefused() throws InterruptedException {
        AppRun.signIn("13900020014");
        BatchSendActivity form = openForm("13900020014");
        addReceivers(form, receiver("钱七", "13800020015", "广东省", "深圳市", "龙岗区"));
        form.findViewById(R.id.tv_make_order).performClick();
        chooseGoods(form, "文件票件");
        // The pause gets past the order button's double-tap guard, as in agreeAndOrder.
        Thread.sleep(1100);
        form.findViewById(R.id.tv_make_order).performClick();
        // Accepts the terms dialog, after which the area check runs.
        AppRun.clickOnLatestDialog(R.id.tv_confirm);

        // the area check answers ordering forbidden there: the notice only closes
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof YdAlertDialog && ShadowDialog.getLatestDialog().isShowing(), 20000);
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("龙岗区网点暂停收派，暂时无法下单。", notice.getText().toString());
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        // Closing the notice starts nothing and leaves the form open.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aParsedReceiverCanBeDeleted() {
        AppRun.signIn("13900020015");
        // receivers as the smart parse hands them over, not from the address book
        ArrayList<BatchOrderReceiver> parsed = new ArrayList<>();
        parsed.add(parsed("李四", "13800020016"));
        parsed.add(parsed("王五", "13800020017"));
        BatchSendActivity form = AppRun.open(BatchSendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatchSendActivity.class)
                        .putParcelableArrayListExtra("extra_receive_address_info", parsed));
        // Deleting the first row drops the count to one and moves the second receiver up to row 0.
        row(form, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals("下单（1）", AppRun.text(form, R.id.tv_make_order));
        assertEquals("王五", ((TextView) row(form, 0).findViewById(R.id.tv_receiver_name)).getText().toString());
    }

    @Test
    public void theGoodsPageQuotesAndStepsTheReceiversWeight() throws InterruptedException {
        AppRun.signIn("13900020016");
        BatchSendActivity form = openForm("13900020016");
        addReceivers(form, receiver("李四", "13800020018", "江苏省", "南京市", "玄武区"));
        form.findViewById(R.id.tv_make_order).performClick();
        // The first order tap opens the goods page, which is driven by hand here instead of
        // through chooseGoods.
        Intent first = shadowOf(form).getNextStartedActivity();
        GoodsInfoServiceActivity1 page = AppRun.open(GoodsInfoServiceActivity1.class, first);
        // The freight quoted for the page's starting weight, kept to compare with the 5 kg quote.
        String oneKg = price(page);
        ((GridView) page.findViewById(R.id.customGridView)).performItemClick(null, GoodsType.getDesList().indexOf("文件票件"), 0);
        ((EditText) page.findViewById(R.id.pop_new_choose_type_tv_value_goods_weight)).setText("5");
        page.findViewById(R.id.btn_confirm).performClick();
        // Passing the page's result back stores 5 kg on the receiver.
        shadowOf(form).receiveResult(first, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        // the receiver's goods row opens the page again: it quotes the 5 kg and steps down from them
        Thread.sleep(1100);
        row(form, 0).findViewById(R.id.ll_write).performClick();
        GoodsInfoServiceActivity1 again = AppRun.open(GoodsInfoServiceActivity1.class, shadowOf(form).getNextStartedActivity());
        assertEquals("5", AppRun.text(again, R.id.pop_new_choose_type_tv_value_goods_weight));
        // A different quote proves the page priced the stored 5 kg rather than the starting
        // weight.
        assertFalse(oneKg.equals(price(again)));
        // The minus button steps the weight down by one, from 5 to 4.
        again.findViewById(R.id.pop_new_choose_type_tv_weight_del).performClick();
        assertEquals("4", AppRun.text(again, R.id.pop_new_choose_type_tv_value_goods_weight));
    }

    @Test
    public void anOverLongGoodsValueIsCappedAt30000() {
        AppRun.signIn("13900020017");
        BatchSendActivity form = openForm("13900020017");
        addReceivers(form, receiver("李四", "13800020019", "江苏省", "南京市", "玄武区"));
        form.findViewById(R.id.tv_make_order).performClick();
        GoodsInfoServiceActivity1 page = AppRun.open(GoodsInfoServiceActivity1.class, shadowOf(form).getNextStartedActivity());
        ((GridView) page.findViewById(R.id.customGridView)).performItemClick(null, GoodsType.getDesList().indexOf("文件票件"), 0);
        ((EditText) page.findViewById(R.id.et_goods_price)).setText("123456789012");
        // A 12-digit value typed into the field is replaced with 30000.
        assertEquals("30000", AppRun.text(page, R.id.et_goods_price));
    }

    // ---- helpers

    private static BatchOrderReceiver parsed(String name, String mobile) {
        // Builds a receiver the way a parsed one arrives, with a full address and weight "1".
        BatchSendData.Contact.Receiver to = new BatchSendData.Contact.Receiver();
        to.setReceiverName(name);
        to.setReceiverMobile(mobile);
        to.setReceiverProvince("江苏省");
        to.setReceiverCity("南京市");
        to.setReceiverArea("玄武区");
        to.setReceiverAddress("中山路1号");
        to.setWeight("1");
        BatchOrderReceiver receiver = new BatchOrderReceiver();
        receiver.setTrueAdr(true);
        receiver.setReceiver(to);
        return receiver;
    }

    /** the form's receiver row at the position, laid out */
    private static View row(BatchSendActivity form, int position) {
        RecyclerView rows = form.findViewById(R.id.rv_receivers);
        // AT_MOST lets the list size to its rows up to 1920; rows exist only after layout, and
        // getChildAt indexes laid-out children, which match adapter positions only while every row
        // fits.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return rows.getChildAt(position);
    }

    /** the goods page's freight total, once the quote has come in (a VIP's free send shows 0 and the total beside it) */
    private static String price(GoodsInfoServiceActivity1 page) {
        // Waits until a quote is shown: a nonzero price, or "0" together with a filled total
        // beside it.
        AppRun.idleUntil(() -> AppRun.text(page, R.id.activity_new_send_express_tv_value_evaluate_price).length() > 0
                && (!"0".equals(AppRun.text(page, R.id.activity_new_send_express_tv_value_evaluate_price)) || AppRun.text(page, R.id.tv_zero).length() > 0), 20000);
        String shown = AppRun.text(page, R.id.activity_new_send_express_tv_value_evaluate_price);
        // When the price shows 0, the total beside it is the figure to compare.
        return "0".equals(shown) ? AppRun.text(page, R.id.tv_zero) : shown;
    }

    /** opens batch send and takes the sender from the address book; waits for the preset pick-up time */
    private static BatchSendActivity openForm(String mobile) {
        // Saved under the user's mobile, so the address book pick below finds this sender by name.
        ServerMain.state().saveAddress(mobile, "S", "张三", mobile, "310115", "世纪大道100号");
        BatchSendActivity form = AppRun.open(BatchSendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatchSendActivity.class));
        AppRun.pickFromAddressBook(form, R.id.iv_goto_sender, "张三");
        // The pick-up time is filled in asynchronously after the sender is chosen.
        AppRun.idleUntil(() -> AppRun.text(form, R.id.tv_book_time).length() > 0, 20000);
        return form;
    }

    private static AddressBean receiver(String name, String mobile, String province, String city, String county) {
        AddressBean bean = new AddressBean();
        bean.setCustomerName(name);
        bean.setMobile(mobile);
        bean.setProvinceName(province);
        bean.setCityName(city);
        bean.setAreaName(county);
        bean.setAddress("人民路9号");
        // The mobile doubles as the address id, so each receiver in one batch has a distinct id.
        bean.setAddressId(mobile);
        return bean;
    }

    /** taps add receiver; the address book answers with the ticked addresses */
    private static void addReceivers(BatchSendActivity form, AddressBean... beans) {
        form.findViewById(R.id.tv_add_receiver).performClick();
        Intent book = shadowOf(form).getNextStartedActivity();
        assertEquals(AddressBookSelectActivity.class.getName(), book.getComponent().getClassName());
        // The beans are handed back in the given order, which becomes the receivers' order.
        ArrayList<AddressBean> list = new ArrayList<>(java.util.Arrays.asList(beans));
        // Mimics the address book's answer: the result code and flag are the values the form
        // accepts for a receiver list.
        shadowOf(form).receiveResult(book, 22, new Intent().putParcelableArrayListExtra("extra_address_infos", list)
                .putExtra("extra_address_type_flag", 1));
    }

    /** the goods page the form opened: picks the goods type and confirms for all receivers */
    private static void chooseGoods(BatchSendActivity form, String goods) {
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(GoodsInfoServiceActivity1.class.getName(), intent.getComponent().getClassName());
        GoodsInfoServiceActivity1 page = AppRun.open(GoodsInfoServiceActivity1.class, intent);
        GridView grid = page.findViewById(R.id.customGridView);
        // The item's index in GoodsType's description list is its position in the grid.
        grid.performItemClick(null, GoodsType.getDesList().indexOf(goods), 0);
        page.findViewById(R.id.btn_confirm).performClick();
        // Confirming finishes the page, so its result is ready to pass back.
        assertTrue(page.isFinishing());
        shadowOf(form).receiveResult(intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    /** taps order again (past the form's double-tap guard), agrees to the terms and waits for the success screen */
    private static BatchOrderSuccessActivity agreeAndOrder(BatchSendActivity form) {
        try {
            // 1.1 s lies beyond the order button's guard window; an interruption is rethrown as an
            // AssertionError, so callers need not declare it.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        form.findViewById(R.id.tv_make_order).performClick();
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        Intent next = AppRun.nextStarted(form, 20000);
        assertEquals(BatchOrderSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The form finishes once the success screen starts.
        assertTrue(form.isFinishing());
        // Kept for successOrderIds, which reads the success intent this call saw.
        lastSuccess = next;
        return AppRun.open(BatchOrderSuccessActivity.class, next);
    }

    private static Intent lastSuccess;

    @SuppressWarnings("unchecked")
    private static List<String> successOrderIds(BatchSendActivity form) {
        List<String> ids = new ArrayList<>();
        // The success extra is read back as a serialized list; each result's contact holds one
        // order id.
        for (BatchOrderResult result : (ArrayList<BatchOrderResult>) lastSuccess.getSerializableExtra("extra_success_order")) {
            ids.add(result.getContact().getOrderId());
        }
        return ids;
    }
}
