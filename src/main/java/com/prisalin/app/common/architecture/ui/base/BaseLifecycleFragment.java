/*
 * Base fragment that subscribes to its view models' action events and reacts by showing or hiding
 * a loading dialog or a toast. It keeps one reusable loading dialog and collects Rx subscriptions
 * so they can be disposed together. It picks view models the same way the activity does: a
 * non-empty list from initViewModelList wins, otherwise initViewModel is used. Events are hooked
 * up in onCreate, the dialog is dismissed in onDestroyView, and subscriptions are disposed in
 * onDestroy.
 */
package com.prisalin.app.common.architecture.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.event.BaseActionEvent;
import com.prisalin.app.common.architecture.viewmodel.base.IViewModelAction;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.common.ui.widget.dialog.CustomDialog;
import com.prisalin.app.common.utils.UIUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLifecycleFragment extends BaseFragment {
    private CustomDialog loadingDialog;
    /**
     * Holds the subscriptions passed to addComposite until onDestroy disposes them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 初始化ViewModel列表
     * @return ViewModel列表
     */
    protected List<ViewModel> initViewModelList() {
        return null;
    }

    /**
     * 初始化ViewModel
     * @return ViewModel
     */
    protected abstract ViewModel initViewModel();

    /**
     * After onDestroy has disposed the container, anything added here is disposed at once.
     */
    protected void addComposite(Disposable disposable) {
        this.compositeDisposable.add(disposable);
    }

    private void initViewModelEvent() {
        List<ViewModel> list = initViewModelList();
        if (list != null && list.size() > 0) {
            observeEvent(list);
        } else {
            ViewModel model = initViewModel();
            if (model != null) {
                List<ViewModel> viewModels = new ArrayList<>();
                viewModels.add(model);
                observeEvent(viewModels);
            }
        }
    }

    private void observeEvent(List<ViewModel> models) {
        for (ViewModel model : models) {
            // Observed with the fragment as lifecycle owner; only the loading, dismiss and toast
            // actions are handled, so finish actions are ignored here.
            if (model instanceof IViewModelAction) {
                ((IViewModelAction) model).getActionLiveData().observe(this, event -> {
                    if (event != null) {
                        // 1 显示加载，2 隐藏加载，3 提示
                        switch (event.getAction()) {
                            case BaseActionEvent.SHOW_LOADING_DIALOG:
                                startLoading(event.getMessage());
                                break;
                            case BaseActionEvent.DISMISS_LOADING_DIALOG:
                                dismissLoading();
                                break;
                            case BaseActionEvent.SHOW_TOAST:
                                showToast(event.getMessage());
                                break;
                        }
                    }
                });
            }
        }
    }

    @ColorInt
    protected int getColorById(@ColorRes int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later the theme-less getColor(resId, null) is used.
            return getResources().getColor(resId, null);
        } else {
            return getResources().getColor(resId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Subscribing happens before super.onCreate, so initViewModel must not rely on state that
        // the parent's onCreate sets up.
        initViewModelEvent();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips disposal if the container is already disposed.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so the dialog does not stay on screen after the view is gone; the dialog
        // object is kept for reuse.
        dismissLoading();
    }

    protected void startLoading() {
        startLoading(null);
    }

    protected void startLoading(String message) {
        // The dialog is built once and reused; the back key can cancel it, but a touch outside
        // cannot.
        if (loadingDialog == null) {
            loadingDialog = new CustomDialog(getContext());
            View customView = UIUtils.inflate(R.layout.layout_loading_dialog);
            loadingDialog.setMessageView(customView);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Each call resets the title to the R.string.loading text before the dialog is shown.
        loadingDialog.setTitle(mContext.getResources().getString(R.string.loading));
        loadingDialog.show();
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

}
