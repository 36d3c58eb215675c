/*
 * Lets the user pick an origin and a destination area, enter a weight and parcel sizes, and ask
 * the server for a freight price that is shown in resultText. Areas reach the screen in two ways:
 * from ChooseAreaActivity through onActivityResult, or, for the origin only, from a map location
 * matched against the local area table. Both paths fill originAddress or destinationAddress and
 * the matching text view. queryByClick validates the inputs, storing the trimmed weight that
 * submitQuery then sends, and FreightQueryTask writes the reply's total fee. The order button
 * passes the current addresses on to the send-express screen.
 */
package com.prisalin.app.function.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.MapLocationManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.CollectionUtils;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.watcher.NumberTextWatcher;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.function.address.activity.ChooseAreaActivity;
import com.prisalin.app.function.address.db.model.AreaModel;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.query.net.FreightQueryReq;
import com.prisalin.app.function.query.net.FreightQueryRes;
import com.prisalin.app.function.send.bean.AddressInfo;

import java.util.List;

/**
 * 运费查询Fragment
 */
public class FreightQueryFragment extends BaseFragment {

    private TextView originText; // 原寄地
    private LinearLayout originLayout;
    private TextView destinationText; // 目的地
    private LinearLayout destinationLayout;
    private EditText weightEdit; // 重量
    private EditText lengthEdit; // 长度
    private EditText widthEdit; // 宽度
    private EditText heightEdit; // 高度
    private TextView timeText; // 揽件时间Text
    private TextView queryButton; // 查询按钮
    private TextView resultText; // 运费查询结果
    private TextView nowOrderText; // 立即下单

    /**
     * Created in initHelpers and started by the location button, with locationCallback receiving
     * the result.
     */
    private MapLocationManager locationHelper;

    private ImageView locationButton; // 定位按钮

    /**
     * Stays null until the user picks an area or, for the origin, until a location succeeds. Each
     * new choice replaces the whole object rather than editing it.
     */
    private AddressInfo originAddress; // 原寄地详细地址
    private AddressInfo destinationAddress; // 目的地详细地址
    /**
     * Trimmed texts captured by validateInputs while it checks that neither area is empty.
     */
    private String originName; // 原寄地Text
    private String destinationName; // 目的地Text
    /**
     * Written by validateInputs and sent unchanged by submitQuery, so a query must pass validation
     * first for the current weight to be sent.
     */
    private String weight; // 重量Str

    private AreaModelService areaService; // 区域业务处理Service

    /**
     * A single callback instance reused for every query; each reply updates resultText.
     */
    private FreightQueryTask queryTask;

    @Override
    protected View createContentView() {
        return UIUtils.inflate(getActivity(), R.layout.fragment_freight_query);
    }

    @Override
    protected void initHelpers() {
        queryTask = new FreightQueryTask(mContext);
        locationHelper = new MapLocationManager(getActivity());
        areaService = new AreaModelService();
    }

