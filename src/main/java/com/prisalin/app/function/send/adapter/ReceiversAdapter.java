/*
 * Shows up to 50 batch-order receivers, each row holding name, phone, address, a tag for the
 * no-fee option, a warning background for flagged addresses and a short summary of goods and
 * add-on services. Binding stores the row's record as the tag of every tappable view. Taps then
 * look that record up in the adapter's data list with indexOf, so the index reported through
 * ReceiverClickListener is the record's place in the full list rather than the holder position.
 * Name, phone, address and the edit icon all report address taps, the write area reports goods
 * taps and the delete icon reports deletion.
 */
package com.prisalin.app.function.send.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.adapter.BaseViewHolder;
import com.prisalin.app.common.ui.adapter.CommonRecycleViewAdapter;
import com.prisalin.app.common.utils.ClickUtil;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;
import com.prisalin.app.model.BatchSendData;

import java.util.Locale;

public class ReceiversAdapter extends CommonRecycleViewAdapter<BatchOrderReceiver> {

    private ReceiverClickListener itemListener;
    /**
     * Holders are built with this context rather than the one passed to getViewHolder.
     */
    private Context context2;

    public ReceiversAdapter(Context context) {
        super(context);
        context2 = context;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at 50, so with 73 receivers only the first 50 are bound and the rest
        // stay in data unseen.
        return super.getItemCount() <= 50 ? super.getItemCount() : 50;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_receiver;
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, View itemView) {
        return new ReceiverViewHolder(context2, itemView);
    }

    public void setItemListener(ReceiverClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Height is reset to WRAP_CONTENT before the base binding, so each row sizes to its content
     * whatever height the view carried in.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(params);
        super.onBindViewHolder(holder, position);
    }

    public class ReceiverViewHolder extends BaseViewHolder<BatchOrderReceiver> {

        private View rootView;
        private TextView tvReceiverName;
        private TextView tvReceiverPhone;
        private TextView tvAddress;
        private ImageView ivVipTag;
        private View llWrite;
        private ImageView ivEdit;
        private ImageView ivDelete;
        private TextView tvGoodsType;

        ReceiverViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
            rootView = itemView;
            tvReceiverName = itemView.findViewById(R.id.tv_receiver_name);
            tvReceiverPhone = itemView.findViewById(R.id.tv_receiver_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivEdit = itemView.findViewById(R.id.iv_edit);
            tvGoodsType = itemView.findViewById(R.id.tv_goods_type);
            ivVipTag = itemView.findViewById(R.id.iv_vip_tag);
            llWrite = itemView.findViewById(R.id.ll_write);
        }

