// Stand-in for Ultra-Pull-To-Refresh, load-more fork (in.srain.cube.views.ptr, not served with this
// API) interface PtrHandler. Stand-in written from the app's calls.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
    /** Whether a pull down may start a refresh now. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
