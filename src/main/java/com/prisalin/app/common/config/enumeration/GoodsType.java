/*
 * Maps goods category codes to Chinese labels and back by scanning values() with
 * StringUtils.equals. A failed code or label lookup returns QiTa (code "13"), while the static
 * getDes(code) returns "" instead.
 */
package com.prisalin.app.common.config.enumeration;

import com.prisalin.app.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public enum GoodsType {
    ShiPin("0", "食品"),
    DianZi("1", "电子产品"),
    /**
     * The label here is "化妆品", not the one QiTa carries; lookups go by the strings, not by the
     * constant names.
     */
    RiYongPin("7", "化妆品"),
    YiWu("3", "服装鞋帽"),
    WenJian("6", "文件票件"),
    /**
     * QiTa carries the label "日用品", so getTypeByDes("日用品") returns QiTa, and QiTa is also the
     * fallback for any unmatched code or label.
     */
    QiTa("13", "日用品");

    private String mCode = "";
    private String mDes = "";

    GoodsType(String code, String des) {
        mCode = code;
        mDes = des;
    }

    /**
     * 获取所有描述
     *
     * @return
     */
    public static List<String> getDesList() {
        List<String> list = new ArrayList<>();
        for (GoodsType type : values()) {
            list.add(type.getDes());
        }
        return list;
    }

    public static GoodsType getTypeByCode(String code) {
        for (GoodsType type : values()) {
            if (StringUtils.equals(type.getCode(), code)) {
                return type;
            }
        }
        // For example, getTypeByCode("2") matches nothing and returns QiTa, so the caller sees
        // code "13".
        return QiTa;
    }

    public static GoodsType getTypeByDes(String des) {
        for (GoodsType type : values()) {
            if (StringUtils.equals(type.getDes(), des)) {
                return type;
            }
        }
        return QiTa;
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
     * 获取mDes
     *
     * @return mDes
     */
    public static String getDes(String code) {
        for (GoodsType type : values()) {
            if (StringUtils.equals(type.getCode(), code)) {
                return type.getDes();
            }
        }
        return "";
    }
}
