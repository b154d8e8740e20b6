/*
 * Immutable record of one song entry with its id, name, remark, url, creation time, uid and
 * topSid, all final and set in the constructor's argument order.
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class GuildSongsInfo {
    public final String createTime;
    public final long id;
    public final String remark;
    public final String songName;
    public final long topSid;
    public final long uid;
    public final String url;

    public GuildSongsInfo(String createTime, long id, String remark, String songName, long topSid, long uid, String url) {
        this.createTime = createTime;
        this.id = id;
        this.remark = remark;
        this.songName = songName;
        this.topSid = topSid;
        this.uid = uid;
        this.url = url;
    }


}
