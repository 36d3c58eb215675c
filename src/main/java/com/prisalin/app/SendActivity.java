/*
 * Runs a form for placing one shipment order. The user picks a sender and a receiver, sets the
 * weight, goods kind, pickup window and either the cash-on-delivery or the insured option, then
 * submits. Each server call goes through RequestManager, and the id it returns is kept in a field.
 * OnTrigger routes every response by comparing its request id against those fields, so the
 * sender-default lookup chains into the receiver lookup, and a confirming fee query chains into
 * order submission. Form state sits partly in fields and partly in view text and tags. saveDraft
 * and restoreDraft copy it to and from preferences keyed by the account id, or by "SendDraft" for
 * a guest.
 */
package com.prisalin.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.db.AreaDatabase;
import com.prisalin.app.io.addressbook.GetDefultPlaceReq;
import com.prisalin.app.io.addressbook.GetDefultPlaceRes;
import com.prisalin.app.io.find.GetRegisterMsgReq;
import com.prisalin.app.io.find.GetRegisterMsgRes;
import com.prisalin.app.io.order.OrderInfoBean;
import com.prisalin.app.io.order.OrderReq;
import com.prisalin.app.io.order.OrderRes;
import com.prisalin.app.io.query.fee.FeeInfoBean;
import com.prisalin.app.io.query.fee.QueryFeeReq;
import com.prisalin.app.io.query.fee.QueryFeeRes;
import com.prisalin.app.common.Messages;
import com.prisalin.app.util.PrefsUtil;
import com.prisalin.app.util.InputValidator;
import com.prisalin.app.view.BottomPopupWindow;
import com.prisalin.app.view.MessageDialog;
import com.prisalin.app.view.MyHorizontalScrollView;
import com.prisalin.app.view.wheelview.ScrollerNumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for every tappable view registered in bindViews and dispatches on the
 * view id in onClick. The helper listener classes and SendHandler are constructed with this
 * instance, and several fields and methods are package-private rather than private.
 */
@SuppressLint({ "HandlerLeak", "SimpleDateFormat" })
public class SendActivity extends ActivityBase implements View.OnClickListener {
    private Button addButton;
    private Button subtractButton;
    private LinearLayout timeChoiceLayout;
    private EditText phoneInput;
    private EditText codeInput;
    private Button confirmButton;
    private TextView feeText;
    // Expandable option panel. The edit_relative header toggles it between VISIBLE and GONE, and
    // GONE means collapsed.
    LinearLayout editLayout;
    private LinearLayout choiceSender;
    private LinearLayout choiceReceiver;

    // Holds the chosen sender's details. It is made VISIBLE whenever a sender is filled in, by a
    // draft, a picker result or the default lookup, and unchoicedSender is hidden at the same
    // moment.
    LinearLayout senderSelected;
    TextView senderNameText;
    TextView senderPhoneText;
    // Shows the readable sender address. Its tag holds the area codes as "province:city:area",
    // which submitOrder splits and saveDraft stores unchanged.
    TextView senderLocationText;
    TextView unchoicedSender;
    LinearLayout receiverSelected;

    TextView receiverNameText;
    TextView receiverPhoneText;
    TextView receiverLocationText;
    TextView unchoicedReceiver;
    private LinearLayout kindChoiceLayout;
    private TextView arrivePayText;
    private TextView protectFeeText;
    TextView modifyTimeText;

    private ImageView modifyarrow;
    private ImageView arrivePayIcon;
    private ImageView protectFeeIcon;

    // Static, so one value is shared across instances; OnCreate resets it to false. It becomes
    // true when a draft is restored, a contact comes back from a picker, the weight is
    // incremented, or either option toggle is tapped. The back button and back key read it to
    // choose between the save-draft popup and finishing.
    public static boolean changed = false;
    RelativeLayout modifyRelative;
    EditText amountInput;
    private LinearLayout backLayout;
    private LinearLayout phoneCodeLayout;
    Context context;
    // True when the receiver pays on delivery. It is sent as "Y" or "N" in the order and the
    // draft. onClick refuses to turn it on while protectFee is on, and the reverse.
    private boolean arrivePay;
    private boolean protectFee;
    // Start-hour choices "8:00" through "16:00", filled by initData. hourItems holds end hours
    // "9:00" through "17:00", nine entries each, so the same index pairs a start with the end one
    // hour later.
    private List<String> dayItems = new ArrayList<String>();
    private List<String> hourItems = new ArrayList<String>();

    MyHorizontalScrollView senderScroll;
    MyHorizontalScrollView receiverScroll;
    Button sendCodeButton;
    private TextView queryFeeText;

    private TextView clauseText;
    private TextView dangerousText;
    TextView kindText;

    private TextView protectMsgText;
    TextView timeText;

