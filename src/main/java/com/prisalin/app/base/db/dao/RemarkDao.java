/*
 * Reads and writes one remark per waybill number in the cancel_record table. Errors are printed
 * and swallowed.
 */
package com.prisalin.app.base.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.prisalin.app.base.db.DatabaseHelper;
import com.prisalin.app.base.db.entity.CancelRecord;

import java.sql.SQLException;

/**
 * 运单备忘录
 */
public class RemarkDao {

    private Dao<CancelRecord, String> dao;

    @SuppressWarnings("unchecked")
    public RemarkDao(Context context) {
        try {
            dao = DatabaseHelper.getHelper(context).getDao(CancelRecord.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** 没有备注时返回 "" */
    public String getRemark(String mailNo) {
        try {
            CancelRecord record = dao.queryForId(mailNo);
            // A missing row and a row with a null remark both give "", so callers never get null.
            return record == null || record.getRemark() == null ? "" : record.getRemark();
        } catch (SQLException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void addRemark(CancelRecord record) {
        try {
            // Inserts or replaces by waybill number, so saving again overwrites the earlier
            // remark.
            dao.createOrUpdate(record);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
