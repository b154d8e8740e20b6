/*
 * Builds the command-1010 request with channel ids, the receiver uid, fixed compression and
 * version values, and the hash from the previous call.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class GetPropsByAppIdRequest extends BaseRevenueRequest {
    /**
     * Shared by every instance and copied into lastMd5Hash when each request is built, so it must
     * be set before the constructor runs.
     */
    public static String LAST_MD5 = "";
    public long sid;
    public long ssid;
    public long recvUid;

    public int compress = 0; //传0
    public short version = 27001;
    public String filterPropsTypes; //过滤类型
    //上传1010的请求时，把上一次的md5带上
    public String lastMd5Hash = LAST_MD5;
    public long md5VersionOnly;//0

    public GetPropsByAppIdRequest(long sid, long ssid, long recvUid) {
        super(1010);
        this.sid = sid;
        this.ssid = ssid;
        this.recvUid = recvUid;
        this.md5VersionOnly = 0L;
    }
}
