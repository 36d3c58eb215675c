/*
 * SmartRefreshLayout header that inflates a layout holding a Lottie view. The refresh layout calls
 * onStartAnimator when refreshing begins and onFinish when it ends, which start and cancel the
 * animation loaded by setAnimationViewJson.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.prisalin.app.databinding.LoadingLottieBinding;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 首页下拉刷新的头部：刷新时播放 Lottie 动画（assets 里的 json）
 */
public class DesginLottieHeadRefresh extends SimpleComponent implements RefreshHeader {

    private final LoadingLottieBinding binding;

    public DesginLottieHeadRefresh(Context context) {
        super(context, null, 0);
        // Inflated with attachToRoot true, so the Lottie view becomes a child of this header.
        binding = LoadingLottieBinding.inflate(LayoutInflater.from(context), this, true);
        // Replaces Lottie's default failure listener, so an animation that fails to load is
        // ignored.
        binding.loadingLottie.setFailureListener(e -> { });
    }

    /** @param assetName assets 下的动画文件，如 "home/refresh.json" */
    public void setAnimationViewJson(String assetName) {
        binding.loadingLottie.setAnimation(assetName);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        binding.loadingLottie.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        binding.loadingLottie.cancelAnimation();
        // Returns the delay in milliseconds before the header closes; 0 closes it at once.
        return 0;
    }
}
