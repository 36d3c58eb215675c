package com.prisalin.app.function.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.wutong.viewmodel.WutongViewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ServerMain;

/**
 * J9: the profile. The router opens neither MyUserInfoActivity nor UserInfoActivity; MyFragment's
 * header opens SettingActivity, which holds the profile fields (nickname through ModifyNameActivity,
 * gender, region through ChooseAreaDialog). The region wheels stay empty here: the area import at
 * start leaves a database transaction open on the main thread, so the dialog's loading thread waits.
 */
@RunWith(RobolectricTestRunner.class)
public class MyUserInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        SPManager.getInstance().clearUser();
    }

    @Test
    public void editedProfileIsSavedOnTheServerAndShownOnReopening() {
        signIn("13900000091");
        SettingActivity settings = openProfile();

        // nickname: the screen opens ModifyNameActivity and takes back its result
        settings.findViewById(R.id.tv_pet_name).performClick();
        Intent edit = shadowOf(settings).getNextStartedActivity();
        assertEquals(ModifyNameActivity.class.getName(), edit.getComponent().getClassName());
        ModifyNameActivity modify = Robolectric.buildActivity(ModifyNameActivity.class, edit).setup().get();
        ((EditText) modify.findViewById(R.id.et_name)).setText("小林");
        modify.findViewById(R.id.tv_right).performClick();
        assertTrue(modify.isFinishing());
        shadowOf(settings).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        AppRun.idleUntil(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // gender: the bottom choice list
        settings.findViewById(R.id.tv_sex).performClick();
        AppRun.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("ios") != null, 5000);
        View list = settings.getSupportFragmentManager().findFragmentByTag("ios").getView();
        clickText(list, "女");
        assertEquals("女", ((TextView) settings.findViewById(R.id.tv_sex)).getText().toString());

        // a new screen reads the profile back from the server
        settings.finish();
        SettingActivity again = openProfile();
        assertEquals("小林", ((TextView) again.findViewById(R.id.tv_pet_name)).getText().toString());
        assertEquals("女", ((TextView) again.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("小林", SPManager.getInstance().getUser().name);
    }

    @Test
    public void nicknameWithSpecialCharactersOrEmptyIsRefused() {
        signIn("13900000092");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ModifyNameActivity.class).putExtra("name", "");
        ModifyNameActivity modify = Robolectric.buildActivity(ModifyNameActivity.class, edit).setup().get();
        modify.findViewById(R.id.tv_right).performClick();
        assertTrue(!modify.isFinishing());

        ((EditText) modify.findViewById(R.id.et_name)).setText("小林#");
        modify.findViewById(R.id.tv_right).performClick();
        assertEquals("不能输入特殊字符", ShadowToast.getTextOfLatestToast());
        assertTrue(!modify.isFinishing());
        assertNull(shadowOf(modify).getResultIntent());
    }

    @Test
    public void closingTheAreaDialogKeepsTheRegion() {
        signIn("13900000093");
        SettingActivity settings = openProfile();
        String before = ((TextView) settings.findViewById(R.id.tv_area)).getText().toString();
        settings.findViewById(R.id.tv_area).performClick();
        AppRun.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog") != null, 5000);
        DialogFragment area = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog");
        area.getView().findViewById(R.id.iv_close).performClick();
        AppRun.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog") == null, 5000);
        assertEquals(before, ((TextView) settings.findViewById(R.id.tv_area)).getText().toString());
    }

    private static SettingActivity openProfile() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        WutongViewModel model = new ViewModelProvider(settings).get(WutongViewModel.class);
        AppRun.idleUntil(() -> model.getUserInfoLiveData().getValue() != null, 20000);
        return settings;
    }

    private static void clickText(View root, String text) {
        android.view.ViewGroup group = (android.view.ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** a returning user, with the session key agreed as the app does after login */
    private static void signIn(String mobile) {
        Map<String, Object> session = ServerMain.state().openSession(mobile);
        UserInfo user = new UserInfo();
        user.mobile = mobile;
        user.accountId = (String) session.get("accountId");
        user.token = (String) session.get("token");
        user.publicKey = (String) session.get("publicKey");
        SPManager.getInstance().saveUser(user);
        assertTrue(CryptoUtil.initEncyptLib(RuntimeEnvironment.getApplication(), Config.getConfig("plat_form_ip"),
                Integer.parseInt(Config.getConfig("plat_form_port")), Config.getConfig("config_wutong_appid"),
                Config.getConfig("config_environment"), user.token, user.publicKey, PackageUtils.getVersionName()));
    }

    @Test
    public void pickedPhotoIsCroppedAndUploadedAsTheAvatar() throws Exception {
        signIn("13900000094");
        SettingActivity settings = openProfile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        settings.findViewById(R.id.iv_head).performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_select_from_album).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivity();
        java.io.File file = new java.io.File(settings.getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(settings).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        Intent crop = shadowOf(settings).getNextStartedActivity();
        assertEquals(com.prisalin.app.function.crop.CropActivity.class.getName(), crop.getComponent().getClassName());
        com.prisalin.app.function.crop.CropActivity cropper = Robolectric.buildActivity(com.prisalin.app.function.crop.CropActivity.class, crop).setup().get();
        cropper.findViewById(R.id.activity_crop_tv_confirm).performClick();
        assertTrue(cropper.isFinishing());
        shadowOf(settings).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppRun.idleUntil(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
    }
}
