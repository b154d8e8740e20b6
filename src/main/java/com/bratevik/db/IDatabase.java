package com.bratevik.db;

/**
 * A database of the signal SDK's data cache.
 */
public interface IDatabase {
    int getDBId();

    ITable getTable(int tableId);
}
