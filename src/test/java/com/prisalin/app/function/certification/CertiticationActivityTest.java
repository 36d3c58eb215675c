/*
 * Each test signs in its own user through AppRun, then works the verification screen the way a
 * user would. Photos arrive through the album dialog and a picker request that is answered by hand
 * with JPEG files written to the cache directory. Each pick is expected to produce a server
 * reading in CheckRealNameViewModel's id-card LiveData. The tests wait on changes to that LiveData
 * rather than on time, and they check the text of tv_error, the latest toast and whether the
 * screen finishes.
 */
package com.prisalin.app.function.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.lifecycle.ViewModelProvider;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.my.activity.SettingActivity;
import com.prisalin.app.function.send.data.viewmodel.CheckRealNameViewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.ServerMain;

/** Real-name verification with both ID-card photos, then the result in the settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertiticationActivityTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void storageAllowed() {
        // Clearing the stored user keeps an earlier test's login out of this one.
        SPManager.getInstance().clearUser();
        // Granted before each test so the photo flow can read the picked files from storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    @Test
    public void verifiedFromTheSettingsThenShownThere() throws Exception {
        AppRun.signIn("13900000121");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_realname).performClick();
        Intent next = AppRun.nextStarted(settings, 20000);
        assertEquals(CertiticationActivity.class.getName(), next.getComponent().getClassName());

        CertiticationActivity screen = AppRun.open(CertiticationActivity.class, next);
        // Front first, then back. pick waits for each server reading before returning, so the
        // second tap cannot overlap the first upload.
        pick(screen, R.id.iv_front, photo());
        pick(screen, R.id.iv_background, photo());
        fill(screen, "张三", "11010519491231002X");
        screen.findViewById(R.id.btn_submit).performClick();
        // Submitting goes to the server, so the test waits for the screen to finish and then reads
        // the toast.
        AppRun.idleUntil(screen::isFinishing, 20000);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());

        // the started intents are recorded for the whole app: pass over the picker requests
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // Each getNextStartedActivity call in the condition removes one intent; the loop ends
            // when the queue is empty.
            continue;
        }
        // Once verified, the same row opens RealNameActivity, which shows the name and the number
        // with its middle 10 of 18 characters masked.
        settings.findViewById(R.id.tv_realname).performClick();
        Intent result = AppRun.nextStarted(settings, 20000);
        assertEquals(RealNameActivity.class.getName(), result.getComponent().getClassName());
        RealNameActivity shown = AppRun.open(RealNameActivity.class, result);
        assertEquals("张三", AppRun.text(shown, R.id.tv_name));
        assertEquals("1101**********002X", AppRun.text(shown, R.id.tv_number));
    }

    @Test
    public void refusedNumberAndEmptyNameAreNotSent() throws Exception {
        AppRun.signIn("13900000122");
        CertiticationActivity screen = Robolectric.buildActivity(CertiticationActivity.class).setup().get();
        pick(screen, R.id.iv_front, photo());
        pick(screen, R.id.iv_background, photo());

        // Sixteen characters are too short for the 18-character format, so the number is refused
        // on the screen, before any request.
        fill(screen, "张三", "1101051949123100");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确的身份证号码", AppRun.text(screen, R.id.tv_error));

        // A single space counts as an empty name, so the name is checked after trimming.
        fill(screen, " ", "11010519491231002X");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入真实姓名", AppRun.text(screen, R.id.tv_error));

        // eighteen digits whose last one is not the check digit
        fill(screen, "张三", "110108197903263130");
        // Same message as for a short number, so the check-digit rule is enforced along with the
        // length.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确的身份证号码", AppRun.text(screen, R.id.tv_error));
        // Idling runs anything the refusals posted; the screen must still be open, meaning nothing
        // was submitted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void bothPhotosAreNeededAndMustBePictures() throws Exception {
        AppRun.signIn("13900000123");
        CertiticationActivity screen = Robolectric.buildActivity(CertiticationActivity.class).setup().get();
        // Name and number are valid, so only the missing photos can cause this error.
        fill(screen, "张三", "11010519491231002X");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传身份证正反面照片", AppRun.text(screen, R.id.tv_error));

        // A text file that the picker returns as if it were a photo, so decoding it as an image
        // fails.
        File notAPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.txt");
        try (FileOutputStream out = new FileOutputStream(notAPicture)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        // These are pick's steps written out inline, because pick asserts a 200 reading, which a
        // file that is not a picture must not produce.
        screen.findViewById(R.id.iv_front).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.clickOnLatestDialog(R.id.tv_select_album);
        answerPicker(screen, notAPicture);
        assertEquals("读取图片失败，请重新选择", AppRun.text(screen, R.id.tv_error));
    }

    @Test
    public void theFrontIsReadWhenTheBackIsTappedBeforeItsReadingArrives() throws Exception {
        AppRun.signIn("13900000124");
        CertiticationActivity screen = Robolectric.buildActivity(CertiticationActivity.class).setup().get();
        // ViewModelProvider(screen) gives the activity's own instance, so the test watches the
        // same LiveData the screen writes.
        CheckRealNameViewModel model = new ViewModelProvider(screen).get(CheckRealNameViewModel.class);
        // the front photo is sent, and the back is tapped before the server's reading of it comes
        screen.findViewById(R.id.iv_front).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.clickOnLatestDialog(R.id.tv_select_album);
        // The front's picker answer is delivered without idling, so its reading is still pending
        // when the back is tapped.
        ShadowActivity.IntentForResult front = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(front.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        screen.findViewById(R.id.iv_background).performClick();
        // The first non-null value is the front's reading; it is kept so the test can tell when
        // the back's reading replaces it.
        AppRun.idleUntil(() -> model.getIdCardIdentifyLiveData().getValue() != null, 20000);
        Object frontReading = model.getIdCardIdentifyLiveData().getValue();
        AppRun.clickOnLatestDialog(R.id.tv_select_album);
        answerPicker(screen, photo());
        // The comparison is by reference, so any new response object ends the wait, even one with
        // identical content.
        AppRun.idleUntil(() -> model.getIdCardIdentifyLiveData().getValue() != frontReading, 20000);

        fill(screen, "张三", "11010519491231002X");
        screen.findViewById(R.id.btn_submit).performClick();
        // A hidden error right after submit shows that both photos counted as present, even though
        // the back was tapped before the front's reading arrived.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_error).getVisibility());
        AppRun.idleUntil(screen::isFinishing, 20000);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
    }

    /** taps the side, chooses the album in the dialog, and the picker returns the file; waits for the server's reading */
    private static void pick(CertiticationActivity screen, int side, File file) {
        CheckRealNameViewModel model = new ViewModelProvider(screen).get(CheckRealNameViewModel.class);
        // The value before the pick, which may be null, is compared by reference to spot the
        // reading this pick causes.
        Object before = model.getIdCardIdentifyLiveData().getValue();
        screen.findViewById(side).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.clickOnLatestDialog(R.id.tv_select_album);
        answerPicker(screen, file);
        AppRun.idleUntil(() -> model.getIdCardIdentifyLiveData().getValue() != before, 20000);
        // Any code other than 200 fails the test at this pick.
        assertEquals(200, model.getIdCardIdentifyLiveData().getValue().getCode());
    }

    private static void answerPicker(CertiticationActivity screen, File file) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** a small picture file standing in for a photo of the card */
    private static File photo() throws Exception {
        // A 320 by 200 image filled with one light colour and saved as JPEG at quality 90. If
        // compress returns false, the test fails.
        Bitmap card = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.rgb(200, 220, 240));
        // Each call makes a new temp file, so the front and back photos are separate files.
        File file = File.createTempFile("idcard", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(card.compress(Bitmap.CompressFormat.JPEG, 90, out));
        }
        return file;
    }

    /**
     * Fills both fields through setText, which fires the fields' text watchers as typing would.
     */
    private static void fill(Activity screen, String name, String idNumber) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_id_number)).setText(idNumber);
    }
}
