/*
 * Serializable avatar ornament record with public fields for owner uid, image URLs, timing values,
 * weight and avatar id.
 */
package com.garvato.business.user.ornament;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class AvatarOrnament implements Serializable {

    /**
     * Shared sentinel for "no ornament"; FirstAvatarOrnamentMapper returns it when a fetch comes
     * back empty.
     */
    public static final AvatarOrnament EMPTY = new AvatarOrnament();

    public long uid;
    public String logoUrl;
    public long expiredTime;
    public long receiveTime;
    public int weight;
    public long avatarId;
    public String svgaUrl;

    /**
     * Compares by identity, so only the EMPTY instance counts as empty; a new instance with
     * all-default fields returns false.
     */
    public boolean isEmpty() {
        return this == EMPTY;
    }

    @Override
    public String toString() {
        return "AvatarOrnament{" +
                "uid=" + uid +
                ", logoUrl='" + logoUrl + '\'' +
                ", expiredTime=" + expiredTime +
                ", receiveTime=" + receiveTime +
                ", weight=" + weight +
                ", avatarId=" + avatarId +
                ", svgaUrl='" + svgaUrl + '\'' +
                '}';
    }
}
