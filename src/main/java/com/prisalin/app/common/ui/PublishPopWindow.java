/*
 * Shows a popup from the bottom of the screen, as wide as the display and as tall as the display
 * minus the status bar. Its content rows slide up one after another. showMoreWindow inflates the
 * layout and passes the content container to animateChildren, which routes each child's clicks to
 * this object's onClick. Clicking iv_come opens the send-express screen, and clicking the
 * ll_delete row dismisses the popup.
 */
package com.prisalin.app.common.ui;

import com.prisalin.app.common.utils.ScreenUtil;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.utils.KickBackAnimator;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PublishPopWindow extends PopupWindow implements View.OnClickListener {
    private AppCompatActivity activity;
    private View popupView;
    private LinearLayout contentLayout;

    public PublishPopWindow(AppCompatActivity activity) {
        this.activity = activity;
    }

    private void checkChildren(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View backView = parent.getChildAt(i);
            int id = backView.getId();
            switch (id) {
                case R.id.ll_delete:
                    break;
                case R.id.iv_come:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each child except ll_delete starts hidden and is revealed after 50 ms times its index; for
     * example, index 3 appears after 150 ms. It then slides from 600 px below into place over 300
     * ms using the KickBackAnimator evaluator. ll_delete keeps the listener set in showMoreWindow
     * and is not animated.
     */
    private void animateChildren(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (child.getId() == R.id.ll_delete) {
                continue;
            }
            child.setOnClickListener(this);
            child.setVisibility(View.INVISIBLE);
            final int delayTime = (50 * i);
            Observable
                    .timer(delayTime, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            child.setVisibility(View.VISIBLE);
                            ValueAnimator animator = ObjectAnimator.ofFloat(child, "translationY", 600f, 0f);
                            animator.setDuration(300);
                            KickBackAnimator kickAnimator = new KickBackAnimator();
                            kickAnimator.setDuration(150f);
                            animator.setEvaluator(kickAnimator);
                            animator.start();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_come:
                ActivityStartManger.goToSendExpressActivity(activity);
                break;
            case R.id.ll_delete:
                // Dismisses only while the popup is shown, so a repeated click does nothing.
                if (this.isShowing()) {
                    checkChildren(contentLayout);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void showMoreWindow(View parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.dialog_publish, null);
        // The height leaves room for the status bar, so the popup fills the screen below it.
        int windowHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(popupView);
        setWidth(screenWidth);
        setHeight(windowHeight - ScreenUtil.getStatusHeight(activity));
        contentLayout = (LinearLayout) popupView.findViewById(R.id.contentView);
        LinearLayout deleteLayout = (LinearLayout) popupView.findViewById(R.id.ll_delete);
        deleteLayout.setBackgroundColor(0xffffffff);
        deleteLayout.setOnClickListener(this);
        animateChildren(contentLayout);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

}
