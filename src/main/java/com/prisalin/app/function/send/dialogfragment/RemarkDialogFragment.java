/*
 * Shows a bottom dialog where the user picks shipping remarks from a grid of preset tips and types
 * free text, then hands both back through RemarkDismissListener. The preset texts come from
 * SendTips in onCreateView, and onViewCreated restores earlier choices and text from the
 * arguments. Each grid tap toggles a tip in mTipsChoice and redraws the grid, and onDestroy
 * reports the final choice and the trimmed text. mTipsChoice is shared by the click handler, the
 * adapter's selected state and the result. Choosing the fourth preset tip shows an extra notice
 * under the grid.
 */
package com.prisalin.app.function.send.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prisalin.app.R;
import com.prisalin.app.common.config.enumeration.SendTips;
import com.prisalin.app.common.ui.widget.CustomGridView;
import com.prisalin.app.function.send.interfaces.RemarkDismissListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 寄件备注界面
 *
 */
public class RemarkDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private TextView mPaper_cover_tips;
    private EditText mEt_other_tips;
    private List<String> mSendTips;
    private ArrayList<String> mTipsChoice;
    private String mOtherTips;
    private RemarkTipsAdapter mRemarkTipsAdapter;
    private RemarkDismissListener mDismissListener;
    private TextView mLimitTv;


    /**
     * Set to true only by the close button. It starts false, so any other dismissal, such as the
     * confirm button or back, reports the remarks to the listener.
     */
    private boolean mIsCancel;

    @Override
    public void onClick(View v) {
        // Both buttons end in dismiss; the flag chosen here decides in onDestroy whether the
        // result is delivered.
        switch (v.getId()) {
            case R.id.iv_close:
                mIsCancel = true;
                break;
            case R.id.btn_confirm:
                mIsCancel = false;
                break;
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mSendTips = SendTips.getDesList();
        return inflater.inflate(R.layout.pop_speak_courier, container, false);
    }

    @Override
    public void onDestroy() {
        // The text is read before the watcher is removed and before super runs, while the edit
        // field is still held by the field.
        mOtherTips = mEt_other_tips.getText().toString().trim();
        if (!mIsCancel && mDismissListener != null) {
            mDismissListener.onDismiss(mTipsChoice, mOtherTips);
        }
        if (mEt_other_tips != null) {
            mEt_other_tips.removeTextChangedListener(mTextWatcher);
        }
        super.onDestroy();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the tapped preset text: if it is already chosen it is removed, otherwise it is
        // added. The comparison is by text, not by position.
        if (mTipsChoice.contains(mSendTips.get(position))) {
            mTipsChoice.remove(mSendTips.get(position));
        } else {
            mTipsChoice.add(mSendTips.get(position));
        }
        mRemarkTipsAdapter.notifyDataSetChanged();
        // The notice follows the fourth preset tip. It is shown while that tip is chosen and set
        // INVISIBLE otherwise, which keeps its space in the layout.
        if (mTipsChoice.contains(mSendTips.get(3))) {
            mPaper_cover_tips.setText(Html.fromHtml(getResources().getString(R.string.paper_cover_tips)));
            mPaper_cover_tips.setVisibility(View.VISIBLE);
        } else {
            mPaper_cover_tips.setVisibility(View.INVISIBLE);
        }
    }

    public void onStart() {
        super.onStart();
        if (getActivity() == null) {
            return;
        }
        // Full width, anchored to the bottom, with a transparent background; the height stays at
        // the window default.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams dialogParams = window.getAttributes();
            dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogParams.gravity = Gravity.BOTTOM;
            dialogParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            dialogParams.windowAnimations = R.style.AnimBottom;
            window.setAttributes(dialogParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        // Starts with an empty list and is replaced by the caller's list when arguments are
        // present, so earlier choices show as selected.
        mTipsChoice = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTipsChoice = bundle.getStringArrayList("tipsChoice");
            mOtherTips = bundle.getString("otherTips");
        }
        GridView gridView = view.findViewById(R.id.gv_remark);
        mPaper_cover_tips = view.findViewById(R.id.tv_page_cover_tips);
        mEt_other_tips = view.findViewById(R.id.et_remark);
        mLimitTv = view.findViewById(R.id.tv_limit);
        //设置初始提示值
        mEt_other_tips.setText(mOtherTips);
        // The adapter reads mSendTips, which onCreateView filled earlier in the lifecycle.
        mRemarkTipsAdapter = new RemarkTipsAdapter(getActivity());
        gridView.setAdapter(mRemarkTipsAdapter);
        gridView.setOnItemClickListener(this);
        // Restores the notice for a restored selection; without this it would appear only after
        // the next tap.
        if (mTipsChoice.contains(mSendTips.get(3))) {
            mPaper_cover_tips.setText(Html.fromHtml(getResources().getString(R.string.paper_cover_tips)));
            mPaper_cover_tips.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        // The watcher is added after the initial setText, so the counter keeps its layout text
        // until the first edit.
        mEt_other_tips.addTextChangedListener(mTextWatcher);
        super.onViewCreated(view, savedInstanceState);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length over 50; for example, 12 characters gives 12/50. The
            // watcher only displays this count.
            mLimitTv.setText(String.format(Locale.CHINA, "%d/50", s.length()));
        }
    };

    /**
     * Grid adapter over the preset tips. It shares mSendTips and reads mTipsChoice on every bind,
     * so notifyDataSetChanged is enough to refresh the selected look.
     */
    class RemarkTipsAdapter extends BaseAdapter {
        Context context;
        List<String> tips;

        RemarkTipsAdapter(Context context) {
            this.context = context;
            this.tips = mSendTips;
        }

        @Override
        public int getCount() {
            return tips.size();
        }

        @Override
        public Object getItem(int position) {
            return tips.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell may arrive already selected, so the flag is reset below before the
            // current choice is applied.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_pop_goods_type, null);
            }
            TextView tv = convertView.findViewById(R.id.tv_complain_type);
            tv.setText(tips.get(position));
            tv.setSelected(false); //初始化为未选
            // 选中效果
            for (int i = 0; i < mTipsChoice.size(); ++i) {
                if (mTipsChoice.get(i).equals(tips.get(position))) {
                    tv.setSelected(true);
                }
            }
            return convertView;
        }
    }

    /**
     * Must be set before the dialog is destroyed for the result to be delivered.
     */
    public void setDismissListener(RemarkDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }
}
