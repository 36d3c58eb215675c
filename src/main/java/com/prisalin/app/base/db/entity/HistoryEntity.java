/*
 * A waybill query history row keyed by waybill number, storing the route as one string.
 */
package com.prisalin.app.base.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 运单查询记录：eNumber 为运单号，sNumber 为 "寄件城市>收件城市"（城市未知时为空）
 */
@DatabaseTable(tableName = "history")
public class HistoryEntity {

    @DatabaseField(id = true)
    private String eNumber;
    @DatabaseField
    private String sNumber;

    HistoryEntity() {
    }

    public HistoryEntity(String eNumber, String senCity, String recCity) {
        this.eNumber = eNumber;
        // For example, "A" and "B" store "A>B". If either is null or empty, an empty string is
        // stored.
        boolean hasRoute = senCity != null && !senCity.isEmpty() && recCity != null && !recCity.isEmpty();
        this.sNumber = hasRoute ? senCity + ">" + recCity : "";
    }

    public String geteNumber() {
        return eNumber;
    }

    public String getsNumber() {
        return sNumber;
    }
}
