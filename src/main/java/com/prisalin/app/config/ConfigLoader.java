/*
 * Maps module ids such as "C001" to a request action name, an API version and the response bean
 * class for that module. The table is a static HashMap that loadConfig fills once, and getModule
 * fills it on first use. Both public methods are synchronized on the class, and the private add is
 * only reached from loadConfig, so every access to the map happens under that lock. Unknown ids,
 * including gaps such as C008, C015, C023 and C024, yield null.
 */
package com.prisalin.app.config;

import android.content.Context;

import com.prisalin.app.common.net.ResponseBean;
import com.prisalin.app.io.addressbook.AddressCreateRes;
import com.prisalin.app.io.addressbook.AddressDeleteRes;
import com.prisalin.app.io.addressbook.AddressUpdateRes;
import com.prisalin.app.io.addressbook.GetAddressListRes;
import com.prisalin.app.io.addressbook.GetDefultPlaceRes;
import com.prisalin.app.io.addressbook.SetDefultPlaceRes;
import com.prisalin.app.io.adv.AdvGetRes;
import com.prisalin.app.io.attention.AddAttentionRes;
import com.prisalin.app.io.attention.CheckAttentionRes;
import com.prisalin.app.io.complaint.CheckMayComplainRes;
import com.prisalin.app.io.complaint.ComplainRes;
import com.prisalin.app.io.complaint.GetComplainMailInfoRes;
import com.prisalin.app.io.complaint.SuggestComplainRes;
import com.prisalin.app.io.find.FindFaceRes;
import com.prisalin.app.io.find.FindRes;
import com.prisalin.app.io.find.GetRegisterMsgRes;
import com.prisalin.app.io.find.RegisterRes;
import com.prisalin.app.io.find.UpdatePwdRes;
import com.prisalin.app.io.getplace.GetPlaceRes;
import com.prisalin.app.io.location.GPSListRes;
import com.prisalin.app.io.location.NameListRes;
import com.prisalin.app.io.location.NetworkDetailRes;
import com.prisalin.app.io.logisticsinfo.MailNoInfoRes;
import com.prisalin.app.io.message.MessageOpenCloseRes;
import com.prisalin.app.io.message.MsgHandleRes;
import com.prisalin.app.io.message.MsgRes;
import com.prisalin.app.io.order.CancelOrderRes;
import com.prisalin.app.io.order.GetReceiveOrderListRes;
import com.prisalin.app.io.order.OrderIdRes;
import com.prisalin.app.io.order.OrderRes;
import com.prisalin.app.io.order.OrderStateRes;
import com.prisalin.app.io.query.fee.QueryFeeRes;
import com.prisalin.app.io.user.LoginRes;
import com.prisalin.app.io.user.UpdateFaceRes;
import com.prisalin.app.util.Urls;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧版接口配置：模块号（"C0xx"）对应的接口名、接口版本和返回bean类型
 */
public class ConfigLoader {

    /**
     * An immutable entry: its final fields are set once through a package-private constructor, so
     * only this package creates instances.
     */
    public static final class Module {
        public final String action;
        public final String version;
        public final Class<? extends ResponseBean> resClass;

        Module(String action, String version, Class<? extends ResponseBean> resClass) {
            this.action = action;
            this.version = version;
            this.resClass = resClass;
        }
    }

    /**
     * Keyed by module id, so a repeated id passed to add would replace the earlier entry.
     */
    private static final Map<String, Module> modules = new HashMap<>();

