/*
 * Lets the user fill in an invoice title and request an invoice, either for orders passed in the
 * intent or again for an existing invoice record. The selected buyer type is kept only in the
 * enabled state of the two type tabs: the tab that was tapped is disabled. Saved titles are
 * fetched through the view model, and the result handler uses requestType to choose whether to
 * fill a default title, only refresh the cached list, or open the slide-up picker. Picking or
 * adding a title fills the form through fillTitle. Submitting checks the form, builds the request
 * and passes it to the view model, whose result shows an error toast or opens the success screen.
 */
package com.prisalin.app.function.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.ClickUtil;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.adapter.InvoiceTitleSelectAdapter;
import com.prisalin.app.function.my.net.InvoiceCreateReq;
import com.prisalin.app.function.my.net.InvoiceCreateRes;
import com.prisalin.app.function.my.net.InvoiceOrderRes;
import com.prisalin.app.function.my.net.InvoiceRecordRes;
import com.prisalin.app.function.my.net.InvoiceTitleReq;
import com.prisalin.app.function.my.net.InvoiceTitleRes;
import com.prisalin.app.function.my.viewmodel.InvoiceViewModel;

import java.util.ArrayList;
import java.util.List;

public class InvoiceCreateActivity extends BaseLifecycleActivity {
    private TextView enterpriseTypeTv;
    private TextView personTypeTv;
    private Group companyGroup;
    private TextView nameTitleTv;
    private EditText enterpriseNameEt;
    private EditText personNameEt;
    private EditText taxNoEt;
    private EditText addressEt;
    private EditText phoneEt;
    private EditText bankEt;
    private EditText bankAccountEt;
    private EditText emailEt;
    private TextView amountTv;
    private TextView numTv;
    private Group optionGroup;
    /**
     * Remembers that the optional enterprise fields were expanded, so switching tabs away and back
     * shows them again instead of the more button.
     */
    private boolean moreExpanded = false;
    private TextView moreBtn;
    private ListView titleListView;

    private View selectTitleDialog;
    private InvoiceTitleSelectAdapter titleAdapter;
    /**
     * Tells onTitleListResult what to do with the next reply: 2 fills a default title on first
     * load, 1 opens the picker once the list arrives, 0 only refreshes the cached list. loadTitles
     * sets it before each fetch.
     */
    private int requestType = 2;
    /**
     * Cached type-1 titles, listed and requested while the person tab is selected; null until a
     * non-empty reply of that type arrives.
     */
    private ArrayList<InvoiceTitleRes.BodyBean.DataBean.ListBean> enterpriseTitles = null;
    /**
     * Cached type-0 titles, which are the ones listed and requested while the enterprise tab is
     * selected; null until a non-empty reply of that type arrives.
     */
    private ArrayList<InvoiceTitleRes.BodyBean.DataBean.ListBean> personTitles = null;
    /**
     * Id of the title last filled or picked; refreshTitleList hands it to the adapter.
     */
    private long selectedTitleId = 0;
    private ImageView titleBtn;

    private ArrayList<InvoiceOrderRes.BodyBean.DataBean.ListBean> orderList;
    /**
     * When set, it replaces orderList as the source of the amount, the order count, the order
     * detail target and the request action.
     */
    private InvoiceRecordRes.BodyBean.DataBean.ListBean invoiceRecord;//发票记录中来的不为空

    private InvoiceViewModel viewModel;

    @Override
    protected ViewModel initViewModel() {
        // Observing with this activity as lifecycle owner means results reach the handlers only
        // while it is started.
        viewModel = LViewModelProviders.of(this, InvoiceViewModel.class);
        viewModel.getTitleLiveData().observe(this, titleObserver);
        viewModel.getCreateInvoiceLiveData().observe(this, createInvoiceObserver);
        return viewModel;
    }

