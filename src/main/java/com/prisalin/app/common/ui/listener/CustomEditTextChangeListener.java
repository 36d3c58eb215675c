/*
 * Enables a button only while every registered EditText holds more than minLength characters after
 * trimming, recomputing in afterTextChanged. The watcher does not add itself to the fields, so the
 * caller must attach it to each EditText with addTextChangedListener.
 */
package com.prisalin.app.common.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框都填了（长度大于 minLength）时按钮可用，否则不可用；用 setEditText 加入更多输入框
 */
public class CustomEditTextChangeListener implements TextWatcher {

    private final List<EditText> editTexts = new ArrayList<>();
    private final View button;
    private final int minLength;

    public CustomEditTextChangeListener(EditText editText, View button, int minLength) {
        this.button = button;
        this.minLength = minLength;
        setEditText(editText);
    }

    public void setEditText(EditText editText) {
        if (editText != null) {
            editTexts.add(editText);
        }
        // Recomputes at once so the button matches text already in the fields.
        update();
    }

    private void update() {
        boolean filled = true;
        for (EditText e : editTexts) {
            // Example with minLength 1: " a " trims to length 1 and disables the button, while
            // "ab" passes. With no fields at all the button is enabled.
            if (e.getText().toString().trim().length() <= minLength) {
                filled = false;
                break;
            }
        }
        if (button != null) {
            button.setEnabled(filled);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }
}
