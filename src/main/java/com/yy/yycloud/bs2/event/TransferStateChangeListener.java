package com.yy.yycloud.bs2.event;

import com.yy.yycloud.bs2.transfer.Transfer;

public interface TransferStateChangeListener {
    void transferStateChanged(Transfer.TransferState transferState);
}
