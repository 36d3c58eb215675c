/*
 * Screen for entering or editing one sender or receiver contact (name, mobile,
 * province/city/county names with their codes, detail address), which either saves it to the
 * server or hands it straight back to the screen that opened it. The form can be filled by typing,
 * with a debounced quick search over saved addresses, or from the clipboard, speech, typed free
 * text, an OCR'd photo, the phone's contacts, a map pick, a location fix, the area dialog or a
 * common-contact row. All of these write the shared province, city and county name and code
 * fields, which validateAddress copies into addressInfo at submit time. Network calls go through
 * the two view models, and their answers arrive in the observer fields. Submitting runs
 * validateInput, then validateAddress, then saveNewAddress or updateAddress, and the save or
 * update observer then calls returnResult, which picks the result shape from the "from" extra.
 */
package com.prisalin.app.function.address.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ClipboardUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.interfaces.RecyclerViewItemClickListener;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.MapLocationManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.ui.widget.MaxHeightLayoutManager;
import com.prisalin.app.common.ui.widget.dialog.AiImgDialog;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.ClickUtil;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.DividerItemDecoration;
import com.prisalin.app.common.utils.DrawableUtils;
import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.IntelligenceUtils;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.ListUtils;
import com.prisalin.app.common.utils.MyRecyclerView;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.adapter.CommonSenderAdapter;
import com.prisalin.app.function.address.adapter.CreateSearchAddressAdapter;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.address.bean.CommonSenderReq;
import com.prisalin.app.function.address.bean.CommonSenderRes;
import com.prisalin.app.function.address.db.model.AreaModel;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.address.fragment.SpeechDialogFragment;
import com.prisalin.app.function.address.fragment.PrisalinSpeechListener;
import com.prisalin.app.function.address.net.AnalysisAdressReq;
import com.prisalin.app.function.address.net.AnalysisAdressRes;
import com.prisalin.app.function.address.net.GetAddressListRes;
import com.prisalin.app.function.address.net.GetCodeByCountyCodeReq;
import com.prisalin.app.function.address.net.GetCodeByCountyCodeRes;
import com.prisalin.app.function.address.net.OCRReq;
import com.prisalin.app.function.address.net.OCRRes;
import com.prisalin.app.function.address.net.QuickSearchAddressReq;
import com.prisalin.app.function.address.net.QuickSearchAddressRes;
import com.prisalin.app.function.address.net.QuickSearchIndexReq;
import com.prisalin.app.function.address.net.QuickSearchIndexRes;
import com.prisalin.app.function.address.net.SaveUpdateUserAddressReq;
import com.prisalin.app.function.address.net.SaveUpdateUserAddressRes;
import com.prisalin.app.function.address.net.SearchAddressDetailRes;
import com.prisalin.app.function.address.net.UserAddressReq;
import com.prisalin.app.function.address.net.UserAddressRes;
import com.prisalin.app.function.address.viewmodels.AboutAddressViewModel;
import com.prisalin.app.function.bitmapUtil.BitmapUtil;
import com.prisalin.app.function.push.PushManager;
import com.prisalin.app.function.send.activity.AnalyzeActivity;
import com.prisalin.app.function.send.activity.BatchSendActivity;
import com.prisalin.app.function.send.activity.SendExpressNewActivity;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;
import com.prisalin.app.function.send.data.viewmodel.AboutVerifyViewModel;
import com.prisalin.app.function.send.dialogfragment.ChooseAreaDialog;
import com.prisalin.app.model.BatchSendData;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handles every tappable view of the form through onClick, and taps on common-contact rows through
 * onItemClick from RecyclerViewItemClickListener.
 */
public class CreateOrUpdateAddressActivity extends BaseLifecycleActivity implements View.OnClickListener, RecyclerViewItemClickListener {

    /**
     * Shared by reference with commonSenderAdapter in initCommonSenderList. commonSenderObserver
     * appends to this same list and then notifies the adapter, so assigning a new list object
     * would leave the adapter showing the old one.
     */
    private List<CommonSenderRes.BodyBean.DataBean> commonSenders;

    private TextView commonSenderTitle;
    private CommonSenderAdapter commonSenderAdapter;
    private MyRecyclerView commonSenderList;

    private TextView saveButton, clearButton, closeAddressButton;
    private EditText nameEdit, phoneEdit, areaEdit, detailAddressEdit;

    /**
     * Starts as the "address" extra, which is null for a new entry, and is created on demand by
     * whichever path fills it first. It is the object that save and update send and that
     * returnResult hands back.
     */
    private AddressInfo addressInfo;
    private AreaModelService areaService;
    /**
     * The form's current area names and codes. The area dialog, area picker, map pick, location
     * fix, analysis, common contacts and fillFromAddressInfo each overwrite them. validateAddress
     * copies them into addressInfo at submit, and codeObserver sets the three codes after an
     * analysis.
     */
    private String province, city, county, street, streetNum, provinceCode, cityCode, countyCode;
    /**
     * Simple class name of the opening screen, taken from the "from" extra. setupDefaultCheckBox
     * and returnResult branch on it.
     */
    private String fromSource;
    private CheckBox defaultCheckBox;
    // 地址类型 addressType：0 寄件人，1 收件人，2 编辑寄件信息，3 编辑收件信息
    private int itemPosition, resultType, addressType = 0;

    private UserAddressReq userAddressReq = new UserAddressReq();
    private UserAddressReq.DataBean userAddressBean = new UserAddressReq.DataBean();

    /**
     * Set only by onQuickSearchIndexResult: true when the index answer's data equals "ok", false
     * for any other 200 answer.
     */
    private boolean quickSearchEnabled;
    /**
     * One request and one data bean are reused by both quick-search methods. Each call overwrites
     * every field it sets and clears the other method's condition, so the bean always carries
     * exactly one non-empty condition.
     */
    private QuickSearchAddressReq quickSearchReq = new QuickSearchAddressReq();
    private QuickSearchAddressReq.DataBean quickSearchBean = new QuickSearchAddressReq.DataBean();

    private ArrayList<AddressInfo> searchResults;
    private CreateSearchAddressAdapter searchAdapter;
    private ViewGroup addressListLayout;
    private RecyclerView addressRecyclerView;

    private MapLocationManager locationManager;
    private MapLocationManager.LocationResultListener locationListener;

    private SystemFunctionManager systemFunctionManager;
    private IntelligenceUtils intelligenceUtils;

    private TextView addressExampleView, checkTextView, checkTextAlt;
    private View cornerView;

    /**
     * Last keywords sent. The quick-search observer uses whichever one matches the condition left
     * non-empty in quickSearchBean to highlight the hits.
     */
    private String nameKeyword;
    private String mobileKeyword;
    /**
     * Read once in init, so logging in or out while this screen stays open does not change the
     * branch submitAddress takes.
     */
    private Boolean isLogin;
    /**
     * Page number sent with each quick search. An answer for page 1 replaces the result list, and
     * an answer for a higher page is appended to what the adapter already shows.
     */
    private int currentPage = 1;

    private TextView analysisButton;
    private ImageView analysisCancelIcon;
    private EditText analysisInput;

    private SpeechDialogFragment speechDialog;
    private PopupWindow photoPopup;
    private ChooseAreaDialog chooseAreaDialog;
    private AboutAddressViewModel addressViewModel;
    private AboutVerifyViewModel verifyViewModel;
    private ImageView showImageView;
    private TextView closeImageView;

