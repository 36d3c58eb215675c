/*
 * Static launchers that build an Intent for a screen, attach extras under fixed string keys and
 * start it from a Context, Activity, Fragment or result launcher. Many Context-based launchers add
 * FLAG_ACTIVITY_NEW_TASK only when the caller is not an Activity; some test for AppCompatActivity
 * instead. Web pages go through goToBannerHtmlActivity, which drops empty URLs. Several helpers
 * first build page URLs from Config's base_url, the user held by SPManager and a millisecond
 * reqTime. gotoBannerPage routes an advertisement bean by its business type to an in-app command,
 * a WeChat mini program, another installed app or an H5 page. The for-result launchers use fixed
 * request codes that the caller's onActivityResult must match.
 */
package com.prisalin.app.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.journeyapps.barcodescanner.ScanOptions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.html.BaseHtmlActivity;
import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.common.ui.activity.ServiceStandardActivity;
import com.prisalin.app.common.ui.widget.dialog.TipDialog;
import com.prisalin.app.common.utils.AppUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.address.activity.AddressSelectActivity;
import com.prisalin.app.function.address.activity.CreateOrUpdateAddressActivity;
import com.prisalin.app.function.address.db.model.AreaModel;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.certification.CertiticationActivity;
import com.prisalin.app.function.certification.RealNameActivity;
import com.prisalin.app.function.complaint.activity.ComplaintDetailsActivity;
import com.prisalin.app.function.complaint.activity.ComplaintH5Activity;
import com.prisalin.app.function.complaint.activity.MyComplaintActivity;
import com.prisalin.app.function.complaint.activity.OrderComplaintActivity;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.courier.ui.activity.BindExclusiveCourierActivity;
import com.prisalin.app.function.home.activity.AdvertiseHtmlActivity;
import com.prisalin.app.function.home.activity.BannerHtmlActivity;
import com.prisalin.app.function.home.activity.DownloadActivity;
import com.prisalin.app.function.home.activity.ExpressDotActivity;
import com.prisalin.app.function.home.activity.FreightPrescriptionActivity;
import com.prisalin.app.function.home.activity.OnlineServiceActivity;
import com.prisalin.app.function.home.activity.ScanLoginActivity;
import com.prisalin.app.function.home.activity.ScanSendActivity;
import com.prisalin.app.function.home.jsCallCommand.CommandManager;
import com.prisalin.app.function.home.jsCallCommand.command.InnerCommand;
import com.prisalin.app.function.home.net.GetAdvinfoRes;
import com.prisalin.app.function.my.activity.AboutYdActivity;
import com.prisalin.app.function.my.activity.AccountManagerActivity;
import com.prisalin.app.function.my.activity.ComplaintSuggestionActivity;
import com.prisalin.app.function.my.activity.HelpCenterActivity;
import com.prisalin.app.function.my.activity.InvoiceCreateActivity;
import com.prisalin.app.function.my.activity.InvoiceDetailActivity;
import com.prisalin.app.function.my.activity.InvoiceRecordOrderActivity;
import com.prisalin.app.function.my.activity.InvoiceTitleAddActivity;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.activity.MyInvoiceActivity;
import com.prisalin.app.function.my.activity.QuestionDetailActivity;
import com.prisalin.app.function.my.activity.QuestionListActivity;
import com.prisalin.app.function.my.activity.RebindActivity;
import com.prisalin.app.function.my.activity.ScoreRecordActivity;
import com.prisalin.app.function.my.activity.SettingActivity;
import com.prisalin.app.function.my.activity.SuperVipActivity;
import com.prisalin.app.function.my.activity.UnusableCouponActivity;
import com.prisalin.app.function.my.activity.VersionIntroductionActivity;
import com.prisalin.app.function.my.bean.HelpCenterBean;
import com.prisalin.app.function.my.net.InvoiceOrderRes;
import com.prisalin.app.function.my.net.InvoiceRecordRes;
import com.prisalin.app.function.my.net.InvoiceTitleRes;
import com.prisalin.app.function.nearby.activity.BranchEvaluationActivity;
import com.prisalin.app.function.order.activity.OrderCancelActivity;
import com.prisalin.app.function.order.activity.OrderCanceledActivity;
import com.prisalin.app.function.order.activity.OrderDetailActivity;
import com.prisalin.app.function.order.activity.OrderListActivity;
import com.prisalin.app.function.order.activity.OrderMapDetailSignedActivity;
import com.prisalin.app.function.order.activity.UpdateReceiveActivity;
import com.prisalin.app.function.parcel.net.ParcelDetailRes;
import com.prisalin.app.function.query.activity.QueryExpressActivity;
import com.prisalin.app.function.queryban.QueryBanActivity;
import com.prisalin.app.function.send.activity.AnalyzeActivity;
import com.prisalin.app.function.send.activity.BatchOrderSuccessActivity;
import com.prisalin.app.function.send.activity.BatchSendActivity;
import com.prisalin.app.function.send.activity.EditReceivePreferenceActivity;
import com.prisalin.app.function.send.activity.ModifyOrderActivity;
import com.prisalin.app.function.send.activity.ReceivePreferenceActivity;
import com.prisalin.app.function.send.activity.SendExpressSuccessActivity;
import com.prisalin.app.function.send.activity.TemplateMailActivity;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;
import com.prisalin.app.function.send.bean.BatchOrderResult;
import com.prisalin.app.function.send.bean.GetPreferencesRes;
import com.prisalin.app.function.send.net.OrderDetailRes;
import com.prisalin.app.function.send.net.QueryCouponForUserRes;
import com.prisalin.app.model.AddressBean;
import com.prisalin.app.model.PayResult;
import com.prisalin.app.ui.MainActivity;
import com.prisalin.app.function.home.activity.AdvertiseActivity;
import com.prisalin.app.ui.address.AddressBookActivity;
import com.prisalin.app.ui.address.AddressBookSelectActivity;
import com.prisalin.app.ui.common.PayActivity;
import com.prisalin.app.ui.common.PayInfoActivity;
import com.prisalin.app.ui.common.PayResultActivity;
import com.prisalin.app.ui.common.QrScanActivity;
import com.prisalin.app.ui.common.ShareDialogActivity;
import com.prisalin.app.ui.coupon.MyCouponActivity;
import com.prisalin.app.ui.message.MsgCenterActivity;
import com.prisalin.app.ui.send.SendExpressActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no fields and every method is static, so no state is kept between calls; session data is
 * read fresh from SPManager and Config on each call.
 */
@SuppressWarnings("unchecked")
public class ActivityStartManger {

