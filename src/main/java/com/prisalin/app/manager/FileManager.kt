/*
 * Loads app asset files as raw bytes, decoded bitmaps or UTF-8 text, and creates an images folder
 * under the cache directory. All the synchronous readers go through readAssets, which returns null
 * when no application instance exists or opening fails, and the bitmap and string readers pass
 * that null on. The callback overloads run the same readers on the RxJava io scheduler, turn a
 * null result into an error, and deliver the outcome on the Android main thread. initCacheDirs
 * must run before imageCachePath is read.
 */
package com.prisalin.app.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.prisalin.app.common.ui.BaseApplication

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.InputStream
import java.nio.charset.StandardCharsets

object FileManager {

    lateinit var imageCachePath: String

    fun initCacheDirs(context: Context) {
        val sb = StringBuilder()
        // External cache is preferred; when it is null the internal cache directory is used, e.g.
        // "/data/cache" becomes "/data/cache/images".
        val cachePath = context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
        sb.append(cachePath).append(File.separator).append("images")
        imageCachePath = sb.toString()
        makeDir(imageCachePath)
    }

    fun readAssets(name: String): ByteArray? {
        var input: InputStream? = null
        var buffer: ByteArray? = null
        try {
            // Without an application instance nothing is opened and null is returned.
            val application = BaseApplication.getApplication() ?: return null
            input = application.assets.open(name)
            val length = input.available()
            buffer = ByteArray(length)
            input.read(buffer)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every path, so the stream is closed after an error too.
            input?.close()
        }
        return buffer
    }

    fun readBitmapAssets(name: String): Bitmap? {
        val bytes = readAssets(name)
        bytes ?: return null
        var bitmap: Bitmap?
        try {
            // decodeByteArray also returns null for bytes it cannot decode.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

    fun readStringAssets(name: String): String? {
        val bytes = readAssets(name)
        bytes ?: return null
        val str = String(bytes, StandardCharsets.UTF_8)
        // The text must parse as a JSON object of string lists; the parsed map is discarded and a
        // parse error propagates.
        val type = object : TypeToken<HashMap<String, List<String>>>() {}.type
        GsonBuilder()
                .enableComplexMapKeySerialization()
                .create()
                .fromJson<HashMap<String, List<String>>>(str, type)
        return str
    }

    /**
     * Reading runs on the io scheduler and both callbacks on the main thread; without failFun,
     * errors reach a handler that ignores them.
     */
    fun readBitmapAssets(name: String, successFun: Consumer<Bitmap>, failFun: Consumer<Throwable>? = null): Disposable {
        return Observable
                .create<Bitmap> { emitBitmapAssets(name, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successFun, failFun ?: Consumer { ignoreBitmapError(it) })
    }

    fun readStringAssets(name: String, successFun: Consumer<String>, failFun: Consumer<Throwable>? = null): Disposable {
        return Observable
                .create<String> { emitStringAssets(name, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successFun, failFun ?: Consumer { ignoreStringError(it) })
    }

    private fun ignoreStringError(e: Throwable) {
    }

    private fun ignoreBitmapError(e: Throwable) {
    }

    private fun emitStringAssets(name: String, out: ObservableEmitter<String>) {
        val str = readStringAssets(name)
        str ?: throw kotlin.Exception()
        out.onNext(str)
    }

    /**
     * Throwing inside Observable.create turns a missing asset or failed decode into onError for
     * the subscriber.
     */
    private fun emitBitmapAssets(name: String, out: ObservableEmitter<Bitmap>) {
        val img = readBitmapAssets(name)
        img ?: throw kotlin.Exception()
        out.onNext(img)
    }

    private fun makeDir(dir: String) {
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        } else if (file.isFile) {
            // A plain file occupying the path is deleted so the directory can take its place.
            file.delete()
            file.mkdirs()
        }
    }

    fun readCacheFile(){

    }
}
