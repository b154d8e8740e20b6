/*
 * Holds a database id and hands out TableImpl views that carry that id plus the requested table
 * id.
 */
package com.bratevik.db.impl;

import com.bratevik.db.IDatabase;
import com.bratevik.db.ITable;

public class DatabaseImpl implements IDatabase {

	private int mDbId = 0;

	public DatabaseImpl(int dbId) {
		mDbId = dbId;
	}

	@Override
	public int getDBId() {
		return mDbId;
	}

	@Override
	public ITable getTable(int tableId) {
		return new TableImpl(mDbId, tableId);
	}
}
