/*
 * Maps one row of the query history table, using column names taken from QueryHistoryConstant.
 * Rows are built with the no-arg constructor and setters, and read back through getMailNo.
 */
package com.prisalin.app.function.query.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.prisalin.app.function.query.db.constant.QueryHistoryConstant;

/**
 * A waybill number the user has looked up, kept in the local database (yd_member.db) for the
 * query history list. Column names are those of QueryHistoryConstant.
 */
@DatabaseTable(tableName = "tb_query_history")
public class QueryHistoryModel {

    /**
     * generatedId lets the database assign the key on insert; leave it at 0 for new rows.
     */
    @DatabaseField(columnName = QueryHistoryConstant.ID, generatedId = true)
    private int id;

    /**
     * Indexed for lookups by waybill number, but not unique, so this mapping alone allows the same
     * number to appear twice.
     */
    @DatabaseField(columnName = QueryHistoryConstant.MAIL_NO, index = true)
    private String mailNo;

    @DatabaseField(columnName = QueryHistoryConstant.START_CITY)
    private String startCity;

    @DatabaseField(columnName = QueryHistoryConstant.END_CITY)
    private String endCity;

    @DatabaseField(columnName = QueryHistoryConstant.EXPRESS_COMPANY)
    private String expressCompany;

    /**
     * Stored as text, so any ordering by it compares strings, not times.
     */
    @DatabaseField(columnName = QueryHistoryConstant.UPDATE_TIME)
    private String updateTime;

    /**
     * ORMLite needs a no-arg constructor to create objects when it reads rows.
     */
    public QueryHistoryModel() {
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
