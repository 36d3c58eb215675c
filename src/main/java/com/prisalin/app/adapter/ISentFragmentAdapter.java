/*
 * Supplies a view pager with three page views, each built on first request with the stored context
 * and then kept in a field for the adapter's lifetime. getItem and instantiateItem share that
 * cache, so both return the same instance for a position. Pages are never released, and
 * instantiateItem re-attaches the cached view each time.
 */
package com.prisalin.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prisalin.app.fragment.ISentHasCancelFragment;
import com.prisalin.app.fragment.ISentHasSignFragment;
import com.prisalin.app.fragment.ISentNotSignFragment;

/**
 * 我发的件fragment适配器
 */
public class ISentFragmentAdapter extends PagerAdapter {
	private ISentNotSignFragment notSignFragment;
	private ISentHasSignFragment hasSignFragment;
	private ISentHasCancelFragment hasCancelFragment;
	private Context context;

	public ISentFragmentAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Not a pager callback. It returns the cached page for positions 0 to 2, creating it if
	 * needed, and null for any other position.
	 */
	public Object getItem(int position) {
		Object object = null;

		switch (position) {
		case 0:
			if (notSignFragment == null) {
				notSignFragment = new ISentNotSignFragment(context);
			}
			object = notSignFragment;
			break;
		case 1:
			if (hasSignFragment == null) {
				hasSignFragment = new ISentHasSignFragment(context);
			}
			object = hasSignFragment;
			break;
		case 2:
			if (hasCancelFragment == null) {
				hasCancelFragment = new ISentHasCancelFragment(context);
			}
			object = hasCancelFragment;
			break;
		}
		return object;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as its
		// key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LinearLayout layout = null;
		switch (position) {
		case 0:
			if (notSignFragment == null) {
				notSignFragment = new ISentNotSignFragment(context);
			}
			layout = notSignFragment;
			break;
		case 1:
			if (hasSignFragment == null) {
				hasSignFragment = new ISentHasSignFragment(context);
			}
			layout = hasSignFragment;
			break;
		case 2:
			if (hasCancelFragment == null) {
				hasCancelFragment = new ISentHasCancelFragment(context);
			}
			layout = hasCancelFragment;
			break;
		}

		// Removing first lets a cached page that is still attached from an earlier call be added
		// again, so addView does not reject a view that already has this container as its parent.
		container.removeView(layout);
		container.addView(layout);

		return layout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public int getCount() {
		return 3;
	}
}
