package app.im.handler;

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
 * Receives the IM messages broadcast by the dispatcher: each message is passed to the method
 * annotated with its id, with the message's argument array as the method's parameters.
 */
public class ImBaseHandler extends Handler {

    /** The id of the message the annotated method handles. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageId {
        int message();
    }

    private final Map<Integer, Method> methods = new HashMap<Integer, Method>();

    /** A null looper means the main looper. */
    public ImBaseHandler(Looper looper) {
        super(looper == null ? Looper.getMainLooper() : looper);
        for (Class<?> c = getClass(); c != null && c != ImBaseHandler.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                MessageId id = m.getAnnotation(MessageId.class);
                if (id != null && !methods.containsKey(id.message())) {
                    m.setAccessible(true);
                    methods.put(id.message(), m);
                }
            }
        }
    }

    public boolean canHandle(int message) {
        return methods.containsKey(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Method m = methods.get(msg.what);
        if (m == null) {
            return;
        }
        try {
            // an overriding method in a subclass is called through the annotated declaration
            m.invoke(this, msg.obj == null ? new Object[0] : (Object[]) msg.obj);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            android.util.Log.e("ImBaseHandler", "message " + msg.what + " not delivered", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
