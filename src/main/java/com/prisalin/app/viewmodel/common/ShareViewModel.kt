/*
 * Backs order sharing. It checks whether an order's info-card image can be loaded, fetches the
 * share configuration from the gateway, and sends an order to WeChat as a mini-program card. Each
 * image load runs a blocking Glide request inside Observable.create on the IO scheduler, then
 * hands the result back on the main thread to companion-object handlers. Those handlers post into
 * lazily created LiveData. shareWechat reaches sendToWechat only after its thumbnail bitmap loads;
 * if the load fails, a toast is shown instead. On infoCardLiveData and shareInfoLiveData, a posted
 * null means failure or no data.
 */
package com.prisalin.app.viewmodel.common

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.prisalin.app.common.config.Config
import com.prisalin.app.function.bitmapUtil.BitmapUtil
import com.prisalin.app.model.BodyBean
import com.prisalin.app.model.BodyVerifyRes
import com.prisalin.app.model.ShareInfoBean
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.network.ApiClient
import com.prisalin.app.viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShareViewModel : BaseViewModel() {

    companion object {
        /**
         * Blocks its thread on Glide's future, so it must not run on the main thread; getInfoCart
         * subscribes it on Schedulers.io(). The bitmap is requested at 386x309. Any exception,
         * including a null result hitting the !! inside the try, goes to onError instead of
         * onNext.
         */
        private fun loadInfoCardBitmap(context: Context, url: String, emitter: ObservableEmitter<Bitmap>) {
            try {
                val bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit(386, 309)
                    .get()
                emitter.onNext(bitmap!!)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

        private fun onInfoCardBitmap(
            shareViewModel: ShareViewModel,
            url: String,
            bitmap: Bitmap
        ) {
            // Posts the request URL, not the bitmap. A bitmap with zero width posts null, the same
            // as an error.
            shareViewModel.infoCardLiveData.postValue(if (bitmap.width > 0) url else null)
        }

        private fun onInfoCardError(shareViewModel: ShareViewModel, e: Throwable) {
            shareViewModel.infoCardLiveData.postValue(null)
        }

        private fun onShareInfoResult(
            shareViewModel: ShareViewModel,
            res: BodyVerifyRes<ShareInfoBean>
        ) {
            // Posts null when the response has no body or the body has no data.
            shareViewModel.shareInfoLiveData.postValue(res.body?.data)
        }

        private fun onShareInfoError(shareViewModel: ShareViewModel, e: Throwable?) {
            shareViewModel.shareInfoLiveData.postValue(null)
        }

        /**
         * Works the same way as loadInfoCardBitmap, at the same size, but loads the thumbnail for
         * the WeChat card.
         */
        private fun loadShareBitmap(
            context: Context,
            imgUrl: String,
            emitter: ObservableEmitter<Bitmap>
        ) {
            try {
                val bitmap = Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .submit(386, 309)
                    .get()
                emitter.onNext(bitmap!!)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

        private fun onShareBitmap(
            shareViewModel: ShareViewModel,
            context: Context,
            title: String,
            code: String,
            bitmap: Bitmap
        ) {
            shareViewModel.sendToWechat(context, title, bitmap, code)
        }

        private fun onShareBitmapError(shareViewModel: ShareViewModel, e: Throwable) {
            shareViewModel.showToast("服务器繁忙, 请稍候再试")
        }
    }

    /**
     * Each LiveData is created on the first read of its getter below, and every later read returns
     * that same instance.
     */
    private val shareInfoLazy = lazy { MutableLiveData<ShareInfoBean>() }
    private val infoCardLazy = lazy { MutableLiveData<String>() }
    private val shareLazy = lazy { MutableLiveData<Boolean>() }
    val infoCardLiveData: MutableLiveData<String> get() = infoCardLazy.value
    val shareInfoLiveData: MutableLiveData<ShareInfoBean> get() = shareInfoLazy.value
    val shareLiveData: MutableLiveData<Boolean> get() = shareLazy.value

    /**
     * A null or empty mailNo posts null at once and sends no request.
     */
    fun getInfoCart(context: Context, mailNo: String?) {
        if (mailNo.isNullOrEmpty()) {
            infoCardLiveData.postValue(null)
            return
        }
        var url = Config.getConfig("base_url") + "ydorder/orderDetailShareImg/" + mailNo
        // Appending the current millis makes each call's URL unique, so Glide's URL-keyed cache is
        // not reused. For example, "…orderDetailShareImg/A1" becomes
        // "…orderDetailShareImg/A1?timeStap=<millis>".
        url += "?timeStap=" + System.currentTimeMillis()
        Observable.create<Bitmap> { emitter ->
            loadInfoCardBitmap(context, url, emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bitmap -> onInfoCardBitmap(this, url, bitmap) },
                { e -> onInfoCardError(this, e) }
            )
    }

    /**
     * Requests the share info for shareCode "order_share" through the base execute helper. Both
     * success without data and failure post null.
     */
    fun getShareConfig() {
        val data = VerifyData("shareCode" to "order_share")
        val params =
            VerifyReq("ydmbaccount.ydaccount.getShareInfo", data, version = "V1.0")
        execute(
            ApiClient.getService().getShareInfo(params),
            { res -> onShareInfoResult(this, res) },
            { e -> onShareInfoError(this, e) }
        )
    }

    /**
     * title becomes the card title, and code becomes the order id in the mini-program path.
     */
    fun shareWechat(context: Context, title: String, imgUrl: String, code: String) {
        Observable.create<Bitmap> { emitter ->
            loadShareBitmap(context, imgUrl, emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bitmap -> onShareBitmap(this, context, title, code, bitmap) },
                { e -> onShareBitmapError(this, e) }
            )
    }

    private fun sendToWechat(
        context: Context,
        title: String,
        bitmap: Bitmap,
        code: String
    ) {
        val miniProgram = WXMiniProgramObject()
        miniProgram.webpageUrl = "http://www.qq.com"
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        miniProgram.miniprogramType = 0// 正式版:0，测试版:1，体验版:2
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID"
        // For example, code "A1" gives "/pages/order-details/order-details?id=A1".
        miniProgram.path = String.format("/pages/order-details/order-details?id=%s", code)
        val mediaMessage = WXMediaMessage(miniProgram)
        mediaMessage.title = title
        mediaMessage.thumbData = BitmapUtil.bmpToByteArray(bitmap, false)
        val req = SendMessageToWX.Req()
        req.transaction = ""
        // WXSceneSession sends the card to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.message = mediaMessage
        api.sendReq(req)
        // Posted right after sendReq returns; the boolean that sendReq returns is not checked.
        shareLiveData.postValue(true)
    }

}
