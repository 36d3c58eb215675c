// Stand-in for Ultra-Pull-To-Refresh, load-more fork (in.srain.cube.views.ptr, not served with this
// API) interface PtrUIHandler. Stand-in written from the app's calls. PtrFrameLayout.isPullingUp()
// tells whether the current pull is the footer's (load more) or the header's (refresh).
package in.srain.cube.views.ptr;

public interface PtrUIHandler {
    /** The frame is back at rest. */
    void onUIReset(PtrFrameLayout frame);

    /** A pull has moved; overThreshold tells whether letting go now starts the action. */
    void onUIPositionChange(PtrFrameLayout frame, boolean overThreshold);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
