/*
 * A FrameLayout that hosts a platform media-view container supplied by a proxy and redirects child
 * views into it. initContainer asks the proxy for the container and its layout params and attaches
 * it directly to this layout. After that, addView, removeView and updateViewLayout keep the
 * platform's own media view on this layout and send every other view into the inner container.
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

import com.zj.zjsdk.adapter.gdt.feed.GdtMediaViewProxy;
import com.zj.zjsdk.base.natives.MediaViewProxy;

public class ZjMediaView extends FrameLayout {

    /**
     * Inner container from the proxy. The three- and four-argument constructors never call
     * initContainer, so with them it stays null.
     */
    private ViewGroup container;

    private MediaViewProxy mediaProxy;

    private Context context;

    public ZjMediaView(@NonNull Context context) {
        super(context);
        this.context = context;
        initContainer();
    }

    /**
     * This constructor, the one used when inflating from XML, and the one-argument constructor create
     * the proxy and the inner container.
     */
    public ZjMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initContainer();
    }

    public ZjMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZjMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The container is attached with super.addView so that it lands on this layout itself. The
     * overridden addView would route it by class name instead, into itself unless it matched the
     * media view class.
     */
    private void initContainer(){
        mediaProxy = new GdtMediaViewProxy(context);
        container = mediaProxy.getContainer();
        //添加平台提供的容器
        super.addView(container, mediaProxy.getContainerParams());
    }

    /**
     * Compares the exact runtime class name, so a subclass of the platform's media view class is
     * handled as an ordinary child.
     */
    private boolean isMediaView(View view){
        return view.getClass().getName().equals(mediaProxy.getMediaViewClassName());
    }

    /**
     * Only this two-argument overload is overridden. Layout inflation adds XML children through
     * it, so those children end up inside the inner container. When the container is null,
     * non-media children are not added anywhere.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        isMediaView(child);
        if(isMediaView(child)){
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
        if(isMediaView(view)){
            super.removeView(view);
        }else {
            if(container!=null){
                container.removeView(view);
            }
        }
    }

    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        if(isMediaView(view)){
            super.updateViewLayout(view, params);
        }else {
            if(container!=null){
                container.updateViewLayout(view, params);
            }
        }
    }

}
