package com.bratevik.db.impl;

import com.bratevik.base.Marshallable;
import com.bratevik.db.IRow;

import java.util.ArrayList;
import java.util.List;

/**
 * All rows of a data cache table: a count and then each row.
 */
public class TableDataImp extends Marshallable {
    public List<IRow> rows = new ArrayList<IRow>();

    @Override
    public void unmarshall(byte[] buf) {
        super.unmarshall(buf);
        int count = popInt();
        for (int i = 0; i < count; i++) {
            RowDataImp row = new RowDataImp();
            row.readFrom(mBuffer);
            rows.add(new RowImpl(row));
        }
    }
}