    private final String protectTitle = "保价详情";
    // Body text of the dialog opened from the protect_msg view.
    private final String protectDetail = "重要物品务必保价，发件人保价的，在支付正常运费的基础上，应按保价金额的3%支付保价费，保价金额最高为20000元，保价费应在办理物品交寄手续时当场支付，未支付保价费的视为未保价。";
    private final String clauseTitle = "韵达速递合约条款";
    // Body text of the dialog opened from the clause view. Its "\n" escapes split the numbered
    // sections onto separate lines in the dialog.
    private final String clauseContent = "1\u3001\u627f\u8fd0\u4eba\uff1a\u4e3a\u4e2d\u56fd\u56fd\u5185\u5404\u57ce\u5e02\u83b7\u5f97\u4e0a\u6d77\u97f5\u8fbe\u8d27\u8fd0\u6709\u9650\u516c\u53f8\u5546\u6807\u4f7f\u7528\u6743\u8bb8\u53ef\u7684\u97f5\u8fbe\u5feb\u8fd0\u4ee3\u7406\u5546\u3002 \u97f5\u8fbe\u5feb\u8fd0\u4ee3\u7406\u5546\u81ea\u8d1f\u76c8\u4e8f\uff0c\u72ec\u7acb\u627f\u62c5\u7ecf\u6d4e\u4e0e\u6cd5\u5f8b\u8d23\u4efb\u3002\n2\u3001\u6536\u4ef6\u4eba\u5e94\u53ca\u65f6\u63d0\u8d27\uff0c\u8d85\u671f\u52a0\u6536\u6682\u5b58\u8d39\uff0c\u81ea\u8fd0\u5355\u7b7e\u53d1\u4e4b\u65e5\u8d77\u8d85\u8fc730\u5929\u7684\uff0c\u5c06\u9000\u56de\u53d1\u4ef6\u65b9\uff0c\u9000\u56de \u8fd0\u8d39\u53ca\u6682\u5b58\u8d39\u7531\u53d1\u4ef6\u4eba\u627f\u62c5\u3002\n3\u3001\u6536\u8d27\u4eba\u63d0\u8d27\u65f6\u987b\u5f53\u9762\u9a8c\u6536\u8d27\u7269\u7684\u4ef6\u6570\uff0c\u4e8b\u540e\u6982\u4e0d\u8d1f\u8d23\u3002\n4\u3001\u53cc\u65b9\u8d23\u4efb\uff1a\n\uff081\uff09\u8d27\u7269\u7684\u5305\u88c5\u7531\u53d1\u4ef6\u4eba\u8d1f\u8d23\uff0c\u5305\u88c5\u5e94\u6ee1\u8db3\u8fd0\u8f93\u3001\u88c5\u5378\u8981\u6c42\u3002\n\uff082\uff09\u627f\u8fd0\u4eba\u53ea\u6309\u4ef6\u6570\u63a5\u6536\u5df2\u5305\u88c5\u597d\u7684\u8d27\u7269\uff0c\u4e0d\u5bf9\u5305\u88c5\u5185\u7684\u8d27\u7269\u540d\u79f0\u3001\u6570\u91cf\u6216\u5185\u5728\u8d28\u91cf\u627f\u62c5\u4efb\u4f55 \u8d23\u4efb\u3002\n\uff083\uff09\u53d1\u4ef6\u4eba\u4fdd\u8bc1\u6258\u8fd0\u8d27\u7269\u4e0d\u5c5e\u4e8e\u4ee5\u4e0b\u7269\u54c1\uff1a\u5371\u9669\u54c1\u6216\u6613\u788e\u3001\u6db2\u6001\u7684\u7269\u54c1\uff1b\u4fe1\u51fd\u548c\u5176\u5b83\u5177\u6709\u4fe1\u51fd \u6027\u8d28\u7684\u7269\u54c1\uff1b\u56fd\u5bb6\u89c4\u5b9a\u7981\u8fd0\u7684\u7269\u54c1\uff1b\u6709\u4ef7\u8bc1\u5238\u3001\u589e\u503c\u7a0e\u53d1\u7968\u3001\u8d27\u5e01\u3001\u624b\u673a\u7b49\u9ad8\u4ef7\u503c\u8d35\u91cd\u7269\u54c1\u3002\n\uff084\uff09\u5bf9\u6536\u8d27\u4eba\u4ed8\u8d39\u7684\u8d27\u4ef6\uff0c\u6536\u4ef6\u4eba\u5982\u4e0d\u5f53\u573a\u652f\u4ed8\u8fd0\u8d39\uff0c\u5219\u627f\u8fd0\u4eba\u6709\u6743\u7f6e\u7559\u8be5\u8d27\u4ef6\uff0c\u8d23\u4efb\u7531\u53d1\u4ef6 \u4eba\u627f\u62c5\u3002\n\n5\u3001\u4fdd\u4ef7\uff1a\u91cd\u8981\u7269\u54c1\u52a1\u5fc5\u4fdd\u4ef7\uff0c\u53d1\u4ef6\u4eba\u4fdd\u4ef7\u7684\uff0c\u5728\u652f\u4ed8\u6b63\u5e38\u8fd0\u8d39\u7684\u57fa\u7840\u4e0a\uff0c\u5e94\u6309\u4fdd\u4ef7\u91d1\u989d\u76843%\u652f \u4ed8\u4fdd\u4ef7\u8d39\uff0c\u4fdd\u4ef7\u91d1\u989d\u6700\u9ad8\u4e3a20000\u5143\uff0c\u4fdd\u4ef7\u8d39\u5e94\u5728\u529e\u7406\u7269\u54c1\u4ea4\u5bc4\u624b\u7eed\u65f6\u5f53\u573a\u652f\u4ed8\uff0c\u672a\u652f\u4ed8\u4fdd\u4ef7\u8d39 \u7684\u89c6\u4e3a\u672a\u4fdd\u4ef7\u3002\n6\u3001\u8d54\u507f\uff1a\n\uff081\uff09\u4efb\u4f55\u7d22\u8d54\u5e94\u5728\u7269\u54c1\u4ea4\u5bc4\u540e30\u5929\u5185\uff08\u4ee5\u63fd\u4ef6\u4eba\u7b7e\u6536\u65e5\u671f\u4e3a\u51c6\uff09\uff0c\u7531\u53d1\u4ef6\u4eba\u4ee5\u4e66\u9762\u5f62\u5f0f\u63d0\u51fa\uff0c \u540c\u65f6\u5fc5\u987b\u51fa\u5177\u672c\u5355\u6536\u4ef6\u4eba\u8054\u539f\u4ef6\u53ca\u8fd0\u8d39\u652f\u4ed8\u51ed\u8bc1\uff0c\u5177\u4f53\u4ee5\u884c\u4e1a\u6807\u51c6\u4e3a\u51c6\u3002\n\uff082\uff09\u5bc4\u4ef6\u4eba\u786e\u8ba4\u6bcf\u7968\u672a\u4fdd\u4ef7\u7684\u6258\u5bc4\u7269\u54c1\u4ef7\u503c\u4e0d\u9ad8\u4e8e5000\u5143\u3002\n\uff083\uff09\u4fdd\u4ef7\u7684\u7269\u54c1\uff0c\u6309\u5b9e\u9645\u635f\u5931\uff0c\u5728\u672c\u5951\u7ea6\u7b2c\u4e94\u6761\u4e2d\u7ea6\u5b9a\u7684\u8303\u56f4\u8d54\u507f\u3002\n\n7\u3001\u5982\u53d1\u751f\u53d1\u4e0b\u4e8b\u9879\uff0c\u627f\u8fd0\u4eba\u4e0d\u627f\u62c5\u4efb\u4f55\u8d54\u507f\u8d23\u4efb\uff1a\n\uff081\uff09\u56e0\u4e0d\u53ef\u6297\u529b\u56e0\u7d20\u9020\u6210\u7684\u7269\u54c1\u635f\u6bc1\u3001\u9057\u5931\u3002\n\uff082\uff09\u56e0\u53d1\u4ef6\u4eba\u586b\u5199\u7684\u6536\u4ef6\u5730\u5740\u9519\u8bef\uff0c\u5b57\u8ff9\u6f66\u8349\u65e0\u6cd5\u786e\u8ba4\u6216\u6536\u4ef6\u4eba\u5730\u5740\u53d8\u66f4\u7b49\u5bfc\u81f4\u7269\u54c1\u65e0\u6cd5\u9001\u8fbe \u7684\u3002\n\uff083\uff09\u53d1\u4ef6\u4eba\u4ea4\u5bc4\u7684\u7269\u54c1\u8fdd\u53cd\u672c\u5951\u7ea6\u7b2c3\u6761\u89c4\u5b9a\u7684\u3002\n\n8\u3001\u7559\u7f6e\u6743\uff0c\u5982\u53d1\u751f\u62d6\u6b20\u8fd0\u8d39\u53ca\u76f8\u5173\u8d39\u7528\uff0c\u627f\u8fd0\u4eba\u6709\u6743\u7559\u7f6e\u627f\u8fd0\u7684\u7269\u54c1\uff0c\u76f4\u5230\u53d1\u4ef6\u4eba\u63d0\u4f9b\u76f8\u5e94\u62c5 \u4fdd\u6216\u4ed8\u6e05\u6b3e\u6b62\uff0c\u7531\u6b64\u4ea7\u751f\u7684\u635f\u5931\u7531\u53d1\u4ef6\u4eba\u627f\u62c5\u3002\n9\u3001\u8fd0\u8f93\u9014\u4e2d\u5982\u6709\u5173\u90e8\u95e8\u5bf9\u8d27\u7269\u6709\u5f02\u8bae\u88ab\u6263\u7559\u6216\u7f5a\u6b3e\u5747\u7531\u53d1\u4ef6\u4eba\u8d1f\u8d23\u5904\u7406\u3002\u5e76\u63d0\u4f9b\u6709\u5173\u6709\u6548\u8bc1\u4ef6 \uff0c\u5e76\u627f\u62c5\u7531\u6b64\u7ed9\u627f\u8fd0\u4eba\u5e26\u6765\u7684\u7ecf\u6d4e\u635f\u5931\u3002\n10\u3001\u67e5\u8be2\uff1a\u672c\u8fd0\u5355\u7b7e\u53d1\u8d7730\u65e5\u5185\u529e\u7406\u67e5\u8be2\uff0c\u903e\u671f\u8d23\u4efb\u7531\u53d1\u4ef6\u4eba\u627f\u62c5\u3002\n11\u3001\u53d1\u4ef6\u4eba\u548c\u627f\u8fd0\u4eba\u53ef\u4ee5\u53e6\u8ba2\u8865\u5145\u534f\u8bae\u5bf9\u672c\u5951\u7ea6\u8fdb\u884c\u8865\u5145\u3001\u4fee\u6539\u3002\n12\u3001\u672c\u9762\u5355\u9002\u7528\u4e8e\u8bb8\u53ef\u4eab\u6709\u97f5\u8fbe\u6ce8\u518c\u5546\u6807\u4f7f\u7528\u6743\u7684\u4ee3\u7406\u5546\u3002\u6b64\u5951\u7ea6\u7ecf\u53d1\u4ef6\u4eba\u4e0e\u627f\u8fd0\u63fd\u4ef6\u4eba\u5728\u9762\u5355\u6b63\u9762\u7b7e\u5b57\uff0c\u53d1\u4ef6\u4eba\u4e0e\u627f\u8fd0\u4eba\u5efa\u7acb\u8fd0\u8f93\u5173\u7cfb\u4e4b\u65e5\u8d77\u751f\u6548\u3002\u9762\u5355\u6b63\u9762\u5185\u5bb9\u53ca\u5951\u7ea6\u5bf9\u53cc\u65b9\u5747\u5177\u6709\u7ea6\u675f\u529b\u3002\n";
    private final String alertTitle = "提示";
    private final String protectConflictMsg = "保件价无法选择到付服务，到付件无法选择保价服务！";

    private AreaDatabase areaHelper;

