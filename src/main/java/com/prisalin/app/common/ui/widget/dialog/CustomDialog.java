/*
 * Collects dialog settings in fields through chained setters; the first show() then runs the inner
 * Builder, which creates an AlertDialog, shows it, swaps in layout_customer_dialog sized to half
 * the screen, and copies the stored settings into that layout's views. Settings are read only
 * once, when Builder runs, so setters called after show() do not change the visible dialog.
 * dismiss() closes the AlertDialog that Builder left in the shared dialog field, skipping it when
 * the hosting activity is finishing or destroyed.
 */
package com.prisalin.app.common.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;

/**
 * 自定义弹窗
 *
 * 使用示例：
 * <pre>
 *      CustomDialog dialog = new CustomDialog(getContext());
 *         dialog.setPositiveButton("确定", new View.OnClickListener() {
 *             @Override
 *             public void onClick(View v) {
 *
 *             }
 *         });
 *         dialog.setNegativeButton("取消", new View.OnClickListener() {
 *             @Override
 *             public void onClick(View v) {
 *
 *             }
 *         });
 *         dialog.setTitle("测试文件");
 *         dialog.setView(UIUtils.inflate(R.layout.layout_test_view));
 *         dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
 *             @Override
 *             public void onDismiss(DialogInterface dialog) {
 *
 *             }
 *         });
 *         dialog.show();
 * </pre>
 *
 */

public class CustomDialog {

    private View customView;

    private View.OnClickListener positiveListener;

    private String positiveText;

    private View.OnClickListener negativeListener;

    private String negativeText;

    private String title;

    private String message;

    private View messageView;

    /**
     * Set only by Builder; stays null if show() was never called or if the context activity was
     * finishing or destroyed when it was.
     */
    private AlertDialog dialog;

    private Context context;

    /**
     * Non-null once show() has run, which makes show() build at most once: a later call, even
     * after dismiss(), does nothing.
     */
    private Builder builder;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Both flags default to true and are copied onto the AlertDialog at the end of Builder's
     * constructor.
     */
    private boolean canceledOnTouchOutside=true;

    private boolean cancelable=true;

    /**
     * 是否使用Loading风格（透明背景）
     */
    private boolean loadingStyle=false;

    /**
     * 获取对话框实例
     * @param context
     */
    public CustomDialog(Context context){
        this.context=context;

    }


