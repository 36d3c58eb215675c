/*
 * Shows couriers and branches near the device, or near wherever the user drags the map, as map
 * markers paired with a swipeable card pager. A location fix, or a drag that ends a camera move,
 * clears the markers and nearInfos, reverse-geocodes the point and sends the branch and courier
 * requests. Each response merges its entries into nearInfos without duplicates and calls
 * refreshNearList, which sorts by distance and rebuilds the cards and markers in the same order.
 * markerInfoMap and positionInfoMap link markers to card indexes, so a marker tap selects its card
 * and a page change swaps which marker gets the enlarged icon. Distances and routes are always
 * measured from the last located latitude and longitude, not from the map center.
 */
package com.prisalin.app.function.nearby.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.DrawableUtils;
import com.prisalin.app.common.utils.CollectionUtils;
import com.prisalin.app.common.utils.GeoUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.ObjectUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.activity.BaseMapActivity;
import com.prisalin.app.common.ui.widget.CustomRatingBar;
import com.prisalin.app.function.home.adapter.BaseViewPagerAdapter;
import com.prisalin.app.function.nearby.bean.NearInfo;
import com.prisalin.app.function.nearby.net.GetNearBranchReq;
import com.prisalin.app.function.nearby.net.GetNearBranchRes;
import com.prisalin.app.function.nearby.net.GetNearCourierReq;
import com.prisalin.app.function.nearby.net.GetNearCourierRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NearbyActivity extends BaseMapActivity {

	private TextView cityView;
	private TextView addressView;

	private ImageView centerIcon;
	private ImageView fullScreenIcon;
	private ImageView zoomInIcon;
	private ImageView zoomOutIcon;
	private ImageView locationIcon;

	private ViewPager viewPager;

	/**
	 * Last point used for a query: the located position after a fix, or the camera target after
	 * every camera move.
	 */
	private LatLng center;

	/**
	 * Enlarged circular versions built by loadIcons, used only for the selected marker; unselected
	 * markers use the plain drawables.
	 */
	private Bitmap courierIcon;
	private Bitmap branchIcon;

	/**
	 * Maps each live marker to its entry so a marker tap can find the card to show;
	 * updateMarkerIcon swaps keys when it replaces a marker.
	 */
	private Map<Marker, NearInfo> markerInfoMap = new HashMap<>();
	/**
	 * Maps card index to entry; keys are handed out 0, 1, 2… in the order addInfoMarker adds
	 * markers, so they follow the sorted order of nearInfos.
	 */
	private Map<Integer, NearInfo> positionInfoMap = new HashMap<>();

	/**
	 * Merged, sorted results from both requests; the page index of each card is its index here.
	 */
	private List<NearInfo> nearInfos = new ArrayList<>();

	/**
	 * Set by a drag and reset by the location button; while true, every finished camera move
	 * (drags and zoom animations alike) refetches around the new center.
	 */
	private boolean userMoved = false;

	private BaseViewPagerAdapter pagerAdapter;

	/**
	 * Device position from the last fix; origin for every distance shown and every route started
	 * from a card.
	 */
	private double latitude;
	private double longitude;

	private List<View> pageViews = new ArrayList<>();

	private Comparator<NearInfo> distanceComparator;

	/**
	 * Page whose marker currently has the enlarged icon, so it can be reset when another page is
	 * selected.
	 */
	private int currentPage = 0;

	/**
	 * Filled by parsePhones from a branch's comma-separated numbers and read by showCallDialog;
	 * building each branch card overwrites them.
	 */
	private String[] queryPhones;
	private String[] orderPhones;

	@Override
	protected void init() {
		super.init();
		setContentView(R.layout.activity_nearby);

		// Returns the sign of the difference instead of casting it to int, so small gaps still
		// order correctly: distances 1.2 and 0.8 give 0.4, which yields 1, where an int cast would
		// give 0.
		distanceComparator = new Comparator<NearInfo>() {
			@Override
			public int compare(NearInfo lhs, NearInfo rhs) {
				double distance1 = lhs.getDistance();
				double distance2 = rhs.getDistance();
				double distance = distance1 - distance2;
				if (distance > 0) {
					return 1;
				} else if (distance < 0) {
					return -1;
				} else {
					return 0;
				}
			}
		};
	}

	@Override
	protected void initActionBar() {
		super.initActionBar();
		setActionBar(R.layout.common_top_bar);
		setTopTitleAndLeftAndRight(getResources().getString(R.string.near));
		setTopRightImage(R.drawable.near_listbutton);
		// The right-hand list button shares clickListener with the map icons; its case there opens
		// the list screen at the located position.
		mTopRight.setOnClickListener(clickListener);
	}

	@Override
	protected void initView() {
		// Each icon's click is dispatched by view id in clickListener.
		mapView = (MapView) findViewById(R.id.map);
		centerIcon = (ImageView) findViewById(R.id.iv_center);
		fullScreenIcon = (ImageView) findViewById(R.id.iv_full);
		zoomInIcon = (ImageView) findViewById(R.id.iv_zoom_add);
		zoomOutIcon = (ImageView) findViewById(R.id.iv_zoom_few);
		locationIcon = (ImageView) findViewById(R.id.iv_location);
		viewPager = (ViewPager) findViewById(R.id.vp_list);
		cityView = (TextView) findViewById(R.id.tv_city);
		addressView = (TextView) findViewById(R.id.tv_address);
		fullScreenIcon.setOnClickListener(clickListener);
		zoomInIcon.setOnClickListener(clickListener);
		zoomOutIcon.setOnClickListener(clickListener);
		locationIcon.setOnClickListener(clickListener);
	}

	@Override
	public MapView getMapView() {
		// Looks the view up directly instead of returning the field, so it works before initView
		// has assigned mapView.
		return (MapView) findViewById(R.id.map);
	}

	@Override
	protected void initViews() {
		// The map's own location and zoom buttons are turned off because this screen supplies its
		// own location and zoom icons, wired in initView.
		setLocationIconVisible(true);
		setLocationButtonEnable(false);
		setZoomControlsEnable(false);
	}

	@Override
	protected void initMapView(Bundle savedInstanceState) {
		super.initMapView(savedInstanceState);
		// A marker tap is turned into a pager selection by markerClickListener.
		aMap.setOnMarkerClickListener(markerClickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The icons must exist before any page selection enlarges a marker, and the pager must
		// have its adapter before results arrive; location starts last so both are ready for the
		// first callback.
		loadIcons();
		initViewPager();
		startLocation();
	}

	private void loadIcons() {
		Bitmap courierIcon = BitmapFactory
				.decodeResource(getResources(), R.drawable.near_couriericon);
		Bitmap branchIcon = BitmapFactory
				.decodeResource(getResources(), R.drawable.near_dotbutton);

		// Each icon is scaled by 2.0 and then cropped to a circle; the result marks the selected
		// entry.
		this.courierIcon = DrawableUtils.circleDrawable(DrawableUtils.zoomDrawable
				(courierIcon, 2.0));
		this.branchIcon = DrawableUtils.circleDrawable(DrawableUtils.zoomDrawable
				(branchIcon, 2.0));
	}

	private void initViewPager() {
		// The adapter wraps pageViews itself, so refreshNearList refills that list and reattaches
		// the adapter instead of creating a new one.
		pagerAdapter = new BaseViewPagerAdapter(pageViews);
		viewPager.addOnPageChangeListener(pageChangeListener);
		viewPager.setAdapter(pagerAdapter);
	}

	/**
	 * 刷新附近信息列表(默认选中第一个)
	 */
	private void refreshNearList() {
		// The list is rebuilt from the courier callback, whatever its outcome, and again when
		// branches arrive. Entries merged into nearInfos by then are shown.
		viewPager.setVisibility(View.VISIBLE);
		//排序
		Collections.sort(nearInfos, distanceComparator);
		// Matches the highlight applied to page 0 at the end, so the next page change resets the
		// right marker.
		currentPage = 0;
		pageViews.clear();
		// Page i is built for nearInfos.get(i), so the slide arrows and marker positions can use
		// the same index; an entry of unknown type or with a null bean adds a null page.
		for (int i = 0; i < nearInfos.size(); i++) {
			NearInfo nearInfo = nearInfos.get(i);
			View popupView = null;
			switch (nearInfo.getType()) {
				case GlobeConstant.NEAR_TYPE_COURIER: //快递员
					popupView = buildCourierView(nearInfo.getCourierDataBean(), i);
					break;
				case GlobeConstant.NEAR_TYPE_BRANCH: //分公司
					popupView = buildBranchView(nearInfo.getBranchDataBean(), i);
					break;
			}
			pageViews.add(popupView);
		}
		// Setting the same adapter again makes the pager drop its old pages and show the rebuilt
		// list from the first card.
		viewPager.setAdapter(pagerAdapter);
		// Old markers are removed and the maps cleared, but nearInfos is kept; markers are then
		// re-added in sorted order so each positionInfoMap key equals that entry's page index.
		for (Marker marker : markerInfoMap.keySet()) {
			marker.remove();
		}
		CollectionUtils.clear(markerInfoMap, positionInfoMap);
		for (NearInfo info : nearInfos) {
			addInfoMarker(info);
		}
		// Highlights the nearest entry; does nothing when no marker could be added.
		updateMarkerIcon(0, true);
	}

	/**
	 * 定位回调
	 *
	 * @param aMapLocation 定位信息
	 */
	@Override
	protected void onLocationSuccess2(AMapLocation aMapLocation) {
		super.onLocationSuccess2(aMapLocation);
		// The fixed center icon is only meant while the user drags; after a fix the map is
		// recentered on the real position.
		if (centerIcon.getVisibility() == View.VISIBLE) {
			centerIcon.setVisibility(View.INVISIBLE);
		}
		latitude = aMapLocation.getLatitude();
		longitude = aMapLocation.getLongitude();
		LogUtils.i(TAG, "nearby location : lat---" + latitude + "    lon---" + longitude);
		center = new LatLng(latitude, longitude);
		// nearInfos is emptied before both requests so their results merge into a fresh list
		// instead of the previous location's.
		clearMarkers();
		requestBranches(center);
		requestCouriers(center);
		LatLng position = new LatLng(latitude, longitude);
		reverseGeocode(position);
		// The map moves to the default zoom level on the located position. userMoved is false here,
		// so this move does not refetch.
		moveSight(position, GlobeConstant.DEFAULT_ZOOM);
	}

	@Override
	protected void onMapTouch(MotionEvent event) {
		super.onMapTouch(event);
		// Only a drag counts as a user move; a tap or press alone does not trigger a refetch.
		if (MotionEvent.ACTION_MOVE == event.getAction()) {
			if (!userMoved) {
				userMoved = true;
			}
			//显示中心点
			if (View.INVISIBLE == centerIcon.getVisibility()) {
				centerIcon.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 地图移动结束后重新加载快递员和分公司
	 *
	 * @param cameraPosition 摄像机位置(记录了经纬度信息)
	 */
	@Override
	protected void onCameraChangeFinish2(CameraPosition cameraPosition) {
		super.onCameraChangeFinish2(cameraPosition);
		// Recorded on every camera move, including the one made by moveSight after a fix.
		center = cameraPosition.target;
		LogUtils.i(TAG, "nearby camera change finish: lat---" + center.latitude + "    lon---" + center
				.longitude);
		// Skipped after a fix or the location button, where onLocationSuccess2 already fetched;
		// otherwise the pager stays hidden until a callback's refreshNearList shows it again.
		if (userMoved) {
			reverseGeocode(center);
			clearMarkers();
			viewPager.setVisibility(View.GONE);
			requestBranches(center);
			requestCouriers(center);
		}
	}

	/**
	 * 反地理编码
	 *
	 * @param center 地图中心点
	 */
	private void reverseGeocode(LatLng center) {
		final LatLonPoint point = new LatLonPoint(center.latitude, center.longitude);
		//构造搜索
		GeocodeSearch geoSearch;
		// If the search cannot be built, the city and address texts keep their previous values.
		try {
			geoSearch = new GeocodeSearch(this);
		} catch (AMapException e) {
			e.printStackTrace();
			return;
		}
		geoSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
			@Override
			public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
				// A failed or empty search also leaves the previous texts in place.
				if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
						|| regeocodeResult.getRegeocodeAddress() == null) {
					return;
				}
				String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress
						(); // 逆转地里编码
				String city = regeocodeResult.getRegeocodeAddress().getCity();
				String province = regeocodeResult.getRegeocodeAddress().getProvince();
				String district = regeocodeResult.getRegeocodeAddress().getDistrict();
				String township = regeocodeResult.getRegeocodeAddress().getTownship();
				// An empty city falls back to the province, so province P, city "" and district D
				// show as "P,P,D".
				cityView.setText(province + "," + (StringUtils.isEmpty(city) ? province : city) + "," +
						district);
				// The province and township are cut from the formatted address so the second line
				// shows only the rest; a null township becomes "", which leaves the text
				// unchanged.
				addressView.setText(addressName.replace(province, "").replace(township == null ? "" : township, ""));
			}

			@Override
			public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

			}
		});
		// Asynchronous query with a radius of 200 and the "autonavi" coordinate type; the result
		// arrives in onRegeocodeSearched above.
		geoSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, "autonavi"));
	}

	/**
	 * Empties markers, both maps and nearInfos, but leaves pageViews and the pager as they were
	 * until the next refreshNearList.
	 */
	private void clearMarkers() {
		Set<Marker> markers = markerInfoMap.keySet();
		for (Marker marker : markers) {
			marker.remove();
		}
		CollectionUtils.clear(markerInfoMap, positionInfoMap);
		CollectionUtils.clear(nearInfos);
	}

	/**
	 * 获取分公司信息
	 *
	 * @param center 中心点
	 */
	private void requestBranches(LatLng center) {
		GetNearBranchReq mGetNearBranchReq = new GetNearBranchReq();
		GetNearBranchReq.Request request = new GetNearBranchReq.Request();
		// With a null center the request is sent without coordinates.
		if (center != null) {
			request.setLat(String.valueOf(center.latitude));
			request.setLon(String.valueOf(center.longitude));
		}
		mGetNearBranchReq.setData(request);
		mGetNearBranchReq.setAction("member.branch.gpslist");
		mGetNearBranchReq.setVersion("V1.0");
		// The reply is handled by branchCallback; the second argument is passed as false, as for
		// the courier request.
		branchCallback.sendPostStringAsyncRequest(mGetNearBranchReq, false);
	}

	/**
	 * 获取快递员信息
	 */
	private void requestCouriers(LatLng centerLatLng) {
		GetNearCourierReq getNearCourierReq = new GetNearCourierReq();
		GetNearCourierReq.Request request = new GetNearCourierReq.Request();
		if (centerLatLng != null) {
			request.setLat(String.valueOf(centerLatLng.latitude));
			request.setLon(String.valueOf(centerLatLng.longitude));
		}
		// Fixed parameter values sent as the server expects them for every courier query.
		request.setType("1");
		request.setRe_Type("1");
		request.setRedius("5");
		getNearCourierReq.setData(request);
		getNearCourierReq.setAction("member.order_new.getNearYwyInfo");
		getNearCourierReq.setVersion("V1.0");
		// The reply is handled by courierCallback, which may run before or after branchCallback.
		courierCallback.sendPostStringAsyncRequest(getNearCourierReq, false);
	}

	/**
	 * 分公司请求回调
	 */
	private RequestCallback<GetNearBranchReq, GetNearBranchRes> branchCallback = new RequestCallback
			<GetNearBranchReq, GetNearBranchRes>
			(this) {
		@Override
		public boolean isShowLoading() {
			return false;
		}

		@Override
		public void onTrueMsg(GetNearBranchReq request, GetNearBranchRes response) {
			GetNearBranchRes.Response body = response.getBody();
			// Unlike the courier callback, a missing body, a false result or an empty list returns
			// without refreshing, leaving the list as the courier callback built it.
			if (body != null && body.isResult()) {
				List<GetNearBranchRes.DataBean> branches = body.getDatas();
				if (!CollectionUtils.isEmpty(branches)) {
					for (GetNearBranchRes.DataBean branch : branches) {
						// Distance in each entry is computed from the located latitude and
						// longitude, not the map center.
						NearInfo nearInfo = NearInfo.convertDataBeanToInfo(latitude, longitude, branch);
						// Skips entries already merged, so repeated or overlapping replies add
						// each branch once.
						if (!isDuplicate(nearInfo)) {
							nearInfos.add(nearInfo);
						}
					}
					refreshNearList();
				}
			}
		}
	};

	/**
	 * 快递员信息请求回调
	 */
	private RequestCallback<GetNearCourierReq, GetNearCourierRes> courierCallback = new RequestCallback
			<GetNearCourierReq,
					GetNearCourierRes>(this) {

		@Override
		public boolean isShowLoading() {
			return false;
		}

		@Override
		public void onTrueMsg(GetNearCourierReq request, GetNearCourierRes response) {
			GetNearCourierRes.Response body = response.getBody();
			// Every outcome, including empty, false and error replies below, ends in
			// refreshNearList, so the pager hidden by a drag is shown again even when nothing was
			// found.
			if (body == null) {
				refreshNearList();
				return;
			}
			if (!body.isResult()) {
				refreshNearList();
				return;
			}
			List<GetNearCourierRes.DataBean> couriers = body.getData();
			if (CollectionUtils.isEmpty(couriers)) {
				refreshNearList();
				return;
			}
			for (GetNearCourierRes.DataBean courier : couriers) {
				NearInfo nearInfo = NearInfo.convertDataBeanToInfo(latitude, longitude, courier);
				if (!isDuplicate(nearInfo)) {
					nearInfos.add(nearInfo);
				}
			}
			refreshNearList();
		}

		@Override
		public void onFalseMsg(GetNearCourierReq request, GetNearCourierRes response) {
			super.onFalseMsg(request, response);
			refreshNearList();
		}

		@Override
		public void onErrorMsg(GetNearCourierReq request, String error) {
			super.onErrorMsg(request, error);
			refreshNearList();
		}
	};

	/**
	 * 添加分公司/快递员图标及信息
	 */
	private void addInfoMarker(NearInfo nearInfo) {
		if (nearInfo != null) {
			String lat = "";
			String lon = "";
			String title = "";
			int resId = 0;
			// For an unknown type lat stays "", which fails to parse below and adds no marker.
			switch (nearInfo.getType()) {
				case GlobeConstant.NEAR_TYPE_COURIER: //快递员
					lat = nearInfo.getCourierDataBean().getLatitude();
					lon = nearInfo.getCourierDataBean().getLongitude();
					title = nearInfo.getCourierDataBean().getSalesmanName();
					resId = R.drawable.near_couriericon;
					break;
				case GlobeConstant.NEAR_TYPE_BRANCH: //分公司
					lat = nearInfo.getBranchDataBean().getLat();
					lon = nearInfo.getBranchDataBean().getLon();
					title = nearInfo.getBranchDataBean().getName();
					resId = R.drawable.near_dotbutton;
					break;
			}
			double latD;
			double lonD;
			// Double.valueOf throws on "" and on null, so an entry with missing or bad coordinates
			// is logged and gets no marker and no positionInfoMap key.
			try {
				latD = Double.valueOf(lat);
				lonD = Double.valueOf(lon);
			} catch (Exception e) {
				LogUtils.e(TAG, "double parse error", e);
				return;
			}
			Marker marker = addMarker(title, "", new LatLng(latD, lonD), resId);
			if (marker != null) {
				nearInfo.setMarker(marker);
				// The index is the current map size, taken before the put, so the first marker
				// added gets 0 and the next 1.
				nearInfo.setPosition(positionInfoMap.size());
				markerInfoMap.put(marker, nearInfo);
				positionInfoMap.put(positionInfoMap.size(), nearInfo);
			}
		}

	}

	/**
	 * 构建快递员视图
	 *
	 * @param position        item位置
	 */
	private View buildCourierView(final GetNearCourierRes.DataBean courierDataBean, final int position) {
		// A null bean yields a null page in the pager for this entry.
		if (courierDataBean == null) {
			return null;
		}
		View courierView = UIUtils.inflate(R.layout.pop_near_courier);
		//快递员姓名
		TextView courierName = (TextView) courierView.findViewById(R.id.tv_name);
		//左右滑动按钮
		ImageView slideLeft = (ImageView) courierView.findViewById(R.id.iv_slide_left);
		ImageView slideRight = (ImageView) courierView.findViewById(R.id.iv_slide_right);
		//距离
		TextView courierDistance = (TextView) courierView.findViewById(R.id.tv_distance);
		//快递员评价
		CustomRatingBar customRatingBar = (CustomRatingBar) courierView.findViewById(R.id.rb_evaluate);
		//发短信、打电话
		RelativeLayout sendMsgLayout = (RelativeLayout) courierView.findViewById(R.id.rl_send_msg);
		RelativeLayout callPhoneLayout = (RelativeLayout) courierView.findViewById(R.id.rl_call_phone);

		courierName.setText(courierDataBean.getSalesmanName());
		// Distance from the located position to the courier; checkString wraps the GeoUtils result
		// before it is shown.
		courierDistance.setText(StringUtils.checkString(GeoUtils.getDistance(String.valueOf(latitude),
				String.valueOf(longitude), courierDataBean.getLatitude(), courierDataBean.getLongitude())));
		courierDistance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Tapping the distance opens a route from the located position to the courier.
				ActivityStartManger.goToRouteActivity(mContext, String.valueOf(latitude), String.valueOf
						(longitude), courierDataBean.getLatitude(), courierDataBean.getLongitude());
			}
		});

		//初始化左右滑动按钮
		slideLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
		// With three cards, card 0 hides the left arrow and card 2 hides the right one.
		slideRight.setVisibility(position == nearInfos.size() - 1 ? View.INVISIBLE : View.VISIBLE);
		slideLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position was captured when the card was built, so it is checked again against
				// the current list size before paging.
				if (position > 0 && position < nearInfos.size()) {
					viewPager.setCurrentItem(position - 1);
				}
			}
		});
		slideRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (position < nearInfos.size() - 1 && position >= 0) {
					viewPager.setCurrentItem(position + 1);
				}
			}
		});

		//事件监听
		sendMsgLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty number makes sendSMSByClick do nothing.
				sendSMSByClick(courierDataBean.getTelphone());
			}
		});

		callPhoneLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty number makes callPhoneByClick dial the fixed fallback number instead.
				callPhoneByClick(courierDataBean.getTelphone());
			}
		});
		return courierView;
	}


	/**
	 * 构建分公司视图
	 *
	 * @param position       item位置
	 */
	private View buildBranchView(final GetNearBranchRes.DataBean branchDataBean, final int position) {
		if (branchDataBean == null) {
			return null;
		}
		View branchView = UIUtils.inflate(R.layout.pop_near_branch);

		//左右滑动
		ImageView slideLeft = (ImageView) branchView.findViewById(R.id.iv_slide_left);
		ImageView slideRight = (ImageView) branchView.findViewById(R.id.iv_slide_right);
		//分公司名称
		TextView tvServiceName = (TextView) branchView.findViewById(R.id.tv_service_name);
		//分公司地址
		TextView tvServiceAddress = (TextView) branchView.findViewById(R.id.tv_service_address);
		//距离
		TextView tvDistance = (TextView) branchView.findViewById(R.id.tv_distance);

		tvServiceName.setText(branchDataBean.getName());
		String address = branchDataBean.getAddress();
		// An empty address shows a placeholder string.
		if (StringUtils.isEmpty(address)) {
			tvServiceAddress.setText(R.string.temporary_not_exist);
		} else {
			tvServiceAddress.setText(address);
		}
		// Overwrites the shared phone arrays with this branch's numbers; later branch cards
		// overwrite them again, which is why the call button parses again.
		parsePhones(branchDataBean);

		tvDistance.setText(StringUtils.checkString(GeoUtils.getDistance(String.valueOf(latitude),
				String.valueOf(longitude), branchDataBean.getLat(), branchDataBean.getLon())));
		RelativeLayout goLayout = (RelativeLayout) branchView.findViewById(R.id.rl_go);

		RelativeLayout callLayout = (RelativeLayout) branchView.findViewById(R.id.rl_call);

		//初始化左右滑动按钮
		slideLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
		slideRight.setVisibility(position == nearInfos.size() - 1 ? View.INVISIBLE : View.VISIBLE);
		slideLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (position > 0 && position < nearInfos.size()) {
					viewPager.setCurrentItem(position - 1);
				}
			}
		});
		slideRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (position < nearInfos.size() - 1 && position >= 0) {
					viewPager.setCurrentItem(position + 1);
				}
			}
		});

		goLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both the go button and the distance text open a route from the located position
				// to the branch.
				ActivityStartManger.goToRouteActivity(mContext, String.valueOf(latitude), String.valueOf
						(longitude), branchDataBean.getLat(), branchDataBean.getLon());
			}
		});

		tvDistance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityStartManger.goToRouteActivity(mContext, String.valueOf(latitude), String.valueOf
						(longitude), branchDataBean.getLat(), branchDataBean.getLon());
			}
		});

		callLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Parsed again at click time so the dialog lists this branch's numbers rather than
				// those of the last card built.
				parsePhones(branchDataBean);
				showCallDialog();
			}
		});

		return branchView;
	}

	private void showCallDialog() {
		AlertDialog.Builder callDialog = new AlertDialog.Builder(this);
		callDialog.setTitle(getResources().getString(R.string.make_call));
		// Query numbers take priority; order numbers are offered only when no query number exists.
		if (queryPhones != null && queryPhones.length > 0) {
			callDialog.setItems(queryPhones, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// which is the tapped item's index in the array the dialog was given.
					callPhoneByClick(queryPhones[which]);
				}
			});
		} else if (orderPhones != null && orderPhones.length > 0) {
			callDialog.setItems(orderPhones, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					callPhoneByClick(orderPhones[which]);
				}
			});

		} else {
			// With no numbers at all, the dialog offers the fixed fallback number behind a confirm
			// button.
			callDialog.setMessage("90000");
			callDialog.setPositiveButton(R.string.bt_confirm, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					callPhoneByClick("90000");
				}
			});
		}
		callDialog.create().show();
	}

	/**
	 * 解析电话号码
	 *
	 * @param branchDataBean 分公司信息
	 */
	private void parsePhones(GetNearBranchRes.DataBean branchDataBean) {
		if (branchDataBean != null) {
			String queryPhone = branchDataBean.getQueryPhone();
			String orderPhone = branchDataBean.getOrderPhone();
			if (StringUtils.isEmpty(queryPhone)) {
				queryPhones = new String[0];
			} else {
				// split drops trailing empty strings, so "," gives an empty array and the dialog
				// falls through to the next choice, while "A,,B" keeps an empty middle entry that
				// callPhoneByClick replaces with the fallback number.
				queryPhones = queryPhone.split(",");
			}
			if (StringUtils.isEmpty(orderPhone)) {
				orderPhones = new String[0];
			} else {
				orderPhones = orderPhone.split(",");
			}
		}
	}


	//拨打电话事件
	private void callPhoneByClick(String phone) {
		SystemFunctionManager caller = SystemFunctionManager.getInstance(mContext);
		// A non-empty number goes to callHttpPhone; an empty one dials the fixed fallback through
		// callPhone.
		if (!StringUtils.isEmpty(phone)) {
			caller.callHttpPhone(phone);
		} else {
			caller.callPhone("90000");
		}
	}

	//发短信事件
	private void sendSMSByClick(String phone) {
		SystemFunctionManager caller = SystemFunctionManager.getInstance(mContext);
		if (!StringUtils.isEmpty(phone)) {
			caller.sendSMS(phone);
		}
	}

	private AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
		@Override
		public boolean onMarkerClick(Marker marker) {
			if (aMap != null && marker != null) {
				// Markers not in the map, such as ones already replaced, are ignored; a known
				// marker selects its card, and onPageSelected then swaps the icons.
				if (markerInfoMap.containsKey(marker)) {
					NearInfo info = markerInfoMap.get(marker);
					viewPager.setCurrentItem(info.getPosition());
				}
			}
			// Returning true consumes the tap, so the map does not run its default marker
			// handling.
			return true;
		}
	};

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.iv_full: //全屏
					// Hides only the cards; they reappear with the next refreshNearList.
					viewPager.setVisibility(View.GONE);
					break;
				case R.id.iv_location://定位
					// Resetting first keeps the camera move after the new fix from refetching a
					// second time.
					userMoved = false;
					startLocation();
					break;
				case R.id.iv_zoom_add: //放大
					aMap.animateCamera(CameraUpdateFactory.zoomIn());
					break;
				case R.id.iv_zoom_few: //缩小
					aMap.animateCamera(CameraUpdateFactory.zoomOut());
					break;
				case R.id.right: //列表
					// The list screen receives the located position, not the map center.
					ActivityStartManger.goToNearListActivity(mContext, latitude, longitude);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 更新marker图标
	 *
	 * @param position 位置
	 * @param enable   是否赋予新图标，否则恢复初始图标
	 */
	private void updateMarkerIcon(int position, boolean enable) {
		// Nothing to update before any marker exists; an index with no entry is ignored as well.
		if (positionInfoMap.size() == 0) {
			return;
		}
		NearInfo nearInfo = positionInfoMap.get(position);
		if (nearInfo != null) {
			Marker marker = nearInfo.getMarker();
			switch (nearInfo.getType()) {
				case GlobeConstant.NEAR_TYPE_COURIER: //快递员图标
					if (enable) {
						// Selection replaces the marker with a new one built from the enlarged
						// bitmap; markerInfoMap is rekeyed to it and the entry's marker field
						// updated, while positionInfoMap still points at the same entry.
						Marker marker1 = addMarker(marker.getTitle(), marker.getSnippet(), marker
								.getPosition(), courierIcon);
						nearInfo.setMarker(marker1);
						markerInfoMap.remove(marker);
						marker.remove();
						markerInfoMap.put(marker1, nearInfo);
					} else {
						// Deselection keeps the current marker and resets its icon by decoding the
						// plain drawable again.
						nearInfo.getMarker().setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
								.decodeResource(getResources(), R.drawable.near_couriericon)));
					}
					break;
				case GlobeConstant.NEAR_TYPE_BRANCH: //分公司图标
					if (enable) {
						Marker marker1 = addMarker(marker.getTitle(), marker.getSnippet(), marker
								.getPosition(), branchIcon);
						nearInfo.setMarker(marker1);
						markerInfoMap.remove(marker);
						marker.remove();
						markerInfoMap.put(marker1, nearInfo);
					} else {
						nearInfo.getMarker().setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
								.decodeResource(getResources(), R.drawable.near_dotbutton)));
					}
					break;
			}
		}

	}

	/**
	 * 判断出是否是重复的地址信息
	 *
	 * @param info 信息
	 */
	private boolean isDuplicate(NearInfo info) {
		// Only entries of the same type are compared: branches by branchId, couriers by
		// salesmanCode turned into a string, so two couriers whose code is null both give "null"
		// and count as duplicates.
		for (NearInfo nearInfo : nearInfos) {
			int type = info.getType();
			if (type != nearInfo.getType()) {
				continue;
			}
			switch (type) {
				case GlobeConstant.NEAR_TYPE_BRANCH: //分公司
					if (StringUtils.equals(nearInfo.getBranchDataBean().getBranchId(), info
							.getBranchDataBean().getBranchId())) {
						return true;
					}
					break;
				case GlobeConstant.NEAR_TYPE_COURIER: //快递员
					if (StringUtils.equals(String.valueOf(nearInfo.getCourierDataBean()
							.getSalesmanCode()), String.valueOf(info.getCourierDataBean()
							.getSalesmanCode()))) {
						return true;
					}
					break;
			}
		}
		return false;
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int
				positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// The old page is reset before the new one is enlarged; moving from page 0 to 2 resets
			// marker 0, enlarges marker 2 and stores 2.
			updateMarkerIcon(currentPage, false);
			updateMarkerIcon(position, true);
			currentPage = position;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending requests are cancelled so their callbacks do not rebuild views after the screen
		// is gone.
		if (courierCallback != null) {
			courierCallback.cancel();
		}
		if (branchCallback != null) {
			branchCallback.cancel();
		}
		// Collections are emptied and then released through ObjectUtils.toNull.
		CollectionUtils.clear(markerInfoMap, positionInfoMap);
		CollectionUtils.clear(nearInfos, pageViews);
		ObjectUtils.toNull(markerInfoMap, positionInfoMap, nearInfos, pageViews);
	}
}
