/*
 * Declares every HTTP call as a Retrofit method returning an RxJava Observable;
 * RetrofitManagement.getService turns the interface into a live object bound to one host and
 * encryption flag, and BaseRemoteDataSource.execute subscribes to it. Paths are relative and
 * resolve against that host's base URL, and decryption depends on the flag given to getService,
 * not on the method. Many names are overloaded: Java picks the overload from the static type of
 * the request object, so one name can send a dedicated request class or a VerifyReq envelope and
 * decode into a different result type.
 */
package com.prisalin.app.common.architecture.http.service;

import com.prisalin.app.common.net.ResponseBean;
import com.prisalin.app.function.address.bean.CommonSenderReq;
import com.prisalin.app.function.address.bean.CommonSenderRes;
import com.prisalin.app.function.address.net.AnalysisAdressReq;
import com.prisalin.app.function.address.net.AnalysisAdressRes;
import com.prisalin.app.function.address.net.DefaultAddressRes;
import com.prisalin.app.function.address.net.DeleteAddressReq;
import com.prisalin.app.function.address.net.DeleteAddressRes;
import com.prisalin.app.function.address.net.DeleteOrderReq;
import com.prisalin.app.function.address.net.DeleteOrderRes;
import com.prisalin.app.function.address.net.GetCodeByCountyCodeReq;
import com.prisalin.app.function.address.net.GetCodeByCountyCodeRes;
import com.prisalin.app.function.address.net.GetVipInfoReq;
import com.prisalin.app.function.address.net.GetVipInfoRes;
import com.prisalin.app.function.address.net.OCRRes;
import com.prisalin.app.function.address.net.QueryUserAddressListReq;
import com.prisalin.app.function.address.net.QueryUserAddressListRes;
import com.prisalin.app.function.address.net.QuickSearchAddressReq;
import com.prisalin.app.function.address.net.QuickSearchAddressRes;
import com.prisalin.app.function.address.net.QuickSearchIndexReq;
import com.prisalin.app.function.address.net.QuickSearchIndexRes;
import com.prisalin.app.function.address.net.SaveUpdateUserAddressReq;
import com.prisalin.app.function.address.net.SaveUpdateUserAddressRes;
import com.prisalin.app.function.address.net.SearchAddressDetailReq;
import com.prisalin.app.function.address.net.SearchAddressDetailRes;
import com.prisalin.app.function.address.net.SearchAddressLocationRes;
import com.prisalin.app.function.address.net.SearchAddressReq;
import com.prisalin.app.function.address.net.SearchAddressRes;
import com.prisalin.app.function.address.net.SimpleReq;
import com.prisalin.app.function.address.net.UpdateOrderReq;
import com.prisalin.app.function.address.net.UserAddressReq;
import com.prisalin.app.function.address.net.UserAddressRes;
import com.prisalin.app.function.certification.bean.IdCardIdentifyReq;
import com.prisalin.app.function.certification.bean.IdCardIdentifyRes;
import com.prisalin.app.function.certification.bean.SaveIdCardInfoReq;
import com.prisalin.app.function.certification.bean.SaveIdCardInfoRes;
import com.prisalin.app.function.complaint.net.ComplainTypeReq;
import com.prisalin.app.function.complaint.net.ComplainTypeRes;
import com.prisalin.app.function.complaint.net.OrderComplainReq;
import com.prisalin.app.function.complaint.net.OrderComplainRes;
import com.prisalin.app.function.courier.net.BindExCourierReq;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.courier.net.UntyingReq;
import com.prisalin.app.function.courier.net.UntyingRes;
import com.prisalin.app.function.evaluate.net.EvaluateLevelRes;
import com.prisalin.app.function.evaluate.net.EvaluateReq;
import com.prisalin.app.function.evaluate.net.EvaluateRes;
import com.prisalin.app.function.home.bean.GetActionIdReq;
import com.prisalin.app.function.home.bean.GetActionIdRes;
import com.prisalin.app.function.home.bean.OrderExpectTimeReq;
import com.prisalin.app.function.home.bean.QueryPopularizeReq;
import com.prisalin.app.function.home.bean.QueryPopularizeRes;
import com.prisalin.app.function.home.bean.ReceivePopularCouponReq;
import com.prisalin.app.function.home.bean.ReceivePopularCouponRes;
import com.prisalin.app.function.home.net.GetAdvInfoReq;
import com.prisalin.app.function.home.net.GetAdvinfoRes;
import com.prisalin.app.function.home.net.JJMCodeReq;
import com.prisalin.app.function.home.net.JJMCodeRes;
import com.prisalin.app.function.home.net.SendMessageReq;
import com.prisalin.app.function.home.net.VerifyTokenReq;
import com.prisalin.app.function.home.net.VerifyTokenRes;
import com.prisalin.app.function.my.bean.GetMemberInfoReq;
import com.prisalin.app.function.my.bean.GetMemberRes;
import com.prisalin.app.function.my.bean.GetScoreRecordReq;
import com.prisalin.app.function.my.bean.GetScoreRecordRes;
import com.prisalin.app.function.my.bean.IntegralReq;
import com.prisalin.app.function.my.bean.IntegralRes;
import com.prisalin.app.function.my.bean.UpdateUserInfoReq;
import com.prisalin.app.function.my.bean.UpdateUserInfoRes;
import com.prisalin.app.function.my.net.ChangeBindPhoneReq;
import com.prisalin.app.function.my.net.CommonIntCodeRes;
import com.prisalin.app.function.my.net.GetLoginUserInfoReq;
import com.prisalin.app.function.my.net.GetLoginUserInfoRes;
import com.prisalin.app.function.my.net.InvoiceCreateReq;
import com.prisalin.app.function.my.net.InvoiceCreateRes;
import com.prisalin.app.function.my.net.InvoiceGetUrlReq;
import com.prisalin.app.function.my.net.InvoiceOrderReq;
import com.prisalin.app.function.my.net.InvoiceOrderRes;
import com.prisalin.app.function.my.net.InvoiceRecordOrderReq;
import com.prisalin.app.function.my.net.InvoiceRecordRes;
import com.prisalin.app.function.my.net.InvoiceTitleCreateReq;
import com.prisalin.app.function.my.net.InvoiceTitleDeleteReq;
import com.prisalin.app.function.my.net.InvoiceTitleReq;
import com.prisalin.app.function.my.net.InvoiceTitleRes;
import com.prisalin.app.function.my.net.InvoiceUrlRes;
import com.prisalin.app.function.my.net.VerifyPhoneReq;
import com.prisalin.app.function.my.net.VerifyPhoneRes;
import com.prisalin.app.function.order.net.CancelOrderReq;
import com.prisalin.app.function.order.net.CancelOrderRes;
import com.prisalin.app.function.order.net.CheckOrderChangeRes;
import com.prisalin.app.function.order.net.CommonVerifyReq;
import com.prisalin.app.function.order.net.CommonVerifyRes;
import com.prisalin.app.function.order.net.GetCancelReasonRes;
import com.prisalin.app.function.order.net.GetIntegralRes;
import com.prisalin.app.function.order.net.ReturnOrderReq;
import com.prisalin.app.function.order.net.UpdateReceiveReq;
import com.prisalin.app.function.order.net.UrgeDeliverReq;
import com.prisalin.app.function.order.net.UrgeGetReq;
import com.prisalin.app.function.parcel.net.ParcelDetailReq;
import com.prisalin.app.function.parcel.net.ParcelDetailRes;
import com.prisalin.app.function.query.net.FreightQueryReq;
import com.prisalin.app.function.query.net.FreightQueryRes;
import com.prisalin.app.function.queryban.bean.ContraBandReq;
import com.prisalin.app.function.queryban.bean.ContraBandRes;
import com.prisalin.app.function.queryban.bean.ContrabandCountryReq;
import com.prisalin.app.function.queryban.bean.ContrabandCountryRes;
import com.prisalin.app.function.send.bean.ActivityStatusReq;
import com.prisalin.app.function.send.bean.ActivityStatusRes;
import com.prisalin.app.function.send.bean.AddPreferenceReq;
import com.prisalin.app.function.send.bean.AddPreferenceRes;
import com.prisalin.app.function.send.bean.BaseVerifyReq;
import com.prisalin.app.function.send.bean.BatchDeleteOrderTemplateReq;
import com.prisalin.app.function.send.bean.BatchSendRes;
import com.prisalin.app.function.send.bean.CollectServiceReq;
import com.prisalin.app.function.send.bean.CommonRes;
import com.prisalin.app.function.send.bean.ConfirmSignReq;
import com.prisalin.app.function.send.bean.ConfirmSignRes;
import com.prisalin.app.function.send.bean.CreateOrderTemplateReq;
import com.prisalin.app.function.send.bean.DeleteOrderTemplateReq;
import com.prisalin.app.function.send.bean.DeletePreferenceReq;
import com.prisalin.app.function.send.bean.DeletePreferenceRes;
import com.prisalin.app.function.send.bean.GetDesKeyReq;
import com.prisalin.app.function.send.bean.GetDesKeyRes;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordReq;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordRes;
import com.prisalin.app.function.send.bean.GetMemberMailRes;
import com.prisalin.app.function.send.bean.GetPreferencesReq;
import com.prisalin.app.function.send.bean.GetPreferencesRes;
import com.prisalin.app.function.send.bean.InsurancePriceReq;
import com.prisalin.app.function.send.bean.InternationalInfoReq;
import com.prisalin.app.function.send.bean.InternationalInfoRes;
import com.prisalin.app.function.send.bean.LoginByPasswordReq;
import com.prisalin.app.function.send.bean.LoginByPasswordRes;
import com.prisalin.app.function.send.bean.LoginVerifyReq;
import com.prisalin.app.function.send.bean.LoginVerifyRes;
import com.prisalin.app.function.send.bean.MemberIdReq;
import com.prisalin.app.function.send.bean.MemberIdRes;
import com.prisalin.app.function.send.bean.MemberSignReq;
import com.prisalin.app.function.send.bean.MemberSignRes;
import com.prisalin.app.function.send.bean.OrderEstimateReq;
import com.prisalin.app.function.send.bean.OrderListReq;
import com.prisalin.app.function.send.bean.OrderListRes;
import com.prisalin.app.function.send.bean.OrderTemplateListReq;
import com.prisalin.app.function.send.bean.OrderTemplateListRes;
import com.prisalin.app.function.send.bean.OuterAdvReq;
import com.prisalin.app.function.send.bean.OuterAdvRes;
import com.prisalin.app.function.send.bean.PhonixCommonRes;
import com.prisalin.app.function.send.bean.PreferenceDetailReq;
import com.prisalin.app.function.send.bean.PreferenceDetailRes;
import com.prisalin.app.function.send.bean.SendMessageValidImgReq;
import com.prisalin.app.function.send.bean.SendMessageValidImgRes;
import com.prisalin.app.function.send.bean.SlideImageVerifyReq;
import com.prisalin.app.function.send.bean.SlideImageVerifyRes;
import com.prisalin.app.function.send.bean.UpdateOrderTemplateReq;
import com.prisalin.app.function.send.bean.UpdatePreferenceReq;
import com.prisalin.app.function.send.bean.UpdatePreferenceRes;
import com.prisalin.app.function.send.bean.VerifyAccountLoginOtherReq;
import com.prisalin.app.function.send.bean.VerifyAccountLoginOtherRes;
import com.prisalin.app.function.send.net.BindCourierReq;
import com.prisalin.app.function.send.net.BindCourierRes;
import com.prisalin.app.function.send.net.CardListRes;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.MakeOrderRes;
import com.prisalin.app.function.send.net.OrderCourierReq;
import com.prisalin.app.function.send.net.OrderCourierRes;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;
import com.prisalin.app.function.send.net.OrderPrivacyReq;
import com.prisalin.app.function.send.net.OrderPrivacyRes;
import com.prisalin.app.function.send.net.QueryCouponForUserReq;
import com.prisalin.app.function.send.net.QueryCouponForUserRes;
import com.prisalin.app.function.send.net.QueryCouponNumReq;
import com.prisalin.app.function.send.net.QueryCouponNumRes;
import com.prisalin.app.function.send.net.RealNameRes;
import com.prisalin.app.function.send.net.UsableCouponListReq;
import com.prisalin.app.function.send.net.UsableCouponListRes;
import com.prisalin.app.function.send.net.UserCanUseCardRes;
import com.prisalin.app.function.wutong.bean.UpdateVersionReq;
import com.prisalin.app.function.wutong.bean.UpdateVersionRes;
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoReq;
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoRes;
import com.prisalin.app.model.AddressBean;
import com.prisalin.app.model.AnalysisAddressBean;
import com.prisalin.app.model.BodyBean;
import com.prisalin.app.model.BodyVerifyRes;
import com.prisalin.app.model.CodFeeBean;
import com.prisalin.app.model.ColdSupportBean;
import com.prisalin.app.model.ComeTimeModel;
import com.prisalin.app.model.CouponChangeBean;
import com.prisalin.app.model.CouponListBean;
import com.prisalin.app.model.FreightBean;
import com.prisalin.app.model.GoodsTypeBean;
import com.prisalin.app.model.MakeOrderBean;
import com.prisalin.app.model.MemberMailBean;
import com.prisalin.app.model.Page;
import com.prisalin.app.model.PartnerFilterBean;
import com.prisalin.app.model.PayInfoBean;
import com.prisalin.app.model.PayInfoDetailBean;
import com.prisalin.app.model.RealNameBean;
import com.prisalin.app.model.SecurityReq;
import com.prisalin.app.model.ShareInfoBean;
import com.prisalin.app.model.SignReturnOpenBean;
import com.prisalin.app.model.TaskListBean;
import com.prisalin.app.model.TokenVerifyModel;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;
import com.prisalin.app.model.VersionBean;
import com.prisalin.app.model.VipInfo;
import com.prisalin.app.model.YwyInfoBean;
import com.prisalin.app.model.message.IsExitUnreadMsg;
import com.prisalin.app.model.message.MsgCenterUnread;
import com.prisalin.app.model.message.MsgListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 接口定义，服务端替身按这里的注解应答：
 * 网关调用（请求为信封 BaseVerifyReq/VerifyReq/SecurityReq，按 action 分发）POST 到所在域名的 "interface"；
 * REST 调用 POST 扁平 JSON 到与方法同名的路径；
 * 旧表单调用（RequestBeanUtils 生成的签名表单）POST 到 "opserver/interface.do"。
 */
