/*
 * Turns a LinearLayout into a single-choice group: each added child reports clicks to the group,
 * and clicking an unselected child selects its whole subtree while deselecting every other child's
 * subtree. The checked id is stored in one field and reported to an optional change listener,
 * which may veto any click first. Clicking the already selected child goes to a separate reselect
 * listener instead.
 */
package com.prisalin.app.common.ui.widget

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes

class SelectGroup : LinearLayout, View.OnClickListener {
    /**
     * Id of the last checked view; it stays View.NO_ID until a child is checked.
     */
    private var checkedId = View.NO_ID
    private var checkedChangeListener: OnCheckedChangeListener? = null

    private var selectedClickListener: OnSelectedClickListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (checkedId != View.NO_ID) {
            setChecked(checkedId)
        }
    }

    /**
     * Setting the group as listener replaces any click listener the child had before it was added.
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener(this)
    }

    private fun setChecked(@IdRes id: Int) {
        findViewById<View>(id)?.also {
            setChecked(it)
        }
    }

    /**
     * Only direct children are compared to the view, by reference. With children A, B and C and B
     * checked, B's subtree becomes selected and A's and C's are cleared. The change listener fires
     * even if B was already checked.
     */
    private fun setChecked(view: View) {
        checkedId = view.id

        val childCount = childCount
        if (childCount > 0) {
            for (index in 0 until childCount) {
                getChildAt(index)?.also {
                    setSubtreeSelected(it, view == it)
                }
            }
        }

        checkedChangeListener?.onCheckedChanged(this, view.id)
    }

    // Applies the selected state to the view and all of its descendants.
    private fun setSubtreeSelected(view: View, selected: Boolean) {
        if (view is ViewGroup) {
            val childCount = view.childCount
            if (childCount > 0) {
                for (index in 0 until childCount) {
                    view.getChildAt(index)?.also {
                        setSubtreeSelected(it, selected)
                    }
                }
            }
        }
        view.isSelected = selected
    }

    /**
     * The clicked child's selected state stands for "already checked". The veto is consulted
     * before that test, so it can also suppress reselect callbacks.
     */
    override fun onClick(v: View) {
        if (checkedChangeListener?.shouldBlockCheckChanged(this, v.id) == true) {
            return
        }

        if (!v.isSelected) {
            setChecked(v)
        } else {
            selectedClickListener?.onSelectedClicked(this, v.id)
        }
    }

    /**
     * Skips the work when the id is already checked; View.NO_ID bypasses that guard and goes on to
     * the id lookup.
     */
    fun select(@IdRes id: Int) {
        if (id != View.NO_ID && id == checkedId) {
            return
        }
        setChecked(id)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.checkedChangeListener = listener
    }

    fun setOnSelectedClickListener(listener: OnSelectedClickListener) {
        this.selectedClickListener = listener
    }

    interface OnCheckedChangeListener {
        fun shouldBlockCheckChanged(group: SelectGroup, @IdRes checkedId: Int): Boolean

        fun onCheckedChanged(group: SelectGroup, @IdRes checkedId: Int)
    }

    interface OnSelectedClickListener {
        fun onSelectedClicked(group: SelectGroup, @IdRes checkedId: Int)
    }
}
