/*
 * Hosts three pages of sent orders (not signed, signed, cancelled) in a ViewPager backed by
 * ISentFragmentAdapter, kept in step with three radio buttons. Choosing a page by swipe or by
 * button checks its radio and calls update(null, null) on that page's fragment, cast to
 * java.util.Observer. Successful server responses are forwarded, cast to TriggerListener, to the
 * fragment of the current page. Failures show the server message or a fallback error. toSendMe and
 * toIndividual start another screen and finish this one.
 */
package com.prisalin.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.prisalin.app.adapter.ISentFragmentAdapter;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.TriggerListener;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.view.dialog.MessageDialogs;

import java.util.Observer;

public class ISentActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Used as the owner of the error dialog when a response arrives without a payload.
     */
    private Context context;

    RadioButton notSignRadio;// 未签收单选按钮
    RadioButton hasSignRadio;// 已签收单选按钮
    RadioButton hasCancelRadio;// 已取消单选按钮
    ViewPager viewPager;// 切换页面
    /**
     * Its getItem results are cast to Observer and TriggerListener below, so the fragments at
     * positions 0 to 2 must implement both.
     */
    ISentFragmentAdapter fragmentAdapter;// 用于切换fragment

    @Override
    protected void OnCreate(Bundle savedInstanceState) {
        super.OnCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.i_sent);
        findViews();
        bindListeners();
    }

    private void bindListeners() {
        notSignRadio.setOnClickListener(this);
        hasSignRadio.setOnClickListener(this);
        hasCancelRadio.setOnClickListener(this);
        fragmentAdapter = new ISentFragmentAdapter(this);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The page position picks the radio to check and the fragment to notify, matching
                // the order used in onClick.
                switch (position) {
                    case 0:
                        notSignRadio.setChecked(true);
                        ((Observer) fragmentAdapter.getItem(0)).update(null, null);
                        break;
                    case 1:
                        hasSignRadio.setChecked(true);
                        ((Observer) fragmentAdapter.getItem(1)).update(null, null);
                        break;
                    case 2:
                        hasCancelRadio.setChecked(true);
                        ((Observer) fragmentAdapter.getItem(2)).update(null, null);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    public void toSendMe(View view) {
        Intent intent;
        String account = LocalDataStore.getInstance().getValue("accountId", "");
        // An empty stored accountId means not logged in. The login screen receives
        // SendMeActivity's class name in "to".
        if("".equals(account)) {
            this.showToast("请先登录", 1);
            intent = new Intent(this, LoginActivity.class);
            intent.putExtra("to", "com.prisalin.app.SendMeActivity");
        } else {
            intent = new Intent(this, SendMeActivity.class);
        }
        startActivity(intent);
        // This screen finishes after starting the next one, so it does not stay on the back stack.
        this.finish();
    }

    public void toIndividual(View view) {
        Intent intent = new Intent();
        intent.setClass(this, IndividualActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * 实例化控件
     */
    private void findViews() {
        notSignRadio = (RadioButton) findViewById(R.id.rb_not_sign);
        hasSignRadio = (RadioButton) findViewById(R.id.rb_has_sign);
        hasCancelRadio = (RadioButton) findViewById(R.id.rb_has_cancel);
        viewPager = (ViewPager) findViewById(R.id.viewPager_i_sent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_not_sign:
                // A button click does the same work as a swipe. When the page actually changes,
                // setCurrentItem also fires onPageSelected, so update runs a second time.
                notSignRadio.setChecked(true);
                ((Observer) fragmentAdapter.getItem(0)).update(null, null);// 点击未签收通知fragment中的Observable发生变化
                viewPager.setCurrentItem(0);
                break;

            case R.id.rb_has_sign:
                hasSignRadio.setChecked(true);
                ((Observer) fragmentAdapter.getItem(1)).update(null, null);// 点击已签收通知fragment中的Observable发生变化
                viewPager.setCurrentItem(1);
                break;

            case R.id.rb_has_cancel:
                hasCancelRadio.setChecked(true);
                ((Observer) fragmentAdapter.getItem(2)).update(null, null);// 点击已取消通知fragment中的Observable发生变化
                viewPager.setCurrentItem(2);
                break;

        }

    }

    @Override
    public void OnTrigger(int eventType, TriggerEvent event) {
        switch (eventType) {
            case RequestManager.TRIGGER_RESPONSE:
                ResponseWrapper wrapper = (ResponseWrapper) event.getObjParam();
                if (wrapper.getParam() != null) {
                    // Read before the success check but used only to build the failure message.
                    String msg = wrapper.getParam().getMsg();
                    // 操作成功
                    if (wrapper.getParam().isSuccess()) {
                        // This inner switch always hits TRIGGER_RESPONSE because the outer switch
                        // already matched it.
                        switch (eventType) {
                            // The current page's fragment receives the same event type and event
                            // that arrived here.
                            case RequestManager.TRIGGER_RESPONSE:
                                ((TriggerListener) fragmentAdapter.getItem(viewPager
                                        .getCurrentItem())).onTrigger(eventType, event);// 请求完成后将信息发送到当前选择的fragment中
                                break;
                        }
                    } else {
                        // Falls back to a network error text when the server supplies no message.
                        if (msg != null && msg != "")
                            MessageDialogs.showErrorMessage(this, msg);
                        else {
                            MessageDialogs.showErrorMessage(this, "网络异常!");
                        }
                    }
                } else {
                    // A response with no payload shows a generic retry message.
                    MessageDialogs
                            .showErrorMessage(
                                    context, "操作不成功，请稍后再试!");
                }
                break;
        }

    }

}
