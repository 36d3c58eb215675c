/*
 * Shows the details of a complaint for the mail number passed as extra_mail_no. onCreate sets up
 * the list adapter and, when a number is present, posts the member.complain.getDetail request; the
 * shared httpTask callback checks the reply, fills the mail number, sender and receiver header,
 * and gives the process steps to the adapter. City codes are turned into names through
 * AreaModelService.
 */
package com.prisalin.app.function.complaint.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.ListUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.complaint.adapter.ComplaintDetailsAdapter;
import com.prisalin.app.function.complaint.net.ComplainDetailsReq;
import com.prisalin.app.function.complaint.net.ComplainDetailsRes;

import java.util.Collections;
import java.util.List;

/**
 * 投诉建议详情页面
 */

public class ComplaintDetailsActivity extends BaseActivity {
    /**
     * Created in init and used by fillDetails to turn the sender and receiver city codes from the
     * reply into names.
     */
    private AreaModelService          areaModelService;

    private TextView mailNoView;
    private TextView senderCityView;
    private TextView senderNameView;
    private TextView receiverCityView;
    private TextView receiverNameView;

    private String   mailNo;

    private ListView                  detailsList;
    private ComplaintDetailsAdapter   adapter;

    private HttpTask<ComplainDetailsReq, ComplainDetailsRes> httpTask = new HttpTask<ComplainDetailsReq, ComplainDetailsRes>(this) {

        // Checks the reply in three stages, body, result flag and data, and on any failure shows a
        // toast and leaves the screen unchanged; a non-empty remark from the server replaces the
        // default message.
        @Override
        public void onTrueMsg(ComplainDetailsReq req, ComplainDetailsRes res) {
            ComplainDetailsRes.Response body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (!body.isResult()) {
                UIUtils.showToastSafe(StringUtils.isEmpty(body.getRemark()) ? "服务器繁忙, 请稍候再试" : body.getRemark());
                return;
            }
            ComplainDetailsRes.DataBean data = body.getData();
            if (data == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            List<ComplainDetailsRes.ProcessBean> bean = data.getProcess();
            // If there are no process steps, only the mail header is filled before returning.
            if ( ListUtils.isEmpty(bean)) {
                fillDetails(data);
                return;
            }
            // 倒转数据
            Collections.reverse(bean);
            adapter.setData(bean);
            fillDetails(data);
        }

        @Override
        public boolean isShowLoading() {
            return true;
        }
    };

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.complaint_details));
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_complaint_details);
        // mailNo is null or empty when the extra is missing; onCreate then sends no request and
        // the header keeps its layout text.
        mailNo = getIntent().getStringExtra("extra_mail_no");
        areaModelService = new AreaModelService();
    }

    @Override
    protected void initView() {
        mailNoView = findViewById(R.id.tv_mail_no);
        senderCityView = findViewById(R.id.tv_sender_city);
        senderNameView = findViewById(R.id.tv_sender_name);
        receiverCityView = findViewById(R.id.tv_receiver_city);
        receiverNameView = findViewById(R.id.tv_receiver_name);
        detailsList = findViewById(R.id.lv_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAdapter reads detailsList, which initView assigns, so this call must come after the
        // view lookup and before requestDetails, whose reply writes into the adapter.
        initAdapter();
        if (!StringUtils.isEmpty(mailNo)) {
            requestDetails();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != httpTask) {
            httpTask.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void requestDetails(){
        // The detail query carries only the mail number; the action member.complain.getDetail and
        // version V1.0 are set on the outer bean alongside that payload.
        RequestBean<ComplainDetailsReq.Request> requestBean = new ComplainDetailsReq();
        ComplainDetailsReq.Request requests = new ComplainDetailsReq.Request();
        requests.setMailNo(mailNo);
        requestBean.setData(requests);
        requestBean.setAction("member.complain.getDetail");
        requestBean.setVersion("V1.0");
        httpTask.sendPostStringAsyncRequest(requestBean, false);
    }

    private void initAdapter(){
        adapter = new ComplaintDetailsAdapter(this);
        detailsList.setAdapter(adapter);
    }

    /**
     * Each text falls back to a string resource when its value is empty: a city code with no name
     * found shows the rec_address or send_address text, and a blank name shows rec_name or
     * send_name. Found city names pass through StringUtils.clearNu before display.
     */
    private void fillDetails(ComplainDetailsRes.DataBean bean) {
        if (bean == null) {
            return;
        }
        mailNoView.setText(StringUtils.checkString(bean.getMail_no()));
        String receiverCity = areaModelService.findNameByCode(bean.getReceiver_city());
        receiverCityView.setText(StringUtils.isEmpty(receiverCity) ? getResources().getText(R.string.rec_address) : StringUtils.clearNu(receiverCity));
        receiverNameView.setText(StringUtils.isEmpty(bean.getReceiver_name()) ? getResources().getText(R.string.rec_name) : bean.getReceiver_name());
        String senderCity = areaModelService.findNameByCode(bean.getSender_city());
        senderCityView.setText(StringUtils.isEmpty(senderCity) ? getResources().getText(R.string.send_address) : StringUtils.clearNu(senderCity));
        senderNameView.setText(StringUtils.isEmpty(bean.getSender_name()) ? getResources().getText(R.string.send_name) : bean.getSender_name());
    }
}
