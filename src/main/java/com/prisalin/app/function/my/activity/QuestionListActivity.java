/*
 * Lists the questions of one help-center category and opens a detail screen for the tapped one.
 * The HelpCenterBean arrives as a Serializable Intent extra in init. Its title becomes the top bar
 * title. Its question list backs both the QuestionAdapter rows and the click handler, so row
 * position i refers to the same question i in both places.
 */
package com.prisalin.app.function.my.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.function.my.bean.HelpCenterBean;

/**
 * @包名称: com.prisalin.app.function.my.activity
 * @类说明:常见问题列表
 */
public class QuestionListActivity extends BaseActivity {

    private HelpCenterBean bean;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_question_list);
        // bean needs to be non-null from here on, because initActionBar, initView and the adapter
        // all dereference it without checks.
        bean = (HelpCenterBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(bean.getTitle());
        StatusBarUtils.setViewColorOfStatusBar(this, true);
        //点击返回事件
        mTopLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        super.initView();
        ListView lvQuestion = (ListView) findViewById(R.id.lv_question);
        lvQuestion.setAdapter(new QuestionAdapter(this, bean));
        lvQuestion.setOnItemClickListener((parent, view, position, id) -> openQuestionDetail(parent, view, position, id));
    }

    private void openQuestionDetail(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes straight into the bean's question list, the same list the adapter
        // counts and draws. Tapping row 2 therefore passes the question, answer and remark of
        // getQuestions().get(2).
        ActivityStartManger.goToQuestionDetailActivity(this, bean.getQuestions().get(position).getQuestion(), bean.getQuestions().get(position).getAnswer(), bean.getQuestions().get(position).getRemark());
    }

    /**
     * 页面统计---页面结束
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 页面统计---页面起始
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Adapter that shows only the question text of each entry and uses the row position as the
     * item id.
     */
    private static class QuestionAdapter extends BaseAdapter {

        private HelpCenterBean bean;
        private Context context;

        public QuestionAdapter(Context context, HelpCenterBean bean) {
            this.context = context;
            this.bean = bean;
        }

        @Override
        public int getCount() {
            return bean.getQuestions().size();
        }

        @Override
        public Object getItem(int i) {
            return bean.getQuestions().get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the ListView offers one and inflates question_item only
            // otherwise. The title is rebound on every call because a reused row still holds the
            // previous question.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.question_item, parent, false);
            }

            TextView textView = (TextView)convertView.findViewById(R.id.tv_title);
            textView.setText(bean.getQuestions().get(i).getQuestion());
            return convertView;
        }
    }
}
