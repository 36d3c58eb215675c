/*
 * Search screen for a waybill number, with a two-column grid of up to ten recent queries read
 * through QueryHistoryService. A query starts from the keyboard search action, from the action
 * button once text is entered, or from a tap on a history entry; each path ends in QueryMailByNo.
 * A text watcher keeps the button label, the clear icon and mailNo in step with the input. History
 * reloads whenever a QueryHistoryEvent arrives on the EventBus, which the activity joins in init
 * and leaves in onDestroy.
 */
package com.prisalin.app.function.query.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.StatusBarManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.widget.dialog.YdAlertDialog;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.query.adapter.QueryHistoryAdapter;
import com.prisalin.app.function.query.db.model.QueryHistoryModel;
import com.prisalin.app.function.query.db.service.QueryHistoryService;
import com.prisalin.app.function.query.event.QueryHistoryEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueryExpressActivity extends BaseActivity {

    private QueryHistoryService historyService;
    /**
     * The same list object is passed to the adapter, so it is cleared and refilled but never
     * reassigned.
     */
    private List<QueryHistoryModel> historyList = new ArrayList<>();
    private RecyclerView historyRecycler;
    private TextView cancelButton;
    private QueryHistoryAdapter historyAdapter;
    private EditText etQuery;
    /**
     * Set three ways: by the watcher through StringUtils.verifyMailNo, by the keyboard path as
     * trimmed raw text, or by a tapped history entry.
     */
    private String mailNo;
    private UserInfo user;
    private View clearButton;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_query_express);
        historyService = new QueryHistoryService();
        user = SPManager.getInstance().getUser();
        EventBus.getDefault().register(this);
    }

    /**
     * Needs historyAdapter from setupHistoryList, so it must run after that. The service list is
     * reversed in place and cut to its first ten. With 15 records, the last ten in the returned
     * order are shown, with the last one first.
     */
    private void loadHistory() {
        List<QueryHistoryModel> queryHistoryModels = historyService.getAllQueryHistory();
        historyList.clear();
        if (queryHistoryModels != null) {
            Collections.reverse(queryHistoryModels);
            // subList is a view of the reversed list; addAll copies its elements into historyList.
            List<QueryHistoryModel> showList = (queryHistoryModels.size() > 10 ? queryHistoryModels.subList(0, 10) : queryHistoryModels);
            historyList.addAll(showList);
        }

        historyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // 适配手机顶部
        View topBar = findViewById(R.id.activity_query_express_cl_query);
        // Adds the status bar height to the top padding so the search bar sits below the status
        // bar.
        topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + StatusBarManager.getStatusBarHeight(this),topBar.getPaddingRight(), topBar.getPaddingBottom());
    }

    @Override
    protected void initView() {
        super.initView();
        etQuery = (EditText) findViewById(R.id.activity_query_express_et_query);

        historyRecycler = findViewById(R.id.historyRv);
        cancelButton = findViewById(R.id.activity_query_express_cancel);
        cancelButton.setOnClickListener(clickListener);
        findViewById(R.id.activity_query_express_tv_clear).setOnClickListener(clickListener);
        findViewById(R.id.cl_root).setOnClickListener(clickListener);
        clearButton = findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(clickListener);
        String clipboard = ClipboardUtils.getText().toString();
        if (clipboard.startsWith("YD") && clipboard.length() >= 3) {
            // Drops the first three characters when the text starts with "YD", and removes spaces.
            clipboard = clipboard.substring(3).replace(" ", "");
            // For example, "YD 1234 56" becomes "123456". Focus is requested before the text is
            // set.
            etQuery.requestFocus();
            etQuery.setText(clipboard);
        }

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty input turns the action button into a query button and shows the clear
            // icon. Empty input turns it back into cancel and hides the icon.
            if (s.length() > 0) {
                cancelButton.setText("查询");
                clearButton.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setText("取消");
                clearButton.setVisibility(View.GONE);
            }
            // Refreshed on every edit, so the action button queries with the verified form of the
            // current text.
            mailNo = StringUtils.verifyMailNo(s.toString());
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.activity_query_express_cancel:
                    // The check uses the trimmed field text, but the query uses mailNo from the
                    // watcher, so all-space input closes the screen.
                    if (etQuery.getText().toString().trim().length() > 0) {
                        QueryMailByNo(mailNo);
                    } else {
                        finish();
                        overridePendingTransition(0, R.anim.slide_out_to_bottom);
                    }
                    break;
                case R.id.activity_query_express_tv_clear:
                    // Deletes all stored history and empties the shown list directly instead of
                    // reloading it.
                    QueryHistoryService queryHistoryService = new QueryHistoryService();
                    queryHistoryService.deleteAll();
                    historyList.clear();
                    historyAdapter.notifyDataSetChanged();
                    break;
                case R.id.cl_root:
                    onBackPressed();
                    break;
                case R.id.iv_clear:
                    // Clearing the Editable fires afterTextChanged, which resets the button to
                    // cancel and hides this icon.
                    etQuery.getText().clear();
                    break;
                // Clicks on mailNoTv views arrive here because setupHistoryList hands this
                // listener to the adapter.
                case R.id.mailNoTv:
                    TextView mail = (TextView) view;
                    String mailNo = mail.getText().toString();
                    if (StringUtils.isEmpty(mailNo)) {
                        return;
                    }
                    // The local mailNo shadows the field, so the field is set explicitly before
                    // the query runs.
                    QueryExpressActivity.this.mailNo = mailNo;
                    QueryMailByNo(QueryExpressActivity.this.mailNo);
                    break;
            }
        }
    };

    private void bindListeners() {

        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isConsumed = false;
                // Only the search action is handled. Other IME actions return false and keep their
                // default handling, as does empty input after its toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mailNo = etQuery.getText().toString().trim();

                    if (StringUtils.isEmpty(mailNo)) {
                        UIUtils.showToastSafe("运单号不能为空");
                        return false;
                    }
                    QueryMailByNo(mailNo);
                    isConsumed = true;
                }
                return isConsumed;
            }
        });
        etQuery.addTextChangedListener(textWatcher);
    }

    private void setupHistoryList() {

        historyAdapter = new QueryHistoryAdapter(historyList);
        historyAdapter.setOnClickListener(clickListener);
        // 最近查询
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        historyRecycler.setLayoutManager(gridLayoutManager);
        historyRecycler.setAdapter(historyAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshQueryHistory(QueryHistoryEvent event) {
        LogUtils.i(TAG, "refresh query history");
        loadHistory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupHistoryList must come before loadHistory, which calls notifyDataSetChanged on the
        // adapter that setupHistoryList creates.
        bindListeners();
        setupHistoryList();
        loadHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
        if (etQuery != null) {
            etQuery.removeTextChangedListener(textWatcher);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void showNoMainNoDialog() {
        // Shows a dialog with the app tip title, the no_mail_query message and a confirm button
        // with no click handler.
        super.showNoMainNoDialog();
        new YdAlertDialog.Builder(this)
                .setTitle(getString(R.string.app_tip))
                .setMessage(getString(R.string.no_mail_query))
                .setPositiveButton(R.string.confirm, null)
                .create().show();
    }
}
