/*
 * Holds the reply to adding or deleting a song: a message, the song's id and its url, all public
 * and mutable.
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class AddOrDeleteMusicInfo {
    public String msg;
    public long id;
    public String url;

    public AddOrDeleteMusicInfo(String msg, String url, long id) {
        this.msg = msg;
        this.id = id;
        this.url = url;
    }

}
