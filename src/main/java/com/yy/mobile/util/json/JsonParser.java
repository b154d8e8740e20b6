/*
 * Wraps one shared Gson instance to turn JSON text into arrays, lists, maps and single objects,
 * and to turn objects back into JSON. Every parse method catches any exception, logs it through
 * MLog and returns null, so callers must check for null rather than catch. toJson returns "{}" on
 * failure instead. The shared gson writes the protocol integer types Int64 and Uint8 to Uint64 as
 * plain JSON numbers through NumberTypeAdapter.
 */
package com.yy.mobile.util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Int64;
import com.yy.mobile.yyprotocol.core.Uint16;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;
import com.yy.mobile.yyprotocol.core.Uint8;

import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 更多的是针对Map,List,Array这些类型进行一下简单地封装
 *
 */
@DontProguardClass
public class JsonParser {

    private static final String TAG = "JsonParser";

    // 协议数字类型按数字序列化
    public static Gson gson = new GsonBuilder()
        .registerTypeAdapter(Int64.class, new NumberTypeAdapter())
        .registerTypeAdapter(Uint8.class, new NumberTypeAdapter())
        .registerTypeAdapter(Uint16.class, new NumberTypeAdapter())
        .registerTypeAdapter(Uint32.class, new NumberTypeAdapter())
        .registerTypeAdapter(Uint64.class, new NumberTypeAdapter())
        .create();
    
    

    /**
     * json如：[{...},{...},{...}...]的数组
     *
     * @param json 数组
     * @param tClass T类型
     * @return 返回取得的数组
     */
    public static <T> T[] parseJsonArray(String json, Class<T> tClass) {
        try {
            // Array.newInstance(tClass, 0).getClass() yields the runtime array class, e.g.
            // User[].class for User.class, so Gson builds a typed array directly; the empty array
            // itself is discarded.
            @SuppressWarnings("unchecked")
            final T[] result = (T[])gson.fromJson(json, Array.newInstance(tClass, 0).getClass());
            return result;
        } catch (Exception e) {
            // Malformed JSON or a root that is not an array ends here, and the method returns
            // null.
            MLog.error(TAG, "parseJsonArray:%s", e, json);
        }
        return null;
    }

    /**
     * json如：[{...},{...},{...}...]的数组
     *
     * @param json  数组
     * @param tClass T类型
     * @return 返回取得的对象List
     */
    public static <T> List<T> parseJsonList(String json, Class<T> tClass) throws Exception {
        try {

            // A root that is not an array makes getAsJsonArray throw IllegalStateException, which
            // the catch below turns into a null result.
            JsonArray jsonArray = new com.google.gson.JsonParser().parse(json).getAsJsonArray();
            List<T> list = new ArrayList<>();
            // Each element is converted on its own with tClass because a List<T> type loses T to
            // erasure, and Gson would then produce generic maps instead of T objects.
            for (JsonElement element : jsonArray) {
                final T result = gson.fromJson(element, tClass);
                list.add(result);
            }
            return list;
        } catch (Exception e) {
            // Although the method declares throws Exception, every failure is caught here and
            // returned as null.
            MLog.error(TAG, "parseJsonList json:%s", e, json);
            return null;
        }
    }
    
    
    /**
     * json如：{"key1":"...","key2":"...","key3":{....},...}的对象
     *
     * @param json 要解析的json
     * @param kClass key的class
     * @param vClass value的class
     * @param <K>  key类型
     * @param <V> value类型
     * @return 返回MAP
     */
    public static <K,V> Map<K, V> parseJsonMap(String json, Class<K> kClass, Class<V> vClass) {
        // Example: {"1":"a"} with Long.class and String.class gives a map from 1L to "a", because
        // Gson converts the string key to the key class.
        try {
            // The map type is built from kClass and vClass, so keys and values are converted to them.
            Map<K, V> result = (Map<K,V>)gson.fromJson(json, TypeToken.getParameterized(Map.class, kClass, vClass).getType());
            return result;
        } catch (Exception e) {
            MLog.error(TAG, "parseJsonMap json:%s", e, json);
            return null;
        }
    }


    /**
     * json对象
     *
     * @param json 对象的json字符串
     * @param clazz T的类型
     * @return 返回解析后的类型
     */
    public static <T> T parseJsonObject(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            MLog.error(TAG, "parseJsonObject:%s", e, json);
            return null;
        }
    }

    public static String toJson(Object jsonObject) {
        try {
            return gson.toJson(jsonObject);
        } catch (Exception e) {
            MLog.error("JsonParser", "toJson obj:" + jsonObject, e);
        }

        // Failure yields the literal "{}" whatever the type of jsonObject.
        return "{}";
    }

    public static<T> T parseJsonObject(String json, Type type) {
        // Taking a Type, such as one from TypeToken, lets generic targets like List<User> keep
        // their type arguments; a null json makes the StringReader constructor throw, which is
        // caught and gives null.
        try {
            StringReader reader = new StringReader(json);
            return gson.fromJson(reader, type);
        } catch (Exception e) {
            MLog.error(TAG, "parseJsonObject:%s", e, json);
        }
        return null;
    }


    public static <T> T parseJsonObject(JsonElement jsonElement, Class<T> clazz) {
        try {
            return gson.fromJson(jsonElement, clazz);
        } catch (Exception e) {
            // Only the exception is logged here, not the input element.
            MLog.error(TAG, e);
        }
        return null;
    }

    /**
     * Only serialization is customised, so parsing these types still uses Gson's default handling;
     * JsonPrimitive(src) writes the numeric value, e.g. a Uint32 holding 7 becomes 7, and each
     * registered type must be a Number for this serializer to receive it.
     */
    private static class NumberTypeAdapter implements JsonSerializer<Number> {

        @Override public JsonElement serialize(Number src, Type typeOfSrc,
                                               JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }
}
