package com.garvato.common.core;

/**
 * Notifies core clients from code that is not itself a core.
 */
public class CoreNotifier {
    private CoreNotifier() {
    }

    public static void notifyClients(Class<? extends ICoreClient> cls, String method, Object... args) {
        CoreManager.notifyClients(cls, method, args);
    }
}
