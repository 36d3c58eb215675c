// Stand-in for Ultra-Pull-To-Refresh, load-more fork (in.srain.cube.views.ptr, not served with this
// API) class PtrDefaultHandler2. Stand-in written from the app's calls: refresh may start when the
// content is scrolled to its top, load-more when it is scrolled to its bottom.
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler2 implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
