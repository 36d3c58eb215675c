/*
 * Starts payments from data the server supplies. WeChat requests are built from a parameter map
 * and handed to the OpenSDK. The two Alipay methods make no network or app call: they invoke their
 * failure callback on the calling thread before returning, every time.
 */
package com.prisalin.app.common.pay;

import android.content.Context;

import com.prisalin.app.function.pay.model.AuthResult;
import com.prisalin.app.model.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付帮助类：微信支付由 OpenSDK 调起，结果由 wxapi.WXPayEntryActivity 收到；
 * 本应用没有接入支付宝客户端，支付宝授权与支付都按失败（未支付）回调
 */
public class PayHelper {

    private final Context context;

    public PayHelper(Context context) {
        this.context = context;
    }

    /**
     * 按服务端下发的微信支付参数（appid、partnerid、prepayid、package、noncestr、timestamp、sign）调起微信；
     * 参数为空时不发出
     */
    public void payByWePay(Map<String, String> params) {
        if (params == null) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = params.get("appid");
        req.partnerId = params.get("partnerid");
        req.prepayId = params.get("prepayid");
        req.packageValue = params.get("package");
        req.nonceStr = params.get("noncestr");
        req.timeStamp = params.get("timestamp");
        req.sign = params.get("sign");
        // A new API object is created for each payment using the appid from the map. A key missing
        // from the map leaves its field null rather than failing here.
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.sendReq(req);
    }

    /**
     * 支付宝授权：没有支付宝客户端，按授权失败回调
     */
    public void authByAli(AuthCallback callback) {
        if (callback != null) {
            callback.authFailed(new AuthResult());
        }
    }

    /**
     * 支付宝支付：没有支付宝客户端，按未支付回调
     */
    public void payByAli(PayCallback callback) {
        if (callback != null) {
            // Always reports the same failure, with the fixed message "未安装支付宝" (Alipay not
            // installed); paySuccess is never called from this class.
            callback.payFailed(new PayResult("", false, "未安装支付宝", null));
        }
    }

    public interface AuthCallback {
        void authSuccess(AuthResult authResult);

        void authFailed(AuthResult authResult);
    }

    public interface PayCallback {
        void paySuccess(PayResult payResult);

        void payFailed(PayResult payResult);
    }
}
