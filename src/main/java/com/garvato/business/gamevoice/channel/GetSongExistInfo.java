/*
 * Holds a song lookup reply: a MusicInfo in song and a text message, both null until assigned.
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class GetSongExistInfo {
    public MusicInfo song;
    public String msg;

    public GetSongExistInfo() {
    }
}