    /**
     * Shows the parsed address in a centred popup with close, 完善 and 使用 buttons, and dims the
     * window to half alpha until the popup is dismissed.
     */
    private void showPasteDialog(String intelligent_analysis, AnalysisAdressRes.BodyBean.DataBean.AllAddrListBean addrListBean) {
        View view = UIUtils.inflate(R.layout.dialog_paste_layout);
        // Focusable and outside-touchable with a background drawable, so a tap outside or the back
        // key dismisses it and reaches onPastePopupDismissed.
        PopupWindow pasteMsgPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pasteMsgPop.setFocusable(true);
        pasteMsgPop.setOutsideTouchable(true);
        pasteMsgPop.setBackgroundDrawable(new ColorDrawable());
        pasteMsgPop.setAnimationStyle(R.style.AnimBottom);
        TextView addressType = view.findViewById(R.id.tv_address_type);
        ImageView close = view.findViewById(R.id.iv_close);
        TextView showName = view.findViewById(R.id.tv_show_name);
        TextView showPhone = view.findViewById(R.id.tv_show_phone);
        TextView showProvinceCityCountry = view.findViewById(R.id.tv_show_province_city_country);
        TextView showAddressDetail = view.findViewById(R.id.tv_show_address_detail);
        TextView wanshan = view.findViewById(R.id.bt_wanshan);
        TextView use = view.findViewById(R.id.bt_use);
        addressType.setText(intelligent_analysis);
        close.setOnClickListener(v -> dismissPopup(pasteMsgPop, v));
        //完善信息
        wanshan.setOnClickListener(v -> onCompleteAddressClick(addrListBean, pasteMsgPop, v));
        //使用地址
        use.setOnClickListener(v -> onUseAddressClick(addrListBean, pasteMsgPop, v));
        // The parsed result is written into addressInfo and the province, city and county fields
        // as soon as the dialog opens, before the user picks "完善" or "使用". Closing the dialog
        // without either puts back the area and codes that were there before.
        if (addrListBean != null) {
            // Taken before any field is overwritten. The order is three names, then three codes,
            // which is the index order onPastePopupDismissed reads back.
            areaBeforePaste = new String[]{province, city, county, provinceCode, cityCode, countyCode};
            if (addressInfo == null) {
                addressInfo = new AddressInfo();
            }
            // Name and phone are copied into addressInfo only when present. They are not part of
            // the snapshot, so closing the popup leaves them in addressInfo.
            if (!StringUtils.isEmpty(addrListBean.getReceiverName())) {
                addressInfo.name = addrListBean.getReceiverName();
                showName.setText(addressInfo.name);
            }
            if (!StringUtils.isEmpty(addrListBean.getReceiverMobile())) {
                addressInfo.phone = addrListBean.getReceiverMobile();
                showPhone.setText(addressInfo.phone);
            }
            // A missing part becomes "" rather than null, so the join below and later TextUtils
            // comparisons see empty text.
            addressInfo.province = StringUtils.isEmpty(addrListBean.getReceiverProvince()) ? "" : addrListBean.getReceiverProvince();
            province = addressInfo.province;
            addressInfo.city = StringUtils.isEmpty(addrListBean.getReceiverCity()) ? "" : addrListBean.getReceiverCity();
            city = addressInfo.city;
            addressInfo.county = StringUtils.isEmpty(addrListBean.getReceiverArea()) ? "" : addrListBean.getReceiverArea();
            county = addressInfo.county;
            // The parts are joined with '-', so the string is never empty and the check below
            // always passes. With nothing parsed, the popup shows "--".
            String areaString = (StringUtils.isEmpty(addressInfo.province) ? "" : addressInfo.province) + "-" + (StringUtils.isEmpty(addressInfo.city) ? "" : addressInfo.city) + "-" + (StringUtils.isEmpty(addressInfo.county) ? "" : addressInfo.county);
            if (!StringUtils.isEmpty(areaString)) {
                showProvinceCityCountry.setText(areaString);
            }
            if (!StringUtils.isEmpty(addrListBean.getReceiverAddress())) {
                addressInfo.detailAddress = addrListBean.getReceiverAddress();
                showAddressDetail.setText(addressInfo.detailAddress);
            }
        }
        // Registered after the fields are filled. A dismissal from the close button, an outside
        // tap, back, or either action button reaches onPastePopupDismissed.
        pasteMsgPop.setOnDismissListener(this::onPastePopupDismissed);
        pasteMsgPop.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Runs on every dismissal of the paste popup and first undims the window. Both action buttons
     * null areaBeforePaste before they dismiss, so the area and codes are put back only when the
     * popup is closed without a choice.
     */
    private void onPastePopupDismissed() {
        backgroundAlpha(1f);
        if (areaBeforePaste != null) {
            province = areaBeforePaste[0];
            city = areaBeforePaste[1];
            county = areaBeforePaste[2];
            provinceCode = areaBeforePaste[3];
            cityCode = areaBeforePaste[4];
            countyCode = areaBeforePaste[5];
            // Cleared once used, so the values are restored at most once per snapshot.
            areaBeforePaste = null;
        }
    }

    /**
     * Close-button handler. The view argument is not read.
     */
    private static void dismissPopup(PopupWindow pasteMsgPop, View v) {
        pasteMsgPop.dismiss();
    }

    /**
     * Clears the snapshot first, because dismiss() below calls onPastePopupDismissed at once and
     * would otherwise put the previous area back. It then writes the parsed values into the edit
     * fields and submits them exactly as the Save button would.
     */
    private void onUseAddressClick(AnalysisAdressRes.BodyBean.DataBean.AllAddrListBean addrListBean, PopupWindow pasteMsgPop, View v) {
        areaBeforePaste = null;
        if (addrListBean != null) {
            fillFromAnalysis(addrListBean);
        }
        pasteMsgPop.dismiss();
        // submitAddress runs the full validation, so an incomplete parse stops at the first
        // failing field with its toast and the form stays open for editing.
        submitAddress();
    }

    /**
     * Same order as onUseAddressClick: clear the snapshot, fill the fields, then dismiss. It does
     * not submit; it leaves the fields for the user to complete and switches the tip to the check
     * text.
     */
    private void onCompleteAddressClick(AnalysisAdressRes.BodyBean.DataBean.AllAddrListBean addrListBean, PopupWindow pasteMsgPop, View v) {
        areaBeforePaste = null;
        if (addrListBean != null) {
            fillFromAnalysis(addrListBean);
        }
        pasteMsgPop.dismiss();
        showTipMessage(checkTextView);
    }

    /**
     * 地址解析结果的弹框标题；pasteDialogFlag 为 true 时弹框显示解析之后的地址信息，否则直接填入输入框
     */
    private String pasteTitle;
    private boolean pasteDialogFlag;
    /**
     * 弹框打开前的省市区及编码；未选"完善""使用"就关闭弹框时恢复
     */
    private String[] areaBeforePaste;
    /**
     * Public and static, but reloaded from SPManager before each comparison in
     * onWindowFocusChanged, so the persisted value decides whether a clip counts as new.
     */
    public static String lastClipText = "";

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs each time the window gains focus, including on return from another app, so text
        // copied elsewhere is offered as soon as the user comes back. The two editing types (2 and
        // 3) skip it.
        if (hasFocus) {
            if (addressType >= 2) {
                return; //只在填写寄件、收件信息时识别剪切板
            }
            String clipText = ClipboardUtils.getText().toString();
            // intelligenceUtils.checkForm decides whether the clip is worth analysing at all. Only
            // then is it compared with the last processed clip. The new clip is stored before
            // analysis, so the same text is not analysed again on the next focus change, even if
            // the analysis fails.
            if (intelligenceUtils.checkForm(clipText)) {
                lastClipText = SPManager.getLastClipData();
                if (!StringUtils.equals(clipText, lastClipText)) {
                    SPManager.setLastClipData(clipText);
                    if (!StringUtils.isEmpty(clipText)) {
                        // Text of four or more lines is reduced to the part after the first ':' on
                        // each line, dropping lines without ':' and all spaces. For example, the
                        // lines "Name: A", "Tel: 1", "Area: B" and "Street: C" give "A1BC", and a
                        // line "x:y:z" keeps only "y". Text with fewer than four lines is sent
                        // unchanged.
                        if (clipText.contains("\n")) {
                            String[] sendMessage = clipText.split("\n");
                            if (sendMessage.length >= 4) {
                                StringBuilder builder = new StringBuilder();
                                for (String data : sendMessage) {
                                    if (data != null && data.contains(":")) {
                                        String[] sub = data.split(":");
                                        if (sub.length > 1) {

                                            builder.append(sub[1]);
                                        }
                                    }
                                }
                                clipText = builder.toString().replace(" ", "");
                            }
                        }
                        // Analysed with the popup titled 剪切板的寄件信息. The clipboard is then cleared
                        // so the same text is not picked up again.
                        analyzeAddress("剪切板的寄件信息", clipText, true);
                        ClipboardUtils.clear();
                    }
                }
            }
        }
    }

    /**
     * Creates both view models and attaches every response observer to this activity's lifecycle.
     * Each network answer reaches the screen only through these observers. The returned list hands
     * both view models to the base class.
     */
    @Override
    protected List<ViewModel> initViewModelList() {
        List<ViewModel> listViewModels = new ArrayList<>();
        addressViewModel = LViewModelProviders.of(this, AboutAddressViewModel.class);
        verifyViewModel = LViewModelProviders.of(this, AboutVerifyViewModel.class);
        addressViewModel.getSaveAddressLiveData().observe(this, saveObserver);
        addressViewModel.getUpdateAddressLiveData().observe(this, updateObserver);
        addressViewModel.getQuickSearchIndexLiveData().observe(this, quickSearchIndexObserver);
        addressViewModel.getQuickSearchAddressLiveData().observe(this, quickSearchObserver);
        addressViewModel.getSetDefaultAddressLiveData().observe(this, setDefaultObserver);
        addressViewModel.getGetCodeLiveData().observe(this, codeObserver);
        addressViewModel.getOcrLiveData().observe(this, ocrObserver);
        addressViewModel.getAnalysisAddressLiveData().observe(this, analysisObserver);
        verifyViewModel.getCommonSenderLiveData().observe(this, commonSenderObserver);
        listViewModels.add(addressViewModel);
        listViewModels.add(verifyViewModel);
        return listViewModels;
    }

    /**
     * Routes the quick-search index answer to onQuickSearchIndexResult.
     */
    private Observer<QuickSearchIndexRes> quickSearchIndexObserver = res -> onQuickSearchIndexResult(res);

    /**
     * Routes the set-default answer to onSetDefaultResult.
     */
    private Observer<UserAddressRes> setDefaultObserver = res -> onSetDefaultResult(res);

