/*
 * Shows the user's address book as a paged, pull-to-refresh list with optional keyword search, and
 * lets the user pick an address, select addresses in bulk, delete one, or set or clear a default.
 * Each action fills a reusable request envelope, serializes its body bean with Gson, encrypts it
 * with CryptoUtil under the configured app id and passes it to AboutAddressViewModel. The replies
 * come back through LiveData observers registered in init, which update dataList and the adapter.
 * The fields page, action, mKeyContent and mRsType together decide which query a refresh or
 * load-more sends and which rows are kept, while mAddressId carries the target id from a request
 * to its observer. The host must be NewAddressBookActivity, whose selectedReceivers list is shared
 * with this fragment, and setArguments must run before initCreated so the adapter is built with
 * the right mode and origin.
 */
package com.prisalin.app.function.address.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.activity.NewAddressBookActivity;
import com.prisalin.app.function.address.adapter.NewAddressAdapter;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.address.event.DefaultAddressEvent;
import com.prisalin.app.function.address.event.ReloadAddressInfoFromLoginEvent;
import com.prisalin.app.function.address.net.DeleteAddressReq;
import com.prisalin.app.function.address.net.DeleteAddressRes;
import com.prisalin.app.function.address.net.GetAddressListRes;
import com.prisalin.app.function.address.net.QueryUserAddressListReq;
import com.prisalin.app.function.address.net.QueryUserAddressListRes;
import com.prisalin.app.function.address.net.QuickSearchAddressReq;
import com.prisalin.app.function.address.net.QuickSearchAddressRes;
import com.prisalin.app.function.address.net.UserAddressReq;
import com.prisalin.app.function.address.net.UserAddressRes;
import com.prisalin.app.function.address.viewmodels.AboutAddressViewModel;
import com.prisalin.app.function.home.HomeFragment;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.fragment.MyFragment;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;
import com.prisalin.app.model.BatchSendData;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 地址簿列表展示的fragment
 */
public class NewAddressBookFragment extends BaseLoadingFragment {

    /**
     * 类型
     */
    private int type;

    /**
     * 适配器
     */
    private NewAddressAdapter addressAdapter;

    /**
     * Backing list for the adapter; page-1 replies clear and refill it, and the check callback
     * reads rows from it by adapter position.
     */
    private List<AddressInfo> dataList;


    /**
     * Values of action: 1 makes refresh and load-more repeat the full address-list query, 2 makes
     * them repeat the keyword search with mKeyContent.
     */
    private static int QUERY_ADDRESS_LIST_ACTION = 1;//查询地址簿列表action
    private static int QUICK_SEARCH_ADDRESS_ACTION = 2;//快捷搜索地址action

    /**
     * 控件
     * 地址的recyclerView
     */
    private PullLoadMoreRecyclerView mRecyclerview;

    /**
     * 是否可以加载更多
     */
    private Boolean isCanLoadMore = true;

    /**
     * 页码
     */
    private int page = 1;
    /**
     * 分页大小
     */
    private int pageSize = GlobeConstant.ADDRESS_PAGE_SIZE;

    /**
     * Two empty-state layouts swapped into mContentView: getAddressList installs listEmptyView and
     * showSearchEmptyData installs searchEmptyView, so the empty screen matches the last kind of
     * query sent.
     */
    private View listEmptyView;
    private View searchEmptyView;

    /**
     * Id of the address targeted by the last delete, set-default or cancel-default request. The
     * matching observer reads it to find the row, so a new request sent before the previous reply
     * arrives replaces the id that reply is matched against.
     */
    private String mAddressId;//地址ID
    private String mFrom;//地址列表的上级fragment
    /**
     * Set from the arguments bundle and forced true when opened from MyFragment; it is read when
     * the adapter is built in initCreated.
     */
    private boolean multiChoose;//是否可批量操作的


    /**
     * Same list object as the host activity's selectedReceivers, assigned in init. Items added or
     * removed here change the activity's selection directly, and its size is reported back through
     * updateSelectedCount.
     */
    private List<BatchOrderReceiver> mSelectedList;

    /**
     * Optional callback that receives the raw list from each successful address-list reply,
     * including null when the reply's data carries no list.
     */
    private OnDataFetchCompleteListener mListener;

    private AboutAddressViewModel mAddressViewModel;


    /**
     * 接口：数据加载完成
     */
    public interface OnDataFetchCompleteListener {
        void onFetchData(List<QueryUserAddressListRes.BodyBean.DataBean.ListBean> list);
    }

    /**
     * 设置数据监听
     *
     * @param listener
     */
    public void setOnDataFetchCompleteListener(OnDataFetchCompleteListener listener) {
        mListener = listener;
    }

