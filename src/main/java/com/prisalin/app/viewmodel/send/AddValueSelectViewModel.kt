package com.prisalin.app.viewmodel.send

import androidx.lifecycle.MutableLiveData
import com.prisalin.app.model.CodFeeBean
import com.prisalin.app.model.SignReturnOpenBean
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.viewmodel.BaseViewModel

class AddValueSelectViewModel : BaseViewModel(){
    /**
     * 签单返空是否开通
     */
    val signReturnLiveData by lazy{
        MutableLiveData<SignReturnOpenBean>()
    }
    /**
     * 代收货款服务开通状态
     */
    val codLiveData by lazy{
     MutableLiveData<Boolean>()
    }
    /**
     * 代收货款服务费查询
     */
    val codFeeLiveData by lazy{
        MutableLiveData<CodFeeBean?>()
    }

    /**
     * 检查代收是否可用
     * senderAddress	是	text 发件人地址
     * receiverAddress	是	text 收件人地址
     */
    fun checkCodOpen(senderAddress:String,receiverAddress:String){
        val data=VerifyData.Builder()
            .addParam("senderAddress",senderAddress)
            .addParam("receiverAddress",receiverAddress)
            .build()
        val req = VerifyReq("ydmbcommon.ydcommon.cod.state",
            data =  data, version = "V1.0")
        execute(
            getGatewayService(false).checkCodReturnOpen(req),
            {
                codLiveData.postValue(it?.body?.data!=null)
            },
            {}
        )
    }

    /**
     * 检查签单返空是否可用
     * startCity	是	text 发件人所在城市
     * endCity	是	text 收件人地址
     */
    fun checkSignReturnOpen(startCity:String,endCity:String){
        val data=VerifyData.Builder()
            .addParam("startCity",startCity)
            .addParam("endCity",endCity)
            .build()
        val req = VerifyReq("ydmbcommon.ydcommon.return.cost.query",
            data =  data, version = "V1.0")
        execute(
            getGatewayService(false).checkSignReturnOpen(req),
            {
                if (it?.body?.data!=null){
                    signReturnLiveData.postValue(it.body?.data)
                }
            },
            {}
        )
    }

    /**
     * 代收货款手续费查询
     * collectAmount	是	number 代收货款金额
     */
    fun getCodeServiceFee(collectAmount:String){
        val data=VerifyData.Builder()
            .addParam("collectAmount",collectAmount)
            .build()
        val req = VerifyReq("ydmbcommon.ydcommon.cod.fee.query",
            data =  data, version = "V1.0")
        execute(
            getGatewayService(false).getCodServiceFee(req),
            {
                codFeeLiveData.postValue(it?.body?.data)
            },
            {}
        )
    }
}
