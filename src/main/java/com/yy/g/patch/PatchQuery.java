/*
 * Plain data for a patch query; PatchClient fills it from device and build values and adds one id
 * and version pair to patchFiles.
 */
package com.yy.g.patch;

import java.util.List;

public class PatchQuery {
    public String appId;
    public String brand;
    public String channel;
    public int errorCode;
    public String model;
    public String networkType;
    public String osVersion;
    public List<PatchFileItem> patchFiles;
    public long sdkVersion;
    public int status;
    public String timestamp;
    public String token;

    public static class PatchFileItem {
        public String patchId;
        public String version;
    }
}
