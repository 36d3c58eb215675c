/*
 * Shows the personal page, switching between a logged-out and a logged-in layout depending on
 * whether LocalDataStore holds a non-empty accountId. Each OnResume rereads the stored account,
 * mobile and push flag and asks the server for the profile picture with C014. When no push flag is
 * stored yet, it also requests switching SMS push on with C036. Responses arrive through OnTrigger
 * and are matched against the latest ids in findReqId and pushReqId; they update the picture, the
 * mobile text and the stored push flag. The remaining View-taking methods are click handlers, and
 * those needing an account send the user to LoginActivity when nobody is logged in.
 */
package com.prisalin.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prisalin.app.util.CheckUpdate;
import com.prisalin.app.common.Messages;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.io.find.FindFaceRes;
import com.prisalin.app.io.find.FindReq;
import com.prisalin.app.io.find.FindRes;
import com.prisalin.app.io.message.MessageOpenCloseReq;
import com.prisalin.app.io.message.MessageOpenCloseRes;

import java.security.NoSuchAlgorithmException;

public class IndividualActivity extends ActivityBase {

    /** 头像 */
    protected ImageView headImage;
    /** ID */
    protected TextView idText;
    /** 未登陆布局 */
    protected RelativeLayout unLoginLayout;
    /** 已登录布局 */
    protected RelativeLayout loginLayout;
    /** 手机号 */
    protected String mobile;
    /** 短信推送按钮 */
    ImageView smsPushImage;
    /** 短信推送是否是开 */
    boolean pushEnabled;
    /** 是否已登录 */
    boolean loggedIn;

    /** 个人信息查询*/
    private int findReqId;
    /** 短信推送 */
    private int pushReqId;

    @Override
    public void OnCreate(Bundle savedInstanceState) {

        super.OnCreate(savedInstanceState);
        // Starts off. It only becomes true after getUserInfo finds a stored push value of "0" or a
        // switch request succeeds.
        pushEnabled = false;
        setContentView(R.layout.individual);
        initViews();
    }

    @Override
    public void OnResume() {

        // Runs on every resume, so returning from the login screen refreshes the layout and sends
        // the profile request again.
        getUserInfo();
    }

    /** 组件初始化 */
    private void initViews() {

        headImage = (ImageView) findViewById(R.id.head);
        idText = (TextView) findViewById(R.id.text_ID);
        unLoginLayout = (RelativeLayout) findViewById(R.id.unLogin_line);
        loginLayout = (RelativeLayout) findViewById(R.id.Login_line);
        smsPushImage = (ImageView) findViewById(R.id.sms_push);
    }

    /** 去登录 */
    public void toLogin(View view) {

        Intent loginIntent = new Intent();
        loginIntent.setClass(this, LoginActivity.class);
        // An empty "to" extra, unlike toAddress and toFeedback, which pass a fully qualified
        // activity class name.
        loginIntent.putExtra("to", "");
        startActivity(loginIntent);
    }

    /** 注册 */
    public void toRegister(View view) {

        Intent registerIntent = new Intent();
        registerIntent.setClass(this, RegisterActivity.class);
        startActivity(registerIntent);
    }

    /** 我的账户 */
    public void toMyAccount(View view) {

        Intent myAccountIntent = new Intent();
        myAccountIntent.setClass(this, MyAccountActivity.class);
        myAccountIntent.putExtra("mobile", mobile);
        startActivity(myAccountIntent);
        // This screen finishes after starting the account screen, so it is not left in the back
        // stack behind it.
        finish();
    }

