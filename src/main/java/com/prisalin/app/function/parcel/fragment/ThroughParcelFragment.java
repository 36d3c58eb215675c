/*
 * Shows the logged-in user's parcels not yet signed for, fetched with the myexpress request with
 * isSigned set to "0". Setup is split across the base class's hooks: initData reads the stored
 * user and gives both callbacks their context, initView and initAfterView build the list, and
 * loadData sends the request. The reply fills the adapter and switches the page to success, empty
 * or error. The list is only fetched through loadData, as nothing here listens for refresh events.
 * Tapping a row opens parcel detail, and a row's complaint link asks the server before opening the
 * complaint screen.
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
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.config.enumeration.OrderStatus;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.pullableview.PullListView;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.parcel.activity.ParcelDetailActivity;
import com.prisalin.app.function.parcel.net.CheckIsComplainReq;
import com.prisalin.app.function.parcel.net.CheckIsComplainRes;
import com.prisalin.app.function.parcel.net.GetParcelListReq;
import com.prisalin.app.function.parcel.net.GetParcelListRes;

import java.util.List;

public class ThroughParcelFragment extends BaseLoadingFragment {

    /**
     * Held only so that onDestroy can destroy it; pulling is disabled on the list itself.
     */
    private PullToRefreshLayout refreshLayout;
    private PullListView listView;
    private ThroughParcelAdapter throughAdapter;
    /**
     * Read in initData; its accountId is placed in every list request, so requests depend on
     * initData having run.
     */
    private UserInfo userInfo;

    @Override
    protected View getContentView() {
        return createContentView();
    }

    @Override
    protected void loadData() {
        // Starts the fetch; the result is handled in parcelListCallback, not returned here.
        requestParcelList();
    }

    @Override
    protected boolean isNeedLoad() {
        return true;
    }

    @Override
    protected View createContentView() {
        return UIUtils.inflate(R.layout.fragment_parcel_through);
    }

    @Override
    protected void initData() {
        userInfo = SPManager.getInstance().getUser();
        // The callbacks were created during field initialization, when getActivity() had no
        // activity, so the fragment context is supplied here.
        complainCheckCallback.setContext(context);
        parcelListCallback.setContext(context);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptrl_through);
        listView = (PullListView) view.findViewById(R.id.lv_through);
    }

    @Override
    protected void initAfterView(Bundle savedInstanceState) {
        initListView();
    }

    private void initListView() {
        throughAdapter = new ThroughParcelAdapter(context);
        // The header sits at position 0, which is why the click listener subtracts one.
        listView.addHeaderView(UIUtils.inflate(R.layout.layout_lv_header));
        listView.setAdapter(throughAdapter);
        listView.setPullMode(PullToRefreshLayout.PullMode.Pull_None);//禁止上拉加载、下拉刷新
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 请求网络, 获取快件列表
     */
    private void requestParcelList() {
        GetParcelListReq req = new GetParcelListReq();
        GetParcelListReq.Request request = new GetParcelListReq.Request();
        request.setAccountId(userInfo.accountId);
        request.setMonth("1");
        // "0" selects the parcels awaiting receipt; month "1" and the action and version strings
        // are sent as they are.
        request.setIsSigned("0");//是否已签收，0 待收件 1已签收
        req.setData(request);
        req.setAction("member.order_new.myexpress");
        req.setVersion("V2.0");
        parcelListCallback.sendPostStringAsyncRequest(req, true);
    }

    private RequestCallback parcelListCallback = new RequestCallback<GetParcelListReq, GetParcelListRes>(getActivity()) {

        @Override
        public boolean isShowLoading() {
            // False keeps this list request from asking the callback for its own loading display.
            return false;
        }

        @Override
        public void onTrueMsg(GetParcelListReq req, GetParcelListRes res) {
            // A missing body or result false shows a toast (the server remark, or the fallback
            // when that is empty) and the empty page; result true loads the rows.
            GetParcelListRes.Response body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                show(LoadingLayout.LoadResult.EMPTY);
            } else {
                String msg;
                if (body.isResult()) {
                    List<GetParcelListRes.DataBean> data = body.getData();
                    // Data is set on the adapter before check picks the empty or success page.
                    throughAdapter.setData(data);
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
            // After the base handling the page shows empty, while network failures below show the
            // error page.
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
            // With the header at 0, a tap on position 1 reads adapter item 0; header taps do
            // nothing.
            if (position >= 1) {//补偿header view
                GetParcelListRes.DataBean item = throughAdapter.getItem(position - 1);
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
        // Nothing opens for an empty mail number; otherwise it travels to the detail screen under
        // "extra_mail_no".
        if (!StringUtils.isEmpty(mailNo)) {
            Intent intent = new Intent(getActivity(), ParcelDetailActivity.class);
            intent.putExtra("extra_mail_no", mailNo);
            startActivity(intent);
        }
    }

    /**
     * 检查是否已投诉
     */
    private void checkComplain(String mailNo) {
        // An empty mail number sends no request, so the complaint link does nothing for such rows.
        if (!StringUtils.isEmpty(mailNo)) {
            CheckIsComplainReq req = new CheckIsComplainReq();
            CheckIsComplainReq.Request request = new CheckIsComplainReq.Request();
            request.setMailNo(StringUtils.checkString(mailNo));
            req.setData(request);
            req.setAction("member.order.mail_info");
            req.setVersion("V2.0");
            // The reply goes to complainCheckCallback, which reads the mail number back from this
            // request.
            complainCheckCallback.sendPostStringAsyncRequest(req, true);
        }
    }

    /**
     * 判断是否投诉请求返回回调方法
     */
    private RequestCallback complainCheckCallback = new RequestCallback<CheckIsComplainReq, CheckIsComplainRes>(getActivity()) {

        @Override
        public void onTrueMsg(CheckIsComplainReq req, CheckIsComplainRes res) {
            // A missing body or result false ends with a toast; result true branches on the
            // returned flag.
            CheckIsComplainRes.Response body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            } else {
                String msg;
                if (body.isResult()) {
                    // True means a complaint already exists and only the remark is shown; false
                    // opens the complaint screen.
                    boolean data = Boolean.valueOf(body.getData());
                    if (data) {
                        UIUtils.showToastSafe(body.getRemark());
                    } else {
                        // Uses the mail number echoed in the request, so the screen matches the
                        // row that was tapped.
                        ActivityStartManger.goToMakeComplaintActivity(ThroughParcelFragment.this.context, req.getData().getMailNo());
                    }
                } else {
                    msg = body.getRemark();
                    UIUtils.showToastSafe(StringUtils.isEmpty(msg) ? "服务器繁忙, 请稍候再试" : msg);
                }
            }
        }
    };

    /**
     * "待收件"列表的item适配器
     */
    private class ThroughParcelAdapter extends BaseListAdapter<GetParcelListRes.DataBean> {

        public ThroughParcelAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            // Row layout inflated by the base adapter; unlike the signed list, its row has no
            // evaluate button or details layout.
            return R.layout.item_pracel_through_list;
        }

        @Override
        protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
            // Views may come from a recycled row, so each field is set again on every call.
            ImageView mailTypeIcon = holder.findView(convertView, R.id.iv_mail_type);//邮件类型
            TextView mailNoText = holder.findView(convertView, R.id.tv_mail_no);//邮件编号
            TextView senderCityText = holder.findView(convertView, R.id.tv_sender_city);
            TextView senderNameText = holder.findView(convertView, R.id.tv_sender_name);
            TextView statusText = holder.findView(convertView, R.id.tv_express_status);//邮件状态
            TextView arriveTimeText = holder.findView(convertView, R.id.tv_predict_arrive_time);
            TextView receiverCityText = holder.findView(convertView, R.id.tv_receiver_city);
            TextView receiverNameText = holder.findView(convertView, R.id.tv_receiver_name);
            TextView complainText = holder.findView(convertView, R.id.tv_complain);//邮件投诉
            TextView orderTimeText = holder.findView(convertView, R.id.tv_order_time);//订单时间
            GetParcelListRes.DataBean item = getItem(position);

            //"送达时间", 没有就隐藏
            if (StringUtils.isEmpty(item.getExpect_arrival_time())) {
                arriveTimeText.setVisibility(View.GONE);
            } else {
                arriveTimeText.setVisibility(View.VISIBLE);
                arriveTimeText.setText(item.getExpect_arrival_time());
            }

            //邮件类型, 包含"寄件"和"收件"
            String type = StringUtils.checkString(item.getType());//0寄件, 1收件
            // "0" and an empty string both get the sent icon, "1" the received icon; other values
            // leave the icon the reused row had.
            switch (type) {
                case "0":
                case "":
                    mailTypeIcon.setImageResource(R.drawable.common_sentpic);//寄件图标
                    break;
                case "1":
                    mailTypeIcon.setImageResource(R.drawable.common_collectpic);//收件图标
                    break;
            }

            //物流状态, 不能为空
            String mailNo = item.getMail_no();
            String order_status = item.getOrder_status();
            // An empty status shows the description of OrderStatus.Transit, otherwise the
            // description looked up for the code.
            statusText.setText(StringUtils.isEmpty(order_status) ? OrderStatus.Transit.getDes() : OrderStatus.getDes(order_status));

            //发件人所在城市, 不能为空
            mailNoText.setText(UIUtils.getString(R.string.home_mail_no) + StringUtils.checkString(mailNo));
            // Each of these four fields falls back to a placeholder string resource when the
            // parcel value is empty.
            senderCityText.setText(StringUtils.isEmpty(item.getSender_city()) ? getResources().getText(R.string.send_address) : item.getSender_city());
            senderNameText.setText(StringUtils.isEmpty(item.getSender_name()) ? getResources().getText(R.string.send_name) : item.getSender_name());
            receiverCityText.setText(StringUtils.isEmpty(item.getReceiver_city()) ? getResources().getText(R.string.rec_address) : item.getReceiver_city());
            receiverNameText.setText(StringUtils.isEmpty(item.getReceiver_name()) ? getResources().getText(R.string.rec_name) : item.getReceiver_name());
            orderTimeText.setText(StringUtils.checkString(item.getOrder_time()));

            //邮件投诉, 点击监听
            complainText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on each bind, so it always carries the mail number
                    // of the row now displayed.
                    checkComplain(mailNo);
                }
            });

            return convertView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset to null keep destroy from running twice if onDestroy is
        // called again.
        if (refreshLayout != null) {
            refreshLayout.destroy();
            refreshLayout = null;
        }
    }

}
