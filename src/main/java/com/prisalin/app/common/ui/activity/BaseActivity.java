/*
 * Gives every screen a shared frame: a root layout with an action bar area and a content
 * container, helpers for the status bar and top bar, and a clipboard check that offers a parcel
 * query. onCreate runs init, then initActionBar, then initView. initActionBar reads mRootView, so
 * setContentView must have run by the end of init. A parcel query goes from getParcelDetailByHttp
 * through OrderViewModel to mParcelDetailObserver, which then shows a toast, asks for phone
 * digits, or opens the order map page. The static mForegroundActivity is shared by all instances:
 * it is set in onResume and cleared in onPause and onDestroy.
 */
package com.prisalin.app.common.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ClipboardUtils;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.HtmlManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.StatusBarManager;
import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.common.ui.widget.dialog.CustomDialog;
import com.prisalin.app.common.ui.widget.dialog.TipDialog;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.dialog.VerifyPhoneDialog;
import com.prisalin.app.function.home.activity.SplashActivity;
import com.prisalin.app.function.order.activity.OrderMapDetailSignedActivity;
import com.prisalin.app.function.parcel.net.ParcelDetailReq;
import com.prisalin.app.function.parcel.net.ParcelDetailRes;
import com.prisalin.app.function.query.db.model.QueryHistoryModel;
import com.prisalin.app.function.query.db.service.QueryHistoryService;
import com.prisalin.app.function.query.event.QueryHistoryEvent;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;
import com.prisalin.app.network.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

