// Stand-in for Ultra-Pull-To-Refresh, load-more fork (in.srain.cube.views.ptr, not served with this
// API) class PtrClassicDefaultHeader. Stand-in written from the app's calls: a text line that
// tells the state of a pull down (refresh).
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Only a line of text in this stub; the library's PtrClassicDefaultHeader is a FrameLayout with a
 * rotating arrow, a progress bar and the time of the last update.
 */
public class PtrClassicDefaultHeader extends TextView implements PtrUIHandler {

    public PtrClassicDefaultHeader(Context context) {
        this(context, null);
    }

    public PtrClassicDefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setText("下拉刷新");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean overThreshold) {
        if (!frame.isPullingUp()) {
            setText(overThreshold ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (!frame.isPullingUp()) {
            setText("正在刷新...");
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (!frame.isPullingUp()) {
            setText("刷新完成");
        }
    }
}