    // Each ReqId field keeps the id RequestManager returned for the latest call of that kind, and
    // OnTrigger matches incoming responses against them. A new call of the same kind overwrites
    // the id, so only the newest response of that kind is routed.
    private int orderReqId;
    private int senderPlaceReqId;
    private int receiverPlaceReqId;
    String accountId;
    private int registerReqId;
    private int feeReqId;
    private int confirmFeeReqId;
    // Indexed in parallel with kindCodes: picker position i shows kindNames[i] and sends
    // kindCodes[i]. Both arrays hold 14 entries, so a new kind has to be added to both at the same
    // index.
    private final String[] kindNames = new String[] { "文件票件", "电子产品", "衣物", "食品", "工艺品", "书籍", "玩具乐器", "贵重品", "化妆品", "体育用品",
            "电子仪器", "办公用品", "收藏品", "其他" };
    private GetDefultPlaceRes.GetDefultPlaceResponseBean senderPlace;
    private GetDefultPlaceRes.GetDefultPlaceResponseBean receiverPlace;
    // Province, city and area names plus street address for each party, not codes. An empty
    // province means that party is not chosen yet. That blocks refreshFee and keeps the province
    // extras off the QueryFeeActivity intent.
    String senderProvince = "";
    String senderCity = "";
    String senderArea = "";
    String senderAddress = "";
    String receiverProvince = "";
    String receiverCity = "";
    String receiverArea = "";
    String receiverAddress = "";
    // kindCodes[0], "6", pairs with kindNames[0] and is the tag bindViews puts on kindText before
    // any kind is picked.
    final String[] kindCodes = new String[] { "6", "1", "3", "0", "9", "2", "4", "5", "7", "8", "10", "11", "12", "13" };

    String senderId;
    String receiverId;
    // Pickup window sent with the order and shown as "start-end". The defaults equal the first
    // start entry and the last end entry of the picker lists, and a restored draft overwrites
    // both.
    String startTime = "8:00";
    String endTime = "17:00";
    private boolean senderLoaded = false;
    // Latest fee string from a fee response, "0" until one arrives. Drafts save and restore it.
    private String fee = "0";

    // Receives the message with what 60 that OnTrigger posts after a verification code is sent
    // successfully.
    Handler handler = new SendHandler(this);

    @Override
    protected void OnCreate(Bundle savedInstanceState) {
        // setContentView must come before bindViews, since every findViewById there depends on it.
        // accountId is read before initData, because initData branches on it.
        super.OnCreate(savedInstanceState);
        setContentView(R.layout.send);
        context = this;
        // Reset here because the flag is static and may still hold true from an earlier instance.
        changed = false;
        accountId = LocalDataStore.getInstance().getValue("accountId", "");
        areaHelper = new AreaDatabase(this);
        // The result stays 0 unless saveDraft(true, ...) later switches it to 1.
        setResult(0);
        // bindViews must run before initData, because restoreDraft writes into the views bound
        // there and calls layoutSender, which needs them.
        bindViews();
        initData();
    }

    private void initData() {
        // The bounds 8 to 16 inclusive give nine start entries. The second loop gives nine end
        // entries from 9 to 17, each one hour after the start at the same index.
        for (int i = 8; i <= 16; i++) {
            String itemValue = String.valueOf(i) + ":00";
            dayItems.add(itemValue);
        }

        for (int i = 9; i <= 17; i++) {
            String itemValue = String.valueOf(i) + ":00";
            hourItems.add(itemValue);
        }

        // Signed-in path: no SMS code is needed, so the phone-code row is hidden. A saved draft
        // for this account takes priority over the server's default addresses. Only without one is
        // the default sender requested, and its response then triggers the receiver request in
        // OnTrigger.
        if (accountId != null && !accountId.equals("")) {
            phoneCodeLayout.setVisibility(View.GONE);
            if (restoreDraft(accountId)) {
                changed = true;
            } else {
                GetDefultPlaceReq request = new GetDefultPlaceReq();
                GetDefultPlaceReq.GetDefultPlaceBean data = new GetDefultPlaceReq.GetDefultPlaceBean();
                data.setAccountId(accountId);
                // "S" asks for the sender default. OnTrigger later sends the same request with "R"
                // for the receiver.
                data.setRs_type("S");
                request.setData(data);
                senderPlaceReqId = RequestManager.getCaller().call("C017", request, false);
            }
        } else {
            // Guests keep one draft under the fixed key "SendDraft". Without a draft the form
            // starts empty and no lookup is made.
            if (restoreDraft("SendDraft")) {
                changed = true;
            }
        }

    }

