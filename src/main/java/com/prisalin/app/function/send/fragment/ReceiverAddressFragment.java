/*
 * Shows the signed-in user's receiver addresses (type "R") in a pull-to-refresh list, ten per
 * page, and lets each row be picked, edited, deleted or made the default. Each action builds a
 * request with an action name, version "V2.0" and the account id. Its RequestCallback changes the
 * adapter when the reply arrives. Click handlers store the row's adapter position in
 * deletePosition or newDefaultPosition, and the matching callback reads that field later, so the
 * list must not change between click and reply. The refresh listener and the list callback share
 * currentPage and loadingMore to decide whether a page replaces or extends the list.
 */
package com.prisalin.app.function.send.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.ui.widget.dialog.sweetalert.SweetAlertDialog;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.pullableview.PullListView;
import com.prisalin.app.function.address.event.AddressChangeEvent;
import com.prisalin.app.function.address.activity.AddressBookActivity;
import com.prisalin.app.function.address.activity.ModifyAddressActivity;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.address.net.DeleteAddressReq;
import com.prisalin.app.function.address.net.DeleteAddressRes;
import com.prisalin.app.function.address.net.GetAddressListReq;
import com.prisalin.app.function.address.net.GetAddressListRes;
import com.prisalin.app.function.address.net.SetDefaultAddressReq;
import com.prisalin.app.function.address.net.SetDefaultAddressRes;
import com.prisalin.app.function.complaint.activity.MakeComplaintActivity;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.fragment.MyFragment;
import com.prisalin.app.function.send.activity.SendExpressActivity;
import com.prisalin.app.function.send.bean.AddressInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 收件人地址簿
 */
public class ReceiverAddressFragment extends BaseLoadingFragment {


    /**
     * Pull layout that wraps the list; it is told to stop its refresh or load-more indicator in
     * finishLoading and is released in onDestroy.
     */
    private PullToRefreshLayout refreshLayout;
    private PullListView listView;

    /**
     * 地址列表适配器
     */
    private AddressListAdapter addressAdapter;
    /**
     * 当前页
     */
    private int currentPage = 1;
    /**
     * 是否加载更多
     */
    private boolean loadingMore = false;


    /**
     * Read in initData; every request takes its account id from here, so requests must not be sent
     * before initData runs.
     */
    private UserInfo userInfo;
    /**
     * The host cast to its concrete type, so handleAddressSelected can read the caller's flags.
     */
    private AddressBookActivity addressBookActivity;


    /**
     * 需要删除的地址信息在列表中的位置
     */
    private int deletePosition;
    /**
     * 原先默认地址在列表中的位置
     */
    private int oldDefaultPosition = 0;
    /**
     * 设置为切换默认地址在列表中的位置
     */
    private int newDefaultPosition = 0;

    /**
     * Gives the base class the same inflated layout as inflateContentView.
     */
    @Override
    protected View createRootView() {
        return inflateContentView();
    }

    @Override
    protected void loadData() {
        // Loads whatever page currentPage holds, which is 1 until a reply or a load-more changes
        // it.
        loadAddressList(currentPage);
    }

    @Override
    protected boolean isLoadOnCreate() {
        // Makes the base class call loadData as soon as the fragment is created.
        return true;
    }

    @Override
    protected View inflateContentView() {
        return UIUtils.inflate(R.layout.fragment_receiver_address);
    }

    @Override
    protected void initData() {
        userInfo = SPManager.getInstance().getUser();

        // The host must be an AddressBookActivity, or this cast throws ClassCastException.
        addressBookActivity = (AddressBookActivity) activity;
        // The callbacks are built during field initialization, when getActivity() still returns
        // null, so they get the host as context here, before any request is sent.
        addressListCallback.setContext(addressBookActivity);
        deleteCallback.setContext(addressBookActivity);
        setDefaultCallback.setContext(addressBookActivity);

        areaModelService = new AreaModelService();
    }

