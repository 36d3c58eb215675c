/*
 * Sends share messages to WeChat chat sessions through its open SDK, either as a web page card or
 * as a mini program card. Both public entry points replace an empty title with a default. When an
 * image URL is given, they load it with Glide on an IO thread, scale it with BitmapUtil and switch
 * back to the main thread before building the request. A failed load still shares: web pages go
 * without a thumbnail, and mini programs use a bundled asset image instead.
 */
package com.prisalin.app.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.prisalin.app.function.bitmapUtil.BitmapUtil
import com.prisalin.app.manager.FileManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ShareUtil {

    /**
     * App id passed to WXAPIFactory for each request built here.
     */
    private const val WX_KEY = "YOUR_WECHAT_APP_ID"

    fun shareH5(context: Context, url: String, title: String?, content: String?, imgUrl: String?){
        val shareTitle = if (title.isNullOrEmpty()){ "示例物流" } else { title }

        if (imgUrl.isNullOrEmpty()){
            sendWebpage(context, shareTitle, content, null, url)
        }else{
            Observable.create<Bitmap> {
                try {
                    // This blocking Glide load runs on the IO thread chosen by subscribeOn, not on
                    // the caller's thread.
                    val bitmap = Glide.with(context).asBitmap().load(imgUrl).submit().get()
                    val locations = BitmapUtil.scaleBitmap(bitmap, 800f, 600f, false)
                    // A null scaled result makes !! throw inside the try, so it reaches onError
                    // and the share still goes out without an image.
                    it.onNext(locations!!)
                } catch (e : Exception){
                    it.onError(e)
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bitmap ->
                sendWebpage(context, shareTitle, content, bitmap, url)
            }, {
                sendWebpage(context, shareTitle, content, null, url)
            })
        }
    }

    private fun sendWebpage(context: Context, shareTitle: String, content: String?, bitmap: Bitmap?, url: String) {
        val msg = WXMediaMessage()
        msg.title = shareTitle
        msg.description = content
        bitmap?.let {
            val thumbData = BitmapUtil.bmpToByteArray(bitmap, true)
            msg.thumbData = thumbData
        }

        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        msg.mediaObject = webpage

        val api = WXAPIFactory.createWXAPI(context, WX_KEY)
        val req = SendMessageToWX.Req()
        req.transaction = ""
        // WXSceneSession sends the message to a chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.message = msg
        api.sendReq(req)
    }

    fun shareWechat(context : Context ,url: String, title: String?, content: String?, imgUrl: String?){
        val shareTitle = if (title.isNullOrEmpty()){ "示例物流" } else { title }

        if (imgUrl.isNullOrEmpty()){
            // With no image URL the bundled asset is used. If it cannot be read, nothing is shared
            // at all, because sendMiniProgram requires a non-null cover bitmap.
            val bitmap : Bitmap? = FileManager.readBitmapAssets("share_default.png")
           bitmap?.let {
               sendMiniProgram(context, shareTitle, bitmap, url)
           }
        }else{
            // Same load-and-scale pipeline as shareH5; only the fallbacks differ.
            Observable.create<Bitmap> {
                try {
                    val bitmap = Glide.with(context).asBitmap().load(imgUrl).submit().get()
                    val locations = BitmapUtil.scaleBitmap(bitmap, 800f, 600f, false)
                    it.onNext(locations!!)
                } catch (e : Exception){
                    it.onError(e)
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bitmap ->
                sendMiniProgram(context, shareTitle, bitmap, url)
            }, {
                val bitmap : Bitmap? = FileManager.readBitmapAssets("share_default.png")
               bitmap?.let {
                   sendMiniProgram(context, shareTitle, bitmap, url)
               }
            })
        }
    }

    private fun sendMiniProgram(context: Context, shareTitle: String, bitmap: Bitmap, url: String) {
        val req = WXMiniProgramObject()
        req.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
        val api = WXAPIFactory.createWXAPI(context, WX_KEY)
        req.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
        // The caller's url is used as the mini program page path, not as a web address.
        req.path ="$url"    //小程序页面路径
        req.miniprogramType = 0// 正式版:0，测试版:1，体验版:2
        val msg = WXMediaMessage(req)
        msg.title = shareTitle
        val thumbData = BitmapUtil.bmpToByteArray(bitmap, true)
        msg.thumbData = thumbData                      // 小程序消息封面图片
        val sendMessageToWXReq = SendMessageToWX.Req()
        sendMessageToWXReq.transaction = ""
        sendMessageToWXReq.scene = SendMessageToWX.Req.WXSceneSession
        sendMessageToWXReq.message = msg
        api.sendReq(sendMessageToWXReq)
    }




}
