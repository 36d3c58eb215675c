/*
 * Collects small Kotlin helpers used across the app: MD5 hashing to uppercase hex, null-to-zero
 * conversions and error message mapping. It also holds a reflective ViewBinding cache kept in view
 * tags and a tag-backed list of TextWatchers that can be cleared together. Lambda adapters for
 * ViewPager2, TabLayout and Animation listeners return the listener they register. The tag helpers
 * expect R.id.view_binding and R.id.tag_text_watcher to hold only the values these functions
 * store.
 */
package com.prisalin.app.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.gson.Gson
import com.prisalin.app.R
import com.prisalin.app.common.utils.MathUtils
import com.prisalin.app.common.utils.StringUtils
import com.prisalin.app.network.RespException
import java.security.MessageDigest
import java.util.concurrent.TimeoutException

object Util {
    /**
     * Returns an empty string for null or blank input instead of hashing it.
     */
    fun toMd5(string:String?): String {
        return string.md5()
    }



}

/**
 * 带有 ViewBinding 的 ViewHolder
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> View?.getHolderBinding(clazz: Class<T>, layoutInflater: LayoutInflater): T {
    // Reuses a binding cached on a recycled view. A null receiver or an untagged view inflates a
    // new binding whose root carries the tag, so callers should hand binding.root back as the
    // reusable view.
    var binding = this?.getTag(R.id.view_binding) as? T
    if (binding == null) {
        // Calls the static inflate(LayoutInflater) that generated ViewBinding classes provide; a
        // class without it throws NoSuchMethodException.
        val inflateMethod = clazz.getMethod("inflate", LayoutInflater::class.java)
        binding = inflateMethod.invoke(null, layoutInflater) as T
        binding.root.setTag(R.id.view_binding, binding)
    }
    return binding
}

fun <T : ViewBinding> View?.getHolderBinding(clazz: Class<T>, context: Context): T {
    val layoutInflater = LayoutInflater.from(context)
    return getHolderBinding(clazz, layoutInflater)
}

/**
 * Double 属性扩展
 */
fun Double?.formatStr(): String {
    // Null is formatted as 0.0.
    return MathUtils.formatDouble2Str(this ?: 0.0)
}

/**
 * 字符串加 MD5
 */
fun String?.md5(): String {
    if (this.isNullOrBlank()) return ""
    // Kotlin toByteArray encodes as UTF-8, so the same text always gives the same 32-character
    // digest.
    return MessageDigest.getInstance("MD5")
        .digest(this.toByteArray())
        .hex()
}

/**
 * 字节数组转 hex 字符串
 */
fun ByteArray.hex(): String {
    // Each byte becomes two uppercase digits, negative bytes included: 0x0F gives 0F and -1 gives
    // FF.
    return joinToString(separator = "") { "%02X".format(it) }
}

/**
 * 取 Class 的名称作为 TAG
 */
val Any.TAG get() = this::class.java.simpleName

/**
 * Json 扩展
 */
fun Any.toJsonString(): String {
    return Gson().toJson(this)
}

/**
 * 字符串转 Double
 */
fun String?.toDoubleOrZero(): Double {
    return this?.toDoubleOrNull() ?: 0.0
}

fun String?.toLongOrZero(): Long {
    return this?.toLongOrNull() ?: 0
}

fun Long?.orZero(): Long {
    return this ?: 0
}

/**
 * A RespException shows its own message when it has one, and a TimeoutException gets the network
 * hint. Anything else, including null, falls back to the busy message.
 */
val Throwable?.errMsg: String
    get() = if (this is RespException)
        this.message ?: "服务器繁忙, 请稍候再试"
    else if (this is TimeoutException)
        "无法连接到服务器, 请检查网络"
    else "服务器繁忙, 请稍候再试"

fun <T> ArrayList<T>?.orEmpty(): ArrayList<T> {
    // The new list is not stored anywhere, so callers must keep the returned value.
    return this ?: arrayListOf()
}

