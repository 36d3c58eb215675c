/*
 * Maps cold-chain goods codes to Chinese labels and back. Each lookup scans values() in
 * declaration order and compares with StringUtils.equals. A failed code or label lookup returns
 * QiTa, while the static getDes(code) returns an empty string instead.
 */
package com.prisalin.app.common.config.enumeration;

import com.prisalin.app.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public enum  ColdGoodsType {
    ShiPin("5","果蔬食品"),
    LengXian("0", "水产冷鲜"),
    QinChu("1", "禽畜肉"),
    DiWen("2", "低温食品"),
    RuPin("3", "乳制品"),
    QiTa("8", "其他");

    private String mCode = "";
    private String mDes = "";

    ColdGoodsType(String code, String des) {
        mCode = code;
        mDes = des;
    }

    /**
     * 获取所有描述
     * @return
     */
    public static List<String> getDesList(){
        List<String> list = new ArrayList<>();
        // Follows declaration order, so the list starts with the label of code "5", not code "0";
        // an index into this list is not a code.
        for(ColdGoodsType type : values()){
            list.add(type.getDes());
        }
        return list;
    }

    public static ColdGoodsType getTypeByCode(String code){
        for(ColdGoodsType type : values()){
            if(StringUtils.equals(type.getCode(), code)){
                return type;
            }
        }
        // A code that matches no constant, such as "4", returns QiTa, whose code is "8". A miss
        // therefore looks the same as a real "8".
        return QiTa;
    }

    public static ColdGoodsType getTypeByDes(String des){
        for(ColdGoodsType type : values()){
            if(StringUtils.equals(type.getDes(), des)){
                return type;
            }
        }
        return QiTa;
    }

    /**
     * 获取mCode
     * @return mCode
     */
    public String getCode(){
        return mCode;
    }

    /**
     * 获取mDes
     * @return mDes
     */
    public String getDes(){
        return mDes;
    }

    /**
     * 获取mDes
     * @return mDes
     */
    public static String getDes(String code){
        for(ColdGoodsType type : values()){
            if(StringUtils.equals(type.getCode(),code)){
                return type.getDes();
            }
        }
        // An unknown code gives "" here but QiTa from getTypeByCode, so the two lookups disagree
        // on misses.
        return "";
    }
}
