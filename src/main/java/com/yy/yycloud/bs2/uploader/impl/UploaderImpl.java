/*
 * Uploads one input stream to a bucket under a key through a transfer manager, with start, pause
 * or stop, and resume controls plus listener callbacks. init stores the target and the token
 * delegate, and builds a handler on the main looper. start then begins a block upload; its
 * progress listener posts every event to that handler, which tells a snapshot of the listeners
 * about progress, start, completion and failure. pause and stop cancel the running upload and keep
 * its persistable state, which resume turns into a resume request. The object is also the transfer
 * manager's credentials source and answers token requests through the delegate.
 */
package com.yy.yycloud.bs2.uploader.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2Consts;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.dns.SmartDnsResolver;
import com.yy.yycloud.bs2.event.ProgressEvent;
import com.yy.yycloud.bs2.event.ProgressEventType;
import com.yy.yycloud.bs2.event.UiProgressListener;
import com.yy.yycloud.bs2.model.PutObjectRequest;
import com.yy.yycloud.bs2.model.ResumeUploadRequest;
import com.yy.yycloud.bs2.transfer.PersistableTransfer;
import com.yy.yycloud.bs2.transfer.PersistableUpload;
import com.yy.yycloud.bs2.transfer.TransferManager;
import com.yy.yycloud.bs2.transfer.TransferProgress;
import com.yy.yycloud.bs2.transfer.Upload;
import com.yy.yycloud.bs2.transfer.model.UploadResult;
import com.yy.yycloud.bs2.uploader.IUploader;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class UploaderImpl implements IUploader, BS2SessionCredentials {

    private static final String     TAG                      = "UploaderImpl";
    private String                   m_bucket;
    private String                   m_file_key;
    private String                   m_download_url;
    private InputStream              m_input_stream;
    /**
     * Default is 1 MiB (1,048,576 bytes). Only start reads it when it builds the request, so a
     * change made after start does not reach the running upload, and resume does not set it.
     */
    private long                     m_block_size             = 1 * 1024 * 1024L;                           // 块大小(byte)
    private String                   m_contentType;
    private IUploaderTokenDelegate   m_token_delegate;

    /**
     * Passes this object as the credentials source, so token requests from the transfer manager
     * arrive at getSessionToken and go on to the delegate set by init.
     */
    private TransferManager          m_transfer_manager       = new TransferManager(this, new SmartDnsResolver());
    /**
     * Set by start or resume and cleared when the handler sees the completion event; while it is
     * set, start returns success without beginning another upload.
     */
    private Upload                   m_upload;
    /**
     * Holds the state that cancel returns in pause or stop; resume consumes it and sets it back to
     * null, so one saved state resumes once.
     */
    private PersistableUpload        m_persist_upload;

    /**
     * A set, so adding a listener that is already present (by equals) leaves the set unchanged and
     * returns error.
     */
    private Set<IUploaderEventListener> m_uploader_listener_set = new HashSet<IUploaderEventListener>();    // 上传进度监听器
    /**
     * Created in init, which must run before an upload starts, because every progress event is
     * posted through it.
     */
    private Handler                  m_handler;

    @Override
    public int addEventListener(IUploaderEventListener listener_) {
        // 添加时需要检测一次是否已存在,如果已存在,添加失败
        if (m_uploader_listener_set.add(listener_)) {
            return BS2Consts.RES.success;
        }
        return BS2Consts.RES.error;
    }

    /**
     * Synchronized on the same monitor as the token methods. Stays null until the progress
     * listener stores the URL, which it does before it posts the completion event.
     */
    @Override
    public synchronized String getDownloadUrl() {
        return m_download_url;
    }

    /**
     * Reads and calls the delegate while holding the instance lock, so token requests run one at a
     * time and never overlap init's write. Returns null if init has not stored a delegate.
     */
    @Override
    public String getSessionToken(String bucket, String fileKey, String fileName) throws BS2ServiceException, BS2ClientException {
        synchronized (this) {
            if (m_token_delegate != null)
                return m_token_delegate.getToken(bucket, fileKey, fileName);
        }

        return null;
    }

    /**
     * Any null argument returns e_param_error before any field changes. A second call replaces the
     * target, stream, delegate and handler.
     */
    @Override
    public int init(String bucket, String file_key, InputStream input_stream, IUploaderTokenDelegate token_delegate) {
        if (bucket == null || file_key == null || input_stream == null || token_delegate == null) {
           return BS2Consts.RES.e_param_error;
        }

        m_bucket = bucket;
        m_file_key = file_key;
        m_input_stream = input_stream;

        synchronized (this) {
           m_token_delegate = token_delegate;
        }

        m_handler = new Handler(Looper.getMainLooper()) {
           public void handleMessage(android.os.Message msg) {
               ProgressEvent event_ = (ProgressEvent) msg.obj;
               // Iterates over a copy, so a listener may add or remove listeners inside a callback
               // without a ConcurrentModificationException.
               for (IUploaderEventListener listener_ : new HashSet<>(m_uploader_listener_set)) {

                   if (m_upload != null) {
                       final TransferProgress progress = m_upload.getProgress();
                       listener_.onProcess(UploaderImpl.this, (float) progress.getPercentTransferred(), progress.getTotalBytesToTransfer(),
                            progress.getBytesTransferred());
                   }

                   switch (event_.getEventType()) {
                       case TRANSFER_STARTED_EVENT: {
                           listener_.onStart(UploaderImpl.this);
                       } break;

                       // Completion hands listeners the URL stored earlier by the progress
                       // listener. It then clears m_upload so a later start can begin a new
                       // upload, and clears the saved state so resume cannot restart a finished
                       // one.
                       case TRANSFER_COMPLETED_EVENT: {
                           listener_.onComplete(UploaderImpl.this, m_download_url);

                           // clear the cancellation token & persist upload mark it uploading complete
                           m_upload = null;
                           m_persist_upload = null;
                       } break;
                       case TRANSFER_FAILED_EVENT: {
                           listener_.onError(UploaderImpl.this, BS2Consts.RES.e_upload_error);
                       } break;
                       default:
                           break;
                   }
               }
           }
        };

        return BS2Consts.RES.success;
    }

    /**
     * Needs an upload from start or resume. cancel returns the state that resume needs; a null
     * result returns error and saves nothing. stop runs the same steps.
     */
    @Override
    public int pause() {
        if (m_upload == null) {
            Log.e(TAG, "unable to pause, need to start upload first");
            return BS2Consts.RES.e_param_error;
        }

       m_persist_upload = m_upload.cancel();
       if (m_persist_upload == null)
            return BS2Consts.RES.error;

       return BS2Consts.RES.success;
    }

    @Override
    public int removeEventListener(IUploaderEventListener listener_) {
        // 移除时需要先检测是否添加过此监听器
        if (m_uploader_listener_set.remove(listener_))
            return BS2Consts.RES.success;

        return BS2Consts.RES.error;
    }

    /**
     * Needs state saved by pause or stop, or it returns e_param_error. Builds the request with a
     * fresh progress listener and the current content type, replaces m_upload with the resumed
     * transfer and drops the saved state, so a second resume in a row returns e_param_error.
     */
    @Override
    public int resume() {
        if (m_persist_upload == null) {
            Log.e(TAG, "unable to resume,need to start upload from a file and cancel");

            return BS2Consts.RES.e_param_error;
        }

        // create a resume request from the persistable upload
        ResumeUploadRequest resume_upload_request = new ResumeUploadRequest();
        resume_upload_request.withPersistableUpload(m_persist_upload)
                .withProgressListener(newProgressListener());
        // 设置contextType
        if (m_contentType != null) {
            resume_upload_request.setContentType(m_contentType);
        }
        // initiate the upload
        m_upload = m_transfer_manager.resumeUpload(resume_upload_request);
        // clear the persistable upload (as it should not be used again for this transfer)
        m_persist_upload = null;

        return BS2Consts.RES.success;
    }

    @Override
    public void setContentType(String contentType) {
        m_contentType = contentType;
    }

    /**
     * Zero or negative sizes return e_param_error and keep the old value; for example 524288 is
     * stored and 0 is returned as success.
     */
    @Override
    public int setUploadBlockSize(long blockSize) {
        if (blockSize <= 0)
            return BS2Consts.RES.e_param_error;

       m_block_size = blockSize;

       return 0;
    }

    /** Posts every progress event to the main-thread handler; used by start and resume alike. */
    private UiProgressListener newProgressListener() {
        return new UiProgressListener() {
            @Override
            public void HandleProgressChanged(ProgressEvent progressEvent) {
                // On completion, waits for the upload result and stores its download URL before
                // the event is posted, so onComplete on the main thread can pass the URL on. If
                // the wait is interrupted, each listener gets e_upload_error on this thread, and
                // the completion event is still posted.
                if (progressEvent.getEventType() == ProgressEventType.TRANSFER_COMPLETED_EVENT && m_upload != null) {
                    try {
                        // waite for upload result
                        UploadResult upload_result = UploaderImpl.this.m_upload.waitForUploadResult();
                        m_download_url = upload_result.getDownloadUrl();
                    } catch (InterruptedException e) {
                        for (IUploaderEventListener listener_ : m_uploader_listener_set) {
                            listener_.onError(UploaderImpl.this, BS2Consts.RES.e_upload_error);
                        }
                    }
                }
                final Message message = m_handler.obtainMessage();
                message.obj = progressEvent;
                message.sendToTarget();
            }
            // Persistable-transfer callbacks do nothing; saved state comes only from cancel in
            // pause and stop.
            @Override
            public void HandlePersistableTransfer(PersistableTransfer persistableTransfer) {

            }
        };
    }

    /**
     * Returns success at once while an upload is held. The size sent is whatever available()
     * reports at this moment; an IOException from it returns error and leaves m_upload null.
     */
    @Override
    public int start() {
        if (m_upload != null)
            return BS2Consts.RES.success;

        try {
            // initiate the upload
            PutObjectRequest putObjectRequest = new PutObjectRequest();
            putObjectRequest.withBucketName(m_bucket)
                    .withKeyName(m_file_key)
                    .withInput(m_input_stream)
                    .withBlockSize(m_block_size)
                    .withSize(m_input_stream.available())
                    .withProgressListener(newProgressListener());
            // 设置contextType
            if (m_contentType != null) {
                putObjectRequest.setContentType(m_contentType);
            }
            // 初始化分块上传
            m_upload = m_transfer_manager.upload(putObjectRequest);
        } catch (IOException e) {
            return BS2Consts.RES.error;
        }

        return BS2Consts.RES.success;
    }

    /**
     * Same steps and results as pause: the upload is cancelled and its state is kept for resume.
     */
    @Override
    public int stop() {
        if (m_upload == null) {
            Log.e(TAG, "unable to stop,need to start upload first");
            return BS2Consts.RES.e_param_error;
        }

       // cancel the upload
       m_persist_upload = m_upload.cancel();
       if (m_persist_upload == null)
            return BS2Consts.RES.error;

        return BS2Consts.RES.success;
    }

    /**
     * Passes bucket, key and name to the delegate exactly as the three-argument overload does.
     */
    @Override
    public String getSessionToken(String bucket, String fileKey, String fileName, int bigFile) throws BS2ServiceException, BS2ClientException {
        synchronized (this) {
            if (m_token_delegate != null)
                return m_token_delegate.getToken(bucket, fileKey, fileName);
        }

        return null;
    }
}
