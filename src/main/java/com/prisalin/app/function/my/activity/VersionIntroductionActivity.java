/*
 * Shows a scrolling list of past app releases, each with a title, a date and notes, and opens a
 * detail screen for the tapped one. The base activity's hooks set the layout, the top bar and the
 * list views. initView then builds the adapter and starts an RxJava pipeline that builds the fixed
 * entries on an io thread and hands them to the adapter on the main thread. Tapping a row sends
 * its entry to VersionUpdateActivity under the key "version_content". onDestroy disposes any
 * pending load and drops the list, and onResume/onPause report the screen to the analytics agent.
 */
package com.prisalin.app.function.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.my.adapter.VersionIntroductionAdapter;
import com.prisalin.app.function.my.bean.VersionUpdateContent;
import com.prisalin.app.function.my.ui.LastInvisibleItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VersionIntroductionActivity extends BaseLifecycleActivity implements View.OnClickListener {
    /**
     * Shared by reference with the adapter built in initView; the loaded rows reach the adapter
     * through setData on the main thread. Set to null in onDestroy.
     */
    private ArrayList<VersionUpdateContent> versionContents = new ArrayList<>();
    /**
     * Created in initView. The click listener and showVersionList both read it, so neither may run
     * before initView has set it.
     */
    private VersionIntroductionAdapter adapter;
    /**
     * Item click callback, registered on the adapter in initView. A tap looks up the entry at that
     * adapter position and opens the detail screen with it.
     */
    private final OnRecyclerViewClickedListener itemClickListener = new OnRecyclerViewClickedListener() {
        @Override
        public void onItemClicked(int position) {
            // The position is resolved against the adapter's current data, so after the load it
            // indexes the built list: position 0 gives the first entry added in buildVersionList.
            VersionUpdateContent content = adapter.getItem(position);
            Intent intent = new Intent(VersionIntroductionActivity.this, VersionUpdateActivity.class);
            // This key must match the one VersionUpdateActivity reads with getParcelableExtra, and
            // the entry must be Parcelable to arrive there.
            intent.putExtra("version_content", content);
            startActivity(intent);
        }

        @Override
        public boolean onItemLongClicked(int position) {
            // Long clicks start nothing and report false.
            return false;
        }
    };
    /**
     * Subscription for the background list load, kept so onDestroy can dispose it.
     */
    private Disposable mDisposable;

    /**
     * Builds the fixed release entries into a new list and returns it. The versionContents field
     * held by the adapter is not touched, so this may run off the main thread.
     */
    private List<VersionUpdateContent> buildVersionList() {
        ArrayList<VersionUpdateContent> versionContents = new ArrayList<>();
        // Each entry gets a title, a date string and notes whose items are separated by newline
        // characters, which the detail screen's text view shows as separate lines.
        VersionUpdateContent content0 = new VersionUpdateContent();
        content0.setTitle("星辰速运V7.4.8更新内容");
        content0.setTime("2021-10-15");
        content0.setContent("1、修复已知bug\n2、 首页优化\n3、寄件页优化\n4、个人中心优化\n");

        VersionUpdateContent content1 = new VersionUpdateContent();
        content1.setTitle("星辰速运V7.4.5更新内容");
        content1.setTime("2021-5-25");
        content1.setContent("1、修复已知bug\n2、增加开屏活动\n3、寄件列表优化\n");

        VersionUpdateContent content2 = new VersionUpdateContent();
        content2.setTitle("星辰速运V7.4.0更新内容");
        content2.setTime("2021-3-16");
        content2.setContent("1、修复已知bug\n2、优惠券页面改版\n3、寄件查件页面ui改版\n");

        VersionUpdateContent content3 = new VersionUpdateContent();
        content3.setTitle("星辰速运V7.3.0更新内容");
        content3.setTime("2021-1-28");
        content3.setContent("1、修复已知bug\n2、增加收件偏好\n3、派件中增加确认签收功能");

        VersionUpdateContent content9 = new VersionUpdateContent();
        content9.setTitle("星辰速运V7.2.1更新内容");
        content9.setTime("2021-1-15");
        content9.setContent("1、修复已知bug\n2、增加年货节活动");

        VersionUpdateContent content10 = new VersionUpdateContent();
        content10.setTitle("星辰速运V7.2.0更新内容");
        content10.setTime("2021-1-8");
        content10.setContent("1、修复已知bug\n2、地址簿界面优化\n3、编辑地址增加搜索联系人");

        VersionUpdateContent content11 = new VersionUpdateContent();
        content11.setTitle("星辰速运V7.1.9更新内容");
        content11.setTime("2021-1-6");
        content11.setContent("1、修复已知bug");

        VersionUpdateContent content12 = new VersionUpdateContent();
        content12.setTitle("星辰速运V7.1.8更新内容");
        content12.setTime("2020-12-19");
        content12.setContent("1、修复已知bug\n2、物流轨迹优化\n");

        VersionUpdateContent content13 = new VersionUpdateContent();
        content13.setTitle("星辰速运V7.1.0更新内容");
        content13.setTime("2020-12-4");
        content13.setContent("1、寄件页面改版\n2、新增星辰体验卡\n3、新保价更优惠\n4、新增代收货款业务\n5、修复已知bug");

        VersionUpdateContent content14 = new VersionUpdateContent();
        content14.setTitle("星辰速运V7.0.2更新内容");
        content14.setTime("2020-10-13");
        content14.setContent("1.增加修改订单功能\n2.页面UI优化\n");

        VersionUpdateContent content15 = new VersionUpdateContent();
        content15.setTitle("星辰速运V7.0.1更新内容");
        content15.setTime("2020-08-19");
        content15.setContent("1.下单成功页面优化\n2.订单详情页面优化\n");

        VersionUpdateContent content16 = new VersionUpdateContent();
        content16.setTitle("星辰速运V7.0.0更新内容");
        content16.setTime("2020-08-11");
        content16.setContent("1.个人中心改版\n2.新增查看积分记录详情\n3.新增帮助中心\n4.新增设置页面\n5.新增版本更新介绍\n6.修复已知bug\n");

        VersionUpdateContent content17 = new VersionUpdateContent();
        content17.setTitle("星辰速运V6.9.0更新内容");
        content17.setTime("2020-07-28");
        content17.setContent("1.投诉功能优化\n2.网点查询功能UI优化\n3.运费时效查询UI优化\n4.违禁品查询UI优化");

        VersionUpdateContent content18 = new VersionUpdateContent();
        content18.setTitle("星辰速运V6.8.0更新内容");
        content18.setTime("2020-07-20");
        content18.setContent("1.订单轨迹页（地图页）优化\n2.批量寄优化\n3.运单列表字段优化\n4.消息页面增加未读消息条数和未读消息标记\n5.消息页面增加提示开启系统通知\n6.首页更新内容样式调整");

        VersionUpdateContent content19 = new VersionUpdateContent();
        content19.setTitle("星辰速运V6.7.0更新内容");
        content19.setTime("2020-07-04");
        content19.setContent("1.查快递页面增加搜索框\n2.查快递页面订单列表样式调整\n3.模板寄件UI优化\n4.寄快递页面UI优化\n5.快递单列表显示优化\n6.快递单详情页定位问题修复");

        VersionUpdateContent content20 = new VersionUpdateContent();
        content20.setTitle("星辰速运V6.6.0更新内容");
        content20.setTime("2020-06-23");
        content20.setContent("1.首页UI调整\n2.寄件流程优化\n3.地址薄优化\n4.兼容性问题修复\n5.修复已知bug");

        VersionUpdateContent content21 = new VersionUpdateContent();
        content21.setTitle("星辰速运V6.5.0更新内容");
        content21.setTime("2020-06-23");
        content21.setContent("1.新增违禁品查询\n2.修复已知bug");

        VersionUpdateContent content22 = new VersionUpdateContent();
        content22.setTitle("星辰速运V6.4.0更新内容");
        content22.setTime("2020-04-15");
        content22.setContent("1.新增违禁品查询\n2.修复已知bug");

        VersionUpdateContent content23 = new VersionUpdateContent();
        content23.setTitle("星辰速运V6.3.0更新内容");
        content23.setTime("2020-02-18");
        content23.setContent("1.新增实名认证\n2.更换绑定手机号\n3.修复已知bug");

        VersionUpdateContent content24 = new VersionUpdateContent();
        content24.setTitle("星辰速运V6.2.1更新内容");
        content24.setTime("2020-01-20");
        content24.setContent("修复已知bug");

        VersionUpdateContent content25 = new VersionUpdateContent();
        content25.setTitle("星辰速运V6.2.0更新内容");
        content25.setTime("2020-01-14");
        content25.setContent("1.批量寄件\n2.专属快递员\n3.首页UI改版\n4.注销账号\n5.修复已知bug");

        VersionUpdateContent content26 = new VersionUpdateContent();
        content26.setTitle("星辰速运V6.1.1更新内容");
        content26.setTime("2019-12-31");
        content26.setContent("修复已知BUG");

        VersionUpdateContent content27 = new VersionUpdateContent();
        content27.setTitle("星辰速运V6.1.0更新内容");
        content27.setTime("2019-12-31");
        content27.setContent("1.查件地图优化\n2.地址簿优化\n3.新增服务评价\n4.订单列表优化\n5.修复已知bug");

        VersionUpdateContent content28 = new VersionUpdateContent();
        content28.setTitle("星辰速运V6.0.0更新内容");
        content28.setTime("2019-10-23");
        content28.setContent("1.消息通知分类\n2.新增星辰寄件优惠券\n3.寄件页面优化改版\n4.优化编辑地址方式");

        VersionUpdateContent content29 = new VersionUpdateContent();
        content29.setTitle("星辰速运V5.9.3更新内容");
        content29.setTime("2019-08-29");
        content29.setContent("新增投诉功能");

        VersionUpdateContent content30 = new VersionUpdateContent();
        content30.setTitle("星辰速运V5.9.2更新内容");
        content30.setTime("2019-08-12");
        content30.setContent("修复已知BUG");

        VersionUpdateContent content31 = new VersionUpdateContent();
        content31.setTitle("星辰速运V5.9.1更新内容");
        content31.setTime("2019-08-08");
        content31.setContent("修复已知BUG");

        VersionUpdateContent content32 = new VersionUpdateContent();
        content32.setTitle("星辰速运V5.9.0更新内容");
        content32.setTime("2019-07-19");
        content32.setContent("首页全新改版、网点查询、时效运费、更新提示、消息推送");

        VersionUpdateContent content33 = new VersionUpdateContent();
        content33.setTitle("星辰速运V5.8.5更新内容");
        content33.setTime("2019-07-19");
        content33.setContent("修复已知BUG");

        VersionUpdateContent content34 = new VersionUpdateContent();
        content34.setTitle("星辰速运V5.8.2更新内容");
        content34.setTime("2019-06-26");
        content34.setContent("1.寄件、编辑地址、地址簿页面改版\n2.新增OCR地址识别\n3.新增预估运费、增值服务\n4.查件全新改版，新增地图路由模式");

        VersionUpdateContent content35 = new VersionUpdateContent();
        content35.setTitle("星辰速运V5.7.1更新内容");
        content35.setTime("2019-01-20");
        content35.setContent("修复已知BUG");

        // Insertion order is display order: 31 entries are added, with the release numbers in
        // their titles running from newest to oldest.
        versionContents.add(content0);
        versionContents.add(content1);
        versionContents.add(content2);
        versionContents.add(content3);
        versionContents.add(content9);
        versionContents.add(content10);
        versionContents.add(content11);
        versionContents.add(content12);
        versionContents.add(content13);
        versionContents.add(content14);
        versionContents.add(content15);
        versionContents.add(content16);
        versionContents.add(content17);
        versionContents.add(content18);
        versionContents.add(content19);
        versionContents.add(content20);
        versionContents.add(content21);
        versionContents.add(content22);
        versionContents.add(content23);
        versionContents.add(content24);
        versionContents.add(content25);
        versionContents.add(content26);
        versionContents.add(content27);
        versionContents.add(content28);
        versionContents.add(content29);
        versionContents.add(content30);
        versionContents.add(content31);
        versionContents.add(content32);
        versionContents.add(content33);
        versionContents.add(content34);
        versionContents.add(content35);
        // A fresh list is built on every call; emitVersionList is its only caller.
        return versionContents;
    }

    @Override
    protected ViewModel initViewModel() {
        // No view model backs this screen; its state lives in the fields above.
        return null;
    }

    @Override
    protected void init() {
        super.init();
        // The layout must be in place before initView looks up rv_version and tv_no_more by id.
        setContentView(R.layout.activity_version_introduction);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // The shared top bar layout is set first, so the title, colors and back image set below
        // apply to it.
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("版本介绍");
        setStatusBarColor(Color.WHITE);
        setTopBarColor(Color.WHITE);
        setTopLeftImage(R.mipmap.icon_navigation_back);
        // The back control reports to onClick, which finishes the screen only for a view whose id
        // is R.id.left.
        leftView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView rvVersion = findViewById(R.id.rv_version);
        TextView tvNoMore = findViewById(R.id.tv_no_more);
        // Vertical and not reversed, so entries appear top to bottom in list order. The override
        // only delegates to the default layout pass.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
            }
        };
        // The adapter starts with the field list, to which this class adds nothing; rows arrive
        // later through setData.
        adapter = new VersionIntroductionAdapter(versionContents);
        rvVersion.setAdapter(adapter);
        rvVersion.setLayoutManager(layoutManager);
        adapter.setOnRecyclerViewListener(itemClickListener);
        // Dividers between rows are drawn with the custom_divider drawable.
        LastInvisibleItemDecoration decoration = new LastInvisibleItemDecoration(this, RecyclerView.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.custom_divider));
        rvVersion.addItemDecoration(decoration);
        // The count is read once, from the field list, before the background load delivers, and is
        // not checked again when rows arrive. With fewer than 7 entries the footer text is shown;
        // with 7 or more it is hidden.
        if (versionContents.size() < 7) {
            tvNoMore.setVisibility(View.VISIBLE);
        } else {
            tvNoMore.setVisibility(View.GONE);
        }
        // Build the list on an io thread, then hand it to the adapter on the main thread
        mDisposable = Observable.<List>create(emitter -> emitVersionList(emitter))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe( list -> showVersionList(list),e -> logLoadError(e));
    }

    /**
     * Error handler of the load. It runs on the main thread and only logs under the inherited tag,
     * leaving the list as it was. The throws clause matches RxJava's Consumer signature.
     */
    private void logLoadError(Throwable e) throws Exception {
        LogUtils.e(tag, e);
    }

    /**
     * Runs on the main thread because of observeOn, so the adapter is only touched there. It
     * passes the whole list from buildVersionList to the adapter in one call.
     */
    private void showVersionList(List list) throws Exception {
        adapter.setData(list);
    }

    /**
     * Runs on an io thread because of subscribeOn, so building the entries stays off the main
     * thread. It emits the built list once.
     */
    private void emitVersionList(ObservableEmitter emitter) throws Exception {
        emitter.onNext(buildVersionList());
    }

    @Override
    public void onClick(View v) {
        // Any other view that uses this listener is ignored.
        if (v.getId() == R.id.left) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a load that is still in flight from calling showVersionList on a
        // destroyed screen.
        if (null != mDisposable) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
        // The null check keeps a repeated call from failing. After this block the field is null,
        // so nothing may read it again.
        if(null != versionContents) {
            versionContents.clear();
            versionContents = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the analytics agent records how long this screen is in front.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called each time the screen returns to the front, opening a new timed span for the
        // analytics agent.
        MobclickAgent.onResume(this);
    }
}
