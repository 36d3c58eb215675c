package com.prisalin.app.viewmodel.my

import androidx.lifecycle.MutableLiveData
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.viewmodel.BaseViewModel

class UserInfoViewModel : BaseViewModel() {
    private val tag = UserInfoViewModel::class.java.simpleName
    //用户中心
    val integralNumber = MutableLiveData<Int>()

    fun getIntegralNum() {
        val data = VerifyData.Builder()
            .buildEncrypt()
        val req = VerifyReq("ydmbaccount.ydaccount.getItgCnt", data = data)

    }

}