    /**
     * Last keyword passed to searchData; refresh and load-more reuse it while action is the search
     * action.
     */
    private String mKeyContent;//搜索的内容
    /**
     * 快捷搜索地址请求
     */
    private QuickSearchAddressReq mSearchAddressReq = new QuickSearchAddressReq();
    /**
     * 快捷搜索地址请求body
     */
    private QuickSearchAddressReq.DataBean mSearchAddressBean = new QuickSearchAddressReq.DataBean();

    /**
     * Address type sent with list queries and used to filter search rows. changeTab sets "S" for
     * tab 0 and "R" for any other tab.
     */
    private String mRsType = "S";//地址类型
    /**
     * 查询用户地址簿请求
     */
    private QueryUserAddressListReq mQueryUserAddressListReq = new QueryUserAddressListReq();
    /**
     * 查询用户地址簿请求body
     */
    private QueryUserAddressListReq.DataBean mDataBean = new QueryUserAddressListReq.DataBean();

    /**
     * 删除用户地址簿请求
     */
    private DeleteAddressReq mDeleteAddressReq = new DeleteAddressReq();
    /**
     * 删除用户地址簿请求body
     */
    private DeleteAddressReq.DataBean mDeleteBean = new DeleteAddressReq.DataBean();
    /**
     * 设置默认地址请求
     */
    private UserAddressReq mUserAddressReq = new UserAddressReq();
    /**
     * 设置默认地址请求body
     */
    private UserAddressReq.DataBean mUserAddressBean = new UserAddressReq.DataBean();
    /**
     * 取消默认地址请求
     */
    private UserAddressReq mCancelAddressReq = new UserAddressReq();
    /**
     * 取消默认地址请求body
     */
    private UserAddressReq.DataBean mCancelAddressBean = new UserAddressReq.DataBean();
    /**
     * Tip dialog created on the first successful delete or set-default reply and reused for later
     * ones.
     */
    private AlertDialog mAlertDialog;

    /**
     * 地理服务，与省\市\区相关
     */
    private AreaModelService mAreaService;

    /**
     * 当前action 查询地址列表:1  查询地址信息:2
     */
    private int action = QUERY_ADDRESS_LIST_ACTION;


    /**
     * 初始化ViewModel
     *
     * @return ViewModel
     */
    @Override
    protected ViewModel initViewModel() {
        // Returns no ViewModel to the base class; the fragment obtains AboutAddressViewModel
        // itself in init.
        return null;
    }


    /**
     * 获取视图UI视图
     *
     * @return View
     */
    @Override
    protected View setContentView() {
        return UIUtils.inflate(R.layout.fragment_sender_address);
    }

    /**
     * 创建已加载视图
     *
     * @return View
     */
    @Override
    protected View createLoadedView() {
        // Inflates another copy of the same layout that setContentView returns.
        return setContentView();
    }


    public NewAddressAdapter getAddressAdapter() {
        return addressAdapter;
    }

    /**
     * 加载数据
     */
    @Override
    protected void load() {
        // Base-class load entry point: starts over at page 1 with whichever query action is
        // current.
        refreshData();
    }

