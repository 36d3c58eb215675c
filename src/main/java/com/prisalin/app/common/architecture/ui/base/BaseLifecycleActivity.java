/*
 * Base activity that wraps each subclass layout in a shared theme layout with an action-bar area
 * and a content area. It makes the status bar transparent with content drawn behind it, and offers
 * helpers to fill in the title bar's title, left and right items. onCreate applies density
 * settings, subscribes to the subclass view models' action events, then runs init, initActionBar
 * and initView. Those events drive a loading dialog, toasts, finishing and the result code.
 * setContentView needs the layout id chosen in init, and initActionBar and the title helpers read
 * rootView, so the content view must be set between init and initActionBar.
 */
package com.prisalin.app.common.architecture.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.event.BaseActionEvent;
import com.prisalin.app.common.architecture.viewmodel.base.IViewModelAction;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.HtmlManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.StatusBarManager;
import com.prisalin.app.common.ui.activity.Density;
import com.prisalin.app.common.ui.widget.dialog.CustomDialog;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must supply initViewModel; returning null, with no list from initViewModelList, means
 * no action events are observed.
 */
public abstract class BaseLifecycleActivity extends AppCompatActivity {

    /**
     * 日志
     */
    public final String tag = this.getClass().getSimpleName();
    /**
     * 当前操作的Activity实例
     */
    public AppCompatActivity activity;
    /**
     * 主题View
     */
    public ViewGroup rootView;
    /**
     * Activity Title座位
     */
    public View leftView, titleView, rightView;
    /**
     * title
     */
    public TextView leftText, titleText, rightText;
    public ImageView leftImage, titleImage, rightImage;
    /**
     * content View
     */
    public LinearLayout contentLayout;
    /**
     * 总的actionbar
     */
    public LinearLayout actionBarLayout;
    /**
     * 传统actionbar
     */
    public LinearLayout topBar;
    /**
     * 弹窗
     */
    private CustomDialog dialog;
    /**
     * statusBarView is the spacer sized by initStatusBar; once it is set, setStatusBarColor paints
     * it instead of the window. actionBarContent is the custom bar that setActionBar inflates.
     */
    private LinearLayout statusBarView, actionBarContent;
    /**
     * layoutId is the wrapper layout picked in init and inflated by setContentView.
     */
    private int statusBarHeight, layoutId;
    /**
     * Handler that holds the activity only weakly, so queued messages do not keep a finished
     * activity in memory; messages that arrive after the activity is collected are dropped.
     */
    private static class MyHandle extends Handler {
        private final WeakReference<BaseLifecycleActivity> activityRef;


        MyHandle(BaseLifecycleActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            BaseLifecycleActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }
    /**
     * Stays null until initHandle runs, so getHandle returns null before that.
     */
    private MyHandle handle = null;

    /**
     * 初始化ViewModel列表
     * @return ViewModel列表
     */
    protected List<ViewModel> initViewModelList() {
        // Null or an empty list makes initViewModelEvent fall back to initViewModel.
        return null;
    }

    /**
     * 初始化ViewModel
     * @return ViewModel
     */
    protected abstract ViewModel initViewModel();