public interface ApiService {

    @POST("interface")
    Observable<AddPreferenceRes> addPreference(@Body AddPreferenceReq req);

    /**
     * Overloaded with the next method: passing an AnalysisAdressReq picks this one, a VerifyReq
     * picks the next, and each decodes into its own result type.
     */
    @POST("interface")
    Observable<AnalysisAdressRes> analyseAddress(@Body AnalysisAdressReq req);

    /**
     * The full generic type BodyVerifyRes<AnalysisAddressBean> reaches the converter through
     * TypeToken, so the inner bean is typed rather than left as a map.
     */
    @POST("interface")
    Observable<BodyVerifyRes<AnalysisAddressBean>> analyseAddress(@Body VerifyReq req);

    /**
     * For a nested Response class, BodyConverterFactory checks the class and its superclasses for
     * a body field; without one, the envelope's body object is decoded in place of the whole
     * reply.
     */
    @POST("interface")
    Observable<BatchSendRes.Response> batchCreateOrder(@Body VerifyReq req);

    /**
     * Posts to a path named after the method, resolved against the host's base URL, so such calls
     * do not go through the interface path.
     */
    @POST("batchDelOrderTemplate")
    Observable<CommonRes> batchDelOrderTemplate(@Body BatchDeleteOrderTemplateReq req);

