/*
 * Lets the user create or edit a receive preference: a province-city-county area, a detail
 * address, one pickup choice for workdays and one for weekends, and a need-contact switch. The
 * address can come from a preference passed in the intent, the area dialog, the address book
 * screen, the detail-address screen (whose text is sent for server-side address analysis), or a
 * location fix. Each of these paths writes the shared province, city, county and address fields
 * and the two edit texts. Icon clicks set workSet or restSet and recompute the submit button's
 * selected state. On submit, an add or update request is encrypted and sent, and the observers
 * registered in initViewModel reopen the preference screen and finish on a 200 code.
 */
package com.prisalin.app.function.send.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.amap.api.location.AMapLocation;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.MapLocationManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.activity.InputDetailAddressActivity;
import com.prisalin.app.function.address.net.AnalysisAdressReq;
import com.prisalin.app.function.address.net.AnalysisAdressRes;
import com.prisalin.app.function.address.viewmodels.AboutAddressViewModel;
import com.prisalin.app.function.send.bean.AddPreferenceReq;
import com.prisalin.app.function.send.bean.AddPreferenceRes;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.GetPreferencesRes;
import com.prisalin.app.function.send.bean.UpdatePreferenceReq;
import com.prisalin.app.function.send.bean.UpdatePreferenceRes;
import com.prisalin.app.function.send.data.viewmodel.PreferenceViewModel;
import com.prisalin.app.function.send.dialogfragment.ChooseAreaDialog;
import com.prisalin.app.function.send.watcher.EditReceiveTextInputWatcher;
import com.prisalin.app.ui.address.AddressBookActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收件偏好编辑
 */
public class EditReceivePreferenceActivity extends BaseLifecycleActivity {

    private ImageView workDayCabinetIcon;
    private ImageView workDayDealershipIcon;
    private ImageView workDayDoorIcon;
    private ImageView weekendCabinetIcon;
    private ImageView weekendDealershipIcon;
    private ImageView weekendDoorIcon;
    private TextView submitButton;
    private IOSSwitchButton contactSwitch;
    /**
     * The two address fields, which checkEditText requires to be non-blank; the same list is
     * handed to both text watchers.
     */
    private List<EditText> editTexts;
    /**
     * Workday pickup icons in cabinet, dealership, door order; click handling keeps at most one of
     * them selected.
     */
    private ArrayList<ImageView> workdayImageViews;
    /**
     * Weekend pickup icons in the same order, with the same single-selection rule.
     */
    private ArrayList<ImageView> weekendImageViews;
    private PreferenceViewModel preferenceViewModel;
    private AboutAddressViewModel aboutAddressViewModel;
    /**
     * Holds localized day labels, filled once by initWorkdays. The request builders test
     * membership by the same string resources, so a day flag is "1" only when its label string is
     * in this list.
     */
    private ArrayList<String> workdays = new ArrayList<>();
    private MapLocationManager mapLocationManager;
    /**
     * Area parts sent as-is in requests; written by fillPreference, onChooseAreaChanged,
     * fillAddress, fillFromAddressInfo and the location callback.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Workday pickup code: "0" cabinet, "1" dealership, "2" door. Stays null until an icon is
     * clicked or a stored preference supplies one of those codes.
     */
    private String workSet;
    private String restSet;
    /**
     * Detail part of the address without the area prefix. The detail edit text shows
     * province+city+county+address, but requests send only this field.
     */
    private String address;
    /**
     * street and streetNumber are only set in the location callback, where they are joined into
     * address.
     */
    private String street;
    private String streetNumber;
    private EditText detailAddressEditText;
    private EditText provinceCityEditText;
    private ChooseAreaDialog chooseAreaDialog;
    private EditReceiveTextInputWatcher provinceWatcher;
    private EditReceiveTextInputWatcher detailWatcher;
    /**
     * Preference passed in through the "preference_info" extra; null or lacking a preferId means
     * submit creates a new preference instead of updating.
     */
    private GetPreferencesRes.BodyBean.DataBean preference;

    /**
     * Built in initView; requestLocation in clickListener passes it to the location manager, so
     * location can only start after initView has run.
     */
    private MapLocationManager.LocationResultListener locationListener;

