package com.garvato.business.im;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.dispatch.ImSdkClient;
import app.im.core.ImModule;
import app.im.sync.ImManager;

import com.garvato.common.core.CoreManager;
import com.im.protobase.ProtoRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import protocol.message.CountMessage;

/**
 * Stands in for the native IM connection (ImSdkClient runs with native support off here): keeps what the
 * IM modules hand it, and delivers what the IM SDK would report to the app's handlers.
 */
public class RecordingImTransport extends ImManager {
    public final List<ProtoRequest> sent = new CopyOnWriteArrayList<>();

    private RecordingImTransport() {
        super(false);
    }

    @Override
    public void sendRequest(ProtoRequest request) {
        sent.add(request);
    }

    /** Puts the recorder under the IM modules the outlets send through. */
    public static RecordingImTransport install() throws Exception {
        RecordingImTransport transport = new RecordingImTransport();
        Field connection = ImModule.class.getDeclaredField("connection");
        connection.setAccessible(true);
        connection.set(ImSdkClient.getInstance().getCore(), transport);
        connection.set(ImSdkClient.getInstance().getModuleHost(), transport);
        return transport;
    }

    /** The IM login core, as the screens get it, then the SDK's state event 200 (login succeeded). */
    public void loginSucceeds() {
        CoreManager.getImCore();
        CountMessage loggedIn = new CountMessage();
        loggedIn.count = 200;
        ImSdkClient.getInstance().getModuleHost().notifyWatchers(loggedIn);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the SDK's dispatcher hands the app's IM handlers for a message id. */
    public void report(int messageId, Object... args) throws Exception {
        Field host = ImSdkClient.class.getDeclaredField("moduleHost");
        host.setAccessible(true);
        Object dispatcher = host.get(null);
        Method broadcast = dispatcher.getClass().getMethod("broadcast", int.class, Object[].class);
        broadcast.invoke(dispatcher, messageId, args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public <T extends ProtoRequest> List<T> sentOf(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (ProtoRequest r : sent) {
            if (type.isInstance(r)) {
                found.add(type.cast(r));
            }
        }
        return found;
    }
}