fun String.clearNu(): String {
    return StringUtils.clearNu(this)
}

/**
 * TextView 封装 TextWatcher
 */
fun TextView.addTextWatcher(watcher: TextWatcher) {
    // Creates the list on first use and stores it in the tag, so watchers added later append to
    // the same list.
    val watchers = getTag(R.id.tag_text_watcher)
        .let { if (it is ArrayList<*>) return@let (it as ArrayList<TextWatcher>) else null }
        .orEmpty()
    watchers.add(watcher)
    setTag(R.id.tag_text_watcher, watchers)
    addTextChangedListener(watcher)
}

fun TextView.hasTextWatcher(): Boolean {
    return !getTag(R.id.tag_text_watcher)
        .let { if (it is ArrayList<*>) return@let it else null }
        .orEmpty()
        .isEmpty()
}

fun TextView.clearTextWatcher() {
    val watchers = getTag(R.id.tag_text_watcher)
        .let { if (it is ArrayList<*>) return@let (it as ArrayList<TextWatcher>) else null }
        ?: return
    // Removes only watchers registered through addTextWatcher; listeners added with
    // addTextChangedListener directly stay attached. The function returns early above when nothing
    // was ever registered.
    watchers.forEach { removeTextChangedListener(it) }
    watchers.clear()
    setTag(R.id.tag_text_watcher, watchers)
}

fun TextView.addTextWatcher(
    beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    afterTextChanged: (s: Editable?) -> Unit = {}
): TextWatcher {
    // The built watcher goes through the TextWatcher overload, so it is recorded in the tag and
    // can be cleared.
    return object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged(s)
        }
    }.also { addTextWatcher(it) }
}


fun ViewPager2.registerOnPageChangeCallback(
    onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = { _, _, _ -> },
    onPageScrollStateChanged: (state: Int) -> Unit = {},
    onPageSelected: (position: Int) -> Unit = {}
): OnPageChangeCallback {
    return object : OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged(state)
        }
    }.also {
        // Member functions take precedence over extensions, so this call registers with ViewPager2
        // itself instead of recursing. The same holds in the tab, click and animation helpers.
        registerOnPageChangeCallback(it)
    }
}

fun TabLayout.addOnTabSelectedListener(
    onTabReselected: (tab: TabLayout.Tab?) -> Unit = {},
    onTabUnselected: (tab: TabLayout.Tab?) -> Unit = {},
    onTabSelected: (tab: TabLayout.Tab?) -> Unit = {}
): OnTabSelectedListener {
    return object : OnTabSelectedListener {
        override fun onTabReselected(tab: Tab?) {
            onTabReselected(tab)
        }

        override fun onTabUnselected(tab: Tab?) {
            onTabUnselected(tab)
        }

        override fun onTabSelected(tab: Tab?) {
            onTabSelected(tab)
        }
    }.also { addOnTabSelectedListener(it) }
}

fun View.setOnClickListener(onClick: () -> Unit) {
    setOnClickListener { onClick() }
}

fun Animation.setAnimationListener(
    onAnimationStart: (animation: Animation?) -> Unit = {},
    onAnimationRepeat: (animation: Animation?) -> Unit = {},
    onAnimationEnd: (animation: Animation?) -> Unit = {}
): AnimationListener {
    return object : AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            onAnimationStart(animation)
        }

        override fun onAnimationRepeat(animation: Animation?) {
            onAnimationRepeat(animation)
        }

        override fun onAnimationEnd(animation: Animation?) {
            onAnimationEnd(animation)
        }
    }.also { setAnimationListener(it) }
}

/**
 * 替换手机号中间的数字
 */
fun String.toMobileAsterisk(): String {
    // Keeps the first three and last four digits of an eleven-digit run, e.g. 13812345678 becomes
    // 138****5678. Text without such a run is returned unchanged.
    return this.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
}