    @Override
    protected void initView(View view) {
        nowOrderText = (TextView) view.findViewById(R.id.tv_now_order);
        originText = (TextView) view.findViewById(R.id.tv_choose_original_send);
        originLayout = (LinearLayout) view.findViewById(R.id.ll_original_send);
        destinationText = (TextView) view.findViewById(R.id.tv_choose_destination);
        destinationLayout = (LinearLayout) view.findViewById(R.id.ll_destination);
        weightEdit = (EditText) view.findViewById(R.id.et_weight);
        lengthEdit = (EditText) view.findViewById(R.id.et_length);
        widthEdit = (EditText) view.findViewById(R.id.et_wide);
        heightEdit = (EditText) view.findViewById(R.id.et_heigh);
        timeText = (TextView) view.findViewById(R.id.tv_choose_time);
        queryButton = (TextView) view.findViewById(R.id.tv_query);
        resultText = (TextView) view.findViewById(R.id.tv_query_result);
        locationButton = (ImageView) view.findViewById(R.id.iv_location);

        originLayout.setOnClickListener(clickListener);
        destinationLayout.setOnClickListener(clickListener);
        queryButton.setOnClickListener(clickListener);
        nowOrderText.setOnClickListener(clickListener);
        locationButton.setOnClickListener(clickListener);

        // The now_order string is parsed as HTML, so any markup in it is shown as styled text
        // rather than as literal tags.
        nowOrderText.setText(Html.fromHtml(UIUtils.getString(R.string.now_order)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTextWatchers();
    }

    /**
     * 对四个EditText设置监听服务
     */
    private void initTextWatchers() {
        // 重量
        NumberTextWatcher weightWatcher = new NumberTextWatcher(weightEdit, null, 2);
        // The weight watcher gets no setMax call, unlike the three dimension watchers below, which
        // are each capped at 100.00.
        weightEdit.addTextChangedListener(weightWatcher);

        // 长度
        NumberTextWatcher lengthWatcher = new NumberTextWatcher(lengthEdit, null, 2);
        lengthWatcher.setMax(100.00);
        lengthEdit.addTextChangedListener(lengthWatcher);

        // 宽度
        NumberTextWatcher widthWatcher = new NumberTextWatcher(widthEdit, null, 2);
        widthWatcher.setMax(100.00);
        widthEdit.addTextChangedListener(widthWatcher);

        // 高度
        NumberTextWatcher heightWatcher = new NumberTextWatcher(heightEdit, null, 2);
        heightWatcher.setMax(100.00);
        heightEdit.addTextChangedListener(heightWatcher);
    }

    /**
     * 点击事件监听
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Both area rows open the same picker, but with different request codes.
            // onActivityResult uses those codes to decide which address to fill.
            switch (view.getId()) {
                case R.id.ll_original_send:
                    startChooseArea(IntentConstant.REQUEST_SEND_ADDRESS);
                    break;

                case R.id.ll_destination:
                    startChooseArea(IntentConstant.REQUEST_RECEIVE_ADDRESS);
                    break;

                case R.id.tv_query:
                    queryByClick();
                    break;

                case R.id.iv_location:
                    // The outcome arrives later in locationCallback; only the origin can be filled
                    // from the device location.
                    locationHelper.startLocation(locationCallback);
                    break;

                case R.id.tv_now_order:
                    // Either address can still be null here if nothing has been chosen or located
                    // yet.
                    ActivityStartManger.goToSendExpressActivity(mContext, originAddress, destinationAddress);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 定位结果回调接口
     */
    private MapLocationManager.LocationResultListener locationCallback = new MapLocationManager.LocationResultListener() {

        @Override
        public void onLocationSuccess(AMapLocation aMapLocation) {
            // Empty models act as fallbacks, so a failed lookup still leaves an object whose
            // getters can be called below.
            AreaModel provinceModel = new AreaModel();
            AreaModel cityModel = new AreaModel();
            AreaModel countyModel = new AreaModel();

            // The map's province and district names are looked up by name, and the first match of
            // each is used. The map's city name is not looked up directly.
            List<AreaModel> tempProvince = areaService.findCodeByName(aMapLocation.getProvince());
            List<AreaModel> tempCounty = areaService.findCodeByName(aMapLocation.getDistrict());
            if (!CollectionUtils.isEmpty(tempProvince))
                provinceModel = tempProvince.get(0);
            if (!CollectionUtils.isEmpty(tempCounty))
                countyModel = tempCounty.get(0);

            // The city is found from the county and province names. If an earlier lookup found
            // nothing, the empty fallback's name is passed in its place.
            AreaModel tempCity = areaService.findCityByCountyAndProvince(countyModel.getName(), provinceModel.getName());

            // When no city matches, cityModel stays the empty fallback and its name and code go
            // through checkString like the others.
            if (tempCity != null) {
                cityModel = tempCity;
            }

            // Replaces any origin picked earlier through ChooseAreaActivity. Each name and code is
            // passed through StringUtils.checkString before it is stored.
            originAddress = new AddressInfo();
            originAddress.province = StringUtils.checkString(provinceModel.getName());
            originAddress.provinceCode = StringUtils.checkString(provinceModel.getCode());
            originAddress.city = StringUtils.checkString(cityModel.getName());
            originAddress.cityCode = StringUtils.checkString(cityModel.getCode());
            originAddress.county = StringUtils.checkString(countyModel.getName());
            originAddress.countyCode = StringUtils.checkString(countyModel.getCode());
            // Parts are separated by two spaces, the same format onActivityResult writes, so the
            // text looks alike whichever path set it.
            originText.setText(originAddress.province + "  " + originAddress.city + "  " + originAddress.county);
        }

        @Override
        public void onLocationFailed() {
            UIUtils.showToastSafe("定位失败, 请重试");
        }
    };

    /**
     * 点击查询的操作
     */
    private void queryByClick() {
        KeyBoardUtils.hideKeyboard(mContext.getWindow());
        // Only the origin, destination and weight are checked, in that order. The first empty one
        // shows its toast and stops the query.
        if (validateInputs(originText, destinationText, weightEdit, timeText)) {
            submitQuery();
        }
    }

    /**
     * 请求网络
     */
    private void submitQuery() {
        FreightQueryReq req = new FreightQueryReq();
        FreightQueryReq.DataBean request = new FreightQueryReq.DataBean();
        // Addresses are sent as province, city and county joined by commas; for example, provinces
        // A, cities B and counties C become "A,B,C". A null address leaves that field unset in the
        // request.
        if (originAddress != null)
            request.setStartCity(originAddress.province + "," + originAddress.city + "," + originAddress.county);
        if (destinationAddress != null)
            request.setEndCity(destinationAddress.province + "," + destinationAddress.city + "," + destinationAddress.county);
        request.setWeight(weight);
        request.setType(String.valueOf(1));
        req.setData(request);
        // The action name and version select the server operation. The request is sent
        // asynchronously, and its reply is handled by queryTask.
        req.setAction("member.account.query_freight");
        req.setVersion("V1.0");
        queryTask.sendPostStringAsyncRequest(req, false);
    }

    /**
     * 校验输入项的合法性
     */
    private boolean validateInputs(TextView originText, TextView destinationText, EditText weightEdit, TextView timeText) {
        // Each check runs only when its view is non-null. A null view skips that check and leaves
        // the stored field unchanged.
        if (originText != null) {
            originName = originText.getText().toString().trim();
            if (StringUtils.isEmpty(originName)) {
                UIUtils.showToastSafe("原寄地不能为空");
                return false;
            }
        }
        if (destinationText != null) {
            destinationName = destinationText.getText().toString().trim();
            if (StringUtils.isEmpty(destinationName)) {
                UIUtils.showToastSafe("目的地不能为空");
                return false;
            }
        }
        if (weightEdit != null) {
            // Text made only of spaces trims to empty and fails this check, just like a blank
            // field.
            weight = weightEdit.getText().toString().trim();
            if (StringUtils.isEmpty(weight)) {
                UIUtils.showToastSafe("重量不能为空");
                // Of the three checks, only the weight check moves focus back to its field.
                weightEdit.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * 选择原寄地, 目的地
     */
    private void startChooseArea(int requestCode) {
        Intent intent = new Intent(mContext, ChooseAreaActivity.class);
        // Started from the fragment, so the result returns to this fragment's onActivityResult
        // with the same request code.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 返回结果处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Both the request code and RESULT_CHOOSE_AREA must match, otherwise the origin is left as
        // it was. The picker returns the names and codes as six string extras.
        if (requestCode == IntentConstant.REQUEST_SEND_ADDRESS && resultCode == IntentConstant.RESULT_CHOOSE_AREA) {
            String pName = intent.getStringExtra("extra_province_name");
            String cName = intent.getStringExtra("extra_city_name");
            String aName = intent.getStringExtra("extra_county_name");
            String pCode = intent.getStringExtra("extra_province_code");
            String cCode = intent.getStringExtra("extra_city_code");
            String aCode = intent.getStringExtra("extra_county_code");
            originAddress = new AddressInfo();
            originAddress.province = pName;
            originAddress.provinceCode = pCode;
            originAddress.city = cName;
            originAddress.cityCode = cCode;
            originAddress.county = aName;
            originAddress.countyCode = aCode;
            originText.setText(pName + "  " + cName + "  " + aName);
        }
        // Mirrors the origin branch with the same extra keys but fills the destination. Only the
        // request code tells the two branches apart.
        if (requestCode == IntentConstant.REQUEST_RECEIVE_ADDRESS && resultCode == IntentConstant.RESULT_CHOOSE_AREA) {
            String pName = intent.getStringExtra("extra_province_name");
            String cName = intent.getStringExtra("extra_city_name");
            String aName = intent.getStringExtra("extra_county_name");
            String pCode = intent.getStringExtra("extra_province_code");
            String cCode = intent.getStringExtra("extra_city_code");
            String aCode = intent.getStringExtra("extra_county_code");
            destinationAddress = new AddressInfo();
            destinationAddress.province = pName;
            destinationAddress.provinceCode = pCode;
            destinationAddress.city = cName;
            destinationAddress.cityCode = cCode;
            destinationAddress.county = aName;
            destinationAddress.countyCode = aCode;
            destinationText.setText(pName + "  " + cName + "  " + aName);
        }
    }

    /**
     * 封装网络请求操作
     */
    private class FreightQueryTask extends RequestCallback<FreightQueryReq, FreightQueryRes> {
        public FreightQueryTask(Context context) {
            super(context);
        }

        /**
         * A null body shows a busy message and returns. Otherwise the code must be 200 before the
         * total fee is written with String.valueOf; for example, a fee of 12.5 appears as "12.5".
         */
        @Override
        public void onTrueMsg(FreightQueryReq req, FreightQueryRes result) {
            FreightQueryRes.BodyBean response = result.getBody();
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (response.getCode() != 200) {
                // The server's message is shown if it sent one; a missing message shows no toast.
                if (response.getMessage() != null && !StringUtils.isEmpty(response.getMessage().toString())) {
                    UIUtils.showToastSafe(response.getMessage().toString());
                }
                return;
            }

            // A reply without data shows an empty result.
            resultText.setText(response.getData() == null ? "" : String.valueOf(response.getData().getTotalFee()));
        }
    }

}
