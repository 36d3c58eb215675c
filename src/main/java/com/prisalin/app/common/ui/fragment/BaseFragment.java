/*
 * A fragment base that drives a fixed sequence of overridable hooks, all empty by default, so a
 * subclass overrides only the ones it uses. onCreateView builds the content view, wraps it under a
 * title bar if initActionBar called setActionBar, then runs the view and data hooks. The
 * visibility hooks follow both the resume/pause lifecycle and hiding or showing through the
 * fragment manager.
 */
package com.prisalin.app.common.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类。各版本页面给同一步骤起了不同的名字，这里都提供，按顺序调用：
 * onCreate: initExtras(arguments)、init()、initHelpers()；
 * onCreateView: 内容视图（setContentView / createView / createLayout / inflateLayout /
 * createContentView / inflateContentView / createRootView 中第一个不为 null 的）、initActionBar()、
 * initView(根视图)、initData()、initData(savedInstanceState)；
 * onViewCreated: initCreated / afterInit / afterInitView / onFirstShow / initViews / initLogic /
 * afterViewCreated / initAfterView / initAfterViews / setupViews（均传 savedInstanceState）。
 * 显示与隐藏（onResume/onPause/onHiddenChanged）时调用 onVisible()/onInVisible()。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The simple name of the actual subclass, because getClass runs on the instance.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Four names for the same host activity, all set together in onAttach. They stay null when the
     * host is not an AppCompatActivity.
     */
    protected AppCompatActivity mContext;
    protected AppCompatActivity mActivity;
    protected AppCompatActivity activity;
    protected AppCompatActivity context;

    /**
     * Set only by setActionBar. When it is not null, onCreateView puts the bar and the content in
     * a vertical LinearLayout.
     */
    private View actionBarView;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        if (getActivity() instanceof AppCompatActivity) {
            // Uses getActivity rather than ctx, and the fields are not cleared on detach.
            mContext = mActivity = activity = context = (AppCompatActivity) getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when no arguments were set, so an initExtras override must accept
        // null.
        initExtras(getArguments());
        init();
        initHelpers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content is built before initActionBar, so the title bar doesn't exist yet while the
        // content view is being created.
        View content = createRootContent();
        // The bar appears only if this hook calls setActionBar, because actionBarView is read
        // right after it.
        initActionBar();
        View root = content;
        if (actionBarView != null) {
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            // The bar takes its own height and the content fills the rest.
            layout.addView(actionBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (content != null) {
                layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            root = layout;
        }
        // With neither content nor bar, root is null, so the fragment has no view and initView is
        // skipped. The data hooks below still run.
        if (root != null) {
            initView(root);
        }
        // Both data hooks run before the view is attached to its container.
        initData();
        initData(savedInstanceState);
        return root;
    }

    /** 页面的内容视图；BaseLoadingFragment 用它换成加载布局 */
    protected View createRootContent() {
        // The first non-null result wins, and the remaining hooks are not called.
        View view = setContentView();
        if (view == null) view = createView();
        if (view == null) view = createLayout();
        if (view == null) view = inflateLayout();
        if (view == null) view = createContentView();
        if (view == null) view = inflateContentView();
        if (view == null) view = createRootView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks run in this fixed order, each with the same saved state.
        initCreated(savedInstanceState);
        afterInit(savedInstanceState);
        afterInitView(savedInstanceState);
        onFirstShow(savedInstanceState);
        initViews(savedInstanceState);
        initLogic(savedInstanceState);
        afterViewCreated(savedInstanceState);
        initAfterView(savedInstanceState);
        initAfterViews(savedInstanceState);
        setupViews(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden fragments are skipped, so onVisible fires only for the fragment actually shown,
        // for example in a tab host that hides the others.
        if (!isHidden()) onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) onInVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment also calls onTabSelected, which onResume never does.
        if (hidden) {
            onInVisible();
        } else {
            onVisible();
            onTabSelected();
        }
    }

    /** 在页面顶部放一个自定义标题栏（在 initActionBar 中调用） */
    public void setActionBar(int layoutId) {
        // Inflated without a parent, so the layout's root params are dropped, and onCreateView
        // gives the bar full width and its own height. Must be called before onCreateView reads
        // actionBarView, in practice from initActionBar.
        actionBarView = LayoutInflater.from(getActivity()).inflate(layoutId, null);
    }

    protected void initExtras(Bundle arguments) {
    }

    protected void init() {
    }

    protected void initHelpers() {
    }

    protected View setContentView() {
        return null;
    }

    protected View createView() {
        return null;
    }

    protected View createLayout() {
        return null;
    }

    protected View inflateLayout() {
        return null;
    }

    protected View createContentView() {
        return null;
    }

    protected View inflateContentView() {
        return null;
    }

    protected View createRootView() {
        return null;
    }

    protected void initActionBar() {
    }

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initCreated(Bundle savedInstanceState) {
    }

    protected void afterInit(Bundle savedInstanceState) {
    }

    protected void afterInitView(Bundle savedInstanceState) {
    }

    protected void onFirstShow(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initLogic(Bundle savedInstanceState) {
    }

    protected void afterViewCreated(Bundle savedInstanceState) {
    }

    protected void initAfterView(Bundle savedInstanceState) {
    }

    protected void initAfterViews(Bundle savedInstanceState) {
    }

    protected void setupViews(Bundle savedInstanceState) {
    }

    protected void onVisible() {
    }

    protected void onInVisible() {
    }

    protected void onTabSelected() {
    }

    /** 宿主要求刷新数据 */
    public void onRefreshData() {
    }
}