    /**
     * Shares DeleteAddressReq, DeleteAddressRes and the path with deleteAddress, so only the
     * request contents separate a batch delete from a single one.
     */
    @POST("interface")
    Observable<DeleteAddressRes> batchDeleteAddress(@Body DeleteAddressReq req);

    /**
     * With Object as the type argument, Gson builds maps, lists, strings, booleans and Double
     * numbers from whatever the body holds, so an integer such as 3 arrives as 3.0.
     */
    @POST("interface")
    Observable<BodyVerifyRes<Object>> batchDeleteAddress(@Body VerifyReq req);

    /**
     * Uses the same request class, result class and path as setDefaultAddress; the request fields
     * alone distinguish setting from cancelling.
     */
    @POST("interface")
    Observable<UserAddressRes> cancelDefaultAddress(@Body UserAddressReq req);

    @POST("interface")
    Observable<CancelOrderRes> cancelOrder(@Body CancelOrderReq req);

    /**
     * Like getCode, decodes into CommonIntCodeRes, so both are read through one result class.
     */
    @POST("changeBindPhone")
    Observable<CommonIntCodeRes> changeBindPhone(@Body ChangeBindPhoneReq req);

    @POST("interface")
    Observable<BodyVerifyRes<CouponChangeBean>> changeCoupon(@Body VerifyReq req);

