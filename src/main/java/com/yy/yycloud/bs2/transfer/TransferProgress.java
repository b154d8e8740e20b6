package com.yy.yycloud.bs2.transfer;

/** Bytes transferred of a transfer's total (-1 when the total is unknown). */
public class TransferProgress {
    private final long bytesTransferred;
    private final long totalBytesToTransfer;

    public TransferProgress(long bytesTransferred, long totalBytesToTransfer) {
        this.bytesTransferred = bytesTransferred;
        this.totalBytesToTransfer = totalBytesToTransfer;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getTotalBytesToTransfer() {
        return totalBytesToTransfer;
    }

    public double getPercentTransferred() {
        if (totalBytesToTransfer <= 0) {
            return 0;
        }
        return bytesTransferred * 100.0 / totalBytesToTransfer;
    }
}
