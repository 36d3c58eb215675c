/*
 * Collects dialog settings in fields through chained setters; the first show() runs the inner
 * Builder, which creates an AlertDialog with the context's default theme, shows it, swaps in
 * layout_customer_dialog sized to half the screen, and pushes the stored settings into its views.
 * Setters only store values, so they must be called before show() to have any effect. dismiss()
 * uses the builder field as its sign that show() has run, and skips closing while an
 * AppCompatActivity host is finishing or destroyed.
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

public class CustomDialog1 {

    private View customView;

    private View.OnClickListener positiveListener;

    private String positiveText;

    private View.OnClickListener negativeListener;

    private String negativeText;

    private String title;

    private String message;

    private View messageView;

    /**
     * Assigned only inside Builder; null before show() and also after show() if the activity was
     * already finishing or destroyed.
     */
    private AlertDialog dialog;

    private Context context;

    /**
     * Non-null after the first show(); later show() calls never rebuild or reshow the dialog.
     */
    private Builder builder;

    private DialogInterface.OnDismissListener dismissListener;

    private boolean canceledOnTouchOutside=true;

    private boolean cancelable=true;


    /**
     * 获取对话框实例
     * @param context
     */
    public CustomDialog1(Context context){
        this.context=context;

    }


    /**
     * 关闭弹框
     */
    public void dismiss() {

        // The empty branches mean do nothing: the dialog is closed only after show() has run and,
        // for an AppCompatActivity, only while it is neither finishing nor destroyed; no isShowing
        // check is made.
        if(context instanceof AppCompatActivity) {
            // 若Activity被销毁则不再执行后续操作
            if(builder == null  || ((AppCompatActivity)context).isFinishing() || ((AppCompatActivity)context).isDestroyed()) {
            } else {
                dialog.dismiss();
            }
        } else {
            // Any other context also requires dialog to be non-null before dismissing.
            if(builder == null || dialog == null) {
            } else {
                dialog.dismiss();
            }
        }

    }

    /**
     * 设置弹框是否可取消
     * @param cancelable
     */
    public void setCancelable(boolean cancelable) {

        // Stored only; Builder copies it onto the AlertDialog during show().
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
     * A null message leaves tv_message with whatever text the layout gives it; an empty string
     * clears it.
     */
    public  CustomDialog1 setMessage(String message){
        this.message=message;
        return  this;
    }

    public CustomDialog1 setMessageView(View messageView){
        this.messageView=messageView;
        return  this;
    }

    /**
     * Builder skips the button when StringUtils.isEmpty reports the text empty, so a listener
     * alone is never attached.
     */
    public CustomDialog1 setNegativeButton(String text, View.OnClickListener listener){

        this.negativeText=text;

        this.negativeListener=listener;

        return  this;
    }
    /**
     * 设置消失监听
     * @param dismissListener
     */
    public  CustomDialog1 setOnDismissListener(DialogInterface.OnDismissListener dismissListener){
        this.dismissListener=dismissListener;
        return  this;
    }

    public  CustomDialog1 setPositiveButton(String text, View.OnClickListener listener){
        this.positiveText=text;
        this.positiveListener=listener;
        return  this;
    }

    /**
     * A null title hides tv_title in Builder; any non-null value, even empty, keeps it shown.
     */
    public CustomDialog1 setTitle(String title){
        this.title=title;

        return  this;
    }
    /**
     * 设置自定义内容View
     * @param view
     */
    public  CustomDialog1 setView(View view){
        this.customView=view;
        return  this;
    }

    /**
     * The whole dialog is built and shown inside the Builder constructor.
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

        private Window window ;

        private TextView titleView;

        private  TextView messageTextView;

        private TextView positiveButtonView;

        private  TextView negativeButtonView;

        private LinearLayout buttonLayout;

        private LinearLayout messageContainer;

        /**
         * All outer fields are read once here; nothing re-reads them after the dialog is on
         * screen.
         */
        private Builder() {
            if(context instanceof Activity) {
                // 若Activity被销毁则不再执行后续操作
                if( ((Activity) context).isFinishing() || ((Activity) context).isDestroyed() ) {
                    // An early return leaves dialog and window null while the outer builder field
                    // still gets this instance, so show() will not try again.
                    return ;
                }
            }
            // No theme argument, so the AlertDialog takes the default alert dialog theme resolved
            // from the context.
            dialog = new AlertDialog.Builder(context).create();
            // Showing first lets AlertDialog install its own content, which the setContentView
            // below then replaces.
            dialog.show();
            window = dialog.getWindow();
            View view =UIUtils.inflate(R.layout.layout_customer_dialog);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            resizeWindow();
            window.setBackgroundDrawableResource(R.drawable.shape_transparent);
            window.setContentView(view);
            window.clearFlags(6);

            titleView=window.findViewById(R.id.tv_title);
            messageTextView=window.findViewById(R.id.tv_message);
            buttonLayout=window.findViewById(R.id.ll_button);
            // The button views are looked up inside ll_button, so they must be its descendants in
            // the layout.
            positiveButtonView=buttonLayout.findViewById(R.id.tv_positive);
            negativeButtonView=buttonLayout.findViewById(R.id.tv_negative);
            messageContainer=window.findViewById(R.id.ll_message_view);


            if(customView != null) {
                // These calls reach Builder's own setters, which write into the views, not the
                // outer ones that only store fields.
                setView(customView);
            }

            if(messageView != null) {
                setMessageView(messageView);
            }

            if(title != null) {
                setTitle(title);

            }
            if(title == null) {
                // tv_title is used here without a null check, so the layout must contain it.
                titleView.setVisibility(View.GONE);
            }
            if(message != null) {
                setMessage(message);
            }

            if(!StringUtils.isEmpty(positiveText)) {
                setPositiveButton(positiveText, positiveListener);
            }
            if(!StringUtils.isEmpty(negativeText)) {
                setNegativeButton(negativeText, negativeListener);
            }

            if(dismissListener != null) {
                // Attached after show(), so only later closes trigger it.
                dialog.setOnDismissListener(dismissListener);
            }

            // Applied last, after the content is in place; both default to true.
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
            // Truncated halves of SystemUtils' values: 1920 gives 960 and an odd 1081 gives 540.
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
            // Clears ll_message_view and adds the view at full width and wrapped height; its old
            // layout params are replaced, and it must not already have a parent.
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
            // Making the button VISIBLE and setting its listener does not close the dialog; the
            // listener must call dismiss() itself if needed.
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
            // Clears ll_content and adds the view at full width and wrapped height, separately
            // from the message container.
            LinearLayout contentView = window.findViewById(R.id.ll_content);
            contentView.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView.addView(view);
        }


    }



}