    @POST("interface")
    Observable<ActivityStatusRes> checkActivityStatus(@Body ActivityStatusReq req);

    @POST("interface")
    Observable<BindCourierRes> checkBindCourier(@Body BindCourierReq req);

    /**
     * Both checkBindCourier overloads decode into BindCourierRes, so a caller gets the same result
     * type whichever request it builds.
     */
    @POST("interface")
    Observable<BindCourierRes> checkBindCourier(@Body VerifyReq req);

    /**
     * checkCodReturnOpen returns an untyped body (Object), while checkSignReturnOpen returns a
     * typed SignReturnOpenBean.
     */
    @POST("interface")
    Observable<BodyVerifyRes<Object>> checkCodReturnOpen(@Body VerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<ColdSupportBean>> checkColdChainSupport(@Body VerifyReq req);

    /**
     * checkFastAddress decodes into BodyVerifyRes<FreightBean>, the same type as queryFreight's
     * VerifyReq overload.
     */
    @POST("interface")
    Observable<BodyVerifyRes<FreightBean>> checkFastAddress(@Body VerifyReq req);

    /**
     * CommonReq also drives checkRealName and delAllOrderTemplate; each posts to its own path, and
     * the object is serialised afresh on every call.
     */
    @POST("checkIsUseCard")
    Observable<UserCanUseCardRes> checkIsUseCard(@Body CommonReq req);

    /**
     * checkOrderChange, getMemberMail and getIntegralInfo all build on CommonVerifyReq; here the
     * whole object is sent to the interface path.
     */
    @POST("interface")
    Observable<CheckOrderChangeRes> checkOrderChange(@Body CommonVerifyReq req);

    /**
     * Two routes under one name: a CommonReq posts to checkRealName and decodes to RealNameRes,
     * while a VerifyReq goes to interface and decodes to BodyVerifyRes<RealNameBean>.
     */
    @POST("checkRealName")
    Observable<RealNameRes> checkRealName(@Body CommonReq req);

    @POST("interface")
    Observable<BodyVerifyRes<RealNameBean>> checkRealName(@Body VerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<SignReturnOpenBean>> checkSignReturnOpen(@Body VerifyReq req);

    @POST("interface")
    Observable<ConfirmSignRes> confirmSign(@Body ConfirmSignReq req);

    /**
     * createInvoice, createInvoiceTitle and deleteInvoiceTitle all decode into InvoiceCreateRes
     * though they take different request classes.
     */
    @POST("interface")
    Observable<InvoiceCreateRes> createInvoice(@Body InvoiceCreateReq req);

    @POST("interface")
    Observable<InvoiceCreateRes> createInvoiceTitle(@Body InvoiceTitleCreateReq req);

    /**
     * Returns the nested MakeOrderRes.Response, while makeOrder sends the same VerifyReq class to
     * the same path and returns BodyVerifyRes<MakeOrderBean>; the two differ only in how the reply
     * is decoded.
     */
    @POST("interface")
    Observable<MakeOrderRes.Response> createOrder(@Body VerifyReq req);

    /**
     * createOrderTemplate, updateOrderTemplate, deleteOrderTemplate, batchDelOrderTemplate and
     * delAllOrderTemplate each post to their own path but all decode into CommonRes.
     */
    @POST("createOrderTemplate")
    Observable<CommonRes> createOrderTemplate(@Body CreateOrderTemplateReq req);

    @POST("delAllOrderTemplate")
    Observable<CommonRes> delAllOrderTemplate(@Body CommonReq req);

    @POST("interface")
    Observable<DeleteAddressRes> deleteAddress(@Body DeleteAddressReq req);

    /**
     * Overloaded: DeleteAddressReq yields DeleteAddressRes, VerifyReq yields an untyped
     * BodyVerifyRes<Object>.
     */
    @POST("interface")
    Observable<BodyVerifyRes<Object>> deleteAddress(@Body VerifyReq req);

    @POST("interface")
    Observable<InvoiceCreateRes> deleteInvoiceTitle(@Body InvoiceTitleDeleteReq req);

    @POST("interface")
    Observable<DeleteOrderRes> deleteOrder(@Body DeleteOrderReq req);

    @POST("deleteOrderTemplate")
    Observable<CommonRes> deleteOrderTemplate(@Body DeleteOrderTemplateReq req);

    @POST("interface")
    Observable<DeletePreferenceRes> deletePreference(@Body DeletePreferenceReq req);

    /**
     * evaluateOrder goes through the interface path, while getCourierScore, which reads
     * EvaluateLevelRes, uses the form route.
     */
    @POST("interface")
    Observable<EvaluateRes> evaluateOrder(@Body EvaluateReq req);

    /**
     * 任一网关信封请求，响应原样交回（HttpTask 按回调的响应类解析）
     */
    @POST("interface")
    Observable<ResponseBody> gateway(@Body BaseVerifyReq req);

    @POST("interface")
    Observable<GetActionIdRes> getActionId(@Body GetActionIdReq req);

    /**
     * AddressBean here is com.prisalin.app.model.AddressBean, a different class from the nested
     * bean that AddressComparator sorts.
     */
    @POST("interface")
    Observable<BodyVerifyRes<Page<AddressBean>>> getAddressBook(@Body VerifyReq req);

    /**
     * Gson fills a HashMap because that is the declared type; a key repeated in the JSON object
     * makes it throw, and the Observable then reports an error.
     */
    @POST("interface")
    Observable<BodyVerifyRes<HashMap<String, List<String>>>> getAreaInfo(@Body SecurityReq req);

    /**
     * Form route: each map entry becomes one url-encoded field posted to opserver/interface.do
     * relative to the base URL; Retrofit throws IllegalArgumentException for a null key or value
     * in the map.
     */
    @FormUrlEncoded
    @POST("opserver/interface.do")
    Observable<GetCancelReasonRes.Response> getCancelReason(@FieldMap Map<String, String> params);

    /**
     * Same form route as getCancelReason; the reply goes into the nested CardListRes.Response, so
     * the body-field check in BodyConverterFactory decides whether the envelope is unwrapped.
     */
    @FormUrlEncoded
    @POST("opserver/interface.do")
    Observable<CardListRes.Response> getCardList(@FieldMap Map<String, String> params);

    @POST("interface")
    Observable<BodyVerifyRes<CodFeeBean>> getCodServiceFee(@Body VerifyReq req);

    @POST("getCode")
    Observable<CommonIntCodeRes> getCode(@Body SendMessageReq req);

    @POST("interface")
    Observable<GetCodeByCountyCodeRes> getCodeByCountyCode(@Body GetCodeByCountyCodeReq req);

    @POST("interface")
    Observable<CommonSenderRes> getCommonSenderSign(@Body CommonSenderReq req);

    @POST("getComplainType")
    Observable<ComplainTypeRes> getComplainType(@Body ComplainTypeReq req);

    @POST("interface")
    Observable<ContraBandRes> getContraband(@Body ContraBandReq req);

    @POST("interface")
    Observable<ContrabandCountryRes> getContrabandCountry(@Body ContrabandCountryReq req);

    @POST("interface")
    Observable<BodyVerifyRes<ComeTimeModel>> getCourierComeTime(@Body VerifyReq req);

    /**
     * Form route that decodes straight into EvaluateLevelRes; whether the envelope is unwrapped
     * depends on that class having a body field.
     */
    @FormUrlEncoded
    @POST("opserver/interface.do")
    Observable<EvaluateLevelRes> getCourierScore(@FieldMap Map<String, String> params);

    /**
     * Overloaded: SimpleReq yields DefaultAddressRes, VerifyReq yields BodyVerifyRes<AddressBean>
     * built from the model package's AddressBean.
     */
    @POST("interface")
    Observable<DefaultAddressRes> getDefaultAddressSign(@Body SimpleReq req);

    @POST("interface")
    Observable<BodyVerifyRes<AddressBean>> getDefaultAddressSign(@Body VerifyReq req);

    /**
     * GetDesKeyReq is posted to interface like the other envelope calls; the reply is decrypted
     * first only when the service was obtained with security true.
     */
    @POST("interface")
    Observable<GetDesKeyRes> getDesKey(@Body GetDesKeyReq req);

    /**
     * Both getInsurancePrice overloads and validCodService decode into PhonixCommonRes.
     */
    @POST("interface")
    Observable<PhonixCommonRes> getInsurancePrice(@Body InsurancePriceReq req);

    @POST("interface")
    Observable<PhonixCommonRes> getInsurancePrice(@Body VerifyReq req);

    /**
     * Sends the nested DataBean alone as flat JSON rather than a whole CommonVerifyReq, and
     * decodes the reply as the nested GetIntegralRes.BodyBean.
     */
    @POST("getIntegralInfo")
    Observable<GetIntegralRes.BodyBean> getIntegralInfo(@Body CommonVerifyReq.DataBean req);

    @POST("interface")
    Observable<InternationalInfoRes> getInternationalInfo(@Body InternationalInfoReq req);

    @POST("interface")
    Observable<InvoiceOrderRes> getInvoiceOrder(@Body InvoiceOrderReq req);

    /**
     * getInvoiceRecord and getInvoiceTitle take the same InvoiceTitleReq but decode into different
     * result classes.
     */
    @POST("interface")
    Observable<InvoiceRecordRes> getInvoiceRecord(@Body InvoiceTitleReq req);

    /**
     * getInvoiceRecordOrder and getInvoiceOrder decode into the same InvoiceOrderRes from
     * different request classes.
     */
    @POST("interface")
    Observable<InvoiceOrderRes> getInvoiceRecordOrder(@Body InvoiceRecordOrderReq req);

    @POST("interface")
    Observable<InvoiceTitleRes> getInvoiceTitle(@Body InvoiceTitleReq req);

    @POST("interface")
    Observable<InvoiceUrlRes> getInvoiceUrl(@Body InvoiceGetUrlReq req);

    /**
     * Takes GetMemberInfoReq and decodes into GetMemberRes; the request and result class names do
     * not pair up, so go by the declared types.
     */
    @POST("interface")
    Observable<GetMemberRes> getLevelInfo(@Body GetMemberInfoReq req);

    @POST("interface")
    Observable<GetLoginUserInfoRes> getLoginUserInfo(@Body GetLoginUserInfoReq req);

    @POST("interface")
    Observable<GetLogisticsTrackCoordRes> getLogisticsTrackCoord(@Body GetLogisticsTrackCoordReq req);

    @POST("interface")
    Observable<MemberIdRes> getMemberId(@Body MemberIdReq req);

    /**
     * Overloaded: CommonVerifyReq yields GetMemberMailRes, VerifyReq yields
     * BodyVerifyRes<MemberMailBean>.
     */
    @POST("interface")
    Observable<GetMemberMailRes> getMemberMail(@Body CommonVerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<MemberMailBean>> getMemberMail(@Body VerifyReq req);

    @POST("interface")
    Observable<MemberSignRes> getMemberSignInfo(@Body MemberSignReq req);

    /**
     * The type argument of Page is kept, so Gson builds MsgListBean values wherever Page uses its
     * parameter.
     */
    @POST("interface")
    Observable<BodyVerifyRes<Page<MsgListBean>>> getMessage(@Body VerifyReq req);

    /**
     * getMyCouponList and getOrderCouponList send the same VerifyReq class to the same path and
     * decode identically, so only the request fields separate them.
     */
    @POST("interface")
    Observable<BodyVerifyRes<CouponListBean>> getMyCouponList(@Body VerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<CouponListBean>> getOrderCouponList(@Body VerifyReq req);

    @POST("getOrderCourier")
    Observable<OrderCourierRes> getOrderCourier(@Body OrderCourierReq req);

    /**
     * getOrderDetail posts OrderDetailReq to interface, queryOrderDetail posts the same class to
     * queryOrderDetail; both decode into OrderDetailRes.
     */
    @POST("interface")
    Observable<OrderDetailRes> getOrderDetail(@Body OrderDetailReq req);

    /**
     * ResponseBody is claimed by Retrofit's built-in converter before any added factory, so
     * neither BodyConverterFactory nor Gson touches it; the body is fully buffered, and on an
     * encrypted service it is already decrypted.
     */
    @POST("getOrderEstimate")
    Observable<ResponseBody> getOrderEstimate(@Body OrderEstimateReq req);

    /**
     * Takes OrderExpectTimeReq from the home package and decodes into CommonRes on its own path.
     */
    @POST("getOrderExpectArrivalTime")
    Observable<CommonRes> getOrderExpectArrivalTime(@Body OrderExpectTimeReq req);

    @POST("interface")
    Observable<OrderListRes> getOrderList(@Body OrderListReq req);

    /**
     * Decodes into OrderTemplateListRes on its own path, separate from the interface path used by
     * getOrderList.
     */
    @POST("getOrderTemplateList")
    Observable<OrderTemplateListRes> getOrderTemplateList(@Body OrderTemplateListReq req);

    @POST("interface")
    Observable<OuterAdvRes> getOuterAdv(@Body OuterAdvReq req);

    /**
     * getParcelDetail and getParcelSteps both decode into ParcelDetailRes; the first takes
     * ParcelDetailReq, the second a VerifyReq.
     */
    @POST("interface")
    Observable<ParcelDetailRes> getParcelDetail(@Body ParcelDetailReq req);

    @POST("interface")
    Observable<ParcelDetailRes> getParcelSteps(@Body VerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<PartnerFilterBean>> getPartnerFilter(@Body VerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<PayInfoBean>> getPayInfo(@Body VerifyReq req);

    /**
     * Takes a VerifyData as flat JSON and decodes into BodyBean whose type argument is
     * List<PayInfoDetailBean>, kept through TypeToken.
     */
    @POST("getPayInfoDetail")
    Observable<BodyBean<List<PayInfoDetailBean>>> getPayInfoDetail(@Body VerifyData req);

    @POST("interface")
    Observable<PreferenceDetailRes> getPreferenceDetail(@Body PreferenceDetailReq req);

    @POST("interface")
    Observable<GetPreferencesRes> getPreferenceList(@Body GetPreferencesReq req);

    /**
     * Declared as ArrayList, so Gson builds an ArrayList; an empty JSON array gives an empty list
     * and JSON null gives null.
     */
    @POST("interface")
    Observable<BodyVerifyRes<ArrayList<GoodsTypeBean>>> getRecentGoodsType(@Body VerifyReq req);

    @POST("interface")
    Observable<GetScoreRecordRes> getScoreRecord(@Body GetScoreRecordReq req);

    @POST("interface")
    Observable<BodyVerifyRes<ShareInfoBean>> getShareInfo(@Body VerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<TaskListBean>> getTaskList(@Body VerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<ArrayList<String>>> getUnPaidOrder(@Body VerifyReq req);

    /**
     * Overloaded: UsableCouponListReq posts to getUsableCouponList and yields UsableCouponListRes;
     * VerifyReq posts to interface and yields BodyVerifyRes<CouponListBean>, the same result type
     * as getMyCouponList and getOrderCouponList.
     */
    @POST("getUsableCouponList")
    Observable<UsableCouponListRes> getUsableCouponList(@Body UsableCouponListReq req);

    @POST("interface")
    Observable<BodyVerifyRes<CouponListBean>> getUsableCouponList(@Body VerifyReq req);

    /**
     * Gson's String adapter also accepts a JSON number or boolean, so a numeric value such as 42
     * arrives as the text 42.
     */
    @POST("interface")
    Observable<BodyVerifyRes<String>> getUserId(@Body VerifyReq req);

    @POST("interface")
    Observable<IntegralRes> getUserIntegral(@Body IntegralReq req);

    @POST("interface")
    Observable<SlideImageVerifyRes> getVerifySlideImage(@Body SlideImageVerifyReq req);

    @POST("getVipInfo")
    Observable<GetVipInfoRes> getVipInfo(@Body GetVipInfoReq req);

    /**
     * Overloaded: GetVipInfoReq posts to getVipInfo and yields GetVipInfoRes; VerifyReq posts to
     * interface and yields BodyVerifyRes<VipInfo>.
     */
    @POST("interface")
    Observable<BodyVerifyRes<VipInfo>> getVipInfo(@Body VerifyReq req);

    /**
     * getYwyInfo and getYwyInfoByMailNo send the same VerifyReq class to the same path and decode
     * into YwyInfoBean, so only the request contents differ.
     */
    @POST("interface")
    Observable<BodyVerifyRes<YwyInfoBean>> getYwyInfo(@Body VerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<YwyInfoBean>> getYwyInfoByMailNo(@Body VerifyReq req);

    @POST("identifyIdCard")
    Observable<IdCardIdentifyRes> identifyIdCard(@Body IdCardIdentifyReq req);

    @POST("interface")
    Observable<LoginByPasswordRes> loginByPassword(@Body LoginByPasswordReq req);

    @POST("interface")
    Observable<LoginVerifyRes> loginVerify(@Body LoginVerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<MakeOrderBean>> makeOrder(@Body VerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<Object>> markTaskRead(@Body VerifyReq req);

    /**
     * Form route for ocr; OCRRes.Response goes through the same body-field check as the other
     * nested Response types.
     */
    @FormUrlEncoded
    @POST("opserver/interface.do")
    Observable<OCRRes.Response> ocr(@FieldMap Map<String, String> params);

    @POST("interface")
    Observable<GetAdvinfoRes> queryAdvInfo(@Body GetAdvInfoReq req);

    /**
     * Both queryAdvInfo overloads decode into GetAdvinfoRes, from a GetAdvInfoReq or a VerifyReq.
     */
    @POST("interface")
    Observable<GetAdvinfoRes> queryAdvInfo(@Body VerifyReq req);

    /**
     * queryAllUnreadMsg and queryIsExitNotReadMsg both take VerifyReq but decode into different
     * message beans.
     */
    @POST("interface")
    Observable<BodyVerifyRes<MsgCenterUnread>> queryAllUnreadMsg(@Body VerifyReq req);

    @POST("queryBindExCourier")
    Observable<BindExCourierRes> queryBindExCourier(@Body BindExCourierReq req);

    /**
     * queryCouponForUser posts to its own path, while queryCouponNum uses the interface path.
     */
    @POST("queryCouponForUser")
    Observable<QueryCouponForUserRes> queryCouponForUser(@Body QueryCouponForUserReq req);

    @POST("interface")
    Observable<QueryCouponNumRes> queryCouponNum(@Body QueryCouponNumReq req);

    @POST("interface")
    Observable<FreightQueryRes> queryFreight(@Body FreightQueryReq req);

    /**
     * Overloaded: FreightQueryReq yields FreightQueryRes, VerifyReq yields
     * BodyVerifyRes<FreightBean>.
     */
    @POST("interface")
    Observable<BodyVerifyRes<FreightBean>> queryFreight(@Body VerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<IsExitUnreadMsg>> queryIsExitNotReadMsg(@Body VerifyReq req);

    @POST("queryOrderDetail")
    Observable<OrderDetailRes> queryOrderDetail(@Body OrderDetailReq req);

    /**
     * Overloaded: OrderPrivacyReq yields OrderPrivacyRes, while the VerifyReq form yields a single
     * Boolean.
     */
    @POST("interface")
    Observable<OrderPrivacyRes> queryOrderPrivacy(@Body OrderPrivacyReq req);

    /**
     * Gson's Boolean adapter also reads a JSON string through Boolean.parseBoolean, so "true"
     * becomes true and any other string, such as "1", becomes false.
     */
    @POST("interface")
    Observable<BodyVerifyRes<Boolean>> queryOrderPrivacy(@Body VerifyReq req);

    @POST("interface")
    Observable<QueryPopularizeRes> queryPopularize(@Body QueryPopularizeReq req);

    @POST("interface")
    Observable<QueryUserAddressListRes> queryUserAddressListSign(@Body QueryUserAddressListReq req);

    /**
     * quickSearchAddress and quickSearchIndex take separate request classes but share the
     * interface path.
     */
    @POST("interface")
    Observable<QuickSearchAddressRes> quickSearchAddress(@Body QuickSearchAddressReq req);

    @POST("interface")
    Observable<QuickSearchIndexRes> quickSearchIndex(@Body QuickSearchIndexReq req);

    /**
     * Unlike the overload above, the VerifyReq form returns an untyped body (Object).
     */
    @POST("interface")
    Observable<BodyVerifyRes<Object>> quickSearchIndex(@Body VerifyReq req);

    @POST("interface")
    Observable<BodyVerifyRes<Object>> readAllMsg(@Body VerifyReq req);

    @POST("interface")
    Observable<ReceivePopularCouponRes> receivePopularCoupon(@Body ReceivePopularCouponReq req);

    /**
     * returnOrder, updateReceive, urgeDeliver and urgeGet all decode into CommonVerifyRes from
     * different request classes.
     */
    @POST("interface")
    Observable<CommonVerifyRes> returnOrder(@Body ReturnOrderReq req);

    @POST("saveIdCardInfo")
    Observable<SaveIdCardInfoRes> saveIdCardInfo(@Body SaveIdCardInfoReq req);

    /**
     * saveUserAddress and updateUserAddress send the same SaveUpdateUserAddressReq to the same
     * path; the request fields alone tell them apart.
     */
    @POST("interface")
    Observable<SaveUpdateUserAddressRes> saveUserAddress(@Body SaveUpdateUserAddressReq req);

    @POST("interface")
    Observable<SearchAddressRes> searchAddressByPCB(@Body SearchAddressReq req);

    /**
     * searchAddressDetail and searchAddressLocation share SearchAddressDetailReq and path but
     * decode into different result classes.
     */
    @POST("interface")
    Observable<SearchAddressDetailRes> searchAddressDetail(@Body SearchAddressDetailReq req);

    @POST("interface")
    Observable<SearchAddressLocationRes> searchAddressLocation(@Body SearchAddressDetailReq req);

    @POST("interface")
    Observable<SendMessageValidImgRes> sendMessageValidImg(@Body SendMessageValidImgReq req);

    @POST("interface")
    Observable<UserAddressRes> setDefaultAddress(@Body UserAddressReq req);

    @POST("interface")
    Observable<BodyVerifyRes<Object>> setDefaultAddress(@Body VerifyReq req);

    @POST("submitComplain")
    Observable<OrderComplainRes> submitComplain(@Body OrderComplainReq req);

    /**
     * Posts UntyingReq to its own path and decodes into UntyingRes.
     */
    @POST("unbindCourier")
    Observable<UntyingRes> unbindCourier(@Body UntyingReq req);

    @POST("interface")
    Observable<UpdateUserInfoRes> updateLoginUserInfo(@Body UpdateUserInfoReq req);

    /**
     * Takes UpdateOrderReq from the address package, posts it to its own path and decodes into
     * CommonRes.
     */
    @POST("updateOrder")
    Observable<CommonRes> updateOrder(@Body UpdateOrderReq req);

    @POST("updateOrderTemplate")
    Observable<CommonRes> updateOrderTemplate(@Body UpdateOrderTemplateReq req);

    @POST("interface")
    Observable<UpdatePreferenceRes> updatePreference(@Body UpdatePreferenceReq req);

    @POST("interface")
    Observable<CommonVerifyRes> updateReceive(@Body UpdateReceiveReq req);

    @POST("interface")
    Observable<SaveUpdateUserAddressRes> updateUserAddress(@Body SaveUpdateUserAddressReq req);

    @POST("interface")
    Observable<UpdateVersionRes> updateVersion(@Body UpdateVersionReq req);

    /**
     * Overloaded: UpdateVersionReq yields UpdateVersionRes, VerifyReq yields
     * BodyVerifyRes<VersionBean>.
     */
    @POST("interface")
    Observable<BodyVerifyRes<VersionBean>> updateVersion(@Body VerifyReq req);

    @POST("interface")
    Observable<UploadDeviceInfoRes> uploadDeviceInfo(@Body UploadDeviceInfoReq req);

    /**
     * Unlike most overload pairs, both uploadDeviceInfo forms decode into UploadDeviceInfoRes.
     */
    @POST("interface")
    Observable<UploadDeviceInfoRes> uploadDeviceInfo(@Body VerifyReq req);

    @POST("interface")
    Observable<CommonVerifyRes> urgeDeliver(@Body UrgeDeliverReq req);

    @POST("interface")
    Observable<CommonVerifyRes> urgeGet(@Body UrgeGetReq req);

    @POST("interface")
    Observable<PhonixCommonRes> validCodService(@Body CollectServiceReq req);

    @POST("verifyJJM")
    Observable<JJMCodeRes> verifyJJM(@Body JJMCodeReq req);

    @POST("interface")
    Observable<VerifyAccountLoginOtherRes> verifyLoginOther(@Body VerifyAccountLoginOtherReq req);

    /**
     * Overloaded: VerifyAccountLoginOtherReq yields VerifyAccountLoginOtherRes, VerifyReq yields
     * BodyVerifyRes<TokenVerifyModel>.
     */
    @POST("interface")
    Observable<BodyVerifyRes<TokenVerifyModel>> verifyLoginOther(@Body VerifyReq req);

    /**
     * verifyPhone, verifyToken and verifyJJM each post flat JSON to a path named after the method.
     */
    @POST("verifyPhone")
    Observable<VerifyPhoneRes> verifyPhone(@Body VerifyPhoneReq req);

    @POST("verifyToken")
    Observable<VerifyTokenRes> verifyToken(@Body VerifyTokenReq req);
}
