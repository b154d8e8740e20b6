package com.yy.gslbsdk.cache;

/** A server the SDK used, ranked by how well it answered (lower rank is better). */
public class ServerRecord {
    private final String key;
    private final int rank;

    public ServerRecord(String key, int rank) {
        this.key = key;
        this.rank = rank;
    }

    public String getKey() {
        return key;
    }

    public int getRank() {
        return rank;
    }
}