    /**
     *
     * @param message message
     */
    protected void handleMessage(@NonNull Message message) {

    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden line frees its space; does nothing if the
     * current layout has no bar_line.
     */
    protected void setBarLineVisible(boolean visible) {
        View barLineView = findViewById(R.id.bar_line);
        if (barLineView != null) {
            barLineView.setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Runs from onCreate before initActionBar; overrides should call super so that activity and
     * layoutId are set.
     */
    protected void init() {

        this.activity = this;
        //	默认设置竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must be set before setContentView, which inflates this layout as the wrapper.
        this.layoutId = R.layout.theme_acitity_normal;

        //子类可以重写
        initActivityTheme();
    }

    /**
     * Hook called at the end of init, after layoutId is set and before initActionBar runs; it is
     * the only subclass hook in that gap.
     */
    protected void initActivityTheme() {

    }

    /**
     * action bar的初始化方法
     */
    protected void initActionBar() {
        // rootView must already be set, because the action-bar lookup below dereferences it;
        // contentLayout may still be null, which setViewFitSystem ignores.
        LogUtils.i(tag, "init action bar");

        Window window = getWindow();

        // Pulls the content up by the status bar height so it sits under the transparent bar.
        setViewFitSystem(contentLayout, true);

        //取消设置Window半透明的Flag
        int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        // The translucent flags must be cleared for setStatusBarColor below to take effect.
        window.clearFlags(flagTranslucentStatus);
        //布局延伸到状态栏和导航栏，状态栏使用深色图标
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        //需要设置这个flag contentView才能延伸到状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //设置状态栏的颜色
        window.setStatusBarColor(StatusBarManager.transparentBarColor);

        // Vertical so that setActionBar can stack the status-bar spacer above the custom bar.
        actionBarLayout = rootView.findViewById(R.id.ll_action_bar);
        if (actionBarLayout != null) {
            actionBarLayout.setVisibility(View.VISIBLE);
            actionBarLayout.setOrientation(LinearLayout.VERTICAL);
        }

    }

    /**
     * @param layoutResID 内容layoutID
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflates the wrapper from layoutId and puts the subclass layout into its ll_content
        // area, stretched to fill it.
        LogUtils.i(tag, "set content view");
        //布局填充
        rootView = (ViewGroup) UIUtils.inflate(this, layoutId);

        // If the wrapper does not inflate, the subclass layout becomes the whole content view and
        // rootView stays null.
        if (rootView != null) {
            //获取内容布局
            contentLayout = rootView.findViewById(R.id.ll_content);
            // If the wrapper has no ll_content, the subclass layout is never inflated and only the
            // wrapper is shown.
            if (contentLayout != null) {
                View content = UIUtils.inflate(this, layoutResID);
                contentLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                        .LayoutParams.MATCH_PARENT));
                contentLayout.setVisibility(View.VISIBLE);
            }
            //super内容设置
            super.setContentView(rootView);
        }else {
            //super内容设置
            super.setContentView(layoutResID);
        }
    }

    /**
     * 自定义actionbar，加载后使用
     *
     * @param layoutId 自定义actionbar
     */
    public void setActionBar(int layoutId) {

        // Works only after initActionBar has found ll_action_bar. Each call builds a fresh spacer
        // through initStatusBar and appends it together with the custom bar, so repeated calls
        // stack more children.
        if (actionBarLayout != null) {

            //初始化状态栏
            initStatusBar(null);

            actionBarLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            actionBarLayout.addView(statusBarView);

            // Because of this cast the custom layout's root must be a LinearLayout; with a null
            // parent its own root layout params are dropped and replaced below.
            actionBarContent = (LinearLayout) LayoutInflater.from(this).inflate(layoutId, null);
            actionBarLayout.addView(actionBarContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    protected Handler getHandle() {
        return handle;
    }

    /**
     * 初始化handle
     */
    protected void initHandle() {

        // Creates the handler once; later calls keep the existing one.
        if (this.handle == null) {
            this.handle = new MyHandle(this);
        }
    }

    /**
     * Shows the title and a back item; tapping the left view goes through onBackPressed, which
     * finishes the activity.
     */
    public void setTopTitleAndLeft(String title) {
        setTopTitle(title);
        if (leftView != null) {
            leftView.setVisibility(View.VISIBLE);
            leftView.setOnClickListener(v -> activity.onBackPressed());
        }
        setTopLeftImage(R.mipmap.icon_navigation_back);
    }

    /**
     * setTopTitle has just looked up rightView and hidden it; this shows it again.
     */
    public void setTopTitleAndRight(String title) {

        setTopTitle(title);

        if (rightView != null) {
            rightView.setVisibility(View.VISIBLE);
        }

    }

    public void setTopTitleAndLeftAndRight(String title) {

        setTopTitleAndLeft(title);

        // Looks up the right view again after setTopTitleAndLeft, then makes it visible.
        rightView = rootView.findViewById(R.id.right);
        if (rightView != null) {
            rightView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-reads the title, right and left views from rootView and sets the right one to INVISIBLE;
     * the left view is hidden only if an earlier call already looked it up, so callers re-show the
     * side they need.
     */
    public void setTopTitle(String title) {
        titleView = rootView.findViewById(R.id.title);
        if (titleView != null) {
            titleText = titleView.findViewById(R.id.tv_title);
            if (titleText != null) {
                titleText.setText(title);
            }
        }

        rightView = rootView.findViewById(R.id.right);
        if (leftView != null) {
            leftView.setVisibility(View.INVISIBLE);
        }

        leftView = rootView.findViewById(R.id.left);
        if (rightView != null) {
            rightView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This and the setters below find their view by id in rootView, update it and make it visible;
     * a missing id is skipped.
     */
    public void setTopTitleImage(int iconID) {
        titleImage = rootView.findViewById(R.id.iv_title);
        if (titleImage != null) {
            titleImage.setImageResource(iconID);
            titleImage.setVisibility(View.VISIBLE);
        }
    }

    public void setTopLeftText(String leftText) {
        this.leftText = rootView.findViewById(R.id.tv_left);
        if (this.leftText != null) {
            this.leftText.setText(leftText);
            this.leftText.setVisibility(View.VISIBLE);
        }
    }

    public void setTopLeftImage(int iconID) {
        leftImage = rootView.findViewById(R.id.iv_left);
        if (leftImage != null) {
            leftImage.setImageResource(iconID);
            leftImage.setVisibility(View.VISIBLE);
        }
    }

    public void setTopRightText(String rightText) {
        this.rightText = rootView.findViewById(R.id.tv_right);
        if (this.rightText != null) {
            this.rightText.setText(rightText);
            this.rightText.setVisibility(View.VISIBLE);
        }
    }

    public void setTopRightImage(int iconID) {
        rightImage = rootView.findViewById(R.id.iv_right);
        if (rightImage != null) {
            rightImage.setImageResource(iconID);
            rightImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also makes the left text visible even if no text has been set.
     */
    public void setTopLeftTextColor(int color) {
        this.leftText = rootView.findViewById(R.id.tv_left);
        if (this.leftText != null) {
            this.leftText.setTextColor(color);
            this.leftText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colors and shows the classic top_bar and keeps a reference to it in topBar.
     */
    public void setTopBarColor(int color) {

        topBar = rootView.findViewById(R.id.top_bar);

        if (topBar != null) {
            topBar.setBackgroundColor(color);
            topBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the caller's layout the status-bar spacer, so later setStatusBarColor calls paint it;
     * null is ignored.
     */
    public void setCustomStatusBar(LinearLayout statusBarLayout) {
        if (statusBarLayout == null) {
            return;
        }

        initStatusBar(statusBarLayout);

        statusBarLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Replaces statusBarView on every call and gives it full width and the status bar height; with
     * null a new LinearLayout is created and is not attached here.
     */
    public void initStatusBar(LinearLayout statusBarLayout) {
        LogUtils.i(tag, "init status bar");

        statusBarHeight = StatusBarManager.getStatusBarHeight(activity);


        if (statusBarLayout == null) {
            statusBarView = new LinearLayout(activity);
        } else {
            statusBarView = statusBarLayout;
        }
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
    }

    //设置状态栏颜色
    protected void setStatusBarColor(@ColorInt int color) {
        // A spacer view gets the color because the window bar behind it is transparent; without a
        // spacer the window's own status bar is colored.
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
        } else {
            Window window = getWindow();
            //取消透明status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个flag contentView才能延伸到状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //状态栏颜色
            window.setStatusBarColor(color);
        }

        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    /**
     * 设置内容布局以状态栏为顶部开始布局
     *
     * @param layout     需要设置的布局
     * @param clipResult 是否侵入状态栏
     */
    public void setViewFitSystem(ViewGroup layout, boolean clipResult) {
        // Null layouts are ignored.
        if (layout == null) {
            return;
        }

        //防止内容被状态栏遮盖
        int top = clipResult ? -StatusBarManager.getStatusBarHeight(activity) : 0;
        int bottom = 0;

        // With clipResult true the top margin becomes minus the status bar height, e.g. a 72px bar
        // gives setMargins(0, -72, 0, 0) and pulls the layout up under the bar; false resets it to
        // 0. Padding is not clipped, so children can draw into that area.
        layout.setFitsSystemWindows(clipResult);
        layout.setClipToPadding(false);

        // Margins apply only when the layout params support them; otherwise the fit flag is set
        // but no offset is made.
        if (layout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).setMargins(0, top, 0, bottom);
            layout.requestLayout();
        }
    }

    /**
     * toast显示
     *
     * @param text 显示信息
     */
    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 系统接口
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first; the fixed order below lets initActionBar and initView use
        // what init set up.
        super.onCreate(savedInstanceState);
        LogUtils.i(tag, "activity on create");
        //设置当前类的Density参数
        Density.setDensity(getApplication(), this);
        // View models are subscribed before init, so a subclass's initViewModel runs before its
        // init and initView code.
        initViewModelEvent();
        init();
        initActionBar();
        initView();
    }

    protected void initView() {

    }

    private void initViewModelEvent() {
        // A non-empty list wins; otherwise the single initViewModel result is used, and null means
        // nothing is observed.
        List<ViewModel> list = initViewModelList();
        if (list != null && list.size() > 0) {
            observeEvent(list);
        } else {
            ViewModel model = initViewModel();
            if (model != null) {
                List<ViewModel> viewModels = new ArrayList<>();
                viewModels.add(model);
                observeEvent(viewModels);
            }
        }
    }

    private void observeEvent(List<ViewModel> models) {
        for (ViewModel model : models) {
            // Only models that implement IViewModelAction expose action events, and others are
            // skipped; with this activity as lifecycle owner, delivery stops once it is destroyed.
            if (model instanceof IViewModelAction) {
                ((IViewModelAction) model).getActionLiveData().observe(this, this::handleActionEvent);
            }
        }
    }

    // 1 显示加载，2 隐藏加载，3 提示，4 关闭页面，5 设置成功结果
    private void handleActionEvent(BaseActionEvent event) {
        // Null events and unknown actions are ignored. FINISH_WITH_RESULT_OK only sets RESULT_OK
        // and does not call finish().
        if (event != null) {
            switch (event.getAction()) {
                case BaseActionEvent.SHOW_LOADING_DIALOG:
                    showDialog(event.getMessage());
                    break;
                case BaseActionEvent.DISMISS_LOADING_DIALOG:
                    hideDialog();
                    break;
                case BaseActionEvent.SHOW_TOAST:
                    showToast(event.getMessage());
                    break;
                case BaseActionEvent.FINISH:
                    finish();
                    break;
                case BaseActionEvent.FINISH_WITH_RESULT_OK:
                    setResult(RESULT_OK);
                    break;
            }
        }
    }

    /**
     * 获取颜色
     */
    @ColorInt
    protected int getColorById(@ColorRes int resId) {
        // Context.getColor exists from API 23 (M); older versions use the Resources call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getColor(resId);
        } else {
            return getResources().getColor(resId);
        }
    }

    /**
     * @param alpha 透明度
     * @desc 设置透明度
     */
    public void backgroundAlpha(float alpha) {
        // Alpha applies to the whole window. Exactly 1 clears the dim-behind flag, and any other
        // value, e.g. 0.5, adds it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(params);
    }

    /**
     * @desc 监听到物理按键返回键时的调用回调方法
     */
    @Override
    public void onBackPressed() {
        // Always finishes; super.onBackPressed is not called.
        finish();
    }

    /**
     * The back key is consumed here and routed through onBackPressed, so subclasses that override
     * onBackPressed still receive it; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.i(tag, "activity on key down");
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            activity.onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出app
     */
    public void exitApp() {
        // Finishes, clears the HTML cache, then kills the whole process, so no code after this
        // call should expect the process to keep running.
        finish();
        //清理
        HtmlManager.clearCache();
        //退出
        Process.killProcess(Process.myPid()); // 获取PID
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(tag, "activity on resume");
        // The analytics agent's resume and pause calls are paired across onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.i(tag, "activity on pause");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i(tag, "activity on destory");
        // Dismisses any loading dialog so it does not outlive the activity's window.
        hideDialog();
    }

    /**
     * @param isLogin 是否登录
     */
    public void checkLoginStatus(boolean isLogin) {
        //	检查登录状态
        if (isLogin) {
            // Login starts only when the page requires it and the stored state says the user is
            // not logged in.
            if (!SPManager.getInstance().isLogin()) {
                //登录
                ActivityStartManger.goToLoginActivityForResult(this);
            }
        }
    }

    /**
     * 显示等待弹窗
     *
     * @param message 显示信息
     */
    public void showDialog(String message) {
        // Each call dismisses and replaces any existing dialog, so only one loading dialog is
        // shown at a time; the message becomes the dialog title.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new CustomDialog(this.activity);

        View messageView = UIUtils.inflate(R.layout.dialog_loading);

        dialog.setMessageView(messageView);
        dialog.setTitle(message);

        dialog.setLoadingStyle(true);

        dialog.show();
    }

    /**
     * 隐藏等待弹窗
     */
    public void hideDialog() {
        // Dismisses the dialog but keeps the instance; the next showDialog replaces it anyway.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
