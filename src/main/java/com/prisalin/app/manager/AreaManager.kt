/*
 * Fills the area database through AreaModelService from a map of string keys to string lists.
 * initAreaInfo runs the load on an IO thread: it prefers the JSON cache file area_info_v1.txt in
 * app-private storage, falls back to the bundled area.json asset when that cache yields nothing,
 * saves the map with the argument "0", then emits true on the main thread. savaCacheToFile writes
 * that same cache file and records the current date through SPManager.
 */
package com.prisalin.app.manager

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.prisalin.app.common.manager.SPManager
import com.prisalin.app.common.utils.DateFormatUtils
import com.prisalin.app.function.address.db.service.AreaModelService
import com.prisalin.app.util.toJsonString
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

/**
 * @desc 地址数据相关管理类
 */
object AreaManager {

    /**
     * Created only on first access of areaModelService; lazy's default mode synchronizes that
     * creation across threads.
     */
    private val areaModelHolder = lazy {
        AreaModelService()
    }

    val areaModelService: AreaModelService
        get() = areaModelHolder.value


    /**
     * 将地址信息保存到数据库中
     */
    private fun loadAndSaveAreaData(context: Context, emitter: ObservableEmitter<Boolean>) {
        val areaCacheInfo = readCacheFile(context)
        // A null cache result, whether the file is absent or failed to parse, selects the asset
        // file instead.
        val areaInfo: HashMap<String, List<String>> = areaCacheInfo ?: readAssetsFile(context)
        areaModelService.saveAreaData(areaInfo, "0")
        emitter.onNext(true)
    }

    /**
     * 读取APP的assets文件下的区域数据
     */
    private fun readAssetsFile(context: Context): HashMap<String, List<String>> {

        //读取本地资源中area.json文件
        val inputStream = context.assets.open("area.json")
        val buffer = ByteArray(inputStream.available())
        //将读取的数据放入缓存
        inputStream.read(buffer)
        val mGson = GsonBuilder().enableComplexMapKeySerialization().create()

        val json = String(buffer, StandardCharsets.UTF_8)
        val type = object : TypeToken<HashMap<String, List<String>>>() {}.type

        return mGson.fromJson<HashMap<String, List<String>>>(json, type)
    }

    /**
     * 读取本地文件缓存的地址
     */
    private fun readCacheFile(context: Context): HashMap<String, List<String>>? = if (context.filesDir.exists()) {
        var areaInfo: HashMap<String, List<String>>? = null
        var fis: FileInputStream? = null
        var reader: BufferedReader? = null
        try {
            fis = context.openFileInput("area_info_v1.txt")
            reader = BufferedReader(InputStreamReader(fis))
            val response = reader.readText()

            val type = object : TypeToken<HashMap<String, List<String>>>() {}.type
            val mGson = GsonBuilder().enableComplexMapKeySerialization().create()
            areaInfo = mGson.fromJson(response, type)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing the reader also closes the wrapped stream; closing fis as well covers the
            // case where the reader was never built.
            reader?.close()
            fis?.close()
        }
        areaInfo
    } else {
        null
    }


    /**
     * 初始化区域数据
     */
    fun initAreaInfo(context: Context) {
        // The load runs on the io scheduler and the emitted value is delivered on the Android main
        // thread.
        Observable.create { emitter: ObservableEmitter<Boolean> ->
            loadAndSaveAreaData(context, emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { saved: Boolean -> onAreaDataSaved(saved) }

    }

    private fun onAreaDataSaved(saved: Boolean?) {


    }

    /**
     * 将地址保存到文件当中
     */
    fun savaCacheToFile(context: Context, areaInfo: HashMap<String, List<String>>) {
        var os: FileOutputStream? = null
        var writer: BufferedWriter? = null
        try {
            // MODE_PRIVATE replaces any existing file, so the next readCacheFile sees only the
            // latest map.
            os = context.openFileOutput("area_info_v1.txt", Context.MODE_PRIVATE)
            writer = BufferedWriter(OutputStreamWriter(os))
            writer.write(areaInfo.toJsonString())
            // The date is stored only if the write call returned without throwing.
            SPManager.setAreaUpdateDate(
                DateFormatUtils.getStringByFormat(System.currentTimeMillis(), DateFormatUtils.DATE_FORMAT))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            writer?.close()
            os?.close()
        }
    }
}
