/*
 * Robolectric tests of complaints and suggestions, each run against the in-process ServerMain
 * started once for the class. Each test signs in its own mobile number and, when it needs one,
 * places an order in the server state. It then drives the real screens: the order detail page, the
 * complaint form and the suggestion box. The helpers reach the form through the app's router
 * (openForm), click a complaint-type row after forcing a layout (pickType), and solve the slide
 * captcha by reading the gap position straight from the server state (slideForCode). Outcomes are
 * checked through toasts, dialogs, view text and the server's records.
 */
package com.prisalin.app.function.complaint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.widget.captcha.PictureVertifyView;
import com.prisalin.app.function.my.activity.ComplaintSuggestionActivity;
import com.prisalin.app.function.order.activity.OrderMapDetailSignedActivity;
import com.prisalin.app.function.send.dialogfragment.SlideImageDialog;
import com.prisalin.app.function.send.net.OrderDetailRes;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import server.ServerMain;

/** Complain about an order from its detail page (type, text, photos, SMS code after the slide captcha), once; the suggestion box. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    @BeforeClass
    public static void startServer() {
        // Port 0 is passed to ServerMain.start once for all tests in the class; the tests then
        // read orders, captchas and SMS codes from ServerMain.state().
        ServerMain.start(0);
    }

    @Before
    public void signedOut() throws Exception {
        // each test has its own data dir, while FileProvider keeps the roots it read first in a static cache
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Clears the stored user, so a test is signed in only after its own AppRun.signIn call.
        SPManager.getInstance().clearUser();
    }

    @Test
    public void complaintWithTheSmsCodeIsFiledOnceAndTheUserIsTold() {
        String mobile = "13900060011";
        AppRun.signIn(mobile);
        // The order is placed directly in the server state; the detail page needs its id and
        // waybill number as Intent extras.
        String orderId = ServerMain.state().placeOrder(mobile, "浦东新区", "南山区", 1.0);
        // from the order's detail page, whose complaint entry first asks the server for an earlier complaint
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderMapDetailSignedActivity.class)
                .putExtra("extra_order_id", orderId).putExtra("extra_mail_no", (String) ServerMain.state().orderRecord(orderId).get("mailNo"));
        OrderMapDetailSignedActivity detail = Robolectric.buildActivity(OrderMapDetailSignedActivity.class, intent).setup().visible().get();
        // Tapping the 投诉 row does not open the form at once, because the entry first asks the
        // server about earlier complaints, so the form is taken from the next started Intent.
        AppRun.clickRowShowing(detail.findViewById(R.id.rv_menu), "投诉");
        OrderComplaintActivity form = AppRun.open(OrderComplaintActivity.class, AppRun.nextStartedOf(detail, OrderComplaintActivity.class));
        assertEquals("运单号: " + ServerMain.state().orderRecord(orderId).get("mailNo"), AppRun.text(form, R.id.tv_order_id));
        assertEquals(mobile, AppRun.text(form, R.id.et_phone));
        // The form fills in the signed-in mobile and the default complainant 寄件人 without any
        // input.
        assertEquals("寄件人", AppRun.text(form, R.id.et_name));

        RecyclerView types = form.findViewById(R.id.rv_comment);
        // The six complaint types arrive asynchronously, and pickType needs their rows bound
        // before it can click one.
        AppRun.idleUntil(() -> types.getAdapter().getItemCount() == 6, 20000);
        pickType(types, 1);
        ((EditText) form.findViewById(R.id.et_comment)).setText("三天没有更新物流");
        // The counter shows the character count over the 600 limit: 三天没有更新物流 has 8 characters, so
        // it reads 8/600.
        assertEquals("8/600", AppRun.text(form, R.id.tv_limit));
        // Submit stays disabled while the verification code is empty, even though a type and a
        // text are already set.
        assertFalse(form.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) form.findViewById(R.id.et_verify_code)).setText(slideForCode(form, mobile));
        assertTrue(form.findViewById(R.id.tv_submit).isEnabled());

        form.findViewById(R.id.tv_submit).performClick();
        AppRun.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 20000);

        // a minute on, a second complaint about the same order is refused by the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ((EditText) form.findViewById(R.id.et_verify_code)).setText(slideForCode(form, mobile));
        form.findViewById(R.id.tv_submit).performClick();
        AppRun.idleUntil(() -> "该运单已投诉，请耐心等待处理".equals(ShadowToast.getTextOfLatestToast()), 20000);

        // the detail page's complaint entry now tells of the earlier complaint
        AppRun.clickRowShowing(detail.findViewById(R.id.rv_menu), "投诉");
        // The check reads the latest dialog's standard message view and matches only its opening
        // words.
        AppRun.idleUntil(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            TextView message = shown.findViewById(android.R.id.message);
            return shown.isShowing() && message != null && message.getText().toString().startsWith("您输入的快件号在此前已经提交过投诉申请");
        }, 20000);
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        String mobile = "13900060012";
        AppRun.signIn(mobile);
        OrderComplaintActivity form = openForm(ServerMain.state().placeOrder(mobile, "浦东新区", "南山区", 1.0));
        RecyclerView types = form.findViewById(R.id.rv_comment);
        AppRun.idleUntil(() -> types.getAdapter().getItemCount() == 6, 20000);
        pickType(types, 0);
        ((EditText) form.findViewById(R.id.et_comment)).setText("没有上门取件");
        ((EditText) form.findViewById(R.id.et_verify_code)).setText("000000");
        form.findViewById(R.id.tv_submit).performClick();
        AppRun.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    @Test
    public void aBadPhoneGetsNoCaptcha() {
        String mobile = "13900060013";
        AppRun.signIn(mobile);
        OrderComplaintActivity form = openForm(ServerMain.state().placeOrder(mobile, "浦东新区", "南山区", 1.0));
        ((EditText) form.findViewById(R.id.et_phone)).setText("1390006");
        form.findViewById(R.id.tv_verify_code).performClick();
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        // slideDialog returns null here, which shows the captcha dialog was never added.
        assertEquals(null, slideDialog(form));
    }

    @Test
    public void theComplainantCanBeSetToTheReceiver() {
        AppRun.signIn("13900060016");
        OrderComplaintActivity form = openForm(ServerMain.state().placeOrder("13900060016", "浦东新区", "南山区", 1.0));
        form.findViewById(R.id.tv_id).performClick();
        // The complainant picker is a PopupWindow, found through the application's shadow rather
        // than the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_receive).performClick();
        assertEquals("收件人", AppRun.text(form, R.id.tv_id));
        // Picking 收件人 also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void aPhotoTakenWithTheCameraJoinsTheForm() {
        String mobile = "13900060015";
        AppRun.signIn(mobile);
        OrderComplaintActivity form = openForm(ServerMain.state().placeOrder(mobile, "浦东新区", "南山区", 1.0));
        GridView photos = form.findViewById(R.id.gv_photo);
        // The grid starts with a single cell, the one tapped below.
        assertEquals(1, photos.getAdapter().getCount());
        // A GridView creates child views only when laid out, so it is measured and laid out before
        // getChildAt(0) can return a cell.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 600);
        photos.getChildAt(0).performClick();
        // The photo-source choices appear as a DialogFragment tagged "ios"; the wait lets its
        // fragment transaction run.
        AppRun.idleUntil(() -> form.getSupportFragmentManager().findFragmentByTag("ios") != null, 5000);
        ViewGroup choices = (ViewGroup) ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("ios")).getView();
        // Child 1 of the fragment's root view is the 拍照 option.
        assertEquals("拍照", ((TextView) choices.getChildAt(1)).getText().toString());
        choices.getChildAt(1).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is started for a result with request code 61, and the result is delivered
        // under the same code.
        assertEquals(61, camera.requestCode);
        // Returns RESULT_OK with no data Intent, which adds a second cell to the grid.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(2, photos.getAdapter().getCount());
    }

    @Test
    public void aSuggestionIsSentFromTheSettings() {
        AppRun.signIn("13900060014");
        ComplaintSuggestionActivity box = Robolectric.buildActivity(ComplaintSuggestionActivity.class).setup().get();
        // Sending with an empty box only shows a toast and does not finish the screen.
        box.findViewById(R.id.right).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        ((EditText) box.findViewById(R.id.et)).setText("希望增加夜间取件");
        // 希望增加夜间取件 has 8 characters, shown against the 200 limit.
        assertEquals("8/200", AppRun.text(box, R.id.tv_num));
        box.findViewById(R.id.right).performClick();
        AppRun.idleUntil(box::isFinishing, 20000);
        assertEquals("提交成功，感谢您的建议", ShadowToast.getTextOfLatestToast());
    }

    /** the order detail as the server gives it, handed to the form through the app's router */
    private static OrderComplaintActivity openForm(String orderId) {
        Map<String, Object> order = ServerMain.state().orderRecord(orderId);
        // Map.of rejects null values, so each field goes through String.valueOf; a missing mailNo
        // becomes an empty string instead of the text "null".
        Map<String, Object> detail = Map.of("orderId", orderId, "orderStatus", String.valueOf(order.get("orderStatus")),
                "mailNo", String.valueOf(order.get("mailNo") == null ? "" : order.get("mailNo")),
                "contact", Map.of("senderName", String.valueOf(order.get("senderName")), "senderMobile", String.valueOf(order.get("senderMobile"))));
        Gson gson = new Gson();
        // Serialising the map and parsing it back lets Gson fill DataBean by its JSON field names,
        // including the nested contact object, just as a server reply would.
        OrderDetailRes.BodyBean.DataBean bean = gson.fromJson(gson.toJson(detail), OrderDetailRes.BodyBean.DataBean.class);
        Application app = RuntimeEnvironment.getApplication();
        ActivityStartManger.goToOrderComplaintActivity(app, "", "", bean);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The router only records the Intent under Robolectric; AppRun.open starts the activity
        // from that recorded Intent.
        return AppRun.open(OrderComplaintActivity.class, intent);
    }

    private static void pickType(RecyclerView types, int position) {
        // A RecyclerView creates view holders only after a layout pass, so
        // findViewHolderForAdapterPosition would return null without this measure and layout.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 1920);
        types.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** taps 获取验证码, drags the captcha's slider onto the server's gap and returns the SMS code sent */
    private static String slideForCode(OrderComplaintActivity form, String mobile) {
        // The flag from before the tap is kept so the wait below accepts only a captcha issued for
        // this tap; on a second complaint the earlier flag is still in the server state.
        String before = ServerMain.state().lastCaptchaFlag();
        form.findViewById(R.id.tv_verify_code).performClick();
        AppRun.idleUntil(() -> slideDialog(form) != null && ServerMain.state().lastCaptchaFlag() != null
                && !ServerMain.state().lastCaptchaFlag().equals(before), 20000);
        SlideImageDialog dialog = slideDialog(form);
        int gap = ServerMain.state().captchaX(ServerMain.state().lastCaptchaFlag());
        SeekBar seekBar = dialog.getView().findViewById(R.id.seekbar);
        PictureVertifyView picture = dialog.getView().findViewById(R.id.vertifyView);
        // getMaxBlockX stays 0 until the captcha image is ready, and dividing by it before then
        // would give a meaningless progress.
        AppRun.idleUntil(() -> picture.getMaxBlockX() > 0, 20000);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        // Converts the gap's pixel offset into progress at 1000 per getMaxBlockX; for example, a
        // gap of 150 with a max block x of 600 gives 250.
        seekBar.setProgress(Math.round(gap * 1000f / picture.getMaxBlockX()));
        // Start and stop are called around setProgress, as a finger drag would call them; the wait
        // below then needs the dialog to close.
        drag.onStopTrackingTouch(seekBar);
        AppRun.idleUntil(() -> slideDialog(form) == null, 20000);
        String code = ServerMain.state().smsCode(mobile);
        assertNotNull(code);
        return code;
    }

    private static SlideImageDialog slideDialog(OrderComplaintActivity form) {
        Fragment f = form.getSupportFragmentManager().findFragmentByTag(SlideImageDialog.class.getSimpleName());
        // A fragment that is found but removed, or whose view is not yet created, counts as no
        // dialog.
        return f instanceof SlideImageDialog && f.isAdded() && f.getView() != null ? (SlideImageDialog) f : null;
    }
}
