/*
 * Screen for filing a complaint against an order or waybill. After creation it requests complaint
 * categories through ComplainViewModel; typeObserver turns each returned entry into a ScoreComment
 * in the shared comments list, which the three-column label grid displays. Choosing one label and
 * filling comment, name, phone and verification code enables submit, since every text watcher and
 * label click calls updateSubmitState. The SMS code is sent only after a slide-captcha dialog, and
 * submit builds an OrderComplainReq from the form, the order detail and the stored user, with
 * complainObserver reporting the outcome as a toast.
 */
package com.prisalin.app.function.complaint.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.ui.widget.VerifyCodeView;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.SpaceItemDecoration;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.databinding.PopThreeSelectionBinding;
import com.prisalin.app.function.complaint.adapter.PhotosAdapter;
import com.prisalin.app.function.complaint.net.ComplainPicReq;
import com.prisalin.app.function.complaint.net.ComplainPicRes;
import com.prisalin.app.function.complaint.net.ComplainTypeReq;
import com.prisalin.app.function.complaint.net.ComplainTypeRes;
import com.prisalin.app.function.complaint.net.OrderComplainReq;
import com.prisalin.app.function.complaint.net.OrderComplainRes;
import com.prisalin.app.function.complaint.viewmodels.ComplainViewModel;
import com.prisalin.app.function.evaluate.adapter.EvaluateLabelAdapter;
import com.prisalin.app.function.evaluate.net.ScoreComment;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.send.dialogfragment.SlideImageDialog;
import com.prisalin.app.function.send.interfaces.SlideDismissListener;
import com.prisalin.app.function.send.net.OrderDetailRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 运单投诉页
 */
public class OrderComplaintActivity extends BaseLifecycleActivity implements View.OnClickListener {

    private OrderDetailRes.BodyBean.DataBean orderDetail;
    private String mailNo;
    private OrderComplaintActivity.MyTextWatcher nameWatcher;
    private OrderComplaintActivity.MyTextWatcher phoneWatcher;
    private OrderComplaintActivity.MyTextWatcher codeWatcher;
    /**
     * Position of the chosen label in comments; -1 means none, which keeps the submit button
     * disabled.
     */
    private int selectedIndex = -1;
    private PopupWindow popupWindow;
    private UserInfo userInfo;
    private TextView limitText;
    private TextView submitButton;
    private EditText phoneEdit;
    private EditText nameEdit;
    private EditText verifyCodeEdit;
    private VerifyCodeView verifyCodeView;
    private EditText commentEdit;
    private PhotosAdapter photosAdapter;
    /**
     * Complainant role code sent with the request: "S" sender (the default set in initView), "R"
     * receiver, "Y" third party, chosen from the popup.
     */
    private String complainType;
    private EvaluateLabelAdapter labelAdapter;
    private ArrayList<ScoreComment> comments;
    private TextView idLabel;
    private GridView photoGrid;
    private RecyclerView commentList;
    private ComplainViewModel viewModel;
    private SlideImageDialog slideDialog;
    /**
     * "0" when the order has no mail number, "1" otherwise; set in requestComplainTypes and read
     * by typeObserver to pick which response field becomes the label text.
     */
    private String complainMode = "0";


    /**
     * checkMobileInput returns true for a bad number, so the captcha dialog opens only when the
     * phone field holds a non-empty, well-formed number; the keyboard is hidden first.
     */
    private void sendVerifyCode() {
        KeyBoardUtils.hideKeyboard(getWindow());
        if (!checkMobileInput(phoneEdit, null)) {
            showSlideDialog();
        }
    }

    private final Observer<OrderComplainRes> complainObserver = this::onComplainSubmitted;

