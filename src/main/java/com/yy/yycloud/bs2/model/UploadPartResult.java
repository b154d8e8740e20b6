package com.yy.yycloud.bs2.model;


/** Answer to one part upload. */
public class UploadPartResult {
    private long bytesTransfered;

    public long getBytesTransfered() {
        return bytesTransfered;
    }

    public void setBytesTransfered(long bytesTransfered) {
        this.bytesTransfered = bytesTransfered;
    }
}
