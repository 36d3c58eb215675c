/*
 * Maps the order status codes received in order list data to display text, a coarse state group
 * and a smaller set of display statuses. Lookups by code or description scan the constants in
 * declaration order and fall back to Except when nothing matches. convertType then folds a
 * looked-up status into one of the display statuses. getListByStatus uses the same code lookup to
 * filter order list beans.
 */
package com.prisalin.app.common.config.enumeration;

import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.order.net.GetOrderListRes;

import java.util.ArrayList;
import java.util.List;

public enum OrderStatus {
    // 入库中-->未接单
    Wait("wait", "入库中", "未接单"),
    // 已下单-->未接单
    Submitted("submited", "已下单", "未接单"),
    // 已接单-->未接单
    Accept("accept", "已接单", "未接单"),
    // 已分配-->已接单
    Assigned("assigned", "已分配", "已接单"),

    // 已取消-->已取消
    Canceled("cancel", "已取消", "已取消"),
    // 下单失败-->已取消
    SubmitFail("subfail", "下单失败", "已取消"),
    // 已拒绝-->已取消
    Refused("refused", "已拒绝", "已取消"),
    // 到付-->已完成
    PayArrive("payarrive", "到付", "已完成"),
    // 揽件失败-->已取消
    GetFail("getfail", "揽件失败", "已取消"),
    // 已揽件-->已完成
    Got("got", "已揽件", "已完成"),
    // 运输中-->已完成
    Transit("transit", "运输中", "已完成"),
    // 派件中-->已完成
    Deliver("deliver", "派件中", "已完成"),
    // 已签收-->已完成
    Signed("signed", "已签收", "已完成"),

    // 已提交
    ToAccept("toOrderReceive", "已提交", ""),
    // 取件中
    ToReceive("toReceive", "取件中", ""),
    // 待支付
    ToPay("toPay", "待支付", ""),
    // 已支付
    Payed("payed", "已支付", ""),
    // 已揽件（完成）
    Finished("finished", "已揽件", ""),
    // 异常
    Except("exception", "异常", "");


    /**
     * Code string matched by the code lookups and by getListByStatus against each bean's
     * order_status.
     */
    private String mCode = "";
    private String mDes = "";
    /**
     * Coarse state group; it is empty for the six display constants from ToAccept to Except.
     */
    private String mState = "";

    private OrderStatus(String code,String des,String state){
        mCode = code;
        mDes = des;
        mState = state;
    }

    public String getCode(){
        return mCode;
    }

    public String getDes(){
        return mDes;
    }

    public String getState(){
        return mState;
    }

    /**
     * Returns the description of the first constant whose code matches, for example "transit"
     * gives "运输中"; an unknown code gives "" rather than a fallback constant.
     */
    public static String getDes(String codeStr){
        OrderStatus[] types = OrderStatus.values();
        for(OrderStatus type : types){
            if (StringUtils.equals(type.getCode(), codeStr)){
                return type.getDes();
            }
        }
        return "";
    }

    /**
     * Descriptions are not unique: Got and Finished both use "已揽件", and Got is declared first, so
     * this lookup returns Got for that text and never Finished. Unmatched text returns Except.
     */
    public static OrderStatus getTypeByDes(String desStr){
        OrderStatus[] types = OrderStatus.values();
        for (OrderStatus type : types){
            if(StringUtils.equals(type.getDes(), desStr) ){
                return type;
            }
        }
        return Except;
    }

    /**
     * Unknown codes return Except, which convertType turns into Canceled, so an unrecognized
     * server code shows as cancelled.
     */
    public static OrderStatus getTypeByCode(String codeStr){
        OrderStatus[] types = OrderStatus.values();
        for (OrderStatus type : types){

            if( StringUtils.equals(type.getCode(), codeStr)){
                return type;
            }
        }
        return Except;
    }

    /**
     * Collapses detailed statuses into display statuses. A null input is treated as Except and
     * comes back as Canceled.
     */
    public static OrderStatus convertType(OrderStatus type){
        if (type == null){
            type = Except;
        }

        switch (type){
            case Wait:
                type = ToAccept;
                break;
            case Submitted:
                type = ToAccept;
                break;
            case Accept:
                type = ToAccept;
                break;
            case Assigned:
                type = ToReceive;
                break;

            case SubmitFail:
                type = Canceled;
                break;

            // 以下为异常
            case Refused:
            case Except:
                type = Canceled;
                break;

            case Got:
            case Transit:
            case Deliver:
            case Signed:
                type = Finished;
                break;

            // Canceled, PayArrive, GetFail and the six display constants come back unchanged, so
            // calling convertType on its own result returns the same value.
            default:
                break;
        }
        return type;
    }

    /**
     * Keeps the input order and adds each bean at most once, because of the break, even if a
     * status is repeated in statuses. The match uses the raw looked-up status, not convertType's
     * result. Passing Except also selects beans whose code matches no constant. With no statuses
     * given, the result is empty.
     */
    public static List<GetOrderListRes.ListBean> getListByStatus(List<GetOrderListRes.ListBean> list, OrderStatus... statuses){
        List<GetOrderListRes.ListBean> listBeans = new ArrayList<>();
        for (GetOrderListRes.ListBean listBean : list){
            OrderStatus type = getTypeByCode(listBean.getOrder_status());
            for (OrderStatus status : statuses){
                if(type == status){
                    listBeans.add(listBean);
                    break;
                }
            }
        }
        return listBeans;
    }

    /**
     * Returns one description per constant in declaration order, so "已揽件" appears twice.
     */
    public static List<String> getDesList(){
        List<String> stringList = new ArrayList<>();
        OrderStatus[] types = OrderStatus.values();
        for (OrderStatus type : types){
            stringList.add(type.getDes());
        }

        return stringList;
    }

}
