/*
 * Lets the user pick a province, city and county in one of three ways: scrolling three linked
 * wheels, tapping a preset hot city, or searching by name. The pick is then reported to a
 * ChooseAreaDismissListener. onCreate loads the whole area tree from AreaModelService on a
 * background pool and hands three index-aligned lists to the main thread, where they fill the
 * wheels. If the arguments carry a county, guanlian then preselects the argument values. Typing
 * sends an encrypted search request through AboutAddressViewModel, and its LiveData result fills a
 * list whose rows can be picked directly. Both a list pick and the apply button store names and
 * codes in fields, set mIsSelect and dismiss; onDestroy then passes those fields to the listener.
 */
package com.prisalin.app.function.send.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.ThreadManager;
import com.prisalin.app.common.ui.adapter.BaseListViewAdapter;
import com.prisalin.app.common.ui.pickerview.view.Wheel2dView;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.address.adapter.HotCityAdapter;
import com.prisalin.app.function.address.bean.HotCity;
import com.prisalin.app.function.address.db.model.AreaModel;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.address.net.SearchAddressReq;
import com.prisalin.app.function.address.net.SearchAddressRes;
import com.prisalin.app.function.address.viewmodels.AboutAddressViewModel;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.send.adapter.ArrayWheelAdapter;
import com.prisalin.app.function.send.interfaces.ChooseAreaDismissListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseAreaDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Holds the subscription that delivers the loaded area lists to the main thread; it is cleared
     * in onDestroy so that subscription is disposed with the dialog.
     */
    private CompositeDisposable mCompositeDisposable;
    private int mFlag = 1;
    private AreaModelService mAreaService;

    /**
     * 省节点列表
     */
    private ArrayList<AreaModel> mProvinceList;

    /**
     * 省节点—城市列表
     */
    private List<List<AreaModel>> cityList;

    /**
     * 省节点—城市—县级列表
     */
    private List<List<List<AreaModel>>> areaList;

    /**
     * Latest search result rows. The search observer fills this list and the list click handler
     * reads the picked row from it by position, so it may include the extra row the observer
     * inserts.
     */
    private List<SearchAddressRes.BodyBean.AddressModel> mAddressModelList;
    private Wheel2dView provinceWheel,cityWheel,areaWheel;

    private ArrayWheelAdapter provinceAdapter,cityAdapter,areaAdapter;

    private GridView hot_city;
    private ArrayList<HotCity> hotCityList;
    private HotCityAdapter hotCityAdapter;
    /**
     * Selection result, filled by a list pick, by the apply button, or (province name and code
     * only) by guanlian, and handed to the listener in onDestroy.
     */
    private String mProvinceCode = "",mCityCode = "",mCountyCode = "";
    private String mCountyName = "";

    private String mCityName = "",mProvinceName = "";
    /**
     * Index of the province whose cities the city wheel currently shows; setCityList sets it and
     * setAreaList uses it as the first index into areaList.
     */
    private int currentCityIndex = 0;

    private ChooseAreaDismissListener mListener;

    private ListView lv_address;
    private EditText mInputAddressEt;
    private ImageView mClearIv;
    /**
     * Trimmed text of the latest non-empty query, also used by AddressAdapter when drawing each
     * row.
     */
    private String mSearchText;

    /**
     * Set to true only after a list pick or an apply tap, and reset by the close button; onDestroy
     * calls the listener only when it is true.
     */
    private boolean mIsSelect;

    private AboutAddressViewModel mViewModel;
    private UserInfo mUser;
    /**
     * Province, city and county names the search observer uses to place an extra county row among
     * results from the same city.
     */
    public static final String SPECIAL_PRO = "新疆维吾尔自治区";
    public static final String SPECIAL_CITY = "昌吉回族自治州";
    public static final String SPECIAL_COUNTY = "准东经济技术开发区";

    public ChooseAreaDialog() {
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * 输入框文字监听
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Fires on every edit, so each non-empty change sends its own request. The query fields
        // are serialized to JSON with Gson and encrypted with CryptoUtil under the configured
        // appid before being set as the request data. Empty text only hides the result list.
        @Override
        public void afterTextChanged(Editable s) {
            //查询列表
            if (s.length() > 0) {
                mClearIv.setVisibility(View.VISIBLE);
                mSearchText = s.toString().trim();
                SearchAddressReq request = new SearchAddressReq();
                request.setAction("ydmbaddress.ydaddress.searchPCCByName");
                request.setAppid(Config.getConfig("config_wutong_appid"));
                request.setReq_time(System.currentTimeMillis());
                request.setToken(SPManager.getInstance().getUser().token);
                request.setVersion("V2.0");
                SearchAddressReq.DataBean dataBean = new SearchAddressReq.DataBean();
                dataBean.setName(mSearchText);
                dataBean.setAccountId(mUser.accountId);
                dataBean.setAccountSrc("ydapp");
                dataBean.setAppVersion("V" + PackageUtils.getVersionName());
                dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
                Gson gson = new Gson();
                String resultStr = gson.toJson(dataBean);
                request.setData(CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), resultStr));
                mViewModel.searchAddressByPCB(request, true);
            } else {
                lv_address.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Runs on each LiveData update from searchAddressByPCB. A null response, a missing body, a
     * code other than 200 or null data returns early and leaves the shown list as it was.
     */
    private Observer<SearchAddressRes> mSearchAddressByPCBObserver = new Observer<SearchAddressRes>() {
        @Override
        public void onChanged(@Nullable SearchAddressRes searchAddressRes) {
            if (searchAddressRes == null) {
                return;
            }
            SearchAddressRes.BodyBean bodyBean = searchAddressRes.getBody();
            if (bodyBean == null) {
                return;
            }
            int code = bodyBean.getCode();
            if (code != 200) {
                return;
            }

            mAddressModelList = bodyBean.getData();
            if (mAddressModelList == null) {
                return;
            }
            // When isContains finds a county of SPECIAL_CITY other than SPECIAL_COUNTY, a row
            // carrying only the three special names is inserted right after the last SPECIAL_CITY
            // row. Example: rows [X, SPECIAL_CITY county A, SPECIAL_CITY county B] give index 2,
            // so the new row lands at position 3.
            boolean hasContain = isContains(mAddressModelList);
            int index = getSpecialIndex(mAddressModelList);
            if (!hasContain) {
                SearchAddressRes.BodyBean.AddressModel addressModel = new SearchAddressRes.BodyBean.AddressModel();
                addressModel.setProvinceName(SPECIAL_PRO);
                addressModel.setCityName(SPECIAL_CITY);
                addressModel.setCountyName(SPECIAL_COUNTY);
                mAddressModelList.add(index + 1,addressModel);
            }
            // A new adapter is built for every response. It shows the same list object that the
            // item click handler reads, so click positions match the rows on screen.
            AddressAdapter adapter = new AddressAdapter(getActivity());
            lv_address.setAdapter(adapter);
            adapter.setData(mAddressModelList);
            lv_address.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Returns the position of the last row whose city is SPECIAL_CITY, or 0 when no row matches.
     */
    private int getSpecialIndex(List<SearchAddressRes.BodyBean.AddressModel> add) {
        int index = 0;
        for (int i = 0; i < add.size(); i++) {
            String city = add.get(i).getCityName();
            if (TextUtils.equals(city,SPECIAL_CITY)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * 列表中有昌吉回族自治州下准东经济技术开发区以外的区县时返回 false，否则返回 true
     */
    private boolean isContains(List<SearchAddressRes.BodyBean.AddressModel> mAddressModelList) {
        for (SearchAddressRes.BodyBean.AddressModel addressModel : mAddressModelList) {
            String provinceName = addressModel.getProvinceName();
            String cityName = addressModel.getCityName();
            String countyName = addressModel.getCountyName();
            if (TextUtils.equals(SPECIAL_PRO,provinceName)
                    && TextUtils.equals(SPECIAL_CITY,cityName)
                    && !TextUtils.equals(countyName,SPECIAL_COUNTY)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Moves the wheels to the given names, matching each AreaModel's toString() at province level,
     * then city, then county, and stopping at the first match in each list. An unknown province
     * leaves everything untouched. An unknown or null city or county leaves that wheel where
     * setCityList or setAreaList put it. Only the province name and code fields change here; the
     * apply button reads the rest from the wheels.
     */
    private void guanlian(String province,String city,String county) {
        int proindex = 0;
        int cityindex = 0;
        int countyindex = 0;
        AreaModel provinceModel = null;
        AreaModel cityModel = null;
        AreaModel countModel = null;
        if (mProvinceList == null) {
            return;
        }
        for (int i = 0; i < mProvinceList.size(); i++) {
            AreaModel model = mProvinceList.get(i);
            if (model.toString().equals(province)) {
                proindex = i;
                provinceModel = model;
                break;
            }
        }
        if (provinceModel == null) {
            return;
        }
        // cityList and areaList follow the province order of mProvinceList, so proindex indexes
        // both of them.
        List<AreaModel> cityModels = cityList.get(proindex);
        for (int j = 0; j < cityModels.size(); j++) {
            AreaModel model = cityModels.get(j);
            if (model.toString().equals(city)) {
                cityindex = j;
                cityModel = model;
                break;
            }
        }
        if (cityModel != null) {
            List<AreaModel> countyModels = areaList.get(proindex).get(cityindex);
            for (int k = 0; k < countyModels.size(); k++) {
                AreaModel model = countyModels.get(k);
                if (model.toString().equals(county)) {
                    countyindex = k;
                    countModel = model;
                    break;
                }
            }
        }

        mProvinceName = provinceModel.toString();
        mProvinceCode = provinceModel.getCode();

        provinceWheel.setCurrentItem(proindex);
        // setCityList must run before setAreaList so that currentCityIndex points at this
        // province. It also resets the city wheel to 0, which the next step then overrides.
        setCityList(proindex);
        if (cityModel != null) {
            cityWheel.setCurrentItem(cityindex);
            setAreaList(cityindex);
            if (countModel != null) {
                areaWheel.setCurrentItem(countyindex);
            }
        }
    }

    /**
     * Fills the hot city grid from a fixed list of province and city pairs.
     */
    private void initHotCity() {
        hotCityList = new ArrayList<>();
        hotCityList.add(new HotCity("上海市","上海市"));
        hotCityList.add(new HotCity("北京市","北京市"));
        hotCityList.add(new HotCity("广东省","广州市"));
        hotCityList.add(new HotCity("广东省","深圳市"));
        hotCityList.add(new HotCity("浙江省","杭州市"));
        hotCityList.add(new HotCity("天津市","天津市"));
        hotCityList.add(new HotCity("江苏省","南京市"));
        hotCityList.add(new HotCity("湖北省","武汉市"));

        hotCityAdapter = new HotCityAdapter(getActivity());
        hot_city.setAdapter(hotCityAdapter);
        hotCityAdapter.setData(hotCityList);
        // Marks only the tapped entry as selected and moves the province and city wheels to it.
        // The county is passed as null, so no county match is attempted.
        hot_city.setOnItemClickListener((parent, view, position, id) -> {
            for (HotCity hotCity : hotCityList) {
                hotCity.setSelect(false);
            }
            hotCityList.get(position).setSelect(true);
            hotCityAdapter.notifyDataSetChanged();
            guanlian(hotCityList.get(position).getProvince(),hotCityList.get(position).getName(),null);
        });
    }

    /**
     * Reads every province, each province's cities and each city's counties on the short thread
     * pool, which keeps this database work off the main thread. Provinces are sorted by code.
     * cities.get(i) belongs to provinces.get(i), and areas.get(i).get(j) belongs to
     * cities.get(i).get(j).
     */
    private void initProvinceData() {
        ThreadManager.getShortPool().execute(() -> {
            List<AreaModel> provinceList = mAreaService.findAllProvince(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Both branches sort ascending by getCode() using String.compareTo, so "110000"
                // comes before "310000". The second branch serves platforms below API 24, where
                // Comparator.comparing is unavailable.
                Collections.sort(provinceList,Comparator.comparing(AreaModel::getCode));
            } else {
                Collections.sort(provinceList,(o1,o2) -> o1.getCode().compareTo(o2.getCode()));
            }
            ArrayList<AreaModel> provinces = new ArrayList<>(provinceList);
            List<List<AreaModel>> cities = new ArrayList<>();
            List<List<List<AreaModel>>> areas = new ArrayList<>();
            // 加载各省的城市及区县
            for (AreaModel area : provinces) {
                List<AreaModel> cityTemp = mAreaService.findAllCityByProvince(area.getCode(),true);
                cities.add(cityTemp);
                List<List<AreaModel>> countyTemp = new ArrayList<>();
                for (AreaModel city : cityTemp) {
                    List<AreaModel> countTemp = mAreaService.findAllCountyByCounty(city.getCode(),true);
                    countyTemp.add(countTemp);
                }
                areas.add(countyTemp);
            }
            // Hands the finished lists to the main thread, where the fields are assigned and the
            // wheels are filled; this step uses the wheels and adapters that initView creates.
            Disposable disposable = Observable.just(true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        mProvinceList = provinces;
                        cityList = cities;
                        areaList = areas;
                        mFlag = 1;
                        setProvinceList(0);
                        Bundle bundle = getArguments();
                        if (bundle == null) return;

                        String luProvince = bundle.getString("province");
                        String luCity = bundle.getString("city");
                        String luCounty = bundle.getString("county");

                        // Preselection runs only when a county argument is present; otherwise the
                        // wheels stay on the first province.
                        if (luCounty != null) guanlian(luProvince,luCity,luCounty);
                    });
            mCompositeDisposable.add(disposable);

        });

    }

    // 设置城市列表
    private void setCityList(int index) {
        // Shows the cities of the province at index and stores that index for setAreaList. It then
        // resets the city wheel to 0 and loads that city's counties. Example: index 2 shows
        // cityList.get(2), and the county wheel gets areaList.get(2).get(0).
        Log.e("devlog","index:" + index);
        currentCityIndex = index;
        List<AreaModel> list = cityList.get(index);
        // A province with no cities gets itself added as its only city, with an empty county
        // list. This changes the cached lists, so it happens only on the first visit.
        if (list.isEmpty()) {
            list.add(mProvinceList.get(index));
            areaList.get(index).add(new ArrayList<>());
        }

        cityAdapter.setList(list);
        cityWheel.setAdapter(cityAdapter);
        cityWheel.setCurrentItem(0);
        setAreaList(0);
    }

    private void setAreaList(int index) {
        // index is a city position within the province last passed to setCityList; calling this
        // before setCityList would read the counties of a different province.
        areaAdapter.setList(areaList.get(currentCityIndex).get(index));
        areaWheel.setAdapter(areaAdapter);
    }

    private void setProvinceList(int index) {
        // The full province list is set here, and index chooses the province whose cities are
        // loaded.
        provinceAdapter.setList(mProvinceList);
        provinceWheel.setAdapter(provinceAdapter);
        setCityList(index);
    }

    /**
     * Binds the views and click handlers and reads the county argument. It creates the three wheel
     * adapters with empty lists so the wheels have adapters before the area data arrives.
     */
    public void initView(View view) {
        hot_city = view.findViewById(R.id.gv_hot_city);
        lv_address = view.findViewById(R.id.lv_address);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_apply_btn).setOnClickListener(this);

        mClearIv = view.findViewById(R.id.iv_clear_input);
        mClearIv.setOnClickListener(this);
        // Picking a search row takes names and ids straight from that row and dismisses without
        // touching the wheels; onDestroy passes the values on.
        lv_address.setOnItemClickListener((parent, view1, position, id) -> {
            SearchAddressRes.BodyBean.AddressModel addressModel = mAddressModelList.get(position);
            mProvinceName = addressModel.getProvinceName();
            mCityName = addressModel.getCityName();
            mCountyName = addressModel.getCountyName();

            mProvinceCode = addressModel.getProvinceId();
            mCityCode = addressModel.getCityId();
            mCountyCode = addressModel.getCountyId();
            mIsSelect = true;
            dismiss();
        });
        //搜索输入框
        mInputAddressEt = view.findViewById(R.id.et_input_address);
        mInputAddressEt.addTextChangedListener(mTextWatcher);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mCountyName = bundle.getString("county");
        }

        provinceWheel = view.findViewById(R.id.wv_province);
        cityWheel = view.findViewById(R.id.wv_city);
        areaWheel = view.findViewById(R.id.wv_area);
        provinceWheel.setCyclic(false);
        cityWheel.setCyclic(false);
        areaWheel.setCyclic(false);

        // 设置可见条目数量
        provinceWheel.setItemsVisibleCount(9);

        provinceAdapter = new ArrayWheelAdapter(new ArrayList<>());
        cityAdapter = new ArrayWheelAdapter(new ArrayList<>());
        areaAdapter = new ArrayWheelAdapter(new ArrayList<>());

        provinceWheel.setAdapter(provinceAdapter);
        cityWheel.setAdapter(cityAdapter);
        areaWheel.setAdapter(areaAdapter);

        // Scrolling a wheel only reloads the wheels below it. Names and codes are read from the
        // wheels only when apply is tapped.
        provinceWheel.setOnItemSelectedListener(index -> {
            setCityList(index);
        });

        cityWheel.setOnItemSelectedListener(index -> {
            setAreaList(index);
        });

        initHotCity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_input:
                // Setting empty text goes through the text watcher, which hides the result list.
                mInputAddressEt.setText("");
                mClearIv.setVisibility(View.GONE);
                break;
            case R.id.iv_close:
                // Clearing the flag makes onDestroy skip the listener.
                mIsSelect = false;
                this.dismiss();
                break;
            case R.id.tv_apply_btn:
                // Reads whatever the three wheels show at the moment of the tap. For names this
                // uses the adapter items' toString(), which is the same form guanlian matches
                // against. An empty wheel (the lists are still loading, or the city has no
                // counties) has no item to read, so the tap does nothing.
                if (provinceAdapter.getItemsCount() == 0 || cityAdapter.getItemsCount() == 0
                        || areaAdapter.getItemsCount() == 0) {
                    break;
                }
                AreaModel province = provinceAdapter.getItem(provinceWheel.getCurrentItem());
                AreaModel city = cityAdapter.getItem(cityWheel.getCurrentItem());
                AreaModel district = areaAdapter.getItem(areaWheel.getCurrentItem());

                mProvinceCode = province.getCode();
                mProvinceName = province.toString();
                mCityCode = city.getCode();
                mCityName = city.toString();
                mCountyCode = district.getCode();
                mCountyName = district.toString();
                mIsSelect = true;
                this.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user and the area service must be set before initProvinceData and before any search
        // runs, since both read them.
        mUser = SPManager.getInstance().getUser();
        mAreaService = new AreaModelService();
        initProvinceData();
        mViewModel = LViewModelProviders.of(this,AboutAddressViewModel.class);
        // Observed with the fragment as lifecycle owner, so results are delivered only while it is
        // at least started.
        mViewModel.getSearchAddressByPcbLiveData().observe(this,mSearchAddressByPCBObserver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_choose_area1,container,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is called from onDestroy, after the dialog has been dismissed, and only
        // when a pick was made.
        if (mIsSelect) {
            if (mListener != null) {
                mListener.onDismiss(mProvinceName,mProvinceCode,mCityName,mCityCode,mCountyName,mCountyCode);
            }
        }
        if (mInputAddressEt != null) {
            mInputAddressEt.removeTextChangedListener(mTextWatcher);
        }
        // clear() disposes the pending area subscription so its main-thread callback cannot run
        // after destruction, while the container itself stays usable.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null) {
            return;
        }
        // Window size and placement are set in onStart, when the dialog window exists: full width,
        // a height of 600 dp converted to pixels with ScreenUtil, and pinned to the bottom.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//这里在设置Dialog显示大小
        params.height = ScreenUtil.dip2px(getContext(),600);
        params.gravity = Gravity.BOTTOM;
        // 软键盘滑动
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        // 设置窗口弹出、出去时动画效果
        params.windowAnimations = R.style.AnimBottom;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Touches outside the dialog do not dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        initView(view);
    }

    /**
     * 设置ChooseAreaDismissListener
     */
    public void setChooseAreaDismissListener(ChooseAreaDismissListener listener) {
        // Without a listener, picks are still stored, but onDestroy reports them to no one.
        this.mListener = listener;
    }

    /**
     * Draws each search row as province-city-county text, passed to StringUtils.getSpanned
     * together with the current search text and a colour.
     */
    private class AddressAdapter extends BaseListViewAdapter<SearchAddressRes.BodyBean.AddressModel> {
        AddressAdapter(Context context) {
            super(context);
        }

        @Override
        protected View getView(int position,View convertView,ViewGroup parent,ViewHolder holder) {
            TextView textView = (TextView) holder.findView(convertView,R.id.tv_area);
            SearchAddressRes.BodyBean.AddressModel model = getItem(position);
            textView.setText(StringUtils.getSpanned(model.getProvinceName() + "-" + model.getCityName() + "-" + model.getCountyName(),mSearchText,"#F4CA44"));
            return convertView;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_area_list;
        }
    }
}