    /**
     * 初始化控件
     *
     * @param root 根视图
     */
    @Override
    protected void initView(View root) {
        // Both empty views are inflated once here and later installed into mContentView depending
        // on the last query type.
        searchEmptyView = UIUtils.inflate(R.layout.layout_new_address_search_empty_view);
        listEmptyView = UIUtils.inflate(R.layout.layout_new_address_empty_view);
        mRecyclerview = (PullLoadMoreRecyclerView) root.findViewById(R.id.lv_address);
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before sending, so the reply observers see page > 1 and
                // append rows instead of replacing them; e.g. after the first page, load-more
                // sends currentPage 2.
                page += 1;
                if (action == QUICK_SEARCH_ADDRESS_ACTION) {
                    searchData(mKeyContent);
                } else {
                    getAddressList();
                }
            }
        });
        // Area lookup service passed to AddressInfo.convertBeanToInfo when reply rows are
        // converted.
        mAreaService = new AreaModelService();
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        //查询地址簿列表
        mAddressViewModel = LViewModelProviders.of(this, AboutAddressViewModel.class);
        // Observers are bound to this fragment's lifecycle. Each request method below only posts
        // to the ViewModel, and these observers apply the results, so init must run before any
        // request is sent.
        mAddressViewModel.getQueryAddressListSignLiveData().observe(this, mAddressListResObserver);
        mAddressViewModel.getCancelLiveData().observe(this, mCancelObserver);
        mAddressViewModel.getQuickSearchAddressLiveData().observe(this, mQuickSearchResObserver);
        mAddressViewModel.getDeleteAddressData().observe(this, mDeleteAddressObserver);
        mAddressViewModel.getSetDefaultAddressLiveData().observe(this, mSetDefaultAddressResObserver);
        // Casts the context to NewAddressBookActivity, so this fragment depends on that host. The
        // field holds a reference to the activity's list rather than a new list.
        mSelectedList = ((NewAddressBookActivity) (mContext)).selectedReceivers;
        // Shows a loading dialog with a fixed message; the address-list observer hides it when a
        // list reply arrives.
        showDialog("\u6b63\u5728\u52a0\u8f7d\u5730\u5740...");
    }

    /**
     * 创建
     *
     * @param savedInstanceState 保存
     */
    @Override
    protected void initCreated(Bundle savedInstanceState) {
        dataList = new ArrayList<>();
        // The adapter is built with the multi-choose flag, the shared selection and mFrom, which
        // come from setArguments and init, so both must have run first.
        addressAdapter = new NewAddressAdapter(getActivity(), null, multiChoose, mSelectedList);
        addressAdapter.setFrom(mFrom);
        //设置适配器
        mRecyclerview.setAdapter(addressAdapter);
        //设置布局
        mRecyclerview.setLinearLayout();
        mRecyclerview.setColorSchemeResources(R.color.bg_yellow_f4ca44);
        addressAdapter.setData(dataList);
        addressAdapter.setOnItemClick(new NewAddressAdapter.OnItemClick() {
            //选择
            @Override
            public void onItemChecked(int position, boolean checked) {
                // A negative position means no valid row, so the selection is left unchanged.
                if (position < 0) {
                    return;
                }
                // The checked flag as passed in decides the action: true removes the entry with
                // this row's id from the shared selection, false builds a new receiver from the
                // row and appends it.
                if (checked) {
                    for (int i = 0; i < mSelectedList.size(); i++) {
                        // The equals check runs only when StringUtils.isEmpty on the two ids
                        // returns false, and the loop stops after the first match, so at most one
                        // entry is removed per call.
                        if (!StringUtils.isEmpty(mSelectedList.get(i).getId(), dataList.get(position).getId())) {
                            if (mSelectedList.get(i).getId().equals(dataList.get(position).getId())) {
                                mSelectedList.remove(i);
                                break;
                            }
                        }
                    }
                } else {
                    // Builds a batch-order receiver from the row: name, province, city, county as
                    // area, detail address and mobile, with weight "1", privacy flag "0" and an
                    // empty add-value object. The row id becomes the receiver id so a later
                    // uncheck can match it.
                    BatchOrderReceiver receiver = new BatchOrderReceiver();
                    BatchSendData.Contact.Receiver _thisReceiver = new BatchSendData.Contact.Receiver();
                    BatchSendData.Contact.Receiver.AddValue addValue = new BatchSendData.Contact.Receiver.AddValue();
                    AddressInfo _thisItem = dataList.get(position);
                    _thisReceiver.setReceiverName(_thisItem.getName());
                    _thisReceiver.setReceiverProvince(StringUtils.clearNu(_thisItem.getProvince()));
                    _thisReceiver.setReceiverCity(StringUtils.clearNu(_thisItem.getCity()));
                    _thisReceiver.setReceiverArea(StringUtils.clearNu(_thisItem.getCounty()));
                    _thisReceiver.setReceiverAddress(_thisItem.getDetailAddress());
                    _thisReceiver.setReceiverMobile(_thisItem.getMobile());
                    _thisReceiver.setWeight("1");
                    _thisReceiver.setPrivacyOrder("0");
                    _thisReceiver.setAddValue(addValue);
                    receiver.setId(_thisItem.getId());
                    receiver.setTrueAdr(true);
                    receiver.setReceiver(_thisReceiver);
                    mSelectedList.add(receiver);
                }

                // Redraws every row so the check marks reflect the shared selection, then reports
                // the new count to the activity.
                addressAdapter.notifyDataSetChanged();
                ((NewAddressBookActivity) (mContext)).updateSelectedCount(mSelectedList.size());
            }

            //根据选择跳转相应修改地址页面
            @Override
            public void onItemClick(int position) {
                // When opened from MyFragment or HomeFragment, a tap opens the edit screen for the
                // address. From any other origin, the tap returns the chosen address to the
                // caller.
                if (TextUtils.equals(mFrom, MyFragment.class.getSimpleName())
                        || TextUtils.equals(mFrom, HomeFragment.class.getSimpleName())
                ) {
                    addressAdapter.goToModifyAddressActivity(addressAdapter.getItem(position));
                } else {
                    if (getActivity() == null) {
                        return;
                    }
                    Intent resultIntent = new Intent();
                    // The caller receives the selected AddressInfo and this fragment's type under
                    // these extra keys, with result code 22, and the activity then closes.
                    resultIntent.putExtra("extra_address_info", addressAdapter.getItem(position));
                    resultIntent.putExtra("extra_address_type_flag", type);
                    getActivity().setResult(22, resultIntent);
                    getActivity().finish();
                }
            }

            //删除地址
            @Override
            public void onDeleteUserAddres(String addressId) {
                deleteUserAddress(addressId);
            }

            //设置默认地址
            @Override
            public void onSetDefaultAddress(String addressId) {
                setDefaultAddress(addressId);
            }

            //取消默认地址
            @Override
            public void onCancelDefault(String addressId) {
                cancelDefaultAddress(addressId);
            }
        });
        // Starts in the search-empty state with the add button visible until the first reply
        // replaces it.
        showSearchEmptyData();
    }

    /**
     * 获取地址簿列表
     */
    private void getAddressList() {
        // Marks the list query as current so later refresh and load-more repeat it, and installs
        // the list empty view before either early return.
        action = QUERY_ADDRESS_LIST_ACTION;
        mContentView.setEmptyView(listEmptyView);
        UserInfo user = SPManager.getInstance().getUser();
        // Without a stored user or an attached context, no request is sent.
        if (user == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // Envelope fields are the action name, the app id from config, option false, the user's
        // token, the current time and the version. The other request builders below follow the
        // same pattern with their own action names.
        mQueryUserAddressListReq.setAction("ydmbaddress.ydaddress.qryAddrList");
        mQueryUserAddressListReq.setAppid(Config.getConfig("config_wutong_appid"));
        mQueryUserAddressListReq.setOption(false);
        mQueryUserAddressListReq.setToken(user.token);
        mQueryUserAddressListReq.setReq_time(System.currentTimeMillis());
        mQueryUserAddressListReq.setVersion("V2.0");

        //QueryUserAddressListReq.DataBean
        mDataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        mDataBean.setAccountSrc("ydapp");
        mDataBean.setCurrentPage(page);
        mDataBean.setPageSize(pageSize);
        mDataBean.setRsType(mRsType);
        mDataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        // The body bean is serialized to JSON and encrypted with the app id; only the encrypted
        // string goes into the envelope's data field.
        String d = new Gson().toJson(mDataBean);
        String s = CryptoUtil.encryptData(getContext().getApplicationContext(), Config.getConfig("config_wutong_appid"), d);
        mQueryUserAddressListReq.setData(s);

        // The reply is delivered to mAddressListResObserver through the ViewModel's LiveData.
        mAddressViewModel.queryAddressListSign(mQueryUserAddressListReq, true);
    }

    private void refreshData() {
        // Resets to the first page, so the observers replace the list instead of appending; e.g.
        // after pages 1 to 3 have loaded, a pull-to-refresh sends page 1 again.
        page = 1;
        if (action == QUICK_SEARCH_ADDRESS_ACTION) {
            searchData(mKeyContent);
        } else {
            getAddressList();
        }
    }

    /**
     * 快捷搜索地址
     *
     * @param key key
     */
    private void searchAddress(String key) {
        // Marks search as the current action so refresh and load-more repeat this keyword search.
        action = QUICK_SEARCH_ADDRESS_ACTION;

        mSearchAddressReq.setAction("ydmbaddress.ydaddress.quickSearchHit");
        mSearchAddressReq.setAppid(Config.getConfig("config_wutong_appid"));
        mSearchAddressReq.setOption(false);
        mSearchAddressReq.setReq_time(System.currentTimeMillis());
        // The stored user is read directly here without the null check that getAddressList has, so
        // a user must be stored when this runs.
        mSearchAddressReq.setToken(SPManager.getInstance().getUser().token);
        mSearchAddressReq.setVersion("V2.0");

        mSearchAddressBean.setAccountId(SPManager.getInstance().getUser().accountId);
        mSearchAddressBean.setAccountSrc("ydapp");
        // The keyword goes into condition. The search observer later reads it back from this bean
        // and passes it to showSearchContent.
        mSearchAddressBean.setCondition(key);
        mSearchAddressBean.setCurrentPage(page);
        // No address type is sent with the search; the observer drops rows whose type differs from
        // mRsType.
        mSearchAddressBean.setPageSize(pageSize);

        String d = new Gson().toJson(mSearchAddressBean);
        String s = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), d);
        mSearchAddressReq.setData(s);
        // The reply is delivered to mQuickSearchResObserver.
        mAddressViewModel.quickSearchAddress(mSearchAddressReq, true);
    }

    /**
     * 删除地址
     *
     * @param addressId addressId
     */
    private void deleteUserAddress(String addressId) {
        // Stored so mDeleteAddressObserver can find the removed row by id.
        mAddressId = addressId;

        mDeleteAddressReq.setAction("ydmbaddress.ydaddress.clearMemAddr");
        mDeleteAddressReq.setAppid(Config.getConfig("config_wutong_appid"));
        mDeleteAddressReq.setOption(false);
        mDeleteAddressReq.setReq_time(System.currentTimeMillis());
        mDeleteAddressReq.setToken(SPManager.getInstance().getUser().token);
        mDeleteAddressReq.setVersion("V2.0");

        mDeleteBean.setAccountId(SPManager.getInstance().getUser().accountId);
        mDeleteBean.setAccountSrc("ydapp");
        mDeleteBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        mDeleteBean.setAddressId(mAddressId);

        String d = new Gson().toJson(mDeleteBean);
        String s = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), d);
        mDeleteAddressReq.setData(s);

        // The reply is delivered to mDeleteAddressObserver.
        mAddressViewModel.deleteAddress(mDeleteAddressReq, true);
    }

    /**
     * 设置默认地址
     *
     * @param addressId 地址id
     */
    private void setDefaultAddress(String addressId) {
        // Stored so mSetDefaultAddressResObserver can mark this row as default and the other rows
        // as not default.
        mAddressId = addressId;

        mUserAddressReq.setAction("ydmbaddress.ydaddress.setAddrDefault");
        mUserAddressReq.setAppid(Config.getConfig("config_wutong_appid"));
        mUserAddressReq.setOption(false);
        mUserAddressReq.setReq_time(System.currentTimeMillis());
        mUserAddressReq.setToken(SPManager.getInstance().getUser().token);
        mUserAddressReq.setVersion("V2.0");

        mUserAddressBean.setAccountId(SPManager.getInstance().getUser().accountId);
        mUserAddressBean.setAccountSrc("ydapp");
        mUserAddressBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        mUserAddressBean.setAddressId(mAddressId);

        String d = new Gson().toJson(mUserAddressBean);
        String s = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), d);
        mUserAddressReq.setData(s);

        // The reply is delivered to mSetDefaultAddressResObserver.
        mAddressViewModel.setDefaultAddress(mUserAddressReq, true);
    }

    /**
     * 取消默认地址
     *
     * @param addressId 地址id
     */
    public void cancelDefaultAddress(String addressId) {
        // Stored so mCancelObserver can clear the default flag on this row.
        mAddressId = addressId;

        mCancelAddressReq.setAction("ydmbaddress.ydaddress.clearAddrDefault");
        mCancelAddressReq.setAppid(Config.getConfig("config_wutong_appid"));
        mCancelAddressReq.setOption(false);
        mCancelAddressReq.setReq_time(System.currentTimeMillis());
        mCancelAddressReq.setToken(SPManager.getInstance().getUser().token);
        mCancelAddressReq.setVersion("V2.0");

        mCancelAddressBean.setAccountId(SPManager.getInstance().getUser().accountId);
        mCancelAddressBean.setAccountSrc("ydapp");
        mCancelAddressBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        mCancelAddressBean.setAddressId(mAddressId);

        String d = new Gson().toJson(mCancelAddressBean);
        String s = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), d);
        mCancelAddressReq.setData(s);

        // The reply is delivered to mCancelObserver.
        mAddressViewModel.cancelDefaultAddress(mCancelAddressReq, true);
    }

    /**
     * 删除用户地址簿结果
     */
    private Observer<DeleteAddressRes> mDeleteAddressObserver = new Observer<DeleteAddressRes>() {
        @Override
        public void onChanged(@Nullable DeleteAddressRes deleteAddressRes) {
            // A null reply or a null body shows a fixed toast and leaves the list unchanged.
            if (deleteAddressRes == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                return;
            }

            DeleteAddressRes.BodyBean body = deleteAddressRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                return;
            }
            // The body code is compared as a number here, while the list reply compares it as the
            // string "200".
            if (body.getCode() == 200) {
                if (addressAdapter == null) {
                    return;
                }

                if (mAlertDialog == null) {
                    mAlertDialog = new AlertDialog.Builder(mContext).setView(R.layout.dialog_show_tip).create();
                }
                // The tip dialog is shown before the list is updated.
                addressAdapter.showTipDialog(mAlertDialog, mContext.getString(R.string.delete_success));
                // When the adapter holds no rows, a DefaultAddressEvent with isDefault true is
                // posted and nothing is removed. Otherwise, rows whose id equals mAddressId are
                // removed and their slots are animated out.
                if (addressAdapter.getData() == null || addressAdapter.getData().size() == 0) {
                    DefaultAddressEvent defaultAddressEvent = new DefaultAddressEvent();
                    defaultAddressEvent.isDefault = true;
                    EventBus.getDefault().post(defaultAddressEvent);
                } else {
                    for (int i = 0; i < addressAdapter.getData().size(); i++) {
                        AddressInfo address = addressAdapter.getData().get(i);
                        if (TextUtils.equals(mAddressId, address.getId())) {
                            addressAdapter.getData().remove(address);
                            addressAdapter.notifyItemRemoved(i);
                        }
                    }
                }
            } else {
                // Shows the server message, or a fixed fallback toast when the message is empty.
                String errMsg = body.getMessage();
                UIUtils.showToastSafe(StringUtils.isEmpty(errMsg) ? "\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5" : errMsg);
            }
        }
    };


    /**
     * 设置默认地址结果
     */
    private Observer<UserAddressRes> mSetDefaultAddressResObserver = new Observer<UserAddressRes>() {
        @Override
        public void onChanged(@Nullable UserAddressRes userAddressRes) {
            if (userAddressRes == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                return;
            }
            UserAddressRes.BodyBean body = userAddressRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                return;
            }
            if (body.getCode() == 200) {
                if (mAlertDialog == null) {
                    mAlertDialog = new AlertDialog.Builder(mContext).setView(R.layout.dialog_show_tip).create();
                }
                addressAdapter.showTipDialog(mAlertDialog, mContext.getString(R.string.set_success));
                if (addressAdapter != null && addressAdapter.getData() != null) {
                    List<AddressInfo> datas = addressAdapter.getData();
                    // The row whose id equals mAddressId gets isDefault "1" and every other row
                    // gets "0"; e.g. rows A, B and C with B targeted end as 0, 1, 0.
                    for (int pos = 0; pos < datas.size(); pos++) {
                        AddressInfo address = addressAdapter.getData().get(pos);
                        if (address.id.equals(mAddressId)) {
                            address.isDefault = "1";
                        } else {
                            address.isDefault = "0";
                        }
                    }
                    addressAdapter.setData(datas);
                    addressAdapter.notifyDataSetChanged();
                    // After the flags change, posts ReloadAddressInfoFromLoginEvent to EventBus
                    // subscribers.
                    EventBus.getDefault().post(new ReloadAddressInfoFromLoginEvent());
                }
            } else {
                String errMsg = body.getMessage();
                UIUtils.showToastSafe(StringUtils.isEmpty(errMsg) ? "\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5" : errMsg);
            }
        }
    };

    /**
     * 筛选地址结果
     */
    private Observer<QuickSearchAddressRes> mQuickSearchResObserver = new Observer<QuickSearchAddressRes>() {
        @Override
        public void onChanged(@Nullable QuickSearchAddressRes quickSearchAddressRes) {
            // The pull or load-more spinner is stopped first, so it ends on every reply, including
            // failures.
            mRecyclerview.setPullLoadMoreCompleted();
            // A null reply, body or data shows a toast and the search empty state. A null list
            // shows the empty state without a toast.
            if (quickSearchAddressRes == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                showSearchEmptyData();
                return;
            }
            QuickSearchAddressRes.BodyBean body = quickSearchAddressRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                showSearchEmptyData();
                return;
            }
            QuickSearchAddressRes.BodyBean.DataBean bodyData = body.getData();
            if (bodyData == null) {
                String errMsg = body.getMessage();
                UIUtils.showToastSafe(TextUtils.isEmpty(errMsg) ? "\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5" : errMsg);
                showSearchEmptyData();
                return;
            }
            List<QuickSearchAddressRes.BodyBean.DataBean.ListBean> list = bodyData.getList();
            if (list == null) {
                showSearchEmptyData();
                return;
            }
            // Load-more stays enabled only when the raw page was full, counted before the type
            // filter. With pageSize 20, a reply of 20 rows keeps it on even if some rows are
            // filtered out, while a reply of 7 rows turns it off.
            isCanLoadMore = list.size() >= pageSize;
            mRecyclerview.setHasMore(isCanLoadMore);
            // Page 1 replaces dataList, and later pages append to the adapter's current list. Each
            // reply row is mapped into a GetAddressListRes.ListBean, with areaCode filling both
            // AREA_CODE and COUNTRY_ID, and then converted to AddressInfo using the area service.
            if (page == 1) {
                dataList.clear();
                for (int i = 0; i < list.size(); i++) {
                    QuickSearchAddressRes.BodyBean.DataBean.ListBean info = list.get(i);
                    GetAddressListRes.ListBean bean = new GetAddressListRes.ListBean();
                    bean.setACCOUNT_ID(info.getAccountId());
                    bean.setADDRESS(info.getAddress());
                    bean.setAREA_CODE(info.getAreaCode());
                    bean.setCITY_CODE(info.getCityCode());
                    bean.setCOUNTRY_ID(info.getAreaCode());
                    bean.setCUSTOMER_NAME(info.getCustomerName());
                    bean.setIS_DEFAULT(info.getIsDefault());
                    bean.setMOBILE(info.getMobile());
                    bean.setPROVINCE_CODE(info.getProvinceCode());
                    bean.setRS_ID(info.getAddressId());
                    bean.setRS_TYPE(info.getRsType());
                    // Only rows whose type matches the current tab's mRsType are kept.
                    if (TextUtils.equals(mRsType, info.getRsType())) {
                        dataList.add(AddressInfo.convertBeanToInfo(bean, mAreaService));
                    }
                }
                addressAdapter.setData(dataList);
            } else if (page > 1) {
                List<AddressInfo> data = addressAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    QuickSearchAddressRes.BodyBean.DataBean.ListBean info = list.get(i);
                    GetAddressListRes.ListBean bean = new GetAddressListRes.ListBean();
                    bean.setACCOUNT_ID(info.getAccountId());
                    bean.setADDRESS(info.getAddress());
                    bean.setAREA_CODE(info.getAreaCode());
                    bean.setCITY_CODE(info.getCityCode());
                    bean.setCOUNTRY_ID(info.getAreaCode());
                    bean.setCUSTOMER_NAME(info.getCustomerName());
                    bean.setIS_DEFAULT(info.getIsDefault());
                    bean.setMOBILE(info.getMobile());
                    bean.setPROVINCE_CODE(info.getProvinceCode());
                    bean.setRS_ID(info.getAddressId());
                    bean.setRS_TYPE(info.getRsType());
                    if (TextUtils.equals(mRsType, info.getRsType())) {
                        data.add(AddressInfo.convertBeanToInfo(bean, mAreaService));
                    }
                }
                addressAdapter.setData(data);
            }
            // Passes the keyword back to the adapter, then redraws the list and sets the
            // loading-layout state from dataList.
            addressAdapter.showSearchContent(mSearchAddressBean.getCondition());
            addressAdapter.notifyDataSetChanged();
            show(check(dataList));
        }
    };

    /**
     * Switches the empty view to the search layout, shows the empty state and makes the activity's
     * add button visible. The add-button step is skipped once the fragment is detached.
     */
    private void showSearchEmptyData() {
        mContentView.setEmptyView(searchEmptyView);
        show(LoadingLayout.LoadResult.EMPTY);
        if (getActivity() == null) {
            return;
        }
        ((NewAddressBookActivity) getActivity()).hideOrShowAddButton(View.VISIBLE);
    }

    /**
     * 查询地址簿列表结果
     */
    private Observer<QueryUserAddressListRes> mAddressListResObserver = new Observer<QueryUserAddressListRes>() {
        @Override
        public void onChanged(@Nullable QueryUserAddressListRes queryUserAddressListRes) {
            // Hides the loading dialog opened in init and stops the refresh spinner before any
            // other check.
            hideDialog();
            mRecyclerview.setPullLoadMoreCompleted();
            // Once the fragment is detached, nothing else from the reply is applied, including the
            // empty state.
            if (getActivity() == null) {
                return;
            }
            ((NewAddressBookActivity) getActivity()).hideOrShowAddButton(View.VISIBLE);
            if (queryUserAddressListRes == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                show(LoadingLayout.LoadResult.EMPTY);
                return;
            }
            QueryUserAddressListRes.BodyBean body = queryUserAddressListRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                show(LoadingLayout.LoadResult.EMPTY);
                return;
            }
            // The code is compared as the string "200" here. Any other value shows the server
            // message when one is present and switches to the empty state.
            if (!"200".equals(body.getCode())) {
                if (!StringUtils.isEmpty(body.getMsg())) {
                    UIUtils.showToastSafe(body.getMsg());
                }
                show(LoadingLayout.LoadResult.EMPTY);
                return;
            }
            QueryUserAddressListRes.BodyBean.DataBean data = body.getData();
            // A null data section leaves the list as it was and does not notify the listener.
            if (data == null) {
                return;
            }
            List<QueryUserAddressListRes.BodyBean.DataBean.ListBean> dataBeans = data.getList();
            // The listener receives the raw list before the null check, so it can be called with
            // null.
            if (mListener != null) {
                mListener.onFetchData(dataBeans);
            }
            if (dataBeans == null) {
                return;
            }
            // Load-more is allowed only when a full page came back; e.g. with pageSize 20, a reply
            // of 20 rows keeps it on and a reply of 19 rows turns it off.
            isCanLoadMore = dataBeans.size() >= pageSize;
            mRecyclerview.setHasMore(isCanLoadMore);
            // Page 1 rebuilds dataList, and later pages append to the adapter's list. In both
            // cases handleData moves default rows to the front before the adapter receives the
            // list.
            if (page == 1) {
                dataList.clear();
                for (QueryUserAddressListRes.BodyBean.DataBean.ListBean bean : dataBeans) {
                    dataList.add(AddressInfo.convertBeanToInfo(bean, mAreaService));
                }
                addressAdapter.setData(handleData(dataList));
            } else if (page > 1) {
                List<AddressInfo> data1 = addressAdapter.getData();
                for (QueryUserAddressListRes.BodyBean.DataBean.ListBean it : dataBeans) {
                    data1.add(AddressInfo.convertBeanToInfo(it, mAreaService));
                }
                List<AddressInfo> list = handleData(data1);
                addressAdapter.setData(list);
            }
            addressAdapter.notifyDataSetChanged();
            show(check(dataList));
            // A non-empty dataList posts a DefaultAddressEvent with isDefault false; an empty one
            // posts nothing.
            if (dataList == null || dataList.size() <= 0) {
                return;
            }
            DefaultAddressEvent defaultAddressEvent = new DefaultAddressEvent();
            defaultAddressEvent.isDefault = false;
            EventBus.getDefault().post(defaultAddressEvent);
        }
    };


    /**
     * 取消默认地址结果
     */
    private Observer<UserAddressRes> mCancelObserver = new Observer<UserAddressRes>() {
        @Override
        public void onChanged(@Nullable UserAddressRes userAddressRes) {
            // A null reply or a null body shows a fixed toast and leaves every row's flag
            // unchanged.
            if (userAddressRes == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                return;
            }
            UserAddressRes.BodyBean body = userAddressRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                return;
            }
            if (body.getCode() == 200) {
                if (addressAdapter == null) {
                    return;
                }
                // Walks the adapter's items by position and clears the default flag on the row
                // whose id is mAddressId; other rows keep their flags.
                for (int i = 0; i < addressAdapter.getItemCount(); i++) {
                    AddressInfo address = addressAdapter.getItem(i);
                    if (TextUtils.equals(address.id, mAddressId)) {
                        address.isDefault = "0";
                    }
                }
                addressAdapter.notifyDataSetChanged();
            } else {
                String errMsg = body.getMessage();
                UIUtils.showToastSafe(StringUtils.isEmpty(errMsg) ? "\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5" : errMsg);
            }
        }
    };


    /**
     * 处理数据
     *
     * @param datas datas
     * @return List
     */
    private List<AddressInfo> handleData(List<AddressInfo> datas) {
        // Moves each row marked "1" to the front of the same list in place and returns that list.
        // For example, A, B(default), C becomes B, A, C, and a default row already at index 0
        // stays where it is.
        for (int i = 0; i < datas.size(); i++) {
            if ("1".equals(datas.get(i).getIsDefault())) {
                if (i == 0) {
                    continue;
                } else {
                    AddressInfo it = datas.get(i);
                    datas.remove(it);
                    datas.add(0, it);
                }
            }
        }
        return datas;
    }

    /**
     * Removes adapter rows whose id matches a receiver's id, then redraws the list once after all
     * receivers are processed.
     */
    public void batchDeleteAddress(ArrayList<BatchOrderReceiver> receivers) {
        List<AddressInfo> infos;
        for (BatchOrderReceiver it : receivers) {
            infos = addressAdapter.getData();
            for (int j = 0; j < infos.size(); j++) {
                if (TextUtils.equals(infos.get(j).getId(), it.getId())) {
                    addressAdapter.getData().remove(j);
                }
            }
        }
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Releases the adapter and disposes the ViewModel. Both are null-checked because they are
        // only created in initCreated and init.
        super.onDestroy();
        if (addressAdapter != null) {
            addressAdapter.release();
        }
        if (mAddressViewModel != null) {
            mAddressViewModel.dispose();
        }
    }

    /**
     * 设置附加参数
     *
     * @param bundle
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Reads type, the multi-choose flag and the origin; when the origin is MyFragment,
        // multi-choose is forced on regardless of the bundle. These values feed the adapter and
        // the result intent, so arguments must be set before initCreated.
        type = bundle.getInt("type");
        multiChoose = bundle.getBoolean("multi_choose");
        mFrom = bundle.getString("from");
        if (TextUtils.equals(mFrom, MyFragment.class.getSimpleName())) {
            multiChoose = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the page end to Umeng analytics under this class's simple name; onResume reports
        // the matching start.
        MobclickAgent.onPageEnd(NewAddressBookFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(NewAddressBookFragment.class.getSimpleName());
    }

    public void changeTab(int currentTab) {
        // Tab 0 selects type "S" and any other tab selects "R". The adapter receives the tab
        // index, and the current query restarts at page 1 with the new type.
        mRsType = currentTab == 0 ? "S" : "R";
        if (addressAdapter != null) {
            addressAdapter.setType(currentTab);
        }
        refreshData();
    }

    public void searchData(String key) {
        this.mKeyContent = key;
        // An empty key leaves search mode: getAddressList makes the full list the current action,
        // and the adapter's search text is cleared.
        if (StringUtils.isEmpty(mKeyContent)) {
            page = 1;
            getAddressList();
            addressAdapter.showSearchContent("");
        } else {
            if (getActivity() == null) {
                return;
            }
            // A non-empty key is sent only when the host activity's getIsSearchResult returns
            // true; otherwise mKeyContent is stored but no request goes out. The page is not reset
            // here, because refreshData and the load-more callback set it before calling in.
            if (((NewAddressBookActivity) getActivity()).getIsSearchResult()) {
                searchAddress(key);
            }
        }
    }
}
