package com.bratevik.db;

/**
 * The tables of the signal SDK's data cache and their columns; the ordinals are the ids.
 */
public class ProtoTable {

    public enum TABLE_ID {
        E_TBL_LOGINUINFO
    }

    /** Columns of the logged-in user's table. */
    public enum LOGINUINFO {
        dwUid
    }
}
