/*
 * Binds a database id and table id, fetches rows as byte arrays from the native layer through
 * YYSdk, and decodes them into row objects.
 */
package com.bratevik.db.impl;

import android.util.Log;

import com.bratevik.db.IRow;
import com.bratevik.db.ITable;
import com.bratevik.jni.YYSdk;

import java.util.List;

public class TableImpl implements ITable {
    private int mDbId = 0;
    private int mTableId = 0;

    public TableImpl(int dbId, int tableId) {
        mDbId = dbId;
        mTableId = tableId;
    }

    @Override
    public IRow getRow(int key) {
        // Each call fetches and decodes afresh; no row is cached between calls.
        byte[] data = YYSdk.getRow(mDbId, mTableId, key);
        Log.i("YYSDK", "==========getRow, data.length=" + data.length);

        RowDataImp rowData = new RowDataImp();
        rowData.unmarshall(data);
        IRow row = new RowImpl(rowData);

        return row;
    }

    @Override
    public List<IRow> getAllRows() {
        byte[] data = YYSdk.getAllRows(mDbId, mTableId);
        TableDataImp tableData = new TableDataImp();
        tableData.unmarshall(data);
        // Returns the list held by the decoded TableDataImp itself.
        return tableData.rows;
    }

}
