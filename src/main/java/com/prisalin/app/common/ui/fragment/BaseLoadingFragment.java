package com.prisalin.app.common.ui.fragment;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;

import java.util.Collection;

/**
 * 带加载状态的 Fragment：根视图是 LoadingLayout（加载中 / 出错 / 空 / 成功），
 * show() 在后台执行加载方法（onLoad / loadData / load / startLocating），
 * 加载方法用 show(LoadResult) 报告结果。成功视图取自 createSuccessView / getContentView /
 * createLoadedView 中第一个不为 null 的，没有时用页面的内容视图。
 * 任一 "是否加载" 开关返回 true 时，再次 show() 会重新加载。
 */
public abstract class BaseLoadingFragment extends BaseLifecycleFragment {

    protected LoadingLayout mContentView;

    @Override
    protected View createRootContent() {
        mContentView = new LoadingLayout(getActivity()) {
            @Override
            public void load() {
                onLoad();
                loadData();
                BaseLoadingFragment.this.load();
                startLocating();
            }

            @Override
            public View createSucceedView() {
                View view = createSuccessView();
                if (view == null) view = getContentView();
                if (view == null) view = createLoadedView();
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

    private boolean isReloadEnabled() {
        return isAutoLoad() || isLazyLoad() || isLoadEnabled() || needsLoading() || isLoadingEnabled()
                || needLoad() || isNeedLoad() || isLoadOnCreate() || isNeedLoadEveryTime();
    }

    /** 开始（或重新）加载 */
    public void show() {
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
        if (data == null) return LoadingLayout.LoadResult.ERROR;
        if (data instanceof Collection && ((Collection<?>) data).isEmpty()) return LoadingLayout.LoadResult.EMPTY;
        return LoadingLayout.LoadResult.SUCCEED;
    }

    public void showDialog(String message) {
        startLoading(message);
    }

    public void hideDialog() {
        dismissLoading();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isNeedLoadEveryTime()) {
            show();
        }
    }

    @Override
    protected ViewModel initViewModel() {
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
