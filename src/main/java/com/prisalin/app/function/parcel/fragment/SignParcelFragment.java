/*
 * Shows the logged-in user's signed-for parcels in a list, fetched with the myexpress request with
 * isSigned set to "1". The base class's hooks split the setup. initData reads the stored user,
 * registers with EventBus and gives both callbacks their context. initView finds the pull layout
 * and the list, and initAfterView wires the adapter. loadData sends the request, and
 * parcelListCallback fills the adapter and switches the page to success, empty or error. A
 * MailRefreshEvent repeats the same request. Tapping a row opens parcel detail, the complaint link
 * asks the server whether a complaint already exists, and the evaluate button opens the evaluation
 * screen.
 */
package com.prisalin.app.function.parcel.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.config.enumeration.OrderStatus;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.pullableview.PullListView;
import com.prisalin.app.function.evaluate.MailEvaluationActivity;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.parcel.activity.ParcelDetailActivity;
import com.prisalin.app.function.parcel.event.MailRefreshEvent;
import com.prisalin.app.function.parcel.net.CheckIsComplainReq;
import com.prisalin.app.function.parcel.net.CheckIsComplainRes;
import com.prisalin.app.function.parcel.net.GetParcelListReq;
import com.prisalin.app.function.parcel.net.GetParcelListRes;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class SignParcelFragment extends BaseLoadingFragment {

    /**
     * Kept only so that onDestroy can call destroy on it and drop the reference; pulling itself is
     * switched off on the list in initListView.
     */
    private PullToRefreshLayout refreshLayout;
    private PullListView listView;
    /**
     * The stored user, read in initData; requestParcelList puts its accountId into every request,
     * so it must be set before a request is built.
     */
    private UserInfo userInfo;
    private SignedParcelAdapter signedAdapter;

    @Override
    protected View getContentView() {
        // Delegates to createContentView, so each call inflates a new copy of
        // fragment_parcel_sign.
        return createContentView();
    }

    @Override
    protected void loadData() {
        // The base class's fetch hook; the reply arrives asynchronously in parcelListCallback
        // rather than being returned here.
        requestParcelList();
    }

    @Override
    protected boolean isNeedLoad() {
        return true;
    }

    @Override
    protected View createContentView() {
        return UIUtils.inflate(R.layout.fragment_parcel_sign);
    }

    @Override
    protected void initData() {
        userInfo = SPManager.getInstance().getUser();
        // Without this registration refreshSignedParcelListData never receives MailRefreshEvent;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);//注册eventBus事件
        // Both callbacks are built as field initializers, when getActivity() has no activity yet,
        // so they receive the fragment's context here before any request is sent.
        complainCheckCallback.setContext(context);
        parcelListCallback.setContext(context);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptrl_sign);
        listView = (PullListView) view.findViewById(R.id.lv_sign);
    }

    @Override
    protected void initAfterView(Bundle savedInstanceState) {
        initListView();
    }

    private void initListView() {
        signedAdapter = new SignedParcelAdapter(context);
        // The header occupies list position 0, so the item click listener subtracts one to reach
        // the adapter index.
        listView.addHeaderView(UIUtils.inflate(R.layout.layout_lv_header));
        listView.setAdapter(signedAdapter);
        listView.setPullMode(PullToRefreshLayout.PullMode.Pull_None);//禁止上拉加载、下拉刷新
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 请求网络, 获取快件列表
     */
    private void requestParcelList() {
        // Asks for month "1" and isSigned "1"; the action and version strings choose the server
        // operation.
        GetParcelListReq req = new GetParcelListReq();
        GetParcelListReq.Request request = new GetParcelListReq.Request();
        request.setAccountId(userInfo.accountId);
        request.setMonth("1");
        request.setIsSigned("1");//是否已签收，0 待收件 1已签收
        req.setData(request);
        req.setAction("member.order_new.myexpress");
        req.setVersion("V2.0");
        // Asynchronous: the outcome is delivered to onTrueMsg, onFalseMsg or onErrorMsg below.
        parcelListCallback.sendPostStringAsyncRequest(req, true);
    }

    /**
     * 请求已签收邮件response回调
     */
    private RequestCallback parcelListCallback = new RequestCallback<GetParcelListReq, GetParcelListRes>(getActivity()) {

        @Override
        public boolean isShowLoading() {
            // Returning false keeps this callback from requesting its own loading display.
            return false;
        }

        @Override
        public void onTrueMsg(GetParcelListReq req, GetParcelListRes res) {
            // Three outcomes: no body gives a toast and the empty page; result false gives the
            // server remark (or the fallback text when the remark is empty) and the empty page;
            // result true loads the rows.
            GetParcelListRes.Response body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                show(LoadingLayout.LoadResult.EMPTY);
            } else {
                String msg;
                if (body.isResult()) {
                    List<GetParcelListRes.DataBean> data = body.getData();
                    // The adapter gets the new rows before the page switches, so a success page
                    // already shows them.
                    signedAdapter.setData(data);
                    show(check(data));//empty or success
                } else {
                    msg = body.getRemark();
                    UIUtils.showToastSafe(StringUtils.isEmpty(msg) ? "服务器繁忙, 请稍候再试" : msg);
                    show(LoadingLayout.LoadResult.EMPTY);
                }
            }
        }

        @Override
        public void onFalseMsg(GetParcelListReq req, GetParcelListRes res) {
            // After the base handling, the page shows the empty state rather than the error state
            // used for network failures.
            super.onFalseMsg(req, res);
            show(LoadingLayout.LoadResult.EMPTY);
        }

        /**
         * 网络失败/网络错误
         */
        @Override
        public void onErrorMsg(GetParcelListReq req, String errorMsg) {
            super.onErrorMsg(req, errorMsg);
            show(LoadingLayout.LoadResult.ERROR);//页面切换为网络错误提示界面
        }

    };

    @NonNull
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position counts the header as 0, so a tap on position 3 reads adapter item 2; taps
            // on the header itself are ignored.
            if (position >= 1) {//补偿header view
                // A null item or an empty mail number leads to no navigation.
                GetParcelListRes.DataBean item = signedAdapter.getItem(position - 1);
                if (item != null) {
                    String mail_no = item.getMail_no();
                    gotoParcelDetail(mail_no);//根据邮件编号查看详情
                }
            }
        }
    };

    /**
     * 进入快件详情界面
     */
    private void gotoParcelDetail(String mailNo) {
        // An empty mail number opens nothing; otherwise the detail screen receives it under
        // "extra_mail_no".
        if (!StringUtils.isEmpty(mailNo)) {
            Intent intent = new Intent(getActivity(), ParcelDetailActivity.class);
            intent.putExtra("extra_mail_no", mailNo);
            startActivity(intent);
        }
    }

    /**
     * 进入邮件评价界面
     */
    private void gotoMailEvaluation(GetParcelListRes.DataBean bean) {
        // The whole row bean is passed under "extra_mail_info", so the evaluation screen gets
        // every field of the row, not just its number.
        if (bean != null) {
            Intent intent = new Intent(context, MailEvaluationActivity.class);
            intent.putExtra("extra_mail_info", bean);
            startActivity(intent);
        }
    }

    /**
     * 检查是否已投诉
     */
    private void checkComplain(String mailNo) {
        // The mail number is stored in the request so that complainCheckCallback can read it back
        // through req.getData().getMailNo().
        CheckIsComplainReq req = new CheckIsComplainReq();
        CheckIsComplainReq.Request request = new CheckIsComplainReq.Request();
        request.setMailNo(StringUtils.checkString(mailNo));
        req.setData(request);
        req.setAction("member.order.mail_info");
        req.setVersion("V2.0");
        complainCheckCallback.sendPostStringAsyncRequest(req, true);
    }

    /**
     * 判断是否投诉请求返回回调方法
     */
    private RequestCallback complainCheckCallback = new RequestCallback<CheckIsComplainReq, CheckIsComplainRes>(getActivity()) {

        @Override
        public void onTrueMsg(CheckIsComplainReq req, CheckIsComplainRes res) {
            // A missing body or result false only shows a toast; result true branches on the data
            // flag.
            CheckIsComplainRes.Response body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            } else {
                String msg;
                if (body.isResult()) {
                    // When the flag is true the mail already has a complaint and only the server
                    // remark is shown; when false the complaint screen opens.
                    boolean data = Boolean.valueOf(body.getData());
                    if (data) {
                        UIUtils.showToastSafe(body.getRemark());
                    } else {
                        // The mail number comes from the echoed request rather than the row, so
                        // the screen opened matches the row whose link was tapped.
                        ActivityStartManger.goToMakeComplaintActivity(SignParcelFragment.this.context, req.getData().getMailNo());
                    }

                } else {
                    msg = body.getRemark();
                    UIUtils.showToastSafe(StringUtils.isEmpty(msg) ? "服务器繁忙, 请稍候再试" : msg);
                }
            }
        }

    };

    /**
     * "已签收"列表的item适配器
     */
    private class SignedParcelAdapter extends BaseListAdapter<GetParcelListRes.DataBean> {

        public SignedParcelAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            // The row layout the base adapter inflates for each new convertView.
            return R.layout.item_pracel_signed_list;
        }

        @Override
        protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
            // convertView may be recycled from another row, so every view below has its content or
            // visibility set again on each call.
            ImageView mailTypeIcon = holder.findView(convertView, R.id.iv_mail_type);//邮件类型
            ImageView evaluateButton = holder.findView(convertView, R.id.iv_evaluation);
            TextView mailNoText = holder.findView(convertView, R.id.tv_mail_no);//邮件编号
            TextView senderCityText = holder.findView(convertView, R.id.tv_sender_city);
            TextView senderNameText = holder.findView(convertView, R.id.tv_sender_name);
            TextView statusText = holder.findView(convertView, R.id.tv_express_status);//邮件状态
            TextView arriveTimeText = holder.findView(convertView, R.id.tv_predict_arrive_time);
            TextView receiverCityText = holder.findView(convertView, R.id.tv_receiver_city);
            TextView receiverNameText = holder.findView(convertView, R.id.tv_receiver_name);
            LinearLayout detailsLayout = holder.findView(convertView, R.id.ll_details);
            TextView complainText = holder.findView(convertView, R.id.tv_complain);//邮件投诉
            TextView orderTimeText = holder.findView(convertView, R.id.tv_order_time);//订单时间
            // Final so that the evaluate click listener can capture this row's bean.
            final GetParcelListRes.DataBean item = getItem(position);

            //"送达时间", 没有就隐藏
            if (StringUtils.isEmpty(item.getExpect_arrival_time())) {
                arriveTimeText.setVisibility(View.GONE);
            } else {
                arriveTimeText.setVisibility(View.VISIBLE);
                arriveTimeText.setText(item.getExpect_arrival_time());
            }

            //邮件类型, 包含"寄件"和"收件"
            String type = StringUtils.checkString(item.getType());//0寄件, 1收件
            // Type "0" (sent) shows the details layout and hides the evaluate button, type "1"
            // (received) does the reverse; any other value sets neither, leaving what the reused
            // row last had.
            switch (type) {
                case "0"://寄件
                    mailTypeIcon.setImageResource(R.drawable.common_sentpic);//寄件图标
                    //寄件: 显示"快件详情"布局
                    detailsLayout.setVisibility(View.VISIBLE);
                    evaluateButton.setVisibility(View.GONE);
                    break;
                case "1"://收件
                    mailTypeIcon.setImageResource(R.drawable.common_collectpic);//收件图标
                    //收件: 显示"评价"按钮
                    detailsLayout.setVisibility(View.GONE);
                    evaluateButton.setVisibility(View.VISIBLE);
                    break;
            }

            //投诉评价icon
            String is_deliver_evaluate = StringUtils.checkString(item.getIs_deliver_evaluate());//是否配送服务评价
            // "0" gives the active image with clicks enabled; "1" and "2" share the greyed image
            // with the button disabled. Other values change nothing, and the button is configured
            // even on sent rows where it is hidden.
            switch (is_deliver_evaluate) {
                case "0":
                    evaluateButton.setImageResource(R.drawable.myexpress_evaluatebutton);
                    evaluateButton.setEnabled(true);//可点击
                    break;
                case "1":
                    evaluateButton.setImageResource(R.drawable.myexpress_evaluatebutton_h);
                    evaluateButton.setEnabled(false);//不可点击
                    break;
                case "2":
                    evaluateButton.setImageResource(R.drawable.myexpress_evaluatebutton_h);
                    evaluateButton.setEnabled(false);//不可点击
                    break;
            }

            //物流状态, 不能为空
            String order_status = item.getOrder_status();
            // An empty status shows the description of OrderStatus.Signed, otherwise the
            // description looked up for the status code.
            statusText.setText(StringUtils.isEmpty(order_status) ? OrderStatus.Signed.getDes() : OrderStatus.getDes(order_status));

            //发件人所在城市, 不能为空
            String mailNo = item.getMail_no();
            // Resource prefix followed by the mail number, which checkString passes through
            // StringUtils before concatenation.
            mailNoText.setText(UIUtils.getString(R.string.home_mail_no) + StringUtils.checkString(mailNo));
            // This and the next three fields each fall back to a placeholder string resource when
            // the parcel value is empty.
            senderCityText.setText(StringUtils.isEmpty(item.getSender_city()) ? getResources().getText(R.string.send_address) : item.getSender_city());
            senderNameText.setText(StringUtils.isEmpty(item.getSender_name()) ? getResources().getText(R.string.send_name) : item.getSender_name());
            receiverCityText.setText(StringUtils.isEmpty(item.getReceiver_city()) ? getResources().getText(R.string.rec_address) : item.getReceiver_city());
            receiverNameText.setText(StringUtils.isEmpty(item.getReceiver_name()) ? getResources().getText(R.string.rec_name) : item.getReceiver_name());
            orderTimeText.setText(StringUtils.checkString(item.getOrder_time()));

            //邮件投诉, 点击监听
            complainText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener is set on each bind, so the link always checks the mail
                    // number of the row now shown.
                    checkComplain(mailNo);
                }
            });

            //评价, 点击监听
            evaluateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled buttons do not deliver clicks, so only rows with
                    // is_deliver_evaluate "0" reach this.
                    gotoMailEvaluation(item);
                }
            });

            return convertView;
        }
    }

    /**
     * 收到MailRefreshEvent事件, 重新请求已签收快递列表并刷新
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshSignedParcelListData(MailRefreshEvent event) {
        // Runs on the main thread and simply re-sends the same list request; the adapter is
        // replaced when the reply arrives.
        LogUtils.i(TAG, "refresh list data");
        requestParcelList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (refreshLayout != null) {
            // destroy is called once, and the null check plus reset keep a second onDestroy from
            // repeating it.
            refreshLayout.destroy();
            refreshLayout = null;
        }
    }

}
