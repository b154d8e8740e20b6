package com.yy.mobile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives the signal SDK messages that YYHandlerMgr sends: each message is passed to the method
 * annotated with its id, with the message's argument array as the method's parameters.
 */
public class YYHandler extends Handler {

    /** The id of the message the annotated method handles. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    private final Map<Integer, Method> methods = new HashMap<Integer, Method>();

    public YYHandler() {
        this(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public YYHandler(Looper looper) {
        super(looper);
        for (Class<?> c = getClass(); c != null && c != YYHandler.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                MessageHandler id = m.getAnnotation(MessageHandler.class);
                if (id != null && !methods.containsKey(id.message())) {
                    m.setAccessible(true);
                    methods.put(id.message(), m);
                }
            }
        }
    }

    public boolean canHandleMessage(int message) {
        return methods.containsKey(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Method m = methods.get(msg.what);
        if (m == null) {
            return;
        }
        try {
            m.invoke(this, msg.obj == null ? new Object[0] : (Object[]) msg.obj);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            android.util.Log.e("YYHandler", "message " + msg.what + " not delivered", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
