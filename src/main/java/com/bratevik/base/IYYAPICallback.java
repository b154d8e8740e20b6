package com.bratevik.base;

/**
 * What the native signal SDK asks of the Java side.
 */
public interface IYYAPICallback {
    void onEvent(int msgType, int result, byte[] data);

    byte[] getCliConfig();

    byte[] getDynDefLbs();

    void cacheDynDefLbs(byte[] data);

    byte[] getLbsIp(int ispType);

    void cacheCliConfig(byte[] data);

    int getISPType();

    void cacheLbsIp(int ispType, byte[] data);

    byte[] getAntiRes(byte[] data, int isp);

    void updateNetInfo();
}