    public static synchronized void loadConfig(Context context) {
        // A non-empty map means loading already ran, which makes any repeated call a no-op.
        if (!modules.isEmpty()) {
            return;
        }
        // Most actions come from Urls constants, but a few entries below use literal action
        // strings.
        add("C001", Urls.LOGIN_ACTION, LoginRes.class);
        add("C002", Urls.ADVERT_ACTION, AdvGetRes.class);
        add("C003", Urls.NETWORK_BY_LATLNG, GPSListRes.class);
        add("C004", Urls.NETDETAIL_ACTION, NetworkDetailRes.class);
        add("C005", Urls.NETWORK_BY_ADDRESS, NameListRes.class);
        add("C006", Urls.SENDLIST_ACTION, GetReceiveOrderListRes.class);
        add("C007", Urls.RECEIVELIST_ACTION, OrderStateRes.class);
        // C009 and C025 share OrderRes, just as C026 and C031 share ComplainRes, so one response
        // type serves several actions.
        add("C009", Urls.UNLOGIN_ORDERINFO_ACTION, OrderRes.class);
        add("C010", Urls.NEWSLIST_ACTION, MsgRes.class);
        add("C011", "member.subscriber.handle_message", MsgHandleRes.class);
        add("C012", Urls.FREIGHT_ACTION, QueryFeeRes.class);
        add("C013", "member.account.find", FindRes.class);
        add("C014", Urls.GETIMG_ACTION, FindFaceRes.class);
        add("C016", Urls.SET_DEFAULT_ACTION, SetDefultPlaceRes.class);
        add("C017", Urls.GET_DEFAULT_ACTION, GetDefultPlaceRes.class);
        add("C018", "member.complain.check_complain", CheckMayComplainRes.class);
        add("C019", Urls.ORDERDETAIL_BY_ORDERID_ACTION, OrderIdRes.class);
        add("C020", Urls.WEIHU, GetPlaceRes.class);
        add("C021", Urls.WAYBILLQUERY_ACTION, MailNoInfoRes.class);
        add("C022", Urls.SUGGEST_ACTION, SuggestComplainRes.class);
        add("C025", Urls.LOGIN_ORDERINFO_ACTION, OrderRes.class);
        add("C026", Urls.UNLOGIN_COMPLAIN_ACTION, ComplainRes.class);
        add("C027", Urls.ADDRESSLIST_ACTION, GetAddressListRes.class);
        add("C028", Urls.DELETE_ACTION, AddressDeleteRes.class);
        add("C029", Urls.UPDATE_ADDRESS_ACTION, AddressUpdateRes.class);
        add("C030", Urls.ADDADDRESS_ACTION, AddressCreateRes.class);
        add("C031", Urls.COMPLAINT_ACTION, ComplainRes.class);
        add("C032", Urls.COMPLAIN_MAILNO_INFO, GetComplainMailInfoRes.class);
        add("C033", Urls.ATTEXPRESS_ACTION, AddAttentionRes.class);
        add("C034", "member.order.check_attention", CheckAttentionRes.class);
        add("C035", Urls.CANCLE_ORDER, CancelOrderRes.class);
        add("C036", Urls.NEWSSWITCH_ACTION, MessageOpenCloseRes.class);
        add("C037", Urls.UPDATEPASSWORD_ACTION, UpdatePwdRes.class);
        add("C038", Urls.REGISTER_ACTION, RegisterRes.class);
        add("C039", Urls.GETCODE_ACTION1, GetRegisterMsgRes.class);
        add("C040", Urls.UPDATEIMG_ACTION, UpdateFaceRes.class);
        // C041 maps to the base ResponseBean class itself rather than to a subclass.
        add("C041", Urls.COMPLAINT_TYPE_ACTION, ResponseBean.class);
    }

    /** 未加载时先加载 */
    public static synchronized Module getModule(String moduleId) {
        // The emptiness check runs under the class lock, so only the first caller fills the map
        // and later callers see it filled.
        if (modules.isEmpty()) {
            // Static synchronized methods share the class lock and Java locks are reentrant, so
            // this nested call does not deadlock.
            loadConfig(null);
        }
        return modules.get(moduleId);
    }

    private static void add(String moduleId, String action, Class<? extends ResponseBean> resClass) {
        // Every module gets the same version, Urls.VERSION2; only the action and the response
        // class differ.
        modules.put(moduleId, new Module(action, Urls.VERSION2, resClass));
    }
}
