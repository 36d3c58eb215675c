/*
 * Column names of the area table, used as keys when AreaModelDao builds the parameter maps it
 * passes to queryByParams.
 */
package com.prisalin.app.function.address.db.constant;

/**
 * AreaModel类字段常量
 */

public class AreaModelConstant {
    public static final String ID = "id";
    public static final String IS_BEYOND = "is_beyond";
    public static final String CODE = "code";
    public static final String NAME = "name";
    public static final String PARENT_ID = "parent_id";
    public static final String LETTER = "letter";
}
