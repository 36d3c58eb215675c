/*
 * Shows a list of score records in a RecyclerView. The base adapter inflates item_score for each
 * row, wraps it in a ScoreViewHolder from createViewHolder, and passes each ListBean through
 * bindViewHolder to the holder's bind. bind fills in the remark, trade time and integral, and sets
 * the integral in a font loaded from assets. The holder is an inner class so that it can use the
 * adapter's context to reach those assets.
 */
package com.prisalin.app.function.my.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.my.bean.GetScoreRecordRes;

import java.util.List;

/**
 *
 * describe 积分适配
 *
 */
public class ScoreAdapter extends BaseRecyclerViewAdapter<GetScoreRecordRes.BodyBean.DataBean.ListBean, ScoreAdapter.ScoreViewHolder>
{

    /**
     * Only ScoreViewHolder.bind uses this, to get the AssetManager for the number font.
     */
    private Context context;

    public ScoreAdapter(List<GetScoreRecordRes.BodyBean.DataBean.ListBean> data, Context context)
    {
        // The base adapter keeps the row list; this class stores only the context.
        super(data);
        this.context = context;
    }

    /**
     * 指定item的布局layout
     *
     * @param viewType
     * @return
     */
    @Override protected int getItemLayoutId(int viewType)
    {
        return R.layout.item_score;
    }

    /**
     * 创建item的ViewHolder
     *
     * @param view
     */
    @Override protected ScoreViewHolder createViewHolder(View view)
    {
        return new ScoreViewHolder(view);
    }

    /**
     * 把数据data(model)绑定到item
     *
     * @param viewHolder
     * @param itemData
     */
    @Override protected void bindViewHolder(ScoreViewHolder viewHolder,
        GetScoreRecordRes.BodyBean.DataBean.ListBean itemData)
    {
        // Binding is left to the holder, so the adapter only routes each item to its row.
        viewHolder.bind(itemData);
    }

    /**
     * This is non-static so that bind can read the outer adapter's context.
     */
    public class ScoreViewHolder extends ClickableViewHolder {
        private TextView contentText;
        private TextView timeText;
        private TextView scoreText;

        public ScoreViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            timeText = itemView.findViewById(R.id.tv_time);
            scoreText = itemView.findViewById(R.id.tv_score_num);
        }

        public void bind(GetScoreRecordRes.BodyBean.DataBean.ListBean itemData) {
            // A null item returns early, so a recycled row keeps whatever texts it showed before.
            if (itemData == null) {
                return;
            }

            // Typeface.createFromAsset runs on every bind, so each time a row is bound a new
            // Typeface is built from typeface/bebas.ttf.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "typeface/bebas.ttf");
            contentText.setText(itemData.getRemark());
            timeText.setText(itemData.getTradeTm());
            scoreText.setText(itemData.getIntegral());
            scoreText.setTypeface(typeface);
        }

    }

}
