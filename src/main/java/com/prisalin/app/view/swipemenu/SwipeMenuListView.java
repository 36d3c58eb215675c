/*
 * ListView that wraps the caller's adapter so that every item becomes a MenuRow, the item view
 * sized to the list width with the creator's menu to its right. A horizontal drag past touch slop
 * is intercepted and scrolls the touched row left by up to the menu width. On release the row
 * opens fully if it is past halfway and closes otherwise, and at most one row is tracked as open.
 * Tapping a menu item closes its row and reports the row's position and the item's index.
 */
package com.prisalin.app.view.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * 可侧滑的列表：向左滑动列表项露出 SwipeMenuCreator 创建的菜单，点菜单项回调 OnMenuItemClickListener
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** position 为列表项位置，index 为菜单项序号 */
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    /**
     * Distance a finger must move before a drag counts as a swipe.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Row under the last ACTION_DOWN, or null when the touch missed a row.
     */
    private MenuRow touchedRow;
    /**
     * The one row left scrolled open; rows are recycled, so getView clears it when that row is
     * bound to another position.
     */
    private MenuRow openRow;
    /**
     * True from the first horizontal move until release; it keeps later events in the swipe branch
     * of onTouchEvent.
     */
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter is wrapped, so getAdapter returns the MenuAdapter and callers reach the
        // original through getWrappedAdapter.
        super.setAdapter(new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            // pointToPosition gives -1 off any item, so the index is out of range and getChildAt
            // returns null; header views and other non-row children also leave touchedRow null.
            View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            touchedRow = child instanceof MenuRow ? (MenuRow) child : null;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            swiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Runs once a swipe has started, or when this move crosses the threshold, which happens
        // when no child took the down event.
        if (touchedRow != null && (swiping || (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)))) {
            swiping = true;
            float dx = downX - ev.getX();
            // An open row starts from the menu width, so dragging right (negative dx) closes it:
            // with a 300 menu, an open row and dx -100, the row is at 200.
            int start = touchedRow == openRow ? touchedRow.menuWidth() : 0;
            // Clamped to 0 through the menu width, so the row never slides past either edge.
            int scroll = (int) Math.max(0, Math.min(start + dx, touchedRow.menuWidth()));
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                touchedRow.scrollTo(scroll, 0);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                // Snaps at half: with a 300 menu a release at 160 opens, and one at 150 closes
                // because 150 is not above 150.
                boolean open = scroll > touchedRow.menuWidth() / 2;
                // Closes the row that was open before, so only one stays open.
                if (openRow != null && openRow != touchedRow) {
                    openRow.scrollTo(0, 0);
                }
                touchedRow.scrollTo(open ? touchedRow.menuWidth() : 0, 0);
                openRow = open ? touchedRow : null;
                swiping = false;
            }
            return true;
        }
        // A touch on any other row or on empty space closes the open row and is still handled as a
        // normal list touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && openRow != null && openRow != touchedRow) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // Needs a row with a non-empty menu and a mostly horizontal drag beyond slop: with slop
        // 16, dx 20 and dy 15 counts, while dx 20 and dy 25 does not.
        return touchedRow != null && touchedRow.menuWidth() > 0 && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    /** 一行：左边为原列表项（与列表同宽），右边为菜单 */
    private final class MenuRow extends LinearLayout {
        final LinearLayout menuLayout;
        /**
         * Built once per row view; the creator is not told which position the row shows, and a
         * recycled row keeps its menu.
         */
        final SwipeMenu menu = new SwipeMenu();
        /**
         * Set by getView on every bind, so a click reports the position the row currently shows.
         */
        int position;

        MenuRow(Context context, View content) {
            super(context);
            setOrientation(HORIZONTAL);
            menuLayout = new LinearLayout(context);
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            for (int i = 0; i < menu.items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = menu.items.get(i);
                TextView view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setText(item.title);
                if (item.titleSize > 0) {
                    view.setTextSize(item.titleSize);
                }
                view.setTextColor(item.titleColor);
                view.setBackground(item.background);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes this row before reporting, so the listener sees it closed.
                        scrollTo(0, 0);
                        openRow = null;
                        if (menuItemClickListener != null) {
                            menuItemClickListener.onMenuItemClick(position, menu, index);
                        }
                    }
                });
                // Each item fills the row height at its own width.
                menuLayout.addView(view, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            setContent(content);
            // The content takes the full list width, so the menu lies beyond the right edge until
            // the row is scrolled.
            addView(menuLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        View content() {
            return getChildAt(0);
        }

        void setContent(View content) {
            // Old content sits at index 0 only once the menu has been added; during construction
            // there is a single child or none, and nothing is removed.
            if (getChildCount() > 1) {
                removeViewAt(0);
            }
            // Uses the list width once it is known, so the menu starts off-screen; before layout
            // it falls back to MATCH_PARENT.
            addView(content, 0, new LayoutParams(SwipeMenuListView.this.getWidth() > 0
                    ? SwipeMenuListView.this.getWidth() : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        /**
         * Recomputed from the items on every call.
         */
        int menuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.items) {
                width += item.width;
            }
            return width;
        }
    }

    /** 把原适配器的每一项包进 MenuRow */
    private final class MenuAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            // Reuses the recycled row by asking the inner adapter to rebind its content view, and
            // swaps the content only if a different view comes back.
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                View content = adapter.getView(position, row.content(), parent);
                if (content != row.content()) {
                    row.setContent(content);
                }
            } else {
                row = new MenuRow(getContext(), adapter.getView(position, null, parent));
            }
            // A recycled open row that now shows another position is no longer open.
            if (row == openRow && row.position != position) {
                openRow = null;
            }
            row.position = position;
            // Sets the scroll to match the open state, since a recycled row may still be scrolled.
            row.scrollTo(row == openRow ? row.menuWidth() : 0, 0);
            return row;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are registered on the inner adapter, so its notifyDataSetChanged reaches
            // the list.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
