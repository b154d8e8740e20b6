package com.yy.yycloud.bs2.transfer;

/** The state of a transfer, saved as a string to continue it later. */
public interface PersistableTransfer {
    String serialize();

    void deserialize(String serialized);
}
