/*
 * A FrameLayout that wraps a platform NativeAdContainer obtained from a proxy and redirects child
 * views into it. initContainer attaches the proxy's container with super.addView. After that,
 * addView, removeView and updateViewLayout keep NativeAdContainer instances on this layout and
 * send every other view to the inner container.
 */
package com.zj.zjsdk.ad.natives;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.zj.zjsdk.adapter.gdt.feed.GdtNativeAdContainerProxy;
import com.zj.zjsdk.base.natives.NativeAdContainerProxy;

public class ZjNativeAdContainer extends FrameLayout {

    private ViewGroup container;

    private NativeAdContainerProxy adapter;

    private Context context;

    public ZjNativeAdContainer(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one used for XML inflation, builds the inner container. With the
     * other constructors, container stays null and children other than NativeAdContainer are not
     * added.
     */
    public ZjNativeAdContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initContainer();
    }

    public ZjNativeAdContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZjNativeAdContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initContainer(){
        adapter = new GdtNativeAdContainerProxy(context);
        container = adapter.getContainer();
        //添加平台提供的NativeAdContainer
        super.addView(container, adapter.getContainerParams());
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // instanceof also matches subclasses of NativeAdContainer, unlike the exact class-name
        // check in ZjMediaView.
        if(child instanceof NativeAdContainer){
            super.addView(child, params);
        }else {
            if(container!=null){
                container.addView(child, params);
            }
        }
    }


    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public void removeView(View view) {
        // super.removeView runs first for every view. For a view that is not a direct child of
        // this layout it has no effect, and the branch below then removes the view from the inner
        // container.
        super.removeView(view);
        if(view instanceof NativeAdContainer){
            super.removeView(view);
        }else {
            if(container!=null){
                container.removeView(view);
            }
        }
    }

    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        if(view instanceof NativeAdContainer){
            super.updateViewLayout(view, params);
        }else {
            if(container!=null){
                container.updateViewLayout(view, params);
            }
        }
    }

}
