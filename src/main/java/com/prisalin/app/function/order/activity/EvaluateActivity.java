/*
 * Lets the user rate the courier of one order and submit that rating, or view a rating already
 * given. init reads the waybill number, the "S"/"R" type and the order detail from the intent,
 * builds a label list for each score from 1 to 5, and fires two background queries: one for the
 * courier's score and one asking whether this waybill is already rated. Picking stars in onChange
 * loads that score's labels, and onLabelClick collects the chosen ones in selectedComments.
 * Submitting joins the chosen labels, encrypts a JSON body and sends it through OrderViewModel;
 * evaluateObserver closes the page on success. The network callbacks and the rating listener use
 * both the lists built in init and the views and adapter set up in initView.
 */
package com.prisalin.app.function.order.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.ui.widget.CustomRatingBar;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.FlowLayoutManager;
import com.prisalin.app.common.utils.SpaceItemDecoration;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.evaluate.adapter.EvaluateLabelAdapter;
import com.prisalin.app.function.evaluate.net.CheckIsEvaluateReq;
import com.prisalin.app.function.evaluate.net.CheckIsEvaluateRes;
import com.prisalin.app.function.evaluate.net.EvaluateLevelRes;
import com.prisalin.app.function.evaluate.net.EvaluateReq;
import com.prisalin.app.function.evaluate.net.EvaluateRes;
import com.prisalin.app.function.evaluate.net.ScoreComment;
import com.prisalin.app.function.order.net.GetYWYScoreReq;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.function.send.net.OrderDetailRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：服务评价
 */
public class EvaluateActivity extends BaseLifecycleActivity implements View.OnClickListener, CustomRatingBar.OnRatingChangeListener {
    /**
     * 背景卡片
     */
    private RelativeLayout cardBackView;

    /**
     * 提交按钮
     */
    private TextView submitView;
    /**
     * 额外评价输入框
     */
    private EditText remarkEdit;
    /**
     * 评分控件
     */
    private CustomRatingBar ratingBar;
    /**
     * 备注文本框
     */
    private TextView remarkText;

    /**
     * 评价标签列表适配器
     */
    private EvaluateLabelAdapter labelAdapter;
    /**
     * 评分map
     */
    private SparseArray<List<ScoreComment>> commentsByScore;
    /**
     * 评分
     */
    private int score = 0;
    /**
     * 已选评论列表
     */
    private List<ScoreComment> selectedComments;
    /**
     * 评分文字
     */
    private String[] scoreAnnotations = new String[]{"非常不满意", "不满意", "一般", "满意", "非常满意"};
    /**
     * 订单视图模型
     */
    private OrderViewModel orderViewModel;

    /**
     * 运单号
     */
    private String mailNo;
    /**
     * 类型 寄件/派件
     */
    private String type;
    /**
     * 订单信息
     */
    private OrderDetailRes.BodyBean.DataBean orderData;

    /**
     * evaluateObserver is set by a field initializer during construction, so it already exists
     * when this instance method registers it with the activity as lifecycle owner.
     */
    @Override
    protected ViewModel initViewModel() {
        orderViewModel = LViewModelProviders.of(this, OrderViewModel.class);
        orderViewModel.getEvaluateLiveData().observe(this, evaluateObserver);
        return orderViewModel;
    }

