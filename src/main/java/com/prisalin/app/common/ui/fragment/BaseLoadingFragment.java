/*
 * Replaces the page's root with a LoadingLayout whose hooks forward to overridable no-op methods,
 * so a subclass fills in only the ones it needs. The layout's load() runs onLoad and loadData off
 * the main thread, posts load() to the main thread, then calls startLocating without waiting, so
 * startLocating can run before load. onViewCreated starts the first load, which is why onVisible
 * ignores the first time the page becomes visible.
 */
package com.prisalin.app.common.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.utils.UIUtils;

import java.util.Collection;

/**
 * 带加载状态的 Fragment：根视图是 LoadingLayout（加载中 / 出错 / 空 / 成功），
 * show() 在后台执行加载方法（onLoad / loadData / load / startLocating），
 * 加载方法用 show(LoadResult) 报告结果。成功视图取自 createSuccessView / getContentView /
 * createLoadedView 中第一个不为 null 的，没有时用页面的内容视图。
 * 视图创建后自动加载一次；任一 "是否加载" 开关返回 true 时，再次 show() 会重新加载；
 * isNeedLoadEveryTime() 为 true 时每次重新显示都加载。
 */
public abstract class BaseLoadingFragment extends BaseLifecycleFragment {

    /**
     * The LoadingLayout root built in createRootContent; it stays null until that method has run.
     */
    protected LoadingLayout mContentView;
    /**
     * True until the first onVisible; that first visibility is skipped because onViewCreated has
     * already called show().
     */
    private boolean firstVisible = true;

    @Override
    protected View createRootContent() {
        mContentView = new LoadingLayout(getActivity()) {
            @Override
            public void load() {
                onLoad();
                loadData();
                // LoadingLayout calls this on a pool thread; the pages' load() sends view-model
                // requests, whose LiveData may only be observed on the main thread.
                UIUtils.runInMainThread(BaseLoadingFragment.this::load);
                startLocating();
            }

            @Override
            public View createSucceedView() {
                View view = createSuccessView();
                if (view == null) view = getContentView();
                if (view == null) view = createLoadedView();
                // Last fallback is the parent fragment's own root content, so a page that
                // overrides none of the three hooks still shows its normal layout.
                if (view == null) view = BaseLoadingFragment.super.createRootContent();
                return view;
            }

            @Override
            public void loadViewSuccess() {
            }

            @Override
            protected boolean canReset() {
                return isReloadEnabled();
            }

            @Override
            public View createTopBar() {
                return BaseLoadingFragment.this.createTopBar();
            }
        };
        return mContentView;
    }

    /**
     * ORs all nine switches, so overriding any single one enables reloading; each returns false
     * here.
     */
    private boolean isReloadEnabled() {
        return isAutoLoad() || isLazyLoad() || isLoadEnabled() || needsLoading() || isLoadingEnabled()
                || needLoad() || isNeedLoad() || isLoadOnCreate() || isNeedLoadEveryTime();
    }

    /** 开始（或重新）加载 */
    public void show() {
        // Calls made before createRootContent has run are dropped rather than queued.
        if (mContentView != null) {
            mContentView.show();
        }
    }

    /** 加载方法报告结果 */
    public void show(LoadingLayout.LoadResult result) {
        if (mContentView != null) {
            mContentView.show(result);
        }
    }

    /** 数据为 null 时 ERROR，空集合 EMPTY，否则 SUCCEED */
    public LoadingLayout.LoadResult check(Object data) {
        // Example: check(null) gives ERROR, check(new ArrayList<>()) gives EMPTY, and a Map, even
        // an empty one, gives SUCCEED because it is not a Collection.
        if (data == null) return LoadingLayout.LoadResult.ERROR;
        if (data instanceof Collection && ((Collection<?>) data).isEmpty()) return LoadingLayout.LoadResult.EMPTY;
        return LoadingLayout.LoadResult.SUCCEED;
    }

    public void showDialog(String message) {
        // startLoading and dismissLoading come from the base fragment; these two methods only
        // rename them.
        startLoading(message);
    }

    public void hideDialog() {
        dismissLoading();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load of the page, started as soon as the view exists.
        show();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (firstVisible) {
            firstVisible = false;
        } else if (isNeedLoadEveryTime()) {
            // Later visibilities reload only when isNeedLoadEveryTime() is true; the other
            // switches play no part here.
            show();
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // Returns no view model; subclasses that need one override this.
        return null;
    }

    protected View createTopBar() {
        return null;
    }

    protected View createSuccessView() {
        return null;
    }

    protected View getContentView() {
        return null;
    }

    protected View createLoadedView() {
        return null;
    }

    protected void onLoad() {
    }

    protected void loadData() {
    }

    protected void load() {
    }

    protected void startLocating() {
    }

    protected boolean isAutoLoad() {
        return false;
    }

    protected boolean isLazyLoad() {
        return false;
    }

    protected boolean isLoadEnabled() {
        return false;
    }

    protected boolean needsLoading() {
        return false;
    }

    protected boolean isLoadingEnabled() {
        return false;
    }

    protected boolean needLoad() {
        return false;
    }

    protected boolean isNeedLoad() {
        return false;
    }

    protected boolean isLoadOnCreate() {
        return false;
    }

    protected boolean isNeedLoadEveryTime() {
        return false;
    }
}
