/*
 * Shows three invoice pages (apply, history, titles) in a ViewPager2 tied to a TabLayout. Each tab
 * gets a custom TextView, and a page-change callback enlarges and bolds the current tab's text and
 * shows its indicator view. An EventBus event can jump straight to the history page. Tab
 * positions, titles, indicators and adapter pages all share the index order 0 to 2.
 */
package com.prisalin.app.function.my.activity;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.function.my.event.GoInvoiceHistoryEvent;
import com.prisalin.app.function.my.fragment.InvoiceApplyFragment;
import com.prisalin.app.function.my.fragment.InvoiceHistoryFragment;
import com.prisalin.app.function.my.fragment.InvoiceTitleFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class MyInvoiceActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private MyInvoicePagerAdapter pagerAdapter;
    private TabLayoutMediator tabLayoutMediator;
    private ArrayList<View> indicators = new ArrayList<>();

    /**
     * Runs on the main thread. Index 1 is InvoiceHistoryFragment in the adapter, and false
     * switches without the scroll animation.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void goHistory(GoInvoiceHistoryEvent event) {
        viewPager.setCurrentItem(1, false);
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_my_invoice);
        // Registered in init and unregistered in onDestroy, so events only arrive while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.invoice_center));
    }

    @Override
    protected void initView() {
        super.initView();
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        pagerAdapter = new MyInvoicePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        // The list order must match tab positions, because onPageSelected indexes it with the tab
        // index.
        indicators.add(findViewById(R.id.indicator1));
        indicators.add(findViewById(R.id.indicator2));
        indicators.add(findViewById(R.id.indicator3));

        // Title order follows createFragment's positions: apply, history, title.
        Integer[] titles = {R.string.apply_invoice, R.string.invoice_history, R.string.invoice_title};
        // ViewPager2's default limit lets pages load on demand.
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // The callback field is set by its initializer when the activity is constructed, so it is
        // non-null here even though it is declared further down.
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // The mediator calls setTabView once per adapter position, so it builds three tabs.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabView(titles, tab, position));
        tabLayoutMediator.attach();
    }

    /**
     * Builds the tab's label. The color list returns the first matching state set: a selected tab
     * gets bg_black, and the empty set matches every other case, giving text_gray_5a5a5a.
     */
    private void setTabView(Integer[] titles, TabLayout.Tab tab, int position) {
        TextView textView = new TextView(this);

        int[][] states = {
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        int[] colors = new int[]{
                getColorById(R.color.bg_black),
                getColorById(R.color.text_gray_5a5a5a)
        };
        ColorStateList csl = new ColorStateList(states, colors);
        textView.setText(titles[position]);
        textView.setTextSize(14);
        textView.setTextColor(csl);

        textView.setGravity(Gravity.CENTER);
        tab.setCustomView(textView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * For each tab, the one matching the new position gets 18sp bold text and a visible indicator,
     * and the rest go back to 14sp regular text with an invisible indicator, which still keeps its
     * layout space.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            int tabCount = tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // The cast relies on setTabView having installed a TextView as every tab's custom
                // view.
                TextView tabTextView = (TextView) tab.getCustomView();
                if (tab.getPosition() == position) {
                    tabTextView.setTextSize(18);
                    tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    indicators.get(i).setVisibility(View.VISIBLE);
                } else {
                    tabTextView.setTextSize(14);
                    tabTextView.setTypeface(Typeface.DEFAULT);
                    indicators.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    /**
     * Creates each page's fragment on demand. FragmentStateAdapter may destroy and recreate pages,
     * so each call returns a fresh instance.
     */
    private static class MyInvoicePagerAdapter extends FragmentStateAdapter {
        public MyInvoicePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return new InvoiceApplyFragment();
            } else if (position == 1) {
                return new InvoiceHistoryFragment();
            } else {
                // Any position other than 0 or 1, in practice 2, gives the invoice title page.
                return new InvoiceTitleFragment();
            }
        }

        @Override
        public int getItemCount() {
            // Must stay equal to the three titles and three indicators, or setTabView and
            // onPageSelected index past their arrays.
            return 3;
        }
    }
}