    /**
     * The intent must carry "order" and "type" because orderData and type are dereferenced without
     * null checks here and in initView. initScoreComments must run after type is read, since it
     * picks the label set from it.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_evaluate);
        mailNo = getIntent().getStringExtra("mail");
        type = getIntent().getStringExtra("type");
        orderData = (OrderDetailRes.BodyBean.DataBean) getIntent().getSerializableExtra("order");
        initScoreComments();
        selectedComments = new ArrayList<>();
        // Each request skips itself when its key values are empty, so the page still opens, just
        // without that data.
        requestYwyScore(orderData.getCourierinfo_ywy_courierno(), orderData.getLudanno());
        checkIsEvaluate();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("服务评价");
    }

    @Override
    protected void initView() {
        super.initView();
        cardBackView = findViewById(R.id.card_back);
        submitView = findViewById(R.id.tv_submit);
        remarkEdit = findViewById(R.id.et_ex_evaluation);
        remarkText = findViewById(R.id.tv_evaluation_remark);
        ((TextView) findViewById(R.id.tv_name)).setText(orderData.getCourierinfo_ywy_name());
        ((TextView) findViewById(R.id.tv_parcel_no)).setText(String.format("运单号 YD %s", mailNo));
        ((TextView) findViewById(R.id.tv_ywy_job)).setText(type.equals("S") ? "揽件员" : "派件员");
        // Star changes are delivered to this activity's onChange.
        ratingBar = findViewById(R.id.crb_evaluation);
        ratingBar.setOnRatingChangeListener(this);
        findViewById(R.id.iv_telephone).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        // leftView comes from the base action bar and is routed to the R.id.left case in onClick.
        leftView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        // This creates labelAdapter, which onChange and the already-rated callback both depend on.
        initLabelList();
    }

    /**
     * 更新背景图
     *
     * @param value 评分
     */
    private void updateEmojiBackground(int value) {
        // Score n shows drawable emoji_assess_(n+1); for example 3 shows emoji_assess_4. Any value
        // outside 1 to 5, including 0, leaves the background as it was.
        switch (value) {
            case 1:
                cardBackView.setBackground(getResources().getDrawable(R.mipmap.emoji_assess_2));
                break;
            case 2:
                cardBackView.setBackground(getResources().getDrawable(R.mipmap.emoji_assess_3));
                break;
            case 3:
                cardBackView.setBackground(getResources().getDrawable(R.mipmap.emoji_assess_4));
                break;
            case 4:
                cardBackView.setBackground(getResources().getDrawable(R.mipmap.emoji_assess_5));
                break;
            case 5:
                cardBackView.setBackground(getResources().getDrawable(R.mipmap.emoji_assess_6));
                break;
            default:
                break;
        }
    }

