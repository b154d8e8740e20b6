package com.bratevik.db;

/**
 * Reads of the signal SDK's data cache.
 */
public class DCImpl {

    /** The logged-in user's uid (unsigned), 0 when the cache has none. */
    public static long getUserId() {
        try {
            ITable table = DCHelper.openOrCreateDatabase(0).getTable(ProtoTable.TABLE_ID.E_TBL_LOGINUINFO.ordinal());
            IRow row = table.getRow(1);
            return row == null ? 0 : row.getInt32(ProtoTable.LOGINUINFO.dwUid.ordinal()) & 0xffffffffL;
        } catch (UnsatisfiedLinkError e) {
            // the native SDK is not loaded
            return 0;
        }
    }
}
