/*
 * Lets the user type a detailed street address, shows matching place suggestions while typing, and
 * returns the address to the caller. Each text change goes through the TextWatcher to
 * searchSuggestions, which sends a request through AboutAddressViewModel; the LiveData observer
 * hands the reply to handleSearchResult, which fills the list adapter. Tapping a suggestion
 * records its province, city and district and writes its text into the edit box. The OK button
 * validates the text and either finishes at once or first shows a popup asking whether to switch
 * to the suggestion's region; every path that returns data uses result code 21.
 */
package com.prisalin.app.function.address.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.ui.adapter.BaseListViewAdapter;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.net.SearchAddressDetailReq;
import com.prisalin.app.function.address.net.SearchAddressDetailRes;
import com.prisalin.app.function.address.viewmodels.AboutAddressViewModel;
import com.prisalin.app.function.push.PushManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细地址输入
 */

public class InputDetailAddressActivity extends BaseLifecycleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private EditText detailEdit;
    /**
     * The selected* fields are set only from a tapped suggestion and only when that suggestion's
     * value is non-empty, so an empty value keeps whatever an earlier tap stored; they stay null
     * until a suggestion is tapped.
     */
    private String selectedCity;
    /**
     * The intent* fields hold the region passed in by the caller and serve as the baseline that
     * submitAddress compares the selected region against.
     */
    private String intentCity;
    private String intentProvince;
    private String intentCounty;
    private String selectedProvince;
    private String selectedDistrict;
    private TextView okButton;
    private View cleanButton;
    /**
     * Ends up as the trimmed edit text whenever the text changes, because afterTextChanged
     * overwrites it after onItemClick sets it.
     */
    private String detailAddress;
    private AddressAdapter addressAdapter;
    /**
     * Guards handleSearchResult, which replaces results and pushes it to the adapter.
     */
    private Object lock = new Object();
    private AboutAddressViewModel addressViewModel;
    /**
     * The three request objects are built once and refilled on every search, not recreated.
     */
    private SearchAddressDetailReq request = new SearchAddressDetailReq();
    private SearchAddressDetailReq.DataBean requestData = new SearchAddressDetailReq.DataBean();
    private SearchAddressDetailReq.DataBean.ParamsBean requestParams = new SearchAddressDetailReq.DataBean.ParamsBean();
    /**
     * Shares its list with the adapter, so list positions in onItemClick index the same items that
     * are shown.
     */
    private List<SearchAddressDetailRes.BodyBean.DataBean.ResultBean> results;

    @Override
    protected void init() {
        super.init();
        results = new ArrayList<>();
        setContentView(R.layout.activity_input_detail_address);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("详细地址");
        //统一设置返回按钮
        leftView.setOnClickListener(this);
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    private Observer<SearchAddressDetailRes> searchObserver = searchAddressDetailRes -> handleSearchResult(searchAddressDetailRes);

    /**
     * Tries each failure case in turn: null reply, expired token, missing body, missing data; only
     * a non-empty result list reaches the adapter.
     */
    private void handleSearchResult(SearchAddressDetailRes res) {
        synchronized (lock) {
            if (res == null) {
                results.clear();
                addressAdapter.setData(results);
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if ("TOKEN_EXPIRED".equals(res.getErrorcode())) {
                UIUtils.showToastSafe(TextUtils.isEmpty(res.getMsg()) ? "登录信息已过期，请重新登录" : res.getMsg());

                // The account id is read before clearUser, because clearing the stored user would
                // lose the id that the push alias unbinding needs.
                String accountId = SPManager.getInstance().getUser().accountId;
                SPManager.getInstance().clearUser();
                SPManager.getPublicSP().putBoolean("public_auto_login", false);
                PushManager.getInstance().unBindAlias(activity, accountId, true);
                ActivityStartManger.goToLoginActivityForLogout(activity);
                return;
            }

            if (res.getBody() == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            SearchAddressDetailRes.BodyBean body = res.getBody();
            SearchAddressDetailRes.BodyBean.DataBean data = body.getData();

            if (data == null) {
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
                return;
            }

            // When the list is null or empty this returns without calling setData, so the adapter
            // keeps its previous rows; onItemClick's bounds check covers the gap in size.
            results = data.getResult();
            if (results == null || results.isEmpty()) {
                return;
            }

            //去掉第一条结果
            results.remove(0);

            addressAdapter.setData(results);
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // Observing with this activity as owner means replies are delivered only while it is
        // active and stop after it is destroyed.
        addressViewModel = LViewModelProviders.of(this, AboutAddressViewModel.class);
        addressViewModel.getSearchAddressLiveData().observe(this, searchObserver);
        return null;
    }

    @Override
    protected void initView() {
        super.initView();

        // Region parts and any earlier detail come from the launching intent; any of them may be
        // null.
        intentCity = getIntent().getStringExtra("city");
        intentProvince = getIntent().getStringExtra("province");
        intentCounty = getIntent().getStringExtra("county");
        String detailAdress = getIntent().getStringExtra("detail");

        detailEdit = findViewById(R.id.et_detail_address);
        cleanButton = findViewById(R.id.cleanBtn);
        cleanButton.setOnClickListener(this);
        okButton = findViewById(R.id.okBtn);
        okButton.setOnClickListener(this);

        ListView addressLv = findViewById(R.id.lv_address);
        addressAdapter = new AddressAdapter(this);
        addressLv.setAdapter(addressAdapter);
        addressLv.setOnItemClickListener(this);

        //自动获取焦点并监听输入
        detailEdit.requestFocus();
        // The watcher is attached before the prefilled text is set, so setting that text also runs
        // afterTextChanged and starts a suggestion search.
        detailEdit.addTextChangedListener(textWatcher);

        if (StringUtils.isEmpty(detailAdress)) {
            cleanButton.setVisibility(View.INVISIBLE);
            okButton.setEnabled(false);
        } else {
            detailEdit.setText(detailAdress);
            okButton.setEnabled(true);
            cleanButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cleanBtn) {
            // Clearing the text runs afterTextChanged with length 0, which hides this button,
            // disables OK and empties the list.
            detailEdit.getText().clear();
        } else if (id == R.id.left) {
            finish();
        } else if (id == R.id.okBtn) {
            submitAddress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the watcher and disposing the view model stops further searches and callbacks
        // once the screen is gone.
        if (detailEdit != null) {
            detailEdit.removeTextChangedListener(textWatcher);
        }
        if (addressViewModel != null) {
            addressViewModel.dispose();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Ignores taps whose position is outside the current results list.
        if (results == null || i >= results.size()) {
            return;
        }

        SearchAddressDetailRes.BodyBean.DataBean.ResultBean result = results.get(i);

        if (!TextUtils.isEmpty(result.getCity())) {
            selectedCity = result.getCity();
        }

        if (!TextUtils.isEmpty(result.getProvince())) {
            selectedProvince = result.getProvince();
        }

        if (!TextUtils.isEmpty(result.getDistrict())) {
            selectedDistrict = result.getDistrict();
        }

        String address = result.getAddress();

        // With an address the box shows the address with hyphens removed followed by the place
        // name, e.g. "A-B" and "C" give "ABC"; without one it shows the name alone. setText
        // triggers the watcher, which starts a new search for this text.
        if (!TextUtils.isEmpty(address)) {
            detailAddress = address.replace("-", "");
            detailEdit.setText(String.format("%s%s", detailAddress, result.getName()));
        } else {
            detailAddress = result.getName();
            detailEdit.setText(String.format("%s", detailAddress));
        }

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            detailAddress = editable.toString().trim();
            // Keeps the cursor at the end, including after setText from a tapped suggestion.
            detailEdit.setSelection(editable.length());
            if (editable.length() == 0) {
                cleanButton.setVisibility(View.INVISIBLE);
                okButton.setEnabled(false);
                if (results != null) {
                    results.clear();
                }
                addressAdapter.notifyDataSetChanged();
            } else {
                cleanButton.setVisibility(View.VISIBLE);
                okButton.setEnabled(true);
                // Searches with the untrimmed text, while detailAddress above keeps the trimmed
                // form.
                searchSuggestions(editable.toString());
            }
        }
    };

    /**
     * Checks run in order: empty, length outside 3 to 50 after trimming, emoji; the first failure
     * shows a toast and stops.
     */
    private void submitAddress() {
        String detailAddressResult = detailEdit.getText().toString().trim();

        if (StringUtils.isEmpty(detailAddressResult)) {
            UIUtils.showToastSafe("地址不能为空");
            return;
        }

        if (detailAddressResult.length() < 3 || detailAddressResult.length() > 50) {
            UIUtils.showToastSafe("详细地址长度要在3~50之间");
            return;
        }

        if (CheckUtils.isEmoji(detailAddressResult)) {
            UIUtils.showToastSafe("不能包含表情");
            return;
        }

        // Finishes directly when no suggestion region was picked, or when both city and district
        // equal the caller's; the "city" extra is added only if all three caller parts are
        // non-empty, joined as "province-city-county".
        if ((selectedCity == null && selectedDistrict == null) || (TextUtils.equals(selectedCity, intentCity) && TextUtils.equals(selectedDistrict, intentCounty))) {
            Intent intent = new Intent();
            if (!StringUtils.isEmpty(intentProvince) && !StringUtils.isEmpty(intentCity) && !StringUtils.isEmpty(intentCounty)) {
                intent.putExtra("city", intentProvince + "-" + intentCity + "-" + intentCounty);
            }
            intent.putExtra("detail", detailAddress);
            setResult(21, intent);
            finish();
            return;
        }

        //弹窗确认
        View contentView = UIUtils.inflate(R.layout.layout_dialog_change_address);
        // The popup is three quarters of the screen width, e.g. 810 pixels on a 1080-pixel-wide
        // screen.
        PopupWindow popupWindow = new PopupWindow(contentView, ScreenUtil.getScreenWidth(this) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
        TextView contentTv = contentView.findViewById(R.id.tv_content);
        TextView cancelTv = contentView.findViewById(R.id.tv_cancel);
        TextView okTv = contentView.findViewById(R.id.tv_confirm);
        String selectedAddress2 = "";
        String intentAddress2 = "";
        // A city difference shows city plus district for both sides; if only the district differs,
        // only districts are shown.
        if (!TextUtils.equals(selectedCity, intentCity)) {
            selectedAddress2 = StringUtils.checkString(selectedCity) + StringUtils.checkString(selectedDistrict);
            intentAddress2 = StringUtils.checkString(intentCity) + StringUtils.checkString(intentCounty);
        } else if (!TextUtils.equals(selectedDistrict, intentCounty)) {
            selectedAddress2 = StringUtils.checkString(selectedDistrict);
            intentAddress2 = StringUtils.checkString(intentCounty);
        }

        String format = "您选择的地址可能属于%s，是否需要切换到%s？";
        SpannableStringBuilder ssb = new SpannableStringBuilder(String.format(format, selectedAddress2, selectedAddress2));
        //将地址部分标为黄色
        ssb.setSpan(new ForegroundColorSpan(getColorById(R.color.text_yellow_ffCC00)), 10, 10 + selectedAddress2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getColorById(R.color.text_yellow_ffCC00)), ssb.length() - 1 - intentAddress2.length(), ssb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(ssb);
        cancelTv.setText("忽略");
        // Dims the window behind the popup; the dismiss listener restores full opacity.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(() -> resetBackgroundAlpha());
        cancelTv.setOnClickListener(view -> returnDetailOnly(popupWindow, view));
        okTv.setOnClickListener(view -> returnSwitchedAddress(popupWindow, view));
    }

    private void searchSuggestions(String text) {
        // The search is limited to the caller's city, or to no region when none was passed.
        requestParams.setRegion(intentCity == null ? "" : intentCity);
        requestParams.setQuery(text);
        requestParams.setOutput("json");
        requestData.setMapUrl("http://api.map.baidu.com/place/v2/suggestion");
        requestData.setParams(requestParams);
        String data = new Gson().toJson(requestData);
        CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), data);
        request.setData(requestData);
        request.setAction("mapExchange.baidu.common");
        request.setAppid("YOUR_APP_ID");
        request.setOption(false);
        request.setReq_time(System.currentTimeMillis());
        request.setToken(SPManager.getInstance().getUser().token);
        request.setVersion("V1.0");
        // The reply arrives through the LiveData observed in initViewModel, not as a return value.
        addressViewModel.searchAddressDetail(request, false);
    }

    /**
     * 恢复不透明度
     */
    private void resetBackgroundAlpha() {
        backgroundAlpha(1f);
    }

    /**
     * Returns only the detail text with no "city" extra, keeping the caller's region.
     */
    private void returnDetailOnly(PopupWindow popupWindow, View view) {
        Intent intent = new Intent();
        intent.putExtra("detail", detailAddress);
        setResult(21, intent);
        popupWindow.dismiss();
        finish();
    }

    private void returnSwitchedAddress(PopupWindow popupWindow, View view) {
        Intent intent = new Intent();
        // Joins the three selected parts with hyphens; a part that was never set becomes the text
        // "null".
        intent.putExtra("city", selectedProvince + "-" + selectedCity + "-" + selectedDistrict);
        intent.putExtra("detail", detailAddress);
        setResult(21, intent);
        popupWindow.dismiss();
        finish();
    }

    /**
     * Each row shows the place name and, below it, the hyphen-free address or the district when
     * the address is empty.
     */
    private class AddressAdapter extends BaseListViewAdapter<SearchAddressDetailRes.BodyBean.DataBean.ResultBean> {

        AddressAdapter(Context context) {
            super(context);
        }

        @Override
        protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
            TextView addressNameTv = (TextView) holder.findView(convertView, R.id.tv_address_name);
            TextView adssressDetailTv = (TextView) holder.findView(convertView, R.id.tv_address_detail);

            SearchAddressDetailRes.BodyBean.DataBean.ResultBean addressHistoryDBData = getItem(position);
            addressNameTv.setText(addressHistoryDBData.getName());

            if (TextUtils.isEmpty(addressHistoryDBData.getAddress())) {
                adssressDetailTv.setText(addressHistoryDBData.getDistrict());
            } else {
                adssressDetailTv.setText(addressHistoryDBData.getAddress().replace("-", ""));
            }
            return convertView;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_search_address;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the analytics agent in pairs so page time can be
        // measured.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
