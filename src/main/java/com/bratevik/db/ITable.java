package com.bratevik.db;

import java.util.List;

/**
 * A table of the signal SDK's data cache.
 */
public interface ITable {
    IRow getRow(int key);

    List<IRow> getAllRows();
}
