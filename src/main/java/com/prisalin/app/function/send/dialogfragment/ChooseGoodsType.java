/*
 * A bottom-anchored dialog where the sender picks a goods type from a grid or types one in, steps
 * a whole-number weight between 1 and 60, toggles any number of remark tips and writes up to 50
 * characters of extra remarks. onViewCreated seeds the state from the arguments. The grid click
 * listener, the type text watcher and the confirm button all work through mPrePosition, mGoodsType
 * and mIsSelected. A grid pick and typed text exclude each other, so choosing one clears the
 * other. Results reach the listener only from onDestroy, and only after a valid confirm, so the
 * listener gets the final field contents once the dialog is gone.
 */
package com.prisalin.app.function.send.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prisalin.app.R;
import com.prisalin.app.common.config.enumeration.ColdGoodsType;
import com.prisalin.app.common.config.enumeration.GoodsType;
import com.prisalin.app.common.config.enumeration.SendTips;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.ui.adapter.BaseListViewAdapter;
import com.prisalin.app.common.ui.widget.CustomGridView;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.ClickUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.send.interfaces.ChooseGoodsDismissListener;
import com.prisalin.app.function.send.watcher.WeightWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChooseGoodsType extends DialogFragment implements View.OnClickListener {
    /**
     * Grid labels, taken from the cold-chain list or the regular list according to the isColdChain
     * argument.
     */
    private List<String> mGoodsTypeList;
    /**
     * Remark tip labels; choosing the one at index 3 shows mPaper_cover_tips.
     */
    private List<String> mSendTips;
    /**
     * Weight as text; it defaults to "1" when missing and is reread from the field in onDestroy.
     */
    private String mWeight;
    private String mOtherTips;
    private String mGoodsType;

    /**
     * Set true only by a confirm that passes its checks; cancel and close set it false, and
     * onDestroy reports only when it is true.
     */
    private boolean mFromConfirm;

    /**
     * Index of the highlighted grid item, or -1 when the type is typed or nothing is chosen;
     * GoodsTypeAdapter compares each cell against it.
     */
    private int mPrePosition = -1;

    private ChooseGoodsDismissListener mDismissListener;
    private Button mConfirmBtn;

    private EditText mEt_type;
    private EditText mValue_goods_weight;
    private EditText mEt_other_tips;
    private TextView mPaper_cover_tips;

    /**
     * Whether a type is chosen from the grid or by text; onClick will not confirm without it.
     */
    private boolean mIsSelected;
    private TextView mInputNumTv;

    private GoodsTypeAdapter mGoodsTypeAdapter;     // 物品种类适配器
    private RemarkTipsAdapter mRemarkTipsAdapter;   // 备注提示条目

    /**
     * Chosen tip labels from the tipsChoice argument, edited in place by the tip click listener
     * and passed back in onDismiss.
     */
    private ArrayList<String> mTipsChoice;

    /**
     * When it equals "modify_order", the weight field is disabled and the plus and minus buttons
     * only show a toast.
     */
    private String mModify;

    private WeightWatcher mWeightWatcher;

    /**
     * 物品类型输入监听
     */
    private TextWatcher mGoodsTypeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Non-empty text drops any grid pick: mPrePosition goes to -1 and the grid is redrawn to
        // clear the highlight. Emptying the text keeps mGoodsType as it was, but
        // initConfirmBtnStatus then greys the button if no grid item is chosen either.
        @Override
        public void afterTextChanged(Editable editable) {
            if (mPrePosition >= 0 && !TextUtils.isEmpty(editable.toString())) {
                mPrePosition = -1;
                mGoodsTypeAdapter.notifyDataSetChanged();
                mGoodsType = editable.toString();
            } else if (!TextUtils.isEmpty(editable.toString())) {
                mGoodsType = editable.toString();
            }
            initConfirmBtnStatus();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * 物品类型选择
     */
    private AdapterView.OnItemClickListener mGoodsOnItemClickListener = new AdapterView.OnItemClickListener() {
        // mPrePosition is set before the text is cleared, so the watcher fired by setText("") sees
        // a grid pick and keeps the button enabled; the grid label then replaces any typed type.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mPrePosition = position;
            if (!TextUtils.isEmpty(mEt_type.getText().toString())) {
                mEt_type.setText("");
            }
            mGoodsType = mGoodsTypeList.get(position);
            mGoodsTypeAdapter.notifyDataSetChanged();
            mIsSelected = true;
            initConfirmBtnStatus();
        }
    };

    /**
     * 备注提示条目选择，多选
     */
    private AdapterView.OnItemClickListener mOnTipsClickListener = new AdapterView.OnItemClickListener() {
        // Toggles the tapped tip in or out of mTipsChoice, then redraws so RemarkTipsAdapter marks
        // the cells again. The paper-cover note is visible exactly while the tip at index 3 is
        // chosen.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (mTipsChoice.contains(mSendTips.get(position))) {
                mTipsChoice.remove(mSendTips.get(position));
            } else {
                mTipsChoice.add(mSendTips.get(position));
            }

            mRemarkTipsAdapter.notifyDataSetChanged();

            if (mTipsChoice.contains(mSendTips.get(3))) {
                mPaper_cover_tips.setVisibility(View.VISIBLE);
            } else {
                mPaper_cover_tips.setVisibility(View.GONE);
            }

        }
    };

    /**
     * 备注内容输入监听
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Caps the remarks at 50 characters. The counter is written first. On overflow, the
        // character just before the cursor is removed. Example: typing a 51st character at the end
        // gives a selection of 51, so delete(50, 51) removes it. setText then runs this watcher
        // again with a length of 50, which sets the counter back to 50/50.
        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();

            // 设置文字长度
            mInputNumTv.setText(String.format(Locale.CHINA, "%d/50", length));

            int selectionStart = mEt_other_tips.getSelectionStart();
            int selectionEnd = mEt_other_tips.getSelectionEnd();

            if (length > 50) {
                editable.delete(selectionStart - 1, selectionEnd);
                mEt_other_tips.setText(editable.toString());
                int tempSelection = editable.length();
                mEt_other_tips.setSelection(tempSelection);
            }
        }
    };

    /**
     * With no grid pick and no typed text, the button is grey with white text; otherwise it is
     * yellow with black text. The mIsSelected value set here is what onClick checks.
     */
    private void initConfirmBtnStatus() {
        if (mPrePosition < 0 && TextUtils.isEmpty(mEt_type.getText())) {
            mIsSelected = false;
            mConfirmBtn.setBackgroundResource(R.drawable.shape_button_gray_30);
            mConfirmBtn.setTextColor(getResources().getColor(R.color.bg_white));
        } else {
            mIsSelected = true;
            mConfirmBtn.setBackgroundResource(R.drawable.shape_button_yellow_30);
            mConfirmBtn.setTextColor(getResources().getColor(R.color.bg_black));
        }
    }

    /**
     * 增减重量判断
     *
     * @param view TextView
     * @param type add/del
     */
    private void initWeight(EditText view, String type) {
        // Empty text counts as 1, and decimals are cut off by the int cast, so "2.7" becomes 2
        // before the step is applied.
        String str = view.getText().toString().trim();
        int str_weight = (int) Double.parseDouble(StringUtils.isEmpty(str) ? "1" : str);
        if (str_weight >= 60) {
            view.setText(String.valueOf(60));
        }
        // Any type other than add or del leaves the number as it is; for example, "5" with add
        // becomes 6, is stored in mWeight and is written back with the cursor at the end.
        if (StringUtils.equals("add", type)) {
            str_weight += 1;
        }
        if (StringUtils.equals("del", type)) {
            str_weight -= 1;
        }
        mWeight = String.valueOf(str_weight);
        view.setText(String.valueOf(str_weight));
        view.setSelection(String.valueOf(str_weight).length());
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps, as judged by ClickUtil, are ignored.
        if (ClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The emoji check runs before the selection check, so emoji text is rejected even
                // when a type is set.
                if (CheckUtils.isEmoji(mEt_type.getText().toString())) {
                    UIUtils.showToastSafe("不能包含表情");
                    return;
                }

                if (!mIsSelected) {
                    Toast.makeText(getActivity(), "请填写物品类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This must be set before dismiss so that onDestroy delivers the results.
                mFromConfirm = true;
                dismiss();
                break;
            case R.id.pop_new_choose_type_tv_weight_add:
                if (TextUtils.equals(mModify, "modify_order")) {
                    UIUtils.showToastSafe("暂不支持修改重量");
                    return;
                }
                // A field starting with "60" blocks the increment, which keeps 60 as the top: 59
                // steps to 60, and later taps return here.
                if (!StringUtils.isEmpty(mValue_goods_weight.getText().toString()) && mValue_goods_weight.getText().toString().startsWith("60")) {
                    return;
                }
                initWeight(mValue_goods_weight, "add");
                break;
            case R.id.pop_new_choose_type_tv_weight_del:
                if (TextUtils.equals(mModify, "modify_order")) {
                    UIUtils.showToastSafe("暂不支持修改重量");
                    return;
                }
                // Reads the field, treating empty as 1, so a decrement stops at 1. The field must
                // hold a parseable number here.
                String weightStr = mValue_goods_weight.getText().toString().trim();
                int weight = (int) Double.parseDouble(StringUtils.isEmpty(weightStr) ? "1" : weightStr);
                if (weight == 1)
                    return;
                initWeight(mValue_goods_weight, "del");
                break;
            case R.id.tv_cancel:
            case R.id.iv_close:
                // Closes with mFromConfirm false, so no result is reported.
                mFromConfirm = false;
                dismiss();
                break;
            // mFromConfirm is still false here, so this dismiss only opens the query screen and
            // reports nothing.
            case R.id.tv_query_ban:
                ActivityStartManger.goToQueryBanActivity(getContext());
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_new_choose_type, container, false);
    }

    @Override
    public void onDestroy() {
        // Final values are read from the views, so typed weight and remarks are reported even
        // though no button touched mWeight. The watchers are removed only after delivery.
        mWeight = mValue_goods_weight.getText().toString().trim();
        if (StringUtils.isEmpty(mWeight)) mWeight = "1";
        mOtherTips = mEt_other_tips.getText().toString().trim();
        if (mFromConfirm && mDismissListener != null) {
            mDismissListener.onDismiss(mPrePosition, mGoodsType, mWeight, mTipsChoice, mOtherTips);
        }
        if (mEt_other_tips != null) {
            mEt_other_tips.removeTextChangedListener(mTextWatcher);
        }
        if (mValue_goods_weight != null) {
            mValue_goods_weight.removeTextChangedListener(mWeightWatcher);
        }
        super.onDestroy();
    }

    /**
     * Makes the dialog window a full-width bottom sheet with the AnimBottom animation and a
     * transparent background; by onStart the dialog and its window exist.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null) return;
        Window dialogWindow = getDialog().getWindow();

        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.gravity = Gravity.BOTTOM;
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            lp.windowAnimations = R.style.AnimBottom; // 添加动画
            dialogWindow.setAttributes(lp);
            //透明背景
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Order matters here. mSendTips must be loaded before RemarkTipsAdapter is built, because its
     * constructor keeps that list. mConfirmBtn must be found before mEt_type gets text, because
     * mGoodsTypeWatcher calls initConfirmBtnStatus.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false); // 外部是否可以取消
        Bundle bundle = getArguments();
        boolean isColdChain = false;
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, which would highlight the first grid
            // item.
            mPrePosition = bundle.getInt("goodsPosition");
            mGoodsType = bundle.getString("goodsType");
            mWeight = bundle.getString("weight");
            mTipsChoice = bundle.getStringArrayList("tipsChoice");
            mOtherTips = bundle.getString("otherTips");
            mModify = bundle.getString("modify");
            isColdChain = bundle.getBoolean("isColdChain");
        }

        mGoodsTypeList = isColdChain ? ColdGoodsType.getDesList() : GoodsType.getDesList();
        mSendTips = SendTips.getDesList();
        if (StringUtils.isEmpty(mWeight)) {
            mWeight = "1";
        }
        mValue_goods_weight = view.findViewById(R.id.pop_new_choose_type_tv_value_goods_weight);
        if (TextUtils.equals(mModify, "modify_order")) {
            mValue_goods_weight.setEnabled(false);
        } else {
            mValue_goods_weight.setEnabled(true);
        }
        CustomGridView goodsList = view.findViewById(R.id.customGridView);
        CustomGridView gv_tips = view.findViewById(R.id.pop_choose_tips_gv);
        mEt_other_tips = view.findViewById(R.id.pop_choose_tips_et_other_tips);
        mPaper_cover_tips = view.findViewById(R.id.pop_choose_tips_paper_cover_tips);
        mInputNumTv = view.findViewById(R.id.tv_input_num);
        mEt_other_tips.addTextChangedListener(mTextWatcher);
        // The text is set after the watcher is attached, so the counter matches the restored
        // remarks.
        mEt_other_tips.setText(mOtherTips);

        // 备注提示
        gv_tips.setAdapter(mRemarkTipsAdapter = new RemarkTipsAdapter(getActivity()));
        gv_tips.setOnItemClickListener(mOnTipsClickListener);

        // Shows the note on open when the tip at index 3 was already chosen.
        if (mTipsChoice.contains(mSendTips.get(3))) {
            mPaper_cover_tips.setVisibility(View.VISIBLE);
        }

        mGoodsTypeAdapter = new GoodsTypeAdapter(getActivity());
        // 设置物品种类
        mGoodsTypeAdapter.setData(mGoodsTypeList);
        goodsList.setAdapter(mGoodsTypeAdapter);
        goodsList.setOnItemClickListener(mGoodsOnItemClickListener);


        // The text is set before WeightWatcher is attached, so the starting value does not pass
        // through it.
        mValue_goods_weight.setText(mWeight);
        mWeightWatcher = new WeightWatcher(mValue_goods_weight);
        mValue_goods_weight.addTextChangedListener(mWeightWatcher);
        // 确认
        mConfirmBtn = view.findViewById(R.id.btn_confirm);
        mConfirmBtn.setOnClickListener(this);
        mEt_type = view.findViewById(R.id.et_goods_name);
        mEt_type.addTextChangedListener(mGoodsTypeWatcher);
        // A typed type is restored into the text field only when no grid position was given; a
        // grid type shows as the highlighted cell instead.
        if (mPrePosition < 0) {
            mEt_type.setText(mGoodsType);
        }
        // Sets the starting button state even when the setText above was skipped.
        initConfirmBtnStatus();

        view.findViewById(R.id.pop_new_choose_type_tv_weight_del)
            .setOnClickListener(this);
        view.findViewById(R.id.pop_new_choose_type_tv_weight_add)
            .setOnClickListener(this);
        view.findViewById(R.id.tv_cancel)
            .setOnClickListener(this);
        view.findViewById(R.id.iv_close)
            .setOnClickListener(this);
        view.findViewById(R.id.tv_query_ban).setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Without a listener, a confirm closes the dialog and produces no callback.
     */
    public void setDismissListener(ChooseGoodsDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    /**
     * Grid cells for goods types; the cell at mPrePosition is marked selected, so a change to
     * mPrePosition shows only after notifyDataSetChanged.
     */
    private class GoodsTypeAdapter extends BaseListViewAdapter<String> {

        GoodsTypeAdapter(Context context) {
            super(context);
        }

        @Override
        protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
            TextView textView = (TextView) holder.findView(convertView, R.id.tv_complain_type);
            textView.setText(getItem(position));
            if (position == mPrePosition) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
            return convertView;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_pop_goods_type;
        }
    }

    /**
     * 备注提示适配器
     */
    class RemarkTipsAdapter extends BaseAdapter {

        List<String> tips;
        Context context;

        RemarkTipsAdapter(Context context) {
            this.context = context;
            tips = mSendTips;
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
            // convertView is reused, so the selected flag is cleared first and then set only when
            // the label is in mTipsChoice; this keeps a recycled cell from keeping its old mark.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_pop_goods_type, null);
            }

            TextView textView = convertView.findViewById(R.id.tv_complain_type);
            textView.setText(tips.get(position));
            // 查找数组里是否包含
            textView.setSelected(false);
            for (int i = 0; i < mTipsChoice.size(); i++) {
                if (mTipsChoice.get(i).equals(tips.get(position))) {
                    textView.setSelected(true);
                }
            }

            return convertView;
        }
    }

}
