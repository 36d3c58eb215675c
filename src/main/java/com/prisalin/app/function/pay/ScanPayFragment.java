/*
 * Collects the data for a scan payment and starts payment by the chosen method. The pay-type list
 * shows three rows in a fixed order, WeChat, Alipay and balance, and selectedIndex holds the
 * chosen row. The item listener updates it, and the adapter redraws each row's selected mark from
 * it. On the pay button, index 0 hands payParams to PayHelper.payByWePay, index 1 runs Alipay
 * authorisation followed by payment, and index 2 does nothing.
 */
package com.prisalin.app.function.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.pay.PayHelper;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.function.pay.model.AuthResult;
import com.prisalin.app.model.PayResult;

import java.util.Arrays;
import java.util.Map;

/**
 * 扫码支付
 */
public class ScanPayFragment extends BaseFragment {
    // 运单号
    private EditText scanInput;
    // 扫描
    private ImageView scanImage;
    // 实际支付
    private EditText moneyInput;
    // 选择纸券
    private LinearLayout cashPaperLayout;
    // 支付类型
    private ListView payList;
    // 支付金额
    private TextView moneyText;
    // 支付
    private TextView payButton;

    // 选择类型
    private int selectedIndex = 0;
    // item单击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Redraws only when the choice changes; notifyDataSetChanged makes getView run again
            // and move the selected mark.
            if (selectedIndex != i) {
                selectedIndex = i;
                payTypeAdapter.notifyDataSetChanged();
            }
        }
    };
    // click事件
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // scanImage and cashPaperLayout share this listener, but only tv_pay has a case, so
            // their clicks do nothing.
            switch (view.getId()) {
                // 支付
                case R.id.tv_pay:
                    // Cases follow the row order set in setupPayList; balance, index 2, has no
                    // case.
                    switch (selectedIndex) {
                        // 微信支付
                        case 0:
                            PayHelper payHelper = new PayHelper(context);
                            payHelper.payByWePay(payParams);
                            break;

                        // 支付宝支付
                        case 1:
                            payByClick();
                            break;
                    }
                    break;
            }
        }
    };
    // 所支付类型
    private PayTypeAdapter payTypeAdapter;
    // 支付参数
    private Map<String, String> payParams;

    @Override
    protected View createView() {
        return UIUtils.inflate(R.layout.fragmengt_scan_pay);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        scanInput = (EditText) view.findViewById(R.id.et_scan);
        scanImage = (ImageView) view.findViewById(R.id.iv_scan);
        moneyInput = (EditText) view.findViewById(R.id.et_money);
        cashPaperLayout = (LinearLayout) view.findViewById(R.id.ll_choose_cash_paper);
        payList = (ListView) view.findViewById(R.id.lv_pay);
        moneyText = (TextView) view.findViewById(R.id.tv_money);
        payButton = (TextView) view.findViewById(R.id.tv_pay);

        scanImage.setOnClickListener(clickListener);
        cashPaperLayout.setOnClickListener(clickListener);
        payButton.setOnClickListener(clickListener);
    }

    @Override
    protected void afterInitView(Bundle savedInstanceState) {
        setupPayList();
    }

    private void setupPayList() {
        payTypeAdapter = new PayTypeAdapter(context);
        payList.setAdapter(payTypeAdapter);
        // Scrolls to the row of the current choice; the selected mark itself comes from getView.
        payList.setSelection(selectedIndex);
        payList.setOnItemClickListener(itemClickListener);
        // These string resource ids, in this order, must line up with logoIds and with the
        // selectedIndex cases in the click listener.
        Integer[] items = new Integer[]{R.string.wei_chat_pay, R.string.ali_pay, R.string.balance_pay};
        payTypeAdapter.setData(Arrays.asList(items));
    }

    private void payByClick() {
        // Final so the anonymous auth callback can use the same helper for the payment step.
        final PayHelper payHelper = new PayHelper(context);
        payHelper.authByAli(new PayHelper.AuthCallback() {
            @Override
            public void authSuccess(AuthResult authResult) {
                // Payment starts only after authorisation succeeds; authFailed is empty, so a
                // failed authorisation ends the attempt.
                payHelper.payByAli(new PayHelper.PayCallback() {
                    @Override
                    public void paySuccess(PayResult payResult) {

                    }

                    @Override
                    public void payFailed(PayResult payResult) {

                    }
                });
            }

            @Override
            public void authFailed(AuthResult authResult) {

            }
        });
    }

    private class PayTypeAdapter extends BaseListAdapter<Integer> {
        /**
         * Indexed by row position, so a list of more than three rows would make getView throw
         * ArrayIndexOutOfBoundsException.
         */
        private int[] logoIds = new int[]{R.drawable.payment_logo_1, R.drawable.payment_logo_2, R.drawable.payment_logo_3};

        public PayTypeAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_pay_type;
        }

        @Override
        protected View getView(int position, View convertView, ViewGroup parent, BaseListAdapter.ViewHolder holder) {
            ImageView imageView = (ImageView) holder.findView(convertView, R.id.iv_type);
            TextView textView = (TextView) holder.findView(convertView, R.id.tv_type);
            ImageView selectedView = (ImageView) holder.findView(convertView, R.id.iv_select);

            Integer type = getItem(position);
            imageView.setImageResource(logoIds[position]);
            // type is a string resource id, so setText(int) shows the label from resources.
            textView.setText(type.intValue());
            // Only the row whose position equals selectedIndex is marked; e.g. with selectedIndex
            // 1 only the Alipay row is.
            selectedView.setSelected(selectedIndex == position);

            return convertView;
        }
    }
}
