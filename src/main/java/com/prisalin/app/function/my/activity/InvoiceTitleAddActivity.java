/*
 * Adds, edits or displays one invoice title (the buyer of an invoice) of either the enterprise or
 * the person type. init reads an existing title from the "data" extra and decides whether the
 * inputs are editable; initView fills the form and applies the type. The selected type is stored
 * only as the disabled state of its text view, and saveClick reads it back from there. saveClick
 * checks the required fields and sends a create or update request through InvoiceViewModel. The
 * observer returns the saved values to the caller as "invoiceTitle" with RESULT_OK on success.
 */
package com.prisalin.app.function.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.ClickUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.net.InvoiceCreateRes;
import com.prisalin.app.function.my.net.InvoiceTitleCreateReq;
import com.prisalin.app.function.my.net.InvoiceTitleRes;
import com.prisalin.app.function.my.viewmodel.InvoiceViewModel;

public class InvoiceTitleAddActivity extends BaseLifecycleActivity {

    private InvoiceViewModel viewModel;

    private InvoiceTitleRes.BodyBean.DataBean.ListBean titleItem;
    /**
     * Controls whether inputs, the type switch and the save bar are active; it is decided in init.
     */
    private boolean isEdit = false; // 是否编辑状态变量
    /**
     * Body of the last request sent; handleCreateRes copies its values into the result, so it must
     * be set by saveClick before a reply arrives.
     */
    private InvoiceTitleCreateReq.BodyBean createBody;

    private TextView enterpriseTypeText;
    private TextView personTypeText;
    private Group companyGroup;
    private TextView nameTitleText;

    private EditText enterpriseNameEt;
    private EditText personNameEt;
    private EditText taxCodeEt;
    private EditText addressEt;
    private EditText phoneEt;
    private EditText bankEt;
    private EditText accountEt;
    private CheckBox defaultCheckBox;

    @Override
    protected ViewModel initViewModel() {
        viewModel = LViewModelProviders.of(this, InvoiceViewModel.class);
        viewModel.getCreateTitleLiveData().observe(this, createTitleObserver);
        return viewModel;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_add_invoice_title);

