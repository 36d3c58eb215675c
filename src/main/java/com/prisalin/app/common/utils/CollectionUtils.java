/*
 * Provides null-tolerant helpers that check and empty collections and maps.
 */
package com.prisalin.app.common.utils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** 清空传入的集合或 Map，null 跳过 */
    public static void clear(Object... containers) {
        if (containers == null) return;
        for (Object o : containers) {
            // Nulls and any other types are skipped silently. An exception thrown by clear() on an
            // unmodifiable container propagates to the caller.
            if (o instanceof Collection) {
                ((Collection<?>) o).clear();
            } else if (o instanceof Map) {
                ((Map<?, ?>) o).clear();
            }
        }
    }
}
