/*
 * Hosts a NewAddressBookFragment and drives it: the tab clicks switch it between type 0 (send) and
 * type 1 (receive), search-box text goes to its searchData, and a successful batch delete calls
 * its batchDeleteAddress. The intent extras set the first tab, which bottom buttons appear and
 * which receivers start selected, and are passed on as arguments when a new fragment is created.
 * The quick search index and batch delete requests are built here, with their data bean turned
 * into JSON by Gson and encrypted by CryptoUtil, then sent through AboutAddressViewModel. Their
 * LiveData results come back to the observers registered in initViewModelList. selectedReceivers
 * is the shared selection: confirm returns it, delete sends its ids, and the fetch listener counts
 * how many of them appear in the fetched pages.
 */
package com.prisalin.app.function.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.fragment.NewAddressBookFragment;
import com.prisalin.app.function.address.net.DeleteAddressReq;
import com.prisalin.app.function.address.net.DeleteAddressRes;
import com.prisalin.app.function.address.net.QueryUserAddressListRes;
import com.prisalin.app.function.address.net.QuickSearchIndexReq;
import com.prisalin.app.function.address.net.QuickSearchIndexRes;
import com.prisalin.app.function.address.viewmodels.AboutAddressViewModel;
import com.prisalin.app.function.home.HomeFragment;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.fragment.MyFragment;
import com.prisalin.app.function.send.activity.BatchSendActivity;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 地址簿页面
 */

public class NewAddressBookActivity extends BaseLifecycleActivity implements View.OnClickListener {
    
    /**
     * 0 means the send tab and 1 the receive tab; it is read from the "type" extra, passed to the
     * fragment and to the create screen, and applied again on every resume.
     */
    private int tabType = 0;
    private boolean isMultiChoose;
    /**
     * Recomputed from zero on each fetch callback rather than adjusted step by step.
     */
    private int selectedCount;
    /**
     * Holds the address ids of every page delivered while a selection existed; the shown code only
     * adds to it.
     */
    private final Set<String> fetchedAddressIds = new HashSet<>();
    private EditText searchEditText;
    /**
     * Makes the quick search index request go out once per activity instance, not on every focus.
     */
    private boolean firstFocus = true;
    private AboutAddressViewModel addressViewModel;
    private ImageView clearIcon;
    private View sendLayout;
    private TextView sendTab;
    private ImageView sendIndicator;
    private View receiveLayout;
    private TextView receiveTab;
    private ImageView receiveIndicator;
    private TextView addButton;
    private TextView deleteButton;
    /**
     * Starts empty in init and is replaced by the "extra_address_infos" list when the caller
     * supplies one.
     */
    public ArrayList<BatchOrderReceiver> selectedReceivers;
    private TextView confirmButton;
    private NewAddressBookFragment addressBookFragment;
    private String fromSource;
    /**
     * True only after a code-200 quick search response whose data equals "ok"; read through
     * getIsSearchResult.
     */
    private Boolean searchResult = false;
    /**
     * These two objects are reused, and each delete overwrites all the fields it sets.
     */
    private DeleteAddressReq batchDeleteRequest = new DeleteAddressReq();
    private DeleteAddressReq.DataBean deleteData = new DeleteAddressReq.DataBean();

    /**
     * Returns at once when no check is asked for or the user is logged in; otherwise it opens
     * LoginActivity tagged "address" and finishes, so this screen does not stay behind the login
     * screen.
     */
    @Override
    public void checkLoginStatus(boolean needCheck) {
        if (!needCheck || SPManager.getInstance().isLogin()) {
            return;
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("extra_login_from", "address");
        startActivity(intent);
        finish();
    }

    /**
     * No single view model is used; the one this screen needs is supplied by initViewModelList.
     */
    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        List<ViewModel> viewModels = new ArrayList<>();
        // The observers use this activity as lifecycle owner, so LiveData only delivers results
        // while it is started and drops them when it is destroyed.
        addressViewModel = LViewModelProviders.of(this, AboutAddressViewModel.class);
        addressViewModel.getQuickSearchIndexLiveData().observe(this, quickSearchObserver);
        addressViewModel.getBatchDeleteAddressLiveData().observe(this, batchDeleteObserver);
        viewModels.add(addressViewModel);
        return viewModels;
    }

