/*
 * A frame layout that shows one of four panes (loading, error, empty or the subclass's content)
 * according to an integer state. show() moves an unloaded or resettable layout to LOADING and runs
 * the subclass's load() on the long thread pool. After load() returns, the panes are refreshed on
 * the main thread from whatever state load() left. show(LoadResult) sets the state directly. When
 * a subclass supplies a top bar, the panes sit in an inner frame below it; all panes fill their
 * container and overlap, and visibility decides which one is seen.
 */
package com.prisalin.app.common.ui.widget.load;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ThreadManager;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.utils.ViewUtils;

public abstract class LoadingLayout extends FrameLayout {

    private static final String TAG = LoadingLayout.class.getSimpleName();
    /**
     * State codes match the values in LoadResult; there is no code 2.
     */
    private static final int UNLOAD = 0;
    private static final int LOADING = 1;
    private static final int ERROR = 3;
    private static final int EMPTY = 4;
    private static final int SUCCEED = 5;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private View succeedView;
    private View topBar;
    /**
     * Written by show(), reset(), setState() and the loading task, which may run on different
     * threads.
     */
    private int state;
    /**
     * Parent of the panes: this layout itself, or the inner frame under the top bar.
     */
    private FrameLayout container = null;


    public LoadingLayout(Context context) {
        super(context);
        // Subclass overrides of the create methods run here, during construction and before the
        // subclass's own field initializers.
        init();
    }

    private void init() {
        this.state = UNLOAD;
        container = this;
        topBar = createTopBar();
        if (topBar != null) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);

            container = new FrameLayout(getContext());
            // The bar keeps its natural height, and the pane frame takes the remaining space below
            // it.
            layout.addView(topBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layout.addView(container, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        }
        loadingView = createLoadingView();
        // A factory that returns null simply leaves that pane out; refreshViews skips null panes.
        if (loadingView != null) {
            container.addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        errorView = createErrorView();
        if (errorView != null) {
            container.addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        emptyView = createEmptyView();
        if (emptyView != null) {
            container.addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        succeedView = createSucceedView();
        if (succeedView != null) {
            container.addView(succeedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Runs on a pool thread; whatever state it leaves through setState decides which pane is shown
     * afterwards, and leaving LOADING keeps the loading pane up.
     */
    public abstract void load();

    public abstract View createSucceedView();

    /**
     * Called on every refresh that finds SUCCEED, so it can run more than once for a single load.
     */
    public abstract void loadViewSuccess();

    protected abstract boolean canReset();

    public View createTopBar() {
        return null;
    }

    private void refreshViews() {
        if (loadingView != null) {
            // UNLOAD and LOADING both show the loading pane; hidden panes use INVISIBLE, so they
            // keep their layout space.
            loadingView.setVisibility((state == UNLOAD || state == LOADING) ? View.VISIBLE : View.INVISIBLE);
        }

        if (errorView != null) {
            errorView.setVisibility(state == ERROR ? View.VISIBLE : View.INVISIBLE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(state == EMPTY ? View.VISIBLE : View.INVISIBLE);
        }

        if (succeedView != null) {
            succeedView.setVisibility(state == SUCCEED ? View.VISIBLE : View.INVISIBLE);
            if (state == SUCCEED) {
                loadViewSuccess();
            }
        }
    }

    private void refreshOnMainThread() {
        // State can change on pool threads, so view updates are handed to UIUtils.runInMainThread.
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                refreshViews();
            }
        });
    }

    protected View createEmptyView() {
        View empty = UIUtils.inflate(R.layout.loading_page_empty);
        View reloadBtn = empty.findViewById(R.id.tv_reload);
        if (reloadBtn != null) {
            reloadBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result is not used here; show() calls needReset again to decide whether
                    // to go back to UNLOAD and start a new load.
                    needReset();
                    show();
                }
            });
        }
        return empty;
    }

    protected View createErrorView() {
        View error = UIUtils.inflate(R.layout.loading_page_error);
        View reloadBtn = error.findViewById(R.id.tv_reload);
        if (reloadBtn != null) {
            reloadBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    needReset();
                    show();
                }
            });
        }
        return error;
    }

    protected View createLoadingView() {
        return UIUtils.inflate(R.layout.loading_page_loading);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public int getState() {
        return state;
    }

    public View getSucceedView() {
        return succeedView;
    }

    public boolean needReset() {
        // True only when the subclass allows it and the state is ERROR, EMPTY or SUCCEED; callers
        // use the result to start a new load.
        return canReset() && (state == ERROR || state == EMPTY || state == SUCCEED);
    }

    public void reset() {
        // Shows the loading pane without starting a load; the next show() starts one.
        state = UNLOAD;
        refreshOnMainThread();
    }

    public void setEmptyView(View emptyView) {
        // Replacement happens only when a pane of this kind already exists; if its factory
        // returned null, the new view is ignored.
        if (this.emptyView != null) {
            ViewUtils.removeSelfFromParent(this.emptyView);
            this.emptyView = emptyView;
            container.addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setErrorView(View errorView) {
        if (this.errorView != null) {
            ViewUtils.removeSelfFromParent(this.errorView);
            this.errorView = errorView;
            container.addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

    }

    public void setLoadingView(View loadingView) {
        if (this.loadingView != null) {
            ViewUtils.removeSelfFromParent(this.loadingView);
            this.loadingView = loadingView;
            container.addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setState(int state) {
        // Does not refresh the panes; the change is seen at the next refresh, such as the one the
        // loading task posts after load().
        this.state = state;
    }

    public void setSucceedView(View view) {
        // Unlike the other setters, this always stores the view and detaches it from any parent
        // before adding it; the previous content view is not removed.
        this.succeedView = view;
        if (succeedView != null) {
            ViewUtils.removeSelfFromParent(succeedView);
            container.addView(succeedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Synchronized on this layout so show calls do not interleave; the pool task and the
     * main-thread refresh run outside that lock.
     */
    public synchronized void show() {
        LogUtils.i(TAG, "LoadingLayout show");
        // Example: after SUCCEED with canReset() true, this resets to UNLOAD, moves to LOADING and
        // starts a task; with canReset() false it only refreshes and keeps the content pane.
        if (needReset()) {
            state = UNLOAD;
        }
        if (state == UNLOAD) {
            state = LOADING;
            // Only this branch starts a task, so calling show() while already LOADING does not
            // start a second load.
            LoadingTask task = new LoadingTask();
            ThreadManager.getLongPool().execute(task);
        }
        refreshOnMainThread();
    }

    public synchronized void show(LoadResult result) {

        // Takes the enum's code, so the panes follow the given result without running load().
        this.state = result.getValue();

        refreshOnMainThread();

        needReset();
    }

    /**
     * Runs load() off the main thread, then refreshes the panes on the main thread.
     */
    class LoadingTask implements Runnable {
        @Override
        public void run() {
            //状态变成正在加载
            LoadingLayout.this.state = LOADING;
            //加载数据
            LoadingLayout.this.load();

            UIUtils.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    state = getState();
                    refreshViews();
                }
            });
        }
    }


    public enum LoadResult {

        UNLOAD(0), LOADING(1), ERROR(3), EMPTY(4), SUCCEED(5);
        int value;

        LoadResult(int value) {
            this.value = value;
        }

        /**
         * Linear search over the constants; an unmatched code, such as 2, gives UNLOAD.
         */
        public static LoadResult getResult(int value) {
            LoadResult[] rs = LoadResult.values();
            for (LoadResult result : rs) {
                if (value == result.getValue()) {
                    return result;
                }

            }
            return UNLOAD;
        }

        public int getValue() {
            return value;
        }

    }
}
