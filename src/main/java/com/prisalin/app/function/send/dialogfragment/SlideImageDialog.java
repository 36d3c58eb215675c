/*
 * Shows a slider-puzzle captcha and reports whether the user passed it. On creation it asks the
 * view model for a puzzle image, and the image observer stores the returned flag and y offset and
 * loads both bitmaps into the Captcha view. When the user releases the slider, onLoose sends the
 * release x, the stored flag and y, and the encoded mobile number for checking. The result
 * observer either shows success and dismisses after a short delay, telling the listener which
 * success code came back, or shows a toast and resets the block. A verification only makes sense
 * after an image response has set mFlag and mY.
 */
package com.prisalin.app.function.send.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.ui.widget.captcha.Captcha;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.send.bean.SendMessageValidImgReq;
import com.prisalin.app.function.send.bean.SendMessageValidImgRes;
import com.prisalin.app.function.send.bean.SlideImageVerifyReq;
import com.prisalin.app.function.send.bean.SlideImageVerifyRes;
import com.prisalin.app.function.send.data.viewmodel.AboutVerifyViewModel;
import com.prisalin.app.function.send.interfaces.SlideDismissListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SlideImageDialog extends DialogFragment {

    private Captcha mCaptcha;

    private SlideDismissListener mListener;

    /**
     * Sent as verifyType in every verification request; the image request writes the same literal
     * separately.
     */
    public static final String TYPE = "slide";
    /**
     * 获取验证码时，宽为 285px
     */
    public static final int IMAGE_WIDTH = 285;

    private AboutVerifyViewModel mVerifyViewModel;
    /**
     * 验证时，需要使用
     */
    private String mFlag;

    /**
     * Vertical offset of the cutout from the latest image response; it both places the block and
     * is echoed back in imageCode, so each check uses the y of whichever image was loaded last.
     */
    private int mY;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private String mLoginMobile;

    private String mMessageType;

    public SlideImageDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both observers use the fragment as lifecycle owner, and LiveData delivers only once the
        // owner is started, so mCaptcha from onViewCreated is already set when either observer
        // runs.
        mVerifyViewModel = LViewModelProviders.of(this, AboutVerifyViewModel.class);
        mVerifyViewModel.getSendMessageLiveData().observe(this, mMessageValidImgResObserver);
        mVerifyViewModel.getSlideImageVerifyLiveData().observe(this, mSlideImageVerifyResObserver);

        // The image is requested before any view exists; the bitmaps are applied later, when the
        // observer receives the response.
        getSlideImageVerifyCode();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_slide_image, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mVerifyViewModel != null) {
            mVerifyViewModel.dispose();
        }

        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // dip2px needs the activity; without it the window keeps its default layout.
        if (getActivity() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window is a fixed 305dp wide and centered, with a transparent background so only
            // the inflated layout's own drawing shows.
            layoutParams.width = ScreenUtil.dip2px(getActivity(), 305);
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            layoutParams.windowAnimations = R.style.AnimBottom;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Touches outside the dialog do not close it, so the close icon is the way out that
        // reports onClose.
        getDialog().setCanceledOnTouchOutside(false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without login_mobile, onLoose returns early and no verification is ever sent.
            mLoginMobile = bundle.getString("login_mobile");
            mMessageType = bundle.getString("message_type");
        }

        mCaptcha = view.findViewById(R.id.captcha);
        mCaptcha.setCaptchaListener(mCaptchaListener);

        View ivClose = view.findViewById(R.id.iv_close);
        // Closing by the icon calls onClose; a passed captcha is reported through onDismiss
        // instead.
        ivClose.setOnClickListener(v -> {
            this.dismiss();
            if (mListener != null) {
                mListener.onClose();
            }
        });
    }

    public void setSlideDismissListener(SlideDismissListener listener) {
        this.mListener = listener;
    }

    // 获取验证图片
    private void getSlideImageVerifyCode() {
        // Runs once from onCreate and again on each captcha refresh; the result comes back through
        // mSlideImageVerifyResObserver.
        SlideImageVerifyReq slideImageVerifyReq = new SlideImageVerifyReq();
        slideImageVerifyReq.setAction("ydmbaccount.ydaccount.getImageVerifyCode");
        slideImageVerifyReq.setVersion("V1.0");
        slideImageVerifyReq.setAppid(Config.getConfig("config_wutong_appid"));
        slideImageVerifyReq.setToken("");
        slideImageVerifyReq.setReq_time(System.currentTimeMillis());
        slideImageVerifyReq.setOption(false);

        SlideImageVerifyReq.DataBean dataBean = new SlideImageVerifyReq.DataBean();
        dataBean.setClient("mobile");
        dataBean.setType("slide");
        dataBean.setSlideImageWidth(IMAGE_WIDTH);
        slideImageVerifyReq.setData(dataBean);

        this.mVerifyViewModel.getVerifySlideImage(slideImageVerifyReq);
    }

    Observer<SlideImageVerifyRes> mSlideImageVerifyResObserver = res -> {
        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        // A non-empty server message is shown in place of the default busy text.
        if (res.getBody() == null) {
            String tip = "服务器繁忙, 请稍候再试";
            if (!TextUtils.isEmpty(res.getMsg())) {
                tip = res.getMsg();
            }
            UIUtils.showToastSafe(tip);
            return;
        }

        SlideImageVerifyRes.BodyBean.DataBean bean = res.getBody().getData();
        if (bean == null) {
            UIUtils.showToastSafe("获取验证码失败，请重试");
            return;
        }

        // These overwrite the values from any earlier image, so after a refresh the next onLoose
        // sends the new flag and y.
        this.mFlag = bean.getFlag();
        this.mY = bean.getY();

        mCaptcha.setShapeImageBitmap(StringUtils.stringToBitmap(bean.getShadeImage()));
        mCaptcha.setBlockImageBitmap(StringUtils.stringToBitmap(bean.getCutoutImage()));
        // The block's y is set before refreshBitmap so the new bitmaps and position are applied
        // together.
        mCaptcha.setBlockY(mY);
        mCaptcha.refreshBitmap();
    };

    Observer<SendMessageValidImgRes> mMessageValidImgResObserver = res -> {
        // Each failure branch resets the block so the user can drag again.
        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            mCaptcha.resetBlock();
            return;
        }

        if (res.getBody() == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            mCaptcha.resetBlock();
            return;
        }

        // Codes 200 and 805 both pass the slider; they differ only in the boolean handed to the
        // listener.
        if (res.getBody().getCode() == 200 || res.getBody().getCode() == 805) {
            mCaptcha.setSuccess();

            // The one-second delay lets the success state show before dismissal. The disposable is
            // tracked so onDestroy can cancel it. The app may have gone to the background within
            // that second, so the dismissal must not need the state to be unsaved.
            Disposable disposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                        this.dismissAllowingStateLoss();

                        // The lambda reads the captured response, so 200 gives onDismiss(true),
                        // 805 gives onDismiss(false), and no other code reaches this point.
                        if (res.getBody().getCode() == 200) {
                            if (mListener != null) {
                                mListener.onDismiss(true);
                            }
                        } else if (res.getBody().getCode() == 805) {
                            if (mListener != null) {
                                mListener.onDismiss(false);
                            }
                        }
                    });

            mCompositeDisposable.add(disposable);
        } else {
            // Any other code counts as a failed check: the body message is shown if present, and
            // the block goes back to its start.
            String tip = "服务器繁忙, 请稍候再试";
            if (!TextUtils.isEmpty(res.getBody().getMessage())) {
                tip = res.getBody().getMessage();
            }
            UIUtils.showToastSafe(tip);

            mCaptcha.resetBlock();
        }
    };

    Captcha.CaptchaListener mCaptchaListener = new Captcha.CaptchaListener() {
        @Override
        public String onAccess(long time) {
            return null;
        }

        @Override
        public String onFailed(int failCount) {
            return null;
        }

        @Override
        public String onMaxFailed() {
            return null;
        }

        @Override
        public void onLoose(int x) {
            // A mobile number from the arguments is a precondition for sending a check.
            if (mLoginMobile == null) {
                return;
            }

            try {
                // 对滑块停留在该位置时，进行校验
                SendMessageValidImgReq sendMessageValidImgReq = new SendMessageValidImgReq();
                sendMessageValidImgReq.setAction("ydmbaccount.ydaccount.sendMessageValidImage");
                sendMessageValidImgReq.setAppid(Config.getConfig("config_wutong_appid"));
                sendMessageValidImgReq.setVersion("V1.0");
                sendMessageValidImgReq.setOption(false);
                sendMessageValidImgReq.setReq_time(System.currentTimeMillis());

                SendMessageValidImgReq.DataBean dataBean = new SendMessageValidImgReq.DataBean();
                // accountId and reqTime are both the current time in milliseconds as text, read by
                // separate calls, so they can differ by a millisecond.
                dataBean.setAccountId(String.valueOf(System.currentTimeMillis()));
                dataBean.setAccountSrc("ydapp");
                dataBean.setFlag(mFlag);
                // Base64.DEFAULT appends a line break, which URL encoding turns into %0A, and '+',
                // '/' and '=' become %2B, %2F and %3D; getBytes uses the platform default charset.
                dataBean.setMobile(URLEncoder.encode(Base64.encodeToString(mLoginMobile.getBytes(), Base64.DEFAULT), "utf-8"));
                dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
                dataBean.setType(mMessageType);
                dataBean.setVerifyType(TYPE);
                // Joins release x and stored y with a bar, so a release at x=132 with mY=58 gives
                // "132|58"; Locale.CHINA still prints ASCII digits for %d.
                dataBean.setImageCode(String.format(Locale.CHINA, "%d|%d", x, mY));

                sendMessageValidImgReq.setData(dataBean);

                mVerifyViewModel.sendMessageValidImg(sendMessageValidImgReq);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRefresh() {
            // A refresh fetches a fresh image, and mFlag and mY change only when that response
            // arrives.
            getSlideImageVerifyCode();
        }
    };
}
