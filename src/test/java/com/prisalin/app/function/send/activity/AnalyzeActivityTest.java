/*
 * Robolectric tests of the smart-parse screen, which turns receiver text into receivers and opens
 * batch send with them. Text reaches the screen in three ways: pasted into the field, heard
 * through a SpeechRecognizer whose next result is queued by the test, or read from a picked photo
 * by the server's OCR after a crop step. Setup clears FileProvider's cached roots, clears the user
 * and grants microphone and storage permissions. Each test then signs in with its own number and
 * builds the screen.
 */
package com.prisalin.app.function.send.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.iflytek.cloud.SpeechRecognizer;
import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.crop.CropActivity;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;
import com.prisalin.app.model.BatchSendData;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import server.ServerMain;

/** Smart parse: pasted, spoken or photographed receiver text becomes receivers for a batch send. */
@RunWith(RobolectricTestRunner.class)
public class AnalyzeActivityTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void allowed() throws Exception {
        // each test has its own data dir, while FileProvider keeps the roots it read first in a static cache
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private, so reflection must make it accessible before it can be
        // cleared.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        SPManager.getInstance().clearUser();
        // Granted up front, so the microphone and album paths run without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Test
    public void pastedLinesBecomeTheReceiversOfABatchSend() {
        AppRun.exchangeKeys(AppRun.saveSignedInUser("13900030301"));
        AnalyzeActivity screen = open();
        View analyze = screen.findViewById(R.id.tv_analyze);
        ((EditText) screen.findViewById(R.id.et_analyze)).setText(
                "张三 138-0013-8000 广东省广州市天河区天河路100号\n李四，13700137000，浙江省杭州市西湖区文三路1号");
        // The analyze button is enabled once the field holds text.
        assertTrue(analyze.isEnabled());
        analyze.performClick();

        // Receivers follow line order; the hyphens in the first phone are dropped, so
        // 138-0013-8000 becomes 13800138000.
        ArrayList<BatchOrderReceiver> receivers = AppRun.nextStarted(screen, 20000).getParcelableArrayListExtra("extra_receive_address_info");
        assertEquals(2, receivers.size());
        BatchSendData.Contact.Receiver first = receivers.get(0).getReceiver();
        assertEquals("张三", first.getReceiverName());
        assertEquals("13800138000", first.getReceiverMobile());
        assertEquals("天河区", first.getReceiverArea());
        assertEquals("李四", receivers.get(1).getReceiver().getReceiverName());
        assertEquals("杭州市", receivers.get(1).getReceiver().getReceiverCity());
    }

    @Test
    public void spokenTextIsShownForConfirmingAndNothingHeardSendsNothing() {
        AppRun.exchangeKeys(AppRun.saveSignedInUser("13900030302"));
        AnalyzeActivity screen = open();
        SpeechRecognizer.hearNext("王五13600136000北京市朝阳区建国路1号");
        screen.findViewById(R.id.iv_mic).performClick();
        AppRun.idleUntil(() -> popup(screen) != null, 20000);
        View shown = popup(screen).getContentView();
        assertEquals("语音识别结果", text(shown, R.id.tv_address_type));
        assertEquals("王五", text(shown, R.id.tv_show_name));
        // Province, city and district are joined with hyphens, and for this address the province
        // and city are the same.
        assertEquals("北京市-北京市-朝阳区", text(shown, R.id.tv_show_province_city_country));
        shown.findViewById(R.id.bt_use).performClick();
        Intent batch = AppRun.nextStarted(screen, 5000);
        assertEquals(BatchSendActivity.class.getName(), batch.getComponent().getClassName());

        screen.findViewById(R.id.iv_mic).performClick();
        AppRun.idleUntil(() -> "语音识别失败".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // Draining the looper makes sure any start the failure might trigger has been recorded
        // before checking that none happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void photoReadByTheOcrFillsTheTextAndAnUnreadableOneIsReported() throws Exception {
        AppRun.exchangeKeys(AppRun.saveSignedInUser("13900030303"));
        AnalyzeActivity screen = open();
        EditText input = screen.findViewById(R.id.et_analyze);
        ServerMain.state().ocrReadsNext("赵六", "13500135000", "上海", "", "浦东新区", "世纪大道100号");
        pickPhoto(screen);
        AppRun.idleUntil(() -> input.getText().length() > 0, 20000);
        assertEquals("赵六13500135000上海市  浦东新区世纪大道100号", input.getText().toString());
        assertTrue(screen.findViewById(R.id.tv_analyze).isEnabled());

        input.setText("");
        // Nothing is queued for this read, so it fails with a toast and the field stays empty.
        pickPhoto(screen);
        AppRun.idleUntil(() -> "图片解析失败".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertEquals("", input.getText().toString());
    }

    private static AnalyzeActivity open() {
        AnalyzeActivity screen = Robolectric.buildActivity(AnalyzeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnalyzeActivity.class)).setup().get();
        // Lets work posted at startup finish before the test touches the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** the paste popup the screen shows, if it is showing */
    private static PopupWindow popup(AnalyzeActivity screen) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The picture chooser is a PopupWindow too, so only a showing popup that contains the use
        // button counts as the paste popup.
        return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.bt_use) != null ? popup : null;
    }

    /** picture button, album, a picked photo, then the crop screen's confirm */
    private static void pickPhoto(AnalyzeActivity screen) throws Exception {
        screen.findViewById(R.id.iv_pic).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_select_from_album).performClick();
        // The album pick intent; the test answers it below instead of running a gallery.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        File file = new File(screen.getCacheDir(), "note.png");
        // A small white 60x40 PNG written into the cache dir stands as the picked photo.
        Bitmap note = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        note.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            note.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file URI makes the screen start the crop screen, whose intent is read
        // next.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        cropper.findViewById(R.id.activity_crop_tv_confirm).performClick();
        // The crop screen's own result code and intent are passed back, as the framework would on
        // return.
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
