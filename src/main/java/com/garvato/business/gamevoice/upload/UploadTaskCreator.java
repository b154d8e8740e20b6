/*
 * Parcelable creator behind UploadTask.CREATOR that rebuilds an UploadTask from a Parcel through
 * its protected constructor and allocates typed arrays.
 */
package com.garvato.business.gamevoice.upload;

import android.os.Parcel;
import android.os.Parcelable;

final class UploadTaskCreator implements Parcelable.Creator<UploadTask> {
    UploadTaskCreator() {
    }

    @Override
    public UploadTask createFromParcel(Parcel source) {
        return new UploadTask(source);
    }

    @Override
    public UploadTask[] newArray(int size) {
        return new UploadTask[size];
    }
}
