/*
 * Shows one order's summary and its courier, lets the user choose a 1 to 5 star rating and toggle
 * tags for that rating, then submits the evaluation. onCreate sets up the tag list with five empty
 * per-level buckets, fills the order views from the order bean in the intent, and starts two
 * asynchronous requests: one for the tag catalogue and one for courier details. The tag callback
 * sorts tags into the buckets, and rating changes swap currentLabels and the description text;
 * submitEvaluation reads both. If no courier comes back, the commit button is disabled and a
 * cannot-evaluate request follows, which posts an OrderChangeEvent of type "2". A successful
 * evaluation posts type "1" and closes the screen.
 */
package com.prisalin.app.function.evaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.CollectionUtils;
import com.prisalin.app.common.utils.FlowLayoutManager;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.config.enumeration.OrderStatus;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.widget.CustomRatingBar;
import com.prisalin.app.function.evaluate.adapter.EvaluateLabelAdapter;
import com.prisalin.app.function.evaluate.net.CannotEvaluateReq;
import com.prisalin.app.function.evaluate.net.CannotEvaluateRes;
import com.prisalin.app.function.evaluate.net.EvaluateReq;
import com.prisalin.app.function.evaluate.net.EvaluateRes;
import com.prisalin.app.function.evaluate.net.GetEvaluateLabelReq;
import com.prisalin.app.function.evaluate.net.GetEvaluateLabelRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.nearby.net.CourierDetailReq;
import com.prisalin.app.function.nearby.net.CourierDetailRes;
import com.prisalin.app.function.order.event.OrderChangeEvent;
import com.prisalin.app.function.order.net.GetOrderDetailRes;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单评价页面
 */
public class OrderEvaluationActivity extends BaseActivity {

    // 订单信息
    private TextView orderNoView;
    private ImageView typeIcon;
    private TextView orderStatusView;
    private TextView senderCityView;
    private TextView receiverCityView;
    private TextView senderNameView;
    private TextView payStatusView;
    private TextView receiverNameView;
    private TextView predictArriveView;
    private TextView recentOrderInfoView;
    private TextView orderTimeView;
    private TextView complainView;

    // 快递员信息
    private ImageView headImage;
    private TextView courierNameView;
    private ImageView callIcon;

    // 评价标签
    private CustomRatingBar ratingBar;
    private TextView evaluationDescView;
    private RecyclerView labelGrid;
    private TextView commitView;

    /**
     * Parcelable order bean read from the intent in init; it stays null if the extra is absent,
     * and most readers check for that.
     */
    private GetOrderDetailRes.DataBean order;
    private UserInfo user;

    /**
     * 默认5颗星
     */
    private int ratingLevel = 5;

    /**
     * 评级的描述（从1到5星）
     */
    private List<String> levelDescriptions;

    /**
     * Flow-laid-out tag list. Its data is always one of the per-level lists in labelsByLevel, so
     * selection flags toggled through it are stored on those shared beans.
     */
    private EvaluateLabelAdapter labelAdapter;

    /**
     * Keys 1 to 5 are filled with empty lists in setupLabelGrid, before any response arrives, so
     * the tag callback can add to a bucket without a null check. onDestroy clears the map and sets
     * it to null.
     */
    private Map<Integer, List<GetEvaluateLabelRes.DataBean>> labelsByLevel;

