/*
 * Generic list adapter over a caller-owned list, inflating layoutId for each row and reusing rows
 * the list hands back. Each row is bound through two hooks, one taking the row view and one taking
 * a cached ViewHolder, so a subclass overrides whichever suits it. The rowText helper gives simple
 * subclasses a text view to fill even when the layout has none.
 */
package com.prisalin.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 通用列表适配器：每项用 layoutId 布局，子类重写任一 bindData 填充数据；
 * 数据列表由调用方持有，修改后调用 notifyDataSetChanged
 */
public class AddressBeanAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> data;
    protected int layoutId;

    public AddressBeanAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows nothing instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are just positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with its holder stored in the tag. A recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        T item = getItem(position);
        // Both hooks run on every bind. Only those a subclass overrides do anything.
        bindData(item, position, convertView);
        bindData(holder, item, position);
        return convertView;
    }

    protected void bindData(T item, int position, View view) {
    }

    public void bindData(ViewHolder viewHolder, T item, int position) {
    }

    /**
     * 列表项中用来显示文字的 TextView：列表项本身、其第一个子视图，或在空布局中新加的一个
     */
    protected static TextView rowText(View row) {
        if (row instanceof TextView) {
            return (TextView) row;
        }
        ViewGroup group = (ViewGroup) row;
        // Reuses a text view already at index 0, including one added by an earlier call.
        if (group.getChildCount() > 0 && group.getChildAt(0) instanceof TextView) {
            return (TextView) group.getChildAt(0);
        }
        TextView text = new TextView(row.getContext());
        // 12 dp in pixels. For example, at density 2.0 the padding is 24 px on every side.
        int padding = (int) (12 * row.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        // Inserting at index 0 means later calls on a recycled row find this view, so it is added
        // only once per row.
        group.addView(text, 0);
        return text;
    }
}
