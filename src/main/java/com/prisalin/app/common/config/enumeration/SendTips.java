/*
 * Lists the options for a pickup note, each pairing a numeric code string with display text.
 * Lookups by code or text scan in declaration order and fall back to QiTa. getDesList returns the
 * selectable texts.
 */
package com.prisalin.app.common.config.enumeration;

import com.prisalin.app.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public enum SendTips {

    LaiQianDainLian("0", "来前电联"),
    XuYaoPaLou("1", "需要爬楼"),
    /**
     * The text begins with a space, so getTypeByDes only matches " 带文件封" exactly; "带文件封" without
     * the space falls back to QiTa.
     */
    DaiWenJianFeng("2", " 带文件封"),
    DaiZhiXiang("3", "带纸箱包装"),
    DaiJiaoDai("4", "带胶带"),
    DaiFangShuiDai("5", "带防水袋"),
    QiTa("6", "其他");

    private String mCode;
    private String mDes;

    private SendTips(String code,String des){
        mCode = code;
        mDes = des;
    }

    public String getCode(){
        return mCode;
    }

    public String getDes(){
        return mDes;
    }

    /**
     * An unmatched code returns "" here, while getTypeByCode returns QiTa for the same input.
     */
    public static String getDes(String codeStr){
        SendTips[] types = SendTips.values();
        for(SendTips type : types){
            if (StringUtils.equals(type.getCode(), codeStr)){
                return type.getDes();
            }
        }
        return "";
    }

    public static SendTips getTypeByDes(String desStr){
        SendTips[] types = SendTips.values();
        for (SendTips type : types){
            if(StringUtils.equals(type.getDes(), desStr) ){
                return type;
            }
        }
        return QiTa;
    }

    /**
     * Any code outside "0" to "6", for example "7", resolves to QiTa.
     */
    public static SendTips getTypeByCode(String codeStr){
        SendTips[] types = SendTips.values();
        for (SendTips type : types){

            if( StringUtils.equals(type.getCode(), codeStr)){
                return type;
            }
        }
        return QiTa;
    }

    /**
     * Dropping the last element relies on QiTa being declared last. A constant added after it
     * would be dropped instead, and QiTa would reappear in the list.
     */
    public static List<String> getDesList(){
        List<String> stringList = new ArrayList<>();
        SendTips[] types = SendTips.values();
        for (SendTips type : types){
            stringList.add(type.getDes());
        }
        // the last entry ("other") is left out of the list
        stringList.remove(stringList.size()-1);

        return stringList;
    }
}
