package com.bratevik.db;

import com.bratevik.db.impl.DatabaseImpl;

/**
 * Opens the databases of the signal SDK's data cache.
 */
public class DCHelper {

    public static IDatabase openOrCreateDatabase(int dbId) {
        return new DatabaseImpl(dbId);
    }
}
