/*
 * Abstract supplier of item views by position: item count, view creation, binding and item lookup.
 */
package com.prisalin.app.ui.widget;

import android.view.View;

public abstract class AutoWrapAdapter
{
	public abstract int getItemCount();

	public abstract View createView(View parent, int pos);

	public abstract void onBindView(View view, int pos);

	public abstract Object getItem(int pos);
}
