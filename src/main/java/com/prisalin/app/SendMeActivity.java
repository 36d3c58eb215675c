/*
 * Holds the "not signed" and "signed" pages in a ViewPager and keeps two radio buttons in step
 * with the page shown. Tapping a radio button turns the pager. Turning the pager checks the
 * matching button and tells the new page to refresh. Events sent to this screen go on to whichever
 * page is current. Every page from SendMeFragmentAdapter must therefore be both an Observer and a
 * TriggerListener.
 */
package com.prisalin.app;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.prisalin.app.adapter.SendMeFragmentAdapter;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.TriggerListener;
import com.prisalin.app.base.event.TriggerEvent;

import java.util.Observer;

/**
 * 发给我的快件：未签收、已签收两页（SendMeFragmentAdapter），请求结果转给当前页
 */
public class SendMeActivity extends ActivityBase implements View.OnClickListener {

    private RadioButton notSignRadio;
    private RadioButton hasSignRadio;
    private ViewPager viewPager;
    private SendMeFragmentAdapter fragmentAdapter;

    @Override
    protected void OnCreate(Bundle savedInstanceState) {
        super.OnCreate(savedInstanceState);
        setContentView(R.layout.i_sent);
        notSignRadio = (RadioButton) findViewById(R.id.rb_not_sign);
        hasSignRadio = (RadioButton) findViewById(R.id.rb_has_sign);
        // The shared layout has a third, cancelled tab, which this screen hides.
        findViewById(R.id.rb_has_cancel).setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.viewPager_i_sent);
        notSignRadio.setOnClickListener(this);
        hasSignRadio.setOnClickListener(this);
        fragmentAdapter = new SendMeFragmentAdapter(this);
        viewPager.setAdapter(fragmentAdapter);
        // Page 0 maps to the not-signed button and any other page to the signed button.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? notSignRadio : hasSignRadio).setChecked(true);
                ((Observer) fragmentAdapter.getItem(position)).update(null, null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any id other than the not-signed button turns to page 1.
        viewPager.setCurrentItem(v.getId() == R.id.rb_not_sign ? 0 : 1);
    }

    /**
     * The cast fails unless the current page implements TriggerListener.
     */
    @Override
    public void OnTrigger(int eventType, TriggerEvent event) {
        ((TriggerListener) fragmentAdapter.getItem(viewPager.getCurrentItem())).onTrigger(eventType, event);
    }
}
