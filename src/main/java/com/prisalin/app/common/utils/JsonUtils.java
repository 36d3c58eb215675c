/*
 * Converts between JSON text and Java objects through one shared Gson instance, and flattens an
 * object's simple fields into a key=value string joined by &. The public parseJson and
 * parseJsonArray only delegate to private helpers, which reject null text with a
 * NullPointerException.
 */
package com.prisalin.app.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JsonUtils {
    private static Gson gson = new GsonBuilder()
            .create();

    private JsonUtils() {

    }

    /**
     * Parses the text as a JSON array and converts each element separately; text that is not an
     * array makes getAsJsonArray throw.
     */
    private static <T> List<T> parseList(String jsonStr, Class<T> tClasses) throws Exception {
        Objects.requireNonNull(jsonStr);
        JsonArray array = new JsonParser().parse(jsonStr).getAsJsonArray();
        List<T> data = new ArrayList<>();
        for (final JsonElement json : array) {
            T entity = gson.fromJson(json, tClasses);
            data.add(entity);
        }
        return data;
    }

    private static <T> T parseObject(String jsonStr, Class<T> tClasses) throws Exception {
        Objects.requireNonNull(jsonStr);
        return gson.fromJson(jsonStr, tClasses);
    }

    public static String objectToJson(Object object) throws Exception {
        Objects.requireNonNull(object);
        return gson.toJson(object);
    }

    /**
     * Reads only fields declared on the object's own class whose type is String, Integer, Long,
     * Boolean or Double. Primitive fields such as int do not match these boxed classes and are
     * skipped, as are null values. For example, name "a" and age 3 give name=a&age=3. Values are
     * appended with toString and are not encoded.
     */
    public static String objectToKV(Object object){
        StringBuilder builder = new StringBuilder();
        Field[] fields = object.getClass().getDeclaredFields();
        int index = 0;
        for(Field field : fields){
            // 支持多类型判断
            if(field.getType()== String.class
                    ||field.getType()== Integer.class
                    || field.getType()== Long.class
                    || field.getType()== Boolean.class
                    || field.getType()== Double.class){
                try {
                    field.setAccessible(true);
                    if(field.get(object) != null){
                        // The counter puts & only between written pairs, so skipped fields leave
                        // no empty separators.
                        if(index != 0){
                            builder.append("&");
                        }
                        builder.append(field.getName()).append("=").append(field.get(object).toString());
                        index++;
                    }
                } catch (Exception e) {
                    // A field that cannot be read is skipped after its stack trace is printed.
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    public static <T> T parseJson(String jsonStr, Class<T> tClass) throws Exception {
        return parseObject(jsonStr, tClass);
    }

    public static <T> List<T> parseJsonArray(String jsonStr, Class<T> tClass) throws Exception {
        return parseList(jsonStr, tClass);
    }
}
