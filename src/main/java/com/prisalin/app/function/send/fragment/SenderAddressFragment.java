/*
 * Shows the signed-in user's sender ("S") addresses in a paged list inside AddressBookActivity,
 * fetching 10 rows per page from the server with pull-to-refresh and load-more. The refresh
 * listener sets currentPage and isLoadingMore, then requestAddressList sends the request;
 * addressListCallback reads both fields to decide whether to append or replace rows and which
 * indicator to close. Each row can be picked, edited in ModifyAddressActivity, deleted after a
 * confirmation dialog, or made the default. For delete and set-default, the tapped row's index is
 * stored in a field and read back when the server answers; both post an AddressChangeEvent on
 * EventBus. initData must run before any request, since every request reads userInfo.accountId.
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
 * Description: 寄件地址簿类
 */
public class SenderAddressFragment extends BaseLoadingFragment {
    /**
     * The pull-to-refresh container; onDestroy destroys and nulls it, so finishRefreshing has to
     * check for null.
     */
    private PullToRefreshLayout refreshLayout;
    private PullListView listView;
    private AddressAdapter adapter;
    private AddressBookActivity addressActivity;
    private UserInfo userInfo;
    /**
     * Adapter index of the row whose delete icon was tapped; deleteCallback reads it when the
     * response arrives, and any later delete tap overwrites it.
     */
    private int deletePosition;
    private AreaModelService areaService;
    /**
     * 1-based page number; load-more raises it before the request, a failed load-more lowers it
     * again, and a successful response replaces it with the page the server reports.
     */
    private int currentPage = 1;
    private int oldDefaultPosition = 0;
    /**
     * Adapter index of the row whose default label was tapped; setDefaultCallback marks that row
     * once the server confirms.
     */
    private int newDefaultPosition = 0;
    /**
     * True from onLoadMore until the next onRefresh; decides append versus replace, which
     * indicator is closed, and whether a failure rolls currentPage back.
     */
    private boolean isLoadingMore = false;

    @Override
    protected View getContentView() {
        return inflateContentView();
    }

    @Override
    protected void loadData() {
        // Requests whatever page currentPage holds, which is 1 until a refresh or load-more has
        // run.
        requestAddressList(currentPage);
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected View inflateContentView() {
        return UIUtils.inflate(R.layout.fragment_sender_address);
    }

    @Override
    protected void initData() {
        // Read once here; every request below uses userInfo.accountId, so no request may be sent
        // before initData.
        userInfo = SPManager.getInstance().getUser();
        // The cast assumes the host is AddressBookActivity; onAddressSelected later reads its
        // addressTypeFlag and addressFromFlag.
        addressActivity = (AddressBookActivity) activity;
        // The callbacks were built in field initializers with getActivity(), before the fragment
        // is attached, so each is given the host activity here.
        addressListCallback.setContext(addressActivity);
        deleteCallback.setContext(addressActivity);
        setDefaultCallback.setContext(addressActivity);
        areaService = new AreaModelService();
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptrl_address);
        listView = (PullListView) view.findViewById(R.id.lv_address);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setupListView();
    }

    private void setupListView() {
        //给listView设置头部
        View header = UIUtils.inflate(R.layout.layout_lv_header);
        // The header takes list position 0, so ListView positions are one higher than the adapter
        // positions that getView receives.
        listView.addHeaderView(header);
        adapter = new AddressAdapter(activity);
        listView.setAdapter(adapter);
        // From here on, the refresh listener drives all paging after the first loadData.
        refreshLayout.setOnRefreshListener(refreshListener);
    }



    /**
     * Builds a getList request for sender addresses of this account, asking for page num with 10
     * rows per page.
     */
    private void requestAddressList(int num) {
        GetAddressListReq addressListReq = new GetAddressListReq();
        GetAddressListReq.Request request = new GetAddressListReq.Request();
        request.setType("S");
        request.setAccountId(userInfo.accountId);
        request.setCurrentPage(num);
        request.setPageSize(10);
        addressListReq.setAction("member.address.getList");
        addressListReq.setVersion("V2.0");
        addressListReq.setData(request);
        addressListCallback.sendPostStringAsyncRequest(addressListReq, true);
    }