    @Override
    protected void OnResume() {
        // Returns both swipe rows to their leftmost scroll position each time the screen comes
        // back. The null checks cover a resume before the rows are bound.
        if (senderScroll != null) {
            senderScroll.scrollTo(0, 0);
        }
        if (receiverScroll != null) {
            receiverScroll.scrollTo(0, 0);
        }
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth(Context context) {
        // Returns the display width in pixels.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm in place, and widthPixels reflects the display's current
        // orientation.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    // Looks up every view, gives kindText its default code tag and the weight field "1", and
    // registers this activity for every click. It then attaches the swipe listeners and collapses
    // both delete panels.
    private void bindViews() {
        // 编辑布局中的部分控件
        modifyRelative = (RelativeLayout) findViewById(R.id.edit_relative);
        editLayout = (LinearLayout) findViewById(R.id.edit_layout);
        arrivePayText = (TextView) findViewById(R.id.edit_relative_arrivepay);
        protectFeeText = (TextView) findViewById(R.id.edit_relative_protect);
        modifyTimeText = (TextView) findViewById(R.id.edit_relative_time);
        modifyarrow = (ImageView) findViewById(R.id.edit_relative_img);
        
        choiceSender = (LinearLayout) findViewById(R.id.choice_sender);
        choiceReceiver = (LinearLayout) findViewById(R.id.choice_recei);
        senderSelected = (LinearLayout) findViewById(R.id.choiced_send);

        senderNameText = (TextView) findViewById(R.id.sender_name);
        senderPhoneText = (TextView) findViewById(R.id.sender_phone);
        senderLocationText = (TextView) findViewById(R.id.sender_location);
        unchoicedSender = (TextView) findViewById(R.id.unchoiced_send);
        receiverSelected = (LinearLayout) findViewById(R.id.choiced_recei);

        // 寄件人收件人的初始化
        receiverNameText = (TextView) findViewById(R.id.recei_name);
        receiverPhoneText = (TextView) findViewById(R.id.recei_phone);
        receiverLocationText = (TextView) findViewById(R.id.recei_location);
        unchoicedReceiver = (TextView) findViewById(R.id.unchoiced_recei);

        kindChoiceLayout = (LinearLayout) findViewById(R.id.kind_choice);
        kindText = (TextView) findViewById(R.id.kind_choice_tex);
        // Gives the kind view a code from the start, so submitOrder and saveDraft find a tag even
        // if the picker was never opened.
        kindText.setTag(kindCodes[0]);
        timeChoiceLayout = (LinearLayout) findViewById(R.id.time_choice);
        timeText = (TextView) findViewById(R.id.time_choice_tex);
        phoneInput = (EditText) findViewById(R.id.phone);
        codeInput = (EditText) findViewById(R.id.phone_code);
        sendCodeButton = (Button) findViewById(R.id.send_phone_code);
        confirmButton = (Button) findViewById(R.id.confirm);

        protectMsgText = (TextView) findViewById(R.id.protect_msg);
        phoneCodeLayout = (LinearLayout) findViewById(R.id.phone_code_layout);
        backLayout = (LinearLayout) findViewById(R.id.back);
        // 保价与到付
        arrivePayIcon = (ImageView) findViewById(R.id.arriverd_pay);
        protectFeeIcon = (ImageView) findViewById(R.id.protect_fee);
        addButton = (Button) findViewById(R.id.amount_add);
        subtractButton = (Button) findViewById(R.id.amount_subtract);
        amountInput = (EditText) findViewById(R.id.amount);
        // Starts the weight at 1, the same value readAmount falls back to for unparsable text.
        amountInput.setText("1");
        queryFeeText = (TextView) findViewById(R.id.query_fee);
        clauseText = (TextView) findViewById(R.id.clause);
        feeText = (TextView) findViewById(R.id.fee);
        dangerousText = (TextView) findViewById(R.id.dangerous);
        amountInput.setOnFocusChangeListener(new AmountFocusListener(this));// 设置EditText的焦点改变监听事件
        dangerousText.setOnClickListener(this);
        clauseText.setOnClickListener(this);
        timeChoiceLayout.setOnClickListener(this);
        choiceSender.setOnClickListener(this);
        choiceReceiver.setOnClickListener(this);
        kindChoiceLayout.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        arrivePayIcon.setOnClickListener(this);
        protectFeeIcon.setOnClickListener(this);
        addButton.setOnClickListener(this);
        subtractButton.setOnClickListener(this);
        queryFeeText.setOnClickListener(this);

        protectMsgText.setOnClickListener(this);
        modifyRelative.setOnClickListener(this);
        senderScroll = (MyHorizontalScrollView) findViewById(R.id.horizontal_scroll_sender);
        senderScroll.setChangeShowStateListener(new SenderScrollListener(this));
        receiverScroll = (MyHorizontalScrollView) findViewById(R.id.horizontal_scroll_recei);
        receiverScroll.setChangeShowStateListener(new ReceiverScrollListener(this));
        // Both rows start with zero-width delete panels until a party is filled in.
        layoutSender(false);
        layoutReceiver(false);
    }

    /**
     * 设置寄件人滑动删除布局长度、宽度、出现或隐藏
     * */
    void layoutSender(boolean show) {
        // Sizes the sender row to exactly the screen width. Its delete panel gets a quarter of
        // that width when shown, or zero width when hidden, and both keep the row's measured
        // height. On a 1080-pixel-wide screen the shown panel is 270 pixels wide.
        int width = getScreenWidth(context);
        // measure(0, 0) passes UNSPECIFIED specs, so the height is the row's natural content
        // height, available before any layout pass.
        choiceSender.measure(0, 0);
        int height = choiceSender.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        choiceSender.setLayoutParams(params);
        RelativeLayout delSender = (RelativeLayout) findViewById(R.id.edit_relative_sender);
        if (show) {
            LinearLayout.LayoutParams delParams = new LinearLayout.LayoutParams(width / 4, height);
            delSender.setLayoutParams(delParams);
            delSender.setGravity(Gravity.CENTER);
            // A fresh click listener is attached each time the panel is shown. When hidden, the
            // panel keeps its last listener but has zero width.
            delSender.setOnClickListener(new SenderLayoutClickListener(this));
        } else {
            LinearLayout.LayoutParams delParams = new LinearLayout.LayoutParams(0, height);
            delSender.setLayoutParams(delParams);
        }
    }

    /**
     * 设置收件人滑动删除布局长度、宽度、出现或隐藏
     * */
    void layoutReceiver(boolean show) {
        // Same sizing as layoutSender, applied to the receiver row and its delete panel with
        // ReceiverLayoutClickListener.
        int width = getScreenWidth(context);
        choiceReceiver.measure(0, 0);
        int height = choiceReceiver.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        choiceReceiver.setLayoutParams(params);
        RelativeLayout delReceiver = (RelativeLayout) findViewById(R.id.edit_relative_recei);
        if (show) {
            LinearLayout.LayoutParams delParams = new LinearLayout.LayoutParams(width / 4, height);
            delReceiver.setLayoutParams(delParams);
            delReceiver.setGravity(Gravity.CENTER);
            delReceiver.setOnClickListener(new ReceiverLayoutClickListener(this));
        } else {
            LinearLayout.LayoutParams delParams = new LinearLayout.LayoutParams(0, height);
            delReceiver.setLayoutParams(delParams);
        }
    }

    /**
     * 提交信息
     */
    private void submitOrder(String fee1) {
        // Builds the order request from the form. The fee comes from the argument, supplied by the
        // confirming fee response, not from the fee field.
        OrderReq request = new OrderReq();
        String code = codeInput.getText().toString().trim();
        String weight = amountInput.getText().toString().trim();
        String customerId = accountId;
        String start = startTime;
        String end = endTime;
        // The goods code stored in the kind view's tag is sent in the cargo-name slot, not the
        // displayed name.
        String cargoName = kindText.getTag().toString().trim();
        Date date = new Date();
        // Today's date as yyyy-MM-dd in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(date);
        // Both flags are "Y" or "N" strings and default to "N"; the booleans only switch them to
        // "Y".
        String ispay = "N"; // 支付方式，到付标识
        String isSafeguard = "N";// 是否保价
        if (arrivePay) {
            ispay = "Y";
        }
        if (protectFee) {
            isSafeguard = "Y";
        }

        String senderName = senderNameText.getText().toString().trim();
        String location = (String) senderLocationText.getTag();
        // The tag must split into at least three parts: "P:C:A" gives codes[0] "P", codes[1] "C"
        // and codes[2] "A". Fewer parts make the index read throw ArrayIndexOutOfBoundsException.
        String[] codes = location.split(":");
        String senderProvinceCode = codes[0];
        String senderCityCode = codes[1];
        String senderAreaCode = codes[2];
        String senderPhone = senderPhoneText.getText().toString().trim();

        String receiverName = receiverNameText.getText().toString().trim();
        location = (String) receiverLocationText.getTag();
        codes = location.split(":");
        String receiverProvinceCode = codes[0];
        String receiverCityCode = codes[1];
        String receiverAreaCode = codes[2];

        String receiverPhone = receiverPhoneText.getText().toString().trim();
        String tel = phoneInput.getText().toString().trim();
        // Each party's phone fills two slots, and each company slot gets a fixed literal rather
        // than a form value.
        OrderReq.Contact contact = new OrderReq.Contact("", "", senderName, "senderCompany", senderProvinceCode, senderCityCode, senderAreaCode, "", senderAddress, senderPhone, senderPhone, receiverName,
                "receiverCompany", receiverProvinceCode, receiverCityCode, receiverAreaCode, "", receiverAddress, receiverPhone, receiverPhone, "");
        // Float.valueOf throws NumberFormatException unless both the trimmed weight text and fee1
        // are numeric, so numeric values are a precondition. The same fee1 is passed both as a
        // float and as text.
        OrderReq.OrderRequest data = new OrderReq.OrderRequest("", "", customerId, ispay, isSafeguard, "", start, end, code, Float.valueOf(weight), "", Float.valueOf(fee1), fee1, "20.0", "1.0",
                "", "0", "", "", "已打包", currentDate, cargoName, contact);
        data.setContact(contact);
        request.setData(data);
        // Guest orders carry the typed phone number for code checking and go to "C009". Signed-in
        // orders go to "C025" with the last argument true. Either response is routed by
        // orderReqId.
        if ("".equals(accountId)) {
            data.setSendCodePhone(tel);
            orderReqId = RequestManager.getCaller().call("C009", request, false);
        } else {
            orderReqId = RequestManager.getCaller().call("C025", request, true);
        }
    }

    /**
     * 验证信息是否有效
     */
    private boolean validateInput() {
        // Stops at the first failing check and shows its toast. The order is party names first,
        // then, for guests only, the phone format and then the verification code. Returns true
        // when no check failed; signed-in users never reach the phone checks.
        boolean valid = true;
        if ("".equals(senderNameText.getText()) || "".equals(receiverNameText.getText())) {
            valid = false;
            showToast("寄件人与收件人信息不能为空！", 1);
        } else if (accountId.equals("")) {
            if (!InputValidator.isPhoneNumberValid(phoneInput.getText().toString())) {
                valid = false;
                showToast("手机号码有误，请重新输入！", 1);
            } else if (!InputValidator.isCode(codeInput.getText().toString().trim())) {
                valid = false;
                showToast("验证码有误", 1);
            }
        }
        return valid;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        // Every registered view lands here, and unknown ids fall through to the default case.
        switch (v.getId()) {
        case R.id.back:
           
            // Same rule as the hardware back key in onKeyHandled.
            if (changed) {
                showSaveDraftDialog();
            } else {
                finish();
            }
            break;
        case R.id.confirm: {
            // Runs validation and a fresh fee query. The order itself is only submitted later from
            // OnTrigger, once that query succeeds.
            confirm();
        }
            break;
        case R.id.query_fee: {
            Intent intentQueryFee = new Intent(this, QueryFeeActivity.class);
            intentQueryFee.putExtra("from", "send");
            // Provinces are passed only when both are chosen. Otherwise QueryFeeActivity starts
            // with just the "from" extra.
            if (!senderProvince.equals("") && !receiverProvince.equals("")) {
                intentQueryFee.putExtra("send", senderProvince);
                intentQueryFee.putExtra("recei", receiverProvince);
            }
            startActivity(intentQueryFee);
        }
            break;

        case R.id.choice_sender: {
            // Guests edit the contact directly, prefilled from the current fields. Signed-in users
            // pick from AddressActivity instead. Request code 0 marks the sender, and
            // onActivityResult falls back on it when no "type" extra comes back.
            if ("".equals(accountId)) {
                Intent intent = new Intent(this, AddSenderRecrActivity.class);
                intent.putExtra("todo", "change");
                intent.putExtra("from", "comp");
                intent.putExtra("kind", "sender");
                intent.putExtra("name", senderNameText.getText());
                intent.putExtra("phone", senderPhoneText.getText());

                intent.putExtra("province", senderProvince);
                intent.putExtra("city", senderCity);
                intent.putExtra("area", senderArea);
                intent.putExtra("place", senderAddress);
                startActivityForResult(intent, 0);
            } else {
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("from", "send").putExtra("kind", "sender"), 0);
            }

        }
            break;

        case R.id.choice_recei: {
            // Receiver counterpart of the sender case, using request code 1 and the receiver
            // fields.
            if ("".equals(accountId)) {
                Intent intent = new Intent(this, AddSenderRecrActivity.class);
                intent.putExtra("todo", "change");
                intent.putExtra("from", "comp");
                intent.putExtra("kind", "receiver");
                intent.putExtra("name", receiverNameText.getText());
                intent.putExtra("phone", receiverPhoneText.getText());
                intent.putExtra("province", receiverProvince);
                intent.putExtra("city", receiverCity);
                intent.putExtra("area", receiverArea);
                intent.putExtra("place", receiverAddress);
                startActivityForResult(intent, 1);
            } else {
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("from", "send").putExtra("kind", "receiver"),
                        1);
            }
        }
            break;

        case R.id.amount_subtract: {
            int amount1 = readAmount();
            // This button never takes the weight below 1. The fee is requeried even when the value
            // did not change, and refreshFee does nothing until both provinces are set.
            if (amount1 > 1) {
                amount1--;
                amountInput.setText(String.valueOf(amount1));
            }
            refreshFee();
        }
            break;

        case R.id.amount_add: {
            changed = true;
            // A decimal value is truncated; an empty or non-numeric value counts as 1.
            int amount2 = readAmount() + 1;
            // Example: "2.5" reads as 2 and becomes "3"; empty text reads as 1 and becomes "2".
            amountInput.setText(String.valueOf(amount2));
            refreshFee();
        }
            break;

        case R.id.kind_choice: {
            showKindChoiceDialog();
        }
            break;

        case R.id.arriverd_pay: {
            changed = true;
            // Insurance and cash on delivery exclude each other. While insurance is on, only the
            // conflict dialog appears and arrivePay stays as it was, though changed has already
            // been set above.
            if (protectFee) {
                MessageDialog dialogMsg = new MessageDialog(context, "提示", "保件价无法选择到付服务，到付件无法选择保价服务！");
                break;
            }
            // The flag, the switch image and the label change together. restoreDraft sets the same
            // three from a stored "Y" or "N".
            if (arrivePay) {
                arrivePay = false;
                arrivePayIcon.setBackgroundResource(R.drawable.button_off);
                arrivePayText.setText("到付:否");
            } else {
                arrivePay = true;
                arrivePayIcon.setBackgroundResource(R.drawable.button_on);
                arrivePayText.setText("到付:是");
            }
        }
            break;
        case R.id.edit_relative: {
            // Expands or collapses the option panel and flips the arrow image to match.
            if (editLayout.getVisibility() == View.GONE) {
                editLayout.setVisibility(View.VISIBLE);
                modifyarrow.setImageResource(R.drawable.top_arrow);

            } else {
                modifyarrow.setImageResource(R.drawable.bottom_arrow);
                editLayout.setVisibility(View.GONE);
            }
        }
            break;
        case R.id.protect_fee: {
            changed = true;
            // Mirror of the cash-on-delivery rule: while arrivePay is on, only the conflict dialog
            // appears and protectFee is left unchanged.
            if (arrivePay) {
                MessageDialog dialogMsgProtectConflict = new MessageDialog(context, "提示", "保件价无法选择到付服务，到付件无法选择保价服务！");
                break;
            }
            if (protectFee) {
                protectFee = false;
                protectFeeIcon.setBackgroundResource(R.drawable.button_off);
                protectFeeText.setText("保价:否");
            } else {
                protectFee = true;
                protectFeeIcon.setBackgroundResource(R.drawable.button_on);
                protectFeeText.setText("保价:是");
            }
        }
            break;
        case R.id.time_choice: {
            showTimePicker();
        }
            break;
        case R.id.send_phone_code: {
            String phone = phoneInput.getText().toString();
            // Empty or badly formatted numbers get a toast and no request.
            if (phone == null || phone.equals("") || !InputValidator.isPhoneNumberValid(phone)) {
                showToast("手机号码不正确", 2);
            } else {
                requestRegisterCode(phone);
                // The button stops accepting clicks until the response. OnTrigger re-enables it on
                // any failure and leaves it disabled on success.
                sendCodeButton.setClickable(false);
            }
        }
            break;
        case R.id.clause: {
            // The dialog is given only the context, title and body. Nothing else is called on it
            // here.
            MessageDialog dialogClause = new MessageDialog(context, "韵达速递合约条款", clauseContent);
        }
            break;
        case R.id.protect_msg: {
            MessageDialog dialogProtect = new MessageDialog(context, "保价详情", protectDetail);
        }
            break;
        case R.id.dangerous: {
            // The text uses <p> tags as separators. Html.fromHtml turns them into paragraph
            // breaks, and toString drops the markup before the dialog receives plain text.
            String Message = "\u7981\u5bc4\u7269\u54c1\u662f\u6307\u56fd\u5bb6\u6cd5\u5f8b\u3001\u6cd5\u89c4\u7981\u6b62\u5bc4\u9012\u7684\u7269\u54c1\uff0c\u4e3b\u8981\u5305\u62ec\uff1a<p>1\u3001\u5404\u7c7b\u6b66\u5668\u3001\u5f39\u836f\u3002\u5982\u67aa\u652f\u3001\u5b50\u5f39\u3001\u70ae\u5f39\u3001\u624b\u69b4\u5f39\u3001\u5730\u96f7\u3001\u70b8\u5f39\u7b49\u3002<p>2\u3001\u5404\u7c7b\u6613\u7206\u70b8\u6027\u7269\u54c1\u3002\u5982\u96f7\u7ba1\u3001\u70b8\u836f\u3001\u97ad\u70ae\u7b49\u3002<p>3\u3001\u5404\u7c7b\u6613\u71c3\u70e7\u6027\u7269\u54c1\uff0c\u5305\u62ec\u6db2\u4f53\u3001\u6c14\u4f53\u548c\u56fa\u4f53\u3002\u5982\u6c7d\u6cb9\u3001\u7164\u6cb9\u3001\u6850\u6cb9\u3001\u9152\u7cbe\u3001\u751f\u6f06\u3001\u67f4\u6cb9\u3001\u6c14\u96fe\u5242\u3001\u6c14\u4f53\u6253\u706b\u673a\u3001\u74e6\u65af\u6c14\u74f6\u3001\u78f7\u3001\u786b\u9178\u3001\u706b\u67f4\u7b49\u3002<p>4\u3001\u5404\u7c7b\u6613\u8150\u8680\u6027\u7269\u54c1\u3002\u5982\u706b\u786b\u9178\u3001\u76d0\u9178\u3001\u785d\u9178\u3001\u6709\u673a\u6eb6\u6db2\u3001\u519c\u836f\u3001\u53cc\u6c27\u6c34\u3001\u5371\u9669\u5316\u5b66\u54c1\u7b49\u3002<p>5\u3001\u5404\u7c7b\u653e\u5c04\u6027\u5143\u7d20\u53ca\u5bb9\u5668\u3002\u5982\u94c0\u3001\u956d\u7b49\u3002<p>6\u3001\u5404\u7c7b\u70c8\u6027\u6bd2\u836f\u3002\u5982\u94ca\u3001\u6c30\u5316\u7269\u3001\u7812\u971c\u7b49\u3002<p>7\u3001\u5404\u7c7b\u9ebb\u9189\u836f\u7269\u3002\u5982\u9e26\u7247\uff08\u5305\u62ec\u7f42\u7c9f\u58f3\u3001\u82b1\u3001\u82de\u3001\u53f6\uff09\u3001\u5417\u5561\u3001\u53ef\u5361\u56e0\u3001\u6d77\u6d1b\u56e0\u3001\u5927\u9ebb\u3001\u51b0\u6bd2 \u3001\u9ebb\u9ec4\u7d20\u53ca\u5176\u4ed6\u5236\u54c1\u7b49\u3002<p>8\u3001\u5404\u7c7b\u751f\u5316\u5236\u54c1\u548c\u4f20\u67d3\u6027\u7269\u54c1\u3002\u5982\u70ad\u75bd\u3001\u5371\u9669\u6027\u75c5\u83cc\u3001\u533b\u836f\u7528\u5e9f\u5f03\u7269\u7b49\u3002<p>9\u3001\u5404\u79cd\u5371\u5bb3\u56fd\u5bb6\u5b89\u5168\u548c\u793e\u4f1a\u653f\u6cbb\u7a33\u5b9a\u4ee5\u53ca\u6deb\u79fd\u7684\u51fa\u7248\u7269\u3001\u5ba3\u4f20\u54c1\u3001\u5370\u5237\u54c1\u7b49\u3002<p>10\u3001\u5404\u79cd\u59a8\u5bb3\u516c\u5171\u536b\u751f\u7684\u7269\u54c1\u3002\u5982\u5c38\u9aa8\u3001\u52a8\u7269\u5668\u5b98\u3001\u80a2\u4f53\u3001\u672a\u7ecf\u785d\u5236\u7684\u517d\u76ae\u3001\u672a\u7ecf\u836f\u5236\u7684\u517d\u9aa8\u7b49\u3002<p>11\u3001\u56fd\u5bb6\u6cd5\u5f8b\u3001\u6cd5\u89c4\u3001\u884c\u653f\u89c4\u7ae0\u660e\u4ee4\u7981\u6b62\u6d41\u901a\u3001\u5bc4\u9012\u6216\u8fdb\u51fa\u5883\u7684\u7269\u54c1\uff0c\u5982\u56fd\u5bb6\u79d8\u5bc6\u6587\u4ef6\u548c\u8d44\u6599 \u3001\u56fd\u5bb6\u8d27\u5e01\u53ca\u4f2a\u9020\u7684\u8d27\u5e01\u548c\u6709\u4ef7\u8bc1\u5238\u3001\u4eff\u771f\u6b66\u5668\u3001\u7ba1\u5236\u5200\u5177\u3001\u73cd\u8d35\u6587\u7269\u3001\u6fd2\u5371\u91ce\u751f\u52a8\u7269\u53ca\u5176\u5236 \u54c1\u3001\u9999\u70df\u7b49\u3002<p>12\u3001\u5305\u88c5\u4e0d\u59a5\u3002\u53ef\u80fd\u5371\u5bb3\u4eba\u8eab\u5b89\u5168\u3001\u6c61\u67d3\u6216\u8005\u635f\u6bc1\u5176\u4ed6\u5bc4\u9012\u4ef6\u3001\u8bbe\u5907\u7684\u7269\u54c1\u7b49\u3002<p>13\u3001\u5404\u5bc4\u8fbe\u56fd\uff08\u5730\u533a\uff09\u7981\u6b62\u5bc4\u9012\u8fdb\u53e3\u7684\u7269\u54c1\u7b49\u3002<p>14\u3001\u5176\u4ed6\u7981\u6b62\u5bc4\u9012\u7684\u7269\u54c1\u3002<p>";
            MessageDialog dangerMsgDialog = new MessageDialog(context, "提示", Html.fromHtml(Message).toString());
        }
            break;
        default:
            break;
        }
    }

