/*
 * Immutable pair of song ids, id and originId, fixed at construction because both fields are
 * final.
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class AddSongInfo {
    public final long id;
    public final long originId;

    public AddSongInfo(long id, long originId) {
        this.id = id;
        this.originId = originId;
    }

}
