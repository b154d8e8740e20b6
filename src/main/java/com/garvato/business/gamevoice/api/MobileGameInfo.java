/*
 * Holds one channel entry, built from a RecentChannelInfo, MobileChannelInfo,
 * PiazzaFunnyChannelInfo or MobileGameApiInfo, or from just a logo and a name. Each copy
 * constructor fills only the fields its source carries and leaves the rest at Java defaults such
 * as null and 0. The logo can be given as a string kept in the inherited channelLogo, as an int id
 * or as a bitmap. updateSimple later merges a newer entry's id, logo and name into an existing
 * one.
 */
package com.garvato.business.gamevoice.api;

import android.graphics.Bitmap;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.gamevoice.channel.ChannelLogoBase;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.recent.RecentChannelInfo;

@DontProguardClass
public class MobileGameInfo extends ChannelLogoBase {

    private String channelId;

    private String channelName;

    private Bitmap channelLogoBitmap;

    /**
     * Int logo id, set by the int constructor and copied from the recent record's
     * channelLogoIndex.
     */
    private int channelLogoId;

    private String favoriteChannelId;

    private long uid;

    private String nikename;

    /**
     * Kept as text; the recent-record constructor stores the string form of its visitTime.
     */
    private String visitTime;

    private String imageString;

    private long topSid;

    public long totalScore;

    public int type;

    public long channelType;

    /**
     * Raw role code; getRole remaps it on read and isOwner tests it for 255.
     */
    private int role;

    private int onlineUserNum;

    /**
     * Package-private, so code in this package can assign it directly as well as through
     * setSetTopTime.
     */
    String setTopTime;

    public MobileGameInfo() {
    }

    public MobileGameInfo(String gameLogoStr, String gameName) {
        channelLogo = gameLogoStr;
        channelName = gameName;
    }

    public MobileGameInfo(int iconId, String gameName) {
        channelLogoId = iconId;
        channelName = gameName;
    }

    public MobileGameInfo(Bitmap logoBitmap, String gameName) {
        channelLogoBitmap = logoBitmap;
        channelName = gameName;
    }

    public int getChannelLogoId() {
        return channelLogoId;
    }

    /**
     * A null record is accepted and leaves every field at its default.
     */
    public MobileGameInfo(RecentChannelInfo info) {
        if (info != null) {
            channelId = info.channelId;
            setChannelLogo(info.channelLogo);
            channelLogoId = info.channelLogoIndex;
            channelName = info.channelName;
            uid = info.uid;
            nikename = info.nikename;
            visitTime = String.valueOf(info.visitTime);
            topSid = info.topSid;
            totalScore = info.totalScore;
            channelType = info.channelType;
        }
    }

    /**
     * Unlike the other copy constructors there is no null check here, so info must be non-null.
     * topSid arrives as a string and is parsed with StringUtils.safeParseLong.
     */
    public MobileGameInfo(MobileChannelInfo info) {
        channelId = info.channelId;
        channelName = info.channelName;
        setChannelLogo(info.getOriginLogoUrl());
        topSid = StringUtils.safeParseLong(info.topSid);
        channelType = info.channelType;
        onlineUserNum = info.onlineNum;
    }


    public MobileGameInfo(PiazzaFunnyChannelInfo info) {
        if (info != null) {
            channelId = info.channelId;
            topSid = info.topSid;
            channelName = info.channelName;
            setChannelLogo(info.channelLogo);
            channelType = info.channelType;
        }
    }

    /**
     * Assigns the inherited channelLogo field directly instead of calling setChannelLogo. Of all
     * the constructors, only this one copies role.
     */
    public MobileGameInfo(MobileGameApiInfo info) {
        if (info != null) {
            channelId = info.getChannelId();
            channelName = info.getChannelName();
            channelLogo = info.getChannelLogo();
            topSid = info.getTopSid();
            role = info.getRole();
            onlineUserNum = info.getOnlineUserNum();
        }
    }

    public String getChannelId() {

        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Bitmap getChannelLogoBitmap() {
        return channelLogoBitmap;
    }

    public void setChannelLogoBitmap(Bitmap channelLogoBitmap) {
        this.channelLogoBitmap = channelLogoBitmap;
    }

    public String getFavoriteChannelId() {
        return favoriteChannelId;
    }

    public void setFavoriteChannelId(String favoriteChannelId) {
        this.favoriteChannelId = favoriteChannelId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getImageString() {
        return imageString;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }

    public long getTopSid() {
        return topSid;
    }

    public void setTopSid(long topSid) {
        this.topSid = topSid;
    }

    public int getRole() {
        // role 150 is reported as 175
        if (role == 150) {
            return 175;
        } else {
            return role;
        }
    }

    public String getSetTopTime() {
        return setTopTime;
    }

    public int getOnlineNum() {
        return onlineUserNum;
    }

    /**
     * Never returns null: a null name gives "", and " Room A " gives "Room A".
     */
    public String getTrimChannelName() {
        return channelName == null ? "" : channelName.trim();
    }

    /**
     * Tests the stored role, not getRole, so the 150 remapping has no effect here.
     */
    public boolean isOwner() {
        return role == 255;
    }

    public void setChannelLogoId(int channelLogoId) {
        this.channelLogoId = channelLogoId;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineUserNum = onlineNum;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSetTopTime(String setTopTime) {
        this.setTopTime = setTopTime;
    }

    @Override
    public String toString() {
        return "MobileGameInfo{" +
                "channelLogo=" + channelLogo +
                ", channelLogoId=" + channelLogoId +
                ", channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelLogoBitmap=" + channelLogoBitmap +
                ", favoriteChannelId='" + favoriteChannelId + '\'' +
                ", uid=" + uid +
                ", nikename='" + nikename + '\'' +
                ", visitTime='" + visitTime + '\'' +
                ", imageString='" + imageString + '\'' +
                ", topSid=" + topSid +
                ", totalScore=" + totalScore +
                ", channelType=" + channelType +
                ", role=" + role +
                ", onlineUserNum=" + onlineUserNum +
                ", setTopTime='" + setTopTime + '\'' +
                '}';
    }

    /**
     * Copies channelId, logo and name from info. Each is copied only when info's value is not
     * empty according to FP.empty and differs from the current one. Returns true if at least one
     * changed, and other fields are never touched. For example, with current id "7" and name "A",
     * an info with id "7", name "B" and no logo changes only the name and returns true; a null
     * info returns false.
     */
    public boolean updateSimple(MobileGameInfo info) {
        if (info == null) {
            return false;
        }
        boolean result = false;
        if (!FP.empty(info.getChannelId()) && !info.getChannelId().equals(channelId)) {
            result = true;
            setChannelId(info.getChannelId());
        }
        if (!FP.empty(info.getChannelLogo()) && !info.getChannelLogo().equals(channelLogo)) {
            result = true;
            setChannelLogo(info.getChannelLogo());
        }
        if (!FP.empty(info.getChannelName()) && !info.getChannelName().equals(channelName)) {
            result = true;
            setChannelName(info.getChannelName());
        }
        return result;
    }


}