    /**
     * count is the new star count. Re-tapping the current score keeps the selections. For example,
     * with score 4 and two labels picked, tapping 2 clears both flags, empties the list and loads
     * the score-2 labels.
     */
    @Override
    public void onChange(int count) {
        if (count != score) {
            for (ScoreComment selected : selectedComments) {
                selected.setSelect(false);
            }
            selectedComments.clear();
        }
        // score is stored here and later used for both the numeric score and the annotation index
        // in submitEvaluate.
        score = count;
        updateEmojiBackground(count);
        // Each score maps to its own label list, so changing the rating swaps the visible labels.
        // Labels picked under the old score are deselected and dropped from selectedComments.
        labelAdapter.setData(commentsByScore.get(count));
        // Submit becomes available as soon as any rating is set, even with no label chosen.
        submitView.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_telephone:
                // Dials the courier phone number taken from the order detail.
                SystemFunctionManager.getInstance(this).callPhone(orderData.getCourierinfo_ywy_courierphone());
                break;
            case R.id.tv_submit://评价
                // Reasons are joined in click order with a comma between them, e.g. "服务周到" then
                // "送货上门" gives "服务周到,送货上门". With no selection the comment is an empty string.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < selectedComments.size(); i++) {
                    if (i == 0) {
                        stringBuilder.append(selectedComments.get(i).getData().getComplainReason());
                    } else {
                        stringBuilder.append(",");
                        stringBuilder.append(selectedComments.get(i).getData().getComplainReason());
                    }
                }
                submitEvaluate(stringBuilder);
                break;
            case R.id.left://返回当前页面
                onBackPressed();
                break;
            case R.id.tv_send://专派
                // This stays null unless courier name, courier number and ludanno are all
                // non-empty; the phone is not checked. In that case the bind screen gets null.
                BindExCourierRes.DataBean extendCourierInfo = null;
                if (!StringUtils.isEmpty(orderData.getCourierinfo_ywy_name())
                        && !StringUtils.isEmpty(orderData.getCourierinfo_ywy_courierno())
                        && !StringUtils.isEmpty(orderData.getLudanno())) {
                    extendCourierInfo = new BindExCourierRes.DataBean();
                    extendCourierInfo.setYwyName(orderData.getCourierinfo_ywy_name());
                    extendCourierInfo.setYwyMobile(orderData.getCourierinfo_ywy_courierphone());
                    extendCourierInfo.setYwyBm(orderData.getCourierinfo_ywy_courierno());
                    extendCourierInfo.setBranchCode(orderData.getLudanno());
                    // The extend code is the courier number followed by the branch code, e.g. "A1"
                    // and "B2" give "A1B2".
                    extendCourierInfo.setExtendBm(extendCourierInfo.getYwyBm() + extendCourierInfo.getBranchCode());
                    extendCourierInfo.setChangeBind(true);
                }
                ActivityStartManger.goToBindExclusiveCourierActivity(this, extendCourierInfo);
                break;
            default:
                break;
        }
    }

    /**
     * 提交评分
     *
     * @param builder 已选评论，逗号分隔
     */
    private void submitEvaluate(StringBuilder builder) {
        // The envelope carries the action name, the configured appid, the request time in
        // milliseconds, the logged-in user's token and a version string. The business fields go
        // only in the encrypted data.
        EvaluateReq req = new EvaluateReq();
        req.setAction("ydmborder.ydorder.evaluatOrder");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V2.0");
        EvaluateReq.DataBean body = new EvaluateReq.DataBean();
        body.setBranchCode(orderData.getLudanno());
        body.setMailNo(orderData.getMailNo());
        body.setScore(String.valueOf(score));
        // The annotation is looked up at score - 1, so score must be 1 to 5; 5 maps to "非常满意" and
        // 1 to "非常不满意".
        body.setScoreAnnotation(scoreAnnotations[score - 1]);
        body.setComment(builder.toString());
        // Surrounding whitespace is trimmed from the free-text remark before it is sent.
        body.setRemark(remarkEdit.getText().toString().trim());
        body.setYwyBm(orderData.getCourierinfo_ywy_courierno());
        body.setYwyName(orderData.getCourierinfo_ywy_name());
        body.setYwyMobile(orderData.getCourierinfo_ywy_courierphone());
        body.setAccountId(orderData.getAccountId());
        body.setType(type);
        body.setAccountSrc("ydapp");
        body.setId(orderData.getOrderId());
        // The body is serialized with Gson and then encrypted with the appid, and only the
        // encrypted result is placed in data.
        Gson gson = new Gson();
        String data = gson.toJson(body);
        req.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), data));
        orderViewModel.evaluateOrder(req, true);
    }

    /**
     * A null response or body is ignored silently. A non-200 code shows the server remark and
     * keeps the page open. A 200 code with non-empty data shows that text and closes the page,
     * while a 200 code with empty data does nothing.
     */
    Observer<EvaluateRes> evaluateObserver = new Observer<EvaluateRes>() {
        @Override
        public void onChanged(EvaluateRes res) {
            if (res == null) return;
            EvaluateRes.BodyBean body = res.getBody();
            if (body == null) return;
            if (body.getCode() != 200) {
                UIUtils.showToastSafe(body.getRemark());
                return;
            }
            if (!TextUtils.isEmpty(body.getData())) {
                UIUtils.showToastSafe(body.getData());
                finish();
            }
        }
    };

    /**
     * 获取快递员评分
     */
    private void requestYwyScore(String ywyBm, String ludanno) {
        // The request is sent only when StringUtils.isEmpty reports false for the courier number
        // and ludanno together; the result arrives in ywyScoreTask.
        if (!StringUtils.isEmpty(ywyBm, ludanno)) {
            RequestBean<GetYWYScoreReq.Request> requestRequestBean = new GetYWYScoreReq();
            GetYWYScoreReq.Request request = new GetYWYScoreReq.Request();
            request.setYwyBm(ywyBm);
            request.setBranchCode(ludanno);
            requestRequestBean.setData(request);
            requestRequestBean.setAction("member.order.get_ywy_score");
            requestRequestBean.setVersion("V1.0");
            // The context is attached just before sending, from the activity field of the base
            // class.
            ywyScoreTask.setContext(activity);
            ywyScoreTask.sendPostStringAsyncRequest(requestRequestBean, false);
        }
    }

    /**
     * 查询是否已评价
     */
    private void checkIsEvaluate() {
        // Sends the waybill number and type; the answer is handled in checkEvaluateTask.onTrueMsg.
        if (!StringUtils.isEmpty(mailNo)) {
            RequestBean<CheckIsEvaluateReq.Request> requestRequestBean = new CheckIsEvaluateReq();
            CheckIsEvaluateReq.Request request = new CheckIsEvaluateReq.Request();
            request.setMailNo(mailNo);
            request.setType(type);
            requestRequestBean.setData(request);
            requestRequestBean.setAction("member.order.check_is_evaluate");
            requestRequestBean.setVersion("V1.0");
            checkEvaluateTask.setContext(activity);
            checkEvaluateTask.sendPostStringAsyncRequest(requestRequestBean, false);
        }
    }

    /**
     * Answers whether this waybill was already rated and, if so, switches the page to read-only
     * mode.
     */
    private HttpTask checkEvaluateTask = new HttpTask<CheckIsEvaluateReq, CheckIsEvaluateRes>(activity) {

        @Override
        public void onFalseMsg(CheckIsEvaluateReq checkIsEvaluateReq, CheckIsEvaluateRes checkIsEvaluateRes) {
            // This only delegates, so failures use HttpTask's default handling.
            super.onFalseMsg(checkIsEvaluateReq, checkIsEvaluateRes);
        }

        @Override
        public boolean isShowLoading() {
            // The query runs without the task's loading display.
            return false;
        }

        @Override
        public void onTrueMsg(CheckIsEvaluateReq checkIsEvaluateReq, CheckIsEvaluateRes checkIsEvaluateRes) {
            // A missing body shows the default busy message. A non-200 code shows the server
            // remark, or the default message when the remark is empty.
            CheckIsEvaluateRes.Response body = checkIsEvaluateRes.getBody();
            String defaultMsg = "服务器繁忙, 请稍候再试";
            if (body == null) {
                UIUtils.showToastSafe(defaultMsg);
                return;
            }
            if (body.getCode() != 200) {
                defaultMsg = StringUtils.isEmpty(body.getRemark()) ? defaultMsg : body.getRemark();
                UIUtils.showToastSafe(defaultMsg);
                return;
            }
            CheckIsEvaluateRes.Response.DataBean data = body.getData();
            boolean isEvaluate = data.isIsEvaluate();
            // Labels stay clickable only when no rating exists; in that case the rest of the page
            // is left as it is.
            labelAdapter.setItemEnable(!isEvaluate);
            if (isEvaluate) {
                // The stored score is shown on the stars and the background, and the bar is then
                // locked.
                ratingBar.setCountSelected(data.getScore());
                updateEmojiBackground(data.getScore());
                ratingBar.setCanEdit(!isEvaluate);
                String scoreComment = data.getScore_comment();
                // The stored comment is split on commas, and each piece becomes one pre-selected
                // label holding its text as a name. For example "a,b" shows two selected labels.
                String[] split = scoreComment.split(",");
                List<ScoreComment> comments = new ArrayList<>();
                for (String s : split) {
                    ScoreComment comment = new ScoreComment();
                    ScoreComment.DataBean dataBean = new ScoreComment.DataBean();
                    dataBean.setName(s);
                    comment.setData(dataBean);
                    comment.setSelect(true);
                    comments.add(comment);
                }
                //只展示已评价标签，select状态为true
                remarkEdit.setVisibility(View.GONE);
                labelAdapter.setData(comments);
                submitView.setVisibility(View.GONE);
                remarkText.setText(data.getRemark());
                remarkText.setVisibility(View.VISIBLE);

            }
        }
    };

    /*快递员等级*/
    private HttpTask ywyScoreTask = new HttpTask<GetYWYScoreReq, EvaluateLevelRes>(activity) {
        @Override
        public void onErrorMsg(GetYWYScoreReq ywyScoreReq, String error) {
            super.onErrorMsg(ywyScoreReq, error);
            // Transport errors are shown to the user as their raw text.
            UIUtils.showToastSafe(error);
        }

        @Override
        public void onFalseMsg(GetYWYScoreReq ywyScoreReq, EvaluateLevelRes evaluateLevelRes) {
            super.onFalseMsg(ywyScoreReq, evaluateLevelRes);
            // A false result shows the response object's toString output.
            UIUtils.showToastSafe(evaluateLevelRes.toString());
        }

        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(GetYWYScoreReq ywyScoreReq, EvaluateLevelRes evaluateLevelRes) {

            // A missing body shows the busy message. Otherwise the returned data string is
            // displayed as-is in tv_ywy_score.
            EvaluateLevelRes.Response body = evaluateLevelRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            TextView levelData = findViewById(R.id.tv_ywy_score);
            String data = body.getData();
            levelData.setText(data);
        }
    };

    /**
     * 初始化评分对应的评论map
     */
    private void initScoreComments() {
        // Keys 1 to 5 each get their own empty list before the labels are added.
        commentsByScore = new SparseArray<>();
        commentsByScore.put(1, new ArrayList<ScoreComment>());
        commentsByScore.put(2, new ArrayList<ScoreComment>());
        commentsByScore.put(3, new ArrayList<ScoreComment>());
        commentsByScore.put(4, new ArrayList<ScoreComment>());
        commentsByScore.put(5, new ArrayList<ScoreComment>());
        List<String> temp = new ArrayList<>();

        // Type "R" uses the delivery labels; any other value, including "S", uses the pickup
        // labels.
        if (type.equals("R")) {//派件
            // Scores 1 to 3 share one negative set and scores 4 to 5 share one positive set.
            // Splitting uses only the ASCII comma, so "不送货，要求自取" with its full-width comma stays
            // one label, giving five labels per delivery row.
            temp.add("上门慢,态度不好,未收到货物,快递包裹破损严重,不送货，要求自取");
            temp.add("上门慢,态度不好,未收到货物,快递包裹破损严重,不送货，要求自取");
            temp.add("上门慢,态度不好,未收到货物,快递包裹破损严重,不送货，要求自取");
            temp.add("送货及时,服务周到,送货上门,服务态度好,同意放快递柜或代收点");
            temp.add("送货及时,服务周到,送货上门,服务态度好,同意放快递柜或代收点");
        } else {//取件
            temp.add("上门取件慢,态度不好,乱收费");
            temp.add("上门取件慢,态度不好,乱收费");
            temp.add("上门取件慢,态度不好,乱收费");
            temp.add("上门取件及时,服务周到,货物打包好,服务态度好");
            temp.add("上门取件及时,服务周到,货物打包好,服务态度好");

        }
        // Entry i fills key i + 1, and every piece becomes a new ScoreComment, so each score has
        // its own label objects. For example, pickup score 1 gets three labels.
        for (int i = 0; i < temp.size(); i++) {
            String[] split = temp.get(i).split(",");
            for (String str : split) {
                ScoreComment comment = new ScoreComment();
                ScoreComment.DataBean dataBean = new ScoreComment.DataBean();
                dataBean.setComplainReason(str);
                comment.setData(dataBean);
                commentsByScore.get(i + 1).add(comment);
            }
        }
    }

    /**
     * 初始化标签RV
     */
    private void initLabelList() {
        RecyclerView rvLabel = findViewById(R.id.rv_evaluation);
        // FlowLayoutManager wraps the labels across lines, with spacing 8 between them.
        rvLabel.setLayoutManager(new FlowLayoutManager());
        rvLabel.addItemDecoration(new SpaceItemDecoration(8));
        labelAdapter = new EvaluateLabelAdapter(EvaluateActivity.this);
        // Label clicks are forwarded with their adapter position to onLabelClick.
        labelAdapter.setItemClicklisteners((v, position) -> onLabelClick(v, position));
        rvLabel.setAdapter(labelAdapter);
    }

    /**
     * 标签点击响应
     *
     * @param v        被点击的视图
     * @param position 标签位置
     */
    private void onLabelClick(View v, int position) {
        // Flipping the flag and then adding or removing the item keeps selectedComments in step
        // with the selected flags of the visible labels.
        ScoreComment scoreComment = labelAdapter.getItem(position);
        scoreComment.setSelect(!scoreComment.isSelect());
        if (scoreComment.isSelect()) {
            selectedComments.add(scoreComment);
        } else {
            selectedComments.remove(scoreComment);
        }
        // The whole list is refreshed so the new selection state is drawn.
        labelAdapter.notifyDataSetChanged();
        // Submit is only enabled here and is never disabled when the count drops back to zero.
        if (selectedComments.size() > 0) {
            submitView.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Only delegates; setup happens in the base class hooks overridden above.
        super.onCreate(bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause and resume calls are paired so the analytics library can track time on this
        // page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initViewModel never ran. Otherwise the view model's
        // resources are released with the page.
        if (orderViewModel != null) {
            orderViewModel.dispose();
        }
    }
}
