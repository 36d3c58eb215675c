/*
 * Drives a form's input fields. It adjusts one TextInputLayout's padding from its EditText's
 * content and focus, shows a clear button once text is present, and enables a submit view only
 * when every field in editTexts has non-blank text. The constructor records the layout's original
 * padding and installs a focus listener that applies the same padding rule on focus changes. It
 * also wires the clear button to empty every field and hide itself. An optional WatchListener, set
 * through setTextChangeListener, receives each edit before the other steps run.
 */
package com.prisalin.app.function.send.watcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.prisalin.app.R;
import com.prisalin.app.common.utils.StringUtils;

import java.util.List;

public class TextInputWatcher implements TextWatcher {
    private EditText editText;
    private TextInputLayout inputLayout;

    /**左内边距*/
    private int paddingLeft;

    /**右内边距*/
    private int paddingRight;
    /**顶部内边距*/
    private int paddingTop;
    /**底部内边距*/
    private int paddingBottom;

    private List<EditText> editTexts;
    private TextView submitView;

    private Context context;

    private TextView clearView;

    public TextInputWatcher(Context context, TextInputLayout inputLayout, EditText editText, List<EditText> editTexts,TextView submitView,TextView clearView) {
        this.context = context;
        this.inputLayout = inputLayout;
        this.editText = editText;
        // This is the padding before any edit, restored when the field is empty and unfocused.
        this.paddingLeft = inputLayout.getPaddingLeft();
        this.paddingRight = inputLayout.getPaddingRight();
        this.paddingTop = inputLayout.getPaddingTop();
        this.paddingBottom = inputLayout.getPaddingBottom();
        this.editText.setOnFocusChangeListener(
                new MyOnFocusChangedListener(this.inputLayout)
        );
        this.editTexts = editTexts;
        this.submitView = submitView;
        this.clearView = clearView;
        // clearView must not be null here; clicking it clears every field in editTexts and then
        // hides the button.
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (EditText item:editTexts) {
                    item.getText().clear();
                }
                TextInputWatcher.this.clearView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 添加字符监听接口
     */
    public void setTextChangeListener(WatchListener listener){
        this.listener = listener;
    }

    public void removeListener(){
        this.listener = null;
    }

    private WatchListener listener;
    @Override
    public void afterTextChanged(Editable s) {
        if(listener != null) {
            listener.onTextChange(s);
        }
        // This uses the untrimmed length, so whitespace-only text counts as content here, while
        // the focus listener trims before checking.
        if (s.toString().length() <= 0 && !editText.isFocused()) {
            this.inputLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            if (editText.getId() == R.id.et_province_and_city){
                inputLayout.setHint("省市区");
            }
            // This method only ever makes clearView visible; only its click handler hides it
            // again.
            clearView.setVisibility(View.VISIBLE);
            this.inputLayout.setPadding(this.inputLayout.getPaddingLeft(), 14+6, this.inputLayout.getPaddingRight(), 0);
        }

        // 底部提交按钮是否可用
        for (EditText item : editTexts) {
            // The first blank trimmed field disables submit and returns; an empty editTexts list
            // leaves submit enabled.
            if (TextUtils.isEmpty(item.getText().toString().trim())) {
                submitView.setEnabled(false);
                return;
            }
        }
        submitView.setEnabled(true);
    }

    /**
     * On losing focus with blank trimmed text it restores the padding captured when it was built.
     * On gaining focus, or when text is present, it sets top padding 20 and bottom padding 0.
     */
    public class MyOnFocusChangedListener implements View.OnFocusChangeListener {
        private TextInputLayout inputLayout;
        private int paddingLeft;
        private int paddingTop;
        private int paddingRight;
        private int paddingBottom;

        MyOnFocusChangedListener(TextInputLayout inputLayout){
            this.inputLayout = inputLayout;
            this.paddingLeft = inputLayout.getPaddingLeft();
            this.paddingTop = inputLayout.getPaddingTop();
            this.paddingRight = inputLayout.getPaddingRight();
            this.paddingBottom = inputLayout.getPaddingBottom();
        }
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && StringUtils.isEmpty(((EditText) v).getText().toString().trim())) {
                inputLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                this.inputLayout.setPadding(this.inputLayout.getPaddingLeft(), 14+6, this.inputLayout.getPaddingRight(), 0);
            }
        }
    }
}
