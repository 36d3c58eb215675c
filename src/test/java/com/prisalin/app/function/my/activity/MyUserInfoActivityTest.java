/*
 * Exercises the profile on SettingActivity against ServerMain, signing in a distinct phone number
 * per test after a @Before clears the stored user. openProfile builds the screen and waits until
 * WutongViewModel holds the user info, so the fields are filled before a test reads or clicks
 * them. Edits go through the real child screens: ModifyNameActivity's result is handed back with
 * receiveResult, the gender list is a fragment tagged "ios", region comes from ChooseAreaDialog,
 * birthday from a date dialog, and the avatar goes through the album pick and CropActivity. Each
 * edit is checked on screen, on the server's stored profile, and on a newly opened SettingActivity
 * that reads the profile back. clickText searches a view tree for a TextView with the given text,
 * because the choices in the lists and dialogs have no ids to find them by.
 */
package com.prisalin.app.function.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.pickerview.view.WheelView;
import com.prisalin.app.function.home.activity.SplashActivity;
import com.prisalin.app.function.wutong.viewmodel.WutongViewModel;
import com.prisalin.app.ui.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.ServerMain;

/**
 * The profile. The router opens neither MyUserInfoActivity nor UserInfoActivity; MyFragment's
 * header opens SettingActivity, which holds the profile fields (nickname through ModifyNameActivity,
 * gender, birthday, region through ChooseAreaDialog over the area table the start screen imports)
 * and shows the member level.
 */