    /**
     * Observers are kept as fields so the same instances are registered once in initViewModel and
     * route each LiveData result to its handler.
     */
    private final Observer<AnalysisAdressRes> addressAnalysisObserver = res -> onAnalysisResult(res);
    private final Observer<UpdatePreferenceRes> updatePreferenceObserver = res -> onUpdatePreferenceResult(res);
    private final Observer<AddPreferenceRes> addPreferenceObserver = res -> onAddPreferenceResult(res);

    /**
     * Builds the add request. The inner data bean is turned into JSON by Gson and encrypted by
     * CryptoUtil with the configured app id; the outer envelope carries action, token, time and
     * version in clear fields. The response arrives through addPreferenceObserver.
     */
    private void addPreference() {
        AddPreferenceReq addressSearchReq = new AddPreferenceReq();
        addressSearchReq.setAction("ydmbaccount.ydaccount.setMemReceivePrefer");
        addressSearchReq.setAppid(Config.getConfig("config_wutong_appid"));
        addressSearchReq.setReq_time(System.currentTimeMillis());
        addressSearchReq.setToken(SPManager.getInstance().getUser().token);
        addressSearchReq.setVersion("V2.0");
        AddPreferenceReq.DataBean dataBean = new AddPreferenceReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setProvince(province);
        dataBean.setCity(city);
        dataBean.setCounty(county);
        dataBean.setAddress(address);
        // The switch state becomes "1" when open and "0" when closed.
        dataBean.setNeedContact(contactSwitch.isOpened() ? "1" : "0");
        dataBean.setWorkSet(workSet);
        dataBean.setRestSet(restSet);
        // With workdays as filled by initWorkdays, Monday to Friday are sent as "1" and Saturday
        // and Sunday as "0".
        dataBean.setMon(workdays.contains(getString(R.string.monday)) ? "1" : "0");
        dataBean.setTue(workdays.contains(getString(R.string.tuesday)) ? "1" : "0");
        dataBean.setWed(workdays.contains(getString(R.string.wensday)) ? "1" : "0");
        dataBean.setThu(workdays.contains(getString(R.string.thursday)) ? "1" : "0");
        dataBean.setFri(workdays.contains(getString(R.string.friday)) ? "1" : "0");
        dataBean.setSat(workdays.contains(getString(R.string.satuday)) ? "1" : "0");
        dataBean.setSun(workdays.contains(getString(R.string.sunday)) ? "1" : "0");
        Gson gson = new Gson();
        String json = gson.toJson(dataBean);
        addressSearchReq.setData(CryptoUtil.encryptData(this,
                Config.getConfig("config_wutong_appid"), json));
        preferenceViewModel.addPreference(addressSearchReq, true);
    }