        titleItem = getIntent().getParcelableExtra("data");
        // With no title the screen is in add mode and is always editable; otherwise the "isEdit"
        // extra decides, defaulting to false, so a title without the extra opens read-only.
        isEdit = titleItem == null || getIntent().getBooleanExtra("isEdit", isEdit);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // No title uses the add title; an existing one uses the edit or the view title depending
        // on isEdit.
        if (titleItem == null) {
            setTopTitleAndLeft(getString(R.string.add_invoice_title));
        } else {
            if (isEdit) {
                setTopTitleAndLeft(getString(R.string.edit_invoice_title));
            } else {
                setTopTitleAndLeft(getString(R.string.invoice_title));
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();

        findViewById(R.id.tv_apply_btn).setOnClickListener(this::saveClick);
        enterpriseTypeText = findViewById(R.id.typeEnterpriseTv);
        personTypeText = findViewById(R.id.typePersonTv);
        companyGroup = findViewById(R.id.companyGroup);
        nameTitleText = findViewById(R.id.nameTTv);
        enterpriseNameEt = findViewById(R.id.nameEt);
        personNameEt = findViewById(R.id.namePersonEt);
        taxCodeEt = findViewById(R.id.codeEt);
        addressEt = findViewById(R.id.addressEt);
        phoneEt = findViewById(R.id.phoneEt);
        bankEt = findViewById(R.id.bankEt);
        accountEt = findViewById(R.id.accountEt);
        defaultCheckBox = findViewById(R.id.defaultBtn);

        // Every input follows isEdit, so a read-only view cannot change any value.
        enterpriseNameEt.setEnabled(isEdit);
        personNameEt.setEnabled(isEdit);
        taxCodeEt.setEnabled(isEdit);
        addressEt.setEnabled(isEdit);
        phoneEt.setEnabled(isEdit);
        bankEt.setEnabled(isEdit);
        accountEt.setEnabled(isEdit);
        defaultCheckBox.setEnabled(isEdit);

        // The save bar and the type listeners exist only in edit mode, so a read-only view cannot
        // switch type or save.
        findViewById(R.id.action_bar).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (isEdit) {
            enterpriseTypeText.setOnClickListener(this::typeClick);
            personTypeText.setOnClickListener(this::typeClick);
        }

        // In add mode nothing is filled and typeClick is not called, so the initial type selection
        // comes from the layout's enabled states.
        if (titleItem == null) {
            return;
        }

        // Type 0 is enterprise and 1 is person; the text view of the current type is disabled to
        // mark it selected.
        enterpriseTypeText.setEnabled(titleItem.getTitleType() != 0);
        personTypeText.setEnabled(titleItem.getTitleType() != 1);
        // Only type 0 fills the enterprise fields; any other type fills just the person name.
        if (titleItem.getTitleType() == 0) {
            enterpriseNameEt.setText(titleItem.getTitleName());
            taxCodeEt.setText(titleItem.getTaxNo());
            addressEt.setText(titleItem.getAddress());
            phoneEt.setText(titleItem.getPhone());
            bankEt.setText(titleItem.getOpenBank());
            accountEt.setText(titleItem.getBankCardNo());
        } else {
            personNameEt.setText(titleItem.getTitleName());
        }
        defaultCheckBox.setChecked(titleItem.isDefault());
        // Applies the type's layout: the group, the name label and which name field is visible.
        typeClick(titleItem.getTitleType() == 0 ? enterpriseTypeText : personTypeText);
    }

    private void typeClick(View v) {
        // The tapped type is disabled to mark it selected, which also stops it taking further
        // clicks, and the other type is re-enabled. The hidden name field uses INVISIBLE, so it
        // keeps its space.
        boolean changeToEnterprise = v.equals(enterpriseTypeText);
        enterpriseTypeText.setEnabled(!changeToEnterprise);
        personTypeText.setEnabled(!v.equals(personTypeText));
        companyGroup.setVisibility(changeToEnterprise ? View.VISIBLE : View.GONE);
        nameTitleText.setText(changeToEnterprise ? R.string.enterprise_name : R.string.title_name);
        enterpriseNameEt.setVisibility(changeToEnterprise ? View.VISIBLE : View.INVISIBLE);
        personNameEt.setVisibility(changeToEnterprise ? View.INVISIBLE : View.VISIBLE);
    }

    private void saveClick(View v) {
        if (ClickUtil.isFastClick(v)) {
            return;
        }

        // The selection is read back from the enabled state set by typeClick.
        boolean isEnterprise = !enterpriseTypeText.isEnabled();
        EditText nameEt = isEnterprise ? enterpriseNameEt : personNameEt;

        String name = nameEt.getText().toString();
        if (StringUtils.isEmpty(name)) {
            UIUtils.showToast(this, getString(isEnterprise ? R.string.enterprise_name_hint : R.string.title_name_hint));
            return;
        }

        String taxNo = taxCodeEt.getText().toString();
        // A tax number is required only for enterprise titles.
        if (isEnterprise && StringUtils.isEmpty(taxNo)) {
            UIUtils.showToast(this, getString(R.string.invoice_code_hint));
            return;
        }

        InvoiceTitleCreateReq req = new InvoiceTitleCreateReq();
        // No existing title, or an id of 0 or less, sends a create; otherwise an update with that
        // id.
        req.setAction((titleItem == null || titleItem.getId() <= 0) ?
                "ydmbcommon.ydcommon.invoice.create.title" :
                "ydmbcommon.ydcommon.invoice.update.title");
        // Kept in the field so handleCreateRes can build the result from it.
        createBody = new InvoiceTitleCreateReq.BodyBean();
        createBody.setAccountId(SPManager.getInstance().getUser().accountId);
        createBody.setAccountSrc("ydapp");
        createBody.setReqTime(System.currentTimeMillis());
        createBody.setTitleName(name);
        // Uses the same 0 enterprise, 1 person coding as titleItem.
        createBody.setTitleType(isEnterprise ? 0 : 1);
        if (titleItem != null) {
            createBody.setId(titleItem.getId());
        }
        // Person titles leave these fields unset, so they are also unset in the returned bean.
        if (isEnterprise) {
            createBody.setTaxNo(taxNo);
            createBody.setAddress(StringUtils.orNull(addressEt.getText().toString()));
            createBody.setPhone(StringUtils.orNull(phoneEt.getText().toString()));
            createBody.setOpenBank(StringUtils.orNull(bankEt.getText().toString()));
            createBody.setBankCardNo(StringUtils.orNull(accountEt.getText().toString()));
        }
        createBody.setDefault(defaultCheckBox.isChecked());
        req.setData(createBody);

        viewModel.createInvoiceTitle(req);
    }

    private final Observer<InvoiceCreateRes> createTitleObserver = this::handleCreateRes;

    private void handleCreateRes(InvoiceCreateRes res) {
        // One failure text, chosen by isEdit, is used for a null response, a null body, or an
        // error without its own message.
        final String message = isEdit ? "编辑发票抬头失败，请重新再试" : "新增发票抬头失败，请重新再试";
        if (res == null) {
            UIUtils.showToastSafe(message);
            return;
        }

        InvoiceCreateRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe(message);
            return;
        }

        if (body.getCode() != 200) {
            UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? message : body.getMessage());
            return;
        }

        UIUtils.showToast(this, isEdit ? "编辑发票抬头成功" : "新增发票抬头成功");

        // The result is built from the request that was sent, not from the server reply; only the
        // fields copied below are set, so it carries no id.
        InvoiceTitleRes.BodyBean.DataBean.ListBean bean = new InvoiceTitleRes.BodyBean.DataBean.ListBean();
        bean.setTitleType(createBody.getTitleType());
        bean.setTitleName(createBody.getTitleName());
        bean.setTaxNo(createBody.getTaxNo());
        bean.setAddress(createBody.getAddress());
        bean.setPhone(createBody.getPhone());
        bean.setBankCardNo(createBody.getBankCardNo());
        bean.setOpenBank(createBody.getOpenBank());
        bean.setDefault(createBody.isDefault());

        // Returned to the caller under "invoiceTitle" with RESULT_OK before this screen closes.
        Intent intent = new Intent();
        intent.putExtra("invoiceTitle", bean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
