/*
 * Bottom sheet for extra send options: an invisible-sheet switch and a collect amount with its
 * service fee. Arguments seed the state. When a sender address is given, an encrypted validation
 * request goes through AboutFeeViewModel, whose LiveData has been observed since onCreate. The
 * response switches between the collect input group and a no-collect message. CollectWatcher
 * updates the fee text as the amount is typed. On destroy, the amount and fee are read back and
 * passed to the listener with the switch state, unless the close icon was tapped.
 */
package com.prisalin.app.function.send.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.CollectServiceReq;
import com.prisalin.app.function.send.bean.PhonixCommonRes;
import com.prisalin.app.function.send.data.viewmodel.AboutFeeViewModel;
import com.prisalin.app.function.send.interfaces.ExtraServiceDismissListener;
import com.prisalin.app.function.send.watcher.CollectWatcher;

import java.util.Locale;

public class ExtraServiceDialogFragment extends DialogFragment implements View.OnClickListener {

    private CollectWatcher mCollectWatcher;

    /**
     * Starts false, so a dismissal not caused by the close icon, such as the back key, still
     * reports the values.
     */
    private boolean mIsCancel;

    private EditText mCollectEt;
    private int mCollectValue;
    private int mServiceValue;
    /**
     * Holds "1" for on and "0" for off; an argument without the key overwrites it with null, which
     * the switch shows as off.
     */
    private String mInvisibleSheet = "0";
    private String mNeedProtect;
    private Group mGroupCollect;
    private TextView mNoCollectTv;
    private IOSSwitchButton mBtn_invisible_sheet;
    private ExtraServiceDismissListener mDismissListener;
    private AboutFeeViewModel mFeeViewModel;
    private AlertDialog mAlertDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_extra_service, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only outside touches are blocked; the back key can still close the sheet.
        getDialog().setCanceledOnTouchOutside(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mInvisibleSheet = bundle.getString("invisibleSheet");
            AddressInfo sendInfo = bundle.getParcelable("send_info");
            mNeedProtect = bundle.getString("need_protect");
            // getInt yields 0 for a missing key, and 0 means the amount field is not prefilled.
            mCollectValue = bundle.getInt("collectValue");
            mServiceValue = bundle.getInt("collectServiceValue");
            if (sendInfo != null) {
                // Needs mFeeViewModel, which onCreate has already created; the response is handled
                // by mCommonResObserver.
                validCollectServiceByHttp(sendInfo);
            }
        }
        mBtn_invisible_sheet = view.findViewById(R.id.pop_extra_value_service_btn_invisible_sheet);
        mBtn_invisible_sheet.setOpened("1".equals(mInvisibleSheet));
        View btnConfirm = view.findViewById(R.id.pop_extra_value_service_btn_confirm);
        btnConfirm.setOnClickListener(this);
        View ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        mNoCollectTv = view.findViewById(R.id.tv_no_collect);
        mCollectEt = view.findViewById(R.id.et_collect);
        mGroupCollect = view.findViewById(R.id.group_collect);
        TextView tvServicePrice = view.findViewById(R.id.tv_service_price);
        if (mCollectValue > 0) {
            mCollectEt.setText(String.valueOf(mCollectValue));
        }
        if (mServiceValue > 0) {
            // A fee of 5 is shown as "￥ 5".
            tvServicePrice.setText(String.format(Locale.CHINA, "￥ %d", mServiceValue));
        }
        // The watcher is attached after any prefill, so it does not react to the initial amount
        // text.
        mCollectWatcher = new CollectWatcher(getActivity(), mCollectEt, tvServicePrice);
        mCollectEt.addTextChangedListener(mCollectWatcher);
        mCollectWatcher.setProtect(mNeedProtect);
        // Each toggle updates both the switch's look and the string later passed to the listener.
        mBtn_invisible_sheet.setOnStateChangedListener(new IOSSwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOff(IOSSwitchButton button) {
                mBtn_invisible_sheet.setOpened(false);
                mInvisibleSheet = "0";
            }

            @Override
            public void toggleToOn(IOSSwitchButton button) {
                mBtn_invisible_sheet.setOpened(true);
                mInvisibleSheet = "1";
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getActivity() == null) {
            return;
        }
        Window window = this.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            params.windowAnimations = R.style.AnimBottom;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read from the view in onDestroy, so the view must still exist at that point.
        // An empty field counts as 0, and so does text that is not a whole number (the watcher
        // shows no fee for it).
        mCollectValue = MathUtils.string2Int(mCollectEt.getText().toString());
        mServiceValue = mCollectWatcher.getResult();
        // Only the close icon suppresses the callback; confirm and the back key both report.
        if (!mIsCancel) {
            if (mDismissListener != null) {
                mDismissListener.onDismiss(mInvisibleSheet, mCollectValue, mServiceValue);
            }
        }
        // Detaches the watcher after its final result has been read.
        mCollectEt.removeTextChangedListener(mCollectWatcher);
    }

