/*
 * Creates or fetches a BaseViewModel through the AndroidX ViewModelProviders for an activity or a
 * fragment, then gives it that same owner via setLifecycleOwner before returning it.
 */
package com.prisalin.app.common.architecture.viewmodel.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

/**
 * 说明：创建viewmodel的工具类，创建后为viewModel设置LifecycleOwner
 */
public class LViewModelProviders {

    public static <T extends BaseViewModel> T of(FragmentActivity activity, Class<T> viewModelClass) {
        T viewModel = ViewModelProviders.of(activity).get(viewModelClass);
        // Runs even when the provider returns an existing instance, so each call sets the owner
        // again.
        viewModel.setLifecycleOwner(activity);
        return viewModel;
    }

    public static <T extends BaseViewModel> T of(@NonNull Fragment fragment, Class<T> viewModelClass) {
        T viewModel = ViewModelProviders.of(fragment).get(viewModelClass);
        viewModel.setLifecycleOwner(fragment);
        return viewModel;
    }

}
