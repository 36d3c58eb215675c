/*
 * Binds each complaint process record to a timeline row: getView looks up the row's views through
 * the ViewHolder passed in, maps the record's status code to a label, fills in the remark and
 * time, and marks the first row with different point and line drawables than the rest. The items
 * are ComplainDetailsRes.ProcessBean and the row layout comes from getLayoutId.
 */
package com.prisalin.app.function.complaint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.adapter.BaseListViewAdapter;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.complaint.net.ComplainDetailsRes;

public class ComplaintDetailsAdapter extends BaseListViewAdapter<ComplainDetailsRes.ProcessBean> {

    public ComplaintDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_complaint_details_list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {

        TextView tvPre = (TextView) holder.findView(convertView, R.id.tv_pre);
        TextView tvDec = (TextView) holder.findView(convertView, R.id.tv_dec);
        TextView tvItemTime = (TextView) holder.findView(convertView, R.id.tv_item_time);
        ImageView imageView1 = (ImageView) holder.findView(convertView, R.id.imageView1);
        ImageView imageView2 = (ImageView) holder.findView(convertView, R.id.imageView2);

        ComplainDetailsRes.ProcessBean processBean = getItem(position);

        // Status codes are compared as strings. "0" and any unlisted code both show
        // complaint_service, so "5" gets the same label as "0", while "9" shows complaint_satisfy.
        switch (StringUtils.checkString(processBean.getComplain_status()) ){
            case "0":
                tvPre.setText(R.string.complaint_service);
                break;
            case "1":
                tvPre.setText(R.string.complaint_servicing);
                break;
            case "2":
                tvPre.setText(R.string.complaint_service_end);
                break;
            case "3":
                tvPre.setText(R.string.complaint_close);
                break;
            case "9":
                tvPre.setText(R.string.complaint_satisfy);
                break;
            default:
                tvPre.setText(R.string.complaint_service);
                break;
        }

        // Remark and creation time pass through StringUtils.checkString in the same way as the
        // status before they reach the TextViews.
        tvDec.setText(StringUtils.checkString(processBean.getRemark()));
        tvItemTime.setText(StringUtils.checkString(processBean.getCreate_time()));

        // Only position 0 gets the _h point and line drawables, and every later row gets the _n
        // pair, so the order of the list decides which row stands out.
        if(position == 0){
            imageView1.setImageResource(R.drawable.detailscomplaints_point_h);
            imageView2.setImageResource(R.drawable.detailscomplaints_line_h);
        }else {
            imageView1.setImageResource(R.drawable.detailscomplaints_point_n);
            imageView2.setImageResource(R.drawable.detailscomplaints_line_n);
        }

        return convertView;
    }
}