    /**
     * One listener for every clickable view, dispatching on view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        private void requestLocation() {
            mapLocationManager.startLocation(locationListener);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left:
                    finish();
                    break;
                // Each pickup case selects one icon, clears the other two in its group and stores
                // the matching code, then refreshes the submit state with the check for the group
                // just set left out.
                case R.id.iv_work_day_carbinet:
                    workDayCabinetIcon.setSelected(true);
                    workDayDealershipIcon.setSelected(false);
                    workDayDoorIcon.setSelected(false);
                    workSet = "0";
                    updateSubmitStateOnWorkdaySelect();
                    break;
                case R.id.iv_work_day_dealership:
                    workDayCabinetIcon.setSelected(false);
                    workDayDealershipIcon.setSelected(true);
                    workDayDoorIcon.setSelected(false);
                    workSet = "1";
                    updateSubmitStateOnWorkdaySelect();
                    break;
                case R.id.iv_work_day_door:
                    workDayCabinetIcon.setSelected(false);
                    workDayDealershipIcon.setSelected(false);
                    workDayDoorIcon.setSelected(true);
                    workSet = "2";
                    updateSubmitStateOnWorkdaySelect();
                    break;
                case R.id.iv_weekends_carbinet:
                    weekendCabinetIcon.setSelected(true);
                    weekendDealershipIcon.setSelected(false);
                    weekendDoorIcon.setSelected(false);
                    restSet = "0";
                    updateSubmitStateOnWeekendSelect();
                    break;
                case R.id.iv_weekends_dealership:
                    weekendCabinetIcon.setSelected(false);
                    weekendDealershipIcon.setSelected(true);
                    weekendDoorIcon.setSelected(false);
                    restSet = "1";
                    updateSubmitStateOnWeekendSelect();
                    break;
                case R.id.iv_weekends_door:
                    weekendCabinetIcon.setSelected(false);
                    weekendDealershipIcon.setSelected(false);
                    weekendDoorIcon.setSelected(true);
                    restSet = "2";
                    updateSubmitStateOnWeekendSelect();
                    break;
                case R.id.iv_address_book:
                    // Request code 22 is matched in onActivityResult, which also expects result
                    // code 22 before reading the picked address.
                    startActivityForResult(AddressBookActivity.Companion.createIntent(EditReceivePreferenceActivity.this, "R"), 22);
                    break;
                case R.id.et_province_and_city:
                    showChooseAreaDialog();
                    break;
                case R.id.edit_detail_address:
                    // Passes the current area and the shown detail text; the result comes back
                    // under request and result code 21.
                    Intent intent1 = new Intent(EditReceivePreferenceActivity.this, InputDetailAddressActivity.class);
                    intent1.putExtra("province", province);
                    intent1.putExtra("city", city);
                    intent1.putExtra("county", county);
                    intent1.putExtra("detail", detailAddressEditText.getText().toString());
                    startActivityForResult(intent1, 21);
                    break;
                case R.id.iv_location:
                    // requestLocation runs only from the permission helper's callback, never
                    // directly from the click.
                    PermissionUtils.requestLocationPermissions("选择当前位置", EditReceivePreferenceActivity.this, () -> requestLocation());
                    break;
                case R.id.btn_submit:
                    validateAndSubmit();
                    break;
            }
        }
    };

    /**
     * Runs each check in order and stops at the first failure with a toast. It does not depend on
     * the submit button's selected state, so a tap always re-validates.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(provinceCityEditText.getText().toString())) {
            UIUtils.showToastSafe(getString(R.string.write_province_city_county));
            return;
        }
        if (TextUtils.isEmpty(detailAddressEditText.getText().toString())) {
            UIUtils.showToastSafe(getString(R.string.write_detail_address));
            return;
        }
        if (!checkWorkdays()) {
            UIUtils.showToastSafe(getString(R.string.please_set_workday));
            return;
        }
        if (!checkWorkdayImageView()) {
            UIUtils.showToastSafe(getString(R.string.please_set_wrokday_receive));
            return;
        }
        if (!checkWeekendsImageView()) {
            UIUtils.showToastSafe(getString(R.string.please_set_weekend_receive));
            return;
        }
        // Update only when a preference exists and its preferId is non-empty; a passed preference
        // with an empty id is sent as a new one.
        if (!(preference != null && !TextUtils.isEmpty(preference.getPreferId()))) {
            addPreference();
        } else {
            updatePreference();
        }
    }

    /**
     * Sends the free-text address for server-side parsing; the reply flows through
     * addressAnalysisObserver to onAnalysisResult and then fillAddress, which overwrites the area
     * and detail fields.
     */
    private void analyzeAddress(String address) {
        AnalysisAdressReq analysisAdressReq = new AnalysisAdressReq();
        analysisAdressReq.setAction("ydmbaddress.ydaddress.AddrAnalysis");
        analysisAdressReq.setAppid(Config.getConfig("config_wutong_appid"));
        analysisAdressReq.setOption(false);
        analysisAdressReq.setReq_time(System.currentTimeMillis());
        analysisAdressReq.setToken(SPManager.getInstance().getUser().token);
        analysisAdressReq.setVersion("V2.0");
        AnalysisAdressReq.DataBean dataBean = new AnalysisAdressReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        dataBean.setReceiverInfo(address);
        Gson gson = new Gson();
        String json = gson.toJson(dataBean);
        analysisAdressReq.setData(CryptoUtil.encryptData(this,
                Config.getConfig("config_wutong_appid"), json));
        aboutAddressViewModel.analysisAddress(analysisAdressReq, true);
    }

    /**
     * A new dialog is created on every tap, seeded with the current city and county. The field
     * keeps the latest instance so onDestroy can dismiss it, and the listener stores only names
     * via onChooseAreaChanged.
     */
    private void showChooseAreaDialog() {
        chooseAreaDialog = new ChooseAreaDialog();
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("county", county);
        chooseAreaDialog.setArguments(bundle);
        chooseAreaDialog.show(getSupportFragmentManager(), ChooseAreaDialog.class.getSimpleName());
        chooseAreaDialog.setChooseAreaDismissListener((province, provinceCode, city, cityCode, county, countyCode) -> onChooseAreaChanged(province, provinceCode, city, cityCode, county, countyCode));
    }

