/*
 * Holds the log settings KLogHandler reads: a process tag, per-file and total size limits, a log
 * directory and an encryption flag. It implements Parcelable, so a config can be written into a
 * Parcel and rebuilt field by field through CREATOR.
 */
package com.yy.pushsvc.log;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.yy.pushsvc.CommonHelper;

import java.io.File;

public class LogConfig implements Parcelable {
    /**
     * Default cache limit of 100 MiB, which is 104,857,600 bytes.
     */
    public static final long DEFAULT_CACHE_MAXSIZE = 100 * 1024 * 1024;
    /**
     * Default single-log limit of 4 MiB, which is 4,194,304 bytes.
     */
    public static final int DEFAULT_SINGLE_MAXSIZE = 4 * 1024 * 1024;
    private String processTag;
    private int singleMaxSize;
    private long cacheMaxSize;
    private String logpath;
    private boolean isNeedEncrypt;

    /**
     * Builds a config with tag "PushLog", the default size limits and encryption on, logging to
     * <cache dir>/<push identification>/<package name>.
     */
    public static LogConfig getDefault(Context context) {
        return new LogConfig("PushLog", DEFAULT_SINGLE_MAXSIZE, DEFAULT_CACHE_MAXSIZE,
                context.getCacheDir().getAbsolutePath() + File.separator + CommonHelper.getPushIdentification() + File.separator + context.getPackageName(), true);
    }

    public LogConfig(String processTag, int singleMaxSize, long cacheMaxSize, String logpath, boolean isNeedEncrypt) {
        this.processTag = processTag;
        this.singleMaxSize = singleMaxSize;
        this.cacheMaxSize = cacheMaxSize;
        this.logpath = logpath;
        this.isNeedEncrypt = isNeedEncrypt;
    }

    public long getCacheMaxSize() {
        return cacheMaxSize;
    }

    public String getLogpath() {
        return logpath;
    }

    public String getProcessTag() {
        return processTag;
    }

    public int getSingleMaxSize() {
        return singleMaxSize;
    }

    public boolean isNeedEncrypt() {
        return isNeedEncrypt;
    }

    public void setCacheMaxSize(long cacheMaxSize) {
        this.cacheMaxSize = cacheMaxSize;
    }

    public void setLogpath(String logpath) {
        this.logpath = logpath;
    }

    public void setNeedEncrypt(boolean isNeedEncrypt) {
        this.isNeedEncrypt = isNeedEncrypt;
    }

    public void setProcessTag(String processTag) {
        this.processTag = processTag;
    }

    public void setSingleMaxSize(int singleMaxSize) {
        this.singleMaxSize = singleMaxSize;
    }

    @Override
    public String toString() {
        return "LogConfig{" +
                "processTag='" + processTag + '\'' +
                ", singleMaxSize=" + singleMaxSize +
                ", cacheMaxSize=" + cacheMaxSize +
                ", logpath='" + logpath + '\'' +
                ", isNeedEncrypt=" + isNeedEncrypt +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.processTag);
        dest.writeInt(this.singleMaxSize);
        dest.writeLong(this.cacheMaxSize);
        dest.writeString(this.logpath);
        dest.writeByte(this.isNeedEncrypt ? (byte) 1 : (byte) 0);
    }

    protected LogConfig(Parcel in) {
        this.processTag = in.readString();
        this.singleMaxSize = in.readInt();
        this.cacheMaxSize = in.readLong();
        this.logpath = in.readString();
        // Any non-zero byte reads back as true.
        this.isNeedEncrypt = in.readByte() != 0;
    }

    public static final Creator<LogConfig> CREATOR = new Creator<LogConfig>() {
        @Override
        public LogConfig createFromParcel(Parcel source) {
            return new LogConfig(source);
        }

        @Override
        public LogConfig[] newArray(int size) {
            return new LogConfig[size];
        }
    };
}
