/*
 * A waybill remark row keyed by waybill number, so there is at most one remark per waybill.
 */
package com.prisalin.app.base.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 运单备忘录：运单号和备注
 */
@DatabaseTable(tableName = "cancel_record")
public class CancelRecord {

    @DatabaseField(id = true)
    private String mailNo;
    @DatabaseField
    private String remark;

    /**
     * ORMLite needs a no-argument constructor to build rows it reads.
     */
    CancelRecord() {
    }

    public CancelRecord(String mailNo, String remark) {
        this.mailNo = mailNo;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
