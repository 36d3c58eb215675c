/*
 * Waybill query history keyed by waybill number. Single entries can also be removed.
 */
package com.prisalin.app.base.db.dao;

import android.content.Context;

import com.prisalin.app.base.db.entity.HistoryEntity;

import java.sql.SQLException;

/**
 * 运单查询记录，按加入先后排列（同一运单号再次加入时移到最后）
 */
public class HistoryDao2 extends BaseHistoryDao<HistoryEntity> {

    public HistoryDao2(Context context) {
        super(context, HistoryEntity.class);
    }

    @Override
    protected String keyOf(HistoryEntity entity) {
        return entity.geteNumber();
    }

    public void deleteHistory(String eNumber) {
        try {
            // Deleting a number that is not stored does nothing.
            dao.deleteById(eNumber);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
