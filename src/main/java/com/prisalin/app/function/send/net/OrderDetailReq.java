/*
 * Builds the signed-in user's order detail request for the gateway: forOrder fills the
 * BaseVerifyReq envelope with action, app id, token and version, then serializes a DataBean of
 * account and order fields with Gson and passes that JSON through CryptoUtil.encryptData, so only
 * the encrypted String goes out as data.
 */
package com.prisalin.app.function.send.net;

import android.content.Context;

import com.google.gson.Gson;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class OrderDetailReq extends BaseVerifyReq<String> {
    /** The signed-in user's getOrderDetailByGateway request for the order, its data encrypted for the gateway. */
    public static OrderDetailReq forOrder(Context context, String orderId) {
        // The same appId serves twice, as the envelope's appid and as an argument to encryptData,
        // so both uses must come from this one lookup.
        String appId = Config.getConfig("config_wutong_appid");
        OrderDetailReq req = new OrderDetailReq();
        req.setAction("ydmborder.ydorder.getOrderDetailByGateway");
        req.setAppid(appId);
        req.setOption(false);
        // The envelope time and the inner reqTime are read separately and can differ by a few
        // milliseconds; the inner one is sent as a decimal String.
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V2.0");
        DataBean data = new DataBean();
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        data.setAccountSrc("ydapp");
        // A version code of 42 gives "V42".
        data.setAppVersion("V" + PackageUtils.getVersionCode());
        data.setOrderId(orderId);
        data.setReqTime(String.valueOf(System.currentTimeMillis()));
        // toJson runs only after every DataBean field is set, so anything changed on data
        // afterwards would not reach the encrypted request.
        req.setData(CryptoUtil.encryptData(context, appId, new Gson().toJson(data)));
        return req;
    }

    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String appVersion;
        private String orderId;
        private String reqTime;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
