/*
 * Builds a title bar view: the constructor reads styled attributes by index, inflates the bar
 * layout as a child placed below the status bar, then copies the title, icons, right text and
 * colours into child views that are looked up lazily by id. The back button calls the host
 * Activity's onBackPressed. The right text button calls the rightClick lambda, which can be
 * assigned after construction. The stored right text decides whether setRightTextVisible may show
 * that button later.
 */
package com.prisalin.app.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.prisalin.app.R
import com.prisalin.app.common.manager.StatusBarManager

/**
 * 标题栏，包括左侧导航按钮，中间标题，右侧action按钮。
 */
class TitleBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var rightClick: (() -> Unit)? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Copy of the right text read from attributes. Only the constructor writes it, so text set
     * directly on rightTvBtn later does not change what setRightTextVisible allows.
     */
    private var rightText: String? = null


    //中心标题
    val titleTv: TextView by lazy {
        // Resolved on first access and then cached. findViewById returns null until init adds the
        // layout, so reading any of these views earlier throws.
        findViewById<TextView>(R.id.tbTitleTv)!!
    }

    //最左侧导航返回按钮
    val backBtn: ImageView by lazy {
        findViewById<ImageView>(R.id.tbBackBtn)!!
    }

    //第一个右侧导航按钮
    val rightBtn: ImageView by lazy {
        findViewById<ImageView>(R.id.tbRightBtn)!!
    }

    //第二个右侧导航按钮
    val right2Btn: ImageView by lazy {
        findViewById<ImageView>(R.id.tbRight2Btn)!!
    }

    //右侧文本按钮
    val rightTvBtn: TextView by lazy {
        findViewById<TextView>(R.id.tbRightTvBtn)!!
    }



    init {
        // 按 R.styleable.TitleBar 中的属性下标读取
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        val title = typedArray.getString(6)

        val backIcon = typedArray.getDrawable(0)
        val backVisibility = typedArray.getBoolean(1,true)

        val rightIcon = typedArray.getDrawable(3)
        val right2Icon = typedArray.getDrawable(2)

        val rightTextToSet = typedArray.getString(4)
        this.rightText = rightTextToSet

        val titleTextColor = typedArray.getColor(7, Color.BLACK)
        val rightTextColor = typedArray.getColor(5, Color.BLACK)

        //VERY VERY IMPORTANT, release
        typedArray.recycle()

        // 载入titleBar layout
        val titleBarView = LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, false)


        // 让TitleBar被状态栏填充
        val titlebarParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titlebarParams.topMargin = StatusBarManager.getStatusBarHeight(context)
        // The view is inflated with attachToRoot false and added with these params, so they
        // replace the layout root's own params. The top margin leaves a strip of this FrameLayout
        // under the status bar.
        addView(titleBarView, titlebarParams)


        // 标题
        titleTv.text = title
        titleTv.setTextColor(titleTextColor)
        titleTv.paint.isFakeBoldText = true

        // 返回按钮
        backIcon?.let {
            // Only a supplied icon replaces the layout's default back icon. The right icons below
            // are set even when null, which clears them.
            backBtn.setImageDrawable(backIcon)
        }
        backBtn.visibility = if (backVisibility) VISIBLE else GONE

        // 右侧文本
        rightBtn.setImageDrawable(rightIcon)

        right2Btn.setImageDrawable(right2Icon)

        rightTvBtn.text = rightTextToSet
        rightTvBtn.setTextColor(rightTextColor)
        rightTvBtn.visibility = if (rightTextToSet?.isNotEmpty() == true) VISIBLE else GONE

        //  点击事件
        rightTvBtn.setOnClickListener { onRightTvClick() }
        backBtn.setOnClickListener { onBackClick(context) }


    }



    private fun onRightTvClick() {
        rightClick?.invoke()
    }

    /**
     * Does nothing unless the view's context is itself an Activity, so a wrapped context gives no
     * back action.
     */
    private fun onBackClick(context: Context) {
        (context as? Activity)?.let {
            it.onBackPressed()
        }
    }



    /**
     * The request is capped by the stored text: true shows the button only when rightText is
     * non-empty, and every other case gives GONE.
     */
    fun setRightTextVisible(visible:Boolean){
        var visi = GONE
        visi = if (visible){
            if (this.rightText?.isNotEmpty() == true){
                VISIBLE
            }else{
                GONE
            }
        }else{
            GONE
        }
        rightTvBtn.visibility = visi

    }



    var navVisible: Boolean
        get() = backBtn.visibility == VISIBLE
        set(value) {
            backBtn.visibility = if (value) VISIBLE else GONE

        }

    var title: CharSequence
        get() = titleTv.text
        set(value){
            titleTv.text = value
        }
}
