/*
 * Bottom-sheet dialog that lets the user pick one country from a list and reports the choice on
 * confirm. The caller passes the starting index and the country data as arguments. onViewCreated
 * reads them, and initView builds a SelectAreaAdapter over the data's list. Row taps only move the
 * adapter's selection and refresh the two affected rows. Nothing is reported until the confirm
 * button dismisses the dialog and calls the registered listener with the selected index and that
 * row's country name.
 */
package com.prisalin.app.function.queryban.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.queryban.SelectAreaAdapter;
import com.prisalin.app.function.queryban.bean.ContrabandCountryRes;

import java.util.List;

public class SelectAreaDialogFragment extends DialogFragment implements View.OnClickListener {

    private SelectAreaAdapter mSelectAreaAdapter;
    /**
     * Index of the highlighted row. It is seeded from the select_pos argument (0 when that key is
     * absent) and moved by row taps.
     */
    private int mCurrentPos;
    private Context mContext;
    private ContrabandCountryRes.BodyBean.DataBean mDataBean;
    private OnDialogDissmissListener mListener;

    private OnRecyclerViewClickedListener mOnRecyclerViewClickedListener = new OnRecyclerViewClickedListener() {
        @Override
        public void onItemClicked(int position) {
            // Keep the old row so it can be redrawn without its highlight. For example, moving
            // from row 2 to row 5 rebinds row 5 and then row 2, instead of refreshing the whole
            // list.
            int lastPos = mCurrentPos;
            mCurrentPos = position;
            mSelectAreaAdapter.setSelected(mCurrentPos);
            mSelectAreaAdapter.notifyItemChanged(mCurrentPos);
            if (lastPos >= 0) {
                mSelectAreaAdapter.notifyItemChanged(lastPos);
            }
        }

        @Override
        public boolean onItemLongClicked(int position) {
            return false;
        }
    };


    private void initView(View view) {

        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        RecyclerView rvArea = view.findViewById(R.id.rv_area);
        tvConfirm.setOnClickListener(this);

        List<ContrabandCountryRes.BodyBean.DataBean.ListBean> listBean = mDataBean.getList();

        mSelectAreaAdapter = new SelectAreaAdapter(mContext, listBean);
        rvArea.setAdapter(mSelectAreaAdapter);
        // Set the starting selection before the first layout so that row is drawn highlighted; the
        // scroll at the end brings it into view in a long list.
        mSelectAreaAdapter.setSelected(mCurrentPos);

        rvArea.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mSelectAreaAdapter.setOnRecyclerViewListener(mOnRecyclerViewClickedListener);
        rvArea.scrollToPosition(mCurrentPos);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Closes first, then reports the adapter's selection and that row's country name. The
            // selection is whatever the last tap chose, or the initial position if there was no
            // tap.
            dismiss();
            if (mListener != null && mSelectAreaAdapter != null)
                mListener.onDismiss(mSelectAreaAdapter.getSelected(),
                        mSelectAreaAdapter.getItem(mSelectAreaAdapter.getSelected()).getCountryName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_area, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Full width and a fixed 380dp height converted to pixels, pinned to the bottom with
            // the AnimBottom animation. The transparent window background means only the inflated
            // layout is drawn.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = ScreenUtil.dip2px(mContext, 380);
            lp.gravity = Gravity.BOTTOM;
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            lp.windowAnimations = R.style.AnimBottom;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the view stays unbound: no adapter is created and no confirm handler
        // is attached.
        if (args == null) return;
        mCurrentPos = args.getInt("select_pos");
        mDataBean = args.getParcelable("contra_bang_county");
        initView(view);
    }

    public void setOnDialogDissmissListener(OnDialogDissmissListener listener) {
        mListener = listener;
    }


    public interface OnDialogDissmissListener {
        void onDismiss(int pos, String country);
    }
}
