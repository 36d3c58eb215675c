/*
 * Maps a smaller set of order status codes to a message for the user (mDes) and a group label
 * (mState), using the same scan-and-compare lookups as NewOrderStatus. Codes that are not listed
 * here, such as "arrival" or "return", become Except. getListByStatus filters order list beans by
 * these constants. The static getDes and getState return "" on a miss.
 */
package com.prisalin.app.common.config.enumeration;

import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.order.net.GetOrderListRes;

import java.util.ArrayList;
import java.util.List;

public enum OrderState {
    /**
     * Wait has an empty message, so getDes("wait") returns "" just as an unknown code does.
     * getTypeByDes("") returns Wait, not Except, because Wait is declared first.
     */
    Wait("wait", "", "门店自寄"),
    Waitforprint("waitforprint", "待打印订单", "门店自寄"),
    Printfail("printfail", "打印失败", "门店自寄"),
    /**
     * Here "true" belongs to the store self-send group, unlike in NewOrderStatus, where it groups
     * with transit.
     */
    True("true", "已打印订单", "门店自寄"),
    Printed("printed", "已打印订单", "门店自寄"),
    UserPrinted("userprinted", "已打印订单", "门店自寄"),
    Submitted("submited", "系统正在为您分配合适的快递员小哥上门取件", "待取件"),
    Accept("accept", "系统正在为您分配合适的快递员小哥上门取件", "待取件"),
    Assigned("assigned", "快递员小哥将会尽快赶来取件", "待取件"),
    Canceled("cancel", "已取消", "已取消"),
    Closed("close", "已取消", "已取消"),
    /**
     * "subfail" is grouped as cancelled here, with the same message as cancel and close.
     */
    SubmitFail("subfail", "已取消", "已取消"),
    Got("got", "取件完毕，等待打包发出", "已取件"),
    Transit("transit", "运输中", "运输中"),
    Deliver("deliver", "派件中", "派件中"),
    Signed("signed", "已签收", "已签收"),
    Except("exception", "异常", "");

    private String mCode = "";
    private String mDes = "";
    private String mState = "";

    OrderState(String code, String des, String state) {
        mCode = code;
        mDes = des;
        mState = state;
    }

    /**
     * 获取所有状态
     *
     * @return
     */
    public static List<String> getDesList() {
        List<String> list = new ArrayList<>();
        for (OrderState status : values()) {
            list.add(status.getDes());
        }
        return list;
    }

    public static List<GetOrderListRes.ListBean> getListByStatus(List<GetOrderListRes.ListBean> list, OrderState... statuss) {
        List<GetOrderListRes.ListBean> tempList = new ArrayList<>();
        for (GetOrderListRes.ListBean bean : list) {
            String status = bean.getOrder_status();
            // An unrecognised status code maps to Except, so those beans are kept only if Except
            // is among the requested states.
            OrderState type = OrderState.getTypeByCode(status);
            for (OrderState tempType : statuss) {
                if (type == tempType) {
                    tempList.add(bean);
                    break;
                }
            }
        }
        return tempList;
    }

    public static OrderState getTypeByCode(String code) {
        for (OrderState type : values()) {
            if (StringUtils.equals(type.getCode(), code)) {
                return type;
            }
        }
        return Except;
    }

    /**
     * The first match in declaration order wins, so "已取消" gives Canceled, and "已打印订单" gives True
     * rather than Printed.
     */
    public static OrderState getTypeByDes(String des) {
        for (OrderState type : values()) {
            if (StringUtils.equals(type.getDes(), des)) {
                return type;
            }
        }
        return Except;
    }

    /**
     * 获取mCode
     *
     * @return mCode
     */
    public String getCode() {
        return mCode;
    }

    /**
     * 获取mDes
     *
     * @return mDes
     */
    public String getDes() {
        return mDes;
    }

    public String getState() {
        return mState;
    }

    /**
     * 获取mDes
     *
     * @return mDes
     */
    public static String getDes(String code) {
        for (OrderState status : values()) {
            if (StringUtils.equals(status.getCode(), code)) {
                return status.getDes();
            }
        }
        return "";
    }

    /**
     * Unknown codes return "", the same value Except holds as its state, so the two cases look
     * alike to the caller.
     */
    public static String getState(String code) {
        for (OrderState status : values()) {
            if (StringUtils.equals(status.getCode(), code)) {
                return status.getState();
            }
        }
        return "";
    }
}
