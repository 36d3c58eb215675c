/*
 * Adds a FragmentTabHost to the shared frame. initView, which runs after init and initActionBar,
 * finds the fragment_tab_host container in mContentView, adds the view supplied by the subclass,
 * sets up the tab host, and then binds the tabs.
 */
package com.prisalin.app.common.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import com.prisalin.app.R;

/**
 * 功能描述：封装FragmentTabHost的基类
 */

public abstract class BaseFragmentTabHostActivity extends BaseActivity
{
    public FragmentTabHost tabHost;
    public FragmentManager fragmentManager;
    public ViewGroup tabHostContainer;

    /**
     * 初始化FragmentTabHost
     */
    private void initTabHost()
    {
        // mContentView must already exist, so setContentView has to run during init.
        tabHostContainer = (ViewGroup) mContentView.findViewById(R.id.fragment_tab_host);
        View tabHostView = setTabHostView();
        tabHostContainer.addView(tabHostView);

        tabHost = (FragmentTabHost) tabHostView.findViewById(android.R.id.tabhost);
        fragmentManager = getSupportFragmentManager();
        // Fragments are placed in the standard tabcontent container inside the supplied view.
        tabHost.setup(this, fragmentManager, android.R.id.tabcontent);

        //绑定Tabs
        initTabs();
    }

    @Override
    protected void init()
    {
        super.init();
    }

    /**
     * 初始化TabActivity
     */
    @Override
    protected void initView()
    {
        super.initView();
        initTabHost();
    }

    /**
     * 绑定Tabs
     */
    protected abstract void initTabs();

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // The tab host reference is dropped after the base cleanup.
        if (tabHost != null)
        {
            tabHost = null;
        }
    }

    /**
     * 提供包含FragmentTabHost的布局
     *
     * @return 包含FragmentTabHost的View
     */
    public abstract View setTabHostView();
}
