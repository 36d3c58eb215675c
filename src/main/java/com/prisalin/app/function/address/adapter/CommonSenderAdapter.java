/*
 * Shows saved sender or receiver contacts in a RecyclerView, one row each with a name, a masked
 * phone number and a joined address. The mode given at construction picks which half of each
 * record is read. The click handler reads the listener only at click time, so setListener may be
 * called before or after the rows are bound.
 */
package com.prisalin.app.function.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.interfaces.RecyclerViewItemClickListener;
import com.prisalin.app.function.address.bean.CommonSenderRes;

import java.util.List;

public class CommonSenderAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommonSenderRes.BodyBean.DataBean> dataList;
    /**
     * 0、2-显示发件人 其他-显示收件人
     */
    private int mode;

    private RecyclerViewItemClickListener listener;

    public CommonSenderAdapter(Context context, int mode, List<CommonSenderRes.BodyBean.DataBean> dataList) {
        this.context = context;
        this.mode = mode;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        CommonSenderRes.BodyBean.DataBean dataBean = dataList.get(position);

        // Only modes 0 and 2 read the sender fields; every other mode value, negatives included,
        // falls to the receiver branch.
        if (mode == 0 || mode == 2) {//发件人

            viewHolder.nameView.setText(dataBean.getSenderName());
            // The regex replaces the middle four of eleven consecutive digits, so "13812345678"
            // becomes "138****5678". A number with fewer than eleven digits in a row has no match
            // and is shown unchanged.
            viewHolder.phoneView.setText(dataBean.getSenderMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            // The four parts are joined with no separator, and String.format writes any null part
            // as the text "null".
            String address = String.format("%s%s%s%s",
                    dataBean.getSenderProvince(),
                    dataBean.getSenderCity(),
                    dataBean.getSenderArea(),
                    dataBean.getSenderAddress());
            viewHolder.addressView.setText(address);

        } else {//收件人

            viewHolder.nameView.setText(dataBean.getReceiverName());
            viewHolder.phoneView.setText(dataBean.getReceiverMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

            String address = String.format("%s%s%s%s",
                    dataBean.getReceiverProvince(),
                    dataBean.getReceiverCity(),
                    dataBean.getReceiverArea(),
                    dataBean.getReceiverAddress());

            viewHolder.addressView.setText(address);

        }

        // The position is read through getAdapterPosition when the click happens, not from the
        // bind-time position argument. This keeps the reported index current if rows move after
        // binding.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_common_sender, parent, false);
        return new ViewHolder(contentView);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView addressView;
        private TextView phoneView;
        private View rootView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
            rootView = itemView;
        }
    }

    /**
     * Storing the listener is enough, because each click handler looks it up again when the row is
     * tapped.
     */
    public void setListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
}
