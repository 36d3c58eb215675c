/*
 * Shows saved sender and receiver addresses on a two-page ViewPager, with page 0 for senders and
 * page 1 for receivers, and tab views and an add button above it. Pages come from the static
 * FragmentCache map, which the adapter's instantiateItem keeps matched to the fragments the pager
 * shows. The page-change listener, the login result and AddressInfoEvent handling can therefore
 * reach the visible fragment by index and call show() on it to reload it. currentPage records the
 * shown page and is written only in onPageSelected. The activity registers with EventBus in init,
 * and in onDestroy it clears the cache and unregisters.
 */
package com.prisalin.app.function.address.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.function.address.event.AddressInfoEvent;
import com.prisalin.app.function.send.fragment.ReceiverAddressFragment;
import com.prisalin.app.function.send.fragment.SenderAddressFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址簿的Activity
 */
public class AddressBookActivity extends BaseActivity
{
    private LinearLayout sendTabContainer;
    private TextView senderTab;
    private TextView receiverTab;
    private ViewPager viewPager;
    private TextView addButton;
    private int currentPage = 0;
    private AddressPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    /**
     * Read from the launching intent in init; addressTypeFlag picks the starting page in
     * setupPager.
     */
    public String addressTypeFlag, addressFromFlag;//地址薄类型


    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.activity_address_book);
        checkLoginStatus(true);
        // From here until onDestroy, each posted AddressInfoEvent reaches refreshAddressInfoEvent.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        addressTypeFlag = getIntent().getStringExtra("extra_address_type_flag");
        addressFromFlag = getIntent().getStringExtra("extra_address_from_flag");

    }

    @Override
    protected void initActionBar()
    {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.tab_address_book));
    }

    @Override
    protected void initView()
    {
        super.initView();
        sendTabContainer = (LinearLayout) findViewById(R.id.ll_send);
        senderTab = (TextView) findViewById(R.id.tv_tab_sender);
        receiverTab = (TextView) findViewById(R.id.tv_tab_receiver);
        viewPager = (ViewPager) findViewById(R.id.vp_address);
        addButton = (TextView) findViewById(R.id.tv_add);
        senderTab.setOnClickListener(tabClickListener);
        receiverTab.setOnClickListener(tabClickListener);
        addButton.setOnClickListener(tabClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setupPager needs viewPager from initView and fragmentManager from init, so both must be
        // set by the time super.onCreate returns.
        setupPager();
    }

    /**
     * 设置地址簿页面的Viewpager
     */
    private void setupPager()
    {
        pagerAdapter = new AddressPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Example: for a logged-in user with flag "R", setCurrentItem(1) moves off page 0, so the
        // pager fires onPageSelected(1), which selects the receiver tab and sets currentPage to 1.
        // With "S" the item is already 0 and no page change is reported, so the sender tab is
        // selected here by hand. When logged out or with no flag, page 0 shows with no tab marked.
        if (SPManager.getInstance().isLogin() && !StringUtils.isEmpty(addressTypeFlag))
        {
            switch (addressTypeFlag)
            {
                case GlobeConstant.ADDRESS_TYPE_SENDER:
                    viewPager.setCurrentItem(0);
                    senderTab.setSelected(true);
                    break;
                case GlobeConstant.ADDRESS_TYPE_RECEIVER:
                    viewPager.setCurrentItem(1);
                    break;
            }
        }
    }


    /**
     * 打开地址信息编辑界面
     *
     * @param dataType 类型
     * @param type     类型S-发件人，R-收件人
     */
    private void openModifyAddress(String dataType, String type)
    {
        Intent intent = new Intent(this, ModifyAddressActivity.class);
        // Only the add button calls this, passing FLAG_ADD and "S" or "R" according to
        // currentPage.
        intent.putExtra("extra_address_operation_flag", dataType);
        intent.putExtra("extra_address_type_flag", type);
        intent.putExtra("EXTRA_MODIFY_ADDRESS_FROM", AddressBookActivity.class.getSimpleName());
        startActivityForResult(intent, IntentConstant.REQUEST_ADD_ADDRESS);
    }

    /**
     * Runs on the main thread because it changes the pager and the fragments.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshAddressInfoEvent(AddressInfoEvent event)
    {
        LogUtils.i(TAG, "refresh address info event");
        if (event != null && event.addressInfo != null)
        {
            if (StringUtils.equals(event.addressInfo.type, GlobeConstant.ADDRESS_TYPE_SENDER))
            {
                // Both branches reload the sender page. Switching pages makes onPageSelected call
                // show(), and when page 0 is already shown, show() is called directly. Events of
                // any other type are ignored.
                if (currentPage != 0)
                {
                    viewPager.setCurrentItem(0);
                } else
                {
                    BaseFragment fragment = FragmentCache.createFragment(currentPage);
                    if (fragment instanceof BaseLoadingFragment)
                    {
                        ((BaseLoadingFragment) fragment).show();
                    }
                }
            } else if (StringUtils.equals(event.addressInfo.type, GlobeConstant.ADDRESS_TYPE_RECEIVER))
            {
                if (currentPage != 1)
                {
                    viewPager.setCurrentItem(1);
                } else
                {
                    BaseFragment fragment = FragmentCache.createFragment(currentPage);
                    if (fragment instanceof BaseLoadingFragment)
                    {
                        ((BaseLoadingFragment) fragment).show();
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The map is static and outlives this activity; clearing it makes a later
        // AddressBookActivity build new fragments instead of reusing these.
        FragmentCache.fragments.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the current page is selected again and its fragment reloaded.
        // Setting the same index reports no page change, so show() has to be called here.
        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode && IntentConstant.RESULT_LOGIN_FROM == resultCode)
        {
            viewPager.setCurrentItem(currentPage);
            senderTab.setSelected(true);
            BaseFragment fragment = FragmentCache.createFragment(currentPage);
            if (fragment instanceof BaseLoadingFragment)
            {
                ((BaseLoadingFragment) fragment).show();
            }
        }
    }

    /**
     * 翻页效果监听器
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int i, float v, int i1)
        {
        }

        @Override
        public void onPageSelected(int i)
        {
            LogUtils.i(TAG, "on page selected");
            // Child i of sendTabContainer must be the tab group for page i: a ViewGroup whose
            // first child is the view to mark as selected.
            ViewGroup groupOld = (ViewGroup) sendTabContainer.getChildAt(currentPage);
            ViewGroup groupNew = (ViewGroup) sendTabContainer.getChildAt(i);
            groupNew.getChildAt(0).setSelected(true);
            groupOld.getChildAt(0).setSelected(false);
            BaseFragment fragment = FragmentCache.createFragment(i);
            if (fragment instanceof BaseLoadingFragment)
            {
                ((BaseLoadingFragment) fragment).show();
            }
            // currentPage is updated last because the lines above still need the previous page in
            // order to clear its tab.
            currentPage = i;
        }

        @Override
        public void onPageScrollStateChanged(int i)
        {
        }
    };

    /**
     * Tab按钮，发件,收件点击监听
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                // 发件人
                case R.id.tv_tab_sender:
                    viewPager.setCurrentItem(0);
                    break;
                // 收件人
                case R.id.tv_tab_receiver:
                    viewPager.setCurrentItem(1);
                    break;
                // 新增
                case R.id.tv_add:
                    // The type of the new address follows the page in view: page 0 adds a sender
                    // and page 1 adds a receiver.
                    switch (currentPage)
                    {
                        case 0:
                            openModifyAddress(GlobeConstant.FLAG_ADD, GlobeConstant.ADDRESS_TYPE_SENDER);
                            break;
                        case 1:
                            openModifyAddress(GlobeConstant.FLAG_ADD, GlobeConstant.ADDRESS_TYPE_RECEIVER);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };


    public class AddressPagerAdapter extends FragmentPagerAdapter
    {

        public AddressPagerAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        @Override
        public int getCount()
        {
            // Must match the indices FragmentCache can build, which are 0 and 1.
            return 2;
        }

        @Override
        public BaseFragment getItem(int position)
        {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment for
            // the position yet. It returns the cached instance, creating it on first use.
            return FragmentCache.createFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // Keeps the cache pointing at the fragment the pager actually shows, including one
            // the fragment manager restored.
            Object item = super.instantiateItem(container, position);
            if (item instanceof BaseFragment)
            {
                FragmentCache.fragments.put(position, (BaseFragment) item);
            }
            return item;
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE makes the pager drop and re-instantiate every page whenever
            // notifyDataSetChanged is called; instantiateItem then refreshes the cache.
            return PagerAdapter.POSITION_NONE;
        }
    }

    private static class FragmentCache
    {
        public static Map<Integer, BaseFragment> fragments = new HashMap<>();

        public static BaseFragment createFragment(int index)
        {
            // Any index other than 0 or 1 leaves fragment null, and that null is stored and
            // returned.
            BaseFragment fragment = fragments.get(index);
            if (fragment == null)
            {
                switch (index)
                {
                    case 0:
                        fragment = new SenderAddressFragment();
                        break;
                    case 1:
                        fragment = new ReceiverAddressFragment();
                        break;
                    default:
                        break;
                }
                fragments.put(index, fragment);
            }
            return fragment;
        }
    }
}
