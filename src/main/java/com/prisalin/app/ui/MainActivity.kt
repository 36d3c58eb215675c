/*
 * Main screen that hosts the five tab fragments and runs app-wide checks. onCreate reuses
 * fragments the FragmentManager restored under their tab-id tags, then wires observers on three
 * view models. It then reports the device and, after a version change, reloads area data. Every
 * Intent, first or new, goes through handleIntent. Scan results from tabs enter processScanResult,
 * and their network answers come back through those observers.
 */
package com.prisalin.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.prisalin.app.R
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders
import com.prisalin.app.common.config.Config
import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.common.manager.SPManager
import com.prisalin.app.common.ui.fragment.BaseFragment
import com.prisalin.app.common.ui.widget.SelectGroup
import com.prisalin.app.common.utils.DeviceIdUtil
import com.prisalin.app.common.utils.DialogUtils
import com.prisalin.app.common.utils.PackageUtils
import com.prisalin.app.common.utils.UIUtils
import com.prisalin.app.databinding.ActivityMainBinding
import com.prisalin.app.function.courier.data.viewmodel.CourierViewModel
import com.prisalin.app.function.courier.net.BindExCourierReq
import com.prisalin.app.function.courier.net.BindExCourierRes
import com.prisalin.app.function.gift.fragment.GiftFragment
import com.prisalin.app.function.home.HomeFragment
import com.prisalin.app.function.home.fragment.ParcelNewFragement
import com.prisalin.app.function.home.fragment.SendExpressFragment
import com.prisalin.app.function.home.net.GetAdvinfoRes
import com.prisalin.app.function.home.net.JJMCodeReq
import com.prisalin.app.function.home.net.JJMCodeRes
import com.prisalin.app.function.my.fragment.MyFragment
import com.prisalin.app.function.push.PushManager
import com.prisalin.app.function.send.net.BindCourierReq
import com.prisalin.app.function.send.net.BindCourierRes
import com.prisalin.app.manager.AppManager
import com.prisalin.app.manager.AreaManager
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VersionBean
import com.prisalin.app.model.message.MsgCenterBean
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.viewmodel.MainViewModel
import com.prisalin.app.viewmodel.message.MsgCenterViewModel

