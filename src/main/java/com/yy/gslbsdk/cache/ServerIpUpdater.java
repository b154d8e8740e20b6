/*
 * Runs as the callback of the "UpdateServerIP" task: it downloads the server list from url and
 * parses it into per-ISP lists. Unless the version is unchanged, it stores the new rows in
 * ServerDb and swaps them into the shared ServerIpCache. A failed fetch or parse leaves the cache
 * and database untouched. After replacing ispServers it deletes the old rows, clears the cache's
 * records and empties countryIpMap, so getCountryIps has nothing to prefer.
 */
package com.yy.gslbsdk.cache;

import android.content.Context;

import com.yy.gslbsdk.GslbEvent;
import com.yy.gslbsdk.db.ServerDb;
import com.yy.gslbsdk.db.ServerTB;
import com.yy.gslbsdk.protocol.IspServerList;
import com.yy.gslbsdk.protocol.ServerListFetcher;
import com.yy.gslbsdk.util.GslbConfig;
import com.yy.gslbsdk.util.GslbLog;
import com.yy.gslbsdk.thread.UpdateTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

class ServerIpUpdater implements UpdateTask.TaskCallback
{
    final ServerIpCache cache;
    final String url;
    final Context context;

    ServerIpUpdater(ServerIpCache ipCache, String url, Context context)
    {
        this.cache = ipCache;
        this.url = url;
        this.context = context;
    }

    @Override
    public void onResponse(String response)
    {
        // Any nonzero GslbConfig.trustCertFlag is passed on as true.
        boolean trustCert = GslbConfig.trustCertFlag != 0;
        String[] result = ServerListFetcher.fetchServerList(url, trustCert);
        if (result == null) {
            GslbLog.error("update server ip request error");
            return;
        }
        LinkedHashMap<Integer, IspServerList> ispServerMap = new LinkedHashMap<>();
        // The list is parsed from result[1]; any nonzero parse result ends the update with nothing
        // changed.
        int parseRet = ServerListFetcher.parseServerList(result[1], ispServerMap);
        if (parseRet != 0) {
            return;
        }
        ServerDb serverDb = ServerDb.getInstance(context);
        List<ServerTB> oldServerTBs = serverDb.getAllServers();
        // With no stored rows the version check is skipped and the new list is always saved.
        if (oldServerTBs != null && oldServerTBs.size() > 0) {
            ServerTB serverTB = oldServerTBs.get(0);
            // Only the first ISP entry is compared with the stored version
            Iterator<IspServerList> ispIterator = ispServerMap.values().iterator();
            if (!ispIterator.hasNext()) {
                return;
            }
            IspServerList ispServer = ispIterator.next();
            if (ispServer.getVer() == serverTB.getVer()) {
                GslbEvent.INSTANCE.onMessage(String.format("updateServerIP version is same. ver: %d", ispServer.getVer()));
                return;
            }
        }
        // New rows are written to ServerDb one by one before the old rows are deleted, so both
        // sets are stored for a while.
        List<ServerTB> newServerTBs = new ArrayList<>(ispServerMap.size());
        for (int ispKey : ispServerMap.keySet()) {
            IspServerList ispServer = ispServerMap.get(ispKey);
            Iterator<String> ipIterator = ispServer.getIps().iterator();
            while (ipIterator.hasNext()) {
                String ip = ipIterator.next();
                ServerTB serverTB = new ServerTB();
                serverTB.setIp(ip);
                serverTB.setIsp(ispServer.getIsp());
                serverTB.setVer(ispServer.getVer());
                serverDb.addServer(serverTB);
                newServerTBs.add(serverTB);
            }
        }
        // Clearing before refilling leaves the cache empty for a moment; during that gap the pick
        // methods fall back to ServerDb for each empty ISP.
        cache.ispServers.clear();
        cache.cacheServersByIsp(newServerTBs);
        serverDb.deleteServers(oldServerTBs);
        cache.clearRecords();
        if (!ServerIpCache.countryIpMap.isEmpty()) {
            synchronized (ServerIpCache.countryIpMap) {
                ServerIpCache.countryIpMap.clear();
            }
        }
    }
}
