/*
 * Shows a user's verified real name and ID number, passed in as the intent extras real_name and
 * real_num, and picks a head icon from that number. init reads the extras into fields, initView
 * puts them on screen, and the confirm button only closes the screen; pause and resume are
 * reported to MobclickAgent.
 */
package com.prisalin.app.function.certification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;

public class RealNameActivity extends BaseLifecycleActivity {

    private TextView           nameView;                     // 姓名
    private TextView           numberView;                   // 证件号码
    private ImageView          headView;                     // 头像
    private String             realName;
    private String             realNum;


    @Override
    protected ViewModel initViewModel() {
        // No ViewModel is used; every value shown comes from the launching intent.
        return null;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_realname);
        Intent intent=getIntent();
        // Without an intent both fields stay null, and initView then shows empty text and skips
        // the icon choice.
        if (intent!=null){
            realName=intent.getStringExtra("real_name");
            realNum=intent.getStringExtra("real_num");
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(getString(R.string.real_name_authentic));
    }

    @Override
    protected void initView() {
        super.initView();

        nameView = findViewById(R.id.tv_name);
        numberView = findViewById(R.id.tv_number);
        headView = findViewById(R.id.iv_head);

        findViewById(R.id.btn_confirm).setOnClickListener(v -> finish());

        // These reads rely on init having already filled realName and realNum from the intent.
        nameView.setText(realName);
        numberView.setText(realNum);

        // The second-to-last character is parsed as a digit: even selects the woman icon, odd the
        // man icon. For a number ending in 1234 the character is 3, which is odd, so the man icon
        // is shown.
        if (realNum!=null){
            String sex=realNum.substring(realNum.length()-2,realNum.length()-1);
            if (!TextUtils.isEmpty(sex)){
                int num = Integer.parseInt(sex);
                if (num%2==0){
                    headView.setImageResource(R.mipmap.icon_idcard_woman);
                }else {
                    headView.setImageResource(R.mipmap.icon_idcard_man);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