    @Override
    protected void initView(View view) {

        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptrl_address);
        listView = (PullListView) view.findViewById(R.id.lv_address);
    }

    @Override
    protected void initAfterViews(Bundle savedInstanceState) {
        setupListView();
    }

    private void setupListView() {
        // The header goes in before setAdapter, and it shifts ListView positions by one while
        // adapter positions stay zero-based.
        listView.addHeaderView(UIUtils.inflate(R.layout.layout_lv_header));
        addressAdapter = new AddressListAdapter(activity);
        listView.setAdapter(addressAdapter);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    private class AddressListAdapter extends BaseListAdapter<AddressInfo> {

        public AddressListAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_address_list;
        }

        @Override
        protected View getView(final int position, View convertView, ViewGroup parent, ViewHolder holder) {
            TextView tvName = (TextView) holder.findView(convertView, R.id.tv_name);
            TextView tvMobile = (TextView) holder.findView(convertView, R.id.tv_mobile);
            TextView tvAddress = (TextView) holder.findView(convertView, R.id.tv_address);
            TextView tvDefault = (TextView) holder.findView(convertView, R.id.tv_default);
            ImageView ivModify = (ImageView) holder.findView(convertView, R.id.iv_modify);
            ImageView ivDelete = (ImageView) holder.findView(convertView, R.id.iv_delete);
            View llItem = holder.findView(convertView, R.id.ll_item);

            // position is the adapter position, with no header offset, so it can be stored and
            // later passed straight to addressAdapter.getItem.
            final AddressInfo addressInfo = getItem(position);

            tvName.setText(addressInfo.name);
            tvMobile.setText(addressInfo.mobile);
            // The area text and the detail text are joined by four spaces.
            tvAddress.setText(addressInfo.address + "    " + addressInfo.detailAddress);


            if (StringUtils.equals(addressInfo.isDefault, "1")) {//是默认地址,则设置并且保存原始的默认位置
                oldDefaultPosition = position;
                tvDefault.setSelected(true);
            } else {
                tvDefault.setSelected(false);
            }

            //item的点击
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleAddressSelected(addressInfo);
                }
            });

            // 删除
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Kept for deleteCallback, which removes the row at this position once the
                    // server confirms.
                    deletePosition = position;

                    showDeleteConfirm(addressInfo);
                }
            });

            //设置默认
            tvDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.equals(addressInfo.isDefault, "1")) {//不是默认的才设置默认
                        // Kept for setDefaultCallback, which marks the row at this position as the
                        // new default once the server confirms.
                        newDefaultPosition = position;

                        setDefaultAddress(addressInfo.id);
                    }
                }
            });

            // 编辑
            ivModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openModifyAddress(addressInfo);
                }
            });
            return convertView;
        }
    }

    /**
     * 加载地址列表
     *
     * @param pageNum 页数
     */
    private void loadAddressList(int pageNum) {
        // Always asks for receiver addresses (type "R") in pages of ten for the given page number.
        GetAddressListReq req = new GetAddressListReq();
        GetAddressListReq.Request request = new GetAddressListReq.Request();
        request.setType("R");
        request.setAccountId(userInfo.accountId);
        request.setCurrentPage(pageNum);
        request.setPageSize(10);

        req.setAction("member.address.getList");
        req.setVersion("V2.0");
        req.setData(request);
        addressListCallback.sendPostStringAsyncRequest(req, true);
    }

    /**
     * The callback's own loading indicator is turned off; progress is shown through finishLoading
     * and the LoadingLayout states instead.
     */
    private RequestCallback addressListCallback = new RequestCallback<GetAddressListReq, GetAddressListRes>(getActivity()) {

        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(GetAddressListReq req, GetAddressListRes res) {
            // The pull indicator is stopped before the body is checked, so it ends on every reply,
            // even one with no usable body.
            finishLoading(0);

            GetAddressListRes.Response response = res.getBody();
            // A missing body, a missing data block and a missing list each lead to the empty state
            // and the "server busy, please try again later" toast.
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                show(LoadingLayout.LoadResult.EMPTY);
            } else if (!response.isResult()) {
                if (!StringUtils.isEmpty(response.getRemark())) {
                    UIUtils.showToastSafe(response.getRemark());
                }

                show(LoadingLayout.LoadResult.EMPTY);
            } else {
                GetAddressListRes.DataBean data = response.getData();
                if (data == null) {
                    show(LoadingLayout.LoadResult.EMPTY);
                    UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                } else {

                    List<GetAddressListRes.ListBean> addressList = data.getList();
                    if (addressList == null) {
                        show(LoadingLayout.LoadResult.EMPTY);
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                    } else {
                        List<AddressInfo> addressList2 = new ArrayList<>();
                        for (GetAddressListRes.ListBean listBean : addressList) {
                            // Each server bean becomes an AddressInfo, with areaModelService used
                            // for the area lookup.
                            AddressInfo addressInfo = AddressInfo.convertBeanToInfo(listBean, areaModelService);
                            addressList2.add(addressInfo);
                        }

                        // The server's page number replaces the local counter; for example, a
                        // load-more that asked for page 3 leaves currentPage at whatever page the
                        // reply reports.
                        currentPage = data.getCurrentPage();

                        // 添加到列表
                        if (loadingMore) {
                            // Load-more appends the new page; a refresh replaces the whole list
                            // with it.
                            addressAdapter.add(addressList2);
                        } else {
                            addressAdapter.setData(addressList2);
                        }
                        // The load state is chosen by check from the adapter's full data, not only
                        // the page just received.
                        show(check(addressAdapter.getData()));

                        // This jumps to the top after a refresh, but not after load more.
                        if (!loadingMore) {
                            listView.setSelection(0);
                        }
                    }

                }

            }

        }

        @Override
        public void onFalseMsg(GetAddressListReq req, GetAddressListRes res) {
            super.onFalseMsg(req, res);
            if (loadingMore) {
                // Undoes the increment from onLoadMore: going from page 2 to request 3 and failing
                // brings currentPage back to 2, so the next load-more asks for 3 again.
                --currentPage;
            }
            finishLoading(0);

            show(LoadingLayout.LoadResult.EMPTY);
        }

        @Override
        public void onErrorMsg(GetAddressListReq req, String errorMsg) {
            super.onErrorMsg(req, errorMsg);
            if (loadingMore) {
                --currentPage;
            }
            // Error replies pass 1 to the pull layout, while success and false replies pass 0.
            finishLoading(1);

            // A network error shows the error state, while a false reply shows the empty state.
            show(LoadingLayout.LoadResult.ERROR);
        }
    };

    // ListView下拉刷新和上拉加载
    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // A refresh always starts again from page 1 and replaces the list.
            loadingMore = false;
            currentPage = 1;
            loadAddressList(currentPage);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            loadingMore = true;
            // The page is increased before the request and lowered again if it fails; a
            // successful reply overwrites it with the server's page.
            currentPage++;
            loadAddressList(currentPage);
        }
    };
    // 地址列表项点击
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the header row, so ListView position 1 maps to adapter item 0.
            if (1 <= position) {
                AddressInfo addressInfo = addressAdapter.getItem(position - 1);

                if (addressInfo != null) {
                    Intent data = new Intent();
                    // Uses the same extra key as returnAddressResult, so the caller reads the same
                    // result either way.
                    data.putExtra("extra_address_info", addressInfo);

                    activity.setResult(IntentConstant.RESULT_ADDRESS_BOOK, data);
                    activity.finish();
                }
            }
        }
    };

    /**
     * 显示删除地址提示信息
     */
    private void showDeleteConfirm(final AddressInfo addressInfo) {
        if (addressInfo != null) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, 3);
            sweetAlertDialog.setTitleText("确定要删除吗?");
            sweetAlertDialog.showCancelButton(true);
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // The delete request is sent and the dialog closes at once; the row stays in
                    // the list until deleteCallback gets a successful reply.
                    deleteAddress(addressInfo.id);

                    if (sDialog != null) {
                        sDialog.dismiss();
                    }
                }
            });
            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    if (sDialog != null) {
                        sDialog.dismiss();
                    }

                }
            });

            sweetAlertDialog.show();
        }

    }


    /**
     * 处理地址被点中
     */
    private void handleAddressSelected(final AddressInfo addressInfo) {
        // Nothing happens unless the host has an address type flag; the caller is then told apart
        // by comparing addressFromFlag with simple class names.
        if (addressInfo != null && !StringUtils.isEmpty(addressBookActivity.addressTypeFlag)) {
            if (StringUtils.equals(addressBookActivity.addressFromFlag, SendExpressActivity.class.getSimpleName())
                    || StringUtils.equals(addressBookActivity.addressFromFlag, MakeComplaintActivity.class.getSimpleName())) {//寄件或投诉
                // The send-express and complaint screens get the chosen address back as their
                // result.
                returnAddressResult(addressInfo);
            }

            if (StringUtils.equals(addressBookActivity.addressFromFlag, MyFragment.class.getSimpleName())) {//我的
                // From the "my" screen, choosing a row opens it for editing instead of returning
                // it.
                openModifyAddress(addressInfo);
            }


        }
    }

    /**
     * 携带地址信息返回结果
     */
    private void returnAddressResult(final AddressInfo addressInfo) {
        Intent data = new Intent();
        // The caller reads the chosen address under this key after the activity finishes with
        // RESULT_ADDRESS_BOOK.
        data.putExtra("extra_address_info", addressInfo);

        activity.setResult(IntentConstant.RESULT_ADDRESS_BOOK, data);
        activity.finish();
    }

    /**
     * 打开修改地址页面
     */
    private void openModifyAddress(final AddressInfo addressInfo) {
        Intent intent = new Intent(activity, ModifyAddressActivity.class);
        // These extras tell the edit screen that it is modifying an existing receiver address and
        // that it was opened from the address book.
        intent.putExtra("extra_address_operation_flag", "flag_modify");
        intent.putExtra("extra_address_type_flag", "R");
        intent.putExtra("extra_address_info", addressInfo);
        intent.putExtra("EXTRA_MODIFY_ADDRESS_FROM", AddressBookActivity.class.getSimpleName());
        // Started from the fragment, so the result comes back to this fragment's onActivityResult,
        // which only passes it to the base class.
        startActivityForResult(intent, IntentConstant.REQUEST_MODIFY_ADDRESS);
    }

    private void deleteAddress(String id) {
        DeleteAddressReq req = new DeleteAddressReq();
        DeleteAddressReq.Request request = new DeleteAddressReq.Request();
        request.setAccountId(userInfo.accountId);
        request.setId(id);

        req.setData(request);
        req.setAction("member.address.delete");
        req.setVersion("V2.0");

        // Uses the same send call and second argument as the other two requests in this class.
        deleteCallback.sendPostStringAsyncRequest(req, true);
    }

    private RequestCallback deleteCallback = new RequestCallback<DeleteAddressReq, DeleteAddressRes>(getActivity()) {

        @Override
        public void onTrueMsg(DeleteAddressReq req, DeleteAddressRes res) {
            DeleteAddressRes.Response response = res.getBody();
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            } else if (!response.isResult()) {
                String remark = response.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark);
            } else {
                // The row is found by the position saved when delete was tapped, then removed by
                // its object.
                AddressInfo addressInfo = addressAdapter.getItem(deletePosition);
                // 从列表中移除
                addressAdapter.remove(addressInfo);


                //删除的是默认地址时发送事件
                if (StringUtils.equals(addressInfo.isDefault, "1")) {
                    // isDelete set to true marks this as a removal of the default receiver
                    // address; the set-default reply posts the same event type with false.
                    AddressChangeEvent addressChangeEvent = new AddressChangeEvent();
                    addressChangeEvent.isDelete = true;
                    addressChangeEvent.addressType = "R";
                    EventBus.getDefault().post(addressChangeEvent);
                }
            }
        }

    };

    private void setDefaultAddress(String id) {
        SetDefaultAddressReq req = new SetDefaultAddressReq();
        SetDefaultAddressReq.Request request = new SetDefaultAddressReq.Request();
        request.setAccountId(userInfo.accountId);
        request.setId(id);
        // The default is set for receiver addresses only, matching the "R" type of the list.
        request.setType("R");

        req.setData(request);
        req.setAction("member.address.set_default");
        req.setVersion("V2.0");

        setDefaultCallback.sendPostStringAsyncRequest(req, true);
    }

    private RequestCallback setDefaultCallback = new RequestCallback<SetDefaultAddressReq, SetDefaultAddressRes>(getActivity()) {

        @Override
        public void onTrueMsg(SetDefaultAddressReq req, SetDefaultAddressRes res) {
            SetDefaultAddressRes.Response response = res.getBody();
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            } else if (!response.isResult()) {
                String remark = response.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark);
            } else {

                // Every row currently flagged as default is cleared, so no stale position is used.
                // newDefaultPosition indexes the adapter data without the header offset.
                for (int i = 0; i < addressAdapter.getCount(); i++) {
                    AddressInfo info = addressAdapter.getItem(i);
                    if (info != null && StringUtils.equals(info.isDefault, "1")) {
                        info.isDefault = "0";
                    }
                }
                AddressInfo newAddressInfo = addressAdapter.getItem(newDefaultPosition);

                // Only the flags are flipped locally, with no reload, so the list shows one
                // default without another round trip; this relies on the new position still
                // matching the row the user saw.
                newAddressInfo.isDefault = "1";

                // Notifying the adapter makes getView run again, so each row's tvDefault selection
                // follows the flags changed above.
                addressAdapter.notifyDataSetChanged(); // 更新为最新数据

                //发送事件

                AddressChangeEvent addressChangeEvent = new AddressChangeEvent();
                // isDelete set to false tells subscribers that the default receiver address
                // changed rather than being removed.
                addressChangeEvent.isDelete = false;
                addressChangeEvent.addressType = "R";
                EventBus.getDefault().post(addressChangeEvent);
            }
        }

    };

    /**
     * Calls loadMoreFinish or refreshFinish depending on which gesture started the request; the
     * null check lets replies that arrive after onDestroy return without touching the layout.
     */
    private void finishLoading(int state) {
        if (refreshLayout != null) {
            if (loadingMore) {//加载更多
                refreshLayout.loadMoreFinish(state);
            } else {//刷新
                refreshLayout.refreshFinish(state);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created in initData and used only while a fetched page is turned into AddressInfo objects.
     */
    private AreaModelService areaModelService;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pull layout is destroyed and the field cleared, which is the case finishLoading's
        // null check covers.
        if (refreshLayout != null) {
            refreshLayout.destroy();
            refreshLayout = null;
        }
    }
}
