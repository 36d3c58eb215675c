/*
 * Keeps the address pager, the sender and receiver radio buttons, and the list the activity shows
 * in step as the user swipes between pages.
 */
package com.prisalin.app;

import android.support.v4.view.ViewPager;

/**
 * 通讯录翻页：第0页寄件人、第1页收件人，同步单选按钮和标题
 */
class AddressPageChangeListener implements ViewPager.OnPageChangeListener {

    private final AddressActivity activity;

    AddressPageChangeListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Only page 0 means senders; every other index, not just 1, goes to receivers. The show
        // methods receive null as their view argument.
        if (position == 0) {
            activity.senderRadio.setChecked(true);
            activity.showSend(null);
        } else {
            activity.receiverRadio.setChecked(true);
            activity.showReceive(null);
        }
    }

    /**
     * Scroll progress and scroll state are ignored; only the final page selection triggers work.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
