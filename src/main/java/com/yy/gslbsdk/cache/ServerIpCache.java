/*
 * Holds the shared in-memory table of server IPs grouped by ISP number and picks IP lists for
 * requests from it. At init the table is seeded either from the ServerDb rows whose ISP is in the
 * active ISP list or from the built-in arrays. Each pick method reads a per-ISP copy through
 * getIpsByIsp and falls back to ServerDb when the cache has nothing for that ISP. ispList, set by
 * updateIspList, decides which ISPs are cached and picked: 1 to 5 for "CN", otherwise 6 and 5.
 * ServerIpUpdater refills ispServers after a server-list download, and a rank-sorted list of
 * ServerRecord objects is kept under the instance lock.
 */
package com.yy.gslbsdk.cache;

import android.content.Context;

import com.yy.gslbsdk.db.ServerDb;
import com.yy.gslbsdk.db.ServerTB;
import com.yy.gslbsdk.util.GslbConfig;
import com.yy.gslbsdk.util.GslbLog;
import com.yy.gslbsdk.util.TextUtil;
import com.yy.gslbsdk.thread.AsynTaskMgr;
import com.yy.gslbsdk.thread.TaskExecutor;
import com.yy.gslbsdk.thread.UpdateTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ServerIpCache {
    /**
     * Built-in IPs per ISP number, used by init only when ServerDb holds no row for any ISP in
     * ispList; the ISP 5 array is empty, so ISP 5 gets no hard-coded entry and a warning is logged
     * for it.
     */
    public static final String[] ispOneDefaultIps = {"203.0.113.1", "203.0.113.2", "203.0.113.3", "203.0.113.4", "203.0.113.5"};
    public static final String[] ispTwoDefaultIps = {"203.0.113.6", "203.0.113.7", "203.0.113.8", "203.0.113.9"};
    public static final String[] ispThreeDefaultIps = {"203.0.113.10", "203.0.113.11"};
    public static final String[] ispFourDefaultIps = {"203.0.113.12"};
    public static final String[] ispFiveDefaultIps = new String[0];

    /**
     * Built-in overseas IPs; init merges all of them into the ISP 6 defaults and also files each
     * array under its country code in countryIpMap.
     */
    public static final String[] overseasUsIps = {"203.0.113.13"};
    public static final String[] overseasIdIps = {"203.0.113.14", "203.0.113.15", "203.0.113.16", "203.0.113.17"};
    public static final String[] overseasInIps = {"203.0.113.18", "203.0.113.19", "203.0.113.20", "203.0.113.21"};
    public static final String[] overseasRuIps = {"203.0.113.22"};
    public static final String[] overseasBrIps = {"203.0.113.23"};

    /**
     * Set by init from GslbConfig.rawServerDomain through TextUtil.convert; this class does not
     * read it.
     */
    public static String serverDomain = null;
    /**
     * ISP numbers the cache serves, in the order updateIspList adds them; init and
     * loadIpsFromDbCache drop servers of other ISPs, and the pick methods walk the ISPs in this
     * order.
     */
    public List<Integer> ispList = new LinkedList<>();
    private Boolean initialized = false;
    /**
     * Kept sorted by ascending rank by addRecord, with at most one entry per key; every access
     * goes through a synchronized method.
     */
    private LinkedList<ServerRecord> records = new LinkedList<>();
    /**
     * Maps an ISP number to its server rows. Each list is locked while it is copied or appended
     * to, and lists are only inserted with putIfAbsent, so the list created first for an ISP is
     * kept.
     */
    ConcurrentMap<Integer, ArrayList<ServerTB>> ispServers = new ConcurrentHashMap<>();
    /**
     * Maps a country code to overseas IPs. It is filled only by the hard-coded path of init,
     * cleared by ServerIpUpdater after an update, and read under its own lock by getCountryIps.
     */
    static Map<String, ArrayList<String>> countryIpMap = new HashMap<>();
    private static ServerIpCache instance = null;

    public static ServerIpCache getInstance() {
        if (instance == null) {
            instance = new ServerIpCache();
        }
        return instance;
    }

    /**
     * Returns a shuffled copy of the IPs stored for GslbConfig.countryCode, so the shuffle never
     * reorders the shared list. It returns null when the code is absent and the stored empty list
     * when that list is empty; the caller treats both as no country IPs.
     */
    private ArrayList<String> getCountryIps() {
        ArrayList<String> ipList = null;
        synchronized (countryIpMap) {
            if (!countryIpMap.isEmpty()) {
                if (countryIpMap.containsKey(GslbConfig.countryCode) && (ipList = countryIpMap.get(GslbConfig.countryCode)) != null && !ipList.isEmpty()) {
                    ipList = (ArrayList<String>) ipList.clone();
                    Collections.shuffle(ipList);
                }
            }
        }
        return ipList;
    }

    public synchronized void clearRecords() {
        records.clear();
    }

    /**
     * Returns a shallow copy so callers can iterate without holding the lock; the ServerRecord
     * objects themselves are still shared.
     */
    public synchronized LinkedList<ServerRecord> getRecords() {
        return (LinkedList<ServerRecord>) records.clone();
    }

    /**
     * Used by init and ServerIpUpdater to add server rows into ispServers; rows of ISPs outside
     * ispList are skipped.
     */
    void cacheServersByIsp(List<ServerTB> servers) {
        loadIpsFromDbCache(servers);
    }

    /**
     * Reads the IPs of one ISP straight from ServerDb and skips null IPs. It returns an empty
     * list, never null, when the database has no rows for that ISP.
     */
    private ArrayList<String> loadIpsFromDb(Context ctx, int ispType) {
        ArrayList<String> ipList = new ArrayList<>();
        ServerDb serverDb = ServerDb.getInstance(ctx);
        List<ServerTB> ispServers = serverDb.getServersByIsp(ispType);
        if (ispServers != null && !ispServers.isEmpty()) {
            for (int i = 0; i < ispServers.size(); i++) {
                ServerTB serverTB = ispServers.get(i);
                String ip = serverTB.getIp();
                if (ip != null) {
                    ipList.add(ip);
                }
            }
        }
        return ipList;
    }

    /**
     * Builds a request list for one ISP in four steps: up to GslbConfig.mainIspIpCount shuffled
     * IPs of that ISP, then up to GslbConfig.ispFiveIpCount IPs of ISP 5, then one random IP
     * pooled from the other ISPs in ispList. It then tops up from the unused IPs of the requested
     * ISP until GslbConfig.cnMinServerCount is reached. Example: with counts 2 and 1, a minimum of
     * 5 and ISP 1 holding five IPs, the list gets two ISP 1 IPs, one ISP 5 IP, one other-ISP IP
     * and one more ISP 1 IP.
     */
    public ArrayList<String> pickServerIps(Context ctx, int ispType) {
        ArrayList<String> targetIpList = new ArrayList<>();
        ArrayList<String> ispIps = getIpsByIsp(ispType);
        // Shuffling this copy gives each call a different selection without touching the cached
        // order; the database fallback below and the ISP 5 IPs are taken unshuffled.
        Collections.shuffle(ispIps);
        if (ispIps.isEmpty()) {
            ispIps = loadIpsFromDb(ctx, ispType);
        }
        int ipCount;
        if (!ispIps.isEmpty()) {
            for (ipCount = 0; ipCount < GslbConfig.mainIspIpCount && ipCount < ispIps.size(); ++ipCount) {
                targetIpList.add(ispIps.get(ipCount));
            }
        }
        ArrayList<String> ispFiveIps = getIpsByIsp(5);
        if (ispFiveIps.isEmpty()) {
            ispFiveIps = loadIpsFromDb(ctx, 5);
        }
        if (!ispFiveIps.isEmpty()) {
            for (ipCount = 0; ipCount < GslbConfig.ispFiveIpCount && ipCount < ispFiveIps.size(); ++ipCount) {
                targetIpList.add(ispFiveIps.get(ipCount));
            }
        }
        // ISP 5 is pooled here too when it is in ispList and is not the requested ISP, so it can
        // also supply the extra IP.
        ArrayList<String> otherIspIps = new ArrayList<>();
        for (ipCount = 0; ipCount < ispList.size(); ++ipCount) {
            int isp = ispList.get(ipCount);
            if (ispType != isp) {
                ArrayList<String> otherIps = getIpsByIsp(isp);
                if (otherIps.isEmpty()) {
                    otherIps = loadIpsFromDb(ctx, isp);
                }
                if (!otherIps.isEmpty()) {
                    otherIspIps.addAll(otherIps);
                }
            }
        }
        if (!otherIspIps.isEmpty()) {
            Collections.shuffle(otherIspIps);
            targetIpList.add(otherIspIps.get(0));
        }
        // Top up with the remaining IPs of the requested ISP
        if (targetIpList.size() < GslbConfig.cnMinServerCount) {
            // Removing the chosen IPs from ispIps first keeps the top-up from adding an IP twice;
            // ispIps is a fresh list from getIpsByIsp or loadIpsFromDb, so the cache is not
            // changed.
            for (int i = 0; i < targetIpList.size(); ++i) {
                ispIps.remove(targetIpList.get(i));
            }
            for (ipCount = 0; ipCount < ispIps.size() && targetIpList.size() < GslbConfig.cnMinServerCount; ++ipCount) {
                targetIpList.add(ispIps.get(ipCount));
            }
        }
        return targetIpList;
    }

    // Replaces a record with the same key and keeps the list sorted by rank
    public synchronized void addRecord(ServerRecord serverRecord) {
        // Records with a null key are ignored, so the equals call below never meets a null stored
        // key.
        if (serverRecord == null || serverRecord.getKey() == null) {
            return;
        }
        int i;
        for (i = 0; i < records.size(); ++i) {
            if (records.get(i).getKey().equals(serverRecord.getKey())) {
                records.remove(i);
                break;
            }
        }
        // Inserts before the first record of strictly higher rank, so records of equal rank keep
        // their insertion order; if none is higher, the loop ends at size and the record is
        // appended. Example: ranks 1, 3, 3 plus a new rank 3 give 1, 3, 3, 3, with the new record
        // last.
        int size = records.size();
        for (i = 0; i < size; ++i) {
            if (serverRecord.getRank() < records.get(i).getRank()) {
                records.add(i, serverRecord);
                break;
            }
        }
        if (i == size) {
            records.add(serverRecord);
        }
    }

    /**
     * Any country code other than "CN", null included, selects ISPs 6 and 5; "CN" in any letter
     * case selects 1 to 5. An existing list is cleared in place rather than replaced.
     */
    public void updateIspList(String countryIp) {
        if (ispList == null) {
            ispList = new LinkedList<>();
        } else {
            ispList.clear();
        }
        if (!"CN".equalsIgnoreCase(countryIp)) {
            ispList.add(6);
            ispList.add(5);
        } else {
            ispList.add(1);
            ispList.add(2);
            ispList.add(3);
            ispList.add(4);
            ispList.add(5);
        }
    }

    /**
     * Later calls return at once after the first one completes, because the flag is checked both
     * before and inside the lock. The dn argument sets ispList, while the hard-coded branch below
     * tests GslbConfig.countryCode instead.
     */
    public void init(Context ctx, String dn) {
        if (initialized) {
            return;
        }
        serverDomain = TextUtil.convert(GslbConfig.rawServerDomain);
        synchronized (initialized) {
            if (initialized) {
                return;
            }
            updateIspList(dn);
            // Only an empty cache is seeded. The database is used when at least one stored row
            // belongs to an ISP in ispList; otherwise the built-in IPs are loaded and an
            // InitServerIpTask is posted.
            if (ispServers == null || ispServers.isEmpty()) {
                ServerDb serverDb = ServerDb.getInstance(ctx);
                List<ServerTB> servers = serverDb.getAllServers();
                boolean needHardCode = true;
                ServerTB server;
                if (servers != null && !servers.isEmpty()) {
                    for (int i = 0; i < servers.size(); ++i) {
                        server = servers.get(i);
                        if (ispList.contains(server.getIsp())) {
                            needHardCode = false;
                            break;
                        }
                    }
                }
                if (!needHardCode) {
                    // All rows are passed here; cacheServersByIsp keeps only those of ISPs in
                    // ispList.
                    cacheServersByIsp(servers);
                } else {
                    // No stored servers for the current ISPs: fall back to the built-in IPs
                    Map<Integer, String[]> defaultIpMap = new HashMap<>();
                    defaultIpMap.put(5, ispFiveDefaultIps);
                    String[] defaultIps;
                    // Outside "CN", every overseas IP goes under ISP 6 in the order IN, ID, US,
                    // RU, BR, and each country's list is also stored for getCountryIps.
                    if (!"CN".equalsIgnoreCase(GslbConfig.countryCode)) {
                        ArrayList<String> allIps = new ArrayList<>();

                        ArrayList<String> inIps = new ArrayList<>();
                        Collections.addAll(inIps, overseasInIps);
                        allIps.addAll(inIps);
                        countryIpMap.put("IN", inIps);

                        ArrayList<String> idIps = new ArrayList<>();
                        Collections.addAll(idIps, overseasIdIps);
                        allIps.addAll(idIps);
                        countryIpMap.put("ID", idIps);

                        ArrayList<String> usIps = new ArrayList<>();
                        Collections.addAll(usIps, overseasUsIps);
                        allIps.addAll(usIps);
                        countryIpMap.put("US", usIps);

                        ArrayList<String> ruIps = new ArrayList<>();
                        Collections.addAll(ruIps, overseasRuIps);
                        allIps.addAll(ruIps);
                        countryIpMap.put("RU", ruIps);

                        ArrayList<String> brIps = new ArrayList<>();
                        Collections.addAll(brIps, overseasBrIps);
                        allIps.addAll(brIps);
                        countryIpMap.put("BR", brIps);

                        defaultIps = allIps.toArray(new String[0]);
                        defaultIpMap.put(6, defaultIps);
                    } else {
                        defaultIpMap.put(1, ispOneDefaultIps);
                        defaultIpMap.put(2, ispTwoDefaultIps);
                        defaultIpMap.put(3, ispThreeDefaultIps);
                        defaultIpMap.put(4, ispFourDefaultIps);
                    }
                    // An ISP without a non-empty built-in array, such as 5, only logs a warning.
                    // Every other ISP gets its rows shuffled with version 0, and they are stored
                    // only if no list exists yet for that ISP.
                    for (int i = 0; i < ispList.size(); ++i) {
                        int ispType = ispList.get(i);
                        defaultIps = defaultIpMap.get(ispType);
                        if (defaultIps == null || defaultIps.length <= 0) {
                            GslbLog.warn(String.format("initServerIP there is no server ip in hard code with isp = %d ", ispType));
                        } else {
                            ArrayList<ServerTB> ispList = new ArrayList(defaultIps.length);
                            int length = defaultIps.length;

                            int j = 0;
                            while (true) {
                                if (j >= length) {
                                    Collections.shuffle(ispList);
                                    ispServers.putIfAbsent(ispType, ispList);
                                    break;
                                }
                                String ip = defaultIps[j];
                                ServerTB serverTB = new ServerTB();
                                serverTB.setIp(ip);
                                serverTB.setIsp(ispType);
                                serverTB.setVer(0);
                                ispList.add(serverTB);
                                ++j;
                            }
                        }
                    }
                    // Posted only when the built-in IPs were used, after they are already in the
                    // cache.
                    AsynTaskMgr.INSTANCE.post(new InitServerIpTask(this, ctx));
                }
            }
            // Set even when nothing was loaded, so a later call does not retry seeding.
            initialized = true;
        }
        GslbLog.info("initServerIP...");
    }

    /**
     * Collects IPs across every ISP in ispList. Under "CN", each ISP contributes up to
     * GslbConfig.cnIspIpCount shuffled IPs. Overseas, ISP 6 gives up to GslbConfig.overseasIpCount
     * IPs, preferring the country list, plus one random leftover, and ISP 5 gives its first IP.
     * The list is then filled from ISP 5 (CN) or ISP 6 (overseas), skipping duplicates, up to the
     * matching minimum count.
     */
    public ArrayList<String> pickAllServerIps(Context ctx) {
        ArrayList<String> targetIpList = new ArrayList<>();
        boolean CNSituation = "CN".equalsIgnoreCase(GslbConfig.countryCode);

        for (int k = 0; k < ispList.size(); ++k) {
            int ispType = ispList.get(k);
            ArrayList<String> ispIps = getIpsByIsp(ispType);

            if (ispIps.isEmpty()) {
                ispIps = loadIpsFromDb(ctx, ispType);
            }
            if (!ispIps.isEmpty()) {
                int ipCount;
                if (CNSituation) {
                    Collections.shuffle(ispIps);
                    for (ipCount = 0; ipCount < GslbConfig.cnIspIpCount && ipCount < ispIps.size(); ++ipCount) {
                        targetIpList.add(ispIps.get(ipCount));
                    }
                } else {
                    ArrayList<String> tempIspIps;
                    if (ispType == 6) {
                        // Prefer the IPs of the configured country, then add one more from the rest
                        tempIspIps = getCountryIps();
                        if (tempIspIps == null || tempIspIps.isEmpty()) {
                            tempIspIps = ispIps;
                        }
                        for (ipCount = 0; ipCount < GslbConfig.overseasIpCount && ipCount < tempIspIps.size(); ++ipCount) {
                            targetIpList.add(tempIspIps.get(ipCount));
                        }
                        String tempIp;
                        // Dropping the IPs already chosen means the extra IP comes from the rest
                        // of the same list, and none is added when nothing remains. Example: a
                        // country list of four IPs with overseasIpCount 2 yields two IPs here plus
                        // one of the remaining two.
                        for (int i = 0; i < targetIpList.size(); i++) {
                            tempIp = targetIpList.get(i);
                            if (tempIspIps.contains(tempIp)) {
                                tempIspIps.remove(tempIp);
                            }
                        }
                        if (!tempIspIps.isEmpty()) {
                            Collections.shuffle(tempIspIps);
                            targetIpList.add(tempIspIps.get(0));
                        }
                    } else if (ispType == 5) {
                        targetIpList.add(ispIps.get(0));
                    }
                }
            }
        }

        int maxSize;
        ArrayList<Integer> supplyIsp = new ArrayList<>();
        if (CNSituation) {
            maxSize = GslbConfig.cnMinServerCount;
            supplyIsp.add(5);
        } else {
            maxSize = GslbConfig.overseasMinServerCount;
            supplyIsp.add(6);
        }

        // Adding stops once maxSize is reached, but the list can stay short if the supply ISP has
        // too few new IPs; the supplied IPs are taken in order, without shuffling.
        if (targetIpList.size() < maxSize) {
            for (int m = 0; m < supplyIsp.size(); ++m) {
                int ispType = supplyIsp.get(m);
                ArrayList<String> ispIps = getIpsByIsp(ispType);
                if (ispIps.isEmpty()) {
                    ispIps = loadIpsFromDb(ctx, ispType);
                }
                for (int i = 0; i < ispIps.size(); ++i) {
                    String ip = ispIps.get(i);
                    if (!targetIpList.contains(ip)) {
                        targetIpList.add(ip);
                        if (targetIpList.size() >= maxSize) {
                            break;
                        }
                    }
                }
            }
        }

        return targetIpList;
    }

    /**
     * Queues the server-list download on TaskExecutor instead of running it here; the return value
     * is always 0 and says nothing about the outcome of the update.
     */
    public int requestServerIpUpdate(Context context, String url) {
        UpdateTask task = new UpdateTask("UpdateServerIP");
        task.setCallback(new ServerIpUpdater(this, url, context));
        TaskExecutor.getInstance().addTask(task);
        return 0;
    }

    /**
     * Returns the non-null IPs of one ISP as a new list, empty when the ISP is not cached. The
     * cached list is cloned under its own lock so concurrent appends in loadIpsFromDbCache do not
     * disturb the loop, and callers may shuffle or remove from the result freely.
     */
    public ArrayList<String> getIpsByIsp(int isp) {
        ArrayList<String> ipList = new ArrayList<>();
        if (ispServers.containsKey(isp)) {
            ArrayList<ServerTB> serverTBs = ispServers.get(isp);
            ArrayList<ServerTB> servers;
            synchronized (serverTBs) {
                servers = (ArrayList<ServerTB>) serverTBs.clone();
            }
            for (int i = 0; i < servers.size(); i++) {
                ServerTB server = servers.get(i);
                String ip = server.getIp();
                if (ip != null) {
                    ipList.add(ip);
                }
            }
        }
        return ipList;
    }

    /**
     * Takes the first IP of each ISP in ispList, from the cache or the database, and returns one
     * of them at random, or null when no ISP has any IP.
     */
    public String pickOneServerIp(Context ctx) {
        if (ispList == null) {
            return null;
        }
        ArrayList<String> ipList = new ArrayList<>();
        for (int i = 0; i < ispList.size(); ++i) {
            int isp = ispList.get(i);
            ArrayList<String> ips = getIpsByIsp(isp);
            if (ips == null || ips.isEmpty()) {
                ips = loadIpsFromDb(ctx, isp);
            }
            if (ips != null && !ips.isEmpty()) {
                ipList.add(ips.get(0));
            }
        }
        if (!ipList.isEmpty()) {
            Collections.shuffle(ipList);
            return ipList.get(0);
        }
        return null;
    }

    /**
     * Compares only against the version of the first stored row; an empty database gives false.
     */
    public boolean isNewerVersion(Context ctx, int version) {
        boolean newerVersion = false;
        ServerDb serverDb = ServerDb.getInstance(ctx);
        List<ServerTB> serverTBs = serverDb.getAllServers();
        if (serverTBs != null && !serverTBs.isEmpty() && version > serverTBs.get(0).getVer()) {
            newerVersion = true;
        }
        return newerVersion;
    }

    /**
     * Appends rows of ISPs in ispList to their cached list, creating the list on first use; rows
     * of other ISPs are dropped and a row passed twice is added twice. servers must not be null.
     */
    private void loadIpsFromDbCache(List<ServerTB> servers) {
        for (int i = 0; i < servers.size(); ++i) {
            ServerTB ispServer = servers.get(i);
            int isp = ispServer.getIsp();
            if (ispList.contains(isp)) {
                if (ispServers.containsKey(isp)) {
                    ArrayList<ServerTB> serverTBS = ispServers.get(isp);
                    synchronized (serverTBS) {
                        serverTBS.add(ispServer);
                    }
                } else {
                    ArrayList<ServerTB> cacheList = new ArrayList<>();
                    cacheList.add(ispServer);
                    ispServers.putIfAbsent(isp, cacheList);
                }
            }
        }
    }
}
