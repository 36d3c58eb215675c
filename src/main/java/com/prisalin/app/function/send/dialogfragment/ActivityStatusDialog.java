/*
 * Shows a promotional image popup that cannot be cancelled, built from a CouponBean passed in the
 * arguments, and routes a tap on the image to a web page, the login screen or a mini program in
 * another app. onViewCreated reads the bean and the activity name and loads the image with Glide.
 * The shared click listener logs a statistics event and then picks the route from the bean's
 * defined page or its target URL. Mini-program routes first ask for confirmation in a dialog on
 * the host activity. When the target app cannot be opened, a second dialog offers its store page.
 */
package com.prisalin.app.function.send.dialogfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.widget.dialog.ToAppStoreDialog;
import com.prisalin.app.common.ui.widget.dialog.YdAlertDialog;
import com.prisalin.app.common.utils.ClickUtil;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StatisticUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.home.bean.QueryPopularizeRes;
import com.prisalin.app.function.my.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ActivityStatusDialog extends DialogFragment {

    /**
     * Passed to ScreenUtil.dip2px in onStart, and the result becomes the window width, so the
     * popup is centered at a fixed size rather than spanning the screen.
     */
    public static final int WIDTH = 335;

    private ImageView mImgIv;

    /**
     * Set from the "activity_status" argument in onViewCreated and read by every click route; it
     * stays null when the arguments are missing, and then an image tap does nothing.
     */
    private QueryPopularizeRes.BodyBean.DataBean.CouponBean mDataBean;

    /**
     * Optional name from the "activity_name" argument, quoted into the title of each mini-program
     * confirmation dialog when it is not empty.
     */
    private String activityName;

    private String mActLinkUrl;

    /**
     * Blocks dismissal by back press and by outside touch, so the popup closes only through the
     * image or the close button. It runs from onViewCreated, when getDialog() already returns the
     * dialog, and applies the rule to both the fragment and the dialog.
     */
    private void cannotCancelDialog() {
        // 设置点击屏幕Dialog不消失
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_activity_status, container, false);
    }

    /**
     * Window attributes are set here because the dialog window exists by now; the transparent
     * background lets the inflated layout draw its own background instead of the default dialog
     * frame.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Returns early when detached, because the width conversion needs the activity as a
        // Context.
        if (getActivity() == null) return;
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtil.dip2px(getActivity(), WIDTH);
            params.gravity = Gravity.CENTER;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            params.windowAnimations = R.style.AnimBottom;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cannotCancelDialog();

        Bundle bundle = getArguments();

        // Listeners are wired before the arguments are read, so the close button works even when
        // the bundle or the bean is missing.
        mImgIv = view.findViewById(R.id.iv_img);
        mImgIv.setOnClickListener(mOnClickListener);
        view.findViewById(R.id.iv_close).setOnClickListener(mOnClickListener);

        if (bundle != null) {
            mDataBean = bundle.getParcelable("activity_status");
            activityName = bundle.getString("activity_name");
            // With no bean, no image is loaded; the close button still dismisses, and an image tap
            // returns early.
            if (mDataBean == null) return;
            Glide.with(this)
                    .load(mDataBean.getUrl())
                    .into(mImgIv);
        }

    }

    /**
     * Shared by the image and the close button; both paths log an event with the bean's target id
     * when a bean exists, then dismiss.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            // Taps that ClickUtil.isFastClick flags are dropped before any event is logged or any
            // route starts.
            if (ClickUtil.isFastClick(v)) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_img:
                    if (mDataBean == null) return;
                    // 点击埋点
                    StatisticUtil.onEvent(getContext(), "activityin", mDataBean.getTargetId());

                    // 活动跳转
                    if (mDataBean.getDefinedPage() == null) {
                        // With no defined page, the target URL alone decides: a value starting
                        // with "http", so also "https", opens as a web page; anything else,
                        // including null, is used as a WeChat mini-program path.
                        String targetUrl = mDataBean.getTargetUrl();
                        if (targetUrl != null && targetUrl.startsWith("http")) {
                            goH5Page(targetUrl);
                        } else {
                            // - 跳转微信小程序
                            goWeChatApp(targetUrl);
                        }
                    } else {
                        // A defined page takes precedence, and targetUrl is then ignored.
                        jumpDefinePage();
                    }
                    // Dismisses right after starting the route; the confirmation dialogs live on
                    // the host activity and their callbacks use the captured activity, so they
                    // keep working after this fragment is gone.
                    dismiss();
                    break;
                case R.id.iv_close:
                    // 点击埋点
                    if (mDataBean != null) {
                        StatisticUtil.onEvent(getContext(), "activityclose", mDataBean.getTargetId());
                    }

                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * - 跳转小程序
     *
     * @param path 小程序链接
     */
    private void goWeChatApp(String path) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Title suffix: with activityName "Spring Sale" the title ends in the quoted name, while
        // an empty or null name adds nothing.
        String content = StringUtils.isEmpty(activityName) ? "" : "“" + activityName + "“";
        new YdAlertDialog.Builder(activity)
                .setTitle("即将离开星河速运\n打开微信小程序" + content)
                .setPositiveButton(R.string.bt_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                        //判断是否安装了微信app
                        if (api.isWXAppInstalled()) {
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//版本：正式版
                            //可选打开 开发版，体验版和正式版
                            if (!StringUtils.isEmpty(path)) {
                                req.path = path; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            }
                            api.sendReq(req);
                        } else {// 去下载微信
                            showGoAppStoreDialog(activity, activity.getString(R.string.goto_download_app_x, "微信"), "com.tencent.mm");
                        }
                    }
                })
                .setNegativeButton(R.string.bt_cancel, null)
                .create().show();
    }


    /**
     * - 跳转自定义页面
     */
    private void jumpDefinePage() {
        // Routes by pageType: "h5" opens the jump link as a web page, and "app" picks the
        // mini-program platform from the app field, with WeChat for any value other than the two
        // checked. Other page types do nothing, though the click handler still dismisses the
        // popup. Needs mDataBean with a non-null defined page, which the click handler ensures.
        QueryPopularizeRes.BodyBean.DataBean.CouponBean.DefinePage definePage = mDataBean.getDefinedPage();
        switch (definePage.getPageType()) {
            case "h5":
                goH5Page(definePage.getJumpLink());
                break;
            case "app":
                if ("baiduapp".equals(definePage.getApp())) {
                    goBaiduApp(definePage.getAppType(), definePage.getJumpLink());
                } else if ("alipayapp".equals(definePage.getApp())) {
                    goAliPayApp(definePage.getAppType(), definePage.getJumpLink());
                } else {
                    goWeChatApp(definePage.getJumpLink());
                }
                break;
        }
    }

    /**
     * - 跳转H5页面
     *
     * @param url 链接地址
     */
    private void goH5Page(String url) {
        // A logged-out user goes to LoginActivity with the link and actId appended: url "page?b=1"
        // with target id "7" gives "page?b=1&actId=7", and "page" gives "page?actId=7". A
        // logged-in user gets actId, source, openid and token merged in by
        // StringUtils.getGenerateUrl before the page opens. Reads mDataBean, so callers must have
        // a bean.
        if (!SPManager.getInstance().isLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("extra_login_from", "activity_status_dialog");
            intent.putExtra("act_link_url", url + (url != null && url.contains("?") ? "&" : "?") + "actId=" + mDataBean.getTargetId());
            startActivity(intent);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("actId", mDataBean.getTargetId());
            map.put("source", "ydapp");
            map.put("openid", SPManager.getInstance().getUser().accountId);
            map.put("token", SPManager.getInstance().getUser().token);
            String url2 = StringUtils.getGenerateUrl(url, map);
            ActivityStartManger.goToBannerHtmlActivity(getActivity(), url2, "");
        }
    }

    /**
     * - 跳转小程序
     *
     * @param appType 小程序ID
     * @param path    小程序链接
     */
    private void goBaiduApp(String appType, String path) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        String content = StringUtils.isEmpty(activityName) ? "" : "“" + activityName + "“";
        new YdAlertDialog.Builder(activity)
                .setTitle("即将离开星河速运\n打开百度小程序" + content)
                .setPositiveButton(R.string.bt_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the scheme; the catch turns that, or any other failure here,
                        // into the download prompt.
                        try {
                            String url = "baiduboxapp://swan/" + appType + (path.startsWith("/") ? "" : "/") + path;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            showGoAppStoreDialog(activity, activity.getString(R.string.goto_download_app_x, "百度"), "com.baidu.searchbox");
                        }
                    }
                })
                .setNegativeButton(R.string.bt_cancel, null)
                .create().show();
    }

    /**
     * - 跳转支付宝小程序
     *
     * @param appType 小程序ID
     * @param path    小程序链接
     */
    private void goAliPayApp(String appType, String path) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        String content = StringUtils.isEmpty(activityName) ? "" : "“" + activityName + "“";
        new YdAlertDialog.Builder(activity)
                .setTitle("即将离开星河速运应用\n打开支付宝小程序" + content)
                .setPositiveButton(R.string.bt_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            String url = "alipays://platformapi/startapp?appId=" + appType + "&page=" + (path.startsWith("/") ? "" : "/") + path;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            showGoAppStoreDialog(activity, activity.getString(R.string.goto_download_app_x, "支付宝"), "com.eg.android.AlipayGphone");
                        }
                    }
                })
                .setNegativeButton(R.string.bt_cancel, null)
                .create().show();
    }

    /**
     * - 去应用市场下载
     *
     * @param message     提示消息
     * @param packageName 应用包名
     */
    private void showGoAppStoreDialog(Activity activity, String message, String packageName) {
        new ToAppStoreDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Uri uri = Uri.parse("market://details?id=" + packageName);
                            Intent i = new Intent(Intent.ACTION_VIEW, uri);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).create().show();
    }
}
