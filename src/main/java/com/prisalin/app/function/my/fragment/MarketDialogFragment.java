/*
 * Shows a bottom-anchored dialog with a horizontal row of the installed apps whose package name
 * appears in AppConstants.MARKETS. Tapping one opens this app's detail page in that app through
 * AppUtils.launchAppDetail, then closes the dialog. onAttach stores the context used by every
 * later step. onViewCreated filters the installed apps, builds and attaches the adapter and sets
 * its click listener. onStart then sizes, positions and animates the dialog window.
 */
package com.prisalin.app.function.my.fragment;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.AppConstants;
import com.prisalin.app.common.utils.AppUtils;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.my.adapter.MarketAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarketDialogFragment extends DialogFragment implements View.OnClickListener {

    private MarketAdapter mMarketAdapter;
    /**
     * Holds only the installed apps that matched the market list, in the order AppUtils.loadApps
     * returned them.
     */
    private List<ResolveInfo> mResolveInfos = new ArrayList<>();
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // the adapter is created in initData and must exist before initView attaches it
        initData();
        initView(view);
        initListener();
    }

    private void initView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(mMarketAdapter);
    }

    private void initData() {
        List<ResolveInfo> resolveInfos = AppUtils.loadApps(mContext);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Exact package-name match against AppConstants.MARKETS; if nothing matches, the
            // adapter gets an empty list and the row shows no entries.
            if (Arrays.asList(AppConstants.MARKETS).contains(packageName))
                mResolveInfos.add(resolveInfo);
        }

        mMarketAdapter = new MarketAdapter(mResolveInfos, mContext);
    }

    private void initListener() {
        mMarketAdapter.setOnRecyclerViewListener(mOnRecyclerViewClickedListener);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width, pinned to the bottom, AnimBottom for enter and exit, and a transparent
            // window background so only the inflated layout is drawn.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

            lp.gravity = Gravity.BOTTOM;
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            lp.windowAnimations = R.style.AnimBottom;
            window.setAttributes(lp);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        mContext = context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }
    }

    private OnRecyclerViewClickedListener mOnRecyclerViewClickedListener = new OnRecyclerViewClickedListener() {
        @Override
        public void onItemClicked(int position) {
            ResolveInfo resolveInfo = mMarketAdapter.getItem(position);
            // Positions the adapter cannot resolve, or entries without activity info, are ignored
            // and the dialog stays open.
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                // Passes this app's own package name together with the chosen app's package name.
                AppUtils.launchAppDetail(mContext, mContext.getPackageName(), resolveInfo.activityInfo.packageName);
                dismiss();
            }
        }

        @Override
        public boolean onItemLongClicked(int position) {
            // Returning false leaves long presses unconsumed.
            return false;
        }
    };
}
