package com.tencent.youtufacelive;

import android.graphics.Rect;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Handler;

import com.tencent.youtuface.DataPack;

/** Stand-in for the Tencent Youtu face live-check library (not served by any registry): the thread that runs the live check on preview frames; it checks nothing here. */
public class YTPreviewHandlerThread extends HandlerThread implements Handler.Callback {
    public interface IUploadListener {
        void onError(int code, String msg);

        void onUpload(String dataPackString, DataPack dataPack);
    }

    public interface ISetCameraParameterListener {
        void onNoFace();

        void onSetMeteringAreas(Rect rect, float a, float b, float c);
    }

    public YTPreviewHandlerThread(String name, IUploadListener uploadListener,
            ISetCameraParameterListener parameterListener) {
        super(name);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }

    public void setState(int state) {
    }

    public void setIndex(int index, int duration, int unit) {
    }

    public void clear() {
    }
}