    public void setDismissListener(ExtraServiceDismissListener listener) {
        this.mDismissListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before onViewCreated may send the request.
        mFeeViewModel = LViewModelProviders.of(this, AboutFeeViewModel.class);
        LiveData<PhonixCommonRes> collectResLiveData = mFeeViewModel.getCollectServiceLiveData();
        // LiveData delivers only while the fragment is at least started, which is after
        // onViewCreated has bound the views that the observer toggles.
        collectResLiveData.observe(this, mCommonResObserver);
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses; an unlisted id leaves mIsCancel as it was.
        switch (v.getId()) {
            case R.id.iv_close:
                mIsCancel = true;
                break;
            case R.id.pop_extra_value_service_btn_confirm:
                mIsCancel = false;
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * A missing response or body shows a toast and the fallback. A code other than 200, or missing
     * data, shows the fallback silently. Only a 200 with data reveals the collect group.
     */
    private Observer<PhonixCommonRes> mCommonResObserver = res -> {
        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            showNoResult();
            return;
        }

        PhonixCommonRes.BodyBean bodyBean = res.getBody();
        if (bodyBean == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            showNoResult();
            return;
        }

        if (bodyBean.getCode() != 200) {
            showNoResult();
            return;
        }

        if (bodyBean.getData() == null) {
            showNoResult();
            return;
        }

        showResult();
    };

    /**
     * Builds the request envelope, serialises the address fields with Gson, encrypts that JSON
     * with CryptoUtil under the configured app id, and sends the result as the data payload.
     */
    private void validCollectServiceByHttp(AddressInfo sendInfo) {
        CollectServiceReq req = new CollectServiceReq();
        CollectServiceReq.DataBean reqDataBean = new CollectServiceReq.DataBean();

        req.setAction("ydmbcommon.ydcommon.validCodService");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setOption(false);
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V2.0");

        // province, city and county must be non-null. The "|nu" marker is removed from each, while
        // the detail address is sent unchanged.
        reqDataBean.setProvince(sendInfo.province.replace("|nu",""));
        reqDataBean.setCity(sendInfo.city.replace("|nu",""));
        reqDataBean.setCounty(sendInfo.county.replace("|nu", ""));
        reqDataBean.setAddress(sendInfo.detailAddress);

        String targetJsonStr = new Gson().toJson(reqDataBean);

        String data = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), targetJsonStr);

        req.setData(data);

        mFeeViewModel.validCollectService(req, true);
    }

    /**
     * showNoResult and showResult are exact inverses over the same two views.
     */
    public void showNoResult() {
        mNoCollectTv.setVisibility(View.VISIBLE);
        mGroupCollect.setVisibility(View.GONE);
    }

    public void showResult() {
        mNoCollectTv.setVisibility(View.GONE);
        mGroupCollect.setVisibility(View.VISIBLE);
    }
}
