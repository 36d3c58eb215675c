/*
 * Collects a suggestion and submits it. initView caps the input at MAX_LENGTH and keeps a
 * "typed/max" counter in step with it. The top-bar button calls submit, which wraps the trimmed
 * text in a ComplaintSuggestReq and sends it through submitTask. Only a successful reply thanks
 * the user and closes the screen.
 */
package com.prisalin.app.function.my.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.ResponseBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.databinding.ActivityComplaintSuggestionBinding;
import com.prisalin.app.function.my.net.ComplaintSuggestReq;

/**
 * 投诉建议: a free-text suggestion (at most 200 characters, counted below the box) sent with the
 * top-bar button as member.complain.suggest_complain.
 */
public class ComplaintSuggestionActivity extends BaseActivity {

    /**
     * Used by both the input filter and the counter text, so the two always show the same limit.
     */
    private static final int MAX_LENGTH = 200;

    private ActivityComplaintSuggestionBinding binding;

    /**
     * Only onTrueMsg is overridden here: a toast, then finish, so the screen closes only after a
     * successful submit.
     */
    private final HttpTask<ComplaintSuggestReq, ResponseBean> submitTask =
            new HttpTask<ComplaintSuggestReq, ResponseBean>(this) {
                @Override
                public void onTrueMsg(ComplaintSuggestReq request, ResponseBean response) {
                    UIUtils.showToastSafe("提交成功，感谢您的建议");
                    finish();
                }
            };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_complaint_suggestion);
        // The layout is bound through mContentView's first child.
        binding = ActivityComplaintSuggestionBinding.bind(mContentView.getChildAt(0));
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("投诉建议");
        setTopRightText("提交");
        mTopRight.setOnClickListener(v -> submit());
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    @Override
    protected void initView() {
        // LengthFilter also cuts pasted text at 200 characters, so the counter never goes past
        // 200/200.
        binding.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // Set before the watcher is attached, so an empty box shows 0/200 from the start.
        binding.tvNum.setText(String.format("0/%d", MAX_LENGTH));
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so "  ok " shows 5/200 even though submit sends only
                // "ok".
                binding.tvNum.setText(String.format("%d/%d", s.length(), MAX_LENGTH));
            }
        });
    }

    private void submit() {
        // Trimmed, so input of only spaces counts as empty and nothing is sent.
        String content = binding.et.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UIUtils.showToastSafe("请输入您的意见或建议");
            return;
        }
        ComplaintSuggestReq req = new ComplaintSuggestReq();
        ComplaintSuggestReq.Request data = new ComplaintSuggestReq.Request();
        // The account id is read from the stored user at tap time, not when the screen opens.
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        data.setSuggestDesc(content);
        // Title and type are sent as empty strings, not null.
        data.setSuggestTitle("");
        data.setSuggestType("");
        req.setData(data);
        req.setAction("member.complain.suggest_complain");
        req.setVersion("V2.0");
        submitTask.sendPostStringAsyncRequest(req, true);
    }
}
