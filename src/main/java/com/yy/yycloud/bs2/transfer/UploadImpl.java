package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.transfer.model.UploadResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Caller-facing handle for one upload. State, progress and exception come from the callable, and
 * completion comes from the future.
 */
class UploadImpl implements Upload {
    private final Future<UploadResult> future;
    private final UploadCallable callable;

    UploadImpl(Future<UploadResult> future, UploadCallable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public BS2ClientException getException() {
        return callable.getException();
    }

    @Override
    public Transfer.TransferState getState() {
        return callable.getState();
    }

    @Override
    public TransferProgress getProgress() {
        return new TransferProgress(callable.getBytesTransferred(), callable.getTotalBytesToTransfer());
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public PersistableUpload cancel() {
        return callable.cancel();
    }

    @Override
    public UploadResult waitForUploadResult() throws BS2ServiceException, BS2ClientException, InterruptedException {
        try {
            return future.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof BS2ClientException) {
                throw (BS2ClientException) cause;
            } else if (cause instanceof InterruptedException) {
                throw (InterruptedException) cause;
            }
            throw new BS2ClientException(String.valueOf(cause), cause);
        }
    }
}