    /**
     * 选择物品种类弹出框
     */
    private void showKindChoiceDialog() {
        // Opens a bottom popup whose picker lists kindNames, starting at index 0. The confirm and
        // cancel listeners are given this activity, the picker and the popup.
        BottomPopupWindow popWindow = new BottomPopupWindow(context);
        popWindow.showDownPopWindow(R.layout.send_kind_picker);
        TextView confirm = (TextView) popWindow.findViewById(R.id.confirm);
        TextView cancel = (TextView) popWindow.findViewById(R.id.cancel);
        ScrollerNumberPicker kindPicker = (ScrollerNumberPicker) popWindow.findViewById(R.id.kind);
        kindPicker.setData(Arrays.asList(kindNames));
        kindPicker.setDefault(0);
        confirm.setOnClickListener(new KindConfirmListener(this, kindPicker, popWindow));
        cancel.setOnClickListener(new KindCancelListener(this, popWindow));
    }

    /**
     * 时间选择弹出框
     */
    private void showTimePicker() {
        // Opens a bottom popup with a start picker over dayItems and an end picker over hourItems,
        // both starting at index 0. Each select listener holds the opposite picker, and the
        // confirm listener receives both pickers and the popup.
        BottomPopupWindow popWindow = new BottomPopupWindow(context);
        popWindow.showDownPopWindow(R.layout.send_time_picker);
        TextView confirm = (TextView) popWindow.findViewById(R.id.confirm);
        TextView cancel = (TextView) popWindow.findViewById(R.id.cancel);
        ScrollerNumberPicker dayPicker = (ScrollerNumberPicker) popWindow.findViewById(R.id.day);
        dayPicker.setData(dayItems);
        dayPicker.setDefault(0);
        ScrollerNumberPicker hourPicker = (ScrollerNumberPicker) popWindow.findViewById(R.id.hour);
        hourPicker.setData(hourItems);
        hourPicker.setDefault(0);

        dayPicker.setOnSelectListener(new DaySelectListener(this, hourPicker));

        hourPicker.setOnSelectListener(new HourSelectListener(this, dayPicker));
        confirm.setOnClickListener(new TimeConfirmListener(this, dayPicker, hourPicker, popWindow));
        cancel.setOnClickListener(new TimeCancelListener(this, popWindow));
    }