    /** 分享应用 */
    public void toShare(View view) {

        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.share));
        oks.setTitleUrl(getString(R.string.share_title_url));
        oks.setImageUrl(getString(R.string.share_img_path));
        oks.setText(getString(R.string.share_content));
        oks.setUrl(getString(R.string.share_site_url));
        oks.setSite(getString(R.string.share_site));
        oks.setSiteUrl(getString(R.string.share_site_url));
        // Every share field comes from a string resource, and show opens the share UI over this
        // activity.
        oks.show(this);
    }

    /** 跳转到管理常见地址 */
    public void toAddress(View view) {

        String id = LocalDataStore.getInstance().getValue("accountId", "");
        // An empty stored accountId means nobody is logged in.
        if (id.equals("")) {
            showToast("请先登录", 1);
            Intent toLogin = new Intent(this, LoginActivity.class);
            toLogin.putExtra("to", "com.prisalin.app.AddressActivity");
            startActivity(toLogin);
        } else {
            Intent toAddress = new Intent(this, AddressActivity.class);
            toAddress.putExtra("from", "indi");
            toAddress.putExtra("kind", "sender");
            startActivity(toAddress);
        }
    }

    /**
     * 控制短信推送状态
     * 
     * @param view
     *            被点击的Button
     */
    public void setSMSPush(View view) {

        // Requests the opposite of the current pushEnabled. The flag and the button image change
        // only after a successful response reaches OnTrigger.
        if (loggedIn) {
            if (pushEnabled) {
                requestPushSwitch(false);
            } else {
                requestPushSwitch(true);
            }
        } else {
            // not logged in, go to log in activity
            showToast("请先登录", 1);
            Intent toLogin = new Intent();
            toLogin.setClass(this, LoginActivity.class);
            toLogin.putExtra("to", "");
            startActivity(toLogin);
        }
    }

    /** 版本更新 */
    public void doUpdate(View view) {
        new CheckUpdate(this, true).checkVersion();
    }

    /** 意见反馈 */
    public void toFeedback(View view) {
        if (loggedIn) {
            Intent feedbackIntent = new Intent();
            feedbackIntent.setClass(this, FeedBackActivity.class);
            startActivity(feedbackIntent);
        } else {
            showToast("请先登录", 1);
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("to", "com.prisalin.app.FeedBackActivity");
            startActivity(intent);
        }
    }

    /** 功能介绍 */
    public void toFunction(View view) {
        Intent functionIntent = new Intent();
        functionIntent.setClass(this, FunctionActivity.class);
        startActivity(functionIntent);
    }

    /** 关于 */
    public void toAbout(View view) {
        Intent aboutIntent = new Intent();
        aboutIntent.setClass(this, AboutActivity.class);
        startActivity(aboutIntent);
    }

    /** 拨打客服热线 */
    public void toCallCustomerService(View view) {

        // ACTION_DIAL only opens the dialer with the hotline number filled in. The user must place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                + getString(R.string.hotline)));
        startActivity(intent);
    }

    /** 从本地记录中获取用户信息并显示 */
    public void getUserInfo() {

        // Logged-in state is decided solely by a non-empty accountId.
        String userId = LocalDataStore.getInstance().getValue("accountId", "");
        if (!"".equals(userId)) {
            loggedIn = true;
            unLoginLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            mobile = LocalDataStore.getInstance().getValue("mobile", "");
            // Stored push codes: "0" means on and "1" means off, the same codes requestPushSwitch
            // sends. An empty value means it was never set.
            String push = LocalDataStore.getInstance().getValue("push", "");

            // With no stored value, push is switched on once. The response then stores "0", so
            // this request is not repeated on later resumes.
            if (("").equals(push)) {
                requestPushSwitch(true);
            }
            // A stored "1" changes nothing here, so pushEnabled and the button keep whatever state
            // they already had.
            if ("0".equals(push)) {
                pushEnabled = true;
                smsPushImage.setBackgroundResource(R.drawable.button_on);
            }
            idText.setText(mobile);
            // Fetches the profile picture. The mobile shown above comes from local storage, not
            // from this request.
            requestFindInfo();
        } else {
            loggedIn = false;
            unLoginLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnTrigger(int eventType, TriggerEvent event) {

        // Only event type 2 carries a ResponseWrapper here; other types are ignored.
        if (eventType == RequestManager.TRIGGER_RESPONSE) {
            ResponseWrapper or = (ResponseWrapper) event.getObjParam();
            // Each new call overwrites the ids, so responses to older requests no longer match and
            // are ignored.
            if (findReqId == or.getReqID()) {
                String id = or.getModule_id();
                switch (id) {
                    case "C013":
                        // On success, replaces the shown mobile with the server's value and then
                        // asks for the picture again.
                        if (or.getParam() != null && or.getParam().isSuccess()) {
                            mobile = ((FindRes) or.getParam()).getBody()
                                    .getData().getMobile();
                            idText.setText(mobile);
                            requestFindInfo();
                        } else {
                            showToast(Messages.REQUEST_FAILED, 1);
                        }
                        break;

                    case "C014":
                        if (or.getParam() != null && or.getParam().isSuccess()) {
                            FindFaceRes res = (FindFaceRes) or.getParam();
                            // Shows R.drawable.user while loading or on failure, caches in memory
                            // and on disk, and decodes as RGB_565 to halve memory per pixel
                            // compared with ARGB_8888.
                            DisplayImageOptions options =
                                    new DisplayImageOptions.Builder()
                                            .showImageOnLoading(
                                                    R.drawable.user)
                                            .showImageOnFail(R.drawable.user)
                                            .cacheInMemory(true)
                                            .cacheOnDisk(true)
                                            .bitmapConfig(Bitmap.Config.RGB_565)
                                            .build();
                            // A null address or the server's default member picture address is
                            // skipped, leaving headImage as it was.
                            if (res.getBody().getData() != null
                                    && !res.getBody()
                                            .getData()
                                            .equals("http://member.courier.example/member_picture")) {
                                // The address is stored under "face" before the image is loaded.
                                LocalDataStore.getInstance().setValue("face",
                                        res.getBody().getData());
                                ImageLoader.getInstance().displayImage(
                                        res.getBody().getData(), headImage,
                                        options);
                            }

                        } else {
                            showToast(Messages.REQUEST_FAILED, 1);
                        }
                        break;
                }
            } else if (pushReqId == or.getReqID()) {
                if (or.getParam() != null && or.getParam().isSuccess()) {
                    MessageOpenCloseRes resp =
                            (MessageOpenCloseRes) or.getParam();
                    // The server reports success as the string "true". Anything else counts as a
                    // failed switch.
                    if (resp.getBody().getData().equals("true")) {
                        String push =
                                LocalDataStore.getInstance().getValue("push",
                                        "");
                        // The confirmation toast is skipped when no value was stored yet, so the
                        // automatic first switch-on from getUserInfo stays silent.
                        if (!"".equals(push)) {
                            showToast("设置成功", 2);
                        }
                        // The new state is the flip of pushEnabled, not the state that was
                        // requested. For example, the first automatic request returns while
                        // pushEnabled is false, so it stores "0" and shows the on image.
                        if (pushEnabled) {
                            // close push
                            LocalDataStore.getInstance().setValue("push", "1");
                            pushEnabled = false;
                            smsPushImage.setBackgroundResource(R.drawable.button_off);
                        }
                        else {
                            // open push
                            LocalDataStore.getInstance().setValue("push", "0");
                            pushEnabled = true;
                            smsPushImage.setBackgroundResource(R.drawable.button_on);
                        }
                    } else {
                        // switch failed
                        showToast("设置失败", 2);
                    }
                } else {
                    showToast(Messages.REQUEST_FAILED, 1);
                }
            }
        }
    }

    /** 查询个人信息 */
    private void requestFindInfo() {

        String id = LocalDataStore.getInstance().getValue("accountId", "");
        FindReq req = new FindReq();
        FindReq.FindReqBean data = new FindReq.FindReqBean();
        data.setAccountId(id);
        req.setData(data);
        // Sent as C014 with the stored accountId, and the returned id replaces findReqId.
        findReqId = RequestManager.getCaller().call("C014", req, false);

    }

    /** 控制短信推送开关 */
    void requestPushSwitch(boolean turnOn) {

        String id = LocalDataStore.getInstance().getValue("accountId", "");
        MessageOpenCloseReq req = new MessageOpenCloseReq();
        // Maps the flag to the server's code: on is "0" and off is "1", the same codes stored
        // under "push".
        String state = turnOn ? "0" : "1";
        req.setData(new MessageOpenCloseReq.MessageOpenCloseRequest(id, state));
        // The returned id replaces pushReqId, so only the newest switch response is acted on.
        pushReqId = RequestManager.getCaller().call("C036", req, false);
    }

    /** 设置推送别名 */
    public void setAlias(String alias) throws NoSuchAlgorithmException {

        // Registers the alias with JPush, which reports the outcome to an AliasCallback holding
        // this activity.
        JPushInterface.setAlias(this, alias, new AliasCallback(this));
    }
}
