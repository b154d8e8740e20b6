/*
 * Singleton that turns gvp JSON text into a Method object, or creates an empty one by name. Its
 * constructor registers the version-1 protocol class and fills MethodRegistry, so the first
 * getInstance call also loads the method names. parseMethod reads the method name from the payload
 * and finds its class in MethodRegistry. It parses params into the type given by that class's
 * generic superclass and attaches them. Each failure path logs and returns null.
 */
package com.garvato.business.im.protocol.parser;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.base.MethodProtocolV1;
import com.garvato.business.im.gvpprotocol.base.Params;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses gvp method json into registered {@link Method} instances.
 */
public class MethodProtocolParser extends BaseMethodRegistry<MethodProtocolV1> implements ParserMarker
{
    private MethodProtocolParser()
    {
        register(1, MethodProtocolV1.class);
        MethodRegistry.registerAll();
    }

    private static MethodProtocolParser instance;

    /**
     * Synchronized so that concurrent first calls share one instance and the constructor runs only
     * once.
     */
    public synchronized static MethodProtocolParser getInstance()
    {
        if (null == instance) {
            instance = new MethodProtocolParser();
        }
        return instance;
    }

    @SuppressWarnings(value = {"unchecked", "rawtypes"})
    @Nullable
    public Method parseMethod(String json)
    {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonObject gvp = new JsonParser().parse(json).getAsJsonObject();
            // Expected shape: an object whose payload holds a registered method name and params,
            // e.g. {"payload":{"method":"showSystemMsg","params":{}}}.
            JsonObject payload = gvp.getAsJsonObject("payload");

            //注意获取方式
            String method = payload.getAsJsonPrimitive("method").getAsString();

            Class<? extends Method> m = MethodRegistry.getMethodClass(method);
            if (null == m) {
                MLog.warn(this, "parseMethod can't find method: %s", method);
                return null;
            }

            JsonObject params = payload.getAsJsonObject("params");
            Type genericSuperclass = m.getGenericSuperclass();

            // The Params type is the first type argument of the class's direct superclass. A class
            // that extends a parameterized type only indirectly is logged and gets null.
            if (genericSuperclass instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
                Type[] fieldArgTypes = parameterizedType.getActualTypeArguments();
                Type fieldArgTyp = fieldArgTypes[0];
                MLog.debug(this, fieldArgTyp.toString());

                Params par = com.yy.mobile.util.json.JsonParser.gson.fromJson(params, fieldArgTyp);

                // The whole gvp object fills the Method first, then setParams sets the separately
                // typed params.
                Method newInstance = com.yy.mobile.util.json.JsonParser.gson.fromJson(gvp, m);
                newInstance.setParams(par);

                MLog.debug(this, "parseMethod new instance with method:%s", method);
                return newInstance;
            } else {
                MLog.warn(this, "%s is not ParameterizedType", genericSuperclass);
                return null;
            }
        } catch (Exception e) {
            // Malformed JSON, a missing payload or method, or a failed conversion all land here
            // and yield null.
            MLog.error(this, "parseMethod error json:%s", e, json);
            return null;
        }
    }

    /**
     * Creates an instance through the no-argument constructor; an unregistered type or a failed
     * instantiation returns null.
     */
    public final Method newMethod(String type)
    {
        final Class<? extends Method> methodClass = MethodRegistry.getMethodClass(type);
        if (null != methodClass) {
            try {
                return methodClass.newInstance();
            } catch (InstantiationException e) {
                MLog.error(this, "newMethod error", e, new Object[0]);
            } catch (IllegalAccessException e) {
                MLog.error(this, "newMethod error", e, new Object[0]);
            }
        }
        return null;
    }
}