    /**
     * 是否保存草稿对话框
     */
    private void showSaveDraftDialog() {

        // Offers save, discard and cancel choices. Each listener is given this activity and the
        // popup.
        BottomPopupWindow popWindow = new BottomPopupWindow(context);
        popWindow.showDownPopWindow(R.layout.send_popupwindow_choice);
        TextView save = (TextView) popWindow.findViewById(R.id.save);// 保存草稿
        TextView nosave = (TextView) popWindow.findViewById(R.id.nosave);
        TextView cancle = (TextView) popWindow.findViewById(R.id.cancle);
        save.setOnClickListener(new SaveDraftListener(this, popWindow));
        nosave.setOnClickListener(new NoSaveDraftListener(this, popWindow));
        cancle.setOnClickListener(new CancelDraftListener(this, popWindow));
    }

    private void requestRegisterCode(String phone) {
        GetRegisterMsgReq request = new GetRegisterMsgReq();
        // Sends the phone with the fixed values "createMailNo" and "MOBI". The response is handled
        // in OnTrigger under registerReqId.
        request.setData(new GetRegisterMsgReq.GetRegisterMsgRequest("createMailNo", phone, "MOBI"));
        registerReqId = RequestManager.getCaller().call("C039", request, false);
    }

    // With on true, writes every form value under the user key, sets "isSave" to "Y" and sets
    // result 1. With on false, it only sets "isSave" to "N" and result 0, leaving the other keys
    // stored; restoreDraft ignores them because it checks the flag first. Key names must match
    // restoreDraft exactly, including "receiLocation".
    void saveDraft(boolean on, String user) {
        if (on) {
            setResult(1);
            PrefsUtil.writeShaPre(user, "isSave", "Y", context);
            PrefsUtil.writeShaPre(user, "senderName", senderNameText.getText().toString(), context);
            PrefsUtil.writeShaPre(user, "senderPhone", senderPhoneText.getText().toString(), context);
            PrefsUtil.writeShaPre(user, "senderProvince", senderProvince, context);
            PrefsUtil.writeShaPre(user, "senderCity", senderCity, context);
            PrefsUtil.writeShaPre(user, "senderArea", senderArea, context);
            PrefsUtil.writeShaPre(user, "senderAddress", senderAddress, context);
            // The code tag is stored as-is, so a restored draft can be submitted without looking
            // the codes up again.
            String senderLocation = (String) senderLocationText.getTag();
            PrefsUtil.writeShaPre(user, "senderLocation", senderLocation, context);

            PrefsUtil.writeShaPre(user, "receiverName", receiverNameText.getText().toString(), context);
            PrefsUtil.writeShaPre(user, "receiverPhone", receiverPhoneText.getText().toString(), context);

            PrefsUtil.writeShaPre(user, "receiverProvince", receiverProvince, context);
            PrefsUtil.writeShaPre(user, "receiverCity", receiverCity, context);
            PrefsUtil.writeShaPre(user, "receiverArea", receiverArea, context);
            PrefsUtil.writeShaPre(user, "receiverAddress", receiverAddress, context);
            String receiLocation = (String) receiverLocationText.getTag();
            PrefsUtil.writeShaPre(user, "receiLocation", receiLocation, context);
            PrefsUtil.writeShaPre(user, "weight", amountInput.getText().toString().trim(), context);
            PrefsUtil.writeShaPre(user, "protectFee", protectFee ? "Y" : "N", context);
            PrefsUtil.writeShaPre(user, "arrivedPay", arrivePay ? "Y" : "N", context);

            // Both the display name and the code are stored, so the chosen kind comes back without
            // opening the picker.
            PrefsUtil.writeShaPre(user, "kind", kindText.getText().toString().trim(), context);
            PrefsUtil.writeShaPre(user, "kindCode", kindText.getTag().toString().trim(), context);

            PrefsUtil.writeShaPre(user, "startTime", startTime, context);
            PrefsUtil.writeShaPre(user, "endTime", endTime, context);
            PrefsUtil.writeShaPre(user, "fee", fee, context);
        } else {
            setResult(0);
            PrefsUtil.writeShaPre(user, "isSave", "N", context);
        }
    }

