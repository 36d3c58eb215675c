/*
 * Holds an area entry as plain mutable fields, with parentId linking it to its parent area; it has
 * no behavior.
 */
package com.prisalin.app.function.address.bean;

/**
 * One province, city or county parsed from the bundled area list before it is stored as an
 * AreaModel.
 */
public class AreaInfo {
    public int id;
    public String code;
    public String letter;
    public String name;
    public String isBeyond;
    public String parentId;
}
