/*
 * Medal record whose identity is its idMain alone. equals and hashCode ignore every other field,
 * so two records with the same id match in sets and maps even when their names or images differ.
 * Natural ordering ranks records by weiGo from highest to lowest, and isGirl flags a medal by its
 * name.
 */
package com.garvato.business.medals;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class GmMedal implements Comparable<GmMedal> {
    private static final String GIRL = "girlMedal";
    public long expiredTime;
    public long idMain;
    public String imgSrc;
    public int isShow;
    public String jumpUrl;
    public String logo;
    public String medalName;
    public long recvTime;
    public long uid;
    public int weiGo;

    /**
     * Requires the exact class, so an instance of a subclass never equals a GmMedal.
     */
    public boolean equals(Object object) {
        boolean equal = true;
        if (this == object) {
            return true;
        }
        if (object == null || GmMedal.class != object.getClass()) {
            return false;
        }
        if (this.idMain != ((GmMedal) object).idMain) {
            equal = false;
        }
        return equal;
    }

    public long getExpiredTime() {
        return this.expiredTime;
    }

    public long getIdMain() {
        return this.idMain;
    }

    public String getImgSrc() {
        return this.imgSrc;
    }

    public int getIsShow() {
        return this.isShow;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getMedalName() {
        return this.medalName;
    }

    public long getRecvTime() {
        return this.recvTime;
    }

    public long getUid() {
        return this.uid;
    }

    public int getWeiGo() {
        return this.weiGo;
    }

    public int hashCode() {
        long idMain = this.idMain;
        // Folds the 64-bit id into an int the same way Long.hashCode does, which keeps it
        // consistent with equals, since equals compares only idMain.
        return (int) (idMain ^ (idMain >>> 32));
    }

    public boolean isGirl() {
        // The comparison ignores case, so a name of "GIRLMEDAL" also counts; a null name returns
        // false.
        return "girlMedal".equalsIgnoreCase(this.medalName);
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setIdMain(long idMain) {
        this.idMain = idMain;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setRecvTime(long recvTime) {
        this.recvTime = recvTime;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setWeiGo(int weiGo) {
        this.weiGo = weiGo;
    }

    public String toString() {
        return "GmMedal{idMain=" + this.idMain + ", imgSrc='" + this.imgSrc + '\'' + ", medalName='" + this.medalName + '\'' + ", jumpUrl='" + this.jumpUrl + '\'' + ", weiGo=" + this.weiGo + '}';
    }

    @Override
    public int compareTo(@NonNull GmMedal o) {
        // Subtracts this weight from the other's, which gives descending order. With this.weiGo 5
        // and o.weiGo 2 the result is -3, so this sorts first.
        return o.weiGo - this.weiGo;
    }
}
