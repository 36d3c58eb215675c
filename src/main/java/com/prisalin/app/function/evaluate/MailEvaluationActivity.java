/*
 * Lets the recipient of a signed-for parcel rate its courier from 1 to 5 stars and pick tags for
 * that rating. On create it reads the parcel from the intent and fills the header views. It then
 * sends two async requests: one for parcel detail and one for the tag list. The detail response
 * decides whether the commit button is enabled, or reports the parcel as not evaluable when no
 * courier is found. Tags are bucketed into levelLabelMap by level, and each rating change shows
 * the bucket for that score. Commit sends the level, the selected tags and the shown description,
 * then closes the screen; a successful answer posts MailRefreshEvent.
 */
package com.prisalin.app.function.evaluate;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.CollectionUtils;
import com.prisalin.app.common.utils.FlowLayoutManager;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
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
import com.prisalin.app.function.parcel.event.MailRefreshEvent;
import com.prisalin.app.function.parcel.net.GetParcelListRes;
import com.prisalin.app.function.parcel.net.ParcelDetailReq;
import com.prisalin.app.function.parcel.net.ParcelDetailRes;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MailEvaluationActivity extends BaseActivity {


    /**
     * Taken from the parcel extra and reused by the detail, cannot-evaluate, evaluate and
     * complaint calls; it stays null when no parcel extra is passed.
     */
    private String mailNo;
    private TextView mailNoView;
    private ImageView typeIcon;
    private TextView mailStatusView,senderCityView,senderNameView;
    private TextView payStatusView,predictArriveTimeView,receiverCityView,receiverNameView;
    private TextView recentMailInfoView,complainView,mailTimeView;
    private TextView nameView;
    private GetParcelListRes.DataBean parcelInfo;
    private ImageView headImage;
    private ImageView phoneIcon;
    private TextView commitButton;
    private TextView evaluationDescView;
    private CustomRatingBar ratingBar;
    /**
     * Defaults to 5, which matches the fifth description shown in bindParcelInfo. It picks the tag
     * bucket when tags arrive before the user touches the rating bar.
     */
    private int currentLevel = 5;
    private RecyclerView labelGrid;
    /**
     * The bucket last handed to the adapter; buildSelectedTags reads the select flags from it, and
     * it is null for a score with no bucket.
     */
    private List<GetEvaluateLabelRes.DataBean> currentLabels;
    private EvaluateLabelAdapter labelAdapter;
    private Map<Integer, List<GetEvaluateLabelRes.DataBean>> levelLabelMap;

    /**
     * Indexed by score minus one, so the string array needs at least five entries for scores 1 to
     * 5 and the default.
     */
    private List<String> evaluateDescriptions;

    /**
     * May be null, in which case the evaluation is sent without an account id.
     */
    private UserInfo userInfo;

    @Override
    protected void init() {
        // Loads the layout, the stored user and the rating descriptions that the later steps index
        // into.
        super.init();
        setContentView(R.layout.activity_mail_evaluation);
        userInfo = SPManager.getInstance().getUser();
        Resources resources = getResources();
        String[] strings = resources.getStringArray(R.array.array_evaluate_dec);
        evaluateDescriptions = Arrays.asList(strings);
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
        mailNoView = ((TextView) findViewById(R.id.tv_mail_no));
        senderCityView = (TextView) findViewById(R.id.tv_sender_city);
        senderNameView = (TextView) findViewById(R.id.tv_sender_name);
        mailStatusView = (TextView) findViewById(R.id.tv_mail_status);
        payStatusView = (TextView) findViewById(R.id.tv_pay_status);
        predictArriveTimeView = (TextView) findViewById(R.id.tv_predict_arrive_time);
        receiverCityView = (TextView) findViewById(R.id.tv_receiver_city);
        receiverNameView = (TextView) findViewById(R.id.tv_receiver_name);
        recentMailInfoView = (TextView) findViewById(R.id.tv_recent_mail_info);
        complainView = (TextView) findViewById(R.id.tv_complain);
        mailTimeView = (TextView) findViewById(R.id.tv_mail_time);
        headImage = (ImageView) findViewById(R.id.iv_head);
        nameView = (TextView) findViewById(R.id.tv_name);
        phoneIcon = (ImageView) findViewById(R.id.iv_phone);
        ratingBar = (CustomRatingBar) findViewById(R.id.rb_evaluate);
        evaluationDescView = (TextView) findViewById(R.id.tv_evaluation_dec);
        labelGrid = (RecyclerView) findViewById(R.id.gv_evaluation);
        commitButton = (TextView) findViewById(R.id.tv_commit_evaluation);

        // The phone icon first gets the shared listener, which has no case for its id, so taps do
        // nothing until bindCourier installs a courier-specific listener.
        commitButton.setOnClickListener(clickListener);
        phoneIcon.setOnClickListener(clickListener);
        complainView.setOnClickListener(clickListener);

        // Rating changes drive both the description text and which tag bucket is listed.
        ratingBar.setOnRatingChangeListener(ratingChangeListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initLabelGrid and bindParcelInfo use views from initView and the descriptions from init,
        // so those must already be set when these lines run.
        super.onCreate(savedInstanceState);
        initLabelGrid();
        bindParcelInfo();
        requestEvaluateLabels();
    }

    private void bindParcelInfo() {
        // With no extra under this key nothing is bound, no detail request is sent and mailNo
        // stays null.
        parcelInfo = getIntent().getParcelableExtra("extra_mail_info");
        if (parcelInfo != null) {
            mailNo = parcelInfo.getMail_no();
            // The request is async, so the header fields below are filled before its response
            // arrives.
            requestParcelDetail();
            mailNoView.setText("运单号: " + StringUtils.checkString(mailNo));
            // Index 4 is the fifth description, matching the default currentLevel of 5.
            evaluationDescView.setText(evaluateDescriptions.get(4));
            typeIcon.setImageResource(R.drawable.common_collectpic);
            mailStatusView.setText("已签收");
            // Each city and name falls back to a placeholder string resource when the parcel value
            // is empty.
            senderCityView.setText(StringUtils.isEmpty(parcelInfo.getSender_city()) ? getResources().getText(R.string.send_address) : parcelInfo.getSender_city());
            receiverCityView.setText(StringUtils.isEmpty(parcelInfo.getReceiver_city()) ? getResources().getText(R.string.rec_address) : parcelInfo.getReceiver_city());
            senderNameView.setText(StringUtils.isEmpty(parcelInfo.getSender_name()) ? getResources().getText(R.string.send_name) : parcelInfo.getSender_name());
            receiverNameView.setText(StringUtils.isEmpty(parcelInfo.getReceiver_name()) ? getResources().getText(R.string.rec_name) : parcelInfo.getReceiver_name());
            mailTimeView.setText(StringUtils.checkString(parcelInfo.getOrder_time()));
            recentMailInfoView.setText("下单时间");
        }
    }




    private void initLabelGrid() {
        labelAdapter = new EvaluateLabelAdapter(mContext);
        labelGrid.setLayoutManager(new FlowLayoutManager());
        labelGrid.setAdapter(labelAdapter);

        // 按评分等级(1-5)存放评价标签
        levelLabelMap = new HashMap<>();

        // These are five empty buckets; only their map keys matter, because labelCallback fills
        // them by each tag's level string.
        List<GetEvaluateLabelRes.DataBean> position = new ArrayList<>();
        List<GetEvaluateLabelRes.DataBean> attitude = new ArrayList<>();
        List<GetEvaluateLabelRes.DataBean> service = new ArrayList<>();
        List<GetEvaluateLabelRes.DataBean> quality = new ArrayList<>();
        List<GetEvaluateLabelRes.DataBean> aging = new ArrayList<>();

        levelLabelMap.put(1, position);
        levelLabelMap.put(2, attitude);
        levelLabelMap.put(3, service);
        levelLabelMap.put(4, quality);
        levelLabelMap.put(5, aging);

        // Tag taps toggle the tapped tag's selected flag.
        labelAdapter.setItemClicklisteners(labelClickListener);


    }

    /**
     * 请求订单详情
     */
    private void requestParcelDetail() {
        ParcelDetailReq parcelDetailReq = new ParcelDetailReq();
        ParcelDetailReq.DataBean request = new ParcelDetailReq.DataBean();
        request.setMailno(mailNo);
        parcelDetailReq.setData(request);
        parcelDetailReq.setAction("member.order.get_mail_info_new");
        parcelDetailReq.setVersion("V2.0");
        // The second argument is false here but true for the cannot-evaluate and evaluate
        // requests.
        parcelDetailCallback.sendPostStringAsyncRequest(parcelDetailReq, false);
    }

    /**
     * 根据订单详情更新业务员信息
     */
    private void bindCourier(ParcelDetailRes.BodyBean.DataBean response) {
        // A null response, as passed when the detail data is missing, changes nothing, and the
        // commit button keeps its layout state.
        if (response != null) {
            final ParcelDetailRes.OrderYwyPositionBean orderYwyPosition = response.getOrderYwyPosition();
            // Without a courier position there is nobody to rate, so the parcel is reported as not
            // evaluable and commit is disabled with an explaining toast.
            if (orderYwyPosition == null) {
                //不能评价
                requestCannotEvaluate();
                commitButton.setEnabled(false);
                commitButton.setSelected(false);
                commitButton.setText(R.string.bt_cannot_evaluated);
                UIUtils.showToastSafe(getString(R.string.no_find_courier_tel));
            } else {
                nameView.setText(StringUtils.checkString(orderYwyPosition.getYwy_mc()));
                // Replaces the shared listener on the phone icon with one that calls the phone
                // number from the courier record captured here.
                phoneIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SystemFunctionManager.getInstance(mContext).callHttpPhone(orderYwyPosition.getYwy_dh());
                    }
                });
                // Enabled and selected together, so the button looks and acts as submittable.
                commitButton.setEnabled(true);
                commitButton.setSelected(true);
                commitButton.setText(R.string.commit_evaluation);
            }
        }
    }

    private void requestCannotEvaluate() {
        CannotEvaluateReq req = new CannotEvaluateReq();
        CannotEvaluateReq.Request request = new CannotEvaluateReq.Request();
        request.setMailNo(mailNo);
        // Uses the same role value "R" that submitEvaluation sends.
        request.setRole("R");

        req.setData(request);
        req.setAction("member.order_new.cannot_evaluate");
        req.setVersion("V2.0");
        cannotEvaluateCallback.sendPostStringAsyncRequest(req, true);
    }

    private RequestCallback<CannotEvaluateReq, CannotEvaluateRes> cannotEvaluateCallback = new RequestCallback<CannotEvaluateReq, CannotEvaluateRes>(this) {
        @Override
        public boolean isShowLoading() {
            // Suppresses the loading indicator for this background report.
            return false;
        }

        @Override
        public void onTrueMsg(CannotEvaluateReq request, CannotEvaluateRes response) {
            CannotEvaluateRes.Response body = response.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            // A true result posts MailRefreshEvent on the default EventBus so subscribers can
            // reload; otherwise the server remark or a generic busy message is shown.
            if (body.isResult()) {
                EventBus.getDefault().post(new MailRefreshEvent());
            } else {
                String desc = body.getRemark();
                if (StringUtils.isEmpty(desc)) {
                    desc = "服务器繁忙, 请稍候再试";
                }
                UIUtils.showToastSafe(desc);
            }
        }
    };

    private CustomRatingBar.OnRatingChangeListener ratingChangeListener = new CustomRatingBar.OnRatingChangeListener() {
        @Override
        public void onChange(int score) {
            // The score is stored even when it is 0; then currentLabels becomes null because the
            // map only has keys 1 to 5, and a later submit sends level "0" with empty tags.
            currentLevel = score;
            currentLabels = levelLabelMap.get(currentLevel);
            // A score of 0 leaves the description and the listed tags as they were.
            if (score > 0) {
                // For example a score of 3 shows description index 2 and lists the bucket under
                // key 3.
                evaluationDescView.setText(evaluateDescriptions.get(score - 1));
                labelAdapter.setData(currentLabels);
            }
        }
    };

    private EvaluateLabelAdapter.OnItemClickListener labelClickListener = new EvaluateLabelAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Selection is stored as a flag on the bean returned by the adapter, and
            // buildSelectedTags later reads the flags back from currentLabels.
            GetEvaluateLabelRes.DataBean bean = (GetEvaluateLabelRes.DataBean) labelAdapter.getItem(position);
            bean.setSelect(!bean.isSelect());
            // Redraws every item so the toggled tag shows its new state.
            labelAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Only tags in the current level's bucket count, so tags selected under another rating are
     * left out. Selected tag types are joined with commas; with types "A" and "B" selected the
     * builder holds "A,B," and the result is "A,B".
     */
    private String buildSelectedTags() {
        StringBuilder tagBuilder = new StringBuilder();
        if (!CollectionUtils.isEmpty(currentLabels)) {
            for (GetEvaluateLabelRes.DataBean db : currentLabels) {
                String label = db.getType();
                if (db.isSelect()) {
                    tagBuilder.append(label + ",");
                }
            }
        }
        // Strips the trailing comma; with nothing selected, or a null or empty bucket, the result
        // is the empty string.
        return tagBuilder.length() > 0 ? tagBuilder.substring(0, tagBuilder.length() - 1) : tagBuilder.toString();
    }

    private void requestEvaluateLabels() {
        GetEvaluateLabelReq req = new GetEvaluateLabelReq();
        GetEvaluateLabelReq.Request request = new GetEvaluateLabelReq.Request();
        // The tag query carries an empty request body and uses version "V1.0", unlike the other
        // calls.
        req.setData(request);
        req.setAction("member.order_new.query_ywy_tags");
        req.setVersion("V1.0");
        labelCallback.sendPostStringAsyncRequest(req, false);

    }

    private RequestCallback<GetEvaluateLabelReq, GetEvaluateLabelRes> labelCallback = new RequestCallback<GetEvaluateLabelReq, GetEvaluateLabelRes>(this) {
        @Override
        public void onTrueMsg(GetEvaluateLabelReq request, GetEvaluateLabelRes response) {
            GetEvaluateLabelRes.Response body = response.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (body.isResult()) {
                List<GetEvaluateLabelRes.DataBean> data = body.getData();
                if (!CollectionUtils.isEmpty(data)) {
                    // Tags with a null level, or a level other than "1" to "5", are dropped
                    // without notice.
                    for (GetEvaluateLabelRes.DataBean bean : data) {
                        String level = bean.getLevel();
                        if (level != null) {
                            switch (level) {
                                case "1":
                                    levelLabelMap.get(1).add(bean);
                                    break;
                                case "2":
                                    levelLabelMap.get(2).add(bean);
                                    break;
                                case "3":
                                    levelLabelMap.get(3).add(bean);
                                    break;
                                case "4":
                                    levelLabelMap.get(4).add(bean);
                                    break;
                                case "5":
                                    levelLabelMap.get(5).add(bean);
                                    break;
                            }
                        }
                    }

                    // Shows the bucket for whatever level is current when the response lands,
                    // which may already be a user choice; an empty tag list leaves the adapter
                    // untouched.
                    currentLabels = levelLabelMap.get(currentLevel);
                    labelAdapter.setData(currentLabels);
                }
            } else {
                String desc = body.getRemark();
                if (StringUtils.isEmpty(desc)) {
                    desc = "服务器繁忙, 请稍候再试";
                }
                UIUtils.showToastSafe(desc);
            }
        }
    };


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches by view id because one listener serves the commit button, the complaint
            // link and, at first, the phone icon.
            switch (v.getId()) {
                case R.id.tv_commit_evaluation:
                    submitEvaluation();
                    // finish() runs right after the request is sent, without waiting for
                    // evaluateCallback's result.
                    finish();
                    break;
                case R.id.tv_complain:
                    ActivityStartManger.goToMakeComplaintActivity(mContext, mailNo);
                    break;
            }
        }
    };

   /**
    * Collects the evaluation from the screen state: currentLevel, the selected tags and the
    * description text.
    */
   private void submitEvaluation() {
        EvaluateReq req = new EvaluateReq();
       EvaluateReq.Request request = new EvaluateReq.Request();
       // The account id is only set when a stored user was found.
       if(null != userInfo){
           request.setAccountId(userInfo.accountId);
       }
        request.setMailNo(mailNo);
        request.setStatus("signed");
        request.setRole("R");

        request.setType("0");
        request.setAccountSrc("member");
        request.setLevel(String.valueOf(currentLevel));
        request.setTags(buildSelectedTags());
        // The remark is the canned description shown for the current score, not text typed by the
        // user.
        request.setRemark(evaluationDescView.getText().toString().trim());

        // The request is serialized to a JSON string with Gson, while the other calls here set
        // their request object directly.
        req.setData(new Gson().toJson(request));
        req.setAction("member.order_new.evaluate_ywy_or_branch");
        req.setVersion("V2.0");
        evaluateCallback.sendPostStringAsyncRequest(req, true);
   }




    private RequestCallback<EvaluateReq, EvaluateRes> evaluateCallback = new RequestCallback<EvaluateReq, EvaluateRes>(this) {
        @Override
        public void onTrueMsg(EvaluateReq request, EvaluateRes response) {
            EvaluateRes.BodyBean body = response.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            // Success is code 200 here, while the tag and cannot-evaluate calls check a result
            // flag instead.
            if (body.getCode() == 200) {
                UIUtils.showToastSafe("评价成功");
                EventBus.getDefault().post(new MailRefreshEvent());
            } else {
                String desc = body.getRemark();
                if (StringUtils.isEmpty(desc)) {
                    desc = "服务器繁忙, 请稍候再试";
                }
                UIUtils.showToastSafe(desc);
            }

        }
    };

    private RequestCallback<ParcelDetailReq, ParcelDetailRes> parcelDetailCallback = new RequestCallback<ParcelDetailReq, ParcelDetailRes>(this) {
        @Override
        public void onTrueMsg(ParcelDetailReq parcelDetailReq, ParcelDetailRes parcelDetailRes) {
            ParcelDetailRes.BodyBean body = parcelDetailRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            // When the code is 200 but data is null a toast is shown, and bindCourier then gets
            // null and changes nothing.
            if (body.getCode() == 200) {
                ParcelDetailRes.BodyBean.DataBean data = body.getData();
                if (data == null) {
                    UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                }
                bindCourier(data);
            } else {
                // Error text comes from getMessage here, unlike the other callbacks, which read
                // getRemark.
                String desc = body.getMessage();
                if (StringUtils.isEmpty(desc)) {
                    desc = "服务器繁忙, 请稍候再试";
                }
                UIUtils.showToastSafe(desc);
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the tag buckets when the screen is destroyed.
        if (levelLabelMap != null) {
            levelLabelMap.clear();
            levelLabelMap = null;
        }
    }
}