    /**
     * The bucket for the current rating. The rating listener, the tag callback and
     * buildSelectedTags all share it, and it becomes null if the rating is 0, because no key 0
     * exists.
     */
    private List<GetEvaluateLabelRes.DataBean> currentLabels;


    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_order_evaluation);
        user = SPManager.getInstance().getUser();
        // Index rateCount - 1 is used, so the array needs at least five entries for ratings 1 to
        // 5.
        levelDescriptions = Arrays.asList(getResources().getStringArray(R.array.array_evaluate_dec));
        // The extra carries the whole order bean, not just an id. Every later request takes its
        // order and mail numbers from this object.
        order = getIntent().getParcelableExtra("extra_order_id");
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.evaluation));
    }

    @Override
    protected void initView() {
        typeIcon = (ImageView) findViewById(R.id.iv_type);
        orderNoView = (TextView) findViewById(R.id.tv_order_no);
        senderCityView = (TextView) findViewById(R.id.tv_sender_city);
        senderNameView = (TextView) findViewById(R.id.tv_sender_name);
        orderStatusView = (TextView) findViewById(R.id.tv_order_status);
        payStatusView = (TextView) findViewById(R.id.tv_pay_status);
        predictArriveView = (TextView) findViewById(R.id.tv_predict_arrive_time);
        receiverCityView = (TextView) findViewById(R.id.tv_receiver_city);
        receiverNameView = (TextView) findViewById(R.id.tv_receiver_name);
        recentOrderInfoView = (TextView) findViewById(R.id.tv_recent_order_info);
        complainView = (TextView) findViewById(R.id.tv_complain);
        orderTimeView = (TextView) findViewById(R.id.tv_order_time);

        headImage = (ImageView) findViewById(R.id.iv_head);
        courierNameView = (TextView) findViewById(R.id.tv_name);
        callIcon = (ImageView) findViewById(R.id.iv_call);

        ratingBar = (CustomRatingBar) findViewById(R.id.rb_evaluate);
        evaluationDescView = (TextView) findViewById(R.id.tv_evaluation_dec);
        labelGrid = (RecyclerView) findViewById(R.id.gv_member_evaluation);
        commitView = (TextView) findViewById(R.id.tv_commit_evaluation);

        commitView.setOnClickListener(clickListener);
        callIcon.setOnClickListener(clickListener);
        complainView.setOnClickListener(clickListener);

        // Every rating change passes through ratingChangeListener, which is the only shown place
        // that updates ratingLevel.
        ratingBar.setOnRatingChangeListener(ratingChangeListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before either request, because both callbacks write into labelsByLevel and
        // labelAdapter. It also relies on labelGrid already being bound.
        setupLabelGrid();
        showOrderInfo();
        // The tag and courier requests are independent and may complete in either order. The tag
        // callback picks its bucket from whatever ratingLevel is when it arrives.
        requestEvaluateLabels();
        requestCourierDetail();
    }

    /**
     * 显示订单的基本信息
     */
    private void showOrderInfo() {
        // With no order, the order views keep their layout defaults. Otherwise the description
        // starts at index 4, matching the default rating of 5 stars.
        if (order != null) {
            orderNoView.setText("订单号: " + StringUtils.checkString(order.getOrderId()));
            // 默认五颗星
            evaluationDescView.setText(levelDescriptions.get(4));
            typeIcon.setImageResource(R.drawable.common_sentpic);
            String orderStatus = order.getOrderStatus();
            // An empty status shows the Transit description. Any other value is mapped through
            // OrderStatus.getDes.
            orderStatusView.setText(StringUtils.isEmpty(orderStatus) ? OrderStatus.Transit.getDes() : OrderStatus.getDes(orderStatus));
            GetOrderDetailRes.ContactBean contact = order.getContact();
            if (contact != null) {
                // Each contact field falls back to a generic placeholder string when empty. If the
                // contact itself is null, all four views and the thanks text are left untouched.
                senderCityView.setText(StringUtils.isEmpty(contact.getSenderCity()) ? getResources().getText(R.string.send_address) : contact.getSenderCity());
                receiverCityView.setText(StringUtils.isEmpty(contact.getReceiverCity()) ? getResources().getText(R.string.rec_address) : contact.getReceiverCity());
                senderNameView.setText(StringUtils.isEmpty(contact.getSenderName()) ? getResources().getText(R.string.send_name) : contact.getSenderName());
                receiverNameView.setText(StringUtils.isEmpty(contact.getReceiverName()) ? getResources().getText(R.string.rec_name) : contact.getReceiverName());
                recentOrderInfoView.setText(R.string.thanks_use);
            }
        }
    }

    /**
     * 设置标签的显示布局
     */
    private void setupLabelGrid() {
        labelAdapter = new EvaluateLabelAdapter(mContext);
        labelGrid.setLayoutManager(new FlowLayoutManager());
        labelGrid.setAdapter(labelAdapter);
        // Buckets are created even if the tag request later fails. In that case each level simply
        // shows an empty tag list.
        labelsByLevel = new HashMap<Integer, List<GetEvaluateLabelRes.DataBean>>();
        List<GetEvaluateLabelRes.DataBean> ones = new ArrayList<>();
        List<GetEvaluateLabelRes.DataBean> twos = new ArrayList<>();
        List<GetEvaluateLabelRes.DataBean> threes = new ArrayList<>();
        List<GetEvaluateLabelRes.DataBean> fours = new ArrayList<>();
        List<GetEvaluateLabelRes.DataBean> fives = new ArrayList<>();
        labelsByLevel.put(1, ones);
        labelsByLevel.put(2, twos);
        labelsByLevel.put(3, threes);
        labelsByLevel.put(4, fours);
        labelsByLevel.put(5, fives);

        // Clicks toggle the tapped bean's select flag in place. buildSelectedTags later reads that
        // flag.
        labelAdapter.setItemClicklisteners(labelClickListener);
    }

    /**
     * 请求快递员信息详情
     */
    private void requestCourierDetail() {
        CourierDetailReq req = new CourierDetailReq();
        CourierDetailReq.Request rq = new CourierDetailReq.Request();
        if (user != null) {
            // 用户id
            rq.setAccountId(user.accountId);
        }
        if (order != null) {
            // 分部编码
            rq.setBranch_bm(order.getLudanno());
            // 快递员编码
            rq.setYwy_bm(order.getCourierinfo_ywy_courierno());
        }
        // 查询方式
        rq.setType("0");
        // Account id, branch and courier codes are set only when the user or order exists.
        // Otherwise the request goes out with those fields unset.
        req.setData(rq);
        // 内容请求操作标识
        req.setAction("member.order_new.ywy_or_branch_detail");
        // 版本
        req.setVersion("V2.0");
        // The response is handled in courierDetailCallback below, which either shows the courier
        // or switches the page into cannot-evaluate mode.
        courierDetailCallback.sendPostStringAsyncRequest(req, true);
    }

    /**
     * 请求数据回调
     */
    private RequestCallback<CourierDetailReq, CourierDetailRes> courierDetailCallback = new RequestCallback<CourierDetailReq, CourierDetailRes>(this) {

        @Override
        public boolean isShowLoading() {
            // No loading indicator is shown for this background lookup. The tag callback does not
            // override this method.
            return false;
        }

        @Override
        public void onTrueMsg(CourierDetailReq rq, CourierDetailRes rp) {
            CourierDetailRes.Response response = rp.getBody();
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            // 根据result值判断接口请求状态
            if (!response.isResult()) {
                // A failed result shows the server's remark, or a generic busy message if the
                // remark is empty, and leaves the page unchanged.
                String remark = response.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark);
                return;
            }
            final CourierDetailRes.DataBean courierDetail = response.getData();
            if (courierDetail == null) {
                // 这里找不到快递员信息，无法评价该快递员->请求是否能评价该快递员
                requestCannotEvaluate();
                // With no courier data, the commit button is disabled and relabelled, so
                // submitEvaluation cannot be reached from it. The cannot-evaluate request started
                // just above runs alongside.
                commitView.setEnabled(false);
                commitView.setSelected(false);
                commitView.setText(R.string.bt_cannot_evaluated);
                UIUtils.showToastSafe(getString(R.string.no_find_courier_tel));
                return;
            }
            // 展示各个数据到界面
            showCourierInfo(courierDetail);
        }
    };

    /**
     * 展示请求返回的快递员信息数据
     *
     * @param courier 快递员
     */
    private void showCourierInfo(final CourierDetailRes.DataBean courier) {
        if (courier != null) {
            commitView.setSelected(true);
            courierNameView.setText(courier.getYwy_mc());
            String level = courier.getLevel();
            double rate = 5.0;
            try {
                if (!StringUtils.isEmpty(level)) {
                    rate = Double.valueOf(level);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "level number parse error", e);
            }
            // 设置星级
            ratingBar.setCountSelected((int) rate);
            // Replaces the listener set in initView, where clickListener ignores this id, so the
            // call icon only works after courier data has loaded. Example: a level of "4.6" sets 4
            // stars. An unparsable level is logged and leaves 5 stars.
            callIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 拨打电话
                    callPhoneByClick(courier.getYwy_dh());
                }
            });
        }
    }

    //region Can-Cannot Evaluate

    /**
     * 请求是否能评价该快递员/分部信息
     */
    private void requestCannotEvaluate() {
        CannotEvaluateReq req = new CannotEvaluateReq();
        CannotEvaluateReq.Request rq = new CannotEvaluateReq.Request();
        // 快件单号
        rq.setMailNo(order.getOrderId());
        // 触发评价用户角色
        rq.setRole("S");
        // Reports the order by its order id, with role "S". The order is used here without a null
        // check, unlike the other request builders.
        req.setData(rq);
        // 内容请求操作标识
        req.setAction("member.order_new.cannot_evaluate");
        // 版本
        req.setVersion("V2.0");
        // The outcome is only acted on through the callback below; this request does not change
        // the page itself.
        cannotEvaluateCallback.sendPostStringAsyncRequest(req, true);
    }

    private RequestCallback<CannotEvaluateReq, CannotEvaluateRes> cannotEvaluateCallback = new RequestCallback<CannotEvaluateReq, CannotEvaluateRes>(this) {

        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(CannotEvaluateReq request, CannotEvaluateRes rp) {
            CannotEvaluateRes.Response response = rp.getBody();
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            // 根据result值判断接口请求状态
            if (!response.isResult()) {
                String remark = response.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark);
                return;
            }
            // 如果不能评价，手动触发change事件，刷新UI
            OrderChangeEvent event = new OrderChangeEvent();
            // Type "2" tells event subscribers the order was marked not evaluable. On failure no
            // event is posted.
            event.type = "2";
            EventBus.getDefault().post(event);
        }
    };
    //endregion

    /**
     * 评级变化时，转换对应鼓励用户的文案
     */
    private CustomRatingBar.OnRatingChangeListener ratingChangeListener = new CustomRatingBar.OnRatingChangeListener() {

        @Override
        public void onChange(int rateCount) {
            ratingLevel = rateCount;
            // Looked up before the range check, so a rateCount of 0 sets currentLabels to null and
            // later submits an empty tag string. Only positive ratings refresh the description and
            // the list.
            currentLabels = labelsByLevel.get(ratingLevel);
            // Example: rateCount 3 shows description index 2 and the bucket for key 3. Switching
            // levels does not clear flags set on other buckets' beans.
            if (rateCount > 0) {
                // 显示评价对应的描述
                evaluationDescView.setText(levelDescriptions.get(rateCount - 1));
                labelAdapter.setData(currentLabels);
            }
        }
    };

    private EvaluateLabelAdapter.OnItemClickListener labelClickListener = new EvaluateLabelAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            // getItem returns the bean at the adapter position within currentLabels. Toggling it
            // and refreshing the whole list redraws the tag's selected state.
            GetEvaluateLabelRes.DataBean selectLabel = (GetEvaluateLabelRes.DataBean) labelAdapter.getItem(position);
            // Pressing again toggles it back, so each tag is a two-state switch with no limit on
            // how many are selected.
            selectLabel.setSelect(!selectLabel.isSelect());
            labelAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 拼接评价标签为后台对应的ID
     *
     * @return ID,ID,ID
     */
    private String buildSelectedTags() {
        // Only tags in the current level's bucket are counted. Example: selected types "3" and "7"
        // build "3,7," and the trailing comma is cut to give "3,7". No selection gives an empty
        // string.
        StringBuilder builder = new StringBuilder();
        if (!CollectionUtils.isEmpty(currentLabels)) {
            for (GetEvaluateLabelRes.DataBean dataBean : currentLabels) {
                String tag = dataBean.getType();
                if (dataBean.isSelect()) {
                    builder.append(tag + ",");
                }
            }
        }
        // 去除末尾的逗号
        return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : builder.toString();
    }

    /**
     * 请求评价标签
     */
    private void requestEvaluateLabels() {
        GetEvaluateLabelReq req = new GetEvaluateLabelReq();
        GetEvaluateLabelReq.Request rq = new GetEvaluateLabelReq.Request();
        req.setData(rq);
        req.setAction("member.order_new.query_ywy_tags");
        req.setVersion("V1.0");
        // Unlike the other requests, this one uses version V1.0 and sends no parameters.
        labelsCallback.sendPostStringAsyncRequest(req, false);
    }

    private RequestCallback<GetEvaluateLabelReq, GetEvaluateLabelRes> labelsCallback = new RequestCallback<GetEvaluateLabelReq, GetEvaluateLabelRes>(this) {

        @Override
        public void onTrueMsg(GetEvaluateLabelReq request, GetEvaluateLabelRes rp) {
            GetEvaluateLabelRes.Response response = rp.getBody();
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            // 根据result值判断接口请求状态
            if (!response.isResult()) {
                String remark = response.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark);
                return;
            }
            List<GetEvaluateLabelRes.DataBean> labels = response.getData();
            // An empty or missing tag list leaves all buckets empty and does not touch the
            // adapter.
            if (!CollectionUtils.isEmpty(labels)) {
                for (GetEvaluateLabelRes.DataBean label : labels) {
                    String level = label.getLevel();
                    // Tags with a null level, or a level outside "1" to "5", fall through the
                    // switch and are dropped.
                    if (level == null) {
                        continue;
                    }
                    switch (level) {
                        case "1":
                            labelsByLevel.get(1).add(label);
                            break;
                        case "2":
                            labelsByLevel.get(2).add(label);
                            break;
                        case "3":
                            labelsByLevel.get(3).add(label);
                            break;
                        case "4":
                            labelsByLevel.get(4).add(label);
                            break;
                        case "5":
                            labelsByLevel.get(5).add(label);
                            break;
                    }
                }
                // Shows the bucket for the rating in effect when the response arrives. If the user
                // has already changed the rating, that choice is kept.
                currentLabels = labelsByLevel.get(ratingLevel);
                labelAdapter.setData(currentLabels);
            }
        }
    };

    /**
     * 点击页面各个控件时的事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int i = v.getId();
            // Only the commit button's id is handled here. Other views registered with this
            // listener fall through without any action.
            if (i == R.id.tv_commit_evaluation) {
                // 提交评价
                submitEvaluation();
            }
        }
    };

    /**
     * 提交评价
     */
    private void submitEvaluation() {
        EvaluateReq req = new EvaluateReq();
        EvaluateReq.Request rq = new EvaluateReq.Request();
        if (user != null) {
            // 评价用户账号ID
            rq.setAccountId(user.accountId);
        }
        if (order != null) {
            // 快件单号
            rq.setOrderId(order.getOrderId());
            // 运单号
            rq.setMailNo(order.getMailNo());
        }
        // 快件状态
        rq.setStatus("got");
        // 角色
        rq.setRole("S");
        // 查询方式
        rq.setType("0");
        // 评价账号来源
        rq.setAccountSrc("member");
        // 服务评级
        rq.setLevel(String.valueOf(ratingLevel));
        // 服务标签
        rq.setTags(buildSelectedTags());
        // 评论
        rq.setRemark(evaluationDescView.getText().toString().trim());
        // The request body is serialized to a JSON string with Gson before being attached, whereas
        // the other requests pass their request object directly. The remark sent is the level
        // description text shown on screen.
        req.setData(new Gson().toJson(rq));
        // 内容请求操作标识
        req.setAction("member.order_new.evaluate_ywy_or_branch");
        // 版本
        req.setVersion("V2.0");
        // Its callback checks a numeric code of 200 rather than the result flag used by the other
        // responses.
        evaluateCallback.sendPostStringAsyncRequest(req, true);
    }

    /**
     * 评价请求回调
     */
    private RequestCallback<EvaluateReq, EvaluateRes> evaluateCallback = new RequestCallback<EvaluateReq, EvaluateRes>(this) {

        @Override
        public void onTrueMsg(EvaluateReq request, EvaluateRes rp) {
            EvaluateRes.BodyBean response = rp.getBody();
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            // 根据code值判断接口请求状态
            if (response.getCode() != 200) {
                // Any code other than 200 shows the remark, or the busy message, and keeps the
                // screen open so the user can retry.
                String remark = response.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark);
                return;
            }
            // On success the user is told, subscribers receive type "1", and the activity
            // finishes. Posting before finish lets listeners refresh order lists.
            UIUtils.showToastSafe("评价成功");
            // 通知订单已评价
            OrderChangeEvent event = new OrderChangeEvent();
            event.type = "1";
            EventBus.getDefault().post(event);
            finish();
        }
    };

    /**
     * 根据是否输入了电话，拨打相应的电话
     */
    private void callPhoneByClick(String phone) {
        SystemFunctionManager caller = SystemFunctionManager.getInstance(mContext);
        // A non-empty courier phone goes through callHttpPhone. Otherwise callPhone dials the
        // fixed number below.
        if (!StringUtils.isEmpty(phone)) {
            caller.callHttpPhone(phone);
        } else {
            caller.callPhone("555-0100");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the tag buckets once the activity is destroyed.
        if (labelsByLevel != null) {
            labelsByLevel.clear();
            labelsByLevel = null;
        }
    }
}
