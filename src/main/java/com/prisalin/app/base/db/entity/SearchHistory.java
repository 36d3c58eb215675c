/*
 * A complaint query history row: one waybill number as its primary key.
 */
package com.prisalin.app.base.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 投诉查询用过的运单号
 */
@DatabaseTable(tableName = "search_history")
public class SearchHistory {

    @DatabaseField(id = true)
    private String mailNo;

    SearchHistory() {
    }

    public SearchHistory(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getMailNo() {
        return mailNo;
    }

    /** 列表显示用：超过10位时只留前4位和后4位 */
    public String getShortMailNo() {
        if (mailNo == null || mailNo.length() <= 10) {
            return mailNo;
        }
        // For example, "123456789012" (12 characters) shows as "1234...9012". A 10-character
        // number shows in full.
        return mailNo.substring(0, 4) + "..." + mailNo.substring(mailNo.length() - 4);
    }
}
