/*
 * Tests the branch list with the location supplied through AMapLocationClient.setTestLocation;
 * @After clears it so no test inherits another test's location. Each test builds
 * ExpressDotActivity with Robolectric, waits for the server's branches to fill the RecyclerView,
 * and reads rows by laying the list out at a fixed 1080x1920. The cases are the nearby list with
 * its map and navigation, an area chosen in a dialog, no location at all, and a pull-up gesture
 * sent to the PtrFrameLayout when there is no further page.
 */
package com.prisalin.app.function.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.ServerMain;

/** Branches near the phone's location or in a chosen area, a branch on the map, navigation. */
@RunWith(RobolectricTestRunner.class)
public class ExpressDotActivityTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void setUp() {
        SPManager.getInstance().clearUser();
        // Both location permissions are granted so the screen goes on to ask for a location rather
        // than stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void noLocation() {
        // Resets to no location, which withoutALocationNothingIsListed relies on.
        AMapLocationClient.setTestLocation(null);
    }

    @Test
    public void nearbyBranchOpensOnTheMapAndNavigationNeedsAMapApp() {
        // A position in Pudong, Shanghai; the area text and the branches come from these fields.
        AMapLocationClient.setTestLocation(fix("上海市", "上海市", "浦东新区", 31.222, 121.545));
        ExpressDotActivity dots = Robolectric.buildActivity(ExpressDotActivity.class).setup().get();
        RecyclerView list = dots.findViewById(R.id.recycle_dot);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() > 0, 20000);
        // The area text is the province, city and district joined with nothing between them.
        assertEquals("上海市上海市浦东新区", ((TextView) dots.findViewById(R.id.tv_belong_area)).getText().toString());
        // the city's branches, the nearest first
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("上海浦东网点", ((TextView) first.findViewById(R.id.tv_dot_name)).getText().toString());

        first.findViewById(R.id.tv_dot_phone).performClick();
        Intent dial = shadowOf(dots).getNextStartedActivity();
        // The phone number opens the dialer with a tel: URI; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-58001234", dial.getDataString());

        first.findViewById(R.id.item_dot).performClick();
        Intent detail = shadowOf(dots).getNextStartedActivity();
        assertEquals(DotMapActivity.class.getName(), detail.getComponent().getClassName());
        DotMapActivity map = AppRun.open(DotMapActivity.class, detail);
        assertTrue(AppRun.visibleTexts(map.getWindow().getDecorView()).containsAll(
                Arrays.asList("上海浦东网点", "上海市上海市浦东新区世纪大道100号", "021-58001234")));
        MapView mapView = map.findViewById(R.id.dot_map);
        // The map is centred on the branch latitude passed as "la" and zoomed to 18.
        assertEquals(detail.getDoubleExtra("la", 0), mapView.getMap().getCameraPosition().target.latitude, 1e-9);
        assertEquals(18f, mapView.getMap().getCameraPosition().zoom, 0f);

        map.findViewById(R.id.tv_goto_here).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_gaode).performClick();
        // Robolectric's package manager has neither map app installed, so each choice only shows
        // its install toast.
        assertEquals("请先安装高德地图客户端", ShadowToast.getTextOfLatestToast());
        popup.getContentView().findViewById(R.id.tv_baidu).performClick();
        assertEquals("请先安装百度地图客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenAreaListsItsBranchesWithoutDistance() {
        // This test signs in before choosing an area.
        AppRun.signIn("13900060001");
        AMapLocationClient.setTestLocation(fix("上海市", "上海市", "浦东新区", 31.222, 121.545));
        ExpressDotActivity dots = Robolectric.buildActivity(ExpressDotActivity.class).setup().get();
        RecyclerView list = dots.findViewById(R.id.recycle_dot);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() > 0, 20000);

        dots.findViewById(R.id.tv_belong_area).performClick();
        AppRun.idleUntil(() -> dots.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog") != null, 5000);
        DialogFragment area = (DialogFragment) dots.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog");
        ((EditText) area.getDialog().findViewById(R.id.et_input_address)).setText("南山");
        ListView found = area.getDialog().findViewById(R.id.lv_address);
        AppRun.idleUntil(() -> found.getVisibility() == View.VISIBLE && found.getAdapter() != null && found.getAdapter().getCount() > 0, 20000);
        // Picks the first result; the dialog then closes and the chosen area replaces the located
        // one.
        found.performItemClick(null, 0, 0);
        AppRun.idleUntil(() -> dots.getSupportFragmentManager().findFragmentByTag("ChooseAreaDialog") == null, 5000);

        TextView areaText = dots.findViewById(R.id.tv_belong_area);
        // The chosen area is shown as province, city and district joined together.
        assertEquals("广东省深圳市南山区", areaText.getText().toString());
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 1
                && "深圳南山网点".equals(((TextView) row(list, 0).findViewById(R.id.tv_dot_name)).getText().toString()), 20000);
        // far from where the phone is: no distance shown
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_dot_distance).getVisibility());
    }

    @Test
    public void withoutALocationNothingIsListed() {
        ExpressDotActivity dots = Robolectric.buildActivity(ExpressDotActivity.class).setup().get();
        // With no test location the screen only shows the failure toast.
        AppRun.idleUntil(() -> "定位失败, 请重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        RecyclerView list = dots.findViewById(R.id.recycle_dot);
        assertEquals(0, list.getAdapter().getItemCount());
        // The area text stays empty because no location was ever received.
        assertEquals("", ((TextView) dots.findViewById(R.id.tv_belong_area)).getText().toString());
    }

    @Test
    public void pullingUpPastTheLastBranchKeepsTheListShown() {
        // a city with no branch of its own: every branch is listed, ten to a page
        AMapLocationClient.setTestLocation(fix("四川省", "成都市", "武侯区", 30.642, 104.043));
        ExpressDotActivity dots = Robolectric.buildActivity(ExpressDotActivity.class).setup().get();
        RecyclerView list = dots.findViewById(R.id.recycle_dot);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() > 0, 20000);
        // The first page holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());

        // the user pulls the list up for more, and there is no more
        PtrFrameLayout frame = dots.findViewById(R.id.ptr_frame_dot_layout);
        TextView footer = null;
        // The footer is found among the frame's children; if there were several, the last match is
        // kept.
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof PtrClassicDefaultFooter) {
                footer = (TextView) frame.getChildAt(i);
            }
        }
        // Robolectric does not lay views out by itself, so the frame is measured and laid out at a
        // fixed size before the gesture.
        frame.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 1080, 1920);
        list.scrollToPosition(9);
        // Laid out again after the scroll so the frame sees the list already at its last row.
        frame.layout(0, 0, 1080, 1920);
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 1400, 0));
        // The finger moves from y 1500 to 700, an 800 px drag upward, far enough that the footer
        // switches to its release text.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 500, 700, 0));
        assertEquals("释放立即加载", footer.getText().toString());
        // Releasing starts the load; the footer returning to its idle text means the request has
        // ended.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 500, 700, 0));
        // A final copy of footer so the lambda can read it.
        TextView shown = footer;
        AppRun.idleUntil(() -> "上拉加载更多".equals(shown.getText().toString()), 20000);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, dots.findViewById(R.id.tv_none_tip).getVisibility());
        // Finding nothing more leaves the ten rows listed and the empty tip hidden.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    private static AMapLocation fix(String province, String city, String district, double lat, double lng) {
        AMapLocation location = new AMapLocation("gps");
        location.setProvince(province);
        location.setCity(city);
        location.setDistrict(district);
        // Street and number are set to empty strings so they add no text to the location.
        location.setStreet("");
        location.setStreetNum("");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /** the list's row at the position, laid out */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so only
        // rows that fit in the 1920 px height can be read here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