    /**
     * initView reads isMultiChoose and fromSource, so these extras have to be read before the
     * views are set up.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.layout_new_address_book_activity);
        selectedReceivers = new ArrayList<>();
        tabType = getIntent().getIntExtra("type", 0);
        fromSource = getIntent().getStringExtra("from");
        isMultiChoose = getIntent().getBooleanExtra("multi_choose", false);
        // When a list is supplied it replaces the empty one, so the preselected receivers are
        // counted on fetch and returned on confirm.
        ArrayList<BatchOrderReceiver> receiverList = getIntent().getParcelableArrayListExtra("extra_address_infos");
        if (receiverList != null) {
            selectedReceivers = receiverList;
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("地址簿");
        leftView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        clearIcon = findViewById(R.id.iv_clear_content);
        
        sendLayout = findViewById(R.id.ll_my_send);
        sendLayout.setOnClickListener(this);
        sendTab = findViewById(R.id.tv_my_send);
        sendIndicator = findViewById(R.id.iv_bottom_send);
        
        receiveLayout = findViewById(R.id.ll_my_receive);
        receiveLayout.setOnClickListener(this);
        receiveTab = findViewById(R.id.tv_my_receive);
        receiveIndicator = findViewById(R.id.iv_bottom_receive);
        
        clearIcon.setOnClickListener(this);
        
        searchEditText = findViewById(R.id.et_search_address);
        searchEditText.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));
        searchEditText.addTextChangedListener(searchTextWatcher);
        
        addButton = findViewById(R.id.bt_add_address);
        deleteButton = findViewById(R.id.bt_delete_addresses);
        deleteButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        
        confirmButton = findViewById(R.id.bt_confirm);
        // In multi-choose mode the confirm label starts at a count of 0 until the fragment
        // delivers its first page.
        if (isMultiChoose) {
            confirmButton.setVisibility(View.VISIBLE);
            addButton.setBackground(getResources().getDrawable(R.drawable.shape_button_yellow_ffbf00));
            addButton.setTextColor(getResources().getColor(R.color.yellow_ffbf00));
            confirmButton.setOnClickListener(this);
            updateSelectedCount(0);
        }
        
        // Runs after the multi-choose setup and can override it: unless the source is
        // BatchSendActivity, it hides confirm again and restyles add.
        updateBottomButtons();
        
        // A fragment restored by the FragmentManager is reused so that no second copy is added;
        // only a new one gets the arguments bundle.
        addressBookFragment = (NewAddressBookFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (addressBookFragment == null) {
            addressBookFragment = new NewAddressBookFragment();
            Bundle extras = new Bundle();
            extras.putInt("type", tabType);
            extras.putBoolean("multi_choose", isMultiChoose);
            extras.putString("from", fromSource);
            addressBookFragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, addressBookFragment).commit();
        }
        // The fetch listener is set on the new or restored fragment. commit is asynchronous, so the
        // listener is in place before the fragment can deliver data.
        addressBookFragment.setOnDataFetchCompleteListener(dataFetchListener);
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed, so a query of only spaces counts as empty and clears the
            // filter.
            String query = s.toString().trim();
            if (!StringUtils.isEmpty(query)) {
                // An emoji query shows a toast and returns before searching, so the fragment keeps
                // its previous filter and the clear icon keeps its state.
                if (CheckUtils.isEmoji(query)) {
                    UIUtils.showToastSafe("不能包含表情");
                    return;
                }
                if (!clearIcon.isShown()) {
                    clearIcon.setVisibility(View.VISIBLE);
                }
                if (addressBookFragment != null) {
                    addressBookFragment.searchData(query);
                }
            } else {
                // An empty query hides the clear icon and passes "" so the fragment shows its
                // unfiltered list.
                if (clearIcon.isShown()) {
                    clearIcon.setVisibility(View.GONE);
                }
                addressBookFragment.searchData("");
            }
        }
    };

    // The quick search index is requested only the first time the search box gains focus
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus && firstFocus) {
            requestQuickSearchIndex();
            firstFocus = false;
        }
    }

    private Observer<QuickSearchIndexRes> quickSearchObserver = res -> handleQuickSearchResult(res);

    /**
     * A null response, a null body or a non-200 code each show a toast and leave searchResult
     * unchanged; with code 200, data "ok" sets it true and any other value, null included, sets it
     * false.
     */
    private void handleQuickSearchResult(QuickSearchIndexRes res) {
        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        QuickSearchIndexRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        
        int code = body.getCode();
        if (code != 200) {
            UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
            return;
        }
        
        searchResult = TextUtils.equals(body.getData(), "ok");
    }

