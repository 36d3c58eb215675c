package com.prisalin.app.function.send.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.EncryptManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.send.bean.AddressInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerMain;

/**
 * The single-send form's inline SMS login, whose key exchange is the older one (EncryptManager).
 * Nothing in the app starts this form (再来一单 opens ui.send.SendExpressActivity), so the test
 * opens it as the system would; the same holds for the older form, SendExpressActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SendExpressNewActivityTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Test
    public void inlineSmsLoginAgreesTheOlderKeyWithTheServer() {
        // a signed-in user opens the form with both addresses and the goods, then is signed out
        // elsewhere (the app's clearUser) while the form stays open
        AppRun.signIn("13900000071");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendExpressNewActivity.class);
        intent.putExtra("extra_send_address_info", address("张三", "13900000071", "浦东新区", "世纪大道100号"));
        intent.putExtra("extra_receive_address_info", address("李四", "13800000072", "徐汇区", "漕溪北路1号"));
        intent.putExtra("extra_goods_type", "文件");
        SendExpressNewActivity form = AppRun.open(SendExpressNewActivity.class, intent);
        SPManager.getInstance().clearUser();

        // the clause's 同意并下单 asks a signed-out user to log in by SMS code
        form.findViewById(R.id.tv_clause_content).performClick();
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        Dialog loginDialog = ShadowDialog.getLatestDialog();
        assertEquals("13900000071", ((EditText) loginDialog.findViewById(R.id.et_input_phone)).getText().toString());
        AppRun.clickOnLatestDialog(R.id.tv_get_verify_code);
        AppRun.idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
        ((EditText) loginDialog.findViewById(R.id.et_input_verify_code)).setText(ServerMain.state().smsCode("13900000071"));
        AppRun.clickOnLatestDialog(R.id.tv_confirm);

        // signed in: the key exchange went through and the login dialog is closed
        AppRun.idleUntil(() -> !loginDialog.isShowing() || "登录失败, 请重试".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertNotEquals("登录失败, 请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(loginDialog.isShowing());
        assertTrue(EncryptManager.getInstance().isInit());
        assertTrue(SPManager.getInstance().isLogin());
        assertEquals("13900000071", SPManager.getInstance().getUser().mobile);
    }

    @Test
    public void aRemarkRefusedForItsEmojiIsNotKeptOnTheOlderForm() {
        SendExpressActivity form = AppRun.open(SendExpressActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendExpressActivity.class));
        form.findViewById(R.id.ll_speak_courier).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_type)).setText("放门口\uD83D\uDE00");
        popup.findViewById(R.id.iv_confirm).performClick();
        assertEquals("不能包含表情", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.iv_cancel).performClick();

        // opened again, the popup shows the remark kept, which is still none
        form.findViewById(R.id.ll_speak_courier).performClick();
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("", ((EditText) again.findViewById(R.id.et_type)).getText().toString());
    }

    private static AddressInfo address(String name, String mobile, String county, String detail) {
        AddressInfo address = new AddressInfo();
        address.name = name;
        address.mobile = mobile;
        address.province = "上海市";
        address.city = "上海市";
        address.county = county;
        address.address = detail;
        address.detailAddress = detail;
        return address;
    }
}
