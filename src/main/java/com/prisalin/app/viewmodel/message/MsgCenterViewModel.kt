package com.prisalin.app.viewmodel.message

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.prisalin.app.common.config.Config
import com.prisalin.app.model.BodyBean
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.model.message.MsgCenterBean
import com.prisalin.app.model.message.MsgCenterUnread
import com.prisalin.app.util.errMsg
import com.prisalin.app.viewmodel.BaseViewModel

class MsgCenterViewModel : BaseViewModel() {

    private val tag = MsgCenterViewModel::class.java.simpleName

    //页面数据
    val list = MutableLiveData<List<MsgCenterBean>>(ArrayList())

    //小红点
    val showNotifyReminder = MutableLiveData(true)

    /**
     * 查询是否存在未读消息
     */
    fun queryAllUnreadMsg() {
        val data = VerifyData.Builder().buildEncrypt()
        val req = VerifyReq(
            "ydmborder.ydorder.qryIsExistNotReadMsgByGateway",
            data = data
        )
        execute(getService(Config.getConfig("config_wutong_url"), true).queryAllUnreadMsg(req),
            {
                (it.body as BodyBean<MsgCenterUnread>).data?.let { data ->
                    val value = list.value!!
                    value[0].haveNew = data.isExistW
                    value[1].haveNew = data.isExistNC
                    value[2].haveNew = data.isExistA
                    data.newMsgW?.let { previewMsgBean ->
                        //我的工单
                        value[0].time = previewMsgBean.createTm
                        value[0].content = previewMsgBean.content
                    }
                    data.newMsgNC?.let { previewMsgBean ->
                        //网点公告
                        value[1].time = previewMsgBean.createTm
                        value[1].content = previewMsgBean.content
                    }
                    data.newMsgA?.let { previewMsgBean ->
                        //业务通知
                        value[2].time = previewMsgBean.createTm
                        value[2].content = previewMsgBean.content
                    }
                    list.value = value
                }
            },
            {
            })
    }

    /**
     * 全部已读
     */
    fun readAllMsg() {
        val data = VerifyData.Builder().buildEncrypt()
        val req = VerifyReq(
            "ydmborder.ydorder.readAllSysMsg",
            data = data
        )
        execute(getService(Config.getConfig("config_wutong_url"), true).readAllMsg(req),
            {
                list.value = list.value?.apply {
                    for (item in this) {
                        item.haveNew = false
                    }
                }
                showToast("全部已读")
            },
            {
                Log.e(tag, "异常请求结果：${it?.message}")
                showToast(it.errMsg)
            })
    }

}
