/*
 * Keeps a TextInputLayout's padding in step with its EditText's content and focus, and marks a
 * confirm view as selected only when a whole form is complete. The watcher and the focus listener
 * it installs on the EditText each record the layout's padding at construction. Both restore that
 * padding when the field is blank and unfocused, and otherwise set a 20-pixel top padding and zero
 * bottom padding. After each edit the watcher also checks every field in editTexts, two groups of
 * image views and the work-day list, then sets confirmView's selected state from the result.
 */
package com.prisalin.app.function.send.watcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.prisalin.app.R;
import com.prisalin.app.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EditReceiveTextInputWatcher implements TextWatcher {
    private final TextInputLayout inputLayout;
    private final EditText editText;
    private WatchListener listener;
    /**
     * 左内边距
     */
    private final int paddingLeft;

    /**
     * 右内边距
     */
    private final int paddingRight;
    /**
     * 顶部内边距
     */
    private final int paddingTop;
    /**
     * 底部内边距
     */
    private final int paddingBottom;

    private final List<EditText> editTexts;
    private final List<ImageView> imageViews;
    private final List<ImageView> weekendImageViews;
    private List<String> workDays;

    private final TextView confirmView;

    private Context context;

    public EditReceiveTextInputWatcher(Context context, TextInputLayout inputLayout, EditText editText, List<EditText> editTexts,
                                       TextView confirmView,ArrayList<ImageView> imageViews, List<ImageView> weekendImageViews, List<String> workDays) {
        this.context = context;
        this.inputLayout = inputLayout;
        this.editText = editText;
        // The original padding is captured before any edit so that the blank, unfocused state can
        // be restored exactly.
        this.paddingLeft = inputLayout.getPaddingLeft();
        this.paddingRight = inputLayout.getPaddingRight();
        this.paddingTop = inputLayout.getPaddingTop();
        this.paddingBottom = inputLayout.getPaddingBottom();
        // This replaces any focus listener already on editText, since a view holds only one.
        this.editText.setOnFocusChangeListener(new MyOnFocusChangedListener(this.inputLayout));
        this.editTexts = editTexts;
        this.imageViews = imageViews;
        this.weekendImageViews = weekendImageViews;
        this.workDays = workDays;
        this.confirmView = confirmView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) listener.onTextChange(s);
        // This uses the untrimmed length, so whitespace-only text keeps the raised padding here
        // even when unfocused, while the focus listener treats such text as blank.
        if (s.toString().length() <= 0 && !editText.isFocused()) {
            this.inputLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            if (editText.getId() == R.id.et_province_and_city) {
                inputLayout.setHint("省市区");
            }
            this.inputLayout.setPadding(this.inputLayout.getPaddingLeft(),14+6, this.inputLayout.getPaddingRight(), 0);
        }

        // 底部提交按钮是否可用
        if (checkEditText() && checkImageview() && checkWeekendsImageview() && checkWorkdays()) {
            // All four checks must pass. This class re-evaluates the selected state only after a
            // text edit, not when an image view's selection changes.
            confirmView.setSelected(true);
        } else {
            confirmView.setSelected(false);
        }
    }

    /**
     * 检验editTexts输入框是否都有值
     */
    public boolean checkEditText() {
        // Returns true for an empty list, and false as soon as one field is blank after trimming.
        boolean flag = true;
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    public boolean checkImageview() {
        // Returns false for an empty list, and true once any image view is selected.
        boolean flag = false;
        for (ImageView item : imageViews) {
            if (item.isSelected()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Applies the same rule as checkImageview to the weekend image views.
     */
    public boolean checkWeekendsImageview() {
        boolean flag = false;
        for (ImageView item : weekendImageViews) {
            if (item.isSelected()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 验证工作日
     */
    public boolean checkWorkdays() {
        // Reads whichever list was last passed in, either to the constructor or to setWorkDays.
        return !workDays.isEmpty();
    }

    public void setWorkDays(List<String> workDays) {
        this.workDays = workDays;
    }

    /**
     * Handles focus changes for the padding rule. On losing focus with blank trimmed text it
     * restores the padding recorded at its own construction. In every other case, including
     * gaining focus on an empty field, it sets top padding 20 and bottom padding 0.
     */
    public class MyOnFocusChangedListener implements View.OnFocusChangeListener{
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
