/*
 * Drives the send form end to end against the server shared by the class. Addresses arrive as
 * faked address-book results. The goods, added-service and coupon pickers are opened from the
 * intents the form started, and giveBack hands their results to the form. submit returns the order
 * record the server stored, and the tests compare it, together with the fee texts on the form,
 * with what was chosen. Each test signs in its own mobile, so orders and coupons stay apart.
 */
package com.prisalin.app.ui.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.dialog.ContrabandDialog;
import com.prisalin.app.function.queryban.QueryBanActivity;
import com.prisalin.app.function.send.activity.SendExpressSuccessActivity;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.ui.address.AddressBookSelectActivity;
import com.prisalin.app.ui.dialog.bottom.AppointTimeDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ServerMain;

/** Send one parcel from the send form, its pickers and the success screen. */
@RunWith(RobolectricTestRunner.class)
public class SendExpressActivityTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        // Each test signs in its own mobile after this reset.
        SPManager.getInstance().clearUser();
    }

    @Test
    public void sendsAParcelAndTheSuccessScreenShowsItsPickUpCode() {
        AppRun.signIn("13900020001");
        SendExpressActivity form = openForm();
        fillAddresses(form, "13900020001", "南京市", "玄武区");
        chooseGoods(form, "文件", "2");
        // The goods summary joins the type and the weight in kg.
        assertEquals("文件，2kg", AppRun.text(form, R.id.mailInfoTv));

        form.findViewById(R.id.comeTimeTv).performClick();
        // The time picker is a DialogFragment found through findDialog once it has a dialog.
        AppRun.idleUntil(() -> findDialog(form, AppointTimeDialog.class) != null, 20000);
        RecyclerView hours = findDialog(form, AppointTimeDialog.class).getDialog().findViewById(R.id.rv_hour);
        // layOut gives the hour list a size so its rows get created; the last child is the last
        // slot that fits.
        layOut(hours);
        View last = hours.getChildAt(hours.getChildCount() - 1);
        String slot = ((TextView) last.findViewById(R.id.title)).getText().toString();
        last.performClick();
        // The chosen slot is appended to the time shown on the form.
        assertTrue(AppRun.text(form, R.id.comeTimeTv).endsWith(slot));

        Map<String, Object> order = submit(form);
        assertEquals("文件", order.get("goodsName"));
        assertEquals("2", order.get("weight"));
        assertEquals("13800020001", order.get("receiverMobile"));
        // The order's start time takes the part of the slot before the first "-" plus ":00"; a
        // slot of "9-10" would need an ending of "9:00".
        assertTrue(String.valueOf(order.get("preGotStartTime")).endsWith(slot.split("-")[0] + ":00"));

        // submit only peeked at the started intent, so it is still queued to be taken here.
        Intent next = AppRun.nextStarted(form, 5000);
        assertEquals(SendExpressSuccessActivity.class.getName(), next.getComponent().getClassName());
        SendExpressSuccessActivity success = AppRun.open(SendExpressSuccessActivity.class, next);
        // The success screen's pick code must match the one the server stored with the order, and
        // it may appear only after the screen loads it.
        AppRun.idleUntil(() -> order.get("pickCode").equals(AppRun.text(success, R.id.tv_pick_code)), 20000);
        assertEquals(View.VISIBLE, success.findViewById(R.id.group_pick).getVisibility());
        assertEquals("李四 13800020001", AppRun.text(success, R.id.tv_receive_name_phone));
        assertEquals("江苏省南京市玄武区幸福路8号", AppRun.text(success, R.id.tv_receive_address));
    }

    @Test
    public void feeAddsInsuranceCollectionAndSignReturnFeesAndTakesOffTheChosenCoupon() {
        AppRun.signIn("13900020002");
        // Seeding the new-user coupons lets the coupon row offer the 5 yuan coupon later.
        ServerMain.state().claimCoupons("13900020002", "A1001");
        SendExpressActivity form = openForm();
        fillAddresses(form, "13900020002", "南京市", "玄武区");
        chooseGoods(form, "衣物", "2");
        // The base freight read from the form is the reference for every fee sum below.
        double freight = Double.parseDouble(AppRun.text(form, R.id.normalAmountTv));

        // declared value 1000: premium 5
        AppRun.idleUntil(() -> isAmount(AppRun.text(form, R.id.insured1Tv)), 20000);
        form.findViewById(R.id.insured1Item).performClick();
        assertEquals("声明价值1000元，保价费5元", AppRun.text(form, R.id.insuredTv));

        // collection on delivery 200 (fee 3), the signed receipt back (sealed) and the invisible waybill
        form.findViewById(R.id.addValueContainer).performClick();
        // The picker's intent is kept so its result can be handed back to the same request.
        Intent addValueIntent = shadowOf(form).getNextStartedActivity();
        AddValueSelectActivity addValue = AppRun.open(AddValueSelectActivity.class, addValueIntent);
        AppRun.idleUntil(() -> addValue.findViewById(R.id.collectionCard).getVisibility() == View.VISIBLE, 20000);
        ((CompoundButton) addValue.findViewById(R.id.codBtn)).setChecked(true);
        ((EditText) addValue.findViewById(R.id.collectionAmountInput)).setText("200");
        // The collection fee appears only after the amount is entered, so the test waits for it.
        AppRun.idleUntil(() -> "3.00".equals(AppRun.text(addValue, R.id.collectionFeeTv)), 20000);
        AppRun.idleUntil(() -> addValue.findViewById(R.id.signReturnCard).getVisibility() == View.VISIBLE, 20000);
        // The sign-return cost is read from the page, not fixed, and only has to be positive.
        double returnCost = Double.parseDouble(AppRun.text(addValue, R.id.signReturnAmountTv));
        assertTrue(returnCost > 0);
        ((CompoundButton) addValue.findViewById(R.id.signReturnBtn)).setChecked(true);
        ((CompoundButton) addValue.findViewById(R.id.sealBtn)).setChecked(true);
        ((CompoundButton) addValue.findViewById(R.id.privacyOrderBtn)).setChecked(true);
        addValue.findViewById(R.id.submitBtn).performClick();
        giveBack(form, addValueIntent, addValue);
        assertEquals("代收货款200.00元，签回单，隐私面单", AppRun.text(form, R.id.addValueTv));
        // With a freight of 12.00 and a return cost of 2.00, 12 + 5 + 3 + 2 = 22, shown as
        // "22.00".
        assertEquals(fmt(freight + 5 + 3 + returnCost), AppRun.text(form, R.id.feeTv));

        // the 5 yuan coupon of the new-user pack
        AppRun.idleUntil(() -> AppRun.text(form, R.id.couponTv).endsWith("张可用"), 20000);
        form.findViewById(R.id.couponGroup).performClick();
        Intent couponIntent = shadowOf(form).getNextStartedActivity();
        CouponSelectActivity coupons = AppRun.open(CouponSelectActivity.class, couponIntent);
        ExpandableListView list = coupons.findViewById(R.id.couponListView);
        int child = 0;
        // Walks group 0's children until it finds the one with that name; the coupon has to be in
        // group 0.
        while (!"新人5元券".equals(((Map<?, ?>) list.getExpandableListAdapter().getChild(0, child)).get("name"))) {
            child++;
        }
        // The flat position counts group 0's header as 0, so child n sits at 1 + n; a coupon at
        // child 2 is clicked at position 3.
        list.performItemClick(null, 1 + child, 0);
        assertEquals("新人5元券 -¥5.00", AppRun.text(coupons, R.id.couponAmountTv));
        coupons.findViewById(R.id.couponSelectBtn).performClick();
        giveBack(form, couponIntent, coupons);
        // The coupon takes 5 off, so the 22.00 of the example above becomes "17.00".
        assertEquals(fmt(freight + 5 + 3 + returnCost - 5), AppRun.text(form, R.id.feeTv));

        Map<String, Object> order = submit(form);
        // The stored order keeps each part of the fee apart, each equal to what the form showed.
        assertEquals(freight, (Double) order.get("freight"), 0.001);
        assertEquals(5.0, (Double) order.get("insuredPrice"), 0.001);
        assertEquals(3.0, (Double) order.get("codPrice"), 0.001);
        assertEquals(returnCost, (Double) order.get("returnCost"), 0.001);
        // Ticking sealBtn turns the sign-return choice into this remark.
        assertEquals("签回单：盖章", order.get("remark"));
        assertEquals(5.0, (Double) order.get("cardAmount"), 0.001);
        // The privacy waybill choice is stored as the string "1".
        assertEquals("1", order.get("isPrivacyOrder"));
    }

    @Test
    public void reopeningTheAddedServicesKeepsTheCollectionFee() {
        AppRun.signIn("13900020008");
        SendExpressActivity form = openForm();
        fillAddresses(form, "13900020008", "南京市", "玄武区");
        chooseGoods(form, "衣物", "2");
        double freight = Double.parseDouble(AppRun.text(form, R.id.normalAmountTv));

        // collection on delivery 200: fee 3
        form.findViewById(R.id.addValueContainer).performClick();
        Intent first = shadowOf(form).getNextStartedActivity();
        AddValueSelectActivity addValue = AppRun.open(AddValueSelectActivity.class, first);
        AppRun.idleUntil(() -> addValue.findViewById(R.id.collectionCard).getVisibility() == View.VISIBLE, 20000);
        ((CompoundButton) addValue.findViewById(R.id.codBtn)).setChecked(true);
        ((EditText) addValue.findViewById(R.id.collectionAmountInput)).setText("200");
        AppRun.idleUntil(() -> "3.00".equals(AppRun.text(addValue, R.id.collectionFeeTv)), 20000);
        addValue.findViewById(R.id.submitBtn).performClick();
        giveBack(form, first, addValue);
        // At this point only the collection fee is added to the freight.
        assertEquals(fmt(freight + 3), AppRun.text(form, R.id.feeTv));

        // opened again, the page shows the amount with its fee, and confirming changes nothing
        form.findViewById(R.id.addValueContainer).performClick();
        Intent again = shadowOf(form).getNextStartedActivity();
        // The form hands the current collection amount back to the picker through the codAmount
        // extra.
        assertEquals(200.0, again.getDoubleExtra("codAmount", 0), 0.001);
        AddValueSelectActivity reopened = AppRun.open(AddValueSelectActivity.class, again);
        AppRun.idleUntil(() -> reopened.findViewById(R.id.collectionCard).getVisibility() == View.VISIBLE, 20000);
        // The picker shows the handed amount with two decimals.
        assertEquals("200.00", AppRun.text(reopened, R.id.collectionAmountInput));
        AppRun.idleUntil(() -> "3.00".equals(AppRun.text(reopened, R.id.collectionFeeTv)), 20000);
        reopened.findViewById(R.id.submitBtn).performClick();
        giveBack(form, again, reopened);
        assertEquals("代收货款200.00元", AppRun.text(form, R.id.addValueTv));
        // Confirming without changes neither drops the 3 yuan fee nor adds it twice.
        assertEquals(fmt(freight + 3), AppRun.text(form, R.id.feeTv));
    }

    @Test
    public void formRefusesAMissingReceiverOrGoods() {
        AppRun.signIn("13900020003");
        SendExpressActivity form = openForm();
        // Only the sender is filled, so the submit stops at the receiver check.
        pickFromBook(form, 0, address("张三", "13900020003", "上海市", "上海市", "浦东新区"));
        agreeAndSubmit(form);
        assertEquals("请填写收件人信息", ShadowToast.getTextOfLatestToast());

        pickFromBook(form, 1, address("李四", "13800020003", "江苏省", "南京市", "玄武区"));
        agreeAndSubmit(form);
        // With both addresses filled, the next check is the goods.
        assertEquals("请填写物品信息", ShadowToast.getTextOfLatestToast());

        // the goods page wants a goods type, and the weight stays at least 1 kg
        form.findViewById(R.id.mailInfoTv).performClick();
        GoodsSelectActivity goods = AppRun.open(GoodsSelectActivity.class, shadowOf(form).getNextStartedActivity());
        // One tap on minus must leave the weight at 1.
        goods.findViewById(R.id.minusBtn).performClick();
        assertEquals("1", AppRun.text(goods, R.id.weightInput));
        goods.findViewById(R.id.submitBtn).performClick();
        assertEquals("请选择物品类型", ShadowToast.getTextOfLatestToast());
        // The goods page stays open after the refusal, so the form gets no result.
        assertTrue(!goods.isFinishing());
        // null means the form has started nothing since the goods page.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void fastIsSameCityOnlyAndColdChainOnlyBetweenItsCities() {
        AppRun.signIn("13900020004");
        SendExpressActivity form = openForm();
        // Sender and receiver both in Shanghai make this a same-city order.
        fillAddresses(form, "13900020004", "上海市", "徐汇区");
        double normal = Double.parseDouble(AppRun.text(form, R.id.normalAmountTv));
        form.findViewById(R.id.fastContainer).performClick();
        AppRun.idleUntil(() -> isAmount(AppRun.text(form, R.id.fastAmountTv)), 20000);
        // The fast quote is twice the normal freight: a normal freight of 12.00 gives "24.00".
        assertEquals(fmt(normal * 2), AppRun.text(form, R.id.fastAmountTv));
        assertEquals("当日达", AppRun.text(form, R.id.fastTimeTv));
        form.findViewById(R.id.coldContainer).performClick();
        AppRun.idleUntil(() -> isAmount(AppRun.text(form, R.id.coldAmountTv)), 20000);
        // A hidden notSupportTv means the cold chain is offered for this route.
        assertEquals(View.GONE, form.findViewById(R.id.notSupportTv).getVisibility());

        // to Ningbo: no fast delivery across cities, no cold chain there
        pickFromBook(form, 1, address("李四", "13800020004", "浙江省", "宁波市", "鄞州区"));
        // A receiver in another province brings up notSupportTv and the toast on the cold chain's
        // limits.
        AppRun.idleUntil(() -> form.findViewById(R.id.notSupportTv).getVisibility() == View.VISIBLE, 20000);
        assertEquals("当前仅支持三门县发往江浙沪的冷链服务", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.fastContainer).performClick();
        // Tapping fast again still shows the not-supported notice for the cross-city route.
        AppRun.idleUntil(() -> form.findViewById(R.id.notSupportTv).getVisibility() == View.VISIBLE, 20000);
    }

    @Test
    public void aFastOrderIsStoredAsFastAtTheFreightQuoted() {
        AppRun.signIn("13900020007");
        SendExpressActivity form = openForm();
        fillAddresses(form, "13900020007", "上海市", "徐汇区");
        chooseGoods(form, "文件", "2");
        form.findViewById(R.id.fastContainer).performClick();
        AppRun.idleUntil(() -> isAmount(AppRun.text(form, R.id.fastAmountTv)), 20000);
        double quoted = Double.parseDouble(AppRun.text(form, R.id.fastAmountTv));

        Map<String, Object> order = submit(form);
        // A fast order is stored with productType "1".
        assertEquals("1", order.get("productType"));
        // The stored freight equals the quote the form showed.
        assertEquals(quoted, (Double) order.get("freight"), 0.001);
    }

    @Test
    public void contrabandNoticeAndLookupOpenFromTheForm() {
        AppRun.signIn("13900020005");
        SendExpressActivity form = openForm();
        form.findViewById(R.id.mailNeedTv).performClick();
        AppRun.idleUntil(() -> findDialog(form, ContrabandDialog.class) != null, 5000);
        ContrabandDialog notice = findDialog(form, ContrabandDialog.class);
        assertTrue(notice.getDialog().isShowing());
        notice.getDialog().findViewById(R.id.knowBtn).performClick();
        // After knowBtn the fragment is gone or has no dialog, so findDialog gives null.
        AppRun.idleUntil(() -> findDialog(form, ContrabandDialog.class) == null, 5000);

        form.findViewById(R.id.mailInfoTv).performClick();
        GoodsSelectActivity goods = AppRun.open(GoodsSelectActivity.class, shadowOf(form).getNextStartedActivity());
        goods.findViewById(R.id.contrabandBtn).performClick();
        // The goods page's contraband button leads to QueryBanActivity.
        assertEquals(QueryBanActivity.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDedicatedCourierIsShownAndGetsTheOrder() {
        AppRun.signIn("13900020006");
        // The binding is made on the server before the form opens, so the form finds the courier
        // when it loads.
        ServerMain.state().bindCourier("13900020006", "YD00000004");
        // the entry for users with a dedicated courier (ActivityStartManger.goToSendExpressActivity(context, true))
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendExpressActivity.class).putExtra("isBindCourier", true);
        SendExpressActivity form = AppRun.open(SendExpressActivity.class, intent);
        AppRun.idleUntil(() -> form.findViewById(R.id.bindYwyGroup).getVisibility() == View.VISIBLE, 20000);
        assertEquals("赵师傅", AppRun.text(form, R.id.bindYwyTv));

        fillAddresses(form, "13900020006", "南京市", "玄武区");
        chooseGoods(form, "日用品", "3");
        Map<String, Object> order = submit(form);
        // The order's gotYwyBm carries the bound courier's code.
        assertEquals("Y20010201", order.get("gotYwyBm"));
    }

    // ---- helpers

    private static SendExpressActivity openForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendExpressActivity.class);
        return AppRun.open(SendExpressActivity.class, intent);
    }

    /** sender in Shanghai Pudong, receiver in the given city and county, both from the address book; waits for the freight */
    private static void fillAddresses(SendExpressActivity form, String mobile, String city, String county) {
        // The sender is always the same Pudong address; only the receiver's city and county vary.
        pickFromBook(form, 0, address("张三", mobile, "上海市", "上海市", "浦东新区"));
        // Maps the two non-municipal cities to their province; any other city, such as Shanghai,
        // doubles as its own province.
        String province = "南京市".equals(city) ? "江苏省" : "宁波市".equals(city) ? "浙江省" : city;
        // The receiver's mobile is the sender's with the first three digits replaced by 138, so
        // each test's receiver is distinct as well.
        pickFromBook(form, 1, address("李四", "138" + mobile.substring(3), province, city, county));
        // Waits until the freight reads as a number, that is, until the quote for the route is in.
        AppRun.idleUntil(() -> isAmount(AppRun.text(form, R.id.normalAmountTv)), 20000);
    }

    private static boolean isAmount(String text) {
        // Matches digits with an optional fraction, such as 12 or 12.50, but not an empty string
        // or a sign. Placeholder text fails until a quote arrives.
        return text.matches("\\d+(\\.\\d+)?");
    }

    private static AddressInfo address(String name, String mobile, String province, String city, String county) {
        AddressInfo info = new AddressInfo();
        info.name = name;
        info.mobile = mobile;
        // as the address book hands it on: area names as the area table holds them, the region as the address
        info.province = province + "|nu";
        info.city = city + "|nu";
        info.county = county + "|nu";
        // The address field repeats the three area strings joined by spaces.
        info.address = info.province + " " + info.city + " " + info.county;
        info.detailAddress = "幸福路8号";
        return info;
    }

    /** taps the sender (0) or receiver (1) book button; the book answers with the address */
    private static void pickFromBook(SendExpressActivity form, int type, AddressInfo info) {
        // type 0 taps the sender button; any other value taps the receiver button.
        form.findViewById(type == 0 ? R.id.sendAddressBookBtn : R.id.receiveAddressBookBtn).performClick();
        Intent book = shadowOf(form).getNextStartedActivity();
        assertEquals(AddressBookSelectActivity.class.getName(), book.getComponent().getClassName());
        // The book must have been told which side it picks for.
        assertEquals(type, book.getIntExtra("type", -1));
        Intent result = new Intent().putExtra("extra_address_info", info).putExtra("extra_address_type_flag", type);
        // The book screen never runs: its answer goes straight to the form as the result of the
        // recorded request.
        shadowOf(form).receiveResult(book, 22, result);
        // The condition is already true and the wait is zero, so the call returns without waiting.
        AppRun.idleUntil(() -> true, 0);
    }

    private static void chooseGoods(SendExpressActivity form, String name, String weight) {
        form.findViewById(R.id.mailInfoTv).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        // The freight is noted before the goods are chosen, so the later wait can see the change.
        // If the new freight equals the old one, the wait lasts its full time.
        String before = AppRun.text(form, R.id.normalAmountTv);
        GoodsSelectActivity goods = AppRun.open(GoodsSelectActivity.class, intent);
        ((EditText) goods.findViewById(R.id.typeInput)).setText(name);
        ((EditText) goods.findViewById(R.id.weightInput)).setText(weight);
        goods.findViewById(R.id.submitBtn).performClick();
        giveBack(form, intent, goods);
        AppRun.idleUntil(() -> !before.equals(AppRun.text(form, R.id.normalAmountTv)), 20000);
    }

    /** hands a finished picker's result back to the form */
    private static void giveBack(Activity form, Intent started, Activity picker) {
        // A picker that refused its input would still be open, and the test fails here.
        assertTrue(picker.isFinishing());
        // The result code and data are read from the picker's shadow, as the picker set them.
        shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.idleUntil(() -> true, 0);
    }

    private static void agreeAndSubmit(SendExpressActivity form) {
        ((CompoundButton) form.findViewById(R.id.agreeBtn)).setChecked(true);
        form.findViewById(R.id.submitBtn).performClick();
    }

    /** submits the form and returns the order the server made */
    private static Map<String, Object> submit(SendExpressActivity form) {
        agreeAndSubmit(form);
        // Waiting for the form to finish makes sure the order exists before it is looked up.
        AppRun.idleUntil(form::isFinishing, 20000);
        // peek leaves the intent queued, so callers can still take the success screen's intent.
        Intent next = shadowOf(form).peekNextStartedActivity();
        assertNotNull(next);
        // The order id extra is the key of the server's record.
        return ServerMain.state().orderRecord(next.getStringExtra("extra_order_id"));
    }

    private static <T extends DialogFragment> T findDialog(SendExpressActivity form, Class<T> type) {
        // Dialogs are looked up by a tag equal to their class's simple name.
        Object fragment = form.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        // Gives null unless the fragment has the requested type and a live dialog, so a closed or
        // not-yet-built dialog counts as absent.
        return type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null ? type.cast(fragment) : null;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static String fmt(double v) {
        // Locale.US keeps the decimal point a dot whatever the default locale; 22.0 becomes
        // "22.00", matching the form's text.
        return String.format(java.util.Locale.US, "%.2f", v);
    }
}
