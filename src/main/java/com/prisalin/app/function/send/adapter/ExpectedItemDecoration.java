/*
 * Adds a fixed right gap after every RecyclerView item: 20 dp, converted to pixels for the given
 * context. The other offsets keep the values the default implementation sets.
 */
package com.prisalin.app.function.send.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.common.utils.ScreenUtil;

public class ExpectedItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;

    public ExpectedItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = ScreenUtil.dip2px(context, 20);
    }
}
