/*
 * Parcelable record of one queued upload: its type, file name, local path and the user id taken
 * when it was queued.
 */
package com.garvato.business.gamevoice.upload;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadTask implements Parcelable {
    public final int uploadType;
    public final String fileName;
    public final String filePath;
    public final long userId;

    public UploadTask(int uploadType, String fileName, String filePath, long userId) {
        this.uploadType = uploadType;
        this.fileName = fileName;
        this.filePath = filePath;
        this.userId = userId;
    }

    /**
     * Equality and hashCode use userId, fileName and filePath but not uploadType, so two tasks for
     * the same file and user with different types are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UploadTask.class != o.getClass()) return false;

        UploadTask that = (UploadTask) o;

        if (userId != that.userId) return false;
        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) return false;
        return filePath != null ? filePath.equals(that.filePath) : that.filePath == null;

    }

    @Override
    public int hashCode() {
        int result = fileName != null ? fileName.hashCode() : 0;
        result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
        // Folds the 64-bit userId into 32 bits by XOR of its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uploadType);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeLong(userId);
    }

    public static final Creator<UploadTask> CREATOR = new UploadTaskCreator();

    /**
     * Fields are read in the order writeToParcel writes them (int, string, string, long); changing
     * one side without the other corrupts unparcelling.
     */
    protected UploadTask(Parcel in) {
        this.uploadType = in.readInt();
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.userId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