    /**
     * Passes url and title through unchecked, so unlike goToBannerHtmlActivity an empty url still
     * opens the advertisement page.
     */
    public static void goToADHtmlActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, AdvertiseHtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);

        // Starting an activity from a non-Activity context such as the application or a service
        // without FLAG_ACTIVITY_NEW_TASK makes startActivity throw, so the flag is set only in
        // that case; an Activity caller keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The advertisement bean itself, not a URL string, is stored under advertisement_url, so
     * AdvertiseActivity must read it back as the bean type.
     */
    public static void goToADActivity(Context context, GetAdvinfoRes.DataBean.DetailAdBean mAdvertisement) {
        Intent intent = new Intent(context, AdvertiseActivity.class);
        intent.putExtra("advertisement_url", mAdvertisement);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 为活动页地址追加账号与来源参数
     */
    public static String getActiveH5Url(String url) {
        // When logged in, the same account id goes under both accountId and openid, giving six
        // keys; logged out, only the four fixed keys accountSrc, source, reqTime and curVersion
        // are sent.
        HashMap<String, String> map = new HashMap<>();
        if (SPManager.getInstance().isLogin()) {
            map.put("accountId", SPManager.getInstance().getUser().accountId);
            map.put("openid", SPManager.getInstance().getUser().accountId);
        }
        map.put("accountSrc", "ydapp");
        map.put("source", "ydapp");
        // reqTime is the current epoch time in milliseconds, so two calls normally produce
        // different URLs.
        map.put("reqTime", "" + System.currentTimeMillis());
        map.put("curVersion", "1");
        // HashMap has no defined iteration order, so any parameter order in the result comes from
        // how StringUtils.getGenerateUrl walks the map.
        return StringUtils.getGenerateUrl(url, map);
    }

    /**
     * 首页
     */
    public static void goToHomeActivity(Context context) {
        // Each shorter overload fills the next argument with a default, first R.id.homeTab, then a
        // null tab, then a null advertisement, so every path ends in the four-argument method.
        goToHomeActivity(context, R.id.homeTab);
    }

    public static void goToHomeActivity(Context context, int jumpIndex) {
        goToHomeActivity(context, jumpIndex, null);
    }

    public static void goToHomeActivity(Context context, int jumpIndex, String tab) {
        goToHomeActivity(context, jumpIndex, tab, null);
    }

    public static void goToHomeActivity(Context context, int jumpIndex, String tab, GetAdvinfoRes.DataBean.DetailAdBean mAdvertisement) {
        Intent intent = new Intent(context, MainActivity.class);
        // The default value here is the resource id R.id.homeTab, so MainActivity receives a view
        // id under defaultIndex; type and adBean may be null.
        intent.putExtra("defaultIndex", jumpIndex);
        intent.putExtra("type", tab);
        intent.putExtra("adBean", mAdvertisement);
        // With a non-Activity context, FLAG_ACTIVITY_CLEAR_TASK also finishes every screen already
        // in the target task before MainActivity starts; goToLoginActivityForLogout always reaches
        // this branch.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 文件下载
     */
    public static void goToDownloadActivity(Context context, String url) {
        Intent intent = new Intent(context, DownloadActivity.class);
        intent.putExtra("extra_download_url", url);
        // This check tests AppCompatActivity rather than Activity, so a caller that is a plain
        // Activity but not an AppCompatActivity also gets FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 投诉列表H5页面
     */
    public static void goToComplainH5Activity(Context context, String title) {
        // Starts with no extras and no task flag, so it needs an Activity context.
        context.startActivity(new Intent(context, ComplaintH5Activity.class));
    }

    /**
     * 跳转模板编号列表
     *
     * @param context
     */
    public static void goToTemplateMailActivity(Context context) {
        Intent intent = new Intent(context, TemplateMailActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * BannerH5页面
     */
    public static void goToBannerHtmlActivity(Context context, String url, String title) {
        // Delegates with withBackUrl null, which is stored as a null secondPage extra.
        goToBannerHtmlActivity(context, url, title, null);
    }

    /**
     * The name and id number travel as plain String extras under real_name and real_num, and
     * either may be null.
     */
    public static void goToRealNameActivity(Context context, String name, String idNo) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra("real_name", name);
        intent.putExtra("real_num", idNo);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goToCertificationActivity(Context context) {
        Intent intent = new Intent(context, CertiticationActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Central launcher for H5 pages: a url that StringUtils.isEmpty reports as empty returns
     * without starting anything, and callers get no signal that nothing opened. withBackUrl goes
     * under secondPage; goToTaskList is the caller here that fills it.
     */
    public static void goToBannerHtmlActivity(Context context, String url, String title, String withBackUrl) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BannerHtmlActivity.class);
        intent.putExtra("extra_banner_url", url);
        intent.putExtra("extra_member_url_title", title);
        intent.putExtra("secondPage", withBackUrl);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 公益捐赠
     */
    public static void goToDonationSend(Context context, String userId) {
        // Unlike getActiveH5Url this does not test isLogin() before reading accountId, mobile and
        // name from SPManager's user, so it expects a logged-in user.
        HashMap<String, String> map = new HashMap<>();
        map.put("openId", SPManager.getInstance().getUser().accountId);
        map.put("phone", SPManager.getInstance().getUser().mobile);
        map.put("source", "ydapp");
        map.put("userId", userId);
        map.put("name", SPManager.getInstance().getUser().name);
        map.put("reqTime", "" + System.currentTimeMillis());
        // The page URL starts from the url_donation_send config entry and gets the six parameters
        // from the map above.
        goToBannerHtmlActivity(context, StringUtils.getGenerateUrl(Config.getConfig("url_donation_send"), map),
                "\u516c\u76ca\u6350\u8d60");
    }

    /**
     * 跳转网点搜索
     *
     * @param context
     */
    public static void goToExpressDotActivity(Context context) {
        Intent intent = new Intent(context, ExpressDotActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转意见投诉
     *
     * @param context
     */
    public static void goToComplaintSuggestionActivity(Context context) {
        Intent intent = new Intent(context, ComplaintSuggestionActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转我的投诉
     */
    public static void goToMyComplaintActivity(Context context) {
        // No task flag is added, so the context must be an Activity.
        context.startActivity(new Intent(context, MyComplaintActivity.class));
    }

    /**
     * 我的发票
     */
    public static void goToMyInvoiceActivity(Context context) {
        Intent intent = new Intent(context, MyInvoiceActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 我的发票
     * 创建发票
     */
    public static void goToInvoiceCreate(Context context, ArrayList<InvoiceOrderRes.BodyBean.DataBean.ListBean> orderList) {
        // The application context here only resolves the component; the launch still goes through
        // the caller's context, which is why the task-flag check still tests that context.
        Intent intent = new Intent(context.getApplicationContext(), InvoiceCreateActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A null list is stored as a null extra; the list elements must be Parcelable for this
        // call to compile.
        intent.putParcelableArrayListExtra("orderList", orderList);
        context.startActivity(intent);
    }

    /**
     * Same screen as the list overload, but fed a single invoice record under invoiceBean instead
     * of orderList, so each launch carries one of the two keys.
     */
    public static void goToInvoiceCreate(Context context, InvoiceRecordRes.BodyBean.DataBean.ListBean item) {
        Intent intent = new Intent(context.getApplicationContext(), InvoiceCreateActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("invoiceBean", item);
        context.startActivity(intent);
    }

    /**
     * 我的发票
     * 查看详情
     */
    public static void goToInvoiceDetail(Context context, InvoiceRecordRes.BodyBean.DataBean.ListBean bean) {
        Intent intent = new Intent(context.getApplicationContext(), InvoiceDetailActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The whole record bean goes under invoiceRecord; nothing from it is read here.
        intent.putExtra("invoiceRecord", bean);
        context.startActivity(intent);
    }

    /**
     * 我的发票
     * 开票记录
     */
    public static void goToInvoiceRecordOrder(Context context, String invoiceRecordId) {
        // This overload sends only the record id under invoiceRecordId, while the next one sends
        // the full order list under orderList to the same screen.
        Intent intent = new Intent(context.getApplicationContext(), InvoiceRecordOrderActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("invoiceRecordId", invoiceRecordId);
        context.startActivity(intent);
    }

    public static void goToInvoiceRecordOrder(Context context, ArrayList<InvoiceOrderRes.BodyBean.DataBean.ListBean> orderList) {
        Intent intent = new Intent(context.getApplicationContext(), InvoiceRecordOrderActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putParcelableArrayListExtra("orderList", orderList);
        context.startActivity(intent);
    }

    /**
     * 问题详情
     */
    public static void goToQuestionDetailActivity(Context context, String question, String answer, String remark) {
        // The three strings are copied as given; null values arrive as null extras.
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("question", question);
        intent.putExtra("answer", answer);
        intent.putExtra("remark", remark);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 问题列表
     */
    public static void goToQuestionListActivity(Context context, HelpCenterBean helpCenterBean) {
        Intent intent = new Intent(context, QuestionListActivity.class);
        // The help-center bean is stored as a single extra under bean.
        intent.putExtra("bean", helpCenterBean);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 选择地址
     *
     * @param context
     */
    public static void goToNewAddressBookActivity(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), AddressBookActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // type is the String "0" here, while the for-result overloads below send an int type to
        // AddressBookSelectActivity.
        intent.putExtra("type", "0");
        context.startActivity(intent);
    }

    /**
     *
     * @param activity currentActivity
     */
    public static void goToNewAddressBookActivityForResult(Activity activity, int type) {
        // The shorter overloads fill from and selectedList with null.
        goToNewAddressBookActivityForResult(activity, type, null, null);
    }

    public static void goToNewAddressBookActivityForResult(Activity activity, int type, String from) {
        goToNewAddressBookActivityForResult(activity, type, from, null);
    }

    public static void goToNewAddressBookActivityForResult(Activity activity, int type, String from, ArrayList<AddressBean> selectedList) {
        Intent intent = new Intent(activity, AddressBookSelectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        // A null selectedList is stored as a null extra.
        intent.putParcelableArrayListExtra("selectedList", selectedList);
        // Request code 22 is shared with goToUpdateAddressBookActivity, so a caller using both
        // must tell the results apart by result code or returned data, not by request code.
        activity.startActivityForResult(intent, 22);
    }

    /**
     * 新建或修改地址
     */
    public static void goToUpdateAddressBookActivity(Activity activity, int type, AddressInfo address, String from) {
        Intent intent = new Intent(activity.getApplicationContext(), CreateOrUpdateAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("address", address);
        intent.putExtra("from", from);
        // The result returns to this activity under request code 22, the same code used by the
        // select screen above.
        activity.startActivityForResult(intent, 22);
    }

    /**
     * 寄件
     *
     * @param context
     */
    public static void goToSendExpressActivity(Context context) {
        Intent intent = new Intent(context, SendExpressActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the one-argument form plus isBindCourier; calling the other form leaves the key
     * absent, so the receiver's default applies.
     */
    public static void goToSendExpressActivity(Context context, boolean isBindCourier) {
        Intent intent = new Intent(context, SendExpressActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("isBindCourier", isBindCourier);
        context.startActivity(intent);
    }


    /**
     * Opens the send screen the same way goToExpressSendActivity(context, 0) does: productType 0
     * and null address extras.
     */
    public static void goToSendExpressActivity(Context context, QueryCouponForUserRes.DataBean.ItemsBean item) {
        goToExpressSendActivity(context, 0);
    }

    public static void goToExpressSendActivity(Context context, int productType) {
        goToExpressSendActivity(context, productType, null, null);
    }

    /**
     * Prefills both sides with the given addresses under productType 0.
     */
    public static void goToSendExpressActivity(Context context, AddressInfo sendAddressInfo, AddressInfo receiveAddressInfo) {
        goToExpressSendActivity(context, 0, sendAddressInfo, receiveAddressInfo);
    }

    /**
     * 重新下单
     *
     * @param context
     * @param item
     */
    public static void goToSendExpressNewActivity(Context context, OrderDetailRes.BodyBean.DataBean item) {
        // Rebuilds the sender and receiver AddressInfo from an existing order's contact, then
        // opens the send screen with productType 0.
        goToExpressSendActivity(context, 0, item);
    }


    /**
     * Carries code and mailNo alongside productType 0, with no address extras.
     */
    public static void goToSendExpressActivity(Context context, String  code , String mailNo) {
        Intent intent = new Intent(context, SendExpressActivity.class);
        intent.putExtra("productType", 0);
        intent.putExtra("code", code);
        intent.putExtra("mailNo", mailNo);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param productType
     * @param item        srcAddressItem:订单的发件人基本信息(省/市/区/详细地址/姓名/电话)
     *                    dstAddressItem:订单的收件人基本信息(省/市/区/详细地址/姓名/电话)
     */
    public static void goToExpressSendActivity(Context context, int productType, OrderDetailRes.BodyBean.DataBean item) {
        // item and its contact must be non-null, since getContact() is called and its fields are
        // read with no check. Each region code is looked up by name in AreaModelService, and an
        // exception inside a try, including get(0) on an empty result, leaves that code as an
        // empty string while the name is still set.
        OrderDetailRes.BodyBean.DataBean.ContactBean contactBean = item.getContact();
        // No FLAG_ACTIVITY_NEW_TASK check exists in this overload, so the context must be an
        // Activity.
        Intent intent = new Intent(context, SendExpressActivity.class);
        AreaModelService areaModelManager = new AreaModelService();
        //发件人
        AddressInfo src = new AddressInfo();
        src.setName(contactBean.getSenderName());
        src.setMobile(contactBean.getSenderMobile());
        src.setProvince(contactBean.getSenderProvince());
        try {
            src.setProvinceCode(areaModelManager.findCodeByName(StringUtils.addNu(contactBean.getSenderProvince())).get(0).getCode());
        } catch (Exception e) {
            src.setProvinceCode("");
        }
        src.setCity(contactBean.getSenderCity());
        // This city query runs outside the try, so an exception from findCodeByName here
        // propagates; its size only chooses which row to read below.
        List<AreaModel> listCitySen = areaModelManager.findCodeByName(
                StringUtils.addNu(contactBean.getSenderCity()));
        try {
            // When the city name matches more than one row the second row's code is taken,
            // otherwise the first: 3 rows give index 1, 1 row gives index 0, and 0 rows throw and
            // fall back to an empty code.
            src.setCityCode(areaModelManager.findCodeByName(
                    StringUtils.addNu(contactBean.getSenderCity()))
                    .get(listCitySen.size() > 1 ? 1 : 0).getCode());
        } catch (Exception e) {
            src.setCityCode("");
        }
        src.setCounty(contactBean.getSenderArea());
        try {
            src.setCountyCode(areaModelManager.findCodeByName(StringUtils.addNu(contactBean.getSenderArea())).get(0).getCode());
        } catch (Exception e) {
            src.setCountyCode("");
        }
        src.setAddress(contactBean.getSenderAddress());
        // The same street address fills both address and detailAddress.
        src.setDetailAddress(contactBean.getSenderAddress());
        //收件人
        AddressInfo dst = new AddressInfo();
        dst.setName(contactBean.getReceiverName());
        dst.setMobile(contactBean.getReceiverMobile());
        dst.setProvince(contactBean.getReceiverProvince());
        // As in the sender block, a receiver province, city or area name that matches no row
        // leaves the corresponding code empty.
        try {
            dst.setProvinceCode(areaModelManager.findCodeByName(StringUtils.addNu(contactBean.getReceiverProvince())).get(0).getCode());
        } catch (Exception e) {
            dst.setProvinceCode("");
        }
        dst.setCity(contactBean.getReceiverCity());
        // Same row choice as for the sender city: more than one match reads index 1.
        List<AreaModel> listCityDst = areaModelManager.findCodeByName(
                StringUtils.addNu(contactBean.getReceiverCity()));
        try {
            dst.setCityCode(areaModelManager.findCodeByName(
                    StringUtils.addNu(contactBean.getReceiverCity()))
                    .get(listCityDst.size() > 1 ? 1 : 0).getCode());
        } catch (Exception e) {
            dst.setCityCode("");
        }
        dst.setCounty(contactBean.getReceiverArea());
        try {
            dst.setCountyCode(areaModelManager.findCodeByName(StringUtils.addNu(contactBean.getReceiverArea())).get(0).getCode());
        } catch (Exception e) {
            dst.setCountyCode("");
        }
        dst.setAddress(contactBean.getReceiverAddress());
        dst.setDetailAddress(contactBean.getReceiverAddress());
        // Both addresses go under the same keys goToExpressSendActivity uses, so
        // SendExpressActivity reads one set of extras for either entry point.
        intent.putExtra("extra_send_address_info", src);
        intent.putExtra("extra_receive_address_info", dst);
        intent.putExtra("productType", productType);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param productType
     * @param from        发件人基本信息
     * @param to          收件人基本信息
     */
    public static void goToExpressSendActivity(Context context, int productType, AddressInfo from, AddressInfo to) {
        Intent intent = new Intent(context, SendExpressActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A null from or to is stored as a null extra under its key.
        intent.putExtra("extra_send_address_info", from);
        intent.putExtra("extra_receive_address_info", to);
        intent.putExtra("productType", productType);
        context.startActivity(intent);
    }

    /**
     * 寄件成功
     *
     * @param context
     * @param orderId      订单编号
     * @param sendAddress  发件人地址
     * @param receiveIntro 收件人地址
     */
    public static void goToCreateOrderSuccessActivity(Context context, String orderId, AddressInfo sendAddress, AddressInfo receiveIntro, String goodsTypeCode, String productType) {
        // An empty order id returns without opening the success screen.
        if (StringUtils.isEmpty(orderId)) {
            return;
        }
        Intent intent = new Intent(context, SendExpressSuccessActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_send_address_info", sendAddress);
        intent.putExtra("extra_receive_address_info", receiveIntro);
        intent.putExtra("extra_goods_type_CODE", goodsTypeCode);
        // productType is a String in this launcher, while the send-screen launchers above put it
        // as an int.
        intent.putExtra("productType", productType);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 待寄件
     *
     * @param context
     */
    public static void goToBatchOrderActivity(Context context, String result) {
        // The raw scan result is forwarded unchanged to ScanSendActivity under extra_scan_result.
        Intent intent = new Intent(context, ScanSendActivity.class);
        intent.putExtra("extra_scan_result", result);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 创建批寄订单结果页
     *
     * @param context
     * @param sendAddressInfo 发件人信息
     * @param successOrder    成功批寄列表
     * @param failOrder       失败批寄列表
     */
    public static void goToBatchOrderSuccessActivity(Context context, AddressInfo sendAddressInfo, ArrayList<BatchOrderResult> successOrder, ArrayList<BatchOrderResult> failOrder) {
        Intent intent = new Intent(context, BatchOrderSuccessActivity.class);
        intent.putExtra("extra_send_address_info", sendAddressInfo);
        // An ArrayList matches putExtra(String, Serializable), so BatchOrderResult elements must
        // be serializable for the extras to be written when the activity starts.
        intent.putExtra("extra_success_order", successOrder);
        intent.putExtra("extra_fail_order", failOrder);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 批量寄件
     *
     * @param context
     */
    public static void goToBatchSendActivity(Context context) {
        Intent intent = new Intent(context, BatchSendActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 批量寄件
     *
     * @param context
     */
    public static void goToBatchSendActivity(Context context, AddressInfo sendAddressInfo, ArrayList<BatchOrderReceiver> receiveAddressInfo) {
        Intent intent = new Intent(context, BatchSendActivity.class);
        intent.putExtra("extra_send_address_info", sendAddressInfo);
        // The receiver list goes in through the Serializable overload of putExtra, so
        // BatchOrderReceiver elements must be serializable.
        intent.putExtra("extra_receive_address_info", receiveAddressInfo);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 账号管理
     */
    public static void gotoAccountManagerActivity(Context context) {
        Intent intent = new Intent(context, AccountManagerActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 设置
     */
    public static void gotoSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 版本介绍
     */
    public static void gotoVersionIntroductionActivity(Context context) {
        Intent intent = new Intent(context, VersionIntroductionActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 优惠券
     */
    public static void goToCouponActivity(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 我的订单
     */
    public static void goToMyOrderList(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 成长记录
     *
     * @param context
     */
    public static void goToGrowthRecords(Context context) {
        // Builds the URL by hand from base_url, the user's accountId and reqTime in epoch
        // milliseconds, with no login check before getUser() is read; the leading "?&" leaves an
        // empty first query segment.
        goToBannerHtmlActivity(context,
                Config.getConfig("base_url") + "mb-ext-channel/index.html#/growth/records?&accountId=" + SPManager.getInstance().getUser().accountId + "&accountSrc=ydapp&reqTime=" + System.currentTimeMillis(),
                "");
    }

    /**
     * 积分中心
     *
     * @param context
     */
    public static void goToIntegralCenter(Context context) {
        // Differs from the growth-records URL only in its fragment path and the added
        // curVersion=1.
        goToBannerHtmlActivity(context,
                Config.getConfig("base_url") + "mb-ext-channel/index.html#/integral-center?&accountId=" + SPManager.getInstance().getUser().accountId + "&accountSrc=ydapp&curVersion=1&reqTime=" + System.currentTimeMillis(),
                "");
    }

    /**
     * 积分商城
     *
     * @param context
     */
    public static void goToIntegralShop(Context context) {
        // Uses a different server path under base_url but the same accountId, accountSrc,
        // curVersion and reqTime keys.
        goToBannerHtmlActivity(context, Config.getConfig("base_url") + "ydaccount/mc/redirect/Itg/store?&accountId=" + SPManager.getInstance().getUser().accountId + "&accountSrc=ydapp&curVersion=1&reqTime=" + System.currentTimeMillis(),
                "");
    }

    /**
     * 超级会员首页
     *
     * @param context
     */
    public static void gotoSuperVipActivity(Context context) {
        Intent intent = new Intent(context, SuperVipActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //会员中心
    public static void goToMemberCenter(Context context) {
        // Same key set as the growth-records page, without curVersion.
        goToBannerHtmlActivity(context,
                Config.getConfig("base_url") + "mb-ext-channel/index.html#/new-member-center?&accountId=" + SPManager.getInstance().getUser().accountId + "&accountSrc=ydapp&reqTime=" + System.currentTimeMillis(),
                "");
    }

    //H5活动
    public static void goToH5ActivityStatus(Context context) {
        // Unlike the other H5 helpers, this page URL carries the session token next to openid.
        goToBannerHtmlActivity(context,
                Config.getConfig("base_url") + "prisalin/index.html#/redBao?openid=" + SPManager.getInstance().getUser().accountId + "&token=" + SPManager.getInstance().getUser().token,
                "");
    }
    //H5活动
    public static void goToH5ActivityStatus(Context context, String url) {
        // Parameters are appended with & rather than ?, so url must already contain a query
        // string; source and openid are always added.
        url += "&source=ydapp&openid=" + SPManager.getInstance().getUser().accountId;
        if (isAppHost(url)) {
            // The token is appended only when isAppHost finds url on the same host and scheme as
            // base_url.
            url += "&token=" + SPManager.getInstance().getUser().token;
        }
        goToBannerHtmlActivity(context,
                url, "");
    }

    /**
     * True only when url has the same host and the same scheme as the base_url config entry,
     * compared case-insensitively. A null config value becomes the text "null" through
     * String.valueOf, which parses with no host, so the result is false. Example: a matching host
     * with http against https gives false.
     */
    private static boolean isAppHost(String url) {
        Uri base = Uri.parse(String.valueOf(Config.getConfig("base_url")));
        Uri target = Uri.parse(url);
        String baseHost = base.getHost();
        String baseScheme = base.getScheme();
        return baseHost != null && baseHost.equalsIgnoreCase(target.getHost())
                && baseScheme != null && baseScheme.equalsIgnoreCase(target.getScheme());
    }

    //H5活动
    public static void goToMyHtmlActivity(Context context) {
        // No extras and no task flag, so an Activity context is needed.
        context.startActivity(new Intent(context, BaseHtmlActivity.class));
    }

    /**
     * 任务中心
     *
     * @param context
     */
    public static void goToTaskList(Context context) {
        // Opens the integral-center page and passes the task-center page under secondPage through
        // goToBannerHtmlActivity's fourth argument.
        goToBannerHtmlActivity(context, Config.getConfig("base_url") + "mb-ext-channel/index.html#/integral-center?accountId=" + SPManager.getInstance().getUser().accountId + "&accountSrc=ydapp&curVersion=1&reqTime=" + System.currentTimeMillis(), "",
                Config.getConfig("base_url") + "mb-ext-channel/index.html#/task-center");
    }


    /**
     * 运费时效
     *
     * @param context
     */
    public static void goToFreightPresActivity(Context context) {
        Intent intent = new Intent(context, FreightPrescriptionActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 登录
     *
     * @param context
     */
    public static void goToLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 登录
     *
     * @param fragment
     */
    public static void goToLoginActivityForResult(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        // The fixed value login_from under extra_login_from goes to LoginActivity; the result
        // returns to this fragment's onActivityResult under REQUEST_LOGIN_FROM.
        intent.putExtra("extra_login_from", "login_from");
        fragment.startActivityForResult(intent, IntentConstant.REQUEST_LOGIN_FROM);
    }

    /**
     * 登录
     */
    public static void goToLoginActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("extra_login_from", "login_from");
        // Same as the fragment form, but the result returns to the activity itself.
        activity.startActivityForResult(intent, IntentConstant.REQUEST_LOGIN_FROM);
    }

    /**
     * 登录页面
     */
    public static void goToLoginActivityForLogout(Context context) {
        // A null context falls back to BaseApplication, otherwise the caller's application context
        // is used; either way goToHomeActivity sees no Activity, adds NEW_TASK and CLEAR_TASK, and
        // MainActivity starts with type "logout".
        goToHomeActivity(context == null ? BaseApplication.getApplication() : context.getApplicationContext(), R.id.homeTab, "logout");
    }

    /**
     * 帮助中心
     *
     * @param context
     */
    public static void goToHelpCenterActivity(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 查快递
     *
     * @param context
     */
    public static void goToQueryHistoryActivity(Context context) {
        Intent intent = new Intent(context, QueryExpressActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 禁寄查询
     *
     * @param context
     */
    public static void goToQueryBanActivity(Context context) {
        Intent intent = new Intent(context, QueryBanActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 不可用优惠券
     *
     * @param context
     */
    public static void gotoUnusableCouponActivity(Context context) {
        Intent intent = new Intent(context, UnusableCouponActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 选择收货偏好
     *
     * @param context
     */
    public static void goToReceivePreference(Context context) {
        Intent intent = new Intent(context, ReceivePreferenceActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 编辑收货偏好
     *
     * @param context
     * @param item
     */
    public static void goToEditReceivePreference(Context context, GetPreferencesRes.BodyBean.DataBean item) {
        Intent intent = new Intent(context, EditReceivePreferenceActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("preference_info", item);
        context.startActivity(intent);
    }

    /**
     * 消息中心
     *
     * @param context
     */
    public static void goToMessageCenterActivity(Context context) {
        Intent intent = new Intent(context, MsgCenterActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 关于
     *
     * @param context 容器
     */
    public static void goToAboutActivity(Context context) {
        Intent intent = new Intent(context, AboutYdActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 扫描登录
     *
     * @param context
     */
    public static void goToScanLoginActivity(Context context, String result) {
        // A result that StringUtils.isEmpty reports as empty starts nothing.
        if (StringUtils.isEmpty(result)) {
            return;
        }
        Intent intent = new Intent(context, ScanLoginActivity.class);
        // The key is everything after the first 24 characters of the scan: a 30-character result
        // passes its last 6, and a non-empty result shorter than 24 makes substring throw
        // StringIndexOutOfBoundsException.
        intent.putExtra("extra_scan_login_key", result.substring(24));
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * 分享
     *
     * @param context
     */
    public static void goToShareActivity(Context context, String orderId, String mailNo) {
        Intent intent = new Intent(context, ShareDialogActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_mail_no", mailNo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // overridePendingTransition(0, 0) must come right after startActivity to suppress the
        // transition animation, and it is only available when the caller is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 服务标准
     *
     * @param context
     * @param mailNo  快件单号
     */
    public static void goToServiceStandardActivity(Context context, String mailNo, String urlTitle) {
        Intent intent = new Intent(context, ServiceStandardActivity.class);
        intent.putExtra("extra_mail_no", mailNo);
        // urlTitle is passed under extra_member_url_title, the same key goToBannerHtmlActivity
        // uses for its title.
        intent.putExtra("extra_member_url_title", urlTitle);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 投诉详情
     *
     * @param context
     * @param result
     */
    public static void goToComlaintDetailActivity(Context context, String result) {
        // result is stored as the mail number; empty input starts nothing.
        if (StringUtils.isEmpty(result)) {
            return;
        }
        Intent intent = new Intent(context, ComplaintDetailsActivity.class);
        intent.putExtra("extra_mail_no", result);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 订单地图详情
     *
     * @param context  容器
     * @param orderId  订单Id
     * @param mailNo   运单号
     * @param isQuery  true：附带查询操作标记
     */
    public static void goToOrderMapDetailSignedActivity(Context context, String orderId, String mailNo, boolean isQuery) {
        Intent intent = new Intent(context, OrderMapDetailSignedActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_mail_no", mailNo);

        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // extra_parcel_operation is set to "query" only when isQuery is true; otherwise the key is
        // absent and the receiver reads null.
        if (isQuery) {
            intent.putExtra("extra_parcel_operation", "query");
        }

        context.startActivity(intent);
    }

    /**
     * Adds the parcel detail under query_parcel_detail and has no task-flag check, so an Activity
     * context is needed.
     */
    public static void goToOrderMapDetailSignedActivity(Context context, String orderId, String mailNo, boolean isQuery, ParcelDetailRes.BodyBean.DataBean parcelDetail) {
        Intent intent = new Intent(context, OrderMapDetailSignedActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_mail_no", mailNo);
        if (isQuery) {
            intent.putExtra("extra_parcel_operation", "query");
        }
        intent.putExtra("query_parcel_detail", parcelDetail);
        context.startActivity(intent);
    }

    /**
     * Also carries the mail type and cancel reason under their own keys; the same "query" marker
     * rule applies.
     */
    public static void goToOrderMapDetailSignedByCancel(Context context, String orderId, String mailNo, String mailType, boolean isQuery, String reason) {
        Intent intent = new Intent(context, OrderMapDetailSignedActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_mail_no", mailNo);
        intent.putExtra("extra_mail_type", mailType);
        intent.putExtra("extra_cancel_reason", reason);

        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (isQuery) {
            intent.putExtra("extra_parcel_operation", "query");
        }

        context.startActivity(intent);
    }

    /**
     * 投诉
     *
     * @param context
     * @param orderId
     * @param mailNo
     * @param mailType
     */
    public static void goToOrderComplaintActivity(Context context, String orderId, String mailNo, OrderDetailRes.BodyBean.DataBean mailType) {
        Intent intent = new Intent(context, OrderComplaintActivity.class);
        intent.putExtra("extra_mail_no", orderId);
        intent.putExtra("extra_mail_type", mailNo);
        intent.putExtra("extra_order_id", mailType);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goToOrderCancelActivity(Context context, String orderId, String reason, boolean isPayed) {
        // Only null is rejected; an empty orderId still opens the cancel screen.
        if (orderId == null) {
            return;
        }
        Intent intent = new Intent(context, OrderCancelActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_mail_no", reason);
        // isPayed travels as a boolean extra.
        intent.putExtra("isPayed", isPayed);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The order bean itself is stored under extra_order_id, and no task flag is added, so an
     * Activity context is needed.
     */
    public static void goToOrderCanceledActivity(Context context, OrderDetailRes.BodyBean.DataBean orderId, String reason) {
        Intent intent = new Intent(context, OrderCanceledActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("order_cancel_reason", reason);
        context.startActivity(intent);
    }

    /**
     * 订单详情
     *
     * @param context 容器
     * @param item    订单
     */
    public static void goToOrderDetailActivity(Context context, OrderDetailRes.BodyBean.DataBean item) {
        // item must be non-null. Its order id is read only to reject empty ids; the whole bean is
        // what travels under extra_order_id, while the String overload at the end stores a String
        // under the same key, so OrderDetailActivity can receive either type.
        String orderId = item.getOrderId();
        if (StringUtils.isEmpty(orderId)) {
            return;
        }
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("extra_order_id", item);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 创建or编辑发票抬头
     *
     * @param fragment FatherFragment
     * @param item     item
     */
    public static void goToEditInvoiceTitle(androidx.fragment.app.Fragment fragment, InvoiceTitleRes.BodyBean.DataBean.ListBean item) {
        // Edit and add both open the screen with isEdit true, with add passing a null item; the
        // two-argument goToInvoiceTitleDetail opens it with isEdit false.
        goToInvoiceTitleDetail(fragment, item, true);
    }

    public static void goToAddInvoiceTitle(androidx.fragment.app.Fragment fragment) {
        goToInvoiceTitleDetail(fragment, null, true);
    }

    public static void goToInvoiceTitleDetail(androidx.fragment.app.Fragment fragment, InvoiceTitleRes.BodyBean.DataBean.ListBean item) {
        goToInvoiceTitleDetail(fragment, item, false);
    }

    public static void goToInvoiceTitleDetail(androidx.fragment.app.Fragment fragment, InvoiceTitleRes.BodyBean.DataBean.ListBean item, boolean isEdit) {
        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // call this only while it is attached; request code 110 returns the result to the
        // fragment's onActivityResult.
        Intent intent = new Intent(fragment.requireActivity().getApplicationContext(), InvoiceTitleAddActivity.class);
        intent.putExtra("data", item);
        intent.putExtra("isEdit", isEdit);
        fragment.startActivityForResult(intent, 110);
    }

    public static void goToInvoiceTitleDetail(Activity activity, InvoiceTitleRes.BodyBean.DataBean.ListBean item, boolean isEdit) {
        Intent intent = new Intent(activity.getApplicationContext(), InvoiceTitleAddActivity.class);
        intent.putExtra("data", item);
        intent.putExtra("isEdit", isEdit);
        // The Activity form uses the same request code 110, and the result returns to the
        // activity.
        activity.startActivityForResult(intent, 110);
    }

    public static void goToEditInvoiceTitle(Activity activity, InvoiceTitleRes.BodyBean.DataBean.ListBean item) {
        goToInvoiceTitleDetail(activity, item, true);
    }

    /**
     * 修改收件人
     */
    public static void gotoUpdateReceiveActivity(Context context, OrderDetailRes.BodyBean.DataBean item) {
        Intent intent = new Intent(context, UpdateReceiveActivity.class);
        // The whole order bean goes under extra_order_id, the same key the order detail screen
        // uses.
        intent.putExtra("extra_order_id", item);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * 选择地址页面-转发电子面单
     *
     * @param activity
     */
    public static void gotToAddressSelect(Activity activity) {
        // Request code 120; the result returns to the calling activity.
        activity.startActivityForResult(new Intent(
                activity.getApplicationContext(), AddressSelectActivity.class), 120);
    }

    /**
     * 绑定专属快递员
     *
     * @param context
     */
    public static void goToBindExclusiveCourierActivity(Context context) {
        // Stores a null courierInfo extra.
        goToBindExclusiveCourierActivity(context, null);
    }


    /**
     * 绑定专属快递员
     *
     * @param context
     * @param courierInfo
     */
    public static void goToBindExclusiveCourierActivity(Context context, BindExCourierRes.DataBean courierInfo) {
        Intent intent = new Intent(context, BindExclusiveCourierActivity.class);
        intent.putExtra("courierInfo", courierInfo);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 改绑手机号
     *
     * @param context 容器
     */
    public static void goToReBindActivity(Context context, String phone) {
        Intent intent = new Intent(context, RebindActivity.class);
        // The phone number is passed under phone as given.
        intent.putExtra("phone", phone);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 轻松寄快递
     *
     * @param activity
     */
    public static void goToAnalyzeActivity(Context activity) {
        Intent intent = new Intent(activity, AnalyzeActivity.class);
        if (!(activity instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * 积分明细
     *
     * @param context
     */
    public static void goToScoreRecordActivity(Context context) {
        Intent intent = new Intent(context, ScoreRecordActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * 扫描器
     */
    public static void goToScannerActivityForResult(ActivityResultLauncher<ScanOptions> launcher) {
        //设置扫描参数
        ScanOptions scanOptions = new ScanOptions();
        // Uses camera id 0 and turns off the beep; setBarcodeImageEnabled(true) asks the scanner
        // library to save the captured barcode image with the result.
        scanOptions.setCameraId(0);
        scanOptions.setBeepEnabled(false);
        scanOptions.setBarcodeImageEnabled(true);
        // QrScanActivity replaces the library's default capture screen.
        scanOptions.setCaptureActivity(QrScanActivity.class);
        // The scan result is delivered to the callback the caller registered with this launcher,
        // not returned here.
        launcher.launch(scanOptions);
    }

    public static void goToPayActivity(Activity activity, String orderId, String totalCost) {
        Intent intent = new Intent(activity.getApplicationContext(), PayActivity.class);
        intent.putExtra("orderId", orderId);
        // totalCost is passed as the given String, with no formatting.
        intent.putExtra("amount", totalCost);
        activity.startActivity(intent);
    }

    public static void goToPayResultActivity(Activity activity, PayResult payResult) {
        Intent intent = new Intent(activity.getApplicationContext(), PayResultActivity.class);
        // The result object goes under payResult as a single extra.
        intent.putExtra("payResult", payResult);
        activity.startActivity(intent);
    }

    public static void goToPayInfoActivity(Context context, String orderId) {
        // The application context only resolves the component; the task-flag check still tests the
        // caller's context.
        Intent intent = new Intent(context.getApplicationContext(), PayInfoActivity.class);
        intent.putExtra("orderId", orderId);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goToModifyOrderActivity(Context context, OrderDetailRes.BodyBean.DataBean orderDetailBean) {
        Intent intent = new Intent(context, ModifyOrderActivity.class);
        intent.putExtra("order_detail", orderDetailBean);
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goToBranchEvaluationActivity(Context context, String branchId, String branchName) {
        // Returns early when StringUtils.isEmpty reports the id and name pair as empty; with no
        // task flag added, an Activity context is needed.
        if (StringUtils.isEmpty(branchId, branchName)) return;
        Intent intent = new Intent(context, BranchEvaluationActivity.class);
        intent.putExtra("extra_branch_id", branchId);
        intent.putExtra("extra_branch_name", branchName);
        context.startActivity(intent);
    }

    public static void goToFreightInquiries(Context context) {
        Intent intent = new Intent(context, OnlineServiceActivity.class);
        // default_selecet_index is 2 here and 1 in goToOnlineServiceActivity; that value, plus the
        // task flag, is the only difference between the two entry points to OnlineServiceActivity.
        intent.putExtra("default_selecet_index", 2);
        context.startActivity(intent);
    }

    /**
     * 在线客服
     *
     * @param context
     */
    public static void goToOnlineServiceActivity(Context context) {
        Intent intent = new Intent(context, OnlineServiceActivity.class);
        intent.putExtra("default_selecet_index", 1);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Banner点击跳转：内部页面、微信小程序、第三方App或H5页面
     */
    public static void gotoBannerPage(Activity activity, GetAdvinfoRes.DataBean.DetailAdBean bean) {
        // A null bean does nothing.
        if (bean == null) {
            return;
        }
        // A logged-out user is sent to login, and this method does not reopen the banner target
        // after login.
        if (!SPManager.getInstance().isLogin()) {
            goToLoginActivity(activity);
            return;
        }
        // busineType chooses the route. For jump_mini_inner_page, CommandManager must be
        // initialised before getCommand looks up a command keyed by jumpUrl; a key with no command
        // does nothing, and a matching command receives the bean's remark.
        if ("jump_mini_inner_page".equals(bean.getBusineType())) {
            CommandManager manager = new CommandManager();
            manager.init();
            InnerCommand command = manager.getCommand(bean.getJumpUrl());
            if (command != null) {
                command.process(activity, bean.getRemark());
            }
        } else if ("app_jump_wxapp".equals(bean.getBusineType())) {
            // Mini-program route: the positive button hands off to launchMiniProgram and the
            // negative one only dismisses; touching outside also cancels.
            TipDialog dialog = new TipDialog(activity);
            dialog.setTitle("\u5373\u5c06\u79bb\u5f00\u661f\u9014\u5feb\u9012\n\u6253\u5f00\u5fae\u4fe1\u5c0f\u7a0b\u5e8f\u201c"
                    + bean.getTitle() + "\u201d");
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setNegativeButton("\u53d6\u6d88", view -> dialog.dismiss());
            dialog.setPositiveButton("\u5141\u8bb8", view -> launchMiniProgram(dialog, bean, activity, view));
            dialog.show(false);
        } else if ("app_jump_other_app".equals(bean.getBusineType())) {
            // Other-app route: a confirmation dialog appears only when the package is installed;
            // otherwise the jumpUrl opens as an H5 page with the active parameters.
            String appPackage = bean.getAppPackage();
            if (AppUtils.checkAppInstalled(activity, appPackage)) {
                TipDialog dialog = new TipDialog(activity);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setNegativeButton("\u53d6\u6d88", view -> dialog.dismiss());
                String appName;
                // Only the three listed package names get a positive button; any other installed
                // package falls to default, which leaves appName empty and sets only the cancel
                // button.
                switch (appPackage) {
                    case "com.xunmeng.pinduoduo":
                        dialog.setPositiveButton("\u5141\u8bb8", view -> openPinduoduo(dialog, bean, activity, view));
                        appName = "\u62fc\u591a\u591a";
                        break;
                    case "com.jingdong.app.mall":
                        dialog.setPositiveButton("\u5141\u8bb8", view -> openJingdong(dialog, bean, activity, view));
                        appName = "\u4eac\u4e1c";
                        break;
                    case "com.taobao.taobao":
                        dialog.setPositiveButton("\u5141\u8bb8", view -> openTaobao(dialog, bean, activity, view));
                        appName = "\u6dd8\u5b9d";
                        break;
                    default:
                        appName = "";
                        break;
                }
                dialog.setTitle("\u5373\u5c06\u79bb\u5f00\u661f\u9014\u5feb\u9012\n\u6253\u5f00" + appName);
                dialog.show(false);
            } else {
                goToBannerHtmlActivity(activity, getActiveH5Url(bean.getJumpUrl()), bean.getTitle());
            }
        } else {
            // Both this default route and the not-installed fallback add getActiveH5Url's
            // parameters to jumpUrl before opening it.
            goToBannerHtmlActivity(activity, getActiveH5Url(bean.getJumpUrl()), bean.getTitle());
        }
    }

    private static void launchMiniProgram(TipDialog dialog, GetAdvinfoRes.DataBean.DetailAdBean bean, Activity activity, View view) {
        // Dismisses the dialog before handing off to the WeChat SDK.
        dialog.dismiss();
        bean.getMiniAppId();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The mini program is named by its user name; miniprogramType 0 is the SDK's release type.
        req.userName = bean.getMiniAppUserName();
        req.miniprogramType = 0;
        // path is set only for a non-empty jumpUrl; an empty one leaves it unset in the request.
        if (bean.getJumpUrl().length() > 0) {
            req.path = bean.getJumpUrl();
        }
        wxApi.sendReq(req);
    }

    private static void openTaobao(TipDialog dialog, GetAdvinfoRes.DataBean.DetailAdBean bean, Activity activity, View view) {
        dialog.dismiss();
        String jumpUrl = bean.getJumpUrl();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Opens jumpUrl with ACTION_VIEW but pinned by setClassName to one activity class inside
        // the listed package, so no other handler is chosen.
        intent.setData(Uri.parse(jumpUrl));
        intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
        activity.startActivity(intent);
    }

    private static void openJingdong(TipDialog dialog, GetAdvinfoRes.DataBean.DetailAdBean bean, Activity activity, View view) {
        dialog.dismiss();
        // A null jumpUrl does nothing and no intent is sent.
        String jumpUrl = bean.getJumpUrl();
        if (jumpUrl != null) {
            String[] parts = jumpUrl.split("/");
            // Requires at least one '/'. Each segment containing ".html" supplies the text before
            // ".html" as the id in a fixed deep-link template, and the last such segment wins: a
            // path ending in /12345.html gives 12345. With no matching segment the original
            // jumpUrl is opened unchanged.
            if (parts.length > 1) {
                // 商品页地址转换为京东App的商品详情协议
                for (String part : parts) {
                    if (part.contains(".html")) {
                        jumpUrl = "openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22"
                                + part.substring(0, part.indexOf(".html"))
                                + "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D";
                    }
                }
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(jumpUrl));
            activity.startActivity(intent);
        }
    }

    private static void openPinduoduo(TipDialog dialog, GetAdvinfoRes.DataBean.DetailAdBean bean, Activity activity, View view) {
        dialog.dismiss();
        // A null jumpUrl does nothing.
        String jumpUrl = bean.getJumpUrl();
        if (jumpUrl != null) {
            String[] params = jumpUrl.split("&");
            // Requires at least one '&'. A segment containing goods_id= contributes everything
            // from goods_id= onward, and later matches win: a=1&goods_id=77 gives goods_id=77
            // followed by the fixed pid and t parameters. A URL whose only parameter is goods_id
            // has no '&' and opens unchanged.
            if (params.length > 1) {
                // 取出goods_id参数，转换为拼多多App的协议地址
                for (String param : params) {
                    if (param.contains("goods_id=")) {
                        jumpUrl = "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?"
                                + param.substring(param.indexOf("goods_id="))
                                + "&pid=YOUR_PDD_PID&t=YOUR_PDD_TOKEN";
                    }
                }
            }
            // The implicit ACTION_VIEW intent lets the system route the custom scheme, or the
            // unchanged URL, to whichever app handles it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)));
        }
    }

    /**
     * 路线：用户位置到目标点，坐标为经纬度字符串，无法解析时按 0 处理
     */
    public static void goToRouteActivity(Context context, String userLat, String userLon, String pointLat, String pointLon) {
        Intent intent = new Intent(context, com.prisalin.app.function.nearby.activity.RouteActivity.class);
        intent.putExtra("extra_user_lat", parseDouble(userLat));
        intent.putExtra("extra_user_lon", parseDouble(userLon));
        intent.putExtra("extra_point_lat", parseDouble(pointLat));
        intent.putExtra("extra_point_lon", parseDouble(pointLon));
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Double.parseDouble throws NullPointerException for null and NumberFormatException for text
     * that is not a number; both map to 0. Example: "31.23" gives 31.23, "" gives 0 and null gives
     * 0.
     */
    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * The coordinates are passed unchecked and no task flag is added, so an Activity context is
     * needed.
     */
    public static void goToNearListActivity(Context context, double userLat, double userLon) {
        Intent intent = new Intent(context, com.prisalin.app.function.nearby.activity.NearListActivity.class);
        intent.putExtra("extra_user_lat", userLat);
        intent.putExtra("extra_user_lon", userLon);
        context.startActivity(intent);
    }

    public static void goToBranchDetailActivity(Context context, String branchId) {
        // An empty branch id starts nothing; with no task flag added, an Activity context is
        // needed.
        if (StringUtils.isEmpty(branchId)) return;
        Intent intent = new Intent(context, com.prisalin.app.function.nearby.activity.BranchDetailActivity.class);
        intent.putExtra("extra_branch_id", branchId);
        context.startActivity(intent);
    }

    public static void goToMakeComplaintActivity(Context context, String mailNo) {
        Intent intent = new Intent(context, com.prisalin.app.function.complaint.activity.MakeComplaintActivity.class);
        // The mail number is passed as given, and may be null.
        intent.putExtra("extra_mail_no", mailNo);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 地址簿选地址，结果码 11 带回 "extra_address_info"
     *
     * @param type "S" 寄件人 / "R" 收件人
     */
    public static void goToAddressBookActivityForResult(Activity activity, String type, String from) {
        // Uses the function.address AddressBookActivity, a different class from the ui.address
        // AddressBookActivity imported above.
        Intent intent = new Intent(activity, com.prisalin.app.function.address.activity.AddressBookActivity.class);
        intent.putExtra("extra_address_type_flag", type);
        intent.putExtra("extra_address_from_flag", from);
        activity.startActivityForResult(intent, IntentConstant.REQUEST_ADDRESS_BOOK);
    }

    /** 选快递员，结果码 51 */
    public static void goToChooseCourierActivityForResult(Activity activity) {
        // The request code here is the literal 51, while the come-time launcher below takes its
        // code from IntentConstant.
        activity.startActivityForResult(new Intent(activity, com.prisalin.app.function.send.activity.ChooseCourierActivity.class), 51);
    }

    /** 选上门时间，结果码 31 */
    public static void goToChooseComeTimeActivityForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, com.prisalin.app.function.send.activity.ChooseComeTimeActivity.class), IntentConstant.REQUEST_CHOOSE_COME_TIME);
    }

    public static void goToForbiddenThingActivity(Context context) {
        // No extras and no task flag, so an Activity context is needed.
        context.startActivity(new Intent(context, com.prisalin.app.function.home.activity.ForbiddenThingActivity.class));
    }

    /**
     * String overload: stores the id itself under extra_order_id, the same key the bean overload
     * fills with the whole bean.
     */
    public static void goToOrderDetailActivity(Context context, String orderId) {
        if (StringUtils.isEmpty(orderId)) return;
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("extra_order_id", orderId);
        if (!(context instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
