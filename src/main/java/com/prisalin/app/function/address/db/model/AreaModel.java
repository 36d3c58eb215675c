/*
 * Maps one row of the tb_area table through ORMLite annotations: an area's code, first letter,
 * name, isBeyond marker and parent id as strings, plus an integer id that the database generates.
 */
package com.prisalin.app.function.address.db.model;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 功    能：地址库表对应实体
 */
@SuppressWarnings("unused")
@DatabaseTable(tableName = "tb_area")
public class AreaModel {

    /**
     * The database assigns this on insert because generatedId is set. ORMLite updates locate the
     * row by this id.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    /**
     * Indexed because rows are looked up by code when the service decides between an insert and an
     * update.
     */
    @DatabaseField(columnName = "code", index = true)
    private String code;

    @DatabaseField(columnName = "letter")
    private String letter;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "is_beyond")
    private String isBeyond;

    @DatabaseField(columnName = "parent_id")
    private String parentId;

    public AreaModel() {
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getIsBeyond() {
        return isBeyond;
    }

    public String getLetter() {
        return letter;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBeyond(String isBeyond) {
        this.isBeyond = isBeyond;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @NonNull
    @Override
    public String toString() {
        // A null name prints as an empty string, and every "|nu" substring is removed, so "abc|nu"
        // prints as "abc".
        return null == name ? "" : name.replace("|nu", "");
    }
}
