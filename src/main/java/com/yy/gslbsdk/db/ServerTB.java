package com.yy.gslbsdk.db;

/** One row of the server table: an HTTP DNS server's ip, its ISP and the list version. */
public class ServerTB {
    private String ip;
    private int isp;
    private int ver;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIsp() {
        return isp;
    }

    public void setIsp(int isp) {
        this.isp = isp;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}