    /**
     * Each of the three submit-state refreshers skips the check its caller has just satisfied:
     * after a workday icon click the workday group is known to be selected, so only the fields,
     * the weekend group and workdays are checked.
     */
    private void updateSubmitStateOnWorkdaySelect() {
        submitButton.setSelected(checkEditText()
                && checkWeekendsImageView()
                && checkWorkdays());
    }

    private void updateSubmitStateOnWeekendSelect() {
        submitButton.setSelected(checkEditText()
                && checkWorkdayImageView()
                && checkWorkdays());
    }

    /**
     * Used after a stored preference is filled, when the day list is already set, so the day list
     * check is skipped.
     */
    private void updateSubmitStateOnFill() {
        submitButton.setSelected(checkEditText()
                && checkWorkdayImageView()
                && checkWeekendsImageView());
    }

    /**
     * Takes one analysis candidate. Missing parts become "". The area text is written only when
     * all three parts are non-empty and none equals "[]"; for province "A", city "", county "C"
     * the built text "A--C" is not shown, though the fields still hold those values.
     */
    private void fillAddress(AnalysisAdressRes.BodyBean.DataBean.AllAddrListBean list) {
        if (list != null) {
            province = StringUtils.isEmpty(list.getReceiverProvince()) ? "" : list.getReceiverProvince();
            city = StringUtils.isEmpty(list.getReceiverCity()) ? "" : list.getReceiverCity();
            county = StringUtils.isEmpty(list.getReceiverArea()) ? "" : list.getReceiverArea();
            String areaText = (StringUtils.isEmpty(province) ? "" : province) + "-"
                    + (StringUtils.isEmpty(city) ? "" : city) + "-"
                    + (StringUtils.isEmpty(county) ? "" : county);
            if (!StringUtils.isEmpty(areaText)
                    && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(county)
                    && !TextUtils.equals(province, "[]") && !TextUtils.equals(city, "[]") && !TextUtils.equals(county, "[]")) {
                provinceCityEditText.setText(areaText);
            }

            // address is taken even when the candidate's value is empty, while the detail text is
            // left untouched in that case and when the value is that exact literal.
            address = list.getReceiverAddress();
            if (!StringUtils.isEmpty(list.getReceiverAddress()) && !list.getReceiverAddress().equals("nullnullnullnullnullnull")) {
                detailAddressEditText.setText(String.format("%s%s%s%s", province, city, county, list.getReceiverAddress()));
            }
        } else {
            UIUtils.showToastSafe("地址解析失败，请核对后重试");
        }
    }

    /**
     * Only the names are kept; the province, city and county codes from the dialog are ignored.
     */
    private void onChooseAreaChanged(String province, String provinceCode, String city, String cityCode, String county, String countyCode) {
        this.province = province;
        this.city = city;
        this.county = county;
        provinceCityEditText.setText(String.format("%s-%s-%s", province, city, county));
    }

    /**
     * A null response or body gives a toast, but missing data or an empty candidate list returns
     * silently. Only the first candidate is used.
     */
    private void onAnalysisResult(AnalysisAdressRes analysisAdressRes) {
        if (analysisAdressRes != null && analysisAdressRes.getBody() != null) {
            AnalysisAdressRes.BodyBean body = analysisAdressRes.getBody();
            if (body.getData() == null) {
                return;
            }
            if (body.getData().getAllAddrList() == null || body.getData().getAllAddrList().isEmpty()) {
                return;
            }
            fillAddress(body.getData().getAllAddrList().get(0));
        } else {
            UIUtils.showToastSafe("地址解析失败，请重试");
        }
    }

