// Stand-in for the Getui push SDK (com.igexin), which no registry serves: only what this project calls.
package com.igexin.push.core;

/** No push server here: the connection sends nothing. */
public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();
    private final Connection connection = new Connection();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public Connection getConnection() {
        return connection;
    }

    public static class Connection {
        public void sendHeartbeat() {
        }
    }
}
