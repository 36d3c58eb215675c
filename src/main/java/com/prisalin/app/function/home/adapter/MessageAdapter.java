/*
 * Shows a list of message rows with an optional footer row, using a swipe-to-reveal layout for
 * each row. Each message row picks a tag icon from its message type or, failing that, its status
 * type, then fills in title, formatted time and content. Taps on a row and on its delete button
 * report the row's position to the listeners set through setOnItemClickListener and
 * setDeleteMessageListener, so both need to be set before users can tap rows. Opening and closing
 * the swipe menu changes the row's right margin and background, and binding resets them to the
 * closed look.
 */
package com.prisalin.app.function.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.SwipeMenuLayout;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.function.home.DeleteMessageListener;
import com.prisalin.app.function.home.bean.MessageListRes;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the position, captured at bind time, of the row whose delete button was tapped.
     */
    private DeleteMessageListener deleteMessageListener;
    private Context context;
    /**
     * The list is stored as passed in, and rows read it by position at bind time, so changes the
     * caller makes show up once the adapter is notified.
     */
    List<MessageListRes.DataBean.ListBean> messages;
    private OnItemClickListener itemClickListener;
    /**
     * When true, one extra row follows the messages, and getItemViewType reports it as type 2.
     */
    private boolean footer;

    public MessageAdapter(Context context, List<MessageListRes.DataBean.ListBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        // With 3 messages and footer on, the count is 4 and position 3 is the footer; with a null
        // list the count is 0 either way, so no footer is shown.
        return footer ? (messages != null ? messages.size() + 1 : 0) : (messages != null ? messages.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // 2 marks the trailing footer row, 1 a message row
        if (footer) {
            // Only the last position can be the footer, so every earlier position is a message
            // row.
            if (position == getItemCount() - 1) {
                return 2;
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, and footer rows (type 2) skip all
        // binding.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // Holders are reused, and onExpand may have left the margin at 0 with the shadow
            // background, so each bind restores the closed-row margin and background.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) myHolder.rootView.getLayoutParams();
            layoutParams.rightMargin = ScreenUtil.dip2px(context, 10);
            myHolder.rootView.setLayoutParams(layoutParams);
            myHolder.rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_white_corner_8));
            // For type 1 rows the position is always below messages.size(), because the footer
            // only takes the final slot.
            MessageListRes.DataBean.ListBean bean = messages.get(position);
            // Types "A" and "NC" choose the icon no matter what the status is; only other message
            // types fall through to the status switch.
            if ("A".equals(bean.getMsgType())) {
                myHolder.tagView.setImageResource(R.mipmap.icon_msg_activity);
                myHolder.vHot.setVisibility(View.GONE);
            } else if ("NC".equals(bean.getMsgType())) {
                myHolder.tagView.setImageResource(R.mipmap.icon_msg_notification);
                myHolder.vHot.setVisibility(View.GONE);
            } else {
                switch (bean.getStatusType()) {
                    case "submited":
                        myHolder.tagView.setImageResource(R.mipmap.icon_msg_assigned);
                        myHolder.vHot.setVisibility(View.GONE);
                        break;
                    case "accept":
                    case "assigned":
                    case "deliver":
                        myHolder.tagView.setImageResource(R.mipmap.icon_msg_deliver);
                        myHolder.vHot.setVisibility(View.GONE);
                        break;
                    case "waitforprint":
                        myHolder.tagView.setImageResource(R.mipmap.icon_msg_waitforprint);
                        myHolder.vHot.setVisibility(View.GONE);
                        break;
                    // A "got" status shows the transit icon for type "R" messages and the got icon
                    // for all others.
                    case "got":
                        if ("R".equals(bean.getMsgType())) {
                            myHolder.tagView.setImageResource(R.mipmap.icon_msg_transit);
                        } else {
                            myHolder.tagView.setImageResource(R.mipmap.icon_msg_got);
                        }
                        myHolder.vHot.setVisibility(View.GONE);
                        break;
                    case "signed":
                        myHolder.tagView.setImageResource(R.mipmap.icon_msg_signed);
                        myHolder.vHot.setVisibility(View.GONE);
                        break;
                    case "cancel":
                    case "subfail":
                    case "close":
                        myHolder.tagView.setImageResource(R.mipmap.icon_msg_cancel);
                        myHolder.vHot.setVisibility(View.GONE);
                        break;
                    // Any status not listed above gets the activity icon.
                    default:
                        myHolder.titleView.setText(bean.getTitle());
                        myHolder.tagView.setImageResource(R.mipmap.icon_msg_activity);
                        myHolder.vHot.setVisibility(View.GONE);
                        break;
                }
            }
            // The title is set here for every branch, so the default case's earlier setText is
            // overwritten with the same value.
            myHolder.titleView.setText(bean.getTitle());
            // Shown as, for example, 2023-05-01 14:30, through DateFormatUtils with the pattern
            // yyyy-MM-dd HH:mm.
            myHolder.tvTime.setText(DateFormatUtils.getStringByFormat(bean.getCreateTm(), "yyyy-MM-dd HH:mm"));
            myHolder.tvDiscraption.setText(bean.getContent());
            myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when this row was bound, not a position looked
                    // up at tap time.
                    itemClickListener.onItemClick(myHolder.rootView, position);
                }
            });
            myHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteMessageListener.onDelete(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 1 inflates a message row; any other type, which getItemViewType only returns as 2,
        // inflates the footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_message, viewGroup, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_message_footer, viewGroup, false);
            return new FooterHolder(view);
        }
    }

    /**
     * Holds a message row's views and restyles the row when its swipe menu opens or closes.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView tvTime;
        TextView tvDiscraption;
        ImageView tagView;
        TextView tvDelete;
        View vHot;
        ConstraintLayout rootView;

        public MyViewHolder(View iv) {
            super(iv);
            titleView = iv.findViewById(R.id.tv_title);
            tvTime = iv.findViewById(R.id.tv_time);
            tvDiscraption = iv.findViewById(R.id.tv_discraption);
            tagView = iv.findViewById(R.id.iv_tag);
            rootView = iv.findViewById(R.id.cl_item_message);
            tvDelete = iv.findViewById(R.id.tv_delete);
            SwipeMenuLayout swipeMenuLayout = iv.findViewById(R.id.sml_root);
            vHot = iv.findViewById(R.id.v_red);
            // The swipe layout calls onExpand when the menu opens and onClose when it closes.
            swipeMenuLayout.setOnMenuSwipListener(new SwipeMenuLayout.OnMenuSwipListener() {
                @Override
                public void onClose() {
                    // A negative adapter position means the holder is no longer tied to a row, so
                    // no restyling is done.
                    if (getAdapterPosition() < 0) {
                        return;
                    }
                    Log.e("MessageAdapter", "onClose" + getAdapterPosition());
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                    // Restores the same 10dp margin and rounded white background that
                    // onBindViewHolder sets.
                    layoutParams.rightMargin = ScreenUtil.dip2px(context, 10);
                    rootView.setLayoutParams(layoutParams);
                    rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_white_corner_8));
                }

                @Override
                public void onExpand() {
                    if (getAdapterPosition() < 0) {
                        return;
                    }
                    Log.e("MessageAdapter", "onExpand" + getAdapterPosition());
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                    // While the menu is open, the card loses its right margin and switches to a
                    // background drawable without a right edge.
                    layoutParams.rightMargin = 0;
                    rootView.setLayoutParams(layoutParams);
                    rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_shadow_bg_no_right));
                }
            });
        }
    }

    /**
     * Holds only the inflated footer view; onBindViewHolder never changes it.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setDeleteMessageListener(DeleteMessageListener deleteMessageListener) {
        this.deleteMessageListener = deleteMessageListener;
    }

    /**
     * This changes getItemCount, so the adapter has to be notified afterwards for the footer to
     * appear or disappear.
     */
    public void setFooter(boolean footer) {
        this.footer = footer;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