    /**
     * Null response, null body and non-200 code each end with a toast (the server message when
     * present); only code 200 opens the receive-preference screen and closes this one.
     */
    private void onUpdatePreferenceResult(UpdatePreferenceRes updatePreferenceRes) {
        if (updatePreferenceRes == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        UpdatePreferenceRes.BodyBean body = updatePreferenceRes.getBody();
        if (body == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        if (body.getCode() != 200) {
            UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
            return;
        }
        ActivityStartManger.goToReceivePreference(this);
        finish();
    }

    /**
     * Same handling as the update result, for the add request.
     */
    private void onAddPreferenceResult(AddPreferenceRes res) {
        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        AddPreferenceRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        if (body.getCode() != 200) {
            UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
            return;
        }
        ActivityStartManger.goToReceivePreference(this);
        finish();
    }

    /**
     * Selects the icon matching the stored weekend code; any other code leaves restSet and the
     * icons as they were, so the user must pick one before submit passes.
     */
    private void fillRestSet(GetPreferencesRes.BodyBean.DataBean dataBean) {
        if ("0".equals(dataBean.getRestSet())) {
            weekendCabinetIcon.setSelected(true);
            restSet = "0";
        } else if ("1".equals(dataBean.getRestSet())) {
            weekendDealershipIcon.setSelected(true);
            restSet = "1";
        } else if ("2".equals(dataBean.getRestSet())) {
            weekendDoorIcon.setSelected(true);
            restSet = "2";
        }
    }

    /**
     * Workday counterpart of fillRestSet with the same code-to-icon mapping.
     */
    private void fillWorkSet(GetPreferencesRes.BodyBean.DataBean dataBean) {
        if ("0".equals(dataBean.getWorkSet())) {
            workDayCabinetIcon.setSelected(true);
            workSet = "0";
        } else if ("1".equals(dataBean.getWorkSet())) {
            workDayDealershipIcon.setSelected(true);
            workSet = "1";
        } else if ("2".equals(dataBean.getWorkSet())) {
            workDayDoorIcon.setSelected(true);
            workSet = "2";
        }
    }

    /**
     * Each area part has every "|nu" substring removed, e.g. "X|nu" becomes "X", before being
     * stored. The area field gets the dash-joined parts and the detail field gets the parts
     * followed by the picked detail address.
     */
    private void fillFromAddressInfo(AddressInfo addressInfo) {
        StringBuilder fullAddress = new StringBuilder();
        if (addressInfo.province.contains("|nu")) {
            province = addressInfo.province.replace("|nu", "");
        } else {
            province = addressInfo.province;
        }
        if (addressInfo.city.contains("|nu")) {
            city = addressInfo.city.replace("|nu", "");
        } else {
            city = addressInfo.city;
        }
        if (addressInfo.county.contains("|nu")) {
            county = addressInfo.county.replace("|nu", "");
        } else {
            county = addressInfo.county;
        }
        address = addressInfo.detailAddress;
        fullAddress.append(province);
        fullAddress.append("-");
        fullAddress.append(this.city);
        fullAddress.append("-");
        fullAddress.append(county);
        provinceCityEditText.setText(fullAddress.toString());
        detailAddressEditText.setText(String.format("%s%s%s%s", province, city, county, addressInfo.detailAddress));
    }

    /**
     * Returns at once for a new preference, leaving every field empty. Otherwise copies the stored
     * area and address, shows them in both fields, restores both pickup choices and the switch,
     * then computes the submit state after the icons are set.
     */
    private void fillPreference(GetPreferencesRes.BodyBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        province = dataBean.getProvince();
        city = dataBean.getCity();
        county = dataBean.getCounty();
        address = dataBean.getAddress();
        provinceCityEditText.setText(String.format("%s-%s-%s", dataBean.getProvince(), dataBean.getCity(), dataBean.getCounty()));
        detailAddressEditText.setText(String.format("%s%s%s%s", dataBean.getProvince(), dataBean.getCity(), dataBean.getCounty(), dataBean.getAddress()));
        fillWorkSet(dataBean);
        fillRestSet(dataBean);
        contactSwitch.setOpened("1".equals(dataBean.getNeedContact()));
        updateSubmitStateOnFill();
    }

    /**
     * Called once from initView with the five weekday labels; nothing on this screen adds or
     * removes days, so checkWorkdays passes once this has run.
     */
    private void initWorkdays() {
        workdays.add(getString(R.string.monday));
        workdays.add(getString(R.string.tuesday));
        workdays.add(getString(R.string.wensday));
        workdays.add(getString(R.string.thursday));
        workdays.add(getString(R.string.friday));
    }

    /**
     * Same request shape as addPreference plus the preference id and the update action.
     * validateAndSubmit calls this only when preference is non-null with a non-empty id.
     */
    private void updatePreference() {
        UpdatePreferenceReq updatePreferenceReq = new UpdatePreferenceReq();
        updatePreferenceReq.setAction("ydmbaccount.ydaccount.updateMemReceivePrefer");
        updatePreferenceReq.setAppid(Config.getConfig("config_wutong_appid"));
        updatePreferenceReq.setReq_time(System.currentTimeMillis());
        updatePreferenceReq.setToken(SPManager.getInstance().getUser().token);
        updatePreferenceReq.setVersion("V2.0");
        UpdatePreferenceReq.DataBean dataBean = new UpdatePreferenceReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setProvince(province);
        dataBean.setCity(city);
        dataBean.setCounty(county);
        dataBean.setId(preference.getPreferId());
        dataBean.setAddress(address);
        dataBean.setNeedContact(contactSwitch.isOpened() ? "1" : "0");
        dataBean.setWorkSet(workSet);
        dataBean.setRestSet(restSet);
        dataBean.setMon(workdays.contains(getString(R.string.monday)) ? "1" : "0");
        dataBean.setTue(workdays.contains(getString(R.string.tuesday)) ? "1" : "0");
        dataBean.setWed(workdays.contains(getString(R.string.wensday)) ? "1" : "0");
        dataBean.setThu(workdays.contains(getString(R.string.thursday)) ? "1" : "0");
        dataBean.setFri(workdays.contains(getString(R.string.friday)) ? "1" : "0");
        dataBean.setSat(workdays.contains(getString(R.string.satuday)) ? "1" : "0");
        dataBean.setSun(workdays.contains(getString(R.string.sunday)) ? "1" : "0");
        Gson gson = new Gson();
        String json = gson.toJson(dataBean);
        updatePreferenceReq.setData(CryptoUtil.encryptData(this,
                Config.getConfig("config_wutong_appid"), json));
        preferenceViewModel.updatePreference(updatePreferenceReq, true);
    }

    /**
     * Trims before testing, so a field holding only spaces counts as empty here.
     */
    public boolean checkEditText() {
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                return false;
            }
        }
        return true;
    }

