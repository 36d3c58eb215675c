/*
 * Keeps ad images and their JSON metadata in a disk cache, fetches ad and popup data from a
 * gateway, and cuts a cached image into header and status-bar backgrounds. Each cached ad is
 * stored as a PNG and a JSON file named by the md5 of its image URL. The md5 name is also saved in
 * SPManager under a caller-chosen cache key. updateCacheAd compares that saved name with the
 * incoming ad's name: it deletes, downloads or rewrites files as needed. getCacheAd and
 * getCacheAd* readers accept a cached entry only while it is inside its time window and its image
 * is intact. All results reach the UI through the LiveData fields; background streams are handed
 * to addToComposite.
 */
package com.prisalin.app.viewmodel.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.prisalin.app.common.config.Config
import com.prisalin.app.common.manager.SPManager
import com.prisalin.app.common.ui.BaseApplication
import com.prisalin.app.common.utils.DateFormatUtils
import com.prisalin.app.common.utils.PackageUtils
import com.prisalin.app.common.utils.SystemUtils
import com.prisalin.app.function.bitmapUtil.BitmapUtil
import com.prisalin.app.function.home.bean.QueryPopularizeReq
import com.prisalin.app.function.home.bean.QueryPopularizeRes
import com.prisalin.app.function.home.net.GetAdvinfoRes
import com.prisalin.app.function.home.net.GetAdvinfoRes.DataBean.DetailAdBean
import com.prisalin.app.manager.AppManager
import com.prisalin.app.manager.FileManager
import com.prisalin.app.model.ReqDataBuilder
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.network.ApiClient
import com.prisalin.app.util.md5
import com.prisalin.app.util.toJsonString
import com.prisalin.app.viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class AdViewModel : BaseViewModel() {

    /**
     * Receives the gateway response from getAddInfo without any filtering.
     */
    val adInfoLiveData by lazy { MutableLiveData<GetAdvinfoRes>() }
    /**
     * Posted by getPopularize only after the push-frequency checks for the requested position
     * pass.
     */
    val queryPopularizeLiveData by lazy { MutableLiveData<QueryPopularizeRes.BodyBean.DataBean?>() }
    /**
     * Posted after both the PNG and the JSON file of a downloaded ad have been written.
     */
    val bitmapSaveLiveData by lazy { MutableLiveData<DetailAdBean>() }
    /**
     * Set to null when no ad is given or its cached image cannot be read.
     */
    val cacheBitmapLiveData by lazy { MutableLiveData<Bitmap?>() }

    /**
     * Holds the md5 of the image source actually used, either the ad URL or the bundled asset
     * path; it is posted together with the two header bitmaps.
     */
    val cacheBitmapUrlLiveData by lazy { MutableLiveData<String?>() }
    val headerBgLiveData by lazy { MutableLiveData<Bitmap?>() }

    val headerBarBgLiveData by lazy { MutableLiveData<Bitmap?>() }

    private var adCacheMap = HashMap<String, DetailAdBean>()
    private var firstLoad = true

    /**
     * Reads only the PNG for the ad's image URL and does not check the ad's time window. A missing
     * file, a read error or a decode failure all give null.
     */
    private fun readCachedBitmap(adBean: DetailAdBean?): Bitmap? {
        if (adBean == null) {
            return null
        }
        var cacheFilePath = "${imageCacheDir()}${File.separator}${adBean.imgSrc.md5()}"
        val imgFile = File("$cacheFilePath.png")
        if (!imgFile.exists()) {
            return null
        }
        return try {
            FileInputStream(imgFile).use {
                val buff = it.readBytes()
                BitmapFactory.decodeByteArray(buff, 0, buff.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The key is the md5 file name stored in SPManager, not a URL. The entry is valid when
     * startTime <= now < endTime. For example, with start 1000 and end 2000, now 1999 passes and
     * now 2000 counts as expired. An expired entry has both of its files deleted here as a side
     * effect.
     */
    private fun readCachedAd(key: String?): DetailAdBean? {
        if (key == null) {
            return null
        }
        var cacheFilePath = "${imageCacheDir()}${File.separator}${key}"
        var cacheFile = File("$cacheFilePath.json")
        if (!cacheFile.exists()) {
            return null
        }
        var bean: DetailAdBean? = null
        try {
            FileInputStream(cacheFile).use {
                BufferedReader(InputStreamReader(it)).use {
                    val json = it.readText()
                    val gson = GsonBuilder().enableComplexMapKeySerialization().create()
                    bean = gson.fromJson(json, DetailAdBean::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // Covers Gson yielding no object, for example from an empty file.
        val cachedBean = bean ?: return null
        val current = System.currentTimeMillis()
        cachedBean.apply {
            val startTime = DateFormatUtils.formatTimeToMillisecond(startTime)
            val endTime = DateFormatUtils.formatTimeToMillisecond(endTime)
            // The return inside apply leaves readCachedAd itself with the bean.
            if (startTime <= current && current < endTime) {
                return this
            }
        }
        // Expired ad: drop its cached info and image
        cacheFile.delete()
        val imgFile = File("$cacheFilePath.png")
        if (imgFile.exists()) {
            imgFile.delete()
        }
        return null
    }

    /**
     * The bytes are decoded first, so a body that is not an image writes nothing. The PNG is
     * written before the JSON so that imgSize can record the written file length. The SPManager
     * key changes only after both writes succeed; on an exception it keeps its old value.
     */
    private fun saveAdImage(adBean: DetailAdBean, byte: ByteArray, key: String) {
        val bitmap = BitmapFactory.decodeByteArray(byte, 0, byte.size) ?: return
        try {
            val adKey = adBean.imgSrc.md5()
            val ss = File.separator
            FileOutputStream("${imageCacheDir()}${ss}$adKey.png").use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            FileOutputStream("${imageCacheDir()}${ss}$adKey.json").use {
                // getCacheAd later compares this length with the file on disk to reject an image
                // that was cut short or replaced.
                adBean.imgSize = File("${imageCacheDir()}${ss}$adKey.png").length()
                val info = adBean.toJsonString()
                BufferedWriter(OutputStreamWriter(it)).use { writer ->
                    writer.write(info)
                }
            }
            SPManager.putString(key, adKey)
            bitmap.recycle()
            bitmapSaveLiveData.postValue(adBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rewrites only the JSON for an ad whose image is already cached under the same md5, then
     * re-points the cache key at it.
     */
    private fun saveAdInfo(adBean: DetailAdBean, key: String) {
        try {
            val adKey = adBean.imgSrc.md5()
            FileOutputStream("${imageCacheDir()}${File.separator}${adKey}.json").use {
                val info = adBean.toJsonString()
                BufferedWriter(OutputStreamWriter(it)).use { writer ->
                    writer.write(info)
                }
            }
            SPManager.putString(key, adKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun deleteCache(key: String?) {
        // Because this goes through readCachedAd, an expired entry has already been removed there
        // and returns null. Only an entry that is still valid is deleted here.
        val adBean = readCachedAd(key) ?: return
        val adKey = adBean.imgSrc.md5()
        File("${imageCacheDir()}${File.separator}${adKey}.json").delete()
        File("${imageCacheDir()}${File.separator}${adKey}.png").delete()
    }

    /**
     * Both the download and the file writes run on the io scheduler. Errors are ignored, so a
     * failed download leaves the previous cache key untouched.
     */
    fun downloadAdImage(adBean: DetailAdBean, cacheKey: String) {
        addToComposite(
            ApiClient.downloadService.downloadFile(adBean.imgSrc)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    saveAdImage(adBean, it.bytes(), cacheKey)
                }, {
                })
        )
    }

    fun getAddInfo(placeCodes: ArrayList<String>) {
        val params = ReqDataBuilder(
            "placeCodes" to placeCodes
        ).build()
        val req = VerifyReq(
            action = "ydmbaccount.ydaccount.queryAdinfosByGateway",
            data = params,
            version = "V1.0",
        )

        val observable = getService(Config.getConfig("config_wutong_url")).queryAdvInfo(req)
        execute(observable, Consumer {
            adInfoLiveData.postValue(it)
        })
    }

    private fun imageCacheDir(): String {
        return FileManager.imageCachePath
    }

    /**
     * Also requires the PNG length to equal the recorded imgSize. For example, imgSize 52314 with
     * a 52314-byte file passes, while a 0-byte file gives null.
     */
    fun getCacheAd(name: String?): DetailAdBean? {
        val adInfo = readCachedAd(name) ?: return null
        val cacheFilePath = "${imageCacheDir()}${File.separator}${name}"
        val imgFile = File("$cacheFilePath.png")
        return if (!imgFile.exists() || adInfo.imgSize != imgFile.length()) {
            null
        } else {
            adInfo
        }
    }

    /**
     * When the image is missing, the exception routes to the error callback, which posts null, so
     * observers always get exactly one value.
     */
    fun getCacheAdImage(adBean: DetailAdBean?) {
        if (adBean == null) {
            cacheBitmapLiveData.postValue(null)
            return
        }
        addToComposite(
            Observable.create<Bitmap> {
                val cacheBitmap = readCachedBitmap(adBean)
                if (cacheBitmap != null) {
                    it.onNext(cacheBitmap)
                } else {
                    throw Exception()
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    cacheBitmapLiveData.postValue(it)
                }, {
                    cacheBitmapLiveData.postValue(null)
                })
        )
    }

    /**
     * Falls back to the bundled header asset when the ad has no readable cached image. Results are
     * posted only when both crops succeed; failures end silently.
     */
    fun getCacheHeaderImage(
        adBean: DetailAdBean?,
        headerHeight: Int,
        headerWidth: Int,
        barHeight: Int
    ) {
        val context = BaseApplication.application ?: return
        addToComposite(
            Observable.create<Boolean> {
                var cacheBitmap = readCachedBitmap(adBean)
                val imageUrl: String?
                if (cacheBitmap == null) {
                    cacheBitmap =
                        BitmapUtil.getAssetsBitmap(context, "img/bg_home_header.png")
                    imageUrl = "img/bg_home_header.png".md5()
                } else {
                    imageUrl = adBean?.imgSrc.md5()
                }
                if (cacheBitmap != null && !cacheBitmap.isRecycled && cacheBitmap.height > 0 && cacheBitmap.width > 0) {
                    // Scale to the header size, then split into the bar part and the header part
                    var matrix = Matrix()
                    // Stretches to exactly the header size. For example, a 1080x600 image into a
                    // 1080x300 header scales x by 1.0 and y by 0.5.
                    matrix.postScale(
                        headerWidth / cacheBitmap.width.toFloat(),
                        headerHeight / cacheBitmap.height.toFloat()
                    )
                    var resizeBitmap = Bitmap.createBitmap(
                        cacheBitmap,
                        0,
                        0,
                        cacheBitmap.width,
                        cacheBitmap.height,
                        matrix,
                        false
                    )
                    cacheBitmap.recycle()
                    var barImage = resizeBitmap?.let {
                        // Maps the bar height into the resized bitmap's scale. This local shadows
                        // the parameter only inside this let. With a resized height of 300, header
                        // 300 and bar 80, it gives 80.
                        val barHeight = it.height * barHeight / headerHeight
                        Bitmap.createBitmap(it, 0, 0, it.width, barHeight, null, false)
                    }
                    var headerImage = resizeBitmap?.let {
                        // Here barHeight is the parameter. With a height of 300 and a bar of 80,
                        // the header crop starts at row 81 and is 219 rows tall.
                        Bitmap.createBitmap(
                            it,
                            0,
                            barHeight + 1,
                            it.width,
                            it.height - barHeight - 1,
                            null,
                            false
                        )
                    }
                    resizeBitmap?.recycle()
                    if (barImage != null && headerImage != null) {
                        cacheBitmapUrlLiveData.postValue(imageUrl)
                        headerBgLiveData.postValue(headerImage)
                        headerBarBgLiveData.postValue(barImage)
                    }
                } else {
                    // Sends the stream to the empty error handler, so nothing is posted for an
                    // unusable bitmap.
                    throw Exception()
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {

                })
        )
    }

    /**
     * Requests the popup for one page position and filters it by push frequency before posting.
     * This method only reads the last-open timestamps.
     */
    fun getPopularize(position: String) {
        val req = QueryPopularizeReq().apply {
            action = "ydmbcard.ydcard.activity.queryPopularize"
            appid = Config.getConfig("config_wutong_appid")
            req_time = System.currentTimeMillis()
            token = SPManager.getInstance().user.token
            version = "V1.0"
            data = QueryPopularizeReq.DataBean().apply {
                // Anonymous users are identified by SystemUtils.getUUID instead of an account id.
                accountId = if (TextUtils.isEmpty(SPManager.getInstance().user.accountId)) {
                    SystemUtils.getUUID()
                } else {
                    SPManager.getInstance().user.accountId
                }
                accountSrc = "ydapp"
                reqTime = System.currentTimeMillis().toString()
                this.position = position
                appType = "ANDROID"
                appVersion = PackageUtils.getVersionName()

            }
        }
        execute(getService(Config.getConfig("config_wutong_url")).queryPopularize(req), Consumer<QueryPopularizeRes> {
            val data = it?.body?.data ?: return@Consumer
            val frequency = data.pushFrequency
            val type = data.type
            val pop = data.data
            // A response lacking frequency, type or data content is dropped without posting.
            if (frequency.isNullOrEmpty() || type.isNullOrEmpty() || pop.isNullOrEmpty()){
                return@Consumer
            }
            var lastTimestamp :Long
            when(position){
                "HOME" -> lastTimestamp = SPManager.getOpenHomePopularTime()
                "SEARCH" -> lastTimestamp = SPManager.getOpenSearchPopularTime()
                "SEND" -> lastTimestamp = SPManager.getOpenSendPopularTime()
                "PLACE_ORDER" -> lastTimestamp = SPManager.getOpenPlaceOrderPopularTime()
                "MY" -> lastTimestamp = SPManager.getOpenMyPopularTime()
                "PAYED" -> lastTimestamp = SPManager.getOpenPayedPopularTime()
                else ->{
                    // Positions outside the six listed ones are never posted.
                    return@Consumer
                }
            }
            // With frequency "0", the popup shows only while no open time has been recorded for
            // this position.
            if (frequency == "0" && lastTimestamp > 0) {
                return@Consumer
            }
            // With frequency "1", the popup is suppressed when the recorded time is less than one
            // day offset from now.
            if (frequency == "1" && Math.abs(DateFormatUtils.getOffsetDay(
                    System.currentTimeMillis(),
                    lastTimestamp)) < 1
            ) {
                return@Consumer
            }
            // With frequency "2", the popup shows once per position, tracked in
            // AppManager.everyOpenApp. Any other frequency value posts every time.
            if (frequency == "2") {
                AppManager.let { app ->
                    if (app.everyOpenApp[position] != null) {
                        return@Consumer
                    } else {
                        app.everyOpenApp[position] = 1
                    }
                }
            }
            queryPopularizeLiveData.postValue(data)
        })
    }

    /**
     * A null bean clears the key and deletes the old files. A different md5 replaces the old cache
     * by downloading. The same md5 is checked on the io thread before anything is rewritten or
     * downloaded.
     */
    fun updateCacheAd(bean: DetailAdBean?, cacheKey: String) {
        val savedKey = SPManager.getString(cacheKey)
        if (bean == null) {
            SPManager.putString(cacheKey, null)
            deleteCache(savedKey)
            return
        }
        val newKey = bean.imgSrc.md5()
        // savedKey may be null on first use, which also takes this branch and only triggers the
        // download.
        if (newKey != savedKey) {
            deleteCache(savedKey)
            downloadAdImage(bean, cacheKey)
            return
        }
        addToComposite(
            Observable.create<Boolean> {
                val cacheAd = getCacheAd(newKey)
                // The thrown exceptions end the stream in the empty error handler, which is how
                // the no-download outcomes are expressed.
                if (bean.isSameAd(cacheAd)) {
                    throw Exception()
                } else {
                    if (cacheAd != null) {
                        // Keeps the recorded image size so the rewritten JSON still matches the
                        // existing PNG.
                        bean.imgSize = cacheAd.imgSize
                        saveAdInfo(bean, cacheKey)
                        throw Exception()
                    } else {
                        // Reached when the cache is expired, missing or size-mismatched, so the
                        // image is downloaded again.
                        it.onNext(true)
                    }
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    downloadAdImage(bean, cacheKey)
                }, {
                })
        )
    }
}
