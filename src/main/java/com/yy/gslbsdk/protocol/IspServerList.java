package com.yy.gslbsdk.protocol;

import java.util.ArrayList;
import java.util.List;

/** The servers of one ISP in a server list, with the list's version. */
public class IspServerList {
    private final int isp;
    private final int ver;
    private final List<String> ips = new ArrayList<>();

    public IspServerList(int isp, int ver) {
        this.isp = isp;
        this.ver = ver;
    }

    public int getIsp() {
        return isp;
    }

    public int getVer() {
        return ver;
    }

    public List<String> getIps() {
        return ips;
    }
}