    // Returns true only when the user's "isSave" value is "Y". Each party is restored only if its
    // stored name is non-empty, and its display text is rebuilt from the name fields with the same
    // spacing onActivityResult uses. Weight, options, kind, times and fee are restored whenever
    // the flag is set.
    boolean restoreDraft(String user) {
        boolean success = false;
        if (PrefsUtil.readShaPre(user, "isSave", context).equals("Y")) {
            success = true;
            String senderName = PrefsUtil.readShaPre(user, "senderName", context);
            if (senderName != null && !senderName.equals("")) {
                senderProvince = PrefsUtil.readShaPre(user, "senderProvince", context);
                senderCity = PrefsUtil.readShaPre(user, "senderCity", context);
                senderArea = PrefsUtil.readShaPre(user, "senderArea", context);
                senderAddress = PrefsUtil.readShaPre(user, "senderAddress", context);
                senderSelected.setVisibility(View.VISIBLE);
                senderNameText.setText(senderName);
                senderPhoneText.setText(PrefsUtil.readShaPre(user, "senderPhone", context));
                senderLocationText.setText(senderProvince + " " + senderCity + " " + senderArea + "  " + senderAddress);
                senderLocationText.setTag(PrefsUtil.readShaPre(user, "senderLocation", context));
                unchoicedSender.setVisibility(View.GONE);
                // The sender is now set, so its delete panel is widened to a quarter of the
                // screen.
                layoutSender(true);
            }

            String receiverName = PrefsUtil.readShaPre(user, "receiverName", context);
            if (receiverName != null && !receiverName.equals("")) {
                receiverProvince = PrefsUtil.readShaPre(user, "receiverProvince", context);
                receiverCity = PrefsUtil.readShaPre(user, "receiverCity", context);
                receiverArea = PrefsUtil.readShaPre(user, "receiverArea", context);
                receiverAddress = PrefsUtil.readShaPre(user, "receiverAddress", context);
                receiverSelected.setVisibility(View.VISIBLE);
                receiverNameText.setText(receiverName);
                receiverPhoneText.setText(PrefsUtil.readShaPre(user, "receiverPhone", context));
                receiverLocationText.setText(receiverProvince + " " + receiverCity + " " + receiverArea + "  " + receiverAddress);
                receiverLocationText.setTag(PrefsUtil.readShaPre(user, "receiLocation", context));
                unchoicedReceiver.setVisibility(View.GONE);
                layoutReceiver(true);
            }

            amountInput.setText(PrefsUtil.readShaPre(user, "weight", context));
            // Any stored value other than "Y" turns the option off.
            if (PrefsUtil.readShaPre(user, "protectFee", context).equals("Y")) {
                protectFee = true;
                protectFeeIcon.setBackgroundResource(R.drawable.button_on);
                protectFeeText.setText("保价:是");
            } else {
                protectFee = false;
                protectFeeIcon.setBackgroundResource(R.drawable.button_off);
                protectFeeText.setText("保价:否");
            }

            if (PrefsUtil.readShaPre(user, "arrivedPay", context).equals("Y")) {
                arrivePay = true;
                arrivePayIcon.setBackgroundResource(R.drawable.button_on);
                arrivePayText.setText("到付:是");
            } else {
                arrivePay = false;
                arrivePayIcon.setBackgroundResource(R.drawable.button_off);
                arrivePayText.setText("到付:否");
            }
            kindText.setText(PrefsUtil.readShaPre(user, "kind", context));
            kindText.setTag(PrefsUtil.readShaPre(user, "kindCode", context));
            startTime = PrefsUtil.readShaPre(user, "startTime", context);
            endTime = PrefsUtil.readShaPre(user, "endTime", context);
            // Both the summary row and the edit panel show the restored window.
            timeText.setText(startTime + "-" + endTime);
            modifyTimeText.setText("寄件时间:" + startTime + "-" + endTime);
            fee = PrefsUtil.readShaPre(user, "fee", context);
            // Uses the same label format as the fee response handler in OnTrigger.
            feeText.setText("预估现付运费：" + fee + "元(");

        }
        return success;
    }

    @Override
    protected void onActivityResult(int currentView, int result, Intent intent) {

        // Only result code 1 carries a chosen contact; any other result leaves the form untouched.
        if (result == 1) {
            changed = true;
            String name1 = intent.getStringExtra("name");
            String phone1 = intent.getStringExtra("phone");
            String place1 = intent.getStringExtra("place");
            String province1 = intent.getStringExtra("province");
            String city1 = intent.getStringExtra("city");
            String area1 = intent.getStringExtra("area");
            int backFrom = currentView;
            // The result variable is reused. A "type" extra of 0 or 1 selects the party directly,
            // and a missing extra yields the default 2.
            result = intent.getIntExtra("type", 2);
            // without an explicit type, the request code tells sender from receiver
            result = result == 2 ? backFrom : result;
            // Example: the receiver picker starts with request code 1 and returns no "type". That
            // gives 2, the fallback turns it into 1, and the receiver branch runs.
            switch (result) {
            case 0:
                senderSelected.setVisibility(View.VISIBLE);
                senderNameText.setText(name1);
                senderPhoneText.setText(phone1);
                senderLocationText.setText(province1 + " " + city1 + " " + area1 + "  " + place1);
                // The local area database converts the chosen names into the code tag that
                // submitOrder later splits.
                senderLocationText.setTag(areaHelper.getCodes(province1, city1, area1));
                unchoicedSender.setVisibility(View.GONE);
                senderProvince = province1;
                senderCity = city1;
                senderArea = area1;
                senderAddress = place1;
                // Only the sender's phone is copied into the phone field that guests use for code
                // verification.
                phoneInput.setText(phone1);
                layoutSender(true);
                break;
            case 1:
                receiverSelected.setVisibility(View.VISIBLE);
                receiverNameText.setText(name1);
                receiverPhoneText.setText(phone1);
                receiverLocationText.setText(province1 + " " + city1 + " " + area1 + "  " + place1);
                receiverLocationText.setTag(areaHelper.getCodes(province1, city1, area1));
                unchoicedReceiver.setVisibility(View.GONE);
                receiverProvince = province1;
                receiverCity = city1;
                receiverArea = area1;
                receiverAddress = place1;
                layoutReceiver(true);
                break;
            default:
                break;
            }
            // Requeries the fee after either party changes. It has an effect only once both
            // provinces are known.
            refreshFee();
        }
    }

    /**
     * 查询运费
     */
    final void refreshFee() {
        // Both province names must be set, or the method quietly does nothing. It issues the
        // non-confirming query, whose response only updates the fee label and the fee field.
        if (!senderProvince.equals("") && !receiverProvince.equals("")) {
            String weight = amountInput.getText().toString().trim();
            queryFee(senderProvince, receiverProvince, weight, false);
        }
    }

