/*
 * Maps each order status code from the order list to a detailed label (mDes) and a coarser group
 * label (mState). The lookups scan values() in declaration order with StringUtils.equals, and an
 * unmatched code becomes Except. getListByStatus builds on getTypeByCode to filter
 * GetOrderListRes.ListBean items by status. Many codes share the same labels, so a label can't be
 * turned back into a unique code.
 */
package com.prisalin.app.common.config.enumeration;

import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.order.net.GetOrderListRes;

import java.util.ArrayList;
import java.util.List;

public enum NewOrderStatus {
    Wait("wait", "等待中", "门店自寄"),
    WaitForPrint("waitforprint", "待打印", "门店自寄"),
    Printed("printed", "已打印", "门店自寄"),
    UserPrinted("userprinted", "已打印", "门店自寄"),
    PrintFail("printfail", "打印失败", "门店自寄"),
    SubFail("subfail", "提交失败", "提交失败"),
    Submitted("submited", "待取件", "待取件"),
    Accept("accept", "待取件", "待取件"),
    Assigned("assigned", "待取件", "待取件"),
    Cancel("cancel", "已取消", "已取消"),
    Close("close", "已取消", "已取消"),
    Got("got", "已取件", "已取件"),
    Arrival("arrival", "运输中", "运输中"),
    Departure("departure", "运输中", "运输中"),
    Transit("transit", "运输中", "运输中"),
    OverSeaIn("oversea_in", "运输中", "运输中"),
    OverSeaOut("oversea_out", "运输中", "运输中"),
    ClearanceStart("clearance_start", "运输中", "运输中"),
    ClearanceFinish("clearance_finish", "运输中", "运输中"),
    ClearanceFail("clearance_fail", "运输中", "运输中"),
    OverseaArrival("overea_arrival", "运输中", "运输中"),
    OverseaDeparture("oversea_departure", "运输中", "运输中"),
    /**
     * The detailed label reads as print success, but the group label is the transit one, so
     * grouping by state puts "true" orders with the transit codes.
     */
    True("true", "打印成功", "运输中"),
    Sent("sent", "已签收", "已签收"),
    Inbound("inbound", "已签收", "已签收"),
    Signed("signed", "已签收", "已签收"),
    Outbound("outbound", "已签收", "已签收"),
    Deliver("deliver", "派件中", "派件中"),
    Return("return", "快件退回", "快件退回"),
    Rejection("rejection", "异常签收", "异常签收"),
    SignFail("signfail", "异常签收", "异常签收"),
    Other("other", "异常签收", "异常签收"),
    Issue("issue", "异常签收", "异常签收"),
    Transfer("transfer", "已转单", "已转单"),
    /**
     * Fallback for any unrecognised code; its group label is empty, so getState() on it returns
     * "".
     */
    Except("exception", "异常", "");

    private String mCode;
    private String mDes;
    private String mState;

    NewOrderStatus(String code, String des, String state) {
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
        for (NewOrderStatus status : values()) {
            list.add(status.getDes());
        }
        return list;
    }

    /**
     * For each bean, the status code is turned into a constant with getTypeByCode, and the bean is
     * kept if that constant equals any of the given statuses. The input order is preserved. If no
     * statuses are passed, the result is empty. Because unknown codes map to Except, passing
     * Except also keeps beans whose codes are not listed. For example, passing (Cancel, Close)
     * keeps the beans with "cancel" or "close".
     */
    public static List<GetOrderListRes.ListBean> getListByStatus(List<GetOrderListRes.ListBean> list, NewOrderStatus... statuss) {
        List<GetOrderListRes.ListBean> tempList = new ArrayList<>();
        for (GetOrderListRes.ListBean bean : list) {
            String status = bean.getOrder_status();
            NewOrderStatus type = NewOrderStatus.getTypeByCode(status);
            for (NewOrderStatus tempType : statuss) {
                if (type == tempType) {
                    tempList.add(bean);
                    // Stops at the first match, so each bean is added at most once even if a
                    // status is repeated in the arguments.
                    break;
                }
            }
        }
        return tempList;
    }

    public static NewOrderStatus getTypeByCode(String code) {
        for (NewOrderStatus type : values()) {
            if (StringUtils.equals(type.getCode(), code)) {
                return type;
            }
        }
        return Except;
    }

    /**
     * Returns the first constant in declaration order that has the label. Labels are shared, so
     * "待取件" always gives Submitted (never Accept or Assigned), and "已打印" gives Printed, not
     * UserPrinted.
     */
    public static NewOrderStatus getTypeByDes(String des) {
        for (NewOrderStatus type : values()) {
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

    /**
     * The group label, for example "待取件" for submited, accept and assigned alike.
     */
    public String getState() {
        return mState;
    }

    /**
     * 获取mDes
     *
     * @return mDes
     */
    public static String getDes(String code) {
        for (NewOrderStatus status : values()) {
            if (StringUtils.equals(status.getCode(), code)) {
                return status.getDes();
            }
        }
        // A miss yields "", while getTypeByCode yields Except, whose own label is "异常".
        return "";
    }
}