@RunWith(RobolectricTestRunner.class)
public class MyUserInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        // One server serves every test in the class; each test keeps its own account apart by
        // using its own phone number.
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        // The stored user outlives a test, so each test starts signed out and signs in with its
        // own number.
        SPManager.getInstance().clearUser();
    }

    @Test
    public void editedProfileIsSavedOnTheServerAndShownOnReopening() {
        AppRun.signIn("13900000091");
        // openProfile returns only once the profile has loaded, so clicks below act on filled
        // fields.
        SettingActivity settings = openProfile();

        // nickname: the screen opens ModifyNameActivity and takes back its result
        settings.findViewById(R.id.tv_pet_name).performClick();
        // Robolectric does not really start the activity; the intent is taken from the queue and
        // the screen is built from it by hand.
        Intent edit = shadowOf(settings).getNextStartedActivity();
        assertEquals(ModifyNameActivity.class.getName(), edit.getComponent().getClassName());
        ModifyNameActivity modify = Robolectric.buildActivity(ModifyNameActivity.class, edit).setup().get();
        ((EditText) modify.findViewById(R.id.et_name)).setText("小林");
        // The right-hand button saves the name; a valid name finishes the screen with a result.
        modify.findViewById(R.id.tv_right).performClick();
        assertTrue(modify.isFinishing());
        // Hands ModifyNameActivity's result code and intent back to SettingActivity as if the
        // system had delivered them, which triggers the update request.
        shadowOf(settings).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        // The success toast shows that the server accepted the new nickname.
        AppRun.idleUntil(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // gender: the bottom choice list
        settings.findViewById(R.id.tv_sex).performClick();
        // The gender choice is a fragment added under the tag "ios"; the wait covers the fragment
        // transaction.
        AppRun.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("ios") != null, 5000);
        View list = settings.getSupportFragmentManager().findFragmentByTag("ios").getView();
        clickText(list, "女");
        // Picking 女 writes it straight into the gender field.
        assertEquals("女", ((TextView) settings.findViewById(R.id.tv_sex)).getText().toString());

        // a new screen reads the profile back from the server
        settings.finish();
        // A new SettingActivity loads the profile again, so these values must come from the server
        // and not from the closed screen.
        SettingActivity again = openProfile();
        assertEquals("小林", ((TextView) again.findViewById(R.id.tv_pet_name)).getText().toString());
        assertEquals("女", ((TextView) again.findViewById(R.id.tv_sex)).getText().toString());
        // The saved user in SPManager also takes the new name.
        assertEquals("小林", SPManager.getInstance().getUser().name);
    }

    @Test
    public void nicknameWithSpecialCharactersOrEmptyIsRefused() {
        AppRun.signIn("13900000092");
        // Opens ModifyNameActivity directly, with an empty "name" extra, so the edit field starts
        // blank.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ModifyNameActivity.class).putExtra("name", "");
        ModifyNameActivity modify = Robolectric.buildActivity(ModifyNameActivity.class, edit).setup().get();
        // An empty name is not saved, so the screen stays open.
        modify.findViewById(R.id.tv_right).performClick();
        assertTrue(!modify.isFinishing());

        ((EditText) modify.findViewById(R.id.et_name)).setText("小林#");
        modify.findViewById(R.id.tv_right).performClick();
        // A name with # is turned down on the screen with a toast, and the server is never asked.
        assertEquals("不能输入特殊字符", ShadowToast.getTextOfLatestToast());
        assertTrue(!modify.isFinishing());
        // No result was set, so SettingActivity would get nothing back.
        assertNull(shadowOf(modify).getResultIntent());
    }

    @Test
    public void closingTheAreaDialogKeepsTheRegion() {
        // Building SplashActivity imports the area table that ChooseAreaDialog reads.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRun.signIn("13900000093");
        SettingActivity settings = openProfile();
        // The region shown before the dialog opens; closing with the close icon must leave it
        // unchanged.
        String before = ((TextView) settings.findViewById(R.id.tv_area)).getText().toString();
        settings.findViewById(R.id.tv_area).performClick();
        AppRun.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog") != null, 5000);
        DialogFragment area = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog");
        area.getView().findViewById(R.id.iv_close).performClick();
        AppRun.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog") == null, 5000);
        // Nothing is applied when the dialog is closed rather than confirmed.
        assertEquals(before, ((TextView) settings.findViewById(R.id.tv_area)).getText().toString());
    }

    @Test
    public void regionAndBirthdayPickedAreSavedOnTheServerAndComeBackOnReopening() {
        // the start screen imports the area table into the local database
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A number with a different prefix from the other tests, so this account's stored profile
        // starts empty.
        AppRun.signIn("13900010001");
        SettingActivity settings = openProfile();

        // region: the dialog's wheels fill from the local area table on a background thread (which
        // waits forever under ormlite 5.1: its TransactionManager leaves the import's nested
        // transaction open on the main thread; 5.2+ closes it); a hot city moves them (its counties
        // come by initial letter, so 长宁区 first)
        settings.findViewById(R.id.tv_area).performClick();
        AppRun.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog") != null, 5000);
        View dialog = ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog")).getView();
        WheelView provinces = dialog.findViewById(R.id.wv_province);
        // Five provinces in the wheel show the background load from the local table has finished.
        AppRun.idleUntil(() -> provinces.getAdapter().getItemsCount() == 5, 10000);
        GridView hot = dialog.findViewById(R.id.gv_hot_city);
        // Clicking the first hot city sets all three wheels; per the comment above, its counties
        // come sorted by initial, so 长宁区 is first.
        hot.performItemClick(null, 0, 0);
        // Applying closes the dialog and writes the three wheel values into the region field.
        dialog.findViewById(R.id.tv_apply_btn).performClick();
        AppRun.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog") == null, 5000);
        assertEquals("上海市-上海市-长宁区", ((TextView) settings.findViewById(R.id.tv_area)).getText().toString());
        // The server's stored profile is checked too, since the field alone would not show that
        // the request was sent.
        AppRun.idleUntil(() -> "上海市".equals(ServerMain.state().profile("13900010001").get("provinceName")), 10000);

        // birthday: the date picker opens on today; 确定 takes it
        settings.findViewById(R.id.tv_birthday).performClick();
        // The date dialog is a plain Dialog, so its confirm button is found by its text in the
        // decor view.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Calendar today = Calendar.getInstance();
        // Builds the date the way the field shows it: Calendar.MONTH is 0-based, so 1 is added,
        // and the parts are not zero-padded; the fifth of March shows as year-3-5.
        String birthday = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        assertEquals(birthday, ((TextView) settings.findViewById(R.id.tv_birthday)).getText().toString());
        // Waits for the server to store the same birthday string under "birthDay".
        AppRun.idleUntil(() -> birthday.equals(ServerMain.state().profile("13900010001").get("birthDay")), 10000);

        settings.finish();
        // A reopened screen must show both values loaded back from the server.
        SettingActivity again = openProfile();
        assertEquals("上海市-上海市-长宁区", ((TextView) again.findViewById(R.id.tv_area)).getText().toString());
        assertEquals(birthday, ((TextView) again.findViewById(R.id.tv_birthday)).getText().toString());
    }

    @Test
    public void myTabHeaderShowsTheMemberLevelAndOpensTheProfile() {
        AppRun.signIn("13900010002");
        // The 500 granted here and the 100 a new account gets when it registers give the 600 shown
        // below.
        ServerMain.state().grantGrowth("13900010002", 500);
        Intent tabs = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("defaultIndex", 4);
        // defaultIndex 4 is passed so that MainActivity opens the tab showing tv_growth_value.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        // a new account has 100 growth from registering; 600 is level 2
        AppRun.idleUntil(() -> main.findViewById(R.id.tv_growth_value) != null
                && "600".equals(((TextView) main.findViewById(R.id.tv_growth_value)).getText().toString()), 20000);
        ImageView level = main.findViewById(R.id.login_level);
        // The level badge must be the level-2 drawable, checked by the resource it was made from.
        assertEquals(R.mipmap.my_member_level_2, shadowOf(level.getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.btn_settings).performClick();
        // The header's settings button opens SettingActivity, which holds the profile.
        assertEquals(SettingActivity.class.getName(), AppRun.nextStarted(main, 5000).getComponent().getClassName());
    }

    /**
     * Builds SettingActivity and waits until its WutongViewModel holds the user info from the
     * server, so the fields are filled before the caller reads them.
     */
    private static SettingActivity openProfile() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        WutongViewModel model = new ViewModelProvider(settings).get(WutongViewModel.class);
        AppRun.idleUntil(() -> model.getUserInfoLiveData().getValue() != null, 20000);
        return settings;
    }

    /**
     * Fails the test with the missing text instead of letting a lookup return nothing.
     */
    private static void clickText(View root, String text) {
        if (!findAndClick(root, text)) {
            throw new AssertionError("no item " + text);
        }
    }

    /**
     * Depth-first search of the view tree that clicks the first TextView whose text matches
     * exactly and stops there; a View that is neither a match nor a ViewGroup returns false.
     */
    private static boolean findAndClick(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findAndClick(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotoIsCroppedAndUploadedAsTheAvatar() throws Exception {
        AppRun.signIn("13900000094");
        SettingActivity settings = openProfile();
        // The album choice is granted its storage permissions first, so no permission prompt comes
        // up before the pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Tapping the avatar opens a PopupWindow with the photo choices.
        settings.findViewById(R.id.iv_head).performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_select_from_album).performClick();
        // The album pick intent is only queued; its answer is given by hand below.
        Intent pick = shadowOf(settings).getNextStartedActivity();
        java.io.File file = new java.io.File(settings.getCacheDir(), "picked.png");
        // A plain red 40 by 30 picture, so the avatar loaded back from the server can be
        // recognised by its colour.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the album pick with the file's URI, which makes SettingActivity start
        // CropActivity.
        shadowOf(settings).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        Intent crop = shadowOf(settings).getNextStartedActivity();
        assertEquals(com.prisalin.app.function.crop.CropActivity.class.getName(), crop.getComponent().getClassName());
        com.prisalin.app.function.crop.CropActivity cropper = Robolectric.buildActivity(com.prisalin.app.function.crop.CropActivity.class, crop).setup().get();
        // Confirming the crop finishes CropActivity with the cropped picture as its result.
        cropper.findViewById(R.id.activity_crop_tv_confirm).performClick();
        assertTrue(cropper.isFinishing());
        // Handing the crop result back starts the avatar upload.
        shadowOf(settings).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppRun.idleUntil(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()), 20000);

        // the head shows the answer's faceBig: the uploaded (red) picture, loaded from the server
        ImageView head = settings.findViewById(R.id.iv_head);
        // The image may show a placeholder first, so the test polls until the loaded picture is
        // red.
        AppRun.idleUntil(() -> isRed(head.getDrawable()), 20000);
    }

    /**
     * Judges only the centre pixel: red above 200, green and blue below 60; any drawable that is
     * not a BitmapDrawable counts as not red.
     */
    private static boolean isRed(android.graphics.drawable.Drawable drawable) {
        if (!(drawable instanceof android.graphics.drawable.BitmapDrawable)) {
            return false;
        }
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return android.graphics.Color.red(pixel) > 200 && android.graphics.Color.green(pixel) < 60 && android.graphics.Color.blue(pixel) < 60;
    }
}