    // Reads the weight field as a whole number. A decimal is truncated; empty or non-numeric text
    // gives the default of 1.
    private int readAmount() {
        try {
            // The cast clamps values beyond int range to Integer.MAX_VALUE, and the text "NaN"
            // parses but casts to 0.
            return (int) Float.parseFloat(amountInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * 点击确认按钮
     */
    private void confirm() {
        if (validateInput()) {
            // Uses the current province names and the raw weight text. A successful response leads
            // OnTrigger to submitOrder.
            queryFee(senderProvince, receiverProvince, amountInput.getText().toString().trim(), true);
        }
    }

    // Both kinds of call use "C012" with type "1". needConfirm only chooses which id field stores
    // the result, and that choice decides whether OnTrigger submits the order or just updates the
    // label. A newer call of the same kind replaces the stored id.
    void queryFee(String senderPca, String receiverPca, String weight, boolean needConfirm) {
        QueryFeeReq request = new QueryFeeReq();
        QueryFeeReq.QueryFeeBean data = new QueryFeeReq.QueryFeeBean();
        data.setStartCity(senderPca);
        data.setEndCity(receiverPca);
        data.setWeight(weight);
        data.setType("1");
        request.setData(data);
        if (needConfirm) {
            confirmFeeReqId = RequestManager.getCaller().call("C012", request, false);
        } else {
            feeReqId = RequestManager.getCaller().call("C012", request, false);
        }
    }

    @Override
    public void OnTrigger(int triggerType, TriggerEvent iBaseEvent) {
        super.OnTrigger(triggerType, iBaseEvent);

        // The event's object is treated as a ResponseWrapper, and getReqID chooses the branch. The
        // id fields are compared in a fixed order, and the first match wins.
        ResponseWrapper param = (ResponseWrapper) iBaseEvent.getObjParam();

        if (registerReqId == param.getReqID()) {

            // A missing or unsuccessful wrapper gets the generic failure toast. A body with a
            // false result gets the server's remark. Both cases re-enable the send-code button.
            if (param.getParam() != null && param.getParam().isSuccess()) {
                GetRegisterMsgRes res = (GetRegisterMsgRes) param.getParam();
                GetRegisterMsgRes.GetRegisterMsgResponse response = res.getBody();
                if (res.getBody().isResult()) {
                    showToast(Messages.SEND_CODE_SUCCESS, 1);
                    Message msg1 = new Message();
                    // The what value 60 is posted to the handler unchanged, and the button
                    // switches to its disabled background.
                    msg1.what = 60;
                    handler.sendMessage(msg1);
                    sendCodeButton.setBackgroundResource(R.drawable.btn_submit_disable);
                } else {
                    sendCodeButton.setClickable(true);
                    showToast(response.getRemark(), 2);
                }

            } else {
                sendCodeButton.setClickable(true);
                showToast(Messages.REQUEST_FAILED, 2);
            }
        } else if (orderReqId == param.getReqID()) {
            // On success this opens OrderSuccessActivity with the order id. It clears the draft
            // flag under the same key used for saving, accountId or "SendDraft", and then
            // finishes.
            if (param.getParam() != null && param.getParam().isSuccess()) {
                OrderRes res = (OrderRes) param.getParam();
                OrderInfoBean response = res.getBody().getData();
                if (res.getBody().isResult()) {
                    String info = response.getOrderId();
                    Intent intent = new Intent(this, OrderSuccessActivity.class);
                    intent.putExtra("orderId", info);
                    startActivity(intent);
                    if (accountId.equals("")) {
                        saveDraft(false, "SendDraft");
                    } else {
                        saveDraft(false, accountId);
                    }
                    finish();
                } else {
                    showToast(res.getBody().getRemark(), 2);
                }
            } else if (param.getParam() != null && param.getParam().getErrorcode() != null
                    && (param.getParam().getErrorcode().equals("NO_3DEX_4_TOKEN") || param.getParam().getErrorcode().equals("GET_ORIGIN_WORDS_FAIL"))) {
                showToast("登录信息过期，请重新登录", 1);
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("to", "");
                startActivity(intent);
            } else {
                showToast(Messages.REQUEST_FAILED, 2);
            }

        }

        else if (senderPlaceReqId == param.getReqID()) {
            // Fills the sender from the account's default address. Names come from the area
            // database by code, and the tag is rebuilt as "province:city:area" from the codes in
            // the response.
            if (param.getParam() != null && param.getParam().isSuccess()) {
                GetDefultPlaceRes res = (GetDefultPlaceRes) param.getParam();
                GetDefultPlaceRes.GetDefultPlaceResponse response = res.getBody();
                if (response.isResult()) {
                    senderLoaded = true;
                    senderPlace = response.getData();
                    senderSelected.setVisibility(View.VISIBLE);
                    senderNameText.setText(senderPlace.getCustomerName());
                    senderPhoneText.setText(senderPlace.getMobile());
                    phoneInput.setText(senderPlace.getMobile());
                    String province = areaHelper.getProvinceByProvinceId(senderPlace.getProvinceCode());
                    String area = areaHelper.getCountyByCountyId(senderPlace.getAreaCode());
                    String city = areaHelper.getCityByCityId(senderPlace.getCityCode());
                    senderLocationText.setText(province + " " + city + " " + area + " " + senderPlace.getAddress());
                    senderLocationText.setTag(senderPlace.getProvinceCode() + ":" + senderPlace.getCityCode() + ":" + senderPlace.getAreaCode());
                    senderProvince = province;
                    senderCity = city;
                    senderArea = area;
                    senderAddress = senderPlace.getAddress();
                    senderId = senderPlace.getId();
                    unchoicedSender.setVisibility(View.GONE);
                    layoutSender(true);
                }
            } else {
                showToast(Messages.REQUEST_FAILED, 2);
            }
            // This runs whether or not the sender lookup succeeded, so the receiver default is
            // always requested after the sender response arrives.
            GetDefultPlaceReq request = new GetDefultPlaceReq();
            GetDefultPlaceReq.GetDefultPlaceBean data = new GetDefultPlaceReq.GetDefultPlaceBean();
            data.setAccountId(accountId);
            data.setRs_type("R");
            request.setData(data);
            receiverPlaceReqId = RequestManager.getCaller().call("C017", request, false);
        } else if (receiverPlaceReqId == param.getReqID()) {
            if (param.getParam() != null && param.getParam().isSuccess()) {
                GetDefultPlaceRes res = (GetDefultPlaceRes) param.getParam();
                GetDefultPlaceRes.GetDefultPlaceResponse response = res.getBody();
                if (response.isResult()) {
                    receiverPlace = response.getData();
                    String province = areaHelper.getProvinceByProvinceId(receiverPlace.getProvinceCode());
                    String area = areaHelper.getCountyByCountyId(receiverPlace.getAreaCode());
                    String city = areaHelper.getCityByCityId(receiverPlace.getCityCode());
                    receiverSelected.setVisibility(View.VISIBLE);
                    receiverNameText.setText(receiverPlace.getCustomerName());
                    receiverPhoneText.setText(receiverPlace.getMobile());
                    receiverLocationText.setText(province + " " + city + " " + area + " " + receiverPlace.getAddress());
                    receiverLocationText.setTag(receiverPlace.getProvinceCode() + ":" + receiverPlace.getCityCode() + ":" + receiverPlace.getAreaCode());
                    receiverProvince = province;
                    receiverCity = city;
                    receiverArea = area;
                    receiverAddress = receiverPlace.getAddress();
                    receiverId = receiverPlace.getId();
                    unchoicedReceiver.setVisibility(View.GONE);
                    layoutReceiver(true);
                    // The fee is refreshed here only after the receiver is set. The sender
                    // province is non-empty at this point only if the sender lookup succeeded.
                    refreshFee();
                }
            } else {
                showToast(Messages.REQUEST_FAILED, 2);
            }
        } else if (confirmFeeReqId == param.getReqID()) {
            if (param.getParam() != null && param.getParam().isSuccess()) {
                QueryFeeRes res = (QueryFeeRes) param.getParam();
                FeeInfoBean feeInfo = res.getBody();
                if (feeInfo.getResult()) {
                    // submitOrder receives the confirmed fee directly. The field is then updated
                    // as well, so a later label or draft sees the same value.
                    String confirmedFee = feeInfo.getData();
                    submitOrder(confirmedFee);
                    fee = confirmedFee;
                } else {
                    showToast("查询失败", 2);
                }
            } else {
                showToast(Messages.REQUEST_FAILED, 2);
            }
        }

        else if (feeReqId == param.getReqID()) {
            // Routine fee refresh: it updates the label and the fee field and never submits
            // anything.
            if (param.getParam() != null && param.getParam().isSuccess()) {
                QueryFeeRes res = (QueryFeeRes) param.getParam();
                FeeInfoBean feeInfo = res.getBody();
                if (feeInfo.getResult()) {
                    String sendFee = feeInfo.getData();
                    feeText.setText("预估现付运费：" + sendFee + "元(");
                    fee = sendFee;
                } else {
                    showToast("查询失败", 2);
                }
            } else {
                showToast(Messages.REQUEST_FAILED, 2);
            }
        }
    }

    @Override
    protected boolean onKeyHandled(int keyCode, KeyEvent msg) {
        // The back key follows the same rule as the on-screen back button. The method returns true
        // for every key code, so every key is reported as handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (changed) {
                showSaveDraftDialog();
            } else {
                finish();
            }
        }
        return true;
    }

    @Override
    protected void onDestroyTasks() {
        // Closes the area database opened in OnCreate before the base class teardown runs.
        areaHelper.closedb();
        super.onDestroyTasks();
    }
}
