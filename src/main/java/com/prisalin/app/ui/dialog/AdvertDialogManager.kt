/*
 * Opens one of two promotional dialogs from a single DataBean by packing its fields into fragment
 * arguments. Each entry point returns without showing anything when the bean's data list is null
 * or empty. The coupon dialog receives the whole list plus the activity id, while the image dialog
 * receives only the first element plus the activity name.
 */
package com.prisalin.app.ui.dialog

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.prisalin.app.function.home.bean.QueryPopularizeRes.BodyBean.DataBean
import com.prisalin.app.function.send.dialogfragment.ActivityStatusDialog
import com.prisalin.app.function.send.dialogfragment.KaiPingNewDialogFragment

class AdvertDialogManager {
    companion object {
        fun showCouponDialog(
            fragmentManager: FragmentManager,
            data: DataBean
        ) {
            if (data.data.isNullOrEmpty()){
                return
            }

            val dialog = KaiPingNewDialogFragment()
            val args = Bundle()
            // The key strings here and below must match the ones the receiving fragment reads back
            // from its arguments.
            args.putParcelableArrayList("coupon_bean", data.data)
            args.putString("activity_id",data.activityId)
            dialog.arguments = args

            // The tag is the dialog's class simple name.
            dialog.show(fragmentManager, dialog::class.java.simpleName)

        }

        fun showImageDialog(
            fragmentManager: FragmentManager,
            data: DataBean
        ) {
            if (data.data.isNullOrEmpty()){
                return
            }

             val activityStatusDialog = ActivityStatusDialog()

            val args = Bundle()
            // The `!!` is covered by the emptiness check above; items after index 0 are ignored.
            args.putParcelable("activity_status", data.data!![0])
            args.putString("activity_name",data.activityName)

            activityStatusDialog.arguments = args
            activityStatusDialog.show(
                fragmentManager,
                activityStatusDialog::class.java.simpleName
            )

        }
    }

}