    /**
     * Shows the quick-search hits under the name or phone field. An answer that arrives after
     * focus has left both fields, or while the focused field is empty, only hides the panel, so
     * results for text the user has already removed do not reappear.
     */
    private Observer<QuickSearchAddressRes> quickSearchObserver = new Observer<QuickSearchAddressRes>() {
        @Override
        public void onChanged(@Nullable QuickSearchAddressRes res) {
            if (!(nameEdit.isFocused()) && !(phoneEdit.isFocused())) {
                addressListLayout.setVisibility(View.GONE);
                return;
            }
            if (nameEdit.isFocused() && nameEdit.getText().toString().isEmpty()) {
                addressListLayout.setVisibility(View.GONE);
                return;
            }
            if (phoneEdit.isFocused() && phoneEdit.getText().toString().isEmpty()) {
                addressListLayout.setVisibility(View.GONE);
                return;
            }
            if (res != null) {
                QuickSearchAddressRes.BodyBean body = res.getBody();
                if (body != null) {
                    QuickSearchAddressRes.BodyBean.DataBean data = body.getData();
                    if (data != null) {
                        List<QuickSearchAddressRes.BodyBean.DataBean.ListBean> list = data.getList();
                        if (list != null && !list.isEmpty()) {
                            addressListLayout.setVisibility(View.VISIBLE);
                            if (currentPage == 1) {
                                searchResults.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    QuickSearchAddressRes.BodyBean.DataBean.ListBean bean = list.get(i);
                                    // Each hit is copied into the address-book bean so that
                                    // AddressInfo.convertBeanToInfo can resolve names through
                                    // areaService. COUNTRY_ID and AREA_CODE both take the hit's
                                    // area code.
                                    GetAddressListRes.ListBean listBean = new GetAddressListRes.ListBean();
                                    listBean.setACCOUNT_ID(bean.getAccountId());
                                    listBean.setADDRESS(bean.getAddress());
                                    listBean.setAREA_CODE(bean.getAreaCode());
                                    listBean.setCITY_CODE(bean.getCityCode());
                                    listBean.setCOUNTRY_ID(bean.getAreaCode());
                                    listBean.setCUSTOMER_NAME(bean.getCustomerName());
                                    listBean.setIS_DEFAULT(bean.getIsDefault());
                                    listBean.setMOBILE(bean.getMobile());
                                    listBean.setPROVINCE_CODE(bean.getProvinceCode());
                                    listBean.setRS_ID(bean.getAddressId());
                                    listBean.setRS_TYPE(bean.getRsType());
                                    searchResults.add(AddressInfo.convertBeanToInfo(listBean, areaService));
                                }
                                searchAdapter.setData(searchResults);
                            } else if (currentPage > 1) {
                                // Later pages are appended to the adapter's current list rather
                                // than to searchResults.
                                List<AddressInfo> showResult = searchAdapter.getData();
                                for (int i = 0; i < list.size(); i++) {
                                    QuickSearchAddressRes.BodyBean.DataBean.ListBean bean = list.get(i);
                                    GetAddressListRes.ListBean listBean = new GetAddressListRes.ListBean();
                                    listBean.setACCOUNT_ID(bean.getAccountId());
                                    listBean.setADDRESS(bean.getAddress());
                                    listBean.setAREA_CODE(bean.getAreaCode());
                                    listBean.setCITY_CODE(bean.getCityCode());
                                    listBean.setCOUNTRY_ID(bean.getAreaCode());
                                    listBean.setCUSTOMER_NAME(bean.getCustomerName());
                                    listBean.setIS_DEFAULT(bean.getIsDefault());
                                    listBean.setMOBILE(bean.getMobile());
                                    listBean.setPROVINCE_CODE(bean.getProvinceCode());
                                    listBean.setRS_ID(bean.getAddressId());
                                    listBean.setRS_TYPE(bean.getRsType());
                                    showResult.add(AddressInfo.convertBeanToInfo(listBean, areaService));
                                }
                                searchAdapter.setData(showResult);
                            }
                            // Highlight text: the mobile keyword when the request carried a mobile
                            // condition, otherwise the name keyword, otherwise nothing.
                            String matchContent = "";
                            if (!TextUtils.isEmpty(quickSearchBean.getMobileCondition())) {
                                matchContent = mobileKeyword;
                            } else if (!TextUtils.isEmpty(quickSearchBean.getNameCondition())) {
                                matchContent = nameKeyword;
                            }
                            searchAdapter.showSearchContent(matchContent);
                            searchAdapter.notifyDataSetChanged();
                        } else {
                            addressListLayout.setVisibility(View.GONE);
                        }
                    } else {
                        addressListLayout.setVisibility(View.GONE);
                    }
                } else {
                    addressListLayout.setVisibility(View.GONE);
                }
            } else {
                addressListLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Answer to updateMemAddr. A null response or body toasts the busy message, a non-200 code
     * toasts the server message or the busy text, and a 200 with null data does nothing. Otherwise
     * the edited addressInfo is returned through returnResult.
     */
    private Observer<SaveUpdateUserAddressRes> updateObserver = new Observer<SaveUpdateUserAddressRes>() {
        @Override
        public void onChanged(@Nullable SaveUpdateUserAddressRes res) {
            if (res == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            SaveUpdateUserAddressRes.BodyBean body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (body.getCode() != 200) {
                UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "服务器繁忙, 请稍候再试");
                return;
            }
            SaveUpdateUserAddressRes.BodyBean.DataBean data = body.getData();
            if (data == null) {
                return;
            }
            returnResult();
        }
    };

    /**
     * Same checks as updateObserver. On success, the server-assigned address id is stored in
     * addressInfo before returnResult, which passes it on, for example as the batch receiver id.
     */
    private Observer<SaveUpdateUserAddressRes> saveObserver = new Observer<SaveUpdateUserAddressRes>() {
        @Override
        public void onChanged(@Nullable SaveUpdateUserAddressRes res) {
            if (res == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            SaveUpdateUserAddressRes.BodyBean body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (body.getCode() != 200) {
                UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "服务器繁忙, 请稍候再试");
                return;
            }
            SaveUpdateUserAddressRes.BodyBean.DataBean data = body.getData();
            if (data == null) {
                return;
            }
            addressInfo.id = StringUtils.checkString(data.getAddressId());
            returnResult();
        }
    };

    /**
     * Handles the OCR answer for a photo. A null answer toasts busy, and a false result toasts
     * 图片解析失败. On success it fills name and phone, starts a text analysis of all the recognised
     * parts, and puts a readable summary into the analysis box.
     */
    private Observer<OCRRes.Response> ocrObserver = new Observer<OCRRes.Response>() {
        @Override
        public void onChanged(@Nullable OCRRes.Response response) {
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (response.isResult()) {
                OCRRes.Response.DataBean data = response.getData();
                // Set with the watchers attached, so the name and phone text schedule quick
                // searches just as typed text would.
                nameEdit.setText(data.getName());
                phoneEdit.setText(data.getPhone());
                String province = data.getProvince();
                String city = data.getCity();
                String district = data.getDistrict();
                // For the four municipalities, the province is normalised to its full name and the
                // city cleared. For example, a province containing 北京 becomes 北京市 with city "", so
                // the area reads 北京市 followed by the district.
                if (!StringUtils.isEmpty(province)) {
                    if (province.contains("上海")) {
                        province = "上海市";
                        city = "";
                    } else if (province.contains("北京")) {
                        province = "北京市";
                        city = "";
                    } else if (province.contains("重庆")) {
                        province = "重庆市";
                        city = "";
                    } else if (province.contains("天津")) {
                        province = "天津市";
                        city = "";
                    }
                }
                // Space-separated area for the analysis text, e.g. "北京市  朝阳区" once the city has
                // been cleared.
                String areaArray = String.format("%s %s %s", province, city, district);

                // The raw pieces are run together and sent for analysis without the popup.
                // analysisObserver then fills the fields and requests the codes.
                String recommendMessage = data.getName() + data.getPhone() + areaArray + data.getDetail_address();
                analyzeAddress(null, recommendMessage, false);
                // Builds the text shown in the analysis box: name, phone and area joined by
                // commas, with the detail appended to the area. For example, name A, phone 1, 北京市,
                // no city, district 朝阳区 and detail D give "A,1,北京市朝阳区D".
                String one = "", two = "";
                if (!StringUtils.isEmpty(data.getName())) {
                    one = data.getName();
                }
                if (!StringUtils.isEmpty(data.getPhone())) {
                    if (!one.isEmpty()) one += ",";
                    one += data.getPhone();
                }
                two = String.format("%s%s%s", province, city, district);
                if (!StringUtils.isEmpty(two)) {
                    if (!one.isEmpty()) one += ",";
                    one += two;
                    if (!StringUtils.isEmpty(data.getDetail_address())) {
                        one += data.getDetail_address();
                    }
                }
                // Setting this text fires analysisWatcher, which enables the analyse button and
                // the clear icon.
                analysisInput.setText(one);
                showTipMessage(checkTextView);
            } else {
                UIUtils.showToastSafe("图片解析失败");
            }
        }
    };

    private Observer<AnalysisAdressRes> analysisObserver = new Observer<AnalysisAdressRes>() {
        @Override
        public void onChanged(@Nullable AnalysisAdressRes res) {
            // A null response or body toasts 地址解析失败. Missing data or an empty list returns
            // silently and leaves the form unchanged.
            if (res != null && res.getBody() != null) {
                AnalysisAdressRes.BodyBean body = res.getBody();
                if (body.getData() == null) {
                    return;
                }
                if (body.getData().getAllAddrList() == null || body.getData().getAllAddrList().isEmpty()) {
                    return;
                }
                // Only the first entry of allAddrList is used. The county code lookup is always
                // started, whether the result goes into the dialog or straight into the fields.
                // Its observer then overwrites the three area codes when it returns, unless the
                // form's county is no longer the analysed one.
                AnalysisAdressRes.BodyBean.DataBean.AllAddrListBean addrListBean = body.getData().getAllAddrList().get(0);
                requestCountyCode(addrListBean.getCountyId());
                if (pasteDialogFlag) {
                    showPasteDialog(pasteTitle, addrListBean);
                } else {
                    fillFromAnalysis(addrListBean);
                }
            } else {
                UIUtils.showToastSafe("地址解析失败，请重试");
            }
        }
    };
    /**
     * Applies the province, city and county codes returned for an analysed county id to
     * addressInfo and the form.
     */
    private Observer<GetCodeByCountyCodeRes> codeObserver = new Observer<GetCodeByCountyCodeRes>() {
        @Override
        public void onChanged(@Nullable GetCodeByCountyCodeRes res) {
            if (res == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            GetCodeByCountyCodeRes.BodyBean body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            // A non-200 code means the county id matched nothing. The three codes keep whatever
            // values they had before.
            if (body.getCode() != 200) {
                UIUtils.showToastSafe("未找到对应的地址编码，请核对省市区是否正确");
                return;
            }
            GetCodeByCountyCodeRes.BodyBean.DataBean data = body.getData();
            // A 200 code without data found no codes either.
            if (data == null) {
                UIUtils.showToastSafe("未找到对应的地址编码，请核对省市区是否正确");
                return;
            }
            // An answer for an analysed county that is no longer the form's (the paste dialog was
            // closed without taking it) is dropped.
            if (!TextUtils.equals(county, addressInfo.county)) {
                return;
            }
            // Writes through addressInfo, which showPasteDialog or fillFromAnalysis creates first.
            addressInfo.provinceCode = data.getProvinceCode();
            provinceCode = addressInfo.provinceCode;

            addressInfo.cityCode = data.getCityCode();
            cityCode = addressInfo.cityCode;

            addressInfo.countyCode = data.getCountyCode();
            countyCode = addressInfo.countyCode;
        }
    };
    /**
     * Fills the common-contact list under the title. Every failure path hides the title, except a
     * TOKEN_EXPIRED error, which logs the user out and opens the login screen instead.
     */
    private Observer<CommonSenderRes> commonSenderObserver = new Observer<CommonSenderRes>() {
        @Override
        public void onChanged(@Nullable CommonSenderRes res) {
            //msg：服务器繁忙,请稍后再试!
            String serverReadyMsg = "服务器繁忙, 请稍候再试";
            if (res == null) {
                commonSenderTitle.setVisibility(View.GONE);
                UIUtils.showToastSafe(serverReadyMsg);
                return;
            } else if ("TOKEN_EXPIRED".equals(res.getErrorcode())) {
                UIUtils.showToastSafe(TextUtils.isEmpty(res.getMsg()) ? "登录信息已过期，请重新登录" : res.getMsg());
                String oldAccountId = SPManager.getInstance().getUser().accountId;
                SPManager.getInstance().clearUser();
                SPManager.getPublicSP().putBoolean("public_auto_login", false);
                PushManager.getInstance().unBindAlias(activity, oldAccountId, true);
                ActivityStartManger.goToLoginActivityForLogout(activity);
                return;
            }

            CommonSenderRes.BodyBean body = res.getBody();
            if (body == null) {
                commonSenderTitle.setVisibility(View.GONE);
                UIUtils.showToastSafe(serverReadyMsg);
                return;
            }
            // The body code is compared here as the string "200", whereas the address responses
            // compare it as a number.
            if (!"200".equals(body.getCode())) {
                commonSenderTitle.setVisibility(View.GONE);
                UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMsg()) ? body.getMsg() : serverReadyMsg);
                return;
            }
            List<CommonSenderRes.BodyBean.DataBean> list = body.getData();
            if (list == null) {
                commonSenderTitle.setVisibility(View.GONE);
                return;
            }
            // Appends rather than replaces, so a second answer adds its rows after the first. When
            // the list and the previous rows are both empty, the title is hidden.
            commonSenders.addAll(list);
            if (commonSenders.size() != 0) {
                commonSenderAdapter.notifyDataSetChanged();
            } else {
                commonSenderTitle.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 用户选中快速搜索结果中的一条地址后，将该地址填入编辑框。
     */
    private OnRecyclerViewClickedListener itemClickListener = new OnRecyclerViewClickedListener() {
        // Watchers are detached while filling, so setting the name and phone does not start
        // another quick search for the text just picked. The picked AddressInfo itself becomes the
        // object that is submitted.
        @Override
        public void onItemClicked(int position) {
            addressInfo = searchAdapter.getItem(position);
            nameEdit.removeTextChangedListener(nameWatcher);
            phoneEdit.removeTextChangedListener(phoneWatcher);
            fillFromAddressInfo(addressInfo);
            nameEdit.addTextChangedListener(nameWatcher);
            phoneEdit.addTextChangedListener(phoneWatcher);
            addressListLayout.setVisibility(View.GONE);
        }

        @Override
        public boolean onItemLongClicked(int position) {
            return false;
        }
    };

    /**
     * Debounces the phone quick search. Each change cancels any pending message 1 and posts a new
     * one 200 ms ahead, so typing "138" quickly sends a single search for "138" 200 ms after the
     * last key.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            getHandle().removeMessages(1);
            String mobile = s.toString().trim();
            // Empty text hides the results and returns without scheduling a search or refreshing
            // the buttons.
            if (mobile.isEmpty()) {
                addressListLayout.setVisibility(View.GONE);
                return;
            }
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = mobile;
            getHandle().sendMessageDelayed(msg, 200);
            updateButtons();
        }
    };

    /**
     * Same debounce as phoneWatcher, but using message 0 and the trimmed name.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            getHandle().removeMessages(0);
            String name = s.toString().trim();
            if (name.isEmpty()) {
                addressListLayout.setVisibility(View.GONE);
                return;
            }
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = name;
            getHandle().sendMessageDelayed(msg, 200);
            updateButtons();
        }
    };

    /**
     * Attached to both the area and the detail fields. It only refreshes the buttons and fonts and
     * never starts a search.
     */
    private TextWatcher areaWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateButtons();
        }
    };

    private final View.OnFocusChangeListener focusListener = (v, hasFocus) -> onInputFocusChanged(v, hasFocus);

    /**
     * Enables the analyse button and shows the clear icon only while the box holds non-blank text.
     */
    private final TextWatcher analysisWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!StringUtils.isEmpty(s.toString().trim())) {
                analysisCancelIcon.setVisibility(View.VISIBLE);
                analysisButton.setEnabled(true);
            } else {
                analysisCancelIcon.setVisibility(View.GONE);
                analysisButton.setEnabled(false);
            }
        }
    };

    /**
     * Speech recognition: closing the dialog does nothing here, and the final recognised text goes
     * to analysis with the popup titled 语音识别结果.
     */
    private PrisalinSpeechListener speechListener = new PrisalinSpeechListener() {
        @Override
        public void onDismiss() {
        }

        @Override
        public void onAsrFinalResult(String message) {
            analyzeAddress("语音识别结果", message, true);
            showTipMessage(checkTextView);
        }
    };

    /**
     * Reads the launch extras (type, address, from, item_position), which initActionBar, initView,
     * setupDefaultCheckBox and returnResult all branch on, sets the layout, and starts the
     * common-contact request.
     */
    @Override
    protected void init() {
        super.init();
        // Creates the handler returned by getHandle(), which the watchers' debounced messages and
        // the focus listener post to.
        initHandle();
        // The same list is handed to CommonSenderAdapter in initCommonSenderList and filled by
        // commonSenderObserver.
        commonSenders = new ArrayList<>();
        Intent intent = getIntent();
        //标识从哪个入口进入当前页面
        addressType = intent.getIntExtra("type", 0);
        addressInfo = intent.getParcelableExtra("address");
        fromSource = intent.getStringExtra("from");
        itemPosition = intent.getIntExtra("item_position", 0);
        areaService = new AreaModelService();
        intelligenceUtils = new IntelligenceUtils(this);
        isLogin = SPManager.getInstance().isLogin();
        systemFunctionManager = SystemFunctionManager.getInstance(CreateOrUpdateAddressActivity.this);
        setContentView(R.layout.activity_new_create_update_address_layout);
        // The request is sent immediately, and the list fills in whenever commonSenderObserver
        // receives the answer.
        requestCommonUsedContact();
    }

    private boolean isSendAddress = false;

    /**
     * 查询常用联系人
     */
    private void requestCommonUsedContact() {
        // Builds the gateway request for common contacts. The envelope fields go in clear; the
        // data bean is serialised with Gson and encrypted with CryptoUtil under the configured app
        // id. Type is S for types 0 and 2 and R for 1 and 3, and up to 6 rows are requested.
        CommonSenderReq senderReq = new CommonSenderReq();
        senderReq.setAction("ydmborder.ydorder.getReUsedContactByGateway");
        senderReq.setAppid(Config.getConfig("config_wutong_appid"));
        senderReq.setOption(false);
        senderReq.setToken(SPManager.getInstance().getUser().token);
        senderReq.setReq_time(System.currentTimeMillis());
        senderReq.setVersion("V2.0");
        CommonSenderReq.DataBean dataBean = new CommonSenderReq.DataBean();
        String type = "";
        if (addressType == 1 || addressType == 3) {
            type = "R";
        } else if (addressType == 2 || addressType == 0) {
            type = "S";
        }

        // isSendAddress only chooses between the sender and receiver analytics event names in
        // onClick.
        isSendAddress = (addressType == 2 || addressType == 0);
        dataBean.setType(type);

        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setAppVersion("V" + PackageUtils.getVersionName());
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        dataBean.setRows(6);
        String data = new Gson().toJson(dataBean);
        String requestResult = CryptoUtil.encryptData(getApplicationContext(), Config.getConfig("config_wutong_appid"), data);
        senderReq.setData(requestResult);
        verifyViewModel.getCommonUsedContact(senderReq, true);
    }

    /**
     * Title by addressType: 0 填写寄件信息, 1 填写收件信息, 2 编辑寄件信息, 3 编辑收件信息, and any other value 编辑信息.
     * Types 0 and 2 label the section and the list as sender; every other type labels them as
     * receiver.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        TextView addressHint = findViewById(R.id.tv_address_title);
        commonSenderTitle = findViewById(R.id.tv_common_sender);
        setTopTitleAndLeftAndRight(addressType == 0 ? "填写寄件信息"
                : addressType == 1 ? "填写收件信息"
                : addressType == 2 ? "编辑寄件信息"
                : addressType == 3 ? "编辑收件信息" : "编辑信息");
        if (addressType == 0 || addressType == 2) {
            addressHint.setText("寄件人信息");
            commonSenderTitle.setText("常用寄件人");
        } else {
            addressHint.setText("收件人信息");
            commonSenderTitle.setText("常用收件人");

        }
        leftView.setOnClickListener(this);
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    @Override
    protected void initView() {
        super.initView();
        saveButton = findViewById(R.id.tv_save);
        saveButton.setOnClickListener(this);
        defaultCheckBox = findViewById(R.id.tv_check_des);
        setupDefaultCheckBox(defaultCheckBox);
        // The checkbox listener only reports an analytics event. Its state is read when saving or
        // updating.
        defaultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MobclickAgent.onEvent(CreateOrUpdateAddressActivity.this, "inputmail_defaultaddress");
            }
        });
        nameEdit = findViewById(R.id.edit_name);
        phoneEdit = findViewById(R.id.edit_phone);
        findViewById(R.id.tv_select_telephone_book).setOnClickListener(this);
        areaEdit = findViewById(R.id.et_province_and_city);
        areaEdit.setOnClickListener(this);
        detailAddressEdit = findViewById(R.id.edit_detail_address);
        detailAddressEdit.setOnClickListener(this);
        TextInputLayout addressLayout = findViewById(R.id.text_detail_address);
        findViewById(R.id.iv_intelligent_analysis).setOnClickListener(this);
        ImageView screentshot = findViewById(R.id.iv_screentshot);
        screentshot.setOnClickListener(this);

        showImageView = findViewById(R.id.iv_show_image);
        closeImageView = findViewById(R.id.iv_close_image);
        closeImageView.setOnClickListener(this);
        checkTextView = findViewById(R.id.tv_check_text);
        checkTextAlt = findViewById(R.id.tv_check_text_1);
        cornerView = findViewById(R.id.cornerView);
        addressExampleView = findViewById(R.id.addressExampleTv);
        commonSenderList = findViewById(R.id.rv_common_sender);
        clearButton = findViewById(R.id.tv_clear);
        clearButton.setOnClickListener(this);
        // The clear button shows only when an address was passed in. After that, updateButtons
        // toggles it from the field contents.
        if (addressInfo == null) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
        addressListLayout = findViewById(R.id.ll_address);
        closeAddressButton = findViewById(R.id.tv_close_address);
        closeAddressButton.setOnClickListener(this);
        addressRecyclerView = findViewById(R.id.rv_address);
        searchResults = new ArrayList<>();
        // Caps the height of the results panel at 250 through MaxHeightLayoutManager, so long
        // result lists scroll inside it.
        MaxHeightLayoutManager layoutManager = new MaxHeightLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setMaxHeight(250);
        searchAdapter = new CreateSearchAddressAdapter(this, searchResults);
        addressRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setData(searchResults);
        addressRecyclerView.setLayoutManager(layoutManager);
        searchAdapter.setOnRecyclerViewListener(itemClickListener);
        List<EditText> editList = new ArrayList<>();
        editList.add(nameEdit);
        editList.add(phoneEdit);
        editList.add(areaEdit);
        editList.add(detailAddressEdit);
        initCommonSenderList();
        ImageView localIcon = findViewById(R.id.iv_location);
        localIcon.setOnClickListener(this);


        // Sender types show the alternate check tip; receiver types show the address example with
        // its corner.
        if (addressType == 0 || addressType == 2) {
            nameEdit.setHint(R.string.real_name);
            showTipMessage(checkTextAlt);
        } else {
            nameEdit.setHint(R.string.name);
            showTipMessage(addressExampleView);
        }

        // The area and detail fields get the watcher before any prefill, so fillFromAddressInfo
        // below already refreshes the buttons and fonts.
        areaEdit.addTextChangedListener(areaWatcher);
        detailAddressEdit.addTextChangedListener(areaWatcher);

        // Fills the area from a location fix. Names come from the fix and the county code from its
        // ad code. The first local row found for the county code supplies cityCode, and the first
        // row found for that cityCode supplies provinceCode.
        locationListener = new MapLocationManager.LocationResultListener() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                province = StringUtils.checkString(aMapLocation.getProvince());
                city = StringUtils.checkString(aMapLocation.getCity());
                county = StringUtils.checkString(aMapLocation.getDistrict());
                countyCode = aMapLocation.getAdCode();
                List<AreaModel> cityObjects = areaService.getAreaDao().findByChildCode(countyCode);
                // When a lookup finds no rows, that code and the province code keep their previous
                // values.
                if (!ListUtils.isEmpty(cityObjects)) {
                    cityCode = StringUtils.checkString(cityObjects.get(0).getCode());
                    List<AreaModel> provinceObjects = areaService.getAreaDao().findByChildCode(cityCode);
                    if (!ListUtils.isEmpty(provinceObjects)) {
                        provinceCode = StringUtils.checkString(provinceObjects.get(0).getCode());
                    }
                }
                areaEdit.setText(String.format("%s-%s-%s", province, city, county));
                street = StringUtils.checkString(aMapLocation.getStreet());
                streetNum = StringUtils.checkString(aMapLocation.getStreetNum());
                // The detail becomes street plus number run together, and the cursor is moved to
                // the end.
                detailAddressEdit.setText(String.format("%s%s", street, streetNum));
                detailAddressEdit.setSelection(detailAddressEdit.getText().length());
            }

            @Override
            public void onLocationFailed() {
                UIUtils.showToastSafe("定位失败, 请重试");
            }
        };
        locationManager = new MapLocationManager(this);
        /**
         * 已有地址时填充姓名、电话、省市区、详细地址
         */
        if (addressInfo != null) {
            fillFromAddressInfo(addressInfo);
        }
        analysisInput = findViewById(R.id.et_input_intelligent_analysis_content);
        analysisInput.setOnFocusChangeListener((v, hasFocus) -> onAnalysisFocusChanged(v, hasFocus));
        analysisInput.addTextChangedListener(analysisWatcher);
        analysisButton = findViewById(R.id.tv_analysis_content);
        analysisButton.setOnClickListener(this);

        analysisCancelIcon = findViewById(R.id.iv_analysis_cancle);
        analysisCancelIcon.setOnClickListener(this);

        // Disabled until analysisWatcher sees non-blank text.
        analysisButton.setEnabled(false);
        // Sent only for a logged-in user. Its answer only sets quickSearchEnabled.
        requestQuickSearchIndex();
        // The name and phone watchers and focus listeners are attached last, after any prefill, so
        // prefilled text triggers no search.
        nameEdit.addTextChangedListener(nameWatcher);
        phoneEdit.addTextChangedListener(phoneWatcher);
        nameEdit.setOnFocusChangeListener(focusListener);
        phoneEdit.setOnFocusChangeListener(focusListener);
    }

    /**
     * Dispatches each returned screen by its request code. The blocks are checked in turn, and
     * each request code matches at most one of them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Contact pick: the watchers are detached while filling, for the same reason as in
        // itemClickListener.
        if (IntentConstant.REQUEST_CHOOSE_CONTACT == requestCode && Activity.RESULT_OK == resultCode) {
            nameEdit.removeTextChangedListener(nameWatcher);
            phoneEdit.removeTextChangedListener(phoneWatcher);
            handleContactResult(data);
            nameEdit.addTextChangedListener(nameWatcher);
            phoneEdit.addTextChangedListener(phoneWatcher);
        }
        // The area picker returns names and codes together and replaces all six fields.
        if (IntentConstant.REQUEST_CHOOSE_AREA == requestCode && IntentConstant.RESULT_CHOOSE_AREA == resultCode) {
            province = data.getStringExtra("extra_province_name");
            city = data.getStringExtra("extra_city_name");
            county = data.getStringExtra("extra_county_name");

            provinceCode = data.getStringExtra("extra_province_code");
            cityCode = data.getStringExtra("extra_city_code");
            countyCode = data.getStringExtra("extra_county_code");
            areaEdit.setText(String.format("%s-%s-%s", province, city, county));
        }

        // The camera photo is saved in crop.jpg under the icon directory and passed on to the crop
        // screen.
        if (IntentConstant.REQUEST_SYSTEM_CAMERA == requestCode && Activity.RESULT_OK == resultCode) {
            cropCameraPhoto();
        }

        // The image picked from the album goes to the crop screen through handleAlbumResult.
        if (IntentConstant.REQUEST_SYSTEM_ALBUM == requestCode && Activity.RESULT_OK == resultCode) {

            handleAlbumResult(data);
        }

        // Crop result delivered as a bitmap extra, which is written to disk.
        if (IntentConstant.REQUEST_PHOTO_CUT == requestCode && Activity.RESULT_OK == resultCode) {
            saveCroppedPhoto(data);
        }

        // Request code 203 carries a cropped image Uri in "crop". The image is shown and sent to
        // OCR, and crop.jpg is deleted. The Uri's content is deleted in finally, even when reading
        // the bitmap fails.
        if (requestCode == 203 && resultCode == RESULT_OK) {
            Uri photoResultUri = data.getParcelableExtra("crop");
            try {
                showSelectedImage(BitmapUtil.getBitmapFormUri(this, photoResultUri));
                File file2 = new File(FileUtils.getIconDir() + "crop.jpg");
                file2.delete();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                getContentResolver().delete(photoResultUri, null, null);
            }
        }
        //添加详细地址返回
        if (requestCode == 21 && resultCode == 21) {
            resultType = resultCode;
            String addressString = data.getStringExtra("city");
            if (TextUtils.isEmpty(addressString)) {
                String detail = data.getStringExtra("detail");
                detailAddressEdit.setText(detail);
            } else {
                String detail = data.getStringExtra("detail");
                detailAddressEdit.setText(detail);
                String[] addressArray = addressString.split("-");
                if (addressArray.length >= 3) {
                    province = addressArray[0];
                    city = addressArray[1];
                    county = addressArray[2];
                }
                areaEdit.setText(String.format("%s-%s-%s", province, city, county));
            }

        }

        // A picked map point resets the three codes, then matches the province, the cities of that
        // province and the counties of that city by exact name in the local table. A name not found,
        // or an exception, leaves its code and the ones after it empty; the names are still shown.
        if (requestCode == IntentConstant.REQUEST_SELECT_ADDRESS && resultCode == RESULT_OK) {
            SearchAddressDetailRes.BodyBean.DataBean.ResultBean resultBean = data.getParcelableExtra("poiItem");
            provinceCode = "";
            cityCode = "";
            countyCode = "";
            province = StringUtils.checkString(resultBean.getProvince());
            city = StringUtils.checkString(resultBean.getCity());
            county = StringUtils.checkString(resultBean.getArea());
            try {
                List<AreaModel> provinceModel = areaService.findCodeByName(StringUtils.addNu(province));
                for (AreaModel areaModel : provinceModel) {
                    if (areaModel.getName().equals(StringUtils.addNu(province))) {
                        provinceCode = areaModel.getCode();
                        break;
                    }
                }
                List<AreaModel> cityModel = areaService.findAllCityByProvince(provinceCode, true);
                for (AreaModel areaModel : cityModel) {
                    if (areaModel.getName().equals(StringUtils.addNu(city))) {
                        cityCode = areaModel.getCode();
                        break;
                    }
                }
                List<AreaModel> countyModel = areaService.findAllCountyByCounty(cityCode, true);
                for (AreaModel areaModel : countyModel) {
                    if (areaModel.getName().equals(StringUtils.addNu(county))) {
                        countyCode = areaModel.getCode();
                        break;
                    }
                }
            } catch (Exception e) {
            }

            areaEdit.setText(String.format("%s-%s-%s", province, city, county));
            detailAddressEdit.setText(resultBean.getName());
            detailAddressEdit.setSelection(detailAddressEdit.getText().length());
        }
    }

    /**
     * Every click first passes ClickUtil.isFastClick, so a repeated tap on a view in quick
     * succession is dropped before any action runs.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_screentshot:
                MobclickAgent.onEvent(this, isSendAddress ? "inputmail_imagedistinguis" : "inputreceive_imagedistinguish");
                KeyBoardUtils.hideKeyboard(getWindow());
                // The AI image tip dialog appears until its negative button has been pressed once,
                // which stores the flag. After that, the photo popup opens directly.
                if (SPManager.getImageAiTipShow()) {
                    showImagePopup();
                } else {
                    new AiImgDialog.Builder(this)
                            .setNegativeButton((dialog, which) -> {
                                SPManager.setImageAiTipShow(true);
                                showImagePopup();
                            }).create().show();
                }
                break;
            // Toggles the image preview and swaps the label and arrow to match.
            case R.id.iv_close_image:
                if (showImageView.getVisibility() == View.VISIBLE) {
                    showImageView.setVisibility(View.GONE);
                    closeImageView.setText(R.string.show_image);
                    closeImageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_hide, 0);
                } else {
                    showImageView.setVisibility(View.VISIBLE);
                    closeImageView.setText(R.string.hide_image);
                    closeImageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_show, 0);
                }
                break;
            case R.id.iv_analysis_cancle:
                analysisInput.setText("");
                break;
            case R.id.left:
                finish();
                break;
            case R.id.iv_location:
                MobclickAgent.onEvent(this, "inputmail_map");
                // The map picker answers with REQUEST_SELECT_ADDRESS, handled in onActivityResult.
                PermissionUtils.requestLocationPermissions("选择当前位置", this, () -> goToAddressSelect());
                break;
            case R.id.et_province_and_city:
                showAreaDialog();
                break;
            case R.id.edit_detail_address:
                // Passes the current names and detail to the detail-address screen. Its answer
                // comes back as request 21.
                Intent intent = new Intent(CreateOrUpdateAddressActivity.this, InputDetailAddressActivity.class);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("county", county);
                intent.putExtra("detail", detailAddressEdit.getText().toString());
                startActivityForResult(intent, 21);
                break;
            case R.id.tv_save:
                MobclickAgent.onEvent(this, isSendAddress ? "inputmail_confirm" : "inputreceive_confirm");
                submitAddress();
                break;
            case R.id.tv_select_telephone_book:
                MobclickAgent.onEvent(this, isSendAddress ? "inputmail_contacts" : "inputreceive_contacts");
                PermissionUtils.requestContactPermissions("选择联系人", this, () -> pickContact());
                break;
            // Clears only the text. Area names, codes and addressInfo keep their values until
            // another input overwrites them.
            case R.id.tv_clear:
                nameEdit.getText().clear();
                phoneEdit.getText().clear();
                areaEdit.getText().clear();
                detailAddressEdit.getText().clear();
                clearButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_close_address:
                addressListLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_intelligent_analysis:
                PermissionUtils.requestMicroPhonePermissions("语音解析", this, () -> showSpeechDialog());
                break;
            case R.id.tv_analysis_content:
                // Blank text does nothing. Otherwise the text is analysed without the popup, the
                // results go straight into the fields, and the keyboard is hidden.
                if (!StringUtils.isEmpty(analysisInput.getText().toString().trim())) {
                    analyzeAddress(null, analysisInput.getText().toString().trim(), false);
                    showTipMessage(checkTextView);
                    KeyBoardUtils.hideKeyboard(v);
                }
                break;
        }
    }

    /**
     * 隐藏除指定View之外的提示
     *
     * @param view
     */
    private void showTipMessage(View view) {
        // Exactly one of the three tips can be visible; passing any other view hides all three.
        checkTextView.setVisibility(checkTextView.equals(view) ? View.VISIBLE : View.GONE);
        checkTextAlt.setVisibility(checkTextAlt.equals(view) ? View.VISIBLE : View.GONE);
        addressExampleView.setVisibility(addressExampleView.equals(view) ? View.VISIBLE : View.GONE);
        cornerView.setVisibility(addressExampleView.getVisibility());
    }

    /**
     * Creates a new speech dialog on each tap and shows it with the platform fragment manager,
     * unlike the area dialog, which uses the support manager.
     */
    private void showSpeechDialog() {
        speechDialog = new SpeechDialogFragment();
        speechDialog.setPrisalinSpeechListener(speechListener);
        speechDialog.show(this.getFragmentManager(), "speech");
    }

    /**
     * 弹出拍照/相册选择框
     */
    private void showImagePopup() {
        View chooseHeadView = UIUtils.inflate(R.layout.pop_choose_head);
        photoPopup = new PopupWindow(chooseHeadView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        photoPopup.setFocusable(true);
        photoPopup.setOutsideTouchable(true);
        photoPopup.setBackgroundDrawable(new ColorDrawable());
        photoPopup.setAnimationStyle(R.style.AnimBottom);
        TextView tvPhoto = chooseHeadView.findViewById(R.id.tv_photo);
        TextView tvSelectFromAlbum = chooseHeadView.findViewById(R.id.tv_select_from_album);
        TextView tvCancel = chooseHeadView.findViewById(R.id.tv_cancel);
        tvPhoto.setOnClickListener(v -> PermissionUtils.requestCameraAndStoragePermissions("拍照识别", CreateOrUpdateAddressActivity.this, () -> openCameraFromPopup()));
        tvSelectFromAlbum.setOnClickListener(v -> PermissionUtils.requestStoragePermissions("系统相册", CreateOrUpdateAddressActivity.this, () -> openAlbumFromPopup()));
        tvCancel.setOnClickListener(v -> photoPopup.dismiss());
        photoPopup.setOnDismissListener(this::onPhotoPopupDismissed);
        photoPopup.showAtLocation((View) findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Restores the window alpha however the photo popup is closed.
     */
    private void onPhotoPopupDismissed() {
        backgroundAlpha(1f);
    }

    private void openAlbumFromPopup() {
        systemFunctionManager.openAlbum();
        photoPopup.dismiss();
    }

    private void openCameraFromPopup() {
        systemFunctionManager.openCamera(null);
        photoPopup.dismiss();
    }

    /**
     * Disposes both view models and detaches the watchers. The area and speech dialogs are only
     * dereferenced, while the photo popup is dismissed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addressViewModel != null) {
            addressViewModel.dispose();
        }
        if (verifyViewModel != null) {
            verifyViewModel.dispose();
        }
        if (chooseAreaDialog != null) {
            chooseAreaDialog = null;
        }
        if (speechDialog != null) {
            speechDialog = null;
        }
        if (photoPopup != null) {
            photoPopup.dismiss();
        }
        if (analysisInput != null) {
            analysisInput.removeTextChangedListener(analysisWatcher);
        }
        if (phoneEdit != null) {
            phoneEdit.removeTextChangedListener(phoneWatcher);
        }
        if (nameEdit != null) {
            nameEdit.removeTextChangedListener(nameWatcher);
        }
    }

    /**
     * The analyse button shows only while the analysis box has focus. Focusing or leaving the box
     * switches the tip to the address example.
     */
    private void onAnalysisFocusChanged(View view, boolean hasFocus) {
        analysisButton.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
        showTipMessage(addressExampleView);
    }

    private void onInputFocusChanged(View view, boolean hasFocus) {
        getHandle().sendEmptyMessageDelayed(2, 50); //延迟刷新输入框字体
    }

    private void goToAddressSelect() {
        ActivityStartManger.gotToAddressSelect(CreateOrUpdateAddressActivity.this);
    }

    /**
     * Callback of ChooseAreaDialog. It receives names and codes interleaved, replaces all six area
     * fields, and redraws the area box as "province-city-county".
     */
    private void onAreaSelected(String province, String provinceCode, String city, String cityCode, String county, String countyCode) {
        this.province = province;
        this.city = city;
        this.county = county;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = countyCode;
        areaEdit.setText(String.format("%s-%s-%s", this.province, this.city, this.county));
    }

    /**
     * Pre-selects the current names in the dialog. The listener is set after show(), and the
     * selection returns through onAreaSelected.
     */
    private void showAreaDialog() {
        chooseAreaDialog = new ChooseAreaDialog();
        Bundle bundle = new Bundle();
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putString("county", county);
        chooseAreaDialog.setArguments(bundle);
        chooseAreaDialog.show(getSupportFragmentManager(), ChooseAreaDialog.class.getSimpleName());
        chooseAreaDialog.setChooseAreaDismissListener((province, provinceCode, city, cityCode, county, countyCode)
                -> onAreaSelected(province, provinceCode, city, cityCode, county, countyCode));
    }

    /**
     * From the address book: type 0 is visible and unchecked, types 1 and 3 are invisible, and
     * type 2 is checked when isDefault is "1". From other screens: type 1 is visible and checked
     * with the save-to-address-book text, type 3 is invisible, and types 0 and 2 are checked when
     * isDefault is "1". Other combinations keep the layout's state.
     */
    private void setupDefaultCheckBox(CheckBox checkBox) {
        if (TextUtils.equals(fromSource, NewAddressBookActivity.class.getSimpleName())) {
            if (addressType == 0) {
                checkBox.setChecked(false);
                checkBox.setText(getResources().getString(R.string.set_default_send_address));
                checkBox.setVisibility(View.VISIBLE);
            } else if (addressType == 1 || addressType == 3) {
                checkBox.setVisibility(View.INVISIBLE);
            } else if (addressType == 2) {
                if (addressInfo != null && TextUtils.equals(addressInfo.isDefault, "1")) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setText(getResources().getString(R.string.set_default_send_address));
                checkBox.setVisibility(View.VISIBLE);
            }
        } else {
            if (addressType == 1) {
                checkBox.setChecked(true);
                checkBox.setText(getResources().getString(R.string.save_to_address_default));
                checkBox.setVisibility(View.VISIBLE);
            } else if (addressType == 3) {
                checkBox.setVisibility(View.INVISIBLE);
            } else if (addressType == 0 || addressType == 2) {
                if (addressInfo != null && TextUtils.equals(addressInfo.isDefault, "1")) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setText(getResources().getString(R.string.set_default_send_address));
                checkBox.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Vertical list with 5 dp spacing. Row taps reach onItemClick through the listener set here.
     */
    private void initCommonSenderList() {
        commonSenderList.setLayoutManager(new LinearLayoutManager(CreateOrUpdateAddressActivity.this));
        commonSenderAdapter = new CommonSenderAdapter(CreateOrUpdateAddressActivity.this, addressType, commonSenders);
        commonSenderAdapter.setListener(this);
        commonSenderList.addItemDecoration(new DividerItemDecoration(ScreenUtil.dip2px(CreateOrUpdateAddressActivity.this, 5)));
        commonSenderList.setAdapter(commonSenderAdapter);
    }

    /**
     * Writes one analysis entry into addressInfo, the area fields and the edit boxes. Codes are
     * not set here; they arrive through codeObserver from the county lookup that analysisObserver
     * starts.
     */
    private void fillFromAnalysis(AnalysisAdressRes.BodyBean.DataBean.AllAddrListBean addrListBean) {
        if (addrListBean != null) {
            if (addressInfo == null) {
                addressInfo = new AddressInfo();
            }
            if (!StringUtils.isEmpty(addrListBean.getReceiverName())) {
                addressInfo.name = addrListBean.getReceiverName();
                // After a detail-address result (resultType 21), name and phone are stored in
                // addressInfo but the boxes are left as they are.
                if (resultType != 21)
                    nameEdit.setText(addressInfo.name);
            }
            if (!StringUtils.isEmpty(addrListBean.getReceiverMobile())) {
                addressInfo.phone = addrListBean.getReceiverMobile();
                if (resultType != 21)
                    phoneEdit.setText(addressInfo.phone);
            }
            addressInfo.province = StringUtils.isEmpty(addrListBean.getReceiverProvince()) ? "" : addrListBean.getReceiverProvince();
            province = addressInfo.province;
            addressInfo.city = StringUtils.isEmpty(addrListBean.getReceiverCity()) ? "" : addrListBean.getReceiverCity();
            city = addressInfo.city;
            addressInfo.county = StringUtils.isEmpty(addrListBean.getReceiverArea()) ? "" : addrListBean.getReceiverArea();
            county = addressInfo.county;
            // The three names are run together without separators, e.g. 浙江省, 杭州市 and 西湖区 give
            // 浙江省杭州市西湖区. The text is shown only when all three are present and none is the literal
            // "[]"; otherwise the area box keeps its old text although the name fields already
            // changed.
            String areaString = (StringUtils.isEmpty(addressInfo.province) ? "" : addressInfo.province) + (StringUtils.isEmpty(addressInfo.city) ? "" : addressInfo.city) + (StringUtils.isEmpty(addressInfo.county) ? "" : addressInfo.county);
            if (!StringUtils.isEmpty(areaString)) {
                //解析结果如果包含[]处理
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(county)
                        && !TextUtils.equals(province, "[]") && !TextUtils.equals(city, "[]") && !TextUtils.equals(county, "[]")) {
                    areaEdit.setText(areaString);
                }
            }
            // A detail that is empty or equals the literal six-fold "null" string leaves the
            // detail box and addressInfo.detailAddress unchanged.
            if (!StringUtils.isEmpty(addrListBean.getReceiverAddress()) && !addrListBean.getReceiverAddress().equals("nullnullnullnullnullnull")) {
                addressInfo.detailAddress = addrListBean.getReceiverAddress();
                detailAddressEdit.setText(addressInfo.detailAddress);
            }
        } else {
            UIUtils.showToastSafe("地址解析失败，请核对后重试");
        }
    }

    /**
     * 请求解析地址文本；showDialog 为 true 时用弹框显示解析结果
     */
    private void analyzeAddress(String title, String content, boolean showDialog) {
        Log.e("tag", "content:" + content);
        this.pasteTitle = title;
        this.pasteDialogFlag = showDialog;
        AnalysisAdressReq analysisReq = new AnalysisAdressReq();
        analysisReq.setAction("ydmbaddress.ydaddress.AddrAnalysis");
        analysisReq.setAppid(Config.getConfig("config_wutong_appid"));
        analysisReq.setOption(false);
        analysisReq.setReq_time(System.currentTimeMillis());
        analysisReq.setToken(SPManager.getInstance().getUser().token);
        analysisReq.setVersion("V2.0");
        AnalysisAdressReq.DataBean dataBean = new AnalysisAdressReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        dataBean.setReceiverInfo(content);
        String data = new Gson().toJson(dataBean);
        String requestResult = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), data);
        analysisReq.setData(requestResult);
        addressViewModel.analysisAddress(analysisReq, true);
    }

    /**
     * 根据区县编码查询省市区编码
     */
    private void requestCountyCode(String countyId) {
        // Same envelope and encryption as the other gateway calls. Only the county id goes in the
        // data, and codeObserver applies the answer.
        GetCodeByCountyCodeReq codeReq = new GetCodeByCountyCodeReq();
        codeReq.setAction("ydmbaddress.ydaddress.getAddressAndCode");
        codeReq.setAppid(Config.getConfig("config_wutong_appid"));
        codeReq.setOption(false);
        codeReq.setReq_time(System.currentTimeMillis());
        codeReq.setToken(SPManager.getInstance().getUser().token);
        codeReq.setVersion("V2.0");
        GetCodeByCountyCodeReq.DataBean dataBean = new GetCodeByCountyCodeReq.DataBean();
        dataBean.setCountyCode(countyId);
        String data = new Gson().toJson(dataBean);
        String requestResult = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), data);
        codeReq.setData(requestResult);
        addressViewModel.getCodeByCountyCode(codeReq, true);
    }

    /**
     * Skipped entirely when not logged in, so quickSearchEnabled stays false.
     */
    private void requestQuickSearchIndex() {
        if (SPManager.getInstance().isLogin()) {
            QuickSearchIndexReq quickSearchIndexReq = new QuickSearchIndexReq();
            QuickSearchIndexReq.DataBean indexBean = new QuickSearchIndexReq.DataBean();
            quickSearchIndexReq.setAction("ydmbaddress.ydaddress.quickSearchIndex");
            quickSearchIndexReq.setAppid(Config.getConfig("config_wutong_appid"));
            quickSearchIndexReq.setOption(false);
            quickSearchIndexReq.setReq_time(System.currentTimeMillis());
            quickSearchIndexReq.setToken(SPManager.getInstance().getUser().token);
            quickSearchIndexReq.setVersion("V2.0");
            indexBean.setAccountId(SPManager.getInstance().getUser().accountId);
            indexBean.setAccountSrc("ydapp");
            indexBean.setReqTime(String.valueOf(System.currentTimeMillis()));
            String data = new Gson().toJson(indexBean);
            String requestResult = CryptoUtil.encryptData(getApplicationContext(), Config.getConfig("config_wutong_appid"), data);
            quickSearchIndexReq.setData(requestResult);
            addressViewModel.quickSearchIndex(quickSearchIndexReq, true);
        }
    }

    /**
     * Records the keyword for highlighting, then fills the shared request with page size 10 and
     * currentPage, sets the mobile condition and clears the name condition.
     */
    private void quickSearchByMobile(String mobile) {
        this.mobileKeyword = mobile;
        quickSearchReq.setVersion("V2.0");
        quickSearchReq.setToken(SPManager.getInstance().getUser().token);
        quickSearchReq.setReq_time(System.currentTimeMillis());
        quickSearchReq.setOption(false);
        quickSearchReq.setAppid(Config.getConfig("config_wutong_appid"));
        quickSearchReq.setAction("ydmbaddress.ydaddress.quickSearchHit");
        quickSearchBean.setAccountId(SPManager.getInstance().getUser().accountId);
        quickSearchBean.setAccountSrc("ydapp");
        quickSearchBean.setPageSize(10);
        quickSearchBean.setCurrentPage(currentPage);
        quickSearchBean.setMobileCondition(mobile);
        quickSearchBean.setNameCondition("");
        String data = new Gson().toJson(quickSearchBean);
        String requestResult = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), data);
        quickSearchReq.setData(requestResult);
        addressViewModel.quickSearchAddress(quickSearchReq, true);
    }

    /**
     * Mirror of quickSearchByMobile: sets the name condition and clears the mobile one.
     */
    private void quickSearchByName(String name) {
        this.nameKeyword = name;
        quickSearchReq.setVersion("V2.0");
        quickSearchReq.setToken(SPManager.getInstance().getUser().token);
        quickSearchReq.setReq_time(System.currentTimeMillis());
        quickSearchReq.setOption(false);
        quickSearchReq.setAppid(Config.getConfig("config_wutong_appid"));
        quickSearchReq.setAction("ydmbaddress.ydaddress.quickSearchHit");
        quickSearchBean.setAccountId(SPManager.getInstance().getUser().accountId);
        quickSearchBean.setAccountSrc("ydapp");
        quickSearchBean.setPageSize(10);
        quickSearchBean.setCurrentPage(currentPage);
        quickSearchBean.setMobileCondition("");
        quickSearchBean.setNameCondition(name);
        String data = new Gson().toJson(quickSearchBean);
        String requestResult = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), data);
        quickSearchReq.setData(requestResult);
        addressViewModel.quickSearchAddress(quickSearchReq, true);
    }

    /**
     * Sends the bitmap as Base64 with line breaks removed, in a V1.0 OCR request keyed by the
     * account id. Any exception while encoding or building the request is printed, and no request
     * goes out.
     */
    private void ocrBitmap(Bitmap bitmap) {
        try {
            String base64 = StringUtils.bitmapToString(bitmap);
            if (base64.contains("\n")) {
                base64 = base64.replace("\n", "");
            }
            RequestBean<OCRReq.Request> requestRequestBean = new OCRReq();
            OCRReq.Request request = new OCRReq.Request();
            request.setImage(base64);
            requestRequestBean.setData(request);
            requestRequestBean.setAction("member.order_new.ocr_identify_images");
            requestRequestBean.setVersion("V1.0");
            requestRequestBean.setAppid("ydapp");
            requestRequestBean.setOpenid(SPManager.getInstance().getUser().accountId);
            addressViewModel.ocr(requestRequestBean, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields in the order name, mobile, area, detail and stops at the first failure
     * with a toast. Empty fields also take focus; emoji failures do not. A null argument skips
     * that check. Mobile spaces are removed first, so " 138 1234 5678 " is checked as
     * "13812345678".
     */
    private boolean validateInput(EditText name, EditText mobile, TextView area, EditText detail) {
        String nameString;
        String mobileString;
        if (name != null) {
            nameString = name.getText().toString().trim();
            if (TextUtils.isEmpty(nameString)) {
                UIUtils.showToastSafe("名字不能为空");
                name.requestFocus();
                return false;
            } else if (CheckUtils.isEmoji(nameString)) {
                UIUtils.showToastSafe("不能包含表情");
                return false;
            }
        }
        if (mobile != null) {
            mobileString = mobile.getText().toString().trim().replace(" ", "");
            if (StringUtils.isEmpty(mobileString)) {
                UIUtils.showToastSafe("手机号不能为空");
                mobile.requestFocus();
                return false;
            } else if (!CheckUtils.checkMobile(mobileString, true)) {
                UIUtils.showToastSafe("无效电话号码");
                mobile.requestFocus();
                return false;
            }
        }
        if (area != null) {
            String areaString = area.getText().toString().trim();
            if (StringUtils.isEmpty(areaString)) {
                UIUtils.showToastSafe("区域不能为空");
                area.requestFocus();
                return false;
            }
        }
        if (detail != null) {
            String detailString = detail.getText().toString().trim();
            if (StringUtils.isEmpty(detailString)) {
                UIUtils.showToastSafe("地址不能为空");
                detail.requestFocus();
                return false;
            } else if (CheckUtils.isEmoji(detailString)) {
                UIUtils.showToastSafe("不能包含表情");
                return false;
            }
        }
        return true;
    }

    /**
     * A null Intent, such as when the album was closed, is ignored. Otherwise the picked image
     * goes to the crop screen labelled with the analysis string.
     */
    private void handleAlbumResult(Intent data) {
        if (null == data) {
            return;
        }
        Uri uri = data.getData();
        systemFunctionManager.openPhotoCut(uri, getString(R.string.analysis));
    }

    /**
     * Opens the system contact picker. The choice returns as REQUEST_CHOOSE_CONTACT.
     */
    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, IntentConstant.REQUEST_CHOOSE_CONTACT);
    }

    /**
     * Reads the display name and the contact _ID from the picked row, then the first phone row
     * whose CONTACT_ID equals that id. It writes the name and the number without '-' or spaces,
     * e.g. "138-1234 5678" becomes "13812345678".
     */
    private void handleContactResult(Intent data) {
        Cursor cursor = null;
        Cursor phoneCursor = null;
        try {
            ContentResolver contentResolver = getContentResolver();
            cursor = contentResolver.query(data.getData(), null, null, null, null);
            String str = "";
            if (cursor.moveToNext()) {
                cursor.moveToFirst();
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                // A missing column throws, so the catch block shows the permission hint and leaves
                // the screen through onBackPressed.
                if (nameFieldColumnIndex < 0) {
                    throw new Exception();
                }
                str = cursor.getString(nameFieldColumnIndex);
                int phoneNumId = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                if (phoneNumId < 0) {
                    throw new Exception();
                }
                String phoneNumber = cursor.getString(phoneNumId);
                phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{phoneNumber}, null);
            }
            // Without a contact row no phone query was made, so nothing is filled. The finally
            // block still closes the cursors.
            if (null == phoneCursor) {
                return;
            }
            if (phoneCursor.moveToNext()) {
                cursor.moveToFirst();
                int fieldColumnIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                if (fieldColumnIndex < 0) {
                    throw new Exception();
                }
                String telString = phoneCursor.getString(fieldColumnIndex);
                nameEdit.setText(str);
                phoneEdit.setText(telString.replaceAll("-", "").replaceAll(" ", ""));
            }
        } catch (Exception e) {
            UIUtils.showToastSafe(R.string.check_permission);
            onBackPressed();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            if (null != phoneCursor) {
                phoneCursor.close();
            }
        }
    }

    /**
     * Sends updateMemAddr with the address id and the current fields, including the three codes.
     * isDefault follows the checkbox for type 2, is "0" for type 3, and is left unset for any
     * other type. Latitude and longitude are sent empty.
     */
    private void updateAddress(AddressInfo addressInfo) {
        if (addressInfo == null) {
            return;
        }

        // Returns without a request or toast when no user is stored.
        if (SPManager.getInstance().getUser() == null) {
            return;
        }
        SaveUpdateUserAddressReq req = new SaveUpdateUserAddressReq();
        req.setAction("ydmbaddress.ydaddress.updateMemAddr");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setOption(false);
        req.setReq_time(System.currentTimeMillis());
        req.setVersion("V2.0");
        req.setToken(SPManager.getInstance().getUser().token);
        SaveUpdateUserAddressReq.DataBean bean = new SaveUpdateUserAddressReq.DataBean();
        bean.setAccountId(SPManager.getInstance().getUser().accountId);
        bean.setAddressId(addressInfo.id);
        bean.setCustomerName(addressInfo.name);
        bean.setAddress(addressInfo.detailAddress);
        bean.setRsType(addressInfo.type);
        bean.setMobile(addressInfo.mobile);

        bean.setAreaCode(addressInfo.countyCode);
        bean.setProvinceCode(addressInfo.provinceCode);
        bean.setCityCode(addressInfo.cityCode);

        bean.setReqTime(String.valueOf(System.currentTimeMillis()));
        bean.setAccountSrc("ydapp");
        bean.setLat("");
        bean.setLon("");
        if (addressType == 2) {
            if (defaultCheckBox.isChecked()) {
                bean.setIsDefault("1");
            } else {
                bean.setIsDefault("0");
            }
        } else if (addressType == 3) {
            bean.setIsDefault("0");
        }
        String data = new Gson().toJson(bean);
        String requestResult = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), data);
        req.setData(requestResult);
        addressViewModel.updateUserAddress(req, true);
    }

    /**
     * Runs on every edit of area or detail and on every non-empty edit of name or phone, and ends
     * by refreshing the fonts.
     */
    private void updateButtons() {
        /**
         * 没有输入内容的时候Clear按钮不可用
         */
        if (nameEdit.getText().toString().isEmpty() &&
                phoneEdit.getText().toString().trim().isEmpty() &&
                areaEdit.getText().toString().isEmpty() &&
                detailAddressEdit.getText().toString().isEmpty()) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }

        /**
         * 必填项输入完整（手机号11位）后保存按钮显示为选中状态
         */
        boolean isKeyInfoEmpty = nameEdit.getText().toString().isEmpty()
                || phoneEdit.getText().toString().trim().length() != 11
                || areaEdit.getText().toString().isEmpty()
                || detailAddressEdit.getText().toString().isEmpty();
        saveButton.setSelected(!isKeyInfoEmpty);

        updateTypefaces();
    }

    /**
     * 用输入内容填充地址信息，并检查省市区是否完整
     */
    private Boolean validateAddress() {
        if (addressInfo == null) {
            addressInfo = new AddressInfo();
        }
        addressInfo.name = nameEdit.getText().toString().trim();
        addressInfo.mobile = phoneEdit.getText().toString().trim().replace(" ", "");
        addressInfo.detailAddress = detailAddressEdit.getText().toString().trim();
        //寄件类型为S，收件类型为R
        addressInfo.type = (addressType == 0 || addressType == 2) ? "S" : "R";

        if (!StringUtils.isEmpty(province)) {
            addressInfo.province = province;

            if (!StringUtils.isEmpty(provinceCode)) {
                addressInfo.provinceCode = provinceCode;
            } else {
                addressInfo.provinceCode = "";
            }
        } else {
            UIUtils.showToastSafe("地址信息错误，请重新输入");
            return false;
        }
        if (!StringUtils.isEmpty(city)) {
            addressInfo.city = city;
            if (!StringUtils.isEmpty(cityCode)) {
                addressInfo.cityCode = cityCode;
            } else {
                addressInfo.cityCode = "";
            }
        } else {
            UIUtils.showToastSafe("地址信息错误，请重新输入");
            return false;
        }
        if (!StringUtils.isEmpty(county)) {
            addressInfo.county = county;
            if (!StringUtils.isEmpty(countyCode)) {
                addressInfo.countyCode = countyCode;
            } else {
                addressInfo.countyCode = "";
            }
        } else {
            UIUtils.showToastSafe("地址信息错误，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * For type 1 with the checkbox visible and unchecked, the server is skipped and the address is
     * returned as entered, so for receivers the box means saving to the address book. Otherwise
     * saveMemAddr is sent with an empty address id, and isDefault is "1" only for type 0 with the
     * box checked.
     */
    private void saveNewAddress(AddressInfo addressInfo) {
        if (addressInfo == null) {
            return;
        }
        if (SPManager.getInstance().getUser() == null) {
            return;
        }
        if (addressType == 1 && defaultCheckBox.getVisibility() == View.VISIBLE && !defaultCheckBox.isChecked()) {
            returnResult();
            return;
        }
        SaveUpdateUserAddressReq bean = new SaveUpdateUserAddressReq();
        bean.setAction("ydmbaddress.ydaddress.saveMemAddr");
        bean.setAppid(Config.getConfig("config_wutong_appid"));
        bean.setOption(false);
        bean.setReq_time(System.currentTimeMillis());
        bean.setVersion("V2.0");
        bean.setToken(SPManager.getInstance().getUser().token);
        SaveUpdateUserAddressReq.DataBean dataBean = new SaveUpdateUserAddressReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setAddress(addressInfo.detailAddress);
        dataBean.setAreaCode(addressInfo.countyCode);
        dataBean.setCityCode(addressInfo.cityCode);
        dataBean.setCustomerName(addressInfo.name);
        if (addressType == 0 && defaultCheckBox.isChecked()) {
            dataBean.setIsDefault("1");
        } else {
            dataBean.setIsDefault("0");
        }
        dataBean.setMobile(addressInfo.mobile);
        dataBean.setProvinceCode(addressInfo.provinceCode);
        dataBean.setRsType(addressInfo.type);
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        dataBean.setLat("");
        dataBean.setLon("");
        dataBean.setAddressId("");
        String data = new Gson().toJson(dataBean);
        String requestResult = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), data);
        bean.setData(requestResult);
        addressViewModel.saveUserAddress(bean, true);
    }

    /**
     * Save path: field checks, then area checks, then save, update or a direct return. The server
     * paths finish later through saveObserver or updateObserver.
     */
    private void submitAddress() {
        if (!validateInput(nameEdit, phoneEdit, areaEdit, detailAddressEdit)) {
            return;
        }
        if (!validateAddress()) {
            return;
        }
        // New entries are saved on the server only when the user was logged in when the screen
        // opened; otherwise they are returned directly.
        if (addressType == 0 || addressType == 1) {
            if (!isLogin) {
                returnResult();
            } else {
                saveNewAddress(addressInfo);
            }
        } else if (addressType == 2 || addressType == 3) {
            if (isLogin && addressInfo.id != null) {
                updateAddress(addressInfo);
            } else {
                returnResult();
            }
        }
    }

    /**
     * Loads an existing AddressInfo into the form. Names have any "|nu" marker removed, codes are
     * copied unchanged, and the detail is kept in street as well as shown.
     */
    private void fillFromAddressInfo(AddressInfo info) {
        nameEdit.setText(info.name);
        phoneEdit.setText(info.mobile);
        province = StringUtils.checkString(info.province);
        if (province.contains("|nu")) {
            province = province.replace("|nu", "");
        }
        city = StringUtils.checkString(info.city);
        if (city.contains("|nu")) {
            city = city.replace("|nu", "");
        }
        county = StringUtils.checkString(info.county);
        if (county.contains("|nu")) {
            county = county.replace("|nu", "");
        }
        provinceCode = info.provinceCode;
        cityCode = info.cityCode;
        countyCode = info.countyCode;
        if (!StringUtils.isEmpty(province, city, county)) {
            areaEdit.setText(String.format("%s-%s-%s", province, city, county));
        }
        street = info.detailAddress;
        detailAddressEdit.setText(street);
    }

    /**
     * With "from" set to the send or batch-send screen, the address is returned as a result. With
     * the analysis screen, it is forwarded to batch send. Otherwise the screen just closes.
     */
    private void returnResult() {
        if (!StringUtils.isEmpty(fromSource) && (fromSource.equals(SendExpressNewActivity.class.getSimpleName()) || fromSource.equals(BatchSendActivity.class.getSimpleName()))) {
            Intent intent = new Intent();
            intent.putExtra("extra_address_info", addressInfo);
            intent.putExtra("extra_address_type_flag", addressType);
            intent.putExtra("item_position", itemPosition);
            // Result code 22 carries the address, its type and the list position the caller passed
            // in.
            setResult(22, intent);
            finish();
        } else if (!StringUtils.isEmpty(fromSource) && fromSource.equals(AnalyzeActivity.class.getSimpleName())) {
            // For the analysis screen, the address becomes a single batch receiver flagged as a
            // true address and carrying the saved id, and BatchSendActivity is started instead of
            // returning a result.
            List<BatchOrderReceiver> receivers = new ArrayList<>();
            BatchOrderReceiver receiver = new BatchOrderReceiver();
            receiver.setId(addressInfo.id);
            receiver.setTrueAdr(true);
            BatchSendData.Contact.Receiver receiver1 = new BatchSendData.Contact.Receiver();
            receiver1.setReceiverProvince(addressInfo.getProvince());
            receiver1.setReceiverCity(addressInfo.getCity());
            receiver1.setReceiverArea(addressInfo.getCounty());
            receiver1.setReceiverAddress(addressInfo.getDetailAddress());
            receiver1.setReceiverMobile(addressInfo.getMobile());
            receiver1.setReceiverName(addressInfo.getName());
            receiver.setReceiver(receiver1);
            receivers.add(receiver);
            Intent intent = new Intent(CreateOrUpdateAddressActivity.this, BatchSendActivity.class);
            intent.putExtra("extra_receive_address_info", (Serializable) receivers);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Null bitmaps are ignored. Otherwise the image is kept collapsed behind the show toggle and
     * sent to OCR.
     */
    private void showSelectedImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        closeImageView.setVisibility(View.VISIBLE);
        showImageView.setImageBitmap(bitmap);
        showImageView.setVisibility(View.GONE);
        closeImageView.setText(R.string.show_image);
        closeImageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_hide, 0);
        ocrBitmap(bitmap);
    }

    /**
     * From API 24, a file Uri cannot be handed to another app, so crop.jpg is shared through the
     * FileProvider authority; older versions use a plain file Uri.
     */
    private void cropCameraPhoto() {
        String iconPath = FileUtils.getIconDir() + "crop.jpg";
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, Config.fileProviderAuthority, new File(iconPath));
        } else {
            uri = Uri.fromFile(new File(iconPath));
        }
        systemFunctionManager.openPhotoCut(uri, getString(R.string.analysis));
    }

    /**
     * Writes the cropped bitmap to the icon directory under a name of IMG_ followed by the current
     * date and time. A null Intent is ignored.
     */
    private void saveCroppedPhoto(Intent data) {
        if (null == data) {
            return;
        }
        Bundle extras = data.getExtras();
        Bitmap bitmap = null;
        if (null != extras) {
            bitmap = extras.getParcelable("data");
        }
        String filePath = FileUtils.getIconDir() + DateFormatUtils.getStringByFormat(new Date(), "'IMG'_yyyyMMdd_HHmmss");
        DrawableUtils.saveBitMapToPath(this, bitmap, filePath, 100, false);
    }

    /**
     * Each of the four fields is bold while focused or holding non-blank text, and normal
     * otherwise.
     */
    private void updateTypefaces() {
        int typeface = Typeface.NORMAL;
        if (nameEdit.isFocused() || !nameEdit.getText().toString().trim().isEmpty()) {
            typeface |= Typeface.BOLD;
        }
        nameEdit.setTypeface(Typeface.defaultFromStyle(typeface));

        typeface = Typeface.NORMAL;
        if (phoneEdit.isFocused() || !phoneEdit.getText().toString().trim().isEmpty()) {
            typeface |= Typeface.BOLD;
        }
        phoneEdit.setTypeface(Typeface.defaultFromStyle(typeface));

        typeface = Typeface.NORMAL;
        if (areaEdit.isFocused() || !areaEdit.getText().toString().trim().isEmpty()) {
            typeface |= Typeface.BOLD;
        }
        areaEdit.setTypeface(Typeface.defaultFromStyle(typeface));

        typeface = Typeface.NORMAL;
        if (detailAddressEdit.isFocused() || !detailAddressEdit.getText().toString().trim().isEmpty()) {
            typeface |= Typeface.BOLD;
        }
        detailAddressEdit.setTypeface(Typeface.defaultFromStyle(typeface));
    }

    /**
     * Answer to a set-default request. Null or non-200 answers toast the server message or the
     * busy text; a 200 returns the address through returnResult.
     */
    private void onSetDefaultResult(UserAddressRes res) {
        //msg：服务器繁忙,请稍后再试!
        String serverReadyMsg = "服务器繁忙, 请稍候再试";
        if (res == null) {
            UIUtils.showToastSafe(serverReadyMsg);
            return;
        }
        UserAddressRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe(serverReadyMsg);
            return;
        }
        if (body.getCode() != 200) {
            String message = body.getMessage();
            UIUtils.showToastSafe(!StringUtils.isEmpty(message) ? message : serverReadyMsg);
            return;
        }
        returnResult();
    }

    /**
     * Error answers toast. A 200 answer sets quickSearchEnabled from whether its data is exactly
     * "ok".
     */
    private void onQuickSearchIndexResult(QuickSearchIndexRes res) {
        //msg：服务器繁忙,请稍后再试!
        String serverReadyMsg = "服务器繁忙, 请稍候再试";
        if (res == null) {
            UIUtils.showToastSafe(serverReadyMsg);
            return;
        }
        QuickSearchIndexRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe(serverReadyMsg);
            return;
        }
        if (body.getCode() != 200) {
            UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : serverReadyMsg);
            return;
        }
        String data = body.getData();
        quickSearchEnabled = TextUtils.equals(data, "ok");
    }


    /**
     * Debounced work posted by the watchers and focus listener: 0 runs a name search, 1 a mobile
     * search, 2 refreshes the fonts. A keyword containing emoji toasts and sends nothing.
     */
    @Override
    protected void handleMessage(@NonNull Message msg) {
        String keyword;
        switch (msg.what) {
            case 0:
                keyword = (String) msg.obj;
                if (!StringUtils.isEmpty(keyword)) {
                    if (CheckUtils.isEmoji(keyword)) {
                        UIUtils.showToastSafe("不能包含表情");
                        return;
                    }
                    quickSearchByName(keyword);
                }
                break;
            case 1:
                keyword = (String) msg.obj;
                if (!StringUtils.isEmpty(keyword)) {
                    if (CheckUtils.isEmoji(keyword)) {
                        UIUtils.showToastSafe("不能包含表情");
                        return;
                    }
                    quickSearchByMobile(keyword);
                }
                break;
            case 2:
                updateTypefaces();
                break;
        }
    }

    /**
     * Returns null; this screen creates its view models in initViewModelList.
     */
    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    /**
     * Fills the form from a common-contact row, using the sender fields for types 0 and 2 and the
     * receiver fields otherwise, then looks up the three codes by name in the local area table.
     */
    @Override
    public void onItemClick(int position) {
        // Ignores positions past the end of the list.
        if (position >= commonSenders.size()) {
            return;
        }
        CommonSenderRes.BodyBean.DataBean dataBean = commonSenders.get(position);
        if (addressType == 2 || addressType == 0) {
            nameEdit.setText(dataBean.getSenderName());
            phoneEdit.setText(dataBean.getSenderMobile());
            province = dataBean.getSenderProvince();
            city = dataBean.getSenderCity();
            county = dataBean.getSenderArea();
            areaEdit.setText(String.format("%s-%s-%s", dataBean.getSenderProvince(), dataBean.getSenderCity(), dataBean.getSenderArea()));
            detailAddressEdit.setText(dataBean.getSenderAddress());
        } else {
            nameEdit.setText(dataBean.getReceiverName());
            phoneEdit.setText(dataBean.getReceiverMobile());
            province = dataBean.getReceiverProvince();
            city = dataBean.getReceiverCity();
            county = dataBean.getReceiverArea();
            areaEdit.setText(String.format("%s-%s-%s", dataBean.getReceiverProvince(), dataBean.getReceiverCity(), dataBean.getReceiverArea()));
            detailAddressEdit.setText(dataBean.getReceiverAddress());
        }
        // Each code is taken from the first row matched by name. Any failure, including no match,
        // leaves that code as "".
        try {
            provinceCode = areaService.findCodeByName(StringUtils.addNu(province)).get(0).getCode();
        } catch (Exception e) {
            provinceCode = "";
        }
        try {
            // For a province name ending in 市, the city code comes from the second row matched by
            // the city name instead of the first; fewer than two matches leaves it empty.
            if (province.endsWith("市")) {
                cityCode = areaService.findCodeByName(StringUtils.addNu(city)).get(1).getCode();
            } else {
                cityCode = areaService.findCodeByName(StringUtils.addNu(city)).get(0).getCode();
            }
        } catch (Exception e) {
            cityCode = "";
        }
        try {
            countyCode = areaService.findCodeByName(StringUtils.addNu(county)).get(0).getCode();
        } catch (Exception e) {
            countyCode = "";
        }

        // addressInfo mirrors the form after the fill; validateAddress copies the edit boxes over
        // it again at submit.
        if (addressInfo == null) {
            addressInfo = new AddressInfo();
        }

        addressInfo.detailAddress = detailAddressEdit.getText().toString().trim();
        addressInfo.city = city;
        addressInfo.cityCode = cityCode;
        addressInfo.province = province;
        addressInfo.provinceCode = provinceCode;
        addressInfo.county = county;
        addressInfo.countyCode = countyCode;
        addressInfo.name = nameEdit.getText().toString().trim();
        addressInfo.mobile = phoneEdit.getText().toString().trim();
    }

    /**
     * Pauses the Umeng analytics session for this screen; onResume resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
