/*
 * Shows the title, date and notes of one release entry, which the release list screen sends under
 * the "version_content" key, with a back control that closes the screen. init sets the layout and
 * reads the extra, and initView then fills three text views from it. When the extra is absent, the
 * views keep their layout contents.
 */
package com.prisalin.app.function.my.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.function.my.bean.VersionUpdateContent;

public class VersionUpdateActivity extends BaseLifecycleActivity implements View.OnClickListener {
    private VersionUpdateContent content;

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_version_update);
        // Null when the starting intent carries no such extra; initView checks for that.
        content = getIntent().getParcelableExtra("version_content");
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("版本更新");
        setStatusBarColor(Color.WHITE);
        setTopBarColor(Color.WHITE);
        setTopLeftImage(R.mipmap.icon_navigation_back);
        leftView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        TextView contentTitleTv = findViewById(R.id.tv_content_title);
        TextView timeTv = findViewById(R.id.tv_time);
        TextView contentTv = findViewById(R.id.tv_content);
        if(null == content){
            return;
        }
        // The date goes inside full-width parentheses after the fixed label, so a time of T shows
        // as the label followed by （T）.
        timeTv.setText(String.format("更新内容（%s）",content.getTime()));
        contentTitleTv.setText(content.getTitle());
        contentTv.setText(content.getContent());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the analytics agent can time this page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
