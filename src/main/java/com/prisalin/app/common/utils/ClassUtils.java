/*
 * Uses reflection to resolve a type argument declared on a class's superclass chain, and returns
 * Object.class whenever no concrete class can be found.
 */
package com.prisalin.app.common.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtils {

    /**
     * 父类声明的第 index 个泛型参数的类，取不到时返回 Object.class
     */
    public static Class<?> getSuperClassGenricType(Class<?> clazz, int index) {
        Type type = clazz.getGenericSuperclass();
        // The loop climbs past non-generic superclasses. Object's superclass is null, which ends
        // the loop.
        while (!(type instanceof ParameterizedType) && type instanceof Class && type != Object.class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        if (!(type instanceof ParameterizedType)) return Object.class;
        Type[] params = ((ParameterizedType) type).getActualTypeArguments();
        if (index < 0 || index >= params.length) return Object.class;
        Type param = params[index];
        // For Sub extends Base<List<String>, User>, index 0 yields List through the raw type and
        // index 1 yields User. A type variable falls through to Object.class.
        if (param instanceof ParameterizedType) {
            param = ((ParameterizedType) param).getRawType();
        }
        return param instanceof Class ? (Class<?>) param : Object.class;
    }
}