    /**
     * A null result is treated as a network failure; otherwise the string code "200" means success
     * and any other code shows the server's message.
     */
    private void onComplainSubmitted(OrderComplainRes res) {
        if (res != null) {
            if (res.getCode().equals("200")) {
                Toast.makeText(OrderComplaintActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(OrderComplaintActivity.this, res.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(OrderComplaintActivity.this, "网络链接错误，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * accountId comes from the user loaded in init; the version is prefixed with "V", so a version
     * name of 1.2.3 is sent as "V1.2.3", and reqTime is the current epoch milliseconds as text.
     */
    private void submitComplain() {
        OrderComplainReq req = new OrderComplainReq();
        fillComplainFields(req);
        req.setAccountId(userInfo.accountId);
        req.setAccountSrc("ydapp");
        req.setAppVersion("V" + PackageUtils.getVersionName());
        req.setReqTime(String.valueOf(System.currentTimeMillis()));
        viewModel.submitComplain(req);
    }

    /**
     * Reads the picked image's file path from the MediaStore DATA column of the first row and
     * turns it back into a URI for the adapter. It returns without adding anything when there is
     * no intent, no URI, no cursor, no such column (-1) or an empty cursor; the cursor is closed
     * in finally even if reading throws.
     */
    private void handleGalleryResult(Intent data) {

        if (data == null) return;
        Uri originalUri = data.getData();
        if (originalUri != null) {
            Cursor cursor = getContentResolver().query(originalUri, null, null, null, null);
            if (cursor == null) return;
            String picPath = null;
            try {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column != -1 && cursor.moveToFirst()) {
                    picPath = cursor.getString(column);
                }
            } finally {
                cursor.close();
            }
            if (picPath == null) return;
            photosAdapter.addPhoto(FileUtils.getUriFromPath(this, picPath));
        }
    }

    /**
     * The camera writes to a path the adapter already holds, so the result intent is not needed
     * here.
     */
    private void handleCameraResult() {
        String picPath = photosAdapter.getPath();
        photosAdapter.addPhoto(FileUtils.getUriFromPath(this, picPath));
    }

    /**
     * Relies on a label being selected, which updateSubmitState enforces before submit can be
     * tapped; complain code and sub code both come from that label.
     */
    private void fillComplainFields(OrderComplainReq req) {
        int tmpIndex = selectedIndex;
        req.setComplainCode(comments.get(tmpIndex).getData().getComplainCode());
        req.setComplainName(nameEdit.getText().toString().trim());
        req.setComplainContact(phoneEdit.getText().toString().trim());
        req.setComplainContent(commentEdit.getText().toString().trim());
        req.setComplainType(complainType);
        // Status "1" when the order status is "sign", "2" for every other status.
        req.setComplainStatus(orderDetail.getOrderStatus().equals("sign") ? "1" : "2");
        // Prefers the order detail's mail number and falls back to the order id when it is null or
        // empty.
        req.setOrderNo(TextUtils.isEmpty(orderDetail.getMailNo()) ? orderDetail.getOrderId() : orderDetail.getMailNo());
        req.setValidCode(verifyCodeEdit.getText().toString().trim());
        req.setSubComplainCode(String.valueOf(comments.get(tmpIndex).getData().getSubComplainCode()));
    }

    /**
     * Each text field is trimmed before the check, so a name of only spaces counts as empty;
     * photos are not required to enable submit.
     */
    private void updateSubmitState() {
        boolean disabled = selectedIndex == -1 || StringUtils.isEmpty(commentEdit.getText().toString().trim()) || StringUtils.isEmpty(nameEdit.getText().toString().trim()) || StringUtils.isEmpty(phoneEdit.getText().toString().trim()) || StringUtils.isEmpty(verifyCodeEdit.getText().toString().trim());
        submitButton.setEnabled(!disabled);
    }

    /**
     * Returns true when the phone number is missing or malformed.
     */
    private boolean checkMobileInput(EditText phoneInput, EditText code) {
        // A null field skips validation and counts as valid; the second parameter is not read.
        if (phoneInput != null) {
            String number = phoneInput.getText().toString().trim();
            if (StringUtils.isEmpty(number)) {
                UIUtils.showToastSafe("请输入手机号");
                phoneInput.requestFocus();
                return true;
            } else if (!CheckUtils.checkMobile(number, false)) {
                UIUtils.showToastSafe("手机号格式错误");
                phoneInput.requestFocus();
                return true;
            }
        }
        return false;
    }

    private void requestComplainTypes() {
        ComplainTypeReq req = new ComplainTypeReq();
        // Reads the account from SPManager directly rather than the userInfo field.
        req.setAccountId(SPManager.getInstance().getUser().accountId);
        req.setAccountSrc("ydapp");
        req.setAppVersion("V" + PackageUtils.getVersionName());
        req.setOrderStatus(orderDetail.getOrderStatus());
        // complainMode must be set before the request so the observer can interpret the response
        // it triggers.
        if (TextUtils.isEmpty(orderDetail.getMailNo())) {
            complainMode = "0";
        } else {
            complainMode = "1";
        }
        req.setComplainType(complainMode);
        req.setReqTime(String.valueOf(System.currentTimeMillis()));
        viewModel.getComplainType(req);
    }

    private final Observer<ComplainTypeRes> typeObserver = new Observer<ComplainTypeRes>() {
        @Override
        public void onChanged(@Nullable ComplainTypeRes res) {
            // Entries are appended to comments, which the label adapter shares, so one notify
            // refreshes the grid; a null response or a code other than 200 only shows a toast.
            if (res != null && res.getCode() == 200) {
                List<ComplainTypeRes.DataBean> list = res.getData();
                for (ComplainTypeRes.DataBean bean : list) {
                    ScoreComment comment = new ScoreComment();
                    ScoreComment.DataBean data = new ScoreComment.DataBean();
                    // Mode "0" (no mail number) labels each entry with its complain reason, mode
                    // "1" with its name.
                    if ("0".equals(complainMode)) {
                        data.setComplainReason(bean.getComplainReason());
                    } else {
                        data.setComplainReason(bean.getName());
                    }
                    data.setComplainCode(bean.getComplainCode());
                    comment.setData(data);
                    comments.add(comment);
                }
                labelAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(OrderComplaintActivity.this, "获取举报类型失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Three columns with 20-unit spacing; the adapter is given the same comments list that
     * typeObserver later fills.
     */
    private void initLabelList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        commentList.addItemDecoration(new SpaceItemDecoration(20));
        commentList.setLayoutManager(gridLayoutManager);
        labelAdapter = new EvaluateLabelAdapter(this);
        labelAdapter.setData(comments);
        commentList.setAdapter(labelAdapter);
        labelAdapter.setItemClicklisteners((view, position) -> OrderComplaintActivity.this.onLabelClicked(view, position));
    }



    private void initPhotoGrid() {
        photosAdapter = new PhotosAdapter(this);
        photoGrid.setAdapter(photosAdapter);
    }



    private void initVerifyCode() {
        // Caps the resend countdown at 60; the countdown itself starts only when the captcha
        // dialog reports dismissal.
        verifyCodeView.setMaxTime(60);
        verifyCodeView.setSendCodeListener(this::sendVerifyCode);
    }

    /**
     * Keeps a single selection: with label 2 selected, tapping 5 clears 2's flag, flags 5 and
     * stores 5; tapping the already selected label leaves it selected.
     */
    private void onLabelClicked(View v, int position) {
        ScoreComment comment = labelAdapter.getItem(position);
        if (selectedIndex != -1 && selectedIndex != position) {
            ScoreComment oldComment = labelAdapter.getItem(selectedIndex);
            oldComment.setSelect(false);
        }
        comment.setSelect(true);
        selectedIndex = position;
        labelAdapter.notifyDataSetChanged();
        updateSubmitState();
    }


    @Override
    protected ViewModel initViewModel() {
        // Observers are bound to this activity's lifecycle, so results are delivered only while it
        // is active.
        viewModel = LViewModelProviders.of(this, ComplainViewModel.class);
        viewModel.getTypeLiveData().observe(this, typeObserver);
        viewModel.getComplainLiveData().observe(this, complainObserver);
        return viewModel;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_order_complaint);
        userInfo = SPManager.getInstance().getUser();
        comments = new ArrayList<>();
        // Both extras are read before initView and requestComplainTypes, which dereference
        // orderDetail.
        mailNo = getIntent().getStringExtra("extra_mail_no");
        orderDetail = (OrderDetailRes.BodyBean.DataBean) getIntent().getSerializableExtra("extra_order_id");
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        this.setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("投诉");
    }

    @Override
    protected void initView() {
        super.initView();
        TextView orderText = findViewById(R.id.tv_order_id);
        commentList = findViewById(R.id.rv_comment);
        commentEdit = findViewById(R.id.et_comment);
        photoGrid = findViewById(R.id.gv_photo);
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_phone);
        verifyCodeEdit = findViewById(R.id.et_verify_code);
        submitButton = findViewById(R.id.tv_submit);
        idLabel = findViewById(R.id.tv_id);
        submitButton.setOnClickListener(this);
        verifyCodeView = findViewById(R.id.tv_verify_code);
        initVerifyCode();
        nameWatcher = new OrderComplaintActivity.MyTextWatcher();
        nameEdit.addTextChangedListener(nameWatcher);
        phoneWatcher = new OrderComplaintActivity.MyTextWatcher();
        phoneEdit.addTextChangedListener(phoneWatcher);
        codeWatcher = new OrderComplaintActivity.MyTextWatcher();
        verifyCodeEdit.addTextChangedListener(codeWatcher);
        // The form starts as a sender complaint, prefilled with the order's sender name and the
        // logged-in user's mobile number.
        OrderDetailRes.BodyBean.DataBean.ContactBean contact = orderDetail.getContact();
        idLabel.setText("寄件人");
        complainType = "S";
        nameEdit.setText(contact.getSenderName());
        phoneEdit.setText(userInfo.mobile);
        idLabel.setOnClickListener(this);
        // The heading uses the mail number extra when present, e.g. "运单号: <mailNo>", otherwise the
        // order id from the detail.
        if (TextUtils.isEmpty(mailNo)) {
            orderText.setText(String.format("订单号: %s", orderDetail.getOrderId()));
        } else {
            orderText.setText(String.format("运单号: %s", mailNo));
        }
        limitText = findViewById(R.id.tv_limit);
        initLabelList();
        initPhotoGrid();
        commentEdit.addTextChangedListener(commentWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 61: photo taken with the camera, 62: photo picked from the gallery
        if (IntentConstant.REQUEST_SYSTEM_CAMERA == requestCode && RESULT_OK == resultCode) {
            handleCameraResult();
        }
        if (IntentConstant.REQUEST_SYSTEM_ALBUM == requestCode && RESULT_OK == resultCode) {
            handleGalleryResult(data);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The popup buttons reuse this listener; popupWindow is built by the tv_id case
                // below before any of these ids can be clicked.
                popupWindow.dismiss();
                break;
            case R.id.tv_send:
                idLabel.setText("寄件人");
                complainType = "S";
                popupWindow.dismiss();
                break;
            case R.id.tv_receive:
                idLabel.setText("收件人");
                complainType = "R";
                popupWindow.dismiss();
                break;
            case R.id.tv_third:
                idLabel.setText("第三方");
                complainType = "Y";
                popupWindow.dismiss();
                break;
            case R.id.tv_id:
                // A new popup is inflated on each tap; it is focusable and given a background, so
                // touching outside dismisses it, and it shows at the bottom of the window.
                PopThreeSelectionBinding pop = PopThreeSelectionBinding.inflate(getLayoutInflater());
                pop.tvSend.setOnClickListener(this);
                pop.tvReceive.setOnClickListener(this);
                pop.tvThird.setOnClickListener(this);
                pop.tvCancel.setOnClickListener(this);
                popupWindow = new PopupWindow(pop.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_submit:
                submitComplain();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must have set orderDetail and viewModel, because the
        // request reads both.
        requestComplainTypes();
    }

    private TextWatcher commentWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only updates the counter, e.g. 125 characters shows "125/600"; it does not enforce
            // the limit.
            limitText.setText(String.format(Locale.CHINA, "%d/600", s.length()));
            updateSubmitState();
        }
    };

    @Override
    protected void onDestroy() {
        // Detaches every watcher and dismisses any open captcha dialog so no callback reaches
        // views of a destroyed activity.
        super.onDestroy();
        if (commentEdit != null) {
            commentEdit.removeTextChangedListener(commentWatcher);
        }
        if (phoneEdit != null) {
            phoneEdit.removeTextChangedListener(phoneWatcher);
        }
        if (nameEdit != null) {
            nameEdit.removeTextChangedListener(nameWatcher);
        }
        if (verifyCodeEdit != null) {
            verifyCodeEdit.removeTextChangedListener(codeWatcher);
        }
        if (this.slideDialog != null) {
            this.slideDialog.dismiss();
            this.slideDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so Umeng analytics can time the page session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 显示滑动验证dialog
     */
    public void showSlideDialog() {
        // Passes the raw phone text and the message type the dialog sends the code for; a new
        // dialog replaces the field on each call.
        slideDialog = new SlideImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("login_mobile", phoneEdit.getText().toString());
        bundle.putString("message_type", "MEM_COMPLAIN_CODE");
        slideDialog.setArguments(bundle);
        slideDialog.show(getSupportFragmentManager(), SlideImageDialog.class.getSimpleName());
        slideDialog.setSlideDismissListener(new SlideDismissListener() {
            @Override
            public void onDismiss(boolean isSuccess) {
                // The countdown starts whether sending succeeded or failed; only the toast
                // differs.
                verifyCodeView.startToCountDown();
                if (isSuccess) {
                    UIUtils.showToastSafe(getResources().getString(R.string.send_message_success));
                } else {
                    UIUtils.showToastSafe(getResources().getString(R.string.send_message_fail));
                }
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * One class shared by the name, phone and verification code fields; each edit only
     * re-evaluates whether submit is enabled.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    }
        private final HttpTask<ComplainPicReq, ComplainPicRes> picTask = new HttpTask<ComplainPicReq, ComplainPicRes>(this) {
            @Override
            public void onTrueMsg(ComplainPicReq req, ComplainPicRes res) {
                // A missing body shows a generic busy message.
                ComplainPicRes.Response response = res.getBody();
                if(response == null){
                    UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                    return;
                }
                String content = "服务器繁忙, 请稍候再试";
                // Only a failed result with a remark shows a message, using the remark text or the
                // busy message when it is empty; success shows nothing.
                if (!response.isResult() && response.getRemark() != null) {
                    String remark = (String) response.getRemark();
                    UIUtils.showToastSafe(!StringUtils.isEmpty(remark) ? remark : content);
                }
            }

        };

    }
