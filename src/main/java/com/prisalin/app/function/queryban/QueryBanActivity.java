/*
 * Lets the user pick a destination country and enter a goods name, then asks the server whether
 * those goods are banned and shows the returned title and content. When the ViewModel is set up,
 * its two LiveData streams are observed, and a country list is then requested. The country
 * response fills selectedCountry and preselects the entry whose name equals the localized China
 * string. Tapping the area text opens SelectAreaDialogFragment with that list and the current
 * index, and the choice comes back through selectArea. The query button sends the goods name and
 * the displayed area text, and the response switches the result panel between content and an empty
 * state.
 */
package com.prisalin.app.function.queryban;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.AppUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.queryban.bean.ContraBandReq;
import com.prisalin.app.function.queryban.bean.ContraBandRes;
import com.prisalin.app.function.queryban.bean.ContrabandCountryReq;
import com.prisalin.app.function.queryban.bean.ContrabandCountryRes;
import com.prisalin.app.function.queryban.dialogfragment.SelectAreaDialogFragment;
import com.prisalin.app.function.queryban.net.ContraBandViewModel;

import java.util.List;

public class QueryBanActivity extends BaseLifecycleActivity implements View.OnClickListener {

    private TextView areaText;
    private EditText goodsEdit;
    /** 查询结果 */
    private Group emptyGroup;
    private View resultLayout;

    private TextView banInfoText;
    private TextView contentText;
    private View resultTitleLayout;

    /** 选择地区弹窗 */
    private SelectAreaDialogFragment areaDialog;
    /** 国家列表数据 */
    private ContrabandCountryRes.BodyBean.DataBean selectedCountry;
    /** 选中的地区 */
    private int selectedPos = -1;

    private ContraBandViewModel viewModel;

