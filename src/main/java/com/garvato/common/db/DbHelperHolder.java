/*
 * Contract for an owner of one database helper that runs tasks on it and can switch it to a named
 * file.
 */
package com.garvato.common.db;

public interface DbHelperHolder {

    DbHelper getHelper();

    void execute(DbTask task);

    void createHelper(String dbName);

    void close();

    void open();
}