    /**
     * Only a code-200 reply tells the fragment to remove the selected receivers; any failure shows
     * the server message or a fallback toast and leaves the list as it is.
     */
    private Observer<DeleteAddressRes> batchDeleteObserver = new Observer<DeleteAddressRes>() {
        @Override
        public void onChanged(@Nullable DeleteAddressRes res) {
            if (res == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            DeleteAddressRes.BodyBean bodyBean = res.getBody();
            if (bodyBean == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            
            int code = bodyBean.getCode();
            if (code != 200) {
                UIUtils.showToastSafe(TextUtils.isEmpty(bodyBean.getMessage()) ? "服务器繁忙, 请稍候再试" : bodyBean.getMessage());
                return;
            }
            
            addressBookFragment.batchDeleteAddress(selectedReceivers);
        }
    };

    /**
     * Enlarges the send tab to 18 and shows its indicator, shrinks the receive tab to 14 and hides
     * its indicator, then moves the fragment to tab 0; addressBookFragment must already be set, so
     * this only works after initView.
     */
    private void selectSendTab() {
        sendTab.setTextSize(18);
        sendTab.setTextColor(getResources().getColor(R.color.bg_black));
        sendIndicator.setVisibility(View.VISIBLE);
        
        receiveIndicator.setVisibility(View.INVISIBLE);
        receiveTab.setTextSize(14);
        receiveTab.setTextColor(getResources().getColor(R.color.text_gray_5a5a5a));
        
        tabType = 0;
        addressBookFragment.changeTab(tabType);
    }

    /**
     * The mirror of selectSendTab: it highlights the receive tab and moves the fragment to tab 1.
     */
    private void selectReceiveTab() {
        sendTab.setTextSize(14);
        sendTab.setTextColor(getResources().getColor(R.color.text_gray_5a5a5a));
        sendIndicator.setVisibility(View.INVISIBLE);
        
        receiveTab.setTextSize(18);
        receiveTab.setTextColor(getResources().getColor(R.color.bg_black));
        receiveIndicator.setVisibility(View.VISIBLE);
        
        tabType = 1;
        addressBookFragment.changeTab(tabType);
    }

    /**
     * onResume also calls this directly with the tab layouts, so a tab click and a resume run the
     * same styling and changeTab path.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.ll_my_send:
                selectSendTab();
                break;
            case R.id.ll_my_receive:
                selectReceiveTab();
                break;
            case R.id.iv_clear_content:
                searchEditText.setText("");
                break;
            case R.id.bt_add_address:
                MobclickAgent.onEvent(activity, "add_addressee");
                navigateToCreateAddress();
                break;
            // Returns the current selection with type flag 1 under result code 22, and the caller
            // reads both keys.
            case R.id.bt_confirm:
                Intent intent = new Intent();
                intent.putExtra("extra_address_infos", selectedReceivers);
                intent.putExtra("extra_address_type_flag", 1);
                setResult(22, intent);
                finish();
                break;
            case R.id.bt_delete_addresses:
                deleteSelectedAddresses();
                break;
        }
    }

    /**
     * An empty selection shows a toast and sends nothing, so the server is never asked to delete
     * an empty id list.
     */
    private void deleteSelectedAddresses() {
        if (selectedReceivers.isEmpty()) {
            UIUtils.showToastSafe("请选择地址");
            return;
        }
        
        // The request carries the envelope fields: action, app id, token, version and time; the
        // account details and ids go into the encrypted data bean.
        batchDeleteRequest.setAction("ydmbaddress.ydaddress.batchDeleteAddress2ES");
        batchDeleteRequest.setAppid(Config.getConfig("config_wutong_appid"));
        batchDeleteRequest.setOption(false);
        batchDeleteRequest.setReq_time(System.currentTimeMillis());
        batchDeleteRequest.setToken(SPManager.getInstance().getUser().token);
        batchDeleteRequest.setVersion("V2.0");
        
        deleteData.setAccountId(SPManager.getInstance().getUser().accountId);
        deleteData.setAccountSrc("ydapp");
        deleteData.setReqTime(String.valueOf(System.currentTimeMillis()));
        
        // Joins the receiver ids with commas and skips the separator after the last one; ids "a",
        // "b", "c" give "a,b,c".
        StringBuilder idBuilder = new StringBuilder();
        for (int i = 0; i < selectedReceivers.size(); i++) {
            idBuilder.append(selectedReceivers.get(i).getId());
            if (i != selectedReceivers.size() - 1) {
                idBuilder.append(",");
            }
        }
        deleteData.setRsId(idBuilder.toString());
        
        // The bean is turned into JSON by Gson and encrypted with the configured app id; the reply
        // arrives at batchDeleteObserver.
        String json = new Gson().toJson(deleteData);
        String encryptedData = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), json);
        batchDeleteRequest.setData(encryptedData);
        addressViewModel.batchDeleteAddress(batchDeleteRequest, true);
    }