    /** 请求国家观察者 */
    private Observer<ContrabandCountryRes> countryObserver = new Observer<ContrabandCountryRes>() {
        @Override
        public void onChanged(@Nullable ContrabandCountryRes t) {
            // A null response, a null body or a non-200 code shows a toast and keeps any earlier
            // country list; for a non-200 code the server's message replaces the generic text when
            // present, while null data returns without a message.
            String error = "服务器繁忙, 请稍候再试";
            if(t == null){
                UIUtils.showToastSafe(error);
                return;
            }
            ContrabandCountryRes.BodyBean body = t.getBody();
            if(body == null){
                UIUtils.showToastSafe(error);
                return;
            }
            if(body.getCode() != 200){
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? error : body.getMessage());
                return;
            }
            if(body.getData() == null){
                return;
            }
            selectedCountry = body.getData();

            //找出默认选中的中国地区
            List<ContrabandCountryRes.BodyBean.DataBean.ListBean> list = selectedCountry.getList();
            // The loop does not stop at a match, so if several entries carry the China name the
            // last one's index wins; when none match, selectedPos and the area text keep their
            // values.
            if(list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    if(TextUtils.equals(getString(R.string.mainlang_china), list.get(i).getCountryName())) {
                        areaText.setText(getString(R.string.mainlang_china));
                        selectedPos = i;
                    }
                }
            }
        }
    };

    /** 请求禁运物品观察者 */
    private Observer<ContraBandRes> banObserver = new Observer<ContraBandRes>() {
        @Override
        public void onChanged(@Nullable ContraBandRes t) {
            // The keyboard is hidden for every response, failures included.
            AppUtils.hideKeyboard(resultLayout);
            // A null response, body or data, or any code other than 200, all fall back to the
            // empty state without a message.
            if(t == null){
                showEmptyState();
                return;
            }
            ContraBandRes.BodyBean body = t.getBody();
            if(body == null){
                showEmptyState();
                return;
            }
            if(body.getCode() != 200){
                showEmptyState();
                return;
            }
            ContraBandRes.BodyBean.DataBean data = body.getData();
            if(data == null){
                showEmptyState();
                return;
            }
            showResult(data);
        }
    };


    /**
     * 请求国家列表
     */
    private void requestCountries() {

        // Nothing is requested while viewModel is null, so initViewModel has to run first for the
        // country list to load; without the list the area picker only shows its toast.
        if(viewModel != null){
            ContrabandCountryReq req = new ContrabandCountryReq();
            req.setAction("ydmbaccount.ydaccount.getContrabandCountrys");
            req.setAppid(Config.getConfig("config_wutong_appid"));
            // req_time is set as a number, while the data's reqTime is a separate clock read
            // turned into a string, so the two can differ by a few milliseconds.
            req.setReq_time(System.currentTimeMillis());
            req.setToken(SPManager.getInstance().getUser().token);
            req.setVersion("V1.0");

            ContrabandCountryReq.DataBean data = new ContrabandCountryReq.DataBean();
            data.setAccountId(SPManager.getInstance().getUser().accountId);
            data.setAccountSrc("ydapp");
            data.setReqTime(String.valueOf(System.currentTimeMillis()));
            req.setData(data);

            // The response arrives through countryObserver, not as a return value.
            viewModel.getContrabandCountrys(req, false);
        }
    }


    /**
     * 显示空状态
     */
    private void showEmptyState() {
        // The title row is shown in both outcomes; only the empty group and the result layout swap
        // visibility.
        resultTitleLayout.setVisibility(View.VISIBLE);
        emptyGroup.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
    }

    /**
     * 选择地区
     */
    private void selectArea(int pos, String area){
        // Stores the dialog's chosen index and name separately; the query later sends the
        // displayed name, not the index.
        selectedPos = pos;
        areaText.setText(area);
    }


    /**
     * 显示查询结果
     */
    private void showResult(ContraBandRes.BodyBean.DataBean dataBean) {
        resultTitleLayout.setVisibility(View.VISIBLE);
        emptyGroup.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        banInfoText.setText(dataBean.getTitle());
        // The goods text is read from the field when the result is shown, not taken from the
        // request, so an edit made while the request was running is what gets passed along with
        // the red color.
        contentText.setText(StringUtils.matcherSearchText(getResources().getColor(R.color.bg_red_ff2a00), dataBean.getContent(), goodsEdit.getText().toString().trim()));
    }

    @Override
    protected ViewModel initViewModel() {
        // Both observers are bound to this activity's lifecycle, so LiveData delivers only while
        // it is started and removes them on destroy.
        viewModel = LViewModelProviders.of(this, ContraBandViewModel.class);
        //注册观察者
        viewModel.getContrabandCountryLiveData().observe(this, countryObserver);
        viewModel.getContrabandLiveData().observe(this, banObserver);
        return viewModel;
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.activity_query_ban);
        //请求国家
        requestCountries();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(getString(R.string.ban_things_query));

        // Only the left action-bar view is wired here; onClick finishes the activity for it.
        leftView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        areaText = findViewById(R.id.tv_select_area);
        goodsEdit = findViewById(R.id.et_goods);
        emptyGroup = findViewById(R.id.group_empty);
        resultLayout = findViewById(R.id.cl_query_result);

        banInfoText = findViewById(R.id.tv_ban_info);
        contentText = findViewById(R.id.tv_content);
        resultTitleLayout = findViewById(R.id.cl_result_title);
        areaText.setOnClickListener(this);
        findViewById(R.id.btn_query).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This one handler serves the query button, the back view and the area text.
        if(id == R.id.btn_query){
            //执行查询
            ContraBandReq contraBandReq = new ContraBandReq();
            contraBandReq.setAction("ydmbaccount.ydaccount.getContraband");
            contraBandReq.setAppid(Config.getConfig("config_wutong_appid"));
            contraBandReq.setReq_time(System.currentTimeMillis());
            contraBandReq.setToken(SPManager.getInstance().getUser().token);
            contraBandReq.setVersion("V1.0");

            ContraBandReq.DataBean dataBean = new ContraBandReq.DataBean();
            dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
            dataBean.setAccountSrc("ydapp");
            dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
            // The trimmed goods name can be empty; it is sent as is, with no check.
            dataBean.setGoodsName(goodsEdit.getText().toString().trim());
            // The country sent is whatever the area text shows, so before any country is set it is
            // the text the view started with.
            dataBean.setReceiverCountry(areaText.getText().toString().trim());

            contraBandReq.setData(dataBean);

            if(viewModel != null){
                viewModel.getContraband(contraBandReq, false);
            }
        }else if(id == R.id.left){
            QueryBanActivity.this.finish();
        }else if(id == R.id.tv_select_area){
            // Until the country list has loaded there is nothing to choose from, so only a toast
            // appears.
            if(selectedCountry == null){
                UIUtils.showToastSafe("暂时未查询到相关地区");
                return;
            }
            //选择地区
            if(areaDialog != null){
                areaDialog.dismiss();
            }
            // Any open dialog is dismissed first and a new one is built on every tap, so two area
            // dialogs never stack.
            areaDialog = new SelectAreaDialogFragment();
            areaDialog.setOnDialogDissmissListener(this::selectArea);
            Bundle bundle = new Bundle();
            // selectedPos stays -1 until the country list matches China or the dialog reports a
            // choice.
            bundle.putInt("select_pos", selectedPos);
            bundle.putParcelable("contra_bang_county", selectedCountry);
            areaDialog.setArguments(bundle);
            areaDialog.show(getSupportFragmentManager(), SelectAreaDialogFragment.class.getSimpleName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss can throw once
        // the activity's state has been saved.
        DialogFragment dialog = areaDialog;
        if(dialog != null){
            dialog.dismissAllowingStateLoss();
        }
        if(viewModel != null){
            viewModel.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics expects onPause and onResume to be reported in pairs for each activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
