/*
 * Runs one parcel-sending form from first input to a created order. onCreate reads the intent
 * extras (a template replaces both addresses), registers the LiveData observers, wires the views
 * and then calls onAddressChanged. That call renders the addresses and starts the chain
 * selectProduct → queryFreight → onFreight → queryCoupons. Every edit, whether a tap or a child
 * screen's result in onActivityResult, writes the shared fields and ends in showFee, which
 * recomputes the total. submit checks those fields in a fixed order and sends them through the
 * view model; onOrderCreated then opens the success screen and closes this one.
 */
package com.prisalin.app.ui.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.prisalin.app.common.config.enumeration.GoodsType
import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.common.manager.SPManager
import com.prisalin.app.common.utils.DateFormatUtils
import com.prisalin.app.common.utils.StringUtils
import com.prisalin.app.databinding.ActivitySendExpressBinding
import com.prisalin.app.dialog.ContrabandDialog
import com.prisalin.app.function.address.db.service.AreaModelService
import com.prisalin.app.function.send.bean.AddressInfo
import com.prisalin.app.function.send.bean.OrderTemplateListRes
import com.prisalin.app.function.send.net.BindCourierRes
import com.prisalin.app.function.send.net.MakeOrderReq
import com.prisalin.app.model.ComeTimeModel
import com.prisalin.app.model.CouponBean
import com.prisalin.app.model.CouponListBean
import com.prisalin.app.model.FreightBean
import com.prisalin.app.model.MakeOrderBean
import com.prisalin.app.model.VerifyData
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.ui.dialog.bottom.AppointTimeDialog
import com.prisalin.app.util.ToastUtil
import com.prisalin.app.util.formatStr
import com.prisalin.app.viewmodel.SendExpressViewModel

/**
 * 寄件：收寄地址、产品（productType 0 标快、1 极速、2 冷链）、物品、增值服务、保价、
 * 上门时间、优惠券、专属快递员，运费试算后下单。
 * 入参：productType、extra_send_address_info、extra_receive_address_info、isBindCourier、
 * code 与 mailNo（交接码代下单）、template_info（模板下单）
 */
class SendExpressActivity : BaseBindingActivity<ActivitySendExpressBinding>() {

    /**
     * Request codes for the child screens. onActivityResult compares requestCode with them to
     * decide which extras to read, so they only need to differ from one another.
     */
    companion object {
        private const val REQUEST_ADDRESS = 22
        private const val REQUEST_GOODS = 41
        private const val REQUEST_ADD_VALUE = 42
        private const val REQUEST_PROTECT = 43
        private const val REQUEST_COUPON = 44

        // 两档预设的声明价值
        private const val INSURED_VALUE_1 = "1000"
        /**
         * These are strings because they are compared directly with insuredValue. submit converts
         * the chosen value with toIntOrNull, so "2000" is sent as 2000.
         */
        private const val INSURED_VALUE_2 = "2000"
    }

    private val viewModel by lazy { getViewModel(SendExpressViewModel::class.java) }

    /**
     * Index of the selected product. It also decides which row onFreight fills and which
     * view-model call queryFreight makes.
     */
    private var productType = 0
    private var sendAddress: AddressInfo? = null
    private var receiveAddress: AddressInfo? = null
    /**
     * A non-empty hdCode hides the come-time row and sends sendWay "2" in the coupon query. It
     * also leaves serviceDate and both service times empty in the order; mailNo is passed through
     * unchanged.
     */
    private var hdCode: String? = null
    private var mailNo: String? = null

    private var goodsName = ""
    /**
     * Sent as-is in the freight query and in the order. A goods result without a weight extra
     * falls back to "1" as well.
     */
    private var weight = "1"
    private var remark = ""

    /**
     * A codAmount above zero sets isCod to "1" and appears in the add-on text. codFee and
     * returnCost are added straight into totalFee.
     */
    private var codAmount = 0.0
    private var codFee = 0.0
    private var signReturn = false
    private var returnCost = 0.0
    private var privacy = false