    /**
     * The current tabType is passed so the create screen opens for the same list type, and "from"
     * names this class.
     */
    private void navigateToCreateAddress() {
        Intent intent = new Intent(this, CreateOrUpdateAddressActivity.class);
        intent.putExtra("type", tabType);
        intent.putExtra("from", NewAddressBookActivity.class.getSimpleName());
        startActivity(intent);
    }

    /**
     * Chooses the bottom bar by the "from" extra, compared with simple class names: MyFragment or
     * HomeFragment show delete and add; BatchSendActivity hides delete and shows an outlined add
     * with a filled confirm; any other or null source shows only a filled add. Renaming those
     * classes changes which branch matches.
     */
    private void updateBottomButtons() {
        if (TextUtils.equals(fromSource, MyFragment.class.getSimpleName()) ||
            TextUtils.equals(fromSource, HomeFragment.class.getSimpleName())) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setBackground(getResources().getDrawable(R.drawable.shape_button_yellow_ffbf00));
            deleteButton.setTextColor(getResources().getColor(R.color.yellow_ffbf00));
            
            addButton.setVisibility(View.VISIBLE);
            addButton.setBackground(getResources().getDrawable(R.drawable.btn_ai_content_enabled_fcc800));
            addButton.setTextColor(getResources().getColor(R.color.bg_black));
            
            confirmButton.setVisibility(View.GONE);
        } else if (TextUtils.equals(fromSource, BatchSendActivity.class.getSimpleName())) {
            deleteButton.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
            addButton.setBackground(getResources().getDrawable(R.drawable.shape_button_yellow_ffbf00));
            addButton.setTextColor(getResources().getColor(R.color.yellow_ffbf00));
            
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setBackground(getResources().getDrawable(R.drawable.btn_ai_content_enabled_fcc800));
            confirmButton.setTextColor(getResources().getColor(R.color.bg_black));
        } else {
            deleteButton.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
            addButton.setBackground(getResources().getDrawable(R.drawable.btn_ai_content_enabled_fcc800));
            addButton.setTextColor(getResources().getColor(R.color.bg_black));
            
            confirmButton.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the label text, never its visibility; a count of 3 gives "确认（3个）".
     */
    public void updateSelectedCount(int count) {
        confirmButton.setText(String.format("确认（%s个）", count));
    }

    /**
     * Uses the same envelope as the batch delete, but its data bean carries only the account id,
     * source and time, not the typed text; the reply arrives at quickSearchObserver.
     */
    private void requestQuickSearchIndex() {
        QuickSearchIndexReq searchReq = new QuickSearchIndexReq();
        QuickSearchIndexReq.DataBean searchData = new QuickSearchIndexReq.DataBean();
        
        searchReq.setAction("ydmbaddress.ydaddress.quickSearchIndex");
        searchReq.setAppid(Config.getConfig("config_wutong_appid"));
        searchReq.setOption(false);
        searchReq.setReq_time(System.currentTimeMillis());
        searchReq.setToken(SPManager.getInstance().getUser().token);
        searchReq.setVersion("V2.0");
        
        searchData.setAccountId(SPManager.getInstance().getUser().accountId);
        searchData.setAccountSrc("ydapp");
        searchData.setReqTime(String.valueOf(System.currentTimeMillis()));
        
        String json = new Gson().toJson(searchData);
        String encryptedData = CryptoUtil.encryptData(getApplicationContext(), Config.getConfig("config_wutong_appid"), json);
        searchReq.setData(encryptedData);
        addressViewModel.quickSearchIndex(searchReq, true);
    }

    /**
     * False until a successful index reply with data "ok" arrives.
     */
    public boolean getIsSearchResult() {
        return searchResult;
    }

    /**
     * Expects one of the View visibility constants and passes it straight to the add button.
     */
    public void hideOrShowAddButton(int visibility) {
        addButton.setVisibility(visibility);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; a logged-out user is sent to login and this activity
        // finishes.
        checkLoginStatus(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-apply the current tab selection
        if (tabType == 1) {
            // Going through onClick calls changeTab on the fragment again on every resume, for
            // example after coming back from the create screen; a tabType other than 0 or 1
            // matches neither branch.
            onClick(receiveLayout);
        } else if (tabType == 0) {
            onClick(sendLayout);
        }
        // The Umeng onResume and onPause calls are paired so that the analytics session covers
        // only the time this screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks guard fields that are set only during initialization.
        if (addressViewModel != null) {
            addressViewModel.dispose();
        }
        if (searchEditText != null) {
            searchEditText.removeTextChangedListener(searchTextWatcher);
        }
    }

    private NewAddressBookFragment.OnDataFetchCompleteListener dataFetchListener = new NewAddressBookFragment.OnDataFetchCompleteListener() {
        @Override
        public void onFetchData(List<QueryUserAddressListRes.BodyBean.DataBean.ListBean> dataList) {
            // Counts selected receivers whose id matches an address in any page fetched so far.
            // The ids are kept in a set, so a reload of page 1 does not count its matches twice,
            // while a later page adds its own matches.
            if (dataList == null || dataList.isEmpty() || selectedReceivers == null || selectedReceivers.isEmpty()) {
                // An empty page or an empty selection returns before the page's ids are recorded,
                // so pages delivered while nothing is selected never add to the count, and the
                // label keeps its last value.
                return;
            }
            
            for (QueryUserAddressListRes.BodyBean.DataBean.ListBean addressInfo : dataList) {
                fetchedAddressIds.add(addressInfo.getAddressId());
            }
            // Worked case: with selected ids A and B, page 1 holding A and C gives the set {A,C}
            // and a count of 1; page 2 holding B gives {A,B,C} and 2; reloading page 1 keeps
            // {A,B,C} and 2. Two selected receivers that share an id each count once.
            selectedCount = 0;
            for (String addressId : fetchedAddressIds) {
                for (BatchOrderReceiver receiver : selectedReceivers) {
                    if (TextUtils.equals(receiver.getId(), addressId)) {
                        selectedCount++;
                    }
                }
            }
            updateSelectedCount(selectedCount);
        }
    };
}
