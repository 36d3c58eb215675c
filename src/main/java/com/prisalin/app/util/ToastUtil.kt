/*
 * Shows toasts through one shared slot, so each new toast cancels the previous one. Every overload
 * funnels into the CharSequence show, which drops null contexts, empty text and finishing or
 * destroyed activities.
 */
package com.prisalin.app.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes
import com.prisalin.app.model.TMsg

object ToastUtil {
    /**
     * Kept so that the next call can cancel the toast still on screen.
     */
    private var lastToast: Toast? = null

    @JvmOverloads
    fun show(context: Context?, text: CharSequence?,duration:Int = Toast.LENGTH_SHORT) {
        if(context==null){
            return;
        }
        if (TextUtils.isEmpty(text)){
            return;
        }
        if (context is Activity && context.isFinishing){
            return;
        }
        if (context is Activity && context.isDestroyed) {
            return;
        }
        lastToast?.cancel()
        // Built on the application context, so the toast does not keep the Activity referenced.
        Toast.makeText(context.applicationContext, text, duration).apply {
            lastToast = this
            this.show()
        }
    }



    fun showLong(context: Context?, text: CharSequence) {
        show(context,text,Toast.LENGTH_LONG)
    }

    fun showLong(context: Context?, @StringRes resId: Int){
        if(context==null){
            return;
        }
        show(context, context.getString(resId),Toast.LENGTH_LONG)
    }

    fun show(context: Context?, @StringRes resId: Int) {
        if(context==null){
            return;
        }
        show(context, context.getString(resId),Toast.LENGTH_SHORT)

    }

    /**
     * A non-blank string wins. Otherwise resId is used, and a message with neither shows nothing.
     */
    fun show(context: Context?, tMsg: TMsg?) {
        if (tMsg == null) return
        if (!tMsg.string.isNullOrBlank())
            show(context,tMsg.string)
        else if (tMsg.resId!=null)
            show(context,tMsg.resId)
            }



}
