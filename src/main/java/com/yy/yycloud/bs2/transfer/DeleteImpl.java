package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.transfer.model.DeleteResult;
import com.yy.yycloud.bs2.utility.Logger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Handle for an asynchronous delete. It pairs the executor's Future, which gives completion and
 * the result, with the DeleteCallable, which holds the live state and the stored exception.
 * getProgress returns null because deletes track no progress.
 */
class DeleteImpl implements Delete {

    private static Logger log = Logger.getLogger(DeleteImpl.class);
    private Future<DeleteResult> future;
    private DeleteCallable callable;

    public DeleteImpl(Future<DeleteResult> future, DeleteCallable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public BS2ClientException getException() {

        return this.callable.getException();
    }

    @Override
    public Transfer.TransferState getState() {

        return this.callable.getState();
    }

    @Override
    public TransferProgress getProgress() {
        return null;
    }

    @Override
    public boolean isDone() {

        return this.future.isDone();
    }

    @Override
    public DeleteResult waitForDeleteResult()
            throws BS2ServiceException, BS2ClientException, InterruptedException {

        DeleteResult delDeleteResult = null;
        try {

            // Blocks until call finishes; an interrupt of the waiting thread surfaces directly as
            // InterruptedException.
            delDeleteResult = future.get();

        } catch (ExecutionException e) {

            log.warn("get future result exception , ee:%s ", e.toString());

            e.printStackTrace();
            // The cause is unwrapped: BS2ClientException and InterruptedException are rethrown
            // unchanged and anything else is wrapped, so a BS2ClientException raised by the
            // callable reaches the caller as it was.
            Throwable throwable = e.getCause();
            if (throwable instanceof BS2ClientException) {
                throw (BS2ClientException) throwable;

            } else if (throwable instanceof InterruptedException) {
                throw (InterruptedException) throwable;
            } else {
                throw new BS2ClientException(throwable.toString(), throwable);
            }
        }
        return delDeleteResult;
    }
}
