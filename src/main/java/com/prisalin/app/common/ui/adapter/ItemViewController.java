package com.prisalin.app.common.ui.adapter;

import androidx.collection.SparseArrayCompat;

/**
 * 描述：实现ItemView获取ItemViewType和布局等
 */

public class ItemViewController<T> {
    /**
     * 需要填充的ItemViewModel
     */
    public SparseArrayCompat<ItemViewModel<T>> itemViewModels = new SparseArrayCompat<>();

    /**
     * 添加ItemViewModel
     *
     * @param controller
     */
    public void addItemViewModel(ItemViewModel<T> controller) {
        if (controller == null) return;
        // The new type starts at the current count and moves past any key already in use.
        int viewType = itemViewModels.size();
        while (itemViewModels.indexOfKey(viewType) >= 0) viewType++;
        itemViewModels.put(viewType, controller);
    }


    /**
     * 获取item类型数量
     *
     * @return
     */
    public int getItemViewTypeCount() {
        return itemViewModels.size();
    }

    /**
     * 根据ItemViewModel获取type
     *
     * @param controller
     * @return
     */
    public int getItemViewType(ItemViewModel controller) {
        // Returns the index, not the key, so it matches the view type only while keys run 0 to n-1
        // with no gaps.
        return itemViewModels.indexOfValue(controller);
    }

    /**
     * 根据position获取对应的布局Id
     *
     * @param position
     * @return
     */
    public int getItemViewLayoutId(int position) {
        return getItemViewModel(position).getLayoutId();
    }

    /**
     * 根据position获取对应的ItemViewModel
     *
     * @param position
     * @return
     */
    public ItemViewModel<T> getItemViewModel(int position) {
        // Looks up by key, so the argument is really a view type and not a list position.
        return itemViewModels.get(position);
    }

    /**
     * 根据数据，position获取对应的ItemViewType
     *
     * @param data
     * @param position
     * @return
     */
    public int getItemViewType(T data, int position) {
        //最后添加的优先匹配
        for (int type = itemViewModels.size() - 1; type >= 0; type--) {
            if (itemViewModels.valueAt(type).checkItemViewType(data, position))
                return itemViewModels.keyAt(type);
        }
        return -1;
    }

    /**
     * 移除ItemViewModel
     *
     * @param model
     */
    public void removeItemViewModel(ItemViewModel<T> model) {
        if (model == null) return;
        int index = itemViewModels.indexOfValue(model);
        if (index < 0) return;
        itemViewModels.removeAt(index);
    }

    /**
     * 根据相应的类型添加model
     *
     * @param type
     * @param model
     */
    public void addItemViewModel(int type, ItemViewModel<T> model) {
        if (model == null) return;
        // An existing model for the type is kept and the new one is ignored.
        if (itemViewModels.get(type) == null) {
            itemViewModels.put(type, model);
        }
    }

    /**
     * @param type
     */
    public void removeItemViewModel(int type) {
        int index = itemViewModels.indexOfKey(type);
        if (index < 0) return;
        itemViewModels.removeAt(index);
    }
}