/**
 * 功能描述：Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity
{
    /**
     * 异步刷新控件
     */
    private static class MyHandle extends Handler
    {
        /**
         * A weak reference lets a finished activity be collected while messages are still queued;
         * messages that arrive after collection are dropped.
         */
        private final WeakReference<BaseActivity> activityRef;

        MyHandle(BaseActivity activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg)
        {
            BaseActivity activity = activityRef.get();
            if (activity != null)
            {
                // Passes the message to the overridable handleMessage hook on the looper of the
                // thread that called initHandle.
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * 日志标示
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * 方便activity取得上下文
     */
    public AppCompatActivity mContext;
    /**
     * Stays null until setContentView inflates mActivityLayoutId, and the top bar setters call
     * findViewById on it without a check.
     */
    public ViewGroup mRootView;
    /**
     * 头部布局
     */
    public LinearLayout mTopBar;
    public View mTopLeft;
    public View mTopTitle;
    public View mTopRight;
    public ImageView mTopLeftImage;
    public ImageView mTopRightImage;
    public TextView mTopLeftText;
    public TextView mTopRightText;
    public ImageView mTopTitleImage;
    public TextView mTopTitleText;
    public LinearLayout mContentView;
    public LinearLayout mActionBar;
    /**
     * 当前处于前台的Activity
     */
    public static BaseActivity mForegroundActivity;
    /**
     * 状态栏的高度
     */
    private int mStatusHeight;
    /**
     * 剪切板中的订单号
     */
    private String content;
    /**
     * 提示
     */
    private TipDialog mTipDialog;
    /**
     * 自定义加载框
     */
    private CustomDialog mDialog;
    /**
     * Mail number of the latest query; the phone verification retry reuses it, and so does the
     * jump to the order map page.
     */
    protected String mMailNo;
    /**
     * 异步刷新控件
     */
    private MyHandle mHandle = null;
    private LinearLayout mTopBarView;
    private LinearLayout mStatusBarView;
    /**
     * Set to the default frame layout in init; setActivityLayoutId changes it, but only before
     * setContentView.
     */
    private int mActivityLayoutId;

    /**
     * 获取当前展示Activity(在监听剪切板时候，前台有展示Activity为 无主件弹框提示 无需再弹)
     *
     * @return mForegroundActivity
     */
    public static BaseActivity getForegroundActivity()
    {
        return mForegroundActivity;
    }

    /**
     * Reads the clipboard text and goes on only for exactly 13 characters that
     * StringUtils.isNumber accepts and that differ from the stored "order_id". For example,
     * thirteen digits copied from a message pass and bring up the query prompt, while a 12-digit
     * string is ignored.
     */
    private void compareCopyContent()
    {

        content = ClipboardUtils.getText().toString();
        if (null != content && content.length() == 13)
        {
            // 验证是否为数字
            if (StringUtils.isNumber(content))
            {
                //内容不能重复(知道订单详情后,清空订单号,则无意义.)
                if (!(SPManager.getUserSP().getString("order_id", "").equals(content)))
                {
                    queryExpress(content);

                    // Records the number as the last clip data after the prompt has been set up.
                    SPManager.setLastClipData(content);

                }
            }
        }
    }


    /**
     * 查询运单
     *
     * @param mailNo
     */
    public void QueryMailByNo(String mailNo)
    {
        // Numbers shorter than 13 characters get a centered short toast and no request; 13 or more
        // characters go through unchanged.
        if (mailNo.length() < 13)
        {
            Toast toast = Toast.makeText(this, "\u8fd0\u5355\u53f7\u4e0d\u7b26\u5408\u89c4\u8303\uff0c\u8bf7\u6838\u5bf9\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // No phone digits are passed, so the request falls back to the last saved query phone.
        getParcelDetailByHttp(mailNo, null);
    }

    /**
     * The prompt appears only when the foreground activity is neither the signed order map page
     * nor the splash page and the application reports isNeedShow. A null foreground activity fails
     * both instanceof tests, so the prompt still shows.
     */
    private void queryExpress(String content)
    {
        // 复制的指定订单地市时候，弹框显示查询内容
        {

            // Closes any earlier prompt so at most one is on screen.
            if (mTipDialog != null)
            {
                mTipDialog.dismiss();
                mTipDialog = null;
            }

            //订单详情页与启动页不弹框
            if ((content != null) && (!(getForegroundActivity() instanceof OrderMapDetailSignedActivity)) && (!(getForegroundActivity() instanceof SplashActivity))
                    && (BaseApplication.getApplication().isNeedShow()))
            {
                mTipDialog = new TipDialog(this);
                //查询
                mTipDialog.setPositiveButton(getString(R.string.bt_query), v -> {

                    mTipDialog.dismiss();
                    // Clearing the clipboard stops the next onResume from reading the same number
                    // and prompting again.
                    ClipboardUtils.clear();
                    QueryMailByNo(content);
                    // getParcelDetailByHttp has already opened a loading dialog; this call
                    // closes it and replaces the mDialog reference, so hideDialog closes the newer
                    // one.
                    showDialog("\u6b63\u5728\u67e5\u8be2\u4e2d...");
                });
                //取消...
                mTipDialog.setNegativeButton(getString(R.string.bt_cancel), v -> {
                    // The cancel button also clears the clipboard, so a declined number is not
                    // offered again.
                    ClipboardUtils.clear();
                    mTipDialog.dismiss();
                });

                mTipDialog.setTitle(getString(R.string.query_order));

                // Spaces are stripped first, then StringUtils.insertSpace regroups the characters
                // for display only; the query itself uses the original content.
                String replaceSpaceExpresscontent = content.replace(" ", "");
                //展示弹框
                String insertSpaceContent = StringUtils.insertSpace(replaceSpaceExpresscontent.toCharArray(), 5, 4);
                mTipDialog.setContent(insertSpaceContent);
                mTipDialog.setCanceledOnTouchOutside(false);
                mTipDialog.show(false);

                // Once the prompt is shown, the stored order_id and data_type are emptied. After
                // that, the duplicate check in compareCopyContent compares against an empty
                // string.
                SPManager.getUserSP().putString("order_id", "");
                SPManager.getUserSP().putString("data_type", "");
            }
        }
    }

    /**
     * 改变背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // An alpha of exactly 1 clears FLAG_DIM_BEHIND; any other value, such as 0.5f, adds it.
        // The new alpha is always written back through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        //不等于1 设置为半透明
        if (bgAlpha == 1)
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        else
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * 检查登陆状态
     */
    public void checkLoginStatus(boolean back)
    {
        // Opens login for a result only when back is true and the user is not logged in; otherwise
        // nothing happens.
        if (back && !SPManager.getInstance().isLogin())
        {
            //转跳到登陆Activity
            ActivityStartManger.goToLoginActivityForResult(this);
        }
    }

    /**
     * 退出APP
     */
    public void exitApp()
    {
        // finish is asynchronous and killProcess ends the process at once, so callbacks that
        // finish schedules, such as onDestroy, may never run.
        finish();

        HtmlManager.clearCache();

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 获取某个资源文件的颜色
     *
     * @param id
     */
    @ColorInt
    protected int getColorById(@ColorRes int id)
    {
        // From API 23, Context.getColor is used; older versions go through Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            return getColor(id);
        }
        else
        {
            return getResources().getColor(id);
        }
    }

    /**
     * Returns null until initHandle has been called.
     */
    protected Handler getHandle()
    {
        return mHandle;
    }

    /**
     * Hook for messages posted through getHandle; by default it does nothing.
     */
    protected void handleMessage(@NonNull Message msg)
    {

    }

    /**
     * 隐藏加载框
     */
    public void hideDialog()
    {
        if (mDialog != null)
        {
            mDialog.dismiss();
        }
    }

    /**
     * mActivityLayoutId is set before initActivityTheme runs, so a subclass can replace it in that
     * hook with setActivityLayoutId.
     */
    protected void init()
    {
        //保存Activity对象
        mContext = this;

        //activity禁止转屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //设置Activity的布局文件
        mActivityLayoutId = R.layout.theme_acitity_normal;

        //初始化
        initActivityTheme();

        // 使用LViewModelProviders创建ViewModel， 防止ViewModel随着配置改变而重新创建。
        mOrderViewModel = LViewModelProviders.of(this, OrderViewModel.class);
        // The observer is bound to this activity's lifecycle, so results reach it only while the
        // activity is at least started.
        mOrderViewModel.getParcelDetailLiveData().observe(this, mParcelDetailObserver);
    }

    /**
     * 初始化ActionBar
     */
    protected void initActionBar()
    {
        LogUtils.i(TAG, "init action bar");

        Window window = getWindow();
        // Makes the content container fit system windows, with a negative top margin equal to the
        // status bar height (see setViewFitSystem).
        setViewFitSystem(mContentView, true);

        // 去除透明状态栏和导航栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        //设置状态栏字体为黑色,布局延伸到系统栏下
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        //由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //状态栏颜色
        window.setStatusBarColor(StatusBarManager.transparentBarColor);

        // The action bar container is made visible and vertical so that setActionBar can stack the
        // status bar view above the top bar.
        mActionBar = (LinearLayout) mRootView.findViewById(R.id.ll_action_bar);
        if (mActionBar != null)
        {
            mActionBar.setVisibility(View.VISIBLE);
            mActionBar.setOrientation(LinearLayout.VERTICAL);
        }
    }

    protected void initActivityTheme()
    {

    }

    /**
     * 初始化异步刷新控件
     */
    protected void initHandle()
    {
        // Created once; later calls keep the same handler, so messages already queued are not
        // lost.
        if (mHandle == null)
        {
            mHandle = new MyHandle(this);
        }
    }

    /**
     * 初始化状态栏
     */
    public void initStatusBar(LinearLayout customStatusBarView)
    {
        LogUtils.i(TAG, "init status bar");

        // The status bar view gets exactly the system status bar height, full width and a white
        // background; a caller-supplied view is reused rather than replaced.
        mStatusHeight = StatusBarManager.getStatusBarHeight(mContext);
        if (customStatusBarView == null)
        {
            mStatusBarView = new LinearLayout(mContext);
        }
        else
        {
            mStatusBarView = customStatusBarView;
        }

        mStatusBarView.setBackgroundColor(UIUtils.getColor(R.color.bg_white));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mStatusHeight);
        mStatusBarView.setLayoutParams(layoutParams);
    }

    protected void initView()
    {

    }

    @Override
    public void onBackPressed()
    {
        // Only finishes the activity and skips AppCompat's default back handling, such as popping
        // the fragment back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // After the density step, init, initActionBar and initView run in that order; subclasses
        // rely on init having built the views that the later two use.
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "activity on create");

        //适配逻辑，必须放在setcontentview之前
        Density.setDensity(getApplication(), this);

        //初始化
        init();

        //初始化ActionBar
        initActionBar();

        //初始化布局
        initView();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        //当前Activity失去焦点
        mForegroundActivity = null;

        LogUtils.i(TAG, "activity on destory");

        //隐藏对话框
        if (mTipDialog != null)
        {
            mTipDialog.dismiss();
        }

        // The view model exists only if init ran, hence the null check before dispose.
        if (null != mOrderViewModel)
        {
            mOrderViewModel.dispose();
        }

    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        LogUtils.i(TAG, "activity on key down");
        // The back key is sent to onBackPressed and consumed by returning true; every other key
        // goes to the default handling.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode())
        {
            mContext.onBackPressed();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        //当前Activity失去焦点
        mForegroundActivity = null;
        LogUtils.i(TAG, "activity on pause");

        //退到后台的Activity要关闭对话框
        if (mDialog != null && !isFinishing())
        {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        Log.e(TAG, "activity on restart");
    }

    @Override
    protected void onResume()
    {
        //设置当前Activity具有焦点
        mForegroundActivity = this;
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // From Android P, the clipboard read is posted to the decor view so it runs after the
            // resume pass instead of inside it.
            getWindow().getDecorView().post(this::compareCopyContent);
        }
        else
        {
            compareCopyContent();
        }
    }

    public void setActionBar(int layoutId)
    {
        if (mActionBar != null)
        {
            // Builds a new status bar view on every call, so calling this twice adds a second
            // status bar and top bar pair.
            initStatusBar(null);
            //创建LayoutParams
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mActionBar.setLayoutParams(layoutParams);
            mActionBar.addView(mStatusBarView);

            // Inflating with a null root discards the layout params of the XML root, and the cast
            // requires that root to be a LinearLayout.
            mTopBarView = (LinearLayout) LayoutInflater.from(this).inflate(layoutId, null);
            mActionBar.addView(mTopBarView);
        }
    }

    /**
     * 设置Activity布局文件ID
     *
     * @param layoutId 布局文件的ID
     */
    public void setActivityLayoutId(int layoutId)
    {
        // Takes effect only when called before setContentView, which reads this id.
        mActivityLayoutId = layoutId;
    }

    @Override
    public void setContentView(int layoutResID)
    {
        LogUtils.i(TAG, "set content view");
        // Wraps the subclass layout inside the frame layout: the child is added to ll_content at
        // full width and height. If ll_content is missing, the frame is shown without the child.
        // If the frame fails to inflate, the plain layout is used instead.
        mRootView = (ViewGroup) UIUtils.inflate(this, mActivityLayoutId);
        if (mRootView != null)
        {
            mContentView = (LinearLayout) mRootView.findViewById(R.id.ll_content);
            if (mContentView != null)
            {
                View childView = UIUtils.inflate(this, layoutResID);
                mContentView.addView(childView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mContentView.setVisibility(View.VISIBLE);
            }
            super.setContentView(mRootView);
        }
        else
        {
            super.setContentView(layoutResID);
        }
    }

    public void setCustomStatusBar(LinearLayout statusBarView)
    {
        // A null view is ignored, so no status bar is set up.
        if (statusBarView == null)
        {
            return;
        }

        initStatusBar(statusBarView);
        statusBarView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置状态栏顏色
     */
    protected void setStatusBarColor(@ColorInt int statusColor)
    {
        // Colors the in-layout status bar view when one exists; otherwise the window's own status
        // bar is colored. StatusBarUtils then runs in both cases.
        if (mStatusBarView != null)
        {
            mStatusBarView.setBackgroundColor(statusColor);
        }
        else
        {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(statusColor);
        }

        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }


    /**
     * 设置标题栏背景颜色
     *
     * @param color
     */
    public void setTopBarColor(int color)
    {
        // Like the other top bar setters, this looks the view up in mRootView at call time and
        // makes it visible; if the view is missing from the layout, the call has no effect.
        mTopBar = (LinearLayout) mRootView.findViewById(R.id.top_bar);
        if (mTopBar != null)
        {
            mTopBar.setBackgroundColor(color);
            mTopBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置左边返回图片
     *
     * @param drawableId
     */
    public void setTopLeftImage(int drawableId)
    {
        mTopLeftImage = (ImageView) mRootView.findViewById(R.id.iv_left);
        if (mTopLeftImage != null)
        {
            mTopLeftImage.setImageResource(drawableId);
            mTopLeftImage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置左边标题
     *
     * @param title
     */
    public void setTopLeftText(String title)
    {
        mTopLeftText = (TextView) mRootView.findViewById(R.id.tv_left);
        if (mTopLeftText != null)
        {
            mTopLeftText.setText(title);
            mTopLeftText.setVisibility(View.VISIBLE);
        }
    }

    public void setTopLeftTextColor(int color)
    {
        mTopLeftText = (TextView) mRootView.findViewById(R.id.tv_left);
        if (mTopLeftText != null)
        {
            mTopLeftText.setTextColor(color);
            mTopLeftText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右边图片
     *
     * @param drawableId
     */
    public void setTopRightImage(int drawableId)
    {
        mTopRightImage = (ImageView) mRootView.findViewById(R.id.iv_right);
        if (mTopRightImage != null)
        {
            mTopRightImage.setImageResource(drawableId);
            mTopRightImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右边文本
     *
     * @param title
     */
    public void setTopRightText(String title)
    {
        mTopRightText = (TextView) mRootView.findViewById(R.id.tv_right);
        if (mTopRightText != null)
        {
            mTopRightText.setText(title);
            mTopRightText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题栏文本
     *
     * @param title
     */
    public void setTopTitle(String title)
    {
        // Sets the title text and hides the right area. It hides whatever mTopLeft held from an
        // earlier call and only then reloads mTopLeft from the layout for the calling methods.
        mTopTitle = mRootView.findViewById(R.id.title);
        if (mTopTitle != null)
        {
            mTopTitleText = (TextView) mTopTitle.findViewById(R.id.tv_title);
            if (mTopTitleText != null)
            {
                mTopTitleText.setText(title);
            }
        }
        mTopRight = mRootView.findViewById(R.id.right);
        if (mTopLeft != null)
        {
            mTopLeft.setVisibility(View.INVISIBLE);
        }
        mTopLeft = mRootView.findViewById(R.id.left);
        if (mTopRight != null)
        {
            mTopRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置标题栏文本
     *
     * @param title
     */
    public void setTopTitleAndLeft(String title)
    {
        setTopTitle(title);
        // Relies on setTopTitle having just loaded mTopLeft; shows it and makes a click go back.
        if (mTopLeft != null)
        {
            mTopLeft.setVisibility(View.VISIBLE);
            mTopLeft.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mContext.onBackPressed();// 返回到上一页面
                }
            });
        }

        setTopLeftImage(R.mipmap.icon_navigation_back);
    }

    /**
     * 设置标题栏文本
     *
     * @param title
     */
    public void setTopTitleAndLeftAndRight(String title)
    {
        setTopTitleAndLeft(title);
        // The right area is looked up again and shown, undoing the hide done in setTopTitle.
        mTopRight = mRootView.findViewById(R.id.right);
        if (mTopRight != null)
        {
            mTopRight.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 设置标题栏文本
     *
     * @param title
     */
    public void setTopTitleAndRight(String title)
    {
        setTopTitle(title);
        // Shows the right area that setTopTitle has just hidden.
        if (mTopRight != null)
        {
            mTopRight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置标题栏Image
     *
     * @param drawableId
     */
    public void setTopTitleImage(int drawableId)
    {
        mTopTitleImage = (ImageView) mRootView.findViewById(R.id.iv_title);
        if (mTopTitleImage != null)
        {
            mTopTitleImage.setImageResource(drawableId);
            mTopTitleImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控制跟布局是否填充系统窗口,并处理系统窗口与布局重叠问题
     *
     * @param viewGroup
     * @param islet
     */
    public void setViewFitSystem(ViewGroup viewGroup, boolean islet)
    {
        if (viewGroup == null)
        {
            return;
        }

        // Padding is no longer clipped, so content can draw into the padded area.
        viewGroup.setFitsSystemWindows(islet);
        viewGroup.setClipToPadding(false);
        if (viewGroup.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            // With islet true, the top margin becomes the negative status bar height; for a 72 px
            // status bar that is -72. With islet false it resets to 0. This applies only when the
            // view already has margin layout params.
            int margin = islet ? -StatusBarManager.getStatusBarHeight(mContext) : 0;
            ((ViewGroup.MarginLayoutParams) viewGroup.getLayoutParams()).setMargins(0, margin, 0, 0);
            viewGroup.requestLayout();
        }
    }

    /***********************************************************************************
     *                                   获取订单信息
     *************************************************************************************/
    private OrderViewModel mOrderViewModel;
    /**
     * Set when this class starts a query and cleared by the first result the observer sees.
     */
    private boolean mParcelQueryPending;

    public void showDialog(String msg)
    {
        // Does nothing on a finishing or destroyed activity; otherwise it closes the current
        // loading dialog and replaces it, so mDialog always refers to the newest one.
        if (isFinishing() || isDestroyed())
        {
            return;
        }
        if (mDialog != null)
        {
            mDialog.dismiss();
        }
        mDialog = new CustomDialog(this);
        View messageView = UIUtils.inflate(R.layout.layout_loading_dialog);
        mDialog.setMessageView(messageView);
        mDialog.setTitle(msg);
        mDialog.show();
    }

    /**
     * An empty mailNo is ignored. Otherwise the loading dialog is shown, the number is stored, the
     * pending flag is set, and an encrypted payload is built from the page path, the mail number
     * and the phone digits, which are null on the first attempt.
     */
    private void getParcelDetailByHttp(@NonNull String mailNo, @Nullable String iphoneNum)
    {

        if (TextUtils.isEmpty(mailNo))
        {
            return;
        }

        showDialog("\u6b63\u5728\u67e5\u8be2...");

        mMailNo = mailNo;
        mParcelQueryPending = true;
        String encrypt = new VerifyData.Builder()
                .addParam("pagePath", "SearchMainPage")
                .addParam("mailno", mailNo)
                .addParam("lastFourPhoneNum", iphoneNum)
                .buildEncrypt();

        VerifyReq verifyReq = NetworkUtil.INSTANCE.createVerifyReqV2("ydmbtemp.ydtmp.queryWayDetailInfo", encrypt);
        // When no digits were supplied, the view model receives the last saved query phone.
        mOrderViewModel.getParcelSteps(verifyReq, StringUtils.isEmpty(iphoneNum) ? SPManager.getLastQueryPhone() : iphoneNum, true);
    }


    /**
     * 监听
     */
    private Observer<ParcelDetailRes> mParcelDetailObserver = new Observer<ParcelDetailRes>()
    {
        @Override
        public void onChanged(@Nullable ParcelDetailRes res)
        {
            // The view model is shared with subclasses (the order map page) that query tracks
            // themselves; only answers to this class's own query are handled here.
            if (!mParcelQueryPending)
            {
                return;
            }
            mParcelQueryPending = false;
            // A missing response or body closes the loading dialog and shows the generic
            // no-information toast.
            if (res == null)
            {
                hideDialog();
                showToast();
                return;
            }
            ParcelDetailRes.BodyBean body = res.getBody();
            if (body == null)
            {
                hideDialog();
                showToast();
                return;
            }
            if (body.getCode() != 200)
            {

                hideDialog();

                // Codes 806 and 807 ask the user for phone digits, 808 shows the server's message,
                // and any other code other than 200 shows the generic toast.
                if (body.getCode() == 806 || body.getCode() == 807)
                {
                    showVerifyPhoneDialog();
                }
                else if (body.getCode() == 808)
                {
                    UIUtils.showToast(BaseActivity.this, body.getMessage());
                }
                else
                {
                    showToast();
                }
                return;
            }

            hideDialog();
            final ParcelDetailRes.BodyBean.DataBean dataBean = body.getData();

            //无主件弹框
            if (dataBean.getSteps() == null || dataBean.getSteps().isEmpty())
            {
                showNoMainNoDialog();
                return;
            }
            //保存成功查询的后四位手机号(用于短时间内二次查询时不需要再输入手机号码)
            SPManager.setLastQueryPhone(body.getLastFourPhoneNum());
            //跳转订单地图
            ActivityStartManger.goToOrderMapDetailSignedActivity(BaseActivity.this, "", mMailNo, true, dataBean);
        }
    };

    /**
     * Hook for a parcel with no tracking steps; by default it does nothing.
     */
    protected void showNoMainNoDialog()
    {
        //查看详情等操作
    }


    private void getParcelDetailByHttpOld(@NonNull String mailNo)
    {
        if (TextUtils.isEmpty(mailNo))
        {
            return;
        }
        // Builds a plain request with the action, the app id from config, the stored user token
        // and account, timestamps, and the version name prefixed with "V". The pending flag is not
        // set, so mParcelDetailObserver ignores its result.
        mMailNo = mailNo;
        ParcelDetailReq req = new ParcelDetailReq();
        req.setAction("ydmborder.ydorder.queryWayDetailInfo");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V2.0");

        ParcelDetailReq.DataBean dataBean = new ParcelDetailReq.DataBean();
        dataBean.setMailno(mailNo);
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        dataBean.setAppVersion("V" + PackageUtils.getVersionName());
        req.setData(dataBean);

        mOrderViewModel.getParcelDetail(req, false);
    }

    private void addOrUpdateHistoryByDB(ParcelDetailRes.BodyBean.DataBean dataBean)
    {
        if (dataBean == null)
        {
            return;
        }
        // Saves the mail number with the current time; an event on EventBus announces the change
        // only when the service reports that the add or update succeeded.
        QueryHistoryService queryHistoryService = new QueryHistoryService();
        QueryHistoryModel queryHistoryModel = new QueryHistoryModel();
        queryHistoryModel.setMailNo(dataBean.getMailno());
        queryHistoryModel.setUpdateTime(DateFormatUtils.getCurrentDate(DateFormatUtils.DATE_TIME_FORMAT));

        boolean isAddOrUpdate = queryHistoryService.addOrUpdateModel(queryHistoryModel);
        if (isAddOrUpdate)
        {
            EventBus.getDefault().post(new QueryHistoryEvent());
        }
    }

    private void showToast()
    {
        // Shows a centered short toast with a fixed message for failed or empty answers.
        Toast toast = Toast.makeText(this, "\u6b64\u8fd0\u5355\u6682\u65e0\u8fd0\u8f93\u4fe1\u606f\u6216\u8d85\u8fc76\u4e2a\u6708\u67e5\u8be2\u671f\u9650", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /*****************************验证手机号************************************/

    private void showVerifyPhoneDialog()
    {
        VerifyPhoneDialog.Builder builder = new VerifyPhoneDialog.Builder(this);
        // The phone entered in the dialog re-runs the query for the same mMailNo; the answer comes
        // back through mParcelDetailObserver.
        builder.setCompleteListener(phone -> getParcelDetailByHttp(mMailNo, phone));
        builder.create().show();
    }

}
