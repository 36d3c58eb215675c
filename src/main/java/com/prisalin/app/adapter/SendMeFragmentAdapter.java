/*
 * Supplies a view pager with two page views, each created on first request with the stored context
 * and then reused. getItem and instantiateItem share the cache. destroyItem leaves pages attached,
 * so instantiateItem re-attaches them by removing before adding.
 */
package com.prisalin.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prisalin.app.fragment.SendMeHasSignFragment;
import com.prisalin.app.fragment.SendMeNotSignFragment;

/**
 * 发给我的件fragment适配器
 */
public class SendMeFragmentAdapter extends PagerAdapter {
	private SendMeNotSignFragment notSignFragment;
	private SendMeHasSignFragment hasSignFragment;
	private Context context;

	public SendMeFragmentAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns null for positions other than 0 and 1; a count of 2 keeps the pager within that
	 * range.
	 */
	public Object getItem(int position) {
		Object object = null;

		switch (position) {
		case 0:
			if (notSignFragment == null) {
				notSignFragment = new SendMeNotSignFragment(context);
			}
			object = notSignFragment;
			break;
		case 1:
			if (hasSignFragment == null) {
				hasSignFragment = new SendMeHasSignFragment(context);
			}
			object = hasSignFragment;
			break;
		}
		return object;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LinearLayout layout = null;
		switch (position) {
		case 0:
			if (notSignFragment == null) {
				notSignFragment = new SendMeNotSignFragment(context);
			}
			layout = notSignFragment;
			break;
		case 1:
			if (hasSignFragment == null) {
				hasSignFragment = new SendMeHasSignFragment(context);
			}
			layout = hasSignFragment;
			break;
		}

		// Detaching first means a page left attached by the empty destroyItem can be added back
		// without a duplicate-parent failure.
		container.removeView(layout);
		container.addView(layout);

		return layout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public int getCount() {
		return 2;
	}
}
