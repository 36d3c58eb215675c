package com.prisalin.app.function.address.bean;

/**
 * Data holder.
 */
public class AreaInfo {
    public int id;
    public String code;
    public String letter;
    public String name;
    public String isBeyond;
    public String parentId;
}