        @Override
        public void bindData(BatchOrderReceiver r, int position) {
            // The click lambdas below read the record back from these tags.
            rootView.setTag(r);
            tvReceiverName.setTag(r);
            tvReceiverPhone.setTag(r);
            tvAddress.setTag(r);
            ivDelete.setTag(r);
            tvGoodsType.setTag(r);
            llWrite.setTag(r);
            ivEdit.setTag(r);

            BatchSendData.Contact.Receiver receiver = r.getReceiver();

            if (r.isSelectNoFee()) {
                ivVipTag.setVisibility(View.VISIBLE);
            } else {
                ivVipTag.setVisibility(View.GONE);
            }
            // A receiver whose address is not marked true gets the red-edged background; every
            // other row gets the plain white one.
            if (!r.isTrueAdr()) {
                rootView.setBackground(context2.getResources().getDrawable(R.drawable.shape_white_red));
            } else {
                rootView.setBackground(context2.getResources().getDrawable(R.drawable.button_enter_white_bg));
            }

            tvReceiverName.setText(receiver.getReceiverName());
            tvReceiverPhone.setText(receiver.getReceiverMobile());
            // clearNu is applied to province, city and area but not to the street address.
            tvAddress.setText(String.format("%s%s%s%s", StringUtils.clearNu(receiver.getReceiverProvince()),
                    StringUtils.clearNu(receiver.getReceiverCity()), StringUtils.clearNu(receiver.getReceiverArea()), receiver.getReceiverAddress()));

            // A summary is built only when special is non-empty and the item list is non-null;
            // otherwise the gray "please choose" placeholder is shown.
            if (!StringUtils.isEmpty(receiver.getSpecial()) && (receiver.getItems() != null)) {
                StringBuilder sbContent = new StringBuilder();

                // The privacy flag is compared as the string "1".
                if ("1".equals(receiver.isPrivacyOrder())) {
                    sbContent.append("隐私面单");
                    sbContent.append(",");
                }

                // Only the first item's name is shown, and only when the list holds an item.
                if (receiver.getItems() != null && !receiver.getItems().isEmpty() && receiver.getItems().get(0) != null) {
                    sbContent.append(receiver.getItems().get(0).getName());
                    sbContent.append(",");
                }
                // The weight and its unit are always appended, whether or not a privacy flag or
                // item name came before.
                sbContent.append(receiver.getWeight());
                sbContent.append("公斤");
                // The insured part is added only for a positive insured price, and the premium is
                // printed with one decimal, so 3 shows as 3.0.
                if (receiver.getAddValue() != null) {
                    if (receiver.getAddValue().getInsuredPrice() > 0) {
                        sbContent.append(",");
                        sbContent.append("物品价值");
                        sbContent.append(receiver.getAddValue().getInsuredStatement());
                        sbContent.append(",");
                        sbContent.append(String.format(Locale.CHINA, "保费%.1f", receiver.getAddValue().getInsuredPrice()));
                    }
                    if (receiver.getAddValue().getCodServicePrice() > 0) {
                        sbContent.append(",");
                        sbContent.append(String.format(Locale.CHINA, "代收货款%s", MathUtils.formatDouble2Str(receiver.getAddValue().getCodGoodsValue())));
                    }
                    if (receiver.getAddValue().getCodServicePrice() > 0) {
                        sbContent.append(",");
                        sbContent.append(String.format(Locale.CHINA, "代收货款服务费%s", MathUtils.formatDouble2Str(receiver.getAddValue().getCodServicePrice())));
                    }
                }
                String content = sbContent.toString();
                // Keeps 14 characters: "隐私面单,Docs,2.5公斤" (15) becomes "隐私面单,Docs,2.5公...".
                if (content.length() > 14) {
                    content = content.substring(0, 14) + "...";
                }
                tvGoodsType.setText(content);
                tvGoodsType.setTextColor(context2.getResources().getColor(R.color.bg_black));
            } else {
                tvGoodsType.setText(context2.getResources().getString(R.string.please_choose));
                tvGoodsType.setTextColor(context2.getResources().getColor(R.color.bg_gray_a3a3a3));
            }

            // These handlers call itemListener without a null check, so it must be set before any
            // tap; indexOf gives -1 if the tagged record is no longer in data.
            ivDelete.setOnClickListener(v -> {
                int index = data.indexOf((BatchOrderReceiver) v.getTag());
                itemListener.onDeleteClick(index);
            });

            ivEdit.setOnClickListener(v -> {
                int index = data.indexOf((BatchOrderReceiver) v.getTag());
                itemListener.onAddressClick(index);
            });

            llWrite.setOnClickListener(v -> {
                // Taps for which ClickUtil.isFastClick returns true are dropped; only the goods
                // entry has this check.
                if (ClickUtil.isFastClick(v)) return;
                int index = data.indexOf((BatchOrderReceiver) v.getTag());
                itemListener.onGoodsClick(index);
            });

            // Name, phone and address taps report the same address callback as the edit icon.
            tvReceiverName.setOnClickListener(v -> {
                int index = data.indexOf((BatchOrderReceiver) v.getTag());
                itemListener.onAddressClick(index);
            });
            tvReceiverPhone.setOnClickListener(v -> {
                int index = data.indexOf((BatchOrderReceiver) v.getTag());
                itemListener.onAddressClick(index);
            });
            tvAddress.setOnClickListener(v -> {
                int index = data.indexOf((BatchOrderReceiver) v.getTag());
                itemListener.onAddressClick(index);
            });

        }
    }

    /**
     * Indexes come from indexOf on the adapter's full data list, not the capped row count.
     */
    public interface ReceiverClickListener {
        void onAddressClick(int index);

        void onGoodsClick(int index);

        void onDeleteClick(int index);
    }
}
