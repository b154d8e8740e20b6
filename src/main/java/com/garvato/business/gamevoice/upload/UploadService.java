/*
 * Android service that uploads local files one at a time through Bs2Uploader. Each start intent
 * with a name and path is queued as an UploadTask. The head of the queue is the task in flight,
 * and it stays there until its completion or error callback reaches onUploadFinished. That method
 * broadcasts the result and calls uploadNext, which drops the head and starts the following task.
 * Bound clients reach the same instance through LocalBinder to read the queue or cancel waiting
 * tasks. Every startForeground call uses one id, so each new notification replaces the previous
 * one.
 */
package com.garvato.business.gamevoice.upload;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.log.MLog;
import com.yy.yycloud.bs2.uploader.IUploader;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.common.bs2.Bs2Uploader;
import com.garvato.common.core.CoreManager;
import com.ixnofen.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UploadService extends Service {
    /**
     * FIFO of uploads; index 0 is the task being uploaded while currentTask is set.
     */
    private ArrayList<UploadTask> uploadQueue = new ArrayList<>();
    /**
     * Holds the queue head while an upload runs and is null once the queue empties; cancelUpload
     * uses it to leave the running task alone.
     */
    private UploadTask currentTask = null;
    private final LocalBinder binder = new LocalBinder();
    /**
     * 文件后缀
     */
    private final String defaultSuffix = ".mp3";

    public UploadService() {
    }

    private Notification buildIdleNotification() {
        return (new NotificationCompat.Builder(BasicConfig.getInstance().getAppContext(), "com.almefen.zhuiyin.low")).setSmallIcon(R.drawable.notification_gv).setContentTitle("\u51c6\u5907\u4e0a\u4f20").build();
    }

    /**
     * Reads the head without removing it, so the task stays queued while it uploads; with an empty
     * queue it only clears currentTask.
     */
    private void startNextUpload() {
        MLog.debug("UploadService", "startUpload...");
        if (FP.empty(this.uploadQueue)) {
            this.currentTask = null;
        } else {
            this.currentTask = this.uploadQueue.get(0);
            UploadTask task = this.currentTask;
            if (task != null) {
                this.uploadToBs2(task);
            }

        }
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter what gets uploaded next.
     */
    public List<UploadTask> getUploadQueue() {
        return this.uploadQueue;
    }

    /**
     * Expects the head to be the task that just finished: it removes index 0 and starts whatever
     * is now first.
     */
    public void uploadNext() {
        MLog.debug("UploadService", "uploadNext...");
        if (!FP.empty(this.uploadQueue)) {
            this.uploadQueue.remove(0);
            this.startNextUpload();
        } else {
            this.currentTask = null;
        }

    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The idle notification is posted here and again on every start command under the same id,
        // so later calls replace it instead of adding another.
        this.startForeground(123457, this.buildIdleNotification());
        MLog.debug("UploadService", "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            MLog.info("UploadService", "UploadService onStartCommand invoke");
            this.startForeground(123457, this.buildIdleNotification());
            // Reads the extras uploadType (0 when absent), path and name; both strings must be
            // non-empty, otherwise the intent is only logged.
            int uploadType = intent.getIntExtra("uploadType", 0);
            String filePath = intent.getStringExtra("path");
            String fileName = intent.getStringExtra("name");
            if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(filePath)) {
                UploadTask task = new UploadTask(uploadType, fileName, filePath, CoreManager.getAuthCore().getUserId());
                this.uploadQueue.add(task);
                // Starts uploading only when the queue was empty before this add; otherwise the
                // task waits until uploadNext reaches it. Example: with one upload running, a
                // second intent makes the size 2 and nothing new starts.
                if (this.uploadQueue.size() == 1) {
                    this.startNextUpload();
                }
            } else {
                MLog.info("UploadService", "fileName = " + fileName + "\nfilePath = " + filePath);
            }
        } catch (Exception e) {
            // Any exception, including one from a null intent, is logged and swallowed so the
            // service keeps running.
            MLog.info("UploadService", "UploadService error:", e);
        }

        // If the process is killed, the last intent is delivered again and that file is queued
        // once more.
        return START_REDELIVER_INTENT;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * 获取文件后缀
     */
    private String getFileSuffix(String fileName) {
        String suffix = null;
        if (fileName != null) {
            int dotIndex = fileName.lastIndexOf(".");
            if (dotIndex != -1) {
                suffix = fileName.substring(dotIndex, fileName.length());
            }
        }
        // The suffix keeps its dot: "song.flac" gives ".flac", "song" gives ".mp3", and "song."
        // gives "." because that one-character suffix is not empty.
        return TextUtils.isEmpty(suffix) ? defaultSuffix : suffix;
    }

    /**
     * Removes waiting tasks whose path and type both match; the running task is skipped and
     * finishes normally.
     */
    public void cancelUpload(String filePath, int uploadType) {
        if (!FP.empty(this.uploadQueue)) {
            // Removing while counting up skips the element that moves into the freed slot.
            // The task in flight is kept at the head; its callback's uploadNext removes it.
            for (int index = 0; index < this.uploadQueue.size(); ++index) {
                UploadTask task = this.uploadQueue.get(index);
                if (task != this.currentTask && task.filePath.equals(filePath) && task.uploadType == uploadType) {
                    this.uploadQueue.remove(this.uploadQueue.get(index));
                }
            }

        }
    }

    public UploadTask getCurrentTask() {
        return this.currentTask;
    }

    private void uploadToBs2(UploadTask task) {
        MLog.debug("UploadService", "upload bs2..%s", task.fileName);
        // The remote name is the MD5 digest of the user id, the current time in milliseconds and
        // the uploader's timestamp joined together, plus the local file's suffix, so "a.wav" is
        // stored as <digest>.wav.
        String fileName = String.format("%d%d%s",task.userId,System.currentTimeMillis(),CoreManager.getCore(Bs2Uploader.class).getTimeStamp());
        String remoteName = MD5Utils.getMD5String(fileName);
        remoteName = remoteName + getFileSuffix(task.fileName);
        // The listener drives everything after this call: onStart swaps the notification,
        // onProcess reports progress, and onComplete or onError advance the queue.
        CoreManager.getCore(Bs2Uploader.class).uploadFile("UploadService", task.filePath, remoteName, new UploadEventListener(task,this));
    }

    private void onUploadStart(String fileName, String filePath) {
        this.startForeground(123457, this.buildUploadingNotification(fileName));
        CoreManager.notifyClients(IDownloadClient.class, "onStartUpload", filePath);
    }

    private void onUploadFinished(UploadServiceResult result) {
        // Drops foreground state and removes the notification before the queue moves on; the next
        // upload's onStart posts a new one.
        this.stopForeground(true);
        if (result != null && result.success) {
            MLog.debug("UploadService", "upload info success", result.fileName);
        } else {
            MLog.debug("UploadService", "upload info failed",  result.fileName);
        }

        CoreManager.notifyClients(IDownloadClient.class, "onUploadFileResult", result);
        this.uploadNext();
    }

    private Notification buildUploadingNotification(@NonNull String fileTitle) {
        return (new NotificationCompat.Builder(BasicConfig.getInstance().getAppContext(), "com.almefen.zhuiyin.low"))
                .setSmallIcon(R.drawable.notification_gv)
                .setContentTitle(String.format("正在上传:%s", fileTitle))
                .build();
    }

    /**
     * progress is multiplied by 100 and truncated, so 0.456 shows as 45%.
     */
    private Notification buildProgressNotification(@NonNull String fileTitle, float progress) {
        return (new NotificationCompat.Builder(BasicConfig.getInstance().getAppContext(), "com.almefen.zhuiyin.low"))
                .setSmallIcon(R.drawable.notification_gv)
                .setContentTitle(String.format("正在上传:%s    %d%%", fileTitle, (int) (progress * 100.0F)))
                .build();
    }

    /**
     * getService hands bound clients this service instance, so they can call getUploadQueue,
     * getCurrentTask and cancelUpload directly.
     */
    public class LocalBinder extends Binder {
        public LocalBinder() {
        }

        public UploadService getService() {
            return UploadService.this;
        }
    }

    /**
     * The class is static and holds the service only weakly, so an upload in flight does not keep
     * the service reachable. Once the service is collected, start, finish and progress
     * notifications are skipped, but progress broadcasts still go out.
     */
    private static final class UploadEventListener implements IUploader.IUploaderEventListener {
        private UploadTask task;
        private WeakReference<UploadService> serviceRef;
        private final String fileName;
        private final String filePath;
        public UploadEventListener(UploadTask task,UploadService service) {
            this.task = task;
            this.fileName = task.fileName;
            this.filePath = task.filePath;
            this.serviceRef = new WeakReference<>(service);
        }


        @Override
        public void onComplete(IUploader uploader, String name) {
            MLog.debug("UploadService", "------checkDbAndUpload---onComplete-------");
            UploadService service = this.serviceRef.get();
            if (service != null) {
                // name is the remote name reported by the uploader; 3 is passed through unchanged
                // to UploadServiceResult.
                service.onUploadFinished(new UploadServiceResult(true, "", fileName, filePath, name, 3));
            }

        }

        @Override
        public void onError(IUploader uploader, int errorCode) {
            MLog.debug("UploadService", "------checkDbAndUpload---onError-------");
            UploadService service = this.serviceRef.get();
            if (service != null) {
                // The uploader's errorCode is not forwarded; failure results carry a null remote
                // name and -1.
                service.onUploadFinished(new UploadServiceResult(false, "上传失败", fileName, filePath, null, -1));
            }

        }

        @Override
        public void onProcess(IUploader uploader, float progress, long current, long total) {
            MLog.debug("UploadService",  "--Upload--progress:"+progress);
            UploadService service = this.serviceRef.get();
            if (service != null) {
                service.startForeground(123457, service.buildProgressNotification(fileName, progress));
            }

                if (this.task != null) {
                    // Sends the path, the whole-number percent and the upload type on every
                    // progress tick.
                    CoreManager.notifyClients(IGameVoiceClient.class, "onGetUploadProgress", this.filePath, (int)(progress * 100.0F), this.task.uploadType);
                }

        }

        @Override
        public void onStart(IUploader uploader) {
            MLog.debug("UploadService", "------checkDbAndUpload---onStart-------");
            UploadService service = this.serviceRef.get();
            if (service != null) {
                service.onUploadStart(this.fileName, this.filePath);
            }

        }
    }
}
