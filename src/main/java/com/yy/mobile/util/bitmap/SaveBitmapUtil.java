/*
 * Writes a bitmap to a file as PNG on an RxJava I/O thread, asks the media scanner to index it,
 * and reports the outcome on the Android main thread through SaveBitmapCallBack. The work
 * recreates the file and compresses into it. It then starts a MediaScannerConnection whose client
 * scans once connected and disconnects once the scan completes, and emits true. An IOException
 * emits false. The connection is kept in the instance field msc, so a later save on the same
 * instance replaces the connection that earlier callbacks read.
 */
package com.yy.mobile.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.yy.mobile.util.log.MLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapUtil {
    private static final String TAG = "SaveBitmapUtil";

    public interface SaveBitmapCallBack {
        void onSaveSuccess();

        void onSaveError();
    }

    /**
     * Set by each save and read by the scanner client callbacks, which check it for null before
     * using it.
     */
    MediaScannerConnection msc;

    public void saveBitmap(Context context, final File file, final Bitmap bitmap, final SaveBitmapCallBack back) {
        // A null bitmap returns at once and never calls back.
        if (bitmap == null) return;
        try {
            Single.create(new SingleOnSubscribe<Boolean>() {
                @Override
                public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                    try {
                        if (file.exists())
                            file.delete();
                        file.createNewFile();
                        MLog.info(TAG, "saveBitmap: thread:" + Thread.currentThread().getName());
                        final FileOutputStream os = new FileOutputStream(file);
                        // PNG is lossless, so the quality value of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                        MediaScannerConnection.MediaScannerConnectionClient msc4sdcard = new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                                if (msc != null && msc.isConnected()) {
                                    msc.scanFile(file.getAbsolutePath(), "image/jpeg");
                                }
                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                if (msc != null) {
                                    msc.disconnect();
                                }
                            }
                        };
                        msc = new MediaScannerConnection(context, msc4sdcard);
                        msc.connect();

                        os.close();

                        // Success is emitted without waiting for the scan, which finishes later
                        // through the client callbacks.
                        emitter.onSuccess(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                        emitter.onSuccess(false);
                    }

                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean result) {
                    MLog.info(TAG, "accept thread:" + Thread.currentThread().getName());
                    // With no callback, the result is only logged.
                    if (back == null)
                        return;
                    if (result) {
                        back.onSaveSuccess();
                    } else {
                        back.onSaveError();
                    }
                }
            }, new Consumer<Throwable>() {
                // Any exception other than IOException thrown inside the work reaches this
                // consumer and is reported as a save error.
                @Override
                public void accept(Throwable throwable) {
                    if (back == null)
                        return;

                    back.onSaveError();
                }
            });
        } catch (Exception e) {
            // Catches only failures while building and subscribing the chain; failures inside the
            // work arrive through the consumers.
            MLog.error(TAG, "save pic error:" + e.getMessage());
        }
    }
}
