package com.yy.yycloud.bs2.event;

import com.yy.yycloud.bs2.transfer.PersistableTransfer;

public interface ProgressListener {
    void progressChanged(ProgressEvent progressEvent);

    /** The state to resume the transfer from, once it has one. */
    void onPersistableTransfer(PersistableTransfer persistableTransfer);
}