    /**
     * 关闭弹框
     */
    public void dismiss() {
        // For an AppCompatActivity the dialog is closed only if it exists, is showing, and the
        // activity is neither finishing nor destroyed; otherwise the call is a no-op.
        if(context instanceof AppCompatActivity) {
            // 若Activity被销毁则不再执行后续操作
            if( dialog != null && dialog.isShowing()
                    && !((AppCompatActivity) context).isFinishing() && ! ((AppCompatActivity) context).isDestroyed()) {
                dialog.dismiss();
            }
        } else {
            // Any other context, including a plain Activity that is not an AppCompatActivity, gets
            // only the null and showing checks.
            if( dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

    /**
     * 设置弹框是否可取消
     * @param cancelable
     */
    public void setCancelable(boolean cancelable) {
        // Stored only; it reaches the AlertDialog when show() first runs.
        this.cancelable=cancelable;
    }

    /**
     * 设置点击弹框外部是否可取消
     * @param cancel
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside=cancel;
    }

    /**
     * Builder reads this flag to clear the container background, so it has to be set before
     * show().
     */
    public  CustomDialog setLoadingStyle(boolean  isUseLoadingStyle){
        this.loadingStyle=isUseLoadingStyle;
        return this;
    }


    public  CustomDialog setMessage(String message){
        this.message=message;
        return  this;
    }

    public CustomDialog setMessageView(View messageView){
        this.messageView=messageView;
        return  this;
    }

    /**
     * A null or empty text, as StringUtils.isEmpty judges it, makes Builder skip this button and
     * leave it as the layout defines it.
     */
    public CustomDialog setNegativeButton(String text, View.OnClickListener listener){

        this.negativeText=text;

        this.negativeListener=listener;

        return  this;
    }
    /**
     * 设置消失监听
     * @param dismissListener
     */
    public  CustomDialog setOnDismissListener(DialogInterface.OnDismissListener dismissListener){
        this.dismissListener=dismissListener;
        return  this;
    }

    public  CustomDialog setPositiveButton(String text, View.OnClickListener listener){
        this.positiveText=text;
        this.positiveListener=listener;
        return  this;
    }

    /**
     * A null title makes Builder hide tv_title; an empty string keeps it visible with no text.
     */
    public CustomDialog setTitle(String title){
        this.title=title;

        return  this;
    }
    /**
     * 设置自定义内容View
     * @param view
     */
    public  CustomDialog setView(View view){
        this.customView=view;
        return  this;
    }

    /**
     * Building happens inside the Builder constructor, which also shows the dialog.
     */
    public void show(){

        if(builder == null) {
            builder = new Builder();
        }

    }
    /**
     * 弹窗构造器
     *
     */
    private  class Builder{

        /**
         * Window of the shown AlertDialog; every view lookup and size change below goes through
         * it.
         */
        private Window window ;

        private TextView titleView;

        private  TextView messageTextView;

        private TextView positiveButtonView;

        private  TextView negativeButtonView;

        private LinearLayout buttonLayout;

        private LinearLayout messageContainer;

        /**
         * Reads the outer fields directly, so whatever the chained setters stored before show() is
         * what ends up on screen.
         */
        private Builder() {
            if(context instanceof Activity) {
                // 若Activity被销毁则不再执行后续操作
                if( ((Activity) context).isFinishing() || ((Activity) context).isDestroyed() ) {
                    // Returning here leaves dialog and window null, so nothing appears, while the
                    // outer builder field is still assigned and later show() calls do nothing.
                    return ;
                }
            }
            dialog = new AlertDialog.Builder(context,R.style.LoadingAlertDialog).create();
            // Shown before the custom layout is set, so the content AlertDialog installs when
            // first shown does not replace layout_customer_dialog.
            dialog.show();
            window = dialog.getWindow();
            View view =UIUtils.inflate(R.layout.layout_customer_dialog);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            // Size is applied from the window's current attributes before the new content view is
            // attached.
            resizeWindow();
            window.setBackgroundDrawableResource(R.drawable.shape_transparent);
            window.setContentView(view);

            titleView=window.findViewById(R.id.tv_title);
            messageTextView=window.findViewById(R.id.tv_message);
            buttonLayout=window.findViewById(R.id.ll_button);
            // Both buttons are searched within ll_button rather than the whole window.
            positiveButtonView=buttonLayout.findViewById(R.id.tv_positive);
            negativeButtonView=buttonLayout.findViewById(R.id.tv_negative);
            messageContainer=window.findViewById(R.id.ll_message_view);

            if(loadingStyle){
                LinearLayout container= window.findViewById(R.id.container);
                // 0x00000000 is a fully transparent ARGB color, clearing the container's
                // background for the loading style.
                container.setBackgroundColor(0x00000000);
            }


            if(customView != null) {
                // Inside Builder these calls resolve to Builder's own setView, setMessageView,
                // setTitle and the rest, which write into the views, not to the outer setters that
                // only store fields.
                setView(customView);
            }

            if(messageView != null) {
                setMessageView(messageView);
            }

            if(title != null) {
                setTitle(title);

            }
            if(title == null) {
                // Title visibility depends only on null: tv_title must exist in the layout, as it
                // is used here without a null check.
                titleView.setVisibility(View.GONE);
            }
            if(message != null) {
                setMessage(message);
            }

            // Positive and negative buttons are handled separately, so one button can appear
            // without the other.
            if(!StringUtils.isEmpty(positiveText)) {
                setPositiveButton(positiveText, positiveListener);
            }
            if(!StringUtils.isEmpty(negativeText)) {
                setNegativeButton(negativeText, negativeListener);
            }

            // The dismiss listener is attached after show(), so it fires for later closes, not for
            // anything during setup.
            if(dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }

            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);


        }

        /**
         * 重置窗口
         */
        private void resizeWindow() {
            //获取对话框当前的参数值
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getAttributes();
            // Truncated halves of SystemUtils' values: a height of 1920 gives 960, and a width of
            // 1081 gives (int) 540.5 = 540.
            lp.height = (int) (SystemUtils.getHeight() * 0.5); // 高度设置为屏幕的0.5
            lp.width = (int) (SystemUtils.getWidth()* 0.5); // 宽度设置为屏幕的0.5
            window.setAttributes(lp);
        }



        /**
         * 设置消息
         * @param message
         */
        public void setMessage(String message) {
            if(messageTextView != null) {
                messageTextView.setText(message);
            }
        }

        /**
         * 设置消息布局的View
         *
         * @param view
         */
        public void setMessageView(View view) {
            // Replaces every existing child of ll_message_view with the given view, overwriting
            // its layout params to full width and wrapped height; the view must not already have a
            // parent, or addView rejects it.
            LinearLayout contentLinearLayout = window.findViewById(R.id.ll_message_view);
            contentLinearLayout.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            contentLinearLayout.addView(view);
        }

        /**
         *  设置取消按钮
         * @param message
         * @param listener
         */
        public void setNegativeButton(String message, View.OnClickListener listener) {
            // The button is made VISIBLE, its text set and its click listener replaced; the
            // listener alone does not close the dialog.
            if(negativeButtonView != null) {
                negativeButtonView.setVisibility(View.VISIBLE);
                negativeButtonView.setText(message);
                negativeButtonView.setOnClickListener(listener);
            }
        }

        /**
         * 设置确定按钮
         * @param message
         * @param listener
         */
        public void setPositiveButton(String message, View.OnClickListener listener) {
            if(positiveButtonView != null) {
                positiveButtonView.setVisibility(View.VISIBLE);
                positiveButtonView.setText(message);
                positiveButtonView.setOnClickListener(listener);
            }
        }

        /**
         * 设置标题
         * @param title
         */
        public void setTitle(String title) {

            // Guarded against a missing tv_title, unlike the GONE call in the constructor.
            if(titleView != null) {
                titleView.setText(title);
            }
        }


        /**
         * 设置主体内容的View
         *
         * @param view
         */
        public void setView(View view) {
            // Same replace-all pattern as setMessageView, but into ll_content, so custom content
            // and message view live in separate containers.
            LinearLayout contentView = window.findViewById(R.id.ll_content);
            contentView.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView.addView(view);
        }


    }



}
