/*
 * Shows the user's coupons in a RecyclerView, with an optional ad banner as the list header.
 * onViewCreated reads the required "orderByType" argument and binds the adapter to the shared
 * couponList. It then asks the view model for coupons and ads, and the results come back through
 * two LiveData observers. couponObserver refills the list and switches the empty-state views or
 * footer. adInfoObserver inflates the header once, sets up the banner and passes the ads to
 * showBanner. onStart and onStop resume or pause auto-play only once the banner exists and is
 * prepared.
 */
package com.prisalin.app.ui.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ms.banner.Banner
import com.ms.banner.holder.BannerViewHolder
import com.ms.banner.listener.OnBannerClickListener
import com.umeng.analytics.MobclickAgent
import com.prisalin.app.R
import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.common.utils.ScreenUtil
import com.prisalin.app.databinding.FragmentMyCouponBinding
import com.prisalin.app.databinding.LayoutMyCouponHeaderBinding
import com.prisalin.app.function.home.net.GetAdvinfoRes
import com.prisalin.app.model.CouponBean
import com.prisalin.app.model.CouponListBean
import com.prisalin.app.ui.base.BaseBindingFragment
import com.prisalin.app.util.orEmpty
import com.prisalin.app.view.decoration.ItemDecorationDivider
import com.prisalin.app.viewmodel.coupon.MyCouponViewModel

class MyCouponFragment : BaseBindingFragment<FragmentMyCouponBinding>() {
    private val viewModel: MyCouponViewModel by lazy { getViewModel(MyCouponViewModel::class.java) }
    private lateinit var adapter: MyCouponAdapter
    private lateinit var headerView: LayoutMyCouponHeaderBinding
    private lateinit var centreBanner: Banner
    private val couponList = arrayListOf<CouponBean>()
    /**
     * Kept so the click listener can map a page position back to its ad; assigned in showBanner
     * before the listener is attached.
     */
    private var mPageBanner: List<GetAdvinfoRes.DataBean.DetailAdBean>? = null//banner广告数据
    private val mCentreBannerClickListener = OnBannerClickListener { _, position ->
        //点击统计
        val id = if (position > 0) position.toString() else ""
        MobclickAgent.onEvent(requireActivity(), String.format("banner%s_home", id));
        ActivityStartManger.gotoBannerPage(requireActivity(), mPageBanner!![position])
    }

    override fun onStart() {
        super.onStart()
        // centreBanner is only assigned once ad data has at least one item, so earlier lifecycle
        // calls must skip it.
        if (this::centreBanner.isInitialized) {
            if (centreBanner.isPrepare) {
                if (!centreBanner.isStart) {
                    centreBanner.startAutoPlay()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (this::centreBanner.isInitialized) {
            if (centreBanner.isPrepare) {
                if (centreBanner.isStart) {
                    centreBanner.stopAutoPlay()
                }
            }
        }
    }
    /**
     * Shared by the empty-state button and the footer link, so both open the same unusable-coupon
     * screen.
     */
    private val unusableClick:(View)->Unit = {
        //不可用优惠券 activity
        ActivityStartManger.gotoUnusableCouponActivity(requireActivity())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is mandatory; a missing key throws here through the non-null assertion.
        val ordersByType = requireArguments().getString("orderByType")!!
        // The adapter holds this same list instance, so later updates mutate couponList in place
        // and then notify.
        adapter = MyCouponAdapter(couponList)
        viewModel.couponLiveData.observe(viewLifecycleOwner, ::couponObserver)
        viewModel.getCouponList(ordersByType)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.addItemDecoration(ItemDecorationDivider(0F, 0F, 0F,12F))
        binding.recyclerView.adapter = adapter
        //请求banner数据
        viewModel.adInfoLiveData.observe(viewLifecycleOwner, ::adInfoObserver)
        viewModel.getAddInfo(arrayListOf("ydapp_coupon_top_banner"))
    }

    private fun adInfoObserver(data: GetAdvinfoRes?){
        // A null anywhere in the response chain is treated the same as an empty ad list.
        var topBanner = data?.body?.data?.ydapp_coupon_top_banner ?: emptyList()
        if (topBanner.isEmpty()) {
            // A header is only ever added after headerView was inflated, so there is nothing to
            // remove before that.
            if(this::headerView.isInitialized){
                adapter.removeAllHeaderView()
            }
            return
        }
        // The header and its banner are inflated once; later emissions reuse the same binding.
        if (!this::headerView.isInitialized) {
            headerView = LayoutMyCouponHeaderBinding.inflate(layoutInflater)
            centreBanner = headerView.centreBanner
        }
        // The banner starts with no pages; showBanner supplies the image URLs through update.
        centreBanner!!.setPages(ArrayList(), CustomViewHolder())
            .setAutoPlay(true)
            .setBannerStyle(6)
            .setIndicatorGravity(6)
            .start()
        showBanner(topBanner)
        adapter.addHeaderView(headerView.root)
    }

    private fun couponObserver(bean: CouponListBean?) {
        //优惠券列表 业务处理
        val list = bean?.items.orEmpty()
        // Clearing and refilling keeps the reference the adapter already holds.
        couponList.clear()
        couponList.addAll(list)
        binding.emptyView.visibility = if (couponList.isEmpty()) View.VISIBLE else View.GONE
        // The button appears only for an empty list; a non-empty list gets the footer link to the
        // same screen instead.
        binding.unusableBtn.visibility = if(couponList.isEmpty()) View.VISIBLE else View.GONE
        binding.unusableBtn.setOnClickListener(unusableClick)
        if (couponList.isNotEmpty()){
            //底部的去查看所有不可用优惠券footer
            val footerView = View.inflate(requireContext(), R.layout.layout_my_coupon_footer, null)
            adapter.addFooterView(footerView)
            footerView.findViewById<View>(R.id.tv_to_unusable)!!.setOnClickListener(unusableClick)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds each banner page: inflates the margin layout and loads the image URL with 10dp
     * rounded corners, showing a placeholder while loading.
     */
    class CustomViewHolder : BannerViewHolder<String> {
        override fun createView(context: Context, position: Int, data: String?): View {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_banner_margin, null)
            val image = view.findViewById<ImageView>(R.id.iv)!!
            image.scaleType = ImageView.ScaleType.FIT_XY
            var option: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(ScreenUtil.dip2px(context, 10.0F)))
                .placeholder(R.mipmap.bg_banner)
            Glide.with(context).load(data).apply(option).into(image)
            return view
        }
    }

    /**
     * banner广告展示业务处理
     *
     * @param bannerList 广告数据列表
     */
    private fun showBanner(bannerList: List<GetAdvinfoRes.DataBean.DetailAdBean>) {
        mPageBanner = bannerList
        // URLs are added in bannerList order, so a banner position indexes the matching entry of
        // mPageBanner.
        val imgList: MutableList<String?> = ArrayList()
        centreBanner?.visibility = View.VISIBLE
        for (pageNoticeBean in bannerList) {
            imgList.add(pageNoticeBean.imgSrc)
        }
        centreBanner.update(imgList)
        centreBanner.setOnBannerClickListener(mCentreBannerClickListener)
    }


}