    /**
     * Enterprise is selected when its tab is disabled, so a disabled enterprise tab shows the
     * enterprise list. A list not cached yet shows no rows.
     */
    private void refreshTitleList() {
        ArrayList<InvoiceTitleRes.BodyBean.DataBean.ListBean> list = !enterpriseTypeTv.isEnabled() ?
                personTitles : enterpriseTitles;
        titleAdapter.setCurTitleId(selectedTitleId);
        titleAdapter.setList(list != null ? list : new ArrayList<>());
        titleListView.setAdapter(titleAdapter);
    }

    /**
     * When invoiceRecord is set, returns its total. Otherwise sums the orders' pay amounts and
     * skips any that fail to parse: "12.50", "abc" and "7" give 19.5. An empty order list gives
     * 0.0.
     */
    public double getSelectAmount() {
        if (invoiceRecord != null) {
            return invoiceRecord.getTotalAmount();
        }
        double amount = 0.0;
        for (InvoiceOrderRes.BodyBean.DataBean.ListBean listBean : orderList) {
            try {
                amount += Double.parseDouble(listBean.getPayAmount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return amount;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_invoice_create);
        // Both extras are optional. A missing order list becomes empty, so the amount loop and the
        // order count never see null.
        orderList = getIntent().getParcelableArrayListExtra("orderList");
        invoiceRecord = getIntent().getParcelableExtra("invoiceBean");
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.invoice_create));
    }


    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_apply_btn).setOnClickListener(this::saveClick);
        enterpriseTypeTv = findViewById(R.id.typeEnterpriseTv);
        personTypeTv = findViewById(R.id.typePersonTv);
        companyGroup = findViewById(R.id.companyGroup);
        nameTitleTv = findViewById(R.id.nameTTv);
        enterpriseNameEt = findViewById(R.id.nameEt);
        personNameEt = findViewById(R.id.namePersonEt);
        taxNoEt = findViewById(R.id.codeEt);
        addressEt = findViewById(R.id.addressEt);
        phoneEt = findViewById(R.id.phoneEt);
        bankEt = findViewById(R.id.bankEt);
        bankAccountEt = findViewById(R.id.accountEt);
        emailEt = findViewById(R.id.emailEt);

        amountTv = findViewById(R.id.amountTv);
        numTv = findViewById(R.id.numTv);
        optionGroup = findViewById(R.id.optionGroup);
        moreBtn = findViewById(R.id.moreBtn);

        titleBtn = findViewById(R.id.titleBtn);

        selectTitleDialog = findViewById(R.id.selectTitleDialog);
        titleListView = selectTitleDialog.findViewById(R.id.rv_title);

        findViewById(R.id.amountContainer).setOnClickListener(this::orderDetailClick);
        titleBtn.setOnClickListener(this::titleClick);
        enterpriseTypeTv.setOnClickListener(this::typeClick);
        personTypeTv.setOnClickListener(this::typeClick);
        amountTv.setText(MathUtils.formatDouble2Str(getSelectAmount()));
        // The count is the number of passed orders, or the record's own order count when
        // invoiceRecord is set.
        numTv.setText(getString(R.string.order_num_x, invoiceRecord == null ? orderList.size() :
                invoiceRecord.getOrderNum()));
        moreBtn.setOnClickListener(v -> {
            moreExpanded = true;
            optionGroup.setVisibility(View.VISIBLE);
            moreBtn.setVisibility(View.GONE);
        });

        titleAdapter = new InvoiceTitleSelectAdapter(this);
        titleListView.setAdapter(titleAdapter);
        titleListView.setOnItemClickListener(this::onTitleItemClick);

        setupListeners();
        // First fetch uses mode 2, for the title type matching the tabs' initial enabled state, so
        // a default title can fill the form.
        loadTitles(2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data fills the form; a cancelled add leaves it as it was.
        if (requestCode == IntentConstant.REQUEST_INVOICE_ADD_TITLE && resultCode == Activity.RESULT_OK && data != null) {
            //来自新增抬头页面
            InvoiceTitleRes.BodyBean.DataBean.ListBean invoiceTitle = data.getParcelableExtra("invoiceTitle");
            fillTitle(invoiceTitle);
        }
    }

    @Override
    public void showDialog(String description) {
    }

    private void setupListeners() {

    }

    /**
     * Listeners are set again on each show. Each set replaces the one before, so opening the
     * picker many times does not stack handlers.
     */
    private void showSelectDialog() {
        refreshTitleList();
        selectTitleDialog.setVisibility(View.VISIBLE);
        View bg = selectTitleDialog.findViewById(R.id.titleSelectBg);
        View container = selectTitleDialog.findViewById(R.id.titleSelectContainer);
        View closeBtn = container.findViewById(R.id.dialogCloseBtn);
        View addBtn = container.findViewById(R.id.tv_add_title_btn);
        // A null listener still makes the panel clickable, so taps on it are consumed and do not
        // reach the overlay's dismiss listener.
        container.setOnClickListener(null);
        addBtn.setOnClickListener(v -> {
            // Closes the picker, then opens the title editor with an empty title of the current
            // tab's type: 0 while enterprise is selected, 1 otherwise.
            dismissSelectDialog(v);
            InvoiceTitleRes.BodyBean.DataBean.ListBean addEntity = new InvoiceTitleRes.BodyBean.DataBean.ListBean();
            addEntity.setTitleType(enterpriseTypeTv.isEnabled() ? 1 : 0);
            ActivityStartManger.goToEditInvoiceTitle(this, addEntity);
        });
        // The backdrop fades in while the panel slides up from one panel-height below, both over
        // 300 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
        alphaAnimation.setDuration(300);
        bg.startAnimation(alphaAnimation);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        container.startAnimation(animation);
        closeBtn.setOnClickListener(this::dismissSelectDialog);
        // A tap on the overlay outside the panel closes the picker.
        selectTitleDialog.setOnClickListener(this::dismissSelectDialog);

    }

    /**
     * Plays the opening animations in reverse. The overlay becomes GONE only when the slide ends,
     * so the panel stays visible while it moves out.
     */
    private void dismissSelectDialog(View view) {
        View container = selectTitleDialog.findViewById(R.id.titleSelectContainer);
        View bg = selectTitleDialog.findViewById(R.id.titleSelectBg);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0);
        alphaAnimation.setDuration(300);
        bg.startAnimation(alphaAnimation);

        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                selectTitleDialog.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        container.startAnimation(animation);
    }

    /**
     * Shows either the locally passed orders or the orders of the record being invoiced again.
     */
    private void orderDetailClick(View view) {
        if (invoiceRecord == null) {
            ActivityStartManger.goToInvoiceRecordOrder(this, orderList);
        } else {
            ActivityStartManger.goToInvoiceRecordOrder(this, invoiceRecord.getInvoiceRecordId());
        }
    }

    /**
     * If the current tab has no cached list, starts a mode-1 fetch, which opens the picker when
     * the reply arrives, even an empty one. Otherwise opens the picker at once.
     */
    private void titleClick(View view) {
        KeyBoardUtils.hideKeyboard(view);
        ArrayList<InvoiceTitleRes.BodyBean.DataBean.ListBean> list = !enterpriseTypeTv.isEnabled() ?
                personTitles : enterpriseTitles;
        if (list == null) {
            loadTitles(1);
        } else {
            showSelectDialog();
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name for the selected type,
     * tax number for enterprise only, email present, then email containing both "@" and ".". For
     * example "a@b" fails the last check.
     */
    private void saveClick(View v) {
        if (ClickUtil.isFastClick(v))
            return;

        boolean isEnterprise = !enterpriseTypeTv.isEnabled();
        String name = (isEnterprise ? enterpriseNameEt : personNameEt).getText().toString();
        if (StringUtils.isEmpty(name)) {
            UIUtils.showToast(this, getString(isEnterprise ? R.string.enterprise_name_hint : R.string.title_name_hint));
            return;
        }
        String taxNo = taxNoEt.getText().toString();
        if (isEnterprise && StringUtils.isEmpty(taxNo)) {
            UIUtils.showToast(this, getString(R.string.invoice_code_hint));
            return;
        }

        String email = emailEt.getText().toString();
        if (StringUtils.isEmpty(email)) {
            UIUtils.showToast(this, getString(R.string.receive_email_hint));
            return;
        }
        boolean emailValid;
        if ((email.contains("@")) && (email.contains("."))) {
            emailValid = true;
        } else {
            emailValid = false;
        }
        if (!emailValid) {
            UIUtils.showToast(this, getString(R.string.email_error));
            return;
        }
        InvoiceCreateReq invoiceCreateReq = new InvoiceCreateReq();
        // When a record is present, the second action is used and the record id is sent instead of
        // order ids.
        invoiceCreateReq.setAction(invoiceRecord == null ? "ydmbcommon.ydcommon.invoice.create" :
                "ydmbcommon.ydcommon.invoice.create.again");//再次开票接口
        InvoiceCreateReq.BodyBean data = new InvoiceCreateReq.BodyBean();
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        data.setAccountSrc("ydapp");
        data.setReqTime(System.currentTimeMillis());

        data.setTitleName(name);
        data.setBuyerTitleType(!isEnterprise ? 1 : 0);//公司 0 个人 1
        // Tax number, address, phone, bank and account are sent only for enterprise; anything
        // typed in them is dropped for a person.
        if (isEnterprise) {
            data.setTaxNo(taxNo);
            data.setAddress(StringUtils.orNull(addressEt.getText().toString()));
            data.setPhone(StringUtils.orNull(phoneEt.getText().toString()));
            data.setOpenBank(StringUtils.orNull(bankEt.getText().toString()));
            data.setBankCardNo(StringUtils.orNull(bankAccountEt.getText().toString()));
        }
        data.setEmail(StringUtils.orNull(emailEt.getText().toString()));
        data.setTotalPayAmount(MathUtils.formatDouble(getSelectAmount()));

        if (invoiceRecord != null) {
            data.setInvoiceRecordId(invoiceRecord.getInvoiceRecordId());
        } else if (!orderList.isEmpty()) {
            StringBuilder orderIds = new StringBuilder(orderList.get(0).getOrderId());
            for (int i = 1; i < orderList.size(); i++) {
                orderIds.append(",").append(orderList.get(i).getOrderId());
            }
            data.setOrderId(orderIds.toString());
        }
        invoiceCreateReq.setData(data);
        //创建发票
        viewModel.createInvoice(invoiceCreateReq);
    }

    /**
     * Disables the tapped tab, which is how every other method reads the selected type. The name
     * fields switch with INVISIBLE rather than GONE, so each keeps its layout space. Each switch
     * starts a mode-0 fetch of the new type's titles.
     */
    private void typeClick(View v) {
        boolean isEnterprise = v.equals(enterpriseTypeTv);
        enterpriseTypeTv.setEnabled(!isEnterprise);
        personTypeTv.setEnabled(isEnterprise);

        companyGroup.setVisibility(isEnterprise ? View.VISIBLE : View.GONE);
        nameTitleTv.setText(isEnterprise ? R.string.enterprise_name : R.string.title_name);

        enterpriseNameEt.setVisibility(isEnterprise ? View.VISIBLE : View.INVISIBLE);
        personNameEt.setVisibility(!isEnterprise ? View.VISIBLE : View.INVISIBLE);

        moreBtn.setVisibility(isEnterprise && !moreExpanded ? View.VISIBLE : View.GONE);
        optionGroup.setVisibility(isEnterprise && moreExpanded ? View.VISIBLE : View.GONE);
        loadTitles(0);
    }

    /**
     * Stores the mode before sending, so the reply handler knows what to do. Only the first page
     * of up to 25 titles is requested. The type is 0 while enterprise is selected and 1 otherwise.
     */
    private void loadTitles(int requestType) {
        this.requestType = requestType;
        InvoiceTitleReq req = new InvoiceTitleReq();
        InvoiceTitleReq.BodyBean data = new InvoiceTitleReq.BodyBean();
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        data.setAccountSrc("ydapp");
        data.setReqTime(System.currentTimeMillis());
        data.setPageSize(25);
        data.setPageNum(1);
        data.setTitleType(enterpriseTypeTv.isEnabled() ? 1 : 0);
        req.setData(data);
        //获取抬头
        viewModel.getInvoiceTitle(req);
    }

    /**
     * The adapter's row id becomes the selected id; the item is then copied into the form and the
     * picker closes.
     */
    private void onTitleItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedTitleId = id;
        titleAdapter.notifyDataSetChanged();
        InvoiceTitleRes.BodyBean.DataBean.ListBean item = titleAdapter.getItem(position);
        //自动填充
        fillTitle(item);
        //隐藏对话框
        dismissSelectDialog(view);
    }

    /**
     * A missing response or body shows the fixed failure text. A code other than 200 shows the
     * server's message, or that text if the message is empty. Only 200 opens the success screen
     * and finishes this one, so back does not return to the submitted form.
     */
    private void onCreateInvoiceResult(InvoiceCreateRes res) {
        String tip = "提交失败，请重新再试";
        if (res == null) {
            UIUtils.showToastSafe(tip);
            return;
        }
        InvoiceCreateRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe(tip);
            return;
        }
        if (body.getCode() != 200) {
            String message = body.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = tip;
            }
            UIUtils.showToastSafe(message);
            return;
        }
        Intent intent = new Intent(getApplicationContext(), InvoiceCreateSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * A missing or non-200 reply only hides the progress dialog.
     */
    private void onTitleListResult(InvoiceTitleRes res) {
        hideDialog();
        if (res != null && res.getBody() != null && res.getBody().getCode() == 200) {
            List<InvoiceTitleRes.BodyBean.DataBean.ListBean> list = res.getBody().getData().getList();
            // An empty list returns early and leaves the cache null, so the next title tap fetches
            // again. In mode 1 the picker still opens, empty, so its add-title button can be
            // reached.
            if (list.isEmpty()) {
                if (requestType == 1) {
                    showSelectDialog();
                    requestType = 0;
                }
                return;
            }
            // In mode 2, a default first title fills the form, and fillTitle's typeClick then
            // starts a mode-0 fetch; otherwise a mode-0 fetch starts here. Both paths set
            // requestType to 0 at once, so the mode-1 check below is skipped.
            if (requestType == 2) {
                if (list.get(0).isDefault()) {
                    fillTitle(list.get(0));
                } else {
                    loadTitles(0);
                }
            }
            // The whole list is cached under its first item's type, so each reply is taken to hold
            // one type; type 0 goes into personTitles.
            if (list.get(0).getTitleType() == 0) {
                personTitles = new ArrayList<>(list);
            } else {
                enterpriseTitles = new ArrayList<>(list);
            }

            if (requestType == 1) {
                showSelectDialog();
                requestType = 0;
            }
        }
    }

    /**
     * Selects the tab for the item's type and fills the matching name field and every enterprise
     * field, then runs typeClick to update visibility and refetch titles. Type 0 fills the
     * enterprise name and selects the enterprise tab. A null item is ignored.
     */
    private void fillTitle(InvoiceTitleRes.BodyBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }
        selectedTitleId = item.getId();
        enterpriseTypeTv.setEnabled(item.getTitleType() != 0);
        personTypeTv.setEnabled(item.getTitleType() != 1);

        if (item.getTitleType() == 0) {
            enterpriseNameEt.setText(item.getTitleName());
        } else {
            personNameEt.setText(item.getTitleName());
        }
        taxNoEt.setText(item.getTaxNo());
        addressEt.setText(item.getAddress());
        phoneEt.setText(item.getPhone());
        bankEt.setText(item.getOpenBank());
        bankAccountEt.setText(item.getBankCardNo());
        typeClick(item.getTitleType() == 0 ? enterpriseTypeTv : personTypeTv);
    }

    private final Observer<InvoiceCreateRes> createInvoiceObserver = this::onCreateInvoiceResult;
    private final Observer<InvoiceTitleRes> titleObserver = this::onTitleListResult;
}
