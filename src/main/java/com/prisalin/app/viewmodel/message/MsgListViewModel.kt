package com.prisalin.app.viewmodel.message

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.prisalin.app.common.config.Config
import com.prisalin.app.model.BodyBean
import com.prisalin.app.model.Page
import com.prisalin.app.model.PageInfo
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.model.message.MsgListBean
import com.prisalin.app.util.errMsg
import com.prisalin.app.viewmodel.BaseRefreshViewModel

class MsgListViewModel : BaseRefreshViewModel() {

    private val tag = MsgListViewModel::class.java.simpleName
    val list = MutableLiveData<List<MsgListBean>>(ArrayList()) //消息数组

    val pageType = MutableLiveData("W") //查询消息类型
    var pageInfo = PageInfo() //分页信息
    private val pageSize = 10


    //查询消息列表
    fun getMessage() {
        val data = VerifyData.Builder()
            .addParam("currentPage", pageInfo.page)
            .addParam("msgType", pageType.value)
            .addParam("pageSize", pageSize)
            .buildEncrypt()
        val req = VerifyReq("ydmborder.ydorder.qrySysMsgListByGateway", data = data)
        execute(getService(Config.getConfig("config_wutong_url"), true).getMessage(req),
            {
                val page = (it.body as BodyBean<Page<MsgListBean>>).data
                page?.list?.let { dataList ->
                    if (pageInfo.isFirstPage){
                        list.value = dataList
                    }else{
                        list.value = list.value!!.toMutableList().apply {
                            addAll(dataList)
                        }
                    }

                    if ((dataList.size < pageSize)) {
                        endNoMore()
                    } else {
                        if (pageInfo.isFirstPage) {
                            endRefresh()
                        } else {
                            endRefresh(true, true)
                        }
                    }
                    pageInfo.nextPage()

                    Log.e(tag, dataList.toString())
                }

            },
            {
                refreshData.postValue(State.ERROR_DATA)
                showToast(it.errMsg)
            })

    }
}
