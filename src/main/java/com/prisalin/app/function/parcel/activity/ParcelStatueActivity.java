/*
 * Shows a line chart with blank axis labels and four fixed points, set up once in onCreate through
 * initChart.
 */
package com.prisalin.app.function.parcel.activity;

import android.os.Bundle;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单状态
 */
public class ParcelStatueActivity extends BaseActivity {
    private SimpleLineChart lineChart;
    private List<CoordinatesBean> points;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_parcel_staues);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("运单状态");
    }

    @Override
    protected void initView() {
        lineChart = (SimpleLineChart) findViewById(R.id.simpleLineChart);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initChart();
    }

    private void initChart() {
        // Five x labels and seven y labels; the points use x values 0 to 4 and y values 0 to 6,
        // matching those counts.
        String[] xItems = new String[]{"", "", "", "", ""}; // x轴坐标
        String[] yItems = new String[]{"", "", "", "", "", "", ""}; // y轴坐标
        if (lineChart == null) {
            LogUtils.e("null!!!!");
        }
        lineChart.setXItem(xItems);
        lineChart.setYItem(yItems);
        points = new ArrayList<>();
        // Points are added in the order given, not sorted by x: 0, 4, 1, 2.
        points.add(new ChartPoint(0, 0));
        points.add(new ChartPoint(4, 2));
        points.add(new ChartPoint(1, 4));
        points.add(new ChartPoint(2, 6));
        lineChart.setData(points);
    }
}
