/*
 * Holds one label name read from JSON; with no setter, only deserialization fills it.
 */
package com.prisalin.app.function.nearby.bean;

/**
 * One label of a courier (CourierDetailRes targets), shown by evaluate.adapter.LabelAdapter.
 */
public class TargetsBean {
    private String name;

    public String getName() {
        return name;
    }
}