    /**
     * True as soon as any weekend icon is selected; false when none is.
     */
    public boolean checkWeekendsImageView() {
        for (ImageView imageView : weekendImageViews) {
            if (imageView.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public boolean checkWorkdayImageView() {
        for (ImageView imageView : workdayImageViews) {
            if (imageView.isSelected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Passes whenever at least one day label is in the list.
     */
    public boolean checkWorkdays() {
        return !workdays.isEmpty();
    }

    /**
     * Observers are bound to this activity's lifecycle, so results are delivered only while it is
     * active; the preference view model is returned to the base class.
     */
    @Override
    protected ViewModel initViewModel() {
        preferenceViewModel = LViewModelProviders.of(this, PreferenceViewModel.class);
        preferenceViewModel.getAddPreferenceLiveData().observe(this, addPreferenceObserver);
        preferenceViewModel.getUpdatePreferenceLiveData().observe(this, updatePreferenceObserver);
        aboutAddressViewModel = LViewModelProviders.of(this, AboutAddressViewModel.class);
        aboutAddressViewModel.getAnalysisAddressLiveData().observe(this, addressAnalysisObserver);
        return preferenceViewModel;
    }

    /**
     * The extra is read here so that fillPreference at the end of initView can use it.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_edit_reference);
        preference = getIntent().getParcelableExtra("preference_info");
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.preference));
    }

    /**
     * Views are looked up first, then the lists and workdays are built before the two text
     * watchers, since both watchers receive those same lists. fillPreference runs last because it
     * writes to views set up above.
     */
    @Override
    protected void initView() {
        super.initView();
        TextInputLayout provinceCityTextInputLayout =
                (TextInputLayout) findViewById(R.id.text_input_province_and_city);
        TextInputLayout detailAddressTextInputLayout =
                (TextInputLayout) findViewById(R.id.text_detail_address);
        provinceCityEditText = (EditText) findViewById(R.id.et_province_and_city);
        detailAddressEditText = (EditText) findViewById(R.id.edit_detail_address);
        provinceCityEditText.setOnClickListener(clickListener);
        detailAddressEditText.setOnClickListener(clickListener);
        submitButton = (TextView) findViewById(R.id.btn_submit);
        leftView.setOnClickListener(clickListener);
        workDayCabinetIcon = (ImageView) findViewById(R.id.iv_work_day_carbinet);
        workDayDealershipIcon = (ImageView) findViewById(R.id.iv_work_day_dealership);
        workDayDoorIcon = (ImageView) findViewById(R.id.iv_work_day_door);
        weekendCabinetIcon = (ImageView) findViewById(R.id.iv_weekends_carbinet);
        weekendDealershipIcon = (ImageView) findViewById(R.id.iv_weekends_dealership);
        weekendDoorIcon = (ImageView) findViewById(R.id.iv_weekends_door);
        editTexts = new ArrayList<>();
        editTexts.add(provinceCityEditText);
        editTexts.add(detailAddressEditText);
        workdayImageViews = new ArrayList<>();
        workdayImageViews.add(workDayCabinetIcon);
        workdayImageViews.add(workDayDealershipIcon);
        workdayImageViews.add(workDayDoorIcon);
        weekendImageViews = new ArrayList<>();
        weekendImageViews.add(weekendCabinetIcon);
        weekendImageViews.add(weekendDealershipIcon);
        weekendImageViews.add(weekendDoorIcon);
        initWorkdays();
        provinceWatcher = new EditReceiveTextInputWatcher(this, provinceCityTextInputLayout,
                provinceCityEditText, editTexts, submitButton,
                workdayImageViews, weekendImageViews, workdays);
        provinceCityEditText.addTextChangedListener(provinceWatcher);
        detailWatcher = new EditReceiveTextInputWatcher(this, detailAddressTextInputLayout,
                detailAddressEditText, editTexts, submitButton,
                workdayImageViews, weekendImageViews, workdays);
        detailAddressEditText.addTextChangedListener(detailWatcher);
        contactSwitch = (IOSSwitchButton) findViewById(R.id.switch_contact);
        findViewById(R.id.iv_address_book).setOnClickListener(clickListener);
        findViewById(R.id.iv_work_day_carbinet).setOnClickListener(clickListener);
        findViewById(R.id.iv_location).setOnClickListener(clickListener);
        workDayCabinetIcon.setOnClickListener(clickListener);
        workDayDealershipIcon.setOnClickListener(clickListener);
        workDayDoorIcon.setOnClickListener(clickListener);
        weekendCabinetIcon.setOnClickListener(clickListener);
        weekendDealershipIcon.setOnClickListener(clickListener);
        weekendDoorIcon.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        // On success, each area part and the street parts pass through checkString before being
        // shown; failure only shows a toast and leaves the fields unchanged.
        locationListener = new MapLocationManager.LocationResultListener() {
            @Override
            public void onLocationFailed() {
                UIUtils.showToastSafe("定位失败, 请重试");
            }

            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                province = StringUtils.checkString(aMapLocation.getProvince());
                city = StringUtils.checkString(aMapLocation.getCity());
                county = StringUtils.checkString(aMapLocation.getDistrict());
                provinceCityEditText.setText(String.format("%s-%s-%s", province, city, county));
                street = StringUtils.checkString(aMapLocation.getStreet());
                streetNumber = StringUtils.checkString(aMapLocation.getStreetNum());
                // The detail address sent to the server is street plus street number, e.g. "Main
                // Rd" and "12" give "Main Rd12".
                address = street + streetNumber;
                detailAddressEditText.setText(String.format("%s%s%s%s", province, city, county, address));
                // Moves the cursor to the end of the filled detail text.
                detailAddressEditText.setSelection(detailAddressEditText.getText().length());
            }
        };
        mapLocationManager = new MapLocationManager(this);
        fillPreference(preference);
    }

    /**
     * Result codes must equal request codes: 22 for the address book, 21 for the detail-address
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (22 == requestCode && 22 == resultCode) {
            AddressInfo addressInfo = data.getParcelableExtra("extra_address_info");
            if (addressInfo == null) {
                return;
            }
            fillFromAddressInfo(addressInfo);
        }
        if (requestCode == 21 && resultCode == 21) {
            String city = data.getStringExtra("city");
            if (city != null) {
                String detail = data.getStringExtra("detail");
                // With a city extra, the city and detail texts are joined and sent for analysis;
                // fields change only when the analysis result arrives.
                analyzeAddress(city + detail);
            } else {
                String detail = data.getStringExtra("detail");
                // Without a city extra, only the shown text changes; the address field keeps its
                // previous value.
                detailAddressEditText.setText(detail);
            }
        }
    }

    /**
     * Disposes both view models, dismisses the last area dialog and detaches the two watchers
     * added in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (preferenceViewModel != null) {
            preferenceViewModel.dispose();
        }
        if (aboutAddressViewModel != null) {
            aboutAddressViewModel.dispose();
        }
        if (chooseAreaDialog != null) {
            chooseAreaDialog.dismiss();
        }
        detailAddressEditText.removeTextChangedListener(detailWatcher);
        provinceCityEditText.removeTextChangedListener(provinceWatcher);
    }
}
