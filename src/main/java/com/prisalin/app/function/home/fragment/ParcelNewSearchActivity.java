/*
 * Lets the user enter a parcel search keyword and keeps recent keywords as one string in the user
 * shared preferences, with entries joined by "<*>". submitSearch trims and checks the input, then
 * saveKeyword rewrites the stored string; loadHistory splits it back into a list, and showHistory
 * copies that list into historyList and shows it in a three-column staggered grid, or hides the
 * history area when it is empty. History is reloaded each time the input gains focus and once at
 * the end of initView, and the delete icon wipes the stored string. Views looked up in initView
 * come from the layout set in init, so init has to run first.
 */
package com.prisalin.app.function.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.home.adapter.ParcelSearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ParcelNewSearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 返回按钮
     */
    private ImageView backIcon;
    /**
     * 输入框
     */
    private EditText searchInput;
    /**
     * 查询按钮
     */
    private TextView searchButton;
    /**
     * 历史记录布局容器
     */
    private ConstraintLayout historyLayout;
    /**
     * 删除历史按钮
     */
    private ImageView deleteIcon;
    /**
     * 历史记录容器
     */
    private RecyclerView historyRecyclerView;
    /**
     * 日期列表
     */
    private ListView dateListView;
    /**
     * 空页面
     */
    private LinearLayout emptyView;
    /**
     * 历史记录适配器
     */
    private ParcelSearchHistoryAdapter historyAdapter;
    /**
     * 存储历史数据集合
     */
    private List<String> historyList;
    /**
     * 历史记录持久化拼接时用的分割符，（具体存储格式如：key-user_parcel_search_historyxxx<*>xxx<*>...)
     */
    private final String separator = "<*>";
    /**
     * 从持久化存储读取历史记录
     *
     * @return List<String> 获取的历史记录集合
     */
    private List<String> loadHistory() {
        // Empty or missing storage gives an empty list; otherwise there is one entry per segment,
        // e.g. "A<*>B<*>C" gives [A, B, C].
        List<String> temMailOrderNoList = new ArrayList<>();
        String historyStr = SPManager.getUserSP().getString("user_parcel_search_history", "");
        if (!StringUtils.isEmpty(historyStr)) {
            if (historyStr.contains(separator)) {
                // Pattern.quote is needed because split takes a regex: unquoted "<*>" means any
                // run of '<' followed by '>', so "A<*>B" would split into "A<*" and "B".
                String[] historyArray = historyStr.split(Pattern.quote(separator));
                for (int i = 0; i < historyArray.length; i++) {
                    temMailOrderNoList.add(historyArray[i]);
                }
            } else {
                // A stored value without the separator is a single keyword.
                temMailOrderNoList.add(historyStr);
            }
        }
        return temMailOrderNoList;
    }
    /**
     * 查询按钮点击事件处理.
     * 保存关键字后隐藏历史记录；
     */
    private void submitSearch() {
        // Blank or whitespace-only input shows a toast and stores nothing.
        if (StringUtils.isEmpty(searchInput.getText().toString().trim())) {
            UIUtils.showToastSafe("请输入内容");
            return;
        }
        // The trimmed text is what gets saved, so " abc " and "abc" count as the same keyword.
        saveKeyword(searchInput.getText().toString().trim());
        // The area shows again, with the new keyword included, the next time showHistory runs, for
        // example on focus gain.
        historyLayout.setVisibility(View.GONE);
    }
    /**
     * 持久化存储历史记录方法，具体存储格式如：key-user_parcel_search_historyxxx<*>xxx<*>...，每条记录用separator进行分割； 规定历史记录最多只存10条
     *
     * @param keyword 要存储的搜索关键字
     */
    private void saveKeyword(String keyword) {
        // Read-modify-write of the whole stored string; nothing sorts it, so entries stay oldest
        // first.
        String historyRecord = SPManager.getUserSP().getString("user_parcel_search_history", "");
        if (StringUtils.isEmpty(historyRecord)) {
            // The first keyword is stored with no separator.
            SPManager.getUserSP().putString("user_parcel_search_history", keyword);
        } else {
            if (!historyRecord.contains(separator)) {// 如果record里面不包含<*>分隔符只有一条记录，需考虑首条又出现时的处理方式
                // If the keyword matches the single stored one, storage is left unchanged;
                // otherwise "A" plus "B" becomes "A<*>B".
                if (!historyRecord.equals(keyword)) {
                    StringBuilder keyWordBuilder = new StringBuilder(historyRecord);
                    keyWordBuilder.append(separator + keyword);
                    SPManager.getUserSP().putString("user_parcel_search_history", keyWordBuilder.toString());
                }
            } else {
                // Uses the same quoted split as loadHistory, so the count and the duplicate check
                // see exactly the entries that are displayed.
                String[] cacheArr = historyRecord.split(Pattern.quote(separator));
                // A repeated keyword returns early, so it keeps its earlier position instead of
                // moving to the end.
                for (int i = 0; i < cacheArr.length; i++) { // 如果记录中已经包含当前关键字，此时不再执行存入操作
                    if (cacheArr[i].equals(keyword)) {
                        return;
                    }
                }
                StringBuilder keyWordBuilder;
                // Example: "A<*>B<*>C" with keyword "D" becomes "A<*>B<*>C<*>D", four entries.
                if (cacheArr.length < 10) {// 如果记录不足10条，追加在尾部
                    keyWordBuilder = new StringBuilder(historyRecord);
                    keyWordBuilder.append(separator + keyword);
                } else { // 如果已达10条，需清除最老（第一条）记录

                    // Entries 1 to 9 are each written with a trailing separator, then the keyword
                    // ends the string, so with A to J stored, adding K gives B to J then K, still
                    // ten entries.
                    keyWordBuilder = new StringBuilder();
                    for (int i = 1; i < cacheArr.length; i++) {
                        keyWordBuilder.append(cacheArr[i] + separator);
                    }
                    keyWordBuilder.append(keyword);
                }
                SPManager.getUserSP().putString("user_parcel_search_history", keyWordBuilder.toString());
            }
        }
    }
    /**
     * 展示历史记录列表,同时进行显示或者隐藏逻辑的切换
     */
    private void showHistory() {
        // historyList keeps the same list object across calls, so an existing adapter sees the
        // newly loaded entries when notifyDataSetChanged is called.
        List<String> loadedList = loadHistory();
        if (historyList == null) {
            historyList = loadedList;
        } else {
            historyList.clear();
            historyList.addAll(loadedList);
        }
        // An empty result hides the whole history area; the adapter is created on the first
        // non-empty load and after that is only notified.
        if (historyList.size() != 0) {
            historyLayout.setVisibility(View.VISIBLE);
            if (historyAdapter == null) {
                historyAdapter = new ParcelSearchHistoryAdapter(historyList, ParcelNewSearchActivity.this);
                historyRecyclerView.setAdapter(historyAdapter);
            } else {
                historyAdapter.notifyDataSetChanged();
            }
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }
    @Override
    protected void init() {
        super.init();
        // Sets the layout whose views initView then looks up.
        setContentView(R.layout.activity_new_search_parcel_layout);
    }
    @Override
    protected void initView() {
        super.initView();
        backIcon = findViewById(R.id.iv_left);
        backIcon.setOnClickListener(this);
        searchInput = findViewById(R.id.et_input_content);
        searchButton = findViewById(R.id.tv_search);
        searchButton.setOnClickListener(this);
        historyLayout = findViewById(R.id.con_show_history);
        // Reloading on each focus gain picks up keywords saved or cleared since the last display.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showHistory();
                } else {
                    historyLayout.setVisibility(View.GONE);
                }
            }
        });
        deleteIcon = findViewById(R.id.iv_delete);
        deleteIcon.setOnClickListener(this);
        historyRecyclerView = findViewById(R.id.recycler_view_show_history);
        // Three columns, laid out vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        historyRecyclerView.setLayoutManager(layoutManager);
        dateListView = findViewById(R.id.lv_show_date);
        emptyView = findViewById(R.id.ll_empty_view);
        // Shows any stored history once at startup, before the input gets focus.
        showHistory();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                submitSearch();
                break;
            case R.id.iv_delete:
                UIUtils.showToastSafe("删除搜索历史");
                // loadHistory and saveKeyword both treat an empty string as no history;
                // historyList keeps its old entries until showHistory runs again.
                SPManager.getUserSP().putString("user_parcel_search_history", "");
                historyLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Reports this screen's pause to the Umeng analytics SDK, paired with the onResume call
        // below.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
