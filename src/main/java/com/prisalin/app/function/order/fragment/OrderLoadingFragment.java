/*
 * Wraps a LoadManager around the fl_content frame, switching it to state 1 as soon as the view is
 * built; show forwards any later state straight to it.
 */
package com.prisalin.app.function.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.LoadManager;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.fragment.BaseFragment;

/**
 * 订单列表页面Loading Fragment
 */
public class OrderLoadingFragment extends BaseFragment {

    private LoadManager loadingController;

    @Override
    protected View createLayout() {
        return UIUtils.inflate(R.layout.fragment_order_loading);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        FrameLayout flContent = (FrameLayout) view.findViewById(R.id.fl_content);
        loadingController = new LoadManager(flContent);
        loadingController.show(1);
    }

    @Override
    protected void afterInit(Bundle savedInstanceState) {

    }

    /**
     * Only usable after initView has created loadingController.
     */
    public void show(int state) {
        loadingController.show(state);
    }

}
