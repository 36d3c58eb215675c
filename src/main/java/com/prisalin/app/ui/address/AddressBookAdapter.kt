/*
 * Binds AddressBean rows into item views and hands most row taps to one outside click listener,
 * but handles check-button taps itself. Selected rows are kept in selectIds, keyed by addressId,
 * and every change to the selection or to the list posts an AddressSelectEvent carrying the
 * current count. setSelectStatus switches select mode on or off. The listener has to be set before
 * rows bind, because binding reads clickListener at that moment.
 */
package com.prisalin.app.ui.address

import android.view.View
import com.prisalin.app.R
import com.prisalin.app.databinding.ItemAddressBookBinding
import com.prisalin.app.function.my.event.AddressSelectEvent
import com.prisalin.app.model.AddressBean
import com.prisalin.app.ui.base.BaseRecycleAdapter
import com.prisalin.app.util.toMobileAsterisk
import de.greenrobot.event.EventBus

class AddressBookAdapter : BaseRecycleAdapter<AddressBean, ItemAddressBookBinding> {

    // 收/寄件对应的值不一样，
    private val isSend: Boolean

    // 是否可选
    private val isMutableSelect: Boolean

    /**
     * Shows or hides checkButton and itemButton on every bind; only setSelectStatus changes it.
     */
    private var selectMode = false

    /**
     * Read at bind time, so rows bound before setOnClickListener keep a null listener until they
     * are bound again.
     */
    private var clickListener: View.OnClickListener? = null

    /**
     * Keyed by addressId, so selecting an id twice keeps one entry; it is public so the fragment
     * can preload it and read its values.
     */
    val selectIds = HashMap<String, AddressBean>()


    constructor(
        list: ArrayList<AddressBean>,
        isSend: Boolean = false,
        isMutableSelect: Boolean = false
    ) : super(list) {
        this.isSend = isSend
        this.isMutableSelect = isMutableSelect
    }

    override fun onBindViewHolder(
        holder: ViewHolder<ItemAddressBookBinding>,
        position: Int
    ) {
        val bean = dataList()[position]
        holder.viewBinding.apply {
            nameText.text = bean.customerName
            phoneText.text = bean.mobile.toMobileAsterisk()
            // Only the exact string "1" marks the default address; any other value counts as not
            // default.
            val defaultBool = bean.isDefault == "1"
            defaultIcon.visibility = if (defaultBool) View.VISIBLE else View.GONE

            // The leading province, city and area names are stripped in that order, and the bean
            // itself is changed, so the shortened address persists. For example, "P"+"C"+"A" with
            // address "PCA Road 5" becomes "Road 5", and the text is rebuilt as "PCARoad 5"
            // without repeating them.
            if (bean.address.startsWith(bean.provinceName)){
                bean.address = bean.address.substring(bean.provinceName.length)
            }
            if (bean.address.startsWith(bean.cityName)){
                bean.address = bean.address.substring(bean.cityName.length)
            }
            if (bean.address.startsWith(bean.areaName)){
                bean.address = bean.address.substring(bean.areaName.length)
            }
            addressText.text = "${bean.provinceName}${bean.cityName}${bean.areaName}${bean.address}"

            // The default switch is offered only for type "S" or "0", and the text follows the
            // icon's visibility.
            defaultSwitchIcon.visibility =
                if (bean.type == "S" || bean.type == "0") View.VISIBLE else View.GONE
            defaultSwitchText.visibility =
                if (defaultSwitchIcon.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            defaultSwitchIcon.isSelected = defaultBool
            defaultSwitchIcon.setTag(R.id.item_model, bean)
            // The current default row gets no listener, so tapping it again does nothing.
            defaultSwitchIcon.setOnClickListener(if (defaultBool) null else clickListener)
            defaultSwitchText.setTag(R.id.item_model, bean)
            defaultSwitchText.setOnClickListener(if (defaultBool) null else clickListener)
            editButton.setTag(R.id.item_model, bean)
            editButton.setOnClickListener(clickListener)
            deleteButton.setTag(R.id.item_model, bean)
            deleteButton.setOnClickListener(clickListener)
            addressContainer.setTag(R.id.item_model, bean)
            addressContainer.setOnClickListener(clickListener)

            checkButton.visibility = if (selectMode) View.VISIBLE else View.GONE
            itemButton.visibility = if (selectMode) View.VISIBLE else View.GONE
            // The handler set further down replaces this one, so taps on itemButton reach
            // checkClick.
            itemButton.setOnClickListener(clickListener)

            // The check state is rebuilt from selectIds on every bind, which is why checkClick
            // rebinds rows after a change.
            checkButton.isSelected = selectIds.containsKey(bean.addressId)
            // These two buttons carry the addressId String, not the bean, because checkClick casts
            // this tag to String.
            checkButton.setTag(R.id.item_model, bean.addressId)
            checkButton.setTag(R.id.item_position, position)
            itemButton.setTag(R.id.item_model, bean.addressId)
            itemButton.setTag(R.id.item_position, position)
            checkButton.setOnClickListener {
                checkClick(it)
            }
            itemButton.setOnClickListener {
                checkClick(it)
            }
        }
    }

    /**
     * Toggles the id in selectIds, rebinds every row so the check marks match the map, then posts
     * the new count.
     */
    private fun checkClick(view: View) {
        val id = view.getTag(R.id.item_model) as String
        val position = view.getTag(R.id.item_position) as Int
        if (selectIds.containsKey(id)) {
            selectIds.remove(id)
        } else {
            // The bean is looked up by id, since the bind-time position can be stale; it is read
            // from the list only when adding, since removal needs just the id.
            val bean = dataList().firstOrNull { it.addressId == id } ?: return
            selectIds[id] = bean
        }
        notifyItemRangeChanged(0, dataList().size)
        EventBus.getDefault().post(AddressSelectEvent(selectIds.size))
    }

    fun setOnClickListener(onClickListener: View.OnClickListener) {
        clickListener = onClickListener
    }

    /**
     * Entering or leaving select mode always drops the previous selection.
     */
    fun setSelectStatus(selected: Boolean = true) {
        selectMode = selected
        selectIds.clear()
        notifyItemRangeChanged(0, this.itemCount)
    }

    /**
     * Walks from the end so that removeAt leaves the indices still to visit unchanged. For
     * example, [a,b,c] with ids [a,c] removes index 2 and then index 0.
     */
    fun delete(ids: ArrayList<String>) {
        var position = dataList().size - 1
        while (position >= 0) {
            val bean = dataList()[position]
            if (ids.contains(bean.addressId)) {
                dataList().removeAt(position)
                notifyItemRemoved(position)
            }
            position--
        }
        // Ids are also dropped from the selection when no row matched them.
        ids.forEach {
            selectIds.remove(it)
        }
        EventBus.getDefault().post(AddressSelectEvent(selectIds.size))
    }

    /**
     * Stops at the first match; position counts the rows before it and gives the index reported to
     * notifyItemRemoved.
     */
    fun delete(addressId: String) {
        selectIds.remove(addressId)
        var position = 0
        for (bean in dataList()) {
            if (bean.addressId == addressId) {
                dataList().remove(bean)
                notifyItemRemoved(position)
                break
            }
            position++
        }
        EventBus.getDefault().post(AddressSelectEvent(selectIds.size))
    }

}
