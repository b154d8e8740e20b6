package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;

/** A running transfer. */
public interface Transfer {
    enum TransferState {
        Waiting,
        InProgress,
        Completed,
        Canceled,
        Failed
    }

    BS2ClientException getException();

    TransferState getState();

    TransferProgress getProgress();

    boolean isDone();
}
