// Stand-in for Baidu Map SDK (com.baidu.mapapi, not served by the registry) class map.MapView; the real view renders through native libraries.
// Stand-in written from the app's calls: a plain view holding a BaiduMap that keeps what the app
// sets; it draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here and in onPause; the real view resumes and pauses its map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
