/*
 * Maps complaint type codes ("1004" to "1008") to Chinese labels and back by a linear scan of
 * values() with StringUtils.equals. Failed code or label lookups return QiTa, but the static
 * getDes(code) returns "" on a miss.
 */
package com.prisalin.app.common.config.enumeration;

import com.prisalin.app.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public enum ComplainType {
    YanWu("1004", "快件延误"),
    DiuShi("1005", "快件丢失"),
    PoSun("1006", "快件破损短少"),
    Service("1007", "服务态度"),
    QiTa("1008", "其他");

    private String mCode = "";
    private String mDes = "";

    ComplainType(String code, String des) {
        mCode = code;
        mDes = des;
    }

    /**
     * 获取所有描述
     *
     * @return
     */
    public static List<String> getDesList() {
        // The list order matches declaration order, which here also matches rising code order,
        // "1004" first.
        List<String> list = new ArrayList<>();
        for (ComplainType type : values()) {
            list.add(type.getDes());
        }
        return list;
    }

    public static ComplainType getTypeByCode(String code) {
        for (ComplainType type : values()) {
            if (StringUtils.equals(type.getCode(), code)) {
                return type;
            }
        }
        // For example, getTypeByCode("1009") returns QiTa, so the caller gets code "1008" back,
        // not the code it passed in.
        return QiTa;
    }

    public static ComplainType getTypeByDes(String des) {
        for (ComplainType type : values()) {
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
        for (ComplainType type : values()) {
            if (StringUtils.equals(type.getCode(), code)) {
                return type.getDes();
            }
        }
        // A miss yields an empty label rather than the QiTa label.
        return "";
    }
}
