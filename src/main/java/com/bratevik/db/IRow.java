package com.bratevik.db;

/**
 * A row of the signal SDK's data cache; columns are read by their column number.
 */
public interface IRow {
    byte[] getBlob(int key);

    boolean getBool(int key);

    int getInt32(int key);

    byte getByte(int key);

    String getString(int key);

    void dump();
}