    private RequestCallback<GetAddressListReq, GetAddressListRes> addressListCallback
            = new RequestCallback<GetAddressListReq, GetAddressListRes>(getActivity()) {
        @Override
        public boolean isShowLoading() {
            return false; //不显示自带加载动画
        }

        @Override
        public void onTrueMsg(GetAddressListReq request, GetAddressListRes result) {
            //结束刷新
            finishRefreshing(0);
            GetAddressListRes.Response response = result.getBody();
            // A null body, null data or null list each give the same busy toast and the EMPTY
            // state.
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                show(LoadingLayout.LoadResult.EMPTY);
            } else {
                if (response.isResult()) {
                    GetAddressListRes.DataBean data = response.getData();
                    if (data == null) {
                        show(LoadingLayout.LoadResult.EMPTY);
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                    } else {
                        List<GetAddressListRes.ListBean> list = data.getList();
                        if (list == null) {
                            show(LoadingLayout.LoadResult.EMPTY);
                            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                        } else {
                            List<AddressInfo> infos = new ArrayList<>();
                            // Every server bean becomes an AddressInfo in server order; the area
                            // service is passed in for the conversion.
                            for (GetAddressListRes.ListBean bean : list) {
                                AddressInfo info = AddressInfo.convertBeanToInfo(bean, areaService);
                                infos.add(info);
                            }
                            // The server's page number is adopted as-is; if load-more asked for
                            // page 3 and the server answers 2, the next load-more asks for 3
                            // again.
                            currentPage = data.getCurrentPage();
                            // Load-more appends the new page to the rows already shown, while
                            // refresh replaces them all.
                            if (isLoadingMore) {
                                adapter.add(infos);
                            } else {
                                adapter.setData(infos);
                            }
                            // The load state is chosen from the adapter's whole list, not only
                            // from this page's rows.
                            show(check(adapter.getData()));
                            // Scrolls back to the top after a refresh, but not after load-more.
                            if (!isLoadingMore) {
                                listView.setSelection(0);
                            }
                        }
                    }
                } else {
                    // The server rejected the call: its remark is shown only if it is non-empty,
                    // and EMPTY is shown in either case.
                    String msg = response.getRemark();
                    if (!StringUtils.isEmpty(msg)) {
                        UIUtils.showToastSafe(msg);
                    }
                    show(LoadingLayout.LoadResult.EMPTY);
                }
            }
        }

        @Override
        public void onFalseMsg(GetAddressListReq request, GetAddressListRes result) {
            super.onFalseMsg(request, result);
            // Undoes the increment from onLoadMore; a failed page 2 puts currentPage back to 1, so
            // the next load-more asks for page 2 again.
            if (isLoadingMore) {
                --currentPage;
            }
            finishRefreshing(0);
            show(LoadingLayout.LoadResult.EMPTY);
        }

