/*
 * Parses the JSON parameter into a SaveImageBean and posts it, wrapped in SaveImageEvent, on the
 * default EventBus rather than saving anything here.
 */
package com.prisalin.app.function.home.jsCallCommand.command

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.prisalin.app.function.home.event.SaveImageEvent
import com.prisalin.app.model.SaveImageBean
import de.greenrobot.event.EventBus

/**
 * @desc 保存图片
 */
class SaveImageCommand : InnerCommand {

    override fun process(context: Context?, param: String?) {
        val fromJson = GsonUtils.fromJson(param, SaveImageBean::class.java)
        // Nothing is posted when parsing yields null.
        fromJson?.let {
            EventBus.getDefault().post(SaveImageEvent(it))
        }

    }
}
