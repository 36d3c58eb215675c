/*
 * Drives the batch-send form through the SMS login it asks for when the stored user was cleared
 * after the form opened, against a test server started once for the class. formSignedOutWhileOpen
 * saves a signed-in user, opens the form with one sender and one receiver, then clears the user.
 * agreeAndOrder taps the clause and its confirm button and returns the login dialog that follows.
 * The tests then request a code, read the issued one from ServerMain's state, and enter it or a
 * different one.
 */
package com.prisalin.app.function.send.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;
import com.prisalin.app.model.BatchSendData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.ServerMain;

/** The SMS login that the batch-send form asks for when the user is no longer signed in. */
@RunWith(RobolectricTestRunner.class)
public class BatchSendLoginTest {

    @BeforeClass
    public static void startServer() {
        // Started once before any test; every test reads its SMS code back through
        // ServerMain.state().
        ServerMain.start(0);
    }

    @Test
    public void inlineSmsLoginSignsInAndGoesOnWithTheOrder() {
        BatchSendActivity form = formSignedOutWhileOpen("13900000061");
        Dialog loginDialog = agreeAndOrder(form);
        // The phone field comes prefilled with the mobile of the user that was cleared.
        EditText phone = loginDialog.findViewById(R.id.et_input_phone);
        assertEquals("13900000061", phone.getText().toString());
        AppRun.clickOnLatestDialog(R.id.tv_get_verify_code);
        AppRun.idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // The code the server issued for this number, read from its state, so no SMS delivery is
        // needed.
        String code = ServerMain.state().smsCode("13900000061");
        assertNotNull(code);
        ((EditText) loginDialog.findViewById(R.id.et_input_verify_code)).setText(code);
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        AppRun.idleUntil(() -> SPManager.getInstance().isLogin(), 20000);
        UserInfo user = SPManager.getInstance().getUser();
        assertEquals("13900000061", user.mobile);
        assertFalse(user.token.isEmpty());
        assertFalse(loginDialog.isShowing());
        // the form's order goes on once signed in; the form closes when the server has it
        AppRun.idleUntil(form::isFinishing, 20000);
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() {
        Dialog loginDialog = agreeAndOrder(formSignedOutWhileOpen("13900000062"));
        AppRun.clickOnLatestDialog(R.id.tv_get_verify_code);
        // Waits on the server's stored code rather than the toast, so the next line does not read
        // null.
        AppRun.idleUntil(() -> ServerMain.state().smsCode("13900000062") != null, 20000);
        String code = ServerMain.state().smsCode("13900000062");
        ((EditText) loginDialog.findViewById(R.id.et_input_verify_code)).setText(code.equals("123456") ? "654321" : "123456");
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        AppRun.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // A refused code leaves the user signed out and the dialog still open for another try.
        assertFalse(SPManager.getInstance().isLogin());
        assertTrue(loginDialog.isShowing());
    }

    /**
     * A signed-in user opens batch send with a sender and one receiver; the user is then signed
     * out elsewhere (the app's clearUser) while the form stays open.
     */
    private static BatchSendActivity formSignedOutWhileOpen(String mobile) {
        // The user must be signed in when the form is built; clearing only after setup gives a
        // session that ends while the form stays open.
        AppRun.saveSignedInUser(mobile);

        AddressInfo sender = new AddressInfo();
        sender.name = "张三";
        sender.mobile = mobile;
        sender.province = "上海市";
        sender.city = "上海市";
        sender.county = "浦东新区";
        sender.address = "世纪大道100号";
        sender.detailAddress = "世纪大道100号";
        BatchSendData.Contact.Receiver to = new BatchSendData.Contact.Receiver();
        to.setReceiverName("李四");
        to.setReceiverMobile("13800000062");
        to.setReceiverProvince("江苏省");
        to.setReceiverCity("南京市");
        to.setReceiverArea("玄武区");
        to.setReceiverAddress("中山路1号");
        to.setSpecial("文件");
        to.setWeight("1");
        BatchOrderReceiver receiver = new BatchOrderReceiver();
        receiver.setReceiver(to);
        ArrayList<BatchOrderReceiver> receivers = new ArrayList<>();
        receivers.add(receiver);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchSendActivity.class);
        // Extras keyed as the form reads them: the sender as one AddressInfo, the receivers as a
        // parcelable list.
        intent.putExtra("extra_send_address_info", sender);
        intent.putParcelableArrayListExtra("extra_receive_address_info", receivers);
        // setup() takes the form through create, start and resume so its views exist before any
        // click.
        BatchSendActivity form = Robolectric.buildActivity(BatchSendActivity.class, intent).setup().get();

        SPManager.getInstance().isLogin();
        SPManager.getInstance().clearUser();
        return form;
    }

    /** taps the service agreement, then 同意并下单 in it; returns the login dialog that opens */
    private static Dialog agreeAndOrder(BatchSendActivity form) {
        form.findViewById(R.id.tv_clause_content).performClick();
        // The clause dialog is recognised by its close icon and the login dialog below by its
        // get-code button; each wait also requires the dialog to be showing.
        AppRun.idleUntil(() -> latestHas(R.id.iv_close_clause), 20000);
        AppRun.clickOnLatestDialog(R.id.tv_confirm);
        AppRun.idleUntil(() -> latestHas(R.id.tv_get_verify_code), 20000);
        return ShadowDialog.getLatestDialog();
    }

    private static boolean latestHas(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False before any dialog has been shown, and also for a dismissed one.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }
}
