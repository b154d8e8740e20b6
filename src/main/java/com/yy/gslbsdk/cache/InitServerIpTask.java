package com.yy.gslbsdk.cache;

import android.content.Context;

import com.yy.gslbsdk.db.ServerDb;
import com.yy.gslbsdk.db.ServerTB;

import java.util.ArrayList;
import java.util.List;

/** Stores the built-in servers the cache started with in the server database. */
class InitServerIpTask implements Runnable {
    final ServerIpCache cache;
    final Context context;

    InitServerIpTask(ServerIpCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public void run() {
        ServerDb serverDb = ServerDb.getInstance(context);
        if (!serverDb.getAllServers().isEmpty()) {
            return;
        }
        for (ArrayList<ServerTB> servers : cache.ispServers.values()) {
            List<ServerTB> copy;
            synchronized (servers) {
                copy = new ArrayList<>(servers);
            }
            for (ServerTB server : copy) {
                serverDb.addServer(server);
            }
        }
    }
}