        @Override
        public void onErrorMsg(GetAddressListReq request, String failMsg) {
            super.onErrorMsg(request, failMsg);
            if (isLoadingMore) {
                --currentPage;
            }
            // A transport error closes the indicator with 1 instead of the 0 used on the other
            // paths, and shows ERROR instead of EMPTY.
            finishRefreshing(1);
            show(LoadingLayout.LoadResult.ERROR);
        }
    };

    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Refresh always starts over at page 1 in replace mode, whatever page was reached
            // before.
            isLoadingMore = false;
            currentPage = 1;
            requestAddressList(currentPage);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // The flag is set before the request goes out, so the callback appends the rows and
            // can roll back on failure.
            isLoadingMore = true;
            ++currentPage;
            requestAddressList(currentPage);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //第0项是列表头部
            if (1 <= position) {
                AddressInfo info = adapter.getItem(position - 1);
                if (info != null) {
                    returnAddressResult(info);
                }
            }
        }
    };


    /**
     * Closes whichever indicator is active, chosen by isLoadingMore; the null check skips
     * responses that arrive after onDestroy.
     */
    private void finishRefreshing(int result) {
        if (refreshLayout != null) {
            if (isLoadingMore) {
                refreshLayout.loadMoreFinish(result);
            } else {
                refreshLayout.refreshFinish(result);
            }
        }
    }

    /**
     * Binds AddressInfo rows to item_address_list through the base class's view holder.
     */
    private class AddressAdapter extends BaseListAdapter<AddressInfo> {
        public AddressAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getItemLayoutId() {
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
            View itemView = holder.findView(convertView, R.id.ll_item);
            final AddressInfo info = getItem(position);
            tvName.setText(info.name);
            tvMobile.setText(info.mobile);
            // Area text and detail address are joined with four spaces.
            tvAddress.setText(info.address + "    " + info.detailAddress);
            // "1" marks the default address; the else branch is needed because a recycled view
            // keeps the selected state of the row it showed before.
            if (StringUtils.equals(info.isDefault, "1")) {
                oldDefaultPosition = position; //记录原来默认地址的位置
                tvDefault.setSelected(true);
            } else {
                tvDefault.setSelected(false);
            }
            //条目点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAddressSelected(info);
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is stored before the dialog opens, because deleteCallback looks
                    // the row up by index when the server answers.
                    deletePosition = position;
                    confirmDelete(info);
                }
            });
            tvDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row that is already default does nothing; otherwise the row is
                    // remembered and the request is sent, and the list only changes once the
                    // server confirms.
                    if (!StringUtils.equals(info.isDefault, "1")) {
                        newDefaultPosition = position;
                        setDefaultAddress(info.id);
                    }
                }
            });
            ivModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openModifyAddress(info);
                }
            });
            return convertView;
        }
    }

    /**
     * A null info opens no dialog. Confirm sends the delete request and then dismisses the dialog,
     * while cancel only dismisses; rows are removed only when deleteCallback succeeds.
     */
    private void confirmDelete(final AddressInfo info) {
        if (info != null) {
            SweetAlertDialog dialog = new SweetAlertDialog(activity, 3);
            dialog.setTitleText("确定要删除吗?");
            dialog.showCancelButton(true);
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    deleteAddress(info.id);
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismiss();
                    }
                }
            });
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismiss();
                    }
                }
            });

            dialog.show();
        }
    }

    private void onAddressSelected(AddressInfo info) {
        // Nothing happens unless the host has a non-empty addressTypeFlag. After that,
        // addressFromFlag decides: from SendExpressActivity or MakeComplaintActivity the address
        // is returned, from MyFragment the edit screen opens, and any other value does nothing.
        if (null != info && !StringUtils.isEmpty(addressActivity.addressTypeFlag)) {
            if (StringUtils.equals(addressActivity.addressFromFlag, SendExpressActivity.class.getSimpleName())
                    || StringUtils.equals(addressActivity.addressFromFlag, MakeComplaintActivity.class.getSimpleName())) {
                returnAddressResult(info);
            }
            if (StringUtils.equals(addressActivity.addressFromFlag, MyFragment.class.getSimpleName())) {
                openModifyAddress(info);
            }
        }
    }


    /**
     * Returns the chosen address to the screen that opened the address book under
     * "extra_address_info" with RESULT_ADDRESS_BOOK, then finishes the host so that screen gets
     * the result.
     */
    private void returnAddressResult(AddressInfo info) {
        Intent intent = new Intent();
        intent.putExtra("extra_address_info", info);
        activity.setResult(IntentConstant.RESULT_ADDRESS_BOOK, intent);
        activity.finish();
    }

    /**
     * Opens the edit screen in modify mode for a sender address, passing the address and marking
     * AddressBookActivity as where the edit started; the result comes back under
     * REQUEST_MODIFY_ADDRESS.
     */
    private void openModifyAddress(AddressInfo info) {
        Intent intent = new Intent(activity, ModifyAddressActivity.class);
        intent.putExtra("extra_address_operation_flag", "flag_modify");
        intent.putExtra("extra_address_type_flag", "S");
        intent.putExtra("extra_address_info", info); //传递给修改界面
        intent.putExtra("EXTRA_MODIFY_ADDRESS_FROM", AddressBookActivity.class.getSimpleName()); //标记在那个界面进入的修改地址
        startActivityForResult(intent, IntentConstant.REQUEST_MODIFY_ADDRESS);
    }

    //删除地址
    private void deleteAddress(String deleteAddressId) {
        // The delete request carries the account id and the address id; on its own it does not
        // touch the list.
        DeleteAddressReq deleteAddressReq = new DeleteAddressReq();
        DeleteAddressReq.Request data = new DeleteAddressReq.Request();
        data.setAccountId(userInfo.accountId);
        data.setId(deleteAddressId);
        deleteAddressReq.setData(data);
        deleteAddressReq.setAction("member.address.delete");
        deleteAddressReq.setVersion("V2.0");
        deleteCallback.setContext(getActivity());
        deleteCallback.sendPostStringAsyncRequest(deleteAddressReq, true);
    }

    private RequestCallback<DeleteAddressReq, DeleteAddressRes> deleteCallback =
            new RequestCallback<DeleteAddressReq, DeleteAddressRes>(getActivity()) {

                @Override
                public void onTrueMsg(DeleteAddressReq request, DeleteAddressRes result) {
                    // On success the row at deletePosition is removed locally without reloading;
                    // if it was the default, an event flagged as a sender delete is posted so
                    // other screens can react. Rejections show the remark or the busy message.
                    DeleteAddressRes.Response response = result.getBody();
                    if (null == response) {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                    } else {
                        if (response.isResult()) {
                            // Reads the row by the index stored when its delete icon was tapped.
                            AddressInfo deleteInfo = adapter.getItem(deletePosition);
                            adapter.remove(deleteInfo);
                            if (StringUtils.equals(deleteInfo.isDefault, "1")) {//如果删除的是默认地址
                                AddressChangeEvent event = new AddressChangeEvent();
                                event.isDelete = true;
                                event.type = "S";
                                EventBus.getDefault().post(event);
                            }
                        } else {
                            String msg = response.getRemark();
                            UIUtils.showToastSafe(StringUtils.isEmpty(msg) ? "服务器繁忙, 请稍候再试" : msg);
                        }
                    }
                }
            };

    //设置默认地址
    private void setDefaultAddress(String defaultAddressId) {
        // Sends the set-default request for sender type "S"; the local list is updated only in
        // setDefaultCallback.
        SetDefaultAddressReq defaultAddressReq = new SetDefaultAddressReq();
        SetDefaultAddressReq.Request data = new SetDefaultAddressReq.Request();
        data.setAccountId(userInfo.accountId);
        data.setId(defaultAddressId);
        data.setType("S");
        defaultAddressReq.setData(data);
        defaultAddressReq.setAction("member.address.set_default");
        defaultAddressReq.setVersion("V2.0");
        deleteCallback.setContext(getActivity());
        setDefaultCallback.sendPostStringAsyncRequest(defaultAddressReq, true);
    }

    private RequestCallback<SetDefaultAddressReq, SetDefaultAddressRes> setDefaultCallback
            = new RequestCallback<SetDefaultAddressReq, SetDefaultAddressRes>(getActivity()) {
        @Override
        public void onTrueMsg(SetDefaultAddressReq request, SetDefaultAddressRes result) {
            SetDefaultAddressRes.Response response = result.getBody();
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            } else {
                if (response.isResult()) {
                    // Every row currently flagged as default is cleared, so no stale position is
                    // used.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        AddressInfo info = adapter.getItem(i);
                        if (info != null && StringUtils.equals(info.isDefault, "1")) {
                            info.isDefault = "0"; //取消原默认地址
                        }
                    }
                    // After every flag is cleared, only the tapped row is marked, so exactly one
                    // row ends up as default.
                    adapter.getItem(newDefaultPosition).isDefault = "1"; //设置新的默认地址
                    // The rows' flags are changed in memory, so the list redraws without
                    // another request.
                    adapter.notifyDataSetChanged();
                    // isDelete false tells listeners that the default changed, not that an address
                    // was removed.
                    AddressChangeEvent event = new AddressChangeEvent();
                    event.isDelete = false;
                    event.type = "S";
                    EventBus.getDefault().post(event);
                } else {
                    String msg = response.getRemark();
                    UIUtils.showToastSafe(StringUtils.isEmpty(msg) ? "服务器繁忙, 请稍候再试" : msg);
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Releases the refresh layout and nulls it, so finishRefreshing ignores callbacks that
        // arrive after the fragment is gone.
        super.onDestroy();
        if (refreshLayout != null) {
            refreshLayout.destroy();
            refreshLayout = null;
        }
    }
}
