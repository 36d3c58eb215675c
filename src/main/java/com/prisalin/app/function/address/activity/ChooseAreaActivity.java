/*
 * Lets the user pick a province, then a city in it, then a county in that city, all from one
 * ListView, and returns the six chosen names and codes to the caller. Each load queries
 * AreaModelService on a ThreadManager short-pool thread, then posts back to the UI thread to swap
 * the adapter's data and set level to 1, 2 or 3. The shared level field decides what a tap does,
 * what back does and whether rows show an arrow. The codes of earlier picks stay in fields so that
 * back can reload the level above.
 */
package com.prisalin.app.function.address.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.ThreadManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.function.address.db.model.AreaModel;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.my.bean.UserInfo;

import java.util.List;

/**
 * 选择地区Activity
 */
public class ChooseAreaActivity extends BaseActivity
{
    private ListView areaListView;
    private AreaAdapter areaAdapter;
    /**
     * Changes only after the new list has arrived, so a tap made while a load is running is still
     * handled at the old level.
     */
    private int level = 1;
    private UserInfo currentUser;
    /**
     * provinceCode and cityCode start empty and are set by taps before loadCities or loadCounties
     * reads them; back from the county list reuses the stored provinceCode.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String countyCode = "";
    private AreaModelService areaService;
    private String countyName = "";
    private String cityName = "";
    private String provinceName = "";

    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.activity_choose_area);
        currentUser = SPManager.getInstance().getUser();
        areaService = new AreaModelService();
    }

    @Override
    protected void initActionBar()
    {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.tab_choose_area));
    }

    @Override
    protected void initView()
    {
        super.initView();
        areaListView = (ListView) findViewById(R.id.lv_area);
        areaAdapter = new AreaAdapter(mContext);
        areaListView.setAdapter(areaAdapter);
        areaListView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Needs areaService from init and areaAdapter from initView to be set by the time
        // super.onCreate returns.
        loadProvinces();
    }

    /**
     * 加载所有省
     */
    private void loadProvinces()
    {
        ThreadManager.getShortPool().execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Runs off the UI thread; only the inner Runnable touches views and level.
                final List<AreaModel> areas = areaService.findAllProvince(true);
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        areaListView.setAdapter(areaAdapter);
                        areaAdapter.setData(areas);
                        level = 1;
                    }
                });
            }
        });
    }

    /**
     * 加载所有市
     */
    private void loadCities()
    {
        ThreadManager.getShortPool().execute(new Runnable()
        {
            @Override
            public void run()
            {
                // provinceCode is read when the worker runs, not when loadCities is called.
                final List<AreaModel> areas = areaService.findAllCityByProvince(provinceCode, true);
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        areaAdapter.setData(areas);
                        level = 2;
                    }
                });
            }
        });
    }

    /**
     * 加载所有县
     */
    private void loadCounties()
    {
        ThreadManager.getShortPool().execute(new Runnable()
        {
            @Override
            public void run()
            {
                final List<AreaModel> areas = areaService.findAllCountyByCounty(cityCode, true);
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        areaAdapter.setData(areas);
                        level = 3;
                    }
                });
            }
        });
    }

    /**
     * listView点击监视器
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
        {
            switch (level)
            {
                case GlobeConstant.FLAG_PROVINCE:
                    // Example: tapping a province stores its code and name, then loadCities lists
                    // that province's cities and sets level to 2.
                    AreaModel province = areaAdapter.getItem(i);
                    provinceCode = province.getCode();
                    provinceName = province.getName();
                    loadCities();
                    break;
                case GlobeConstant.FLAG_CITY:
                    AreaModel city = areaAdapter.getItem(i);
                    cityCode = city.getCode();
                    cityName = city.getName();
                    loadCounties();
                    break;
                case GlobeConstant.FLAG_COUNTY:
                    AreaModel county = areaAdapter.getItem(i);
                    countyName = county.getName();
                    countyCode = county.getCode();
                    Intent intent = new Intent();
                    intent.putExtra("extra_province_name", provinceName);
                    intent.putExtra("extra_city_name", cityName);
                    intent.putExtra("extra_county_name", countyName);
                    intent.putExtra("extra_province_code", provinceCode);
                    intent.putExtra("extra_city_code", cityCode);
                    intent.putExtra("extra_county_code", countyCode);
                    // The caller receives RESULT_CHOOSE_AREA with names and codes for all three
                    // levels, and finish closes the picker at once.
                    setResult(IntentConstant.RESULT_CHOOSE_AREA, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed()
    {
        // Back climbs one level. From cities it reloads provinces, and from counties it reloads
        // the cities of the stored provinceCode. Only at the province level does it close the
        // activity, with no result set.
        switch (level)
        {
            case GlobeConstant.FLAG_PROVINCE:
                super.onBackPressed();
                break;
            case GlobeConstant.FLAG_CITY:
                loadProvinces();
                break;
            case GlobeConstant.FLAG_COUNTY:
                loadCities();
                break;
            default:
                break;
        }
    }

    private class AreaAdapter extends BaseListAdapter<AreaModel>
    {

        public AreaAdapter(Context mContext)
        {
            super(mContext);
        }

        @Override
        protected int getLayoutId()
        {
            return R.layout.item_area_list;
        }

        @Override
        protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder)
        {
            TextView areaName = (TextView) holder.findView(convertView, R.id.tv_area);
            ImageView rightArrow = (ImageView) holder.findView(convertView, R.id.iv_right);
            AreaModel area = getItem(position);
            areaName.setText(area.getName());
            // The arrow marks rows that open another list; county rows end the choice, so the
            // arrow is hidden there.
            switch (level)
            {
                case GlobeConstant.FLAG_PROVINCE:
                    rightArrow.setVisibility(View.VISIBLE);
                    break;
                case GlobeConstant.FLAG_CITY:
                    rightArrow.setVisibility(View.VISIBLE);
                    break;
                case GlobeConstant.FLAG_COUNTY:
                    rightArrow.setVisibility(View.GONE);
                    break;
                default:
                    rightArrow.setVisibility(View.VISIBLE);
                    break;
            }
            return convertView;
        }
    }
}
