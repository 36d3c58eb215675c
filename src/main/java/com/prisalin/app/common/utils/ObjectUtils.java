/*
 * A small null-check helper plus a pass-through that empties any collections or maps given to it.
 */
package com.prisalin.app.common.utils;

public class ObjectUtils {

    public static boolean notNull(Object obj) {
        return obj != null;
    }

    /**
     * 用于释放引用；Java 按值传参，调用方的变量不会被置空，这里只对集合与 Map 做清空
     */
    public static void toNull(Object... objects) {
        CollectionUtils.clear(objects);
    }
}