/**
 * 首页：首页、包裹、寄件、福利、我的五个标签；启动后上报设备、检查更新与地区数据，
 * 回到前台时检查登录是否被挤下线，并处理各标签页交来的扫码结果
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>(), SelectGroup.OnCheckedChangeListener {

    /**
     * Index order matters: changeTab maps an index from 0 to 4 to the id at that position.
     */
    private val tabIds = intArrayOf(R.id.homeTab, R.id.parcelTab, R.id.sendTab, R.id.giftTab, R.id.myTab)

    private val fragmentMap = HashMap<Int, Fragment>()

    private var currentFragment: Fragment? = null

    private var lastBackTime = 0L

    // 扫码用途：0 普通扫码（登录码、快递员码、交接码、批量寄件码、运单号），1 只认批量寄件码
    var mScanFlag = 0

    private val viewModel by lazy { getViewModel(MainViewModel::class.java) }

    private val msgViewModel by lazy { getViewModel(MsgCenterViewModel::class.java) }

    private val courierViewModel by lazy { LViewModelProviders.of(this, CourierViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a restore, the FragmentManager already holds the added fragments under their
        // tab-id tags. Reusing them avoids adding duplicates to the container.
        fragmentMap[R.id.homeTab] = supportFragmentManager.findFragmentByTag(R.id.homeTab.toString()) ?: HomeFragment()
        fragmentMap[R.id.parcelTab] = supportFragmentManager.findFragmentByTag(R.id.parcelTab.toString()) ?: ParcelNewFragement()
        fragmentMap[R.id.sendTab] = supportFragmentManager.findFragmentByTag(R.id.sendTab.toString()) ?: SendExpressFragment()
        fragmentMap[R.id.giftTab] = supportFragmentManager.findFragmentByTag(R.id.giftTab.toString()) ?: GiftFragment()
        fragmentMap[R.id.myTab] = supportFragmentManager.findFragmentByTag(R.id.myTab.toString()) ?: MyFragment()
        binding.tabGroup.setOnCheckedChangeListener(this)

        viewModel.versionLiveData.observe(this, ::onVersion)
        viewModel.areaLiveData.observe(this) {
            AreaManager.savaCacheToFile(this, it)
            // The version name is saved only after the area data is cached, so a download that
            // never delivers is retried on the next start.
            SPManager.setLastVersionName()
        }
        // A true value from the token check logs out; false or null keeps the session.
        viewModel.tokenLiveData.observe(this) { exclude -> if (exclude == true) AppManager.logout() }
        viewModel.transferCodeLiveData.observe(this, ::onTransferCode)
        // The badge counts message categories that have something new, not individual messages.
        msgViewModel.list.observe(this) { list -> showMsgCount(list.count { it.haveNew }) }
        courierViewModel.bindCourier.observe(this, ::onBindCourier)
        courierViewModel.bindExCourier.observe(this, ::onBindExCourier)

        val utdId = DeviceIdUtil.getDeviceId(applicationContext)
        viewModel.uploadAppInfo(utdId)
        // 版本变化后重新拉取地区数据
        if (PackageUtils.getVersionName() != SPManager.getLastVersionName()) {
            viewModel.getAreaInfo()
        }
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see the newest Intent rather than the one that
        // created the activity.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        changeTab(intent.getIntExtra("defaultIndex", R.id.homeTab))
        // "logout" opens login and "ad" opens the banner page. Any other type, including none,
        // runs the update check, so each arriving Intent can trigger one.
        when (intent.getStringExtra("type")) {
            "logout" -> ActivityStartManger.goToLoginActivity(this)
            "ad" -> {
                @Suppress("DEPRECATION")
                val adBean = intent.getSerializableExtra("adBean") as? GetAdvinfoRes.DataBean.DetailAdBean
                // as? yields null for a missing or differently typed extra, and then nothing
                // opens.
                adBean?.let { ActivityStartManger.gotoBannerPage(this, it) }
            }
            else -> viewModel.checkNewVersion(DeviceIdUtil.getDeviceId(applicationContext))
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, so the token check and the unread query
        // repeat each time.
        if (SPManager.getInstance().isLogin) {
            viewModel.verifyToken(PushManager.getInstance().getClientid(this))
            // 三类消息（工单、网点公告、业务通知）中有新消息的个数
            msgViewModel.list.value = listOf(MsgCenterBean(), MsgCenterBean(), MsgCenterBean())
            // The reset list drops the badge to zero until the query's result arrives.
            msgViewModel.queryAllUnreadMsg()
        } else {
            showMsgCount(0)
        }
    }

    /**
     * 切换标签：tabId 为标签的 id，也可以是标签的下标（0 首页 … 4 我的）
     */
    fun changeTab(tabId: Int) {
        // A value from 0 to 4 is read as an index, anything else as an id. For example,
        // changeTab(2) selects sendTab, R.id.myTab is kept as it is, and an unknown id falls back
        // to home. Android resource ids are far above 4.
        val id = if (tabId in tabIds.indices) tabIds[tabId] else tabId
        binding.tabGroup.select(if (fragmentMap.containsKey(id)) id else R.id.homeTab)
    }

    override fun shouldBlockCheckChanged(group: SelectGroup, checkedId: Int): Boolean = false

    override fun onCheckedChanged(group: SelectGroup, checkedId: Int) {
        // Unknown ids and a re-tap on the current tab are ignored.
        val fragment = fragmentMap[checkedId] ?: return
        if (fragment == currentFragment) return
        val ft = supportFragmentManager.beginTransaction()
        // Every other added fragment is hidden, not just currentFragment, so fragments that were
        // shown before a restore are hidden too.
        fragmentMap.values.filter { it.isAdded && it != fragment }.forEach { ft.hide(it) }
        if (!fragment.isAdded) {
            // The tab id string is the tag that onCreate looks up after a restore.
            ft.add(R.id.fragmentContainer, fragment, checkedId.toString())
        } else {
            ft.show(fragment)
            // 切回已有的页面时刷新它的数据
            binding.root.postDelayed({ (fragment as? BaseFragment)?.onRefreshData() }, 100)
        }
        // The switch still commits after onSaveInstanceState, but it may be lost if that saved
        // state is later restored.
        ft.commitAllowingStateLoss()
        currentFragment = fragment
    }

    private fun showMsgCount(count: Int) {
        binding.msgCountTv.text = count.toString()
        binding.msgCountTv.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * 标签页扫码后交回的结果，按 mScanFlag 处理
     */
    fun processScanResult(result: String?) {
        if (result.isNullOrEmpty()) return
        if (mScanFlag == 1) {
            // In batch-only mode, the text after "&data=" must be digits only. For example,
            // "…&data=12345" gives "12345", while text without the marker gives "" and shows the
            // toast.
            val orderBarCode = result.substringAfter("&data=", "")
            if (orderBarCode.isEmpty() || !orderBarCode.all { it.isDigit() }) {
                UIUtils.showToastSafe("请扫描正确批量寄件的二维码")
                return
            }
            ActivityStartManger.goToBatchOrderActivity(this, orderBarCode)
            return
        }
        if (result.startsWith("member://quickLogin?key=")) {
            ActivityStartManger.goToScanLoginActivity(this, result)
            return
        }
        // Text without "&data=" is taken as a waybill number. Anything shorter than 13 characters
        // is rejected, so a 13-character code passes.
        if (!result.contains("&data=")) {
            // 运单条码：查询物流
            if (result.length < 13) {
                UIUtils.showToastSafe("运单号不符合规范，请核对后重试")
                return
            }
            ActivityStartManger.goToOrderMapDetailSignedActivity(this, "", result, true)
            return
        }
        if (result.contains("viewKey=V007")) {
            // This takes the segment after the first "&data=", and its length picks the path.
            // Exactly 10 goes straight to queryBindExCourier. 18 or more first calls
            // checkIsBindCourier, whose answer reaches onBindCourier. Lengths 11 to 17 start
            // nothing.
            val barCode = result.split("&data=")[1]
            if (barCode.length == 10) {
                // 独家工号
                queryBindExCourier(barCode)
            } else if (barCode.length >= 18) {
                // 普通工号：先查是否已绑定快递员
                val req = BindCourierReq()
                req.action = "ydmbaccount.ydaccount.checkIsBindYwyByGateway"
                req.appid = Config.getConfig("config_wutong_appid")
                req.req_time = System.currentTimeMillis()
                req.version = "V2.0"
                req.data = VerifyData.Builder().buildEncrypt()
                courierViewModel.checkIsBindCourier(req, true)
            }
        } else if (result.contains("viewKey=V009")) {
            // 交接码
            val req = JJMCodeReq()
            // The split is on "data=" without the ampersand, taking the text between the first and
            // second match.
            req.hdCode = result.split("data=")[1]
            req.setAccountId(SPManager.getInstance().user.accountId)
            req.setAccountSrc("ydapp")
            req.setAppVersion("V" + PackageUtils.getVersionName())
            req.setReqTime(System.currentTimeMillis().toString())
            viewModel.verifyTransferCode(req)
        } else {
            // 批量寄件码
            val orderBarCode = result.substringAfter("&data=")
            // Unlike batch-only mode, a code that is not all digits is dropped without a message.
            if (orderBarCode.isNotEmpty() && orderBarCode.all { it.isDigit() }) {
                ActivityStartManger.goToBatchOrderActivity(this, orderBarCode)
            }
        }
    }

    /**
     * The reply arrives in onBindExCourier. This is used both for a scanned 10-character code and
     * for the extendBm returned to onBindCourier.
     */
    private fun queryBindExCourier(extendBm: String?) {
        val req = BindExCourierReq()
        req.setReqTime(System.currentTimeMillis().toString())
        req.setAppVersion(PackageUtils.getVersionName())
        req.setAccountSrc("ydapp")
        req.setAccountId(SPManager.getInstance().user.accountId)
        req.setExtendBm(extendBm)
        courierViewModel.queryBindExCourier(req)
    }

    private fun onBindCourier(res: BindCourierRes?) {
        val data = res?.body?.data
        // A missing body or a false result shows the no-courier message. Otherwise the returned
        // extendBm feeds the exclusive-courier query, chaining the two lookups.
        if (data == null || !data.isResult) {
            UIUtils.showToastSafe(getString(R.string.no_bind_courier))
            return
        }
        queryBindExCourier(data.extendBm)
    }

    private fun onBindExCourier(res: BindExCourierRes?) {
        val data = res?.data
        if (data == null || !data.isResult) {
            UIUtils.showToastSafe(getString(R.string.no_bind_courier))
            return
        }
        ActivityStartManger.goToBindExclusiveCourierActivity(this, data)
    }

    private fun onTransferCode(res: JJMCodeRes?) {
        if (res == null) {
            UIUtils.showToastSafe("交接码验证失败,请稍后重试")
            return
        }
        if (res.code != 200 || res.data == null) {
            UIUtils.showToastSafe(res.message)
            return
        }
        val data = res.data
        // Type 0 opens sending with the handover code and mail number, 1 opens order detail by
        // order id, and 2 opens it by mail number. Other values do nothing.
        when (data.type) {
            0 -> ActivityStartManger.goToSendExpressActivity(this, data.hdCode, data.mailNo)
            1 -> ActivityStartManger.goToOrderMapDetailSignedActivity(this, data.orderId, "", false)
            2 -> ActivityStartManger.goToOrderMapDetailSignedActivity(this, "", data.mailNo, false)
        }
    }

    private fun onVersion(version: VersionBean?) {
        if (version == null) return
        // Every "V" is removed before comparing, so "V2.3.1" becomes "2.3.1".
        if (PackageUtils.hasNewVersion(version.versionName.replace("V", ""))) {
            DialogUtils.showAppUpdateDialog(this, version.packageUrl, version.versionComment)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // Two presses within 2000 ms exit. A press at 1000 ms stores its time, and one at 2500 ms
        // (a gap of 1500) finishes. The first press always shows the toast, because lastBackTime
        // starts at 0.
        if (now - lastBackTime < 2000) {
            finish()
        } else {
            lastBackTime = now
            UIUtils.showToastSafe("再按一次退出程序")
        }
    }
}