    /**
     * An empty insuredValue means not insured. insuredPrice1 and insuredPrice2 hold the latest
     * quotes for the two presets; while one is null, tapping that preset does nothing.
     */
    private var insuredValue = ""
    private var insuredPrice = ""
    private var insuredPrice1: String? = null
    private var insuredPrice2: String? = null

    /**
     * A null freight means there is no quote for the current product, and submit refuses to go on.
     * couponList and coupon are cleared with every new freight answer.
     */
    private var freight: FreightBean? = null
    private var couponList: CouponListBean? = null
    private var coupon: CouponBean? = null
    private var comeTime: ComeTimeModel? = null
    /**
     * Both stay empty until a time is picked in AppointTimeDialog. submit splits appointTime on
     * "-", and an empty value sends the two-hour service type.
     */
    private var appointDay = ""
    private var appointTime = ""
    /**
     * Filled only when the bind-courier answer has isResult true; otherwise it is sent as an empty
     * string.
     */
    private var extendBm = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The template is read after the address extras, so fillFromTemplate replaces both passed
        // addresses. The suppression covers the deprecated getParcelableExtra overload.
        @Suppress("DEPRECATION")
        run {
            productType = intent.getIntExtra("productType", 0)
            sendAddress = intent.getParcelableExtra("extra_send_address_info")
            receiveAddress = intent.getParcelableExtra("extra_receive_address_info")
            intent.getParcelableExtra<OrderTemplateListRes.DataBean.ListBean>("template_info")?.let(::fillFromTemplate)
        }
        hdCode = intent.getStringExtra("code")
        mailNo = intent.getStringExtra("mailNo")
        observe()
        setupViews()
        // The default sender is fetched only when no sender came in. The observer checks
        // sendAddress again, so an address chosen before the answer arrives is kept.
        if (sendAddress == null && SPManager.getInstance().isLogin) viewModel.getDefaultSendAddress()
        if (SPManager.getInstance().isLogin) {
            viewModel.checkRealName()
            viewModel.getVipRemainNumber()
            if (intent.getBooleanExtra("isBindCourier", false)) viewModel.checkBindCourier()
        }
        // Runs even with no sender. It still renders the receiver and calls selectProduct, but
        // stops before the come-time and privacy queries.
        onAddressChanged()
    }

    private fun observe() {
        viewModel.defaultAddressLiveData.observe(this) { bean ->
            if (sendAddress == null && bean != null) {
                sendAddress = AddressInfo.convertBeanToInfo(bean)
                onAddressChanged()
            }
        }
        // Both freight streams end in onFreight, which picks the price row by productType at the
        // moment the answer arrives.
        viewModel.freightLiveData.observe(this) { onFreight(it) }
        viewModel.fastFreightLiveData.observe(this) { onFreight(it) }
        // Used only while product 2 is selected. If the route is unsupported, the tip shows and
        // freight stays null (selectProduct already cleared it), so submit is blocked; if
        // supported, the freight query starts.
        viewModel.coldSupportLiveData.observe(this) { support ->
            if (productType == 2) {
                binding.notSupportTv.visibility = if (support == true) View.GONE else View.VISIBLE
                if (support == true) queryFreight()
            }
        }
        viewModel.comeTimeLiveData.observe(this) { comeTime = it }
        viewModel.couponLiveData.observe(this) { list ->
            couponList = list
            // Shows the count; for example, three items give "3张可用". Once a coupon is chosen,
            // showFee replaces this text with the discount.
            binding.couponTv.text = if (list?.items.isNullOrEmpty()) "暂无可用" else "${list!!.items.size}张可用"
        }
        // Each preset quote is cached for later taps and shown in its row. If that preset is the
        // current selection, the quote is also pushed into insuredPrice.
        viewModel.protectPrice1LiveData.observe(this) { insuredPrice1 = it; binding.insured1Tv.text = it ?: ""; refreshPresetInsured(INSURED_VALUE_1, it) }
        viewModel.protectPrice2LiveData.observe(this) { insuredPrice2 = it; binding.insured2Tv.text = it ?: ""; refreshPresetInsured(INSURED_VALUE_2, it) }
        // Only turns privacy on. A false or null answer keeps whatever the add-on screen set.
        viewModel.orderPrivacyLiveData.observe(this) { if (it == true) privacy = true }
        // The banner appears only on an explicit false; a null answer hides it.
        viewModel.realNameLiveData.observe(this) { real ->
            binding.realNameBinding.root.visibility = if (real == false) View.VISIBLE else View.GONE
        }
        viewModel.vipInfoLiveData.observe(this) { vip ->
            binding.vipCountTv.visibility = if (vip?.isVip == true) View.VISIBLE else View.GONE
            binding.vipCountTv.text = "剩余免费寄件${vip?.usableNum ?: 0}次"
        }
        viewModel.bindCourierLiveData.observe(this, ::onBindCourier)
        viewModel.createOrderLiveData.observe(this, ::onOrderCreated)
    }

    private fun setupViews() {
        binding.normalContainer.setOnClickListener { selectProduct(0) }
        binding.fastContainer.setOnClickListener { selectProduct(1) }
        binding.coldContainer.setOnClickListener { selectProduct(2) }
        binding.sendAddressBookBtn.setOnClickListener { pickAddress(0) }
        binding.receiveAddressBookBtn.setOnClickListener { pickAddress(1) }
        // Swaps the two addresses. The also block runs after receiveAddress has been read, so with
        // A and B the fields become B and A. onAddressChanged then queries again for the new
        // direction.
        binding.addressChangeBtn.setOnClickListener {
            sendAddress = receiveAddress.also { receiveAddress = sendAddress }
            onAddressChanged()
        }
        // The current goods are passed so the screen opens prefilled; its answer arrives under
        // REQUEST_GOODS.
        binding.mailInfoTv.setOnClickListener {
            startActivityForResult(Intent(this, GoodsSelectActivity::class.java)
                .putExtra("goodsName", goodsName).putExtra("weight", weight).putExtra("remark", remark), REQUEST_GOODS)
        }
        // 运单须知：禁寄物品
        binding.mailNeedTv.setOnClickListener { ContrabandDialog().show(supportFragmentManager, ContrabandDialog::class.java.simpleName) }
        // Missing addresses are sent as empty strings. The current add-on choices and the shared
        // remark are passed along so the screen can show them.
        binding.addValueContainer.setOnClickListener {
            startActivityForResult(Intent(this, AddValueSelectActivity::class.java)
                .putExtra("senderAddress", sendAddress?.let(::fullAddress).orEmpty())
                .putExtra("receiverAddress", receiveAddress?.let(::fullAddress).orEmpty())
                .putExtra("startCity", StringUtils.clearNu(sendAddress?.city))
                .putExtra("endCity", StringUtils.clearNu(receiveAddress?.city))
                .putExtra("codAmount", codAmount).putExtra("signReturn", signReturn)
                .putExtra("privacy", privacy).putExtra("remark", remark), REQUEST_ADD_VALUE)
        }
        // Preset taps go through selectInsured, which ignores them until the matching quote has
        // arrived.
        binding.insured1Item.setOnClickListener { selectInsured(INSURED_VALUE_1, insuredPrice1) }
        binding.insured2Item.setOnClickListener { selectInsured(INSURED_VALUE_2, insuredPrice2) }
        // The third row opens a screen for a custom declared value, which returns under
        // REQUEST_PROTECT.
        binding.insured3Item.setOnClickListener {
            startActivityForResult(Intent(this, ProtectPriceActivity::class.java)
                .putExtra("goodsName", goodsName).putExtra("value", insuredValue), REQUEST_PROTECT)
        }
        binding.couponGroup.setOnClickListener {
            // Does nothing until a coupon list has arrived for the current freight.
            val list = couponList ?: return@setOnClickListener
            startActivityForResult(Intent(this, CouponSelectActivity::class.java)
                .putExtra("couponList", list).putExtra("selectedCode", coupon?.couponCode), REQUEST_COUPON)
        }
        binding.comeTimeTv.setOnClickListener { chooseComeTime() }
        binding.payDetailBtn.setOnClickListener { showPriceDetail(true) }
        binding.priceDetailBinding.closeBtn.setOnClickListener { showPriceDetail(false) }
        binding.priceDetailBinding.popPriceDetailTransparentView.setOnClickListener { showPriceDetail(false) }
        binding.realNameBinding.closeBtn.setOnClickListener { binding.realNameBinding.root.visibility = View.GONE }
        binding.realNameBinding.goRealNameBtn.setOnClickListener { ActivityStartManger.goToCertificationActivity(this) }
        binding.submitBtn.setOnClickListener { submit() }
        binding.payWayTv.text = "寄付"
        binding.bindYwyGroup.visibility = View.GONE
        binding.notSupportTv.visibility = View.GONE
        // 交接码代下单：快递员已在身边，不约上门时间
        if (!hdCode.isNullOrEmpty()) {
            binding.hdCodeTv.visibility = View.VISIBLE
            binding.hdCodeTv.text = "交接码：$hdCode"
            binding.comeTimeGroup.visibility = View.GONE
        } else {
            binding.hdCodeTv.visibility = View.GONE
        }
        // First render from the fields, which a template may already have filled. showGoods then
        // also requests the preset insurance quotes.
        showPriceDetail(false)
        showGoods()
        showInsured()
        showAddValue()
    }

    /**
     * Builds both addresses from the template's region codes, looking up each name through
     * AreaModelService. It also copies the goods name, weight and remark.
     */
    private fun fillFromTemplate(item: OrderTemplateListRes.DataBean.ListBean) {
        val area = AreaModelService()
        sendAddress = AddressInfo().apply {
            provinceCode = item.senderProvinceCode; province = area.findNameByCode(item.senderProvinceCode)
            cityCode = item.senderCityCode; city = area.findNameByCode(item.senderCityCode)
            countyCode = item.senderAreaCode; county = area.findNameByCode(item.senderAreaCode)
            detailAddress = item.senderAddress; name = item.senderName; mobile = item.senderMobile
        }
        receiveAddress = AddressInfo().apply {
            provinceCode = item.receiverProvinceCode; province = area.findNameByCode(item.receiverProvinceCode)
            cityCode = item.receiverCityCode; city = area.findNameByCode(item.receiverCityCode)
            countyCode = item.receiverAreaCode; county = area.findNameByCode(item.receiverAreaCode)
            detailAddress = item.receiverAddress; name = item.receiverName; mobile = item.receiverMobile
        }
        goodsName = item.itemsName.orEmpty()
        weight = item.itemsWeight.toString()
        remark = item.remark.orEmpty()
    }

    /**
     * Joins province, city, county and street with no separator. When detailAddress is empty,
     * address is used instead, the same fallback submit applies.
     */
    private fun fullAddress(info: AddressInfo): String =
        "${StringUtils.clearNu(info.province)}${StringUtils.clearNu(info.city)}${StringUtils.clearNu(info.county)}${info.detailAddress.ifEmpty { info.address }}"

    /**
     * type 0 picks the sender and 1 the receiver. Without login, the login screen opens instead.
     */
    private fun pickAddress(type: Int) {
        if (!SPManager.getInstance().isLogin) {
            ActivityStartManger.goToLoginActivity(this)
            return
        }
        ActivityStartManger.goToNewAddressBookActivityForResult(this, type, SendExpressActivity::class.java.simpleName)
    }

    /**
     * Clearing freight first keeps a quote for another product out of the total and out of submit.
     * Products 0 and 1 query freight at once; queryFreight returns early unless both addresses
     * exist. Product 2 first asks whether the route supports it, and its observer starts the
     * query.
     */
    private fun selectProduct(type: Int) {
        productType = type
        binding.normalContainer.isSelected = type == 0
        binding.fastContainer.isSelected = type == 1
        binding.coldContainer.isSelected = type == 2
        binding.notSupportTv.visibility = View.GONE
        freight = null
        if (type != 2) {
            queryFreight()
        } else if (sendAddress != null && receiveAddress != null) {
            viewModel.checkColdSupport(sendAddress, receiveAddress)
        }
        showFee()
    }

    private fun onAddressChanged() {
        sendAddress?.let {
            binding.sendNameTv.text = "${it.name} ${it.mobile}"
            binding.sendAddressTv.text = fullAddress(it)
        }
        receiveAddress?.let {
            binding.receiveNameTv.text = "${it.name} ${it.mobile}"
            binding.receiveAddressTv.text = fullAddress(it)
        }
        // Re-selecting the current product queries freight again for the changed address pair.
        selectProduct(productType)
        val send = sendAddress ?: return
        viewModel.getComeTimeInfo(VerifyData.Builder()
            .addParam("sendProvince", StringUtils.clearNu(send.province))
            .addParam("sendCity", StringUtils.clearNu(send.city))
            .addParam("sendCounty", StringUtils.clearNu(send.county))
            .build())
        receiveAddress?.cityCode?.let { viewModel.queryOrderPrivacy(it) }
    }

    /**
     * Needs both addresses. collectEndTime is today's date in yyyy-MM-dd followed by 17:00:00.
     * Product 1 goes through fastCheckAddress, the others through getFreightInfo.
     */
    private fun queryFreight() {
        val send = sendAddress ?: return
        val receive = receiveAddress ?: return
        val data = VerifyData.Builder()
            .addParam("startCity", StringUtils.clearNu(send.city))
            .addParam("endCity", StringUtils.clearNu(receive.city))
            .addParam("sendAddress", fullAddress(send))
            .addParam("receiveAddress", fullAddress(receive))
            .addParam("weight", weight)
            .addParam("productType", productType.toString())
            .addParam("collectEndTime", "${DateFormatUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd")} 17:00:00")
            .build()
        if (productType == 1) viewModel.fastCheckAddress(data) else viewModel.getFreightInfo(data)
    }

    /**
     * Stores the answer and fills the price and arrival row for the current product; for product
     * 1, a null answer shows the tip. Any chosen coupon is dropped because availability depends on
     * the amount, and coupons are queried again for the new totalFee.
     */
    private fun onFreight(bean: FreightBean?) {
        freight = bean
        val fee = bean?.totalFee.formatStr()
        when (productType) {
            0 -> { binding.normalAmountTv.text = fee; binding.normalTimeTv.text = bean?.arriveTime ?: "" }
            1 -> {
                binding.fastAmountTv.text = fee; binding.fastTimeTv.text = bean?.arriveTime ?: ""
                binding.notSupportTv.visibility = if (bean == null) View.VISIBLE else View.GONE
            }
            2 -> { binding.coldAmountTv.text = fee; binding.coldTimeTv.text = bean?.arriveTime ?: "" }
        }
        coupon = null
        couponList = null
        if (bean != null) queryCoupons(bean.totalFee)
        showFee()
    }

    /**
     * Asks for usable coupons using both regions, the sender's mobile and the amount. sendWay is
     * "1" normally and "2" when hdCode is set, and settleWay is fixed at "1".
     */
    private fun queryCoupons(orderAmount: Double) {
        val send = sendAddress ?: return
        val receive = receiveAddress ?: return
        viewModel.getAvailableCouponList(VerifyData.Builder()
            .addParam("senderProvince", StringUtils.clearNu(send.province))
            .addParam("senderCity", StringUtils.clearNu(send.city))
            .addParam("senderArea", StringUtils.clearNu(send.county))
            .addParam("senderMobile", send.mobile)
            .addParam("receiverProvince", StringUtils.clearNu(receive.province))
            .addParam("receiverCity", StringUtils.clearNu(receive.city))
            .addParam("receiverArea", StringUtils.clearNu(receive.county))
            .addParam("orderAmount", orderAmount.formatStr())
            .addParam("sendWay", if (hdCode.isNullOrEmpty()) "1" else "2")
            .addParam("settleWay", "1")
            .build())
    }

    /**
     * Toggles a preset: tapping the selected one clears it, and tapping the other switches. For
     * example, with "1000" selected, tapping 1000 removes insurance, while tapping 2000 selects it
     * with insuredPrice2.
     */
    private fun selectInsured(value: String, price: String?) {
        if (price == null) return
        if (insuredValue == value) {
            insuredValue = ""
            insuredPrice = ""
        } else {
            insuredValue = value
            insuredPrice = price
        }
        showInsured()
    }

    /**
     * Applies a new preset quote only when that preset is selected. A null quote drops the
     * selection altogether.
     */
    private fun refreshPresetInsured(value: String, price: String?) {
        if (insuredValue != value) return
        if (price == null) insuredValue = ""
        insuredPrice = price ?: ""
        showInsured()
    }

    private fun showGoods() {
        // For example, goods "文件" with weight "1" show "文件，1kg"; with no goods the text is blank.
        binding.mailInfoTv.text = if (goodsName.isEmpty()) "" else "$goodsName，${weight}kg"
        // 物品定了再查两档预设声明价值的保价费
        if (goodsName.isNotEmpty()) viewModel.getProtectPrice(goodsName, INSURED_VALUE_1, INSURED_VALUE_2)
    }

    private fun showInsured() {
        binding.insured1Item.isSelected = insuredValue == INSURED_VALUE_1
        binding.insured2Item.isSelected = insuredValue == INSURED_VALUE_2
        binding.insuredTv.text = if (insuredValue.isEmpty()) "不保价" else "声明价值${insuredValue}元，保价费${insuredPrice}元"
        showFee()
    }

    private fun showAddValue() {
        val items = arrayListOf<String>()
        if (codAmount > 0) items.add("代收货款${codAmount.formatStr()}元")
        if (signReturn) items.add("签回单")
        if (privacy) items.add("隐私面单")
        binding.addValueTv.text = items.joinToString("，")
        showFee()
    }

    /**
     * Base freight plus insured fee, codFee and returnCost, minus the coupon discount, floored at
     * zero. For example, 12 + 3 + 0 + 2 − 5 = 12, while a discount of 20 would give −3 and so 0.
     * An insuredPrice that cannot be parsed counts as 0.
     */
    private fun totalFee(): Double {
        val base = freight?.totalFee ?: 0.0
        val total = base + (insuredPrice.toDoubleOrNull() ?: 0.0) + codFee + returnCost - (coupon?.discountAmount ?: 0.0)
        return if (total < 0) 0.0 else total
    }

    private fun showFee() {
        binding.feeTv.text = totalFee().formatStr()
        // With no coupon chosen, the text set by the coupon-list observer is kept.
        binding.couponTv.text = coupon?.let { "-¥${it.discountAmount.formatStr()}" } ?: binding.couponTv.text
        binding.priceDetailBinding.apply {
            baseFeeTv.text = freight?.totalFee.formatStr()
            firstFeeTv.text = freight?.firstWeightFee.formatStr()
            addFeeTv.text = freight?.addWeightFee.formatStr()
            protectFeeTv.text = insuredPrice.ifEmpty { "0" }
            codFeeTv.text = codFee.formatStr()
            returnFeeTv.text = returnCost.formatStr()
            couponTv.text = "-${(coupon?.discountAmount ?: 0.0).formatStr()}"
        }
    }

    private fun showPriceDetail(show: Boolean) {
        binding.priceDetailBinding.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing until the come-time options have loaded. The dialog starts from the current
     * picks, receives the model through its arguments and writes the choice back to appointDay and
     * appointTime.
     */
    private fun chooseComeTime() {
        val model = comeTime ?: return
        val dialog = AppointTimeDialog(appointDay, appointTime) { day, time ->
            appointDay = day
            appointTime = time
            binding.comeTimeTv.text = "$day $time"
        }
        dialog.arguments = bundleOf("comeTimeModel" to model)
        dialog.show(supportFragmentManager, AppointTimeDialog::class.java.simpleName)
    }

    private fun onBindCourier(res: BindCourierRes?) {
        val data = res?.body?.data
        // Ignores missing data and a false isResult. The label falls back to extendBm when no
        // ywyName is given.
        if (data == null || !data.isResult) return
        extendBm = data.extendBm.orEmpty()
        binding.bindYwyGroup.visibility = View.VISIBLE
        binding.bindYwyTv.text = data.ywyName ?: extendBm
    }

    private fun submit() {
        val send = sendAddress
        val receive = receiveAddress
        // The checks run in this order and stop at the first failure, so login is requested before
        // any field message. The freight check covers both a quote still loading and an
        // unsupported product.
        when {
            !SPManager.getInstance().isLogin -> { ActivityStartManger.goToLoginActivity(this); return }
            send == null -> { ToastUtil.show(this, "请填写寄件人信息"); return }
            receive == null -> { ToastUtil.show(this, "请填写收件人信息"); return }
            goodsName.isEmpty() -> { ToastUtil.show(this, "请填写物品信息"); return }
            freight == null -> { ToastUtil.show(this, "当前产品暂不可寄或运费未获取，请稍后再试"); return }
            !binding.agreeBtn.isChecked -> { ToastUtil.show(this, "请先阅读并同意服务协议"); return }
        }
        val contact = MakeOrderReq.ContactBean().apply {
            setSenderProvince(StringUtils.clearNu(send!!.province)); setSenderCity(StringUtils.clearNu(send.city))
            setSenderArea(StringUtils.clearNu(send.county)); setSenderAddress(send.detailAddress.ifEmpty { send.address })
            setSenderName(send.name); setSenderMobile(send.mobile)
            setReceiverProvince(StringUtils.clearNu(receive!!.province)); setReceiverCity(StringUtils.clearNu(receive.city))
            setReceiverArea(StringUtils.clearNu(receive.county)); setReceiverAddress(receive.detailAddress.ifEmpty { receive.address })
            setReceiverName(receive.name); setReceiverMobile(receive.mobile)
        }
        val items = arrayListOf(MakeOrderReq.ItemsBean().apply { setName(goodsName); setNumber("1") })
        val addValue = MakeOrderReq.AddValue().apply {
            setCodGoodsValue(codAmount.toInt()); setCodServicePrice(codFee.toInt()); setIsCod(if (codAmount > 0) "1" else "0")
        }
        // 上门时间：没选按今天两小时内；交接码下单不带
        val serviceDate = when {
            // hdCode takes precedence. Otherwise 明天 and 后天 add one and two days, and any other
            // day, including none chosen, means today.
            !hdCode.isNullOrEmpty() -> ""
            appointDay == "明天" -> DateFormatUtils.getNextDate("yyyy-MM-dd", 1)
            appointDay == "后天" -> DateFormatUtils.getNextDate("yyyy-MM-dd", 2)
            else -> DateFormatUtils.getNextDate("yyyy-MM-dd", 0)
        }
        // For example, "09:00-11:00" gives start 09:00 and end 11:00. "2小时以内" or an empty value
        // has only one part, so both times are sent empty.
        val times = appointTime.split("-")
        // freight is the base quote alone, while prefreight is totalFee after insured fee, add-on
        // fees and coupon. insuredStatement is 0 when not insured, and serviceType is "2小时以内" only
        // when that was picked or nothing was.
        val data = VerifyData.Builder()
            .addParam("contact", contact)
            .addParam("items", items)
            .addParam("weight", weight)
            .addParam("special", GoodsType.getTypeByDes(goodsName).code)
            .addParam("remark", remark)
            .addParam("productType", productType.toString())
            .addParam("isPrivacyOrder", if (privacy) "1" else "0")
            .addParam("isInsured", if (insuredValue.isEmpty()) "0" else "1")
            .addParam("insuredPrice", insuredPrice.ifEmpty { "0" })
            .addParam("insuredStatement", insuredValue.toIntOrNull() ?: 0)
            .addParam("isCollect", "N")
            .addParam("addValue", addValue)
            .addParam("isSignReturn", if (signReturn) "1" else "0")
            .addParam("freight", (freight?.totalFee ?: 0.0).formatStr())
            .addParam("prefreight", totalFee().formatStr())
            .addParam("cardId", coupon?.couponCode.orEmpty())
            .addParam("faceValue", coupon?.discountAmount?.formatStr().orEmpty())
            .addParam("serviceDate", serviceDate)
            .addParam("serviceStartTime", if (hdCode.isNullOrEmpty() && times.size > 1) times[0] else "")
            .addParam("serviceEndTime", if (hdCode.isNullOrEmpty() && times.size > 1) times[1] else "")
            .addParam("serviceType", if (appointTime == "2小时以内" || appointTime.isEmpty()) "2小时以内" else "")
            .addParam("hdCode", hdCode)
            .addParam("mailNo", mailNo)
            .addParam("extendBm", extendBm)
            .addParam("createTm", DateFormatUtils.getCurrentDate(DateFormatUtils.FORMAT_DATE_TIME))
            .build()
        showLoadingDialog()
        viewModel.createOrder(data)
    }

    private fun onOrderCreated(bean: MakeOrderBean?) {
        // A null result leaves the user on this screen. Otherwise finish removes the form so that
        // going back does not return to it.
        if (bean == null) return
        ActivityStartManger.goToCreateOrderSuccessActivity(this, bean.orderId, sendAddress, receiveAddress,
            GoodsType.getTypeByDes(goodsName).code, productType.toString())
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An address result is read whatever the resultCode, as long as it carries
        // extra_address_info; the other results need RESULT_OK. Results with no data are ignored.
        if (data == null) return
        @Suppress("DEPRECATION")
        when (requestCode) {
            REQUEST_ADDRESS -> {
                val info = data.getParcelableExtra<AddressInfo>("extra_address_info") ?: return
                if (data.getIntExtra("extra_address_type_flag", 0) == 0) sendAddress = info else receiveAddress = info
                onAddressChanged()
            }
            // Weight can change the price, so freight is queried again. showGoods also refreshes
            // the preset insurance quotes.
            REQUEST_GOODS -> if (resultCode == Activity.RESULT_OK) {
                goodsName = data.getStringExtra("goodsName").orEmpty()
                weight = data.getStringExtra("weight") ?: "1"
                remark = data.getStringExtra("remark").orEmpty()
                showGoods()
                queryFreight()
            }
            // Add-on fees need no new quote, because showAddValue ends in showFee, which adds
            // codFee and returnCost. remark is shared with the goods screen, so the last result
            // wins.
            REQUEST_ADD_VALUE -> if (resultCode == Activity.RESULT_OK) {
                codAmount = data.getDoubleExtra("codAmount", 0.0)
                codFee = data.getDoubleExtra("codFee", 0.0)
                signReturn = data.getBooleanExtra("signReturn", false)
                returnCost = data.getDoubleExtra("returnCost", 0.0)
                privacy = data.getBooleanExtra("privacy", false)
                remark = data.getStringExtra("remark").orEmpty()
                showAddValue()
            }
            // The custom value and price are taken as returned, and the value is shown in the
            // third row.
            REQUEST_PROTECT -> if (resultCode == Activity.RESULT_OK) {
                insuredValue = data.getStringExtra("value").orEmpty()
                insuredPrice = data.getStringExtra("price").orEmpty()
                binding.insured3Tv.text = insuredValue
                showInsured()
            }
            REQUEST_COUPON -> if (resultCode == Activity.RESULT_OK) {
                // A result without a coupon extra clears the selection and its discount.
                coupon = data.getParcelableExtra("coupon")
                showFee()
            }
        }
    }
}
