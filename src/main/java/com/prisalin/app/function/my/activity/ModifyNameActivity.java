/*
 * Lets the user edit a nickname passed in through the "name" extra and returns the trimmed result
 * to the caller. The text watcher keeps the top-right confirm button's selected state in step with
 * the field, and onClick only accepts confirm while that state is set. Emoji and special
 * characters are rejected with a toast before any result is set.
 */
package com.prisalin.app.function.my.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.UIUtils;

public class ModifyNameActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameEditText;
    private ImageView cleanButton;
    /**
     * Runs on every edit. It drives both the confirm button's enabled look and the clear button's
     * visibility.
     */
    private TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selected flag doubles as the enabled check in onClick, so an empty field blocks
            // confirm.
            mTopRightText.setSelected(s.length() != 0);

            // The clear button needs at least two characters: with "a" it stays gone, with "ab" it
            // shows.
            if (s.length() > 1) {
                cleanButton.setVisibility(View.VISIBLE);
            } else {
                cleanButton.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_modify_name);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("修改昵称");
        setTopRightText("确定");
    }

    @Override
    protected void initView() {
        super.initView();
        nameEditText = findViewById(R.id.et_name);
        cleanButton = findViewById(R.id.iv_clean);
        mTopRightText.setVisibility(View.VISIBLE);
        // This is only a starting value. The watcher is added before setText, so the prefilled
        // name runs through afterTextChanged and resets the flag (an empty or missing name leaves
        // it unselected).
        mTopRightText.setSelected(true);
        nameEditText.addTextChangedListener(nameTextWatcher);
        nameEditText.setText(getIntent().getStringExtra("name"));
        cleanButton.setOnClickListener(this);
        mTopRightText.setOnClickListener(this);
        mTopLeft.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_clean) {
            nameEditText.getText().clear();
        } else if (id == R.id.left) {
            finish();
        } else if (id == R.id.tv_right) {
            // Taps while the field is empty do nothing.
            if (mTopRightText.isSelected()) {
                // Trimming happens before the checks, so leading or trailing spaces never reach
                // the caller.
                String name = nameEditText.getText().toString().trim();
                if (CheckUtils.isEmoji(name)) {
                    UIUtils.showToastSafe("不能包含表情");
                    nameEditText.requestFocus();
                    return;
                }

                if (CheckUtils.isSpecialChar(name)) {
                    UIUtils.showToastSafe("不能输入特殊字符");
                    nameEditText.requestFocus();
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("name", name);
                // The caller tells this result apart by IntentConstant.RESULT_MODIFY_NAME, and the
                // name travels back under the same "name" key used for input.
                setResult(IntentConstant.RESULT_MODIFY_NAME, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // nameEditText is only assigned in initView, so the guard covers teardown before that ran.
        if (nameEditText != null) {
            nameEditText.removeTextChangedListener(nameTextWatcher);
        }
    }
}
