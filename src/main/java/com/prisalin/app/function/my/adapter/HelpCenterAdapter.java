/*
 * Feeds a RecyclerView with a help-center list. Position 0 is a plain bold heading, and each later
 * position shows one HelpCenterBean card with an icon, a title and two or three question rows.
 * Adapter positions are one ahead of the items list, so binding reads items.get(position - 1) and
 * the click handlers subtract one before calling the listener. The listener built in the
 * constructor handles the taps: a title or icon tap opens the question list for that bean, and a
 * question tap opens the detail screen with the question, its answer and its remark.
 */
package com.prisalin.app.function.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.function.my.bean.HelpCenterBean;
import com.prisalin.app.function.my.interfaces.HelpClickListener;

import java.util.List;

public class HelpCenterAdapter extends RecyclerView.Adapter<HelpCenterAdapter.ViewHolder> {
    private List<HelpCenterBean> items;
    private Context context;
    private HelpClickListener clickListener;

    public HelpCenterAdapter(Context context, List<HelpCenterBean> items) {
        this.context = context;
        this.items = items;
        // Built here rather than passed in, so every click in this adapter goes to the two
        // ActivityStartManger screens using the constructor's context and the same items list
        // reference.
        this.clickListener = new HelpClickListener() {
            @Override
            public void onTitleClick(int position) {
                // position arrives already converted to an items index; for example, a tap on the
                // card at adapter position 3 gives index 2.
                ActivityStartManger.goToQuestionListActivity(context, items.get(position));
            }

            @Override
            public void onQuestionClick(String item, String countent, String remark) {
                ActivityStartManger.goToQuestionDetailActivity(context, item, countent, remark);
            }
        };
    }

    @Override
    public int getItemCount() {
        // One extra row holds the heading: three beans give a count of four, positions 0 to 3.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the heading row and type 1 every card; onCreateViewHolder, onBindViewHolder
        // and ViewHolder all branch on these same two values.
        return position == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The heading needs no layout file, so a bare TextView is created; cards inflate
        // item_help_center with parent's layout params but are not attached to it.
        View view = viewType == 0 ? new TextView(context) : LayoutInflater.from(context).inflate(R.layout.item_help_center, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Heading holders have only titleView set, so this branch must not touch any other view.
        if (holder.viewType == 0) {
            holder.titleView.setText("常见问题");
            holder.titleView.setTextColor(context.getResources().getColor(R.color.bg_black));
            // With one argument, setTextSize uses sp units; setFakeBoldText makes the paint draw
            // bold without a bold typeface.
            holder.titleView.setTextSize(16);
            holder.titleView.getPaint().setFakeBoldText(true);
        } else {
            // Subtract one to skip the heading. Each bean must hold at least two questions,
            // because indexes 0 and 1 are read without a size check.
            HelpCenterBean item = items.get(position - 1);
            holder.titleView.setText(item.getTitle());
            holder.iconView.setImageResource(item.getIcon());
            holder.question1View.setText(item.getQuestions().get(0).getQuestion());
            holder.question2View.setText(item.getQuestions().get(1).getQuestion());

            // A third question is optional; without one its row and the divider above it are
            // hidden. They are made visible again when a recycled holder shows a third question.
            if (item.getQuestions().size() > 2) {
                holder.question3View.setText(item.getQuestions().get(2).getQuestion());
                holder.question3View.setVisibility(View.VISIBLE);
                holder.divider2.setVisibility(View.VISIBLE);
            } else {
                holder.question3View.setVisibility(View.GONE);
                holder.divider2.setVisibility(View.GONE);
            }

            // position == items.size() is the last card (header offset included), so its bottom
            // divider is dropped. Unlike divider2, it is not restored on rebind.
            if (position == items.size()) {
                holder.divider3.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind and capture this bind's position and item; the
            // icon and the title both lead to the same question list.
            holder.iconView.setOnClickListener(view -> onIconClick(position, view));
            holder.titleView.setOnClickListener(view -> onTitleTextClick(position, view));
            holder.question1View.setOnClickListener(view -> onFirstQuestionClick(item, view));
            holder.question2View.setOnClickListener(view -> onSecondQuestionClick(item, view));
            holder.question3View.setOnClickListener(view -> onThirdQuestionClick(item, view));
        }
    }

    private void onIconClick(int position, View view) {
        // Removes the heading offset so the listener receives an index into items.
        clickListener.onTitleClick(position - 1);
    }

    private void onTitleTextClick(int position, View view) {
        clickListener.onTitleClick(position - 1);
    }

    private void onFirstQuestionClick(HelpCenterBean item, View view) {
        HelpCenterBean.QuestionDetailBean questionDetailBean = item.getQuestions().get(0);
        // Passes the question text, its answer and its remark in that order, matching the
        // listener's three parameters.
        clickListener.onQuestionClick(questionDetailBean.getQuestion(), questionDetailBean.getAnswer(), questionDetailBean.getRemark());
    }

    private void onSecondQuestionClick(HelpCenterBean item, View view) {
        HelpCenterBean.QuestionDetailBean questionDetailBean = item.getQuestions().get(1);
        clickListener.onQuestionClick(questionDetailBean.getQuestion(), questionDetailBean.getAnswer(), questionDetailBean.getRemark());
    }

    private void onThirdQuestionClick(HelpCenterBean item, View view) {
        HelpCenterBean.QuestionDetailBean questionDetailBean = item.getQuestions().get(2);
        // Reachable only while question3View is visible, which bind allows only for beans with
        // three or more questions.
        clickListener.onQuestionClick(questionDetailBean.getQuestion(), questionDetailBean.getAnswer(), questionDetailBean.getRemark());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        int viewType;
        TextView titleView;
        ImageView iconView;
        TextView question1View;
        View divider1;
        TextView question2View;
        View divider2;
        TextView question3View;
        View divider3;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;

            // For the heading type, the whole itemView is the title; card holders look up all
            // eight child views by id instead.
            if (viewType == 0) {
                titleView = (TextView) itemView;
            } else {
                titleView = itemView.findViewById(R.id.tv_title);
                iconView = itemView.findViewById(R.id.iv_icon);
                question1View = itemView.findViewById(R.id.item_1);
                divider1 = itemView.findViewById(R.id.divider_1);
                question2View = itemView.findViewById(R.id.item_2);
                divider2 = itemView.findViewById(R.id.divider_2);
                question3View = itemView.findViewById(R.id.item_3);
                divider3 = itemView.findViewById(R.id.divider_3);
            }
        }
    }
}
