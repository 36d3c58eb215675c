/*
 * Lists saved order templates with sender and receiver names and city names, in a mode set by
 * status: 1 shows an "edit" action with a selection checkbox, 2 shows "order now" and hides the
 * checkbox. City names are looked up from their codes through AreaModelService while binding. The
 * adapter keeps no selection state of its own: a row shows as checked when its id is found in the
 * list given to setSelectedList. A checkbox tap reports the row position and the current checked
 * state, so the caller must update that list and refresh the rows for the change to appear. Status
 * and the selected list are read at bind and tap time, so setting them takes effect only on the
 * next bind.
 */
package com.prisalin.app.function.send.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.send.bean.OrderTemplateListRes;

import java.util.ArrayList;
import java.util.List;

public class TemplateMailAdapter extends BaseRecyclerViewAdapter<OrderTemplateListRes.DataBean.ListBean,
        TemplateMailAdapter.TemplateMailViewHolder> {

    private boolean checked;
    private OnItemSelectedChangedListener selectedChangedListener;
    private OnHandleOrderTemplateListener handleOrderTemplateListener;
    /**
     * Set by reference through setSelectedList; while it is null, binding leaves each checkbox's
     * selected state untouched.
     */
    private ArrayList<OrderTemplateListRes.DataBean.ListBean> selectedList = new ArrayList<>();
    /**
     * Bind handles only 1 and 2 and leaves text and checkbox as they were for other values, while
     * taps treat any value other than 1 as order mode.
     */
    private int status;

    /**
     * One lookup service per adapter, queried twice on every bind, once for each city code.
     */
    private final AreaModelService areaModelService = new AreaModelService();

    public TemplateMailAdapter(List<OrderTemplateListRes.DataBean.ListBean> dataList) {
        super(dataList);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_template_mail;
    }

    @Override
    protected void bindItem(TemplateMailViewHolder holder, OrderTemplateListRes.DataBean.ListBean item) {
        holder.bind(item);
    }

    @Override
    protected TemplateMailViewHolder createViewHolder(View view) {
        return new TemplateMailViewHolder(view);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setOnCheckedChangedListener(OnItemSelectedChangedListener listener) {
        this.selectedChangedListener = listener;
    }

    public void setOnHandleOrderTemplateListener(OnHandleOrderTemplateListener listener) {
        this.handleOrderTemplateListener = listener;
    }


    /**
     * The list is stored as given, not copied; changes the caller makes show on the next bind.
     */
    public void setSelectedList(ArrayList<OrderTemplateListRes.DataBean.ListBean> selectedList) {
        this.selectedList = selectedList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public class TemplateMailViewHolder extends ClickableViewHolder {

        private ImageView cbImage;
        private TextView tvSendName, tvReceiveName, tvSendCity, tvReceiveCity;
        private TextView tvEdit;
        private View clContent;

        /**
         * Three views share one click listener, told apart by id, each carrying the bound record
         * in its tag.
         */
        private TemplateMailViewHolder(View itemView) {
            super(itemView);

            cbImage = itemView.findViewById(R.id.iv_cb);
            tvSendName = itemView.findViewById(R.id.tv_send_name);
            tvSendCity = itemView.findViewById(R.id.tv_send_city);
            tvReceiveName = itemView.findViewById(R.id.tv_receive_name);
            tvReceiveCity = itemView.findViewById(R.id.tv_receive_city);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            clContent = itemView.findViewById(R.id.cl_content);
            tvEdit.setOnClickListener(clickListener);
            clContent.setOnClickListener(clickListener);
            cbImage.setOnClickListener(clickListener);
        }

        public void bind(OrderTemplateListRes.DataBean.ListBean data) {
            if (data == null) {
                return;
            }

            tvEdit.setTag(data);
            clContent.setTag(data);
            cbImage.setTag(data);

            tvSendName.setText(data.getSenderName());
            // A code the service cannot resolve is passed through clearNu before display.
            tvSendCity.setText(StringUtils.clearNu(areaModelService.findNameByCode(data.getSenderCityCode())));
            tvReceiveName.setText(data.getReceiverName());
            tvReceiveCity.setText(StringUtils.clearNu(areaModelService.findNameByCode(data.getReceiverCityCode())));

            if (status == 1) {
                tvEdit.setText("编辑");
                cbImage.setVisibility(View.VISIBLE);
            } else if (status == 2) {
                tvEdit.setText("立即下单");
                cbImage.setVisibility(View.GONE);
            }

            // A row counts as selected when any entry in the list has the same id; the loop goes
            // on scanning after a match.
            if (selectedList != null) {
                boolean selected = false;
                for (OrderTemplateListRes.DataBean.ListBean caseData : selectedList) {
                    if (caseData.getId() == data.getId()) {
                        selected = true;
                    }
                }
                cbImage.setSelected(selected);
            }
        }

        /**
         * A field initializer runs before the constructor body, so this listener already exists
         * when the constructor attaches it to the views.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderTemplateListRes.DataBean.ListBean data = (OrderTemplateListRes.DataBean.ListBean) v.getTag();
                int position = getAdapterPosition();
                switch (v.getId()) {
                    case R.id.tv_edit:
                        // Status 1 opens the editor; every other status, including 0 before
                        // setStatus is called, places an order.
                        if (status == 1) {
                            if (handleOrderTemplateListener != null) {
                                handleOrderTemplateListener.onEdit(data);
                            }
                        } else {
                            if (handleOrderTemplateListener != null) {
                                handleOrderTemplateListener.onMakeOrder(data);
                            }
                        }
                        break;
                    case R.id.iv_cb:
                        if (selectedChangedListener != null) {
                            // Reports the checkbox state as shown at tap time; the adapter never
                            // toggles it, so the caller must change the selection and rebind.
                            selectedChangedListener.onItemSelectedChanged(position, cbImage.isSelected());
                        }
                        break;
                    // Tapping the row body does the same as tapping the action text.
                    case R.id.cl_content:
                        if (status == 1) {
                            if (handleOrderTemplateListener != null) {
                                handleOrderTemplateListener.onEdit(data);
                            }
                        } else {
                            if (handleOrderTemplateListener != null) {
                                handleOrderTemplateListener.onMakeOrder(data);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    //选择框选中变化监听
    public interface OnItemSelectedChangedListener {
        /**
         * isSelected is the state before the tap, so a receiver usually applies its inverse.
         */
        void onItemSelectedChanged(int position, boolean isSelected);
    }

    //模板处理
    public interface OnHandleOrderTemplateListener {
        /**
         * Both callbacks receive the record taken from the tapped view's tag, set during the last
         * bind.
         */
        void onEdit(OrderTemplateListRes.DataBean.ListBean data);

        void onMakeOrder(OrderTemplateListRes.DataBean.ListBean data);
    }
}
