/*
 * Holds one banner's thumbnail, action link, and start and end times as raw strings. It has
 * getters and setters and a constructor that sets only the thumb and action.
 */
package com.garvato.business.vo;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class BannerVo {
    private String actionUrl;
    private String endTime;
    private String startTime;
    private String thumb;

    public BannerVo(String thumb, String action) {
        this.thumb = thumb;
        this.actionUrl = action;
    }

    public BannerVo() {
    }

    @Override
    public boolean equals(Object o) {
        // Two banners are equal when thumb and actionUrl both match, with null matching only null.
        // The time fields are ignored, so banners that differ only in start or end time compare
        // equal.
        boolean z = true;
        if (this == o) {
            return true;
        }
        // The exact class comparison means an instance of a subclass never equals a BannerVo.
        if (o == null || BannerVo.class != o.getClass()) {
            return false;
        }
        BannerVo bannerVo = (BannerVo) o;
        if (this.thumb != null) {
            if (!this.thumb.equals(bannerVo.thumb)) {
                return false;
            }
        } else if (bannerVo.thumb != null) {
            return false;
        }
        if (this.actionUrl != null) {
            z = this.actionUrl.equals(bannerVo.actionUrl);
        } else if (bannerVo.actionUrl != null) {
            z = false;
        }
        return z;
    }

    public String getAction() {
        return this.actionUrl;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getThumb() {
        return this.thumb;
    }

    public void setAction(String action) {
        this.actionUrl = action;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        // Like equals, it leaves out the start and end times.
        return "BannerVo{thumb='" + this.thumb + '\'' + ", actionUrl='" + this.actionUrl + '\'' + '}';
    }
}
