package com.yy.pushsvc;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.yy.pushsvc.util.PushLog;

/**
 * Helper over the push service's local SQLite store. Every public method catches the SQLite
 * exceptions it expects, logs them and reports them through PushInfoCollector.dbErrorHappened(),
 * so callers never see a database failure and must not rely on a write having happened.
 */
public class PushDBHelper extends SQLiteOpenHelper {
    /**
     * Records a message id for later duplicate checks. Returns false when the insert reports
     * failure or an SQLiteException is raised. In that case the id is not remembered, and the same
     * message is not detected as a repeat.
     */
    public boolean addMsgToRepetitive(long msgid) {
        PushLog.inst().log("PushDBHelper.addMsgToRepetitive, msgid " + msgid);

        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.addMsgToRepetitive, db is null");
            }
            ContentValues values = new ContentValues();
            values.put("msgid", msgid);

            // The dedup record is written before trimming, so the id just added is always among
            // the 500 kept.
            long rowId = db.insert("push_repetitive_msg", null, values);
            if (rowId < 0) {
                PushLog.inst().log("PushDBHelper.addMsgToRepetitive, failed insert notification to db");
                return false;
            }
            PushLog.inst().log("PushDBHelper.addMsgToRepetitive, succeed insert notification to db");
            // 只保留最新的500条记录
            db.execSQL("delete from push_repetitive_msg where (select count(id) from push_repetitive_msg) > 500" +
                    " and id in (select id from push_repetitive_msg order by id desc limit(select count(id) from push_repetitive_msg) offset 500)");
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.addMsgToRepetitive, exception:" + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
        return true;
    }

    /**
     * Appends one network-type interval. Nothing is returned, so a failed insert is visible only
     * in the log.
     */
    public void addNetworkStatusToTimeTable(int type, long start, long end) {
        // Both bounds must lie in 0..Integer.MAX_VALUE. Rows rejected here are only logged. The
        // same range rule is repeated in the other time-table writers, so the stored start values
        // are never negative.
        if(start <= Integer.MAX_VALUE && end <= Integer.MAX_VALUE && start >= 0 && end>=0) {
        } else {
            PushLog.inst().log("PushDBHelper.addNetworkStatusToTimeTable invalid args, type="+type+", start="+start+", end="+end);
            return;
        }

        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            PushLog.inst().log("PushDBHelper.addNetworkStatusToTimeTable type="+type+", start="+start+", end="+end);

            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("start", start);
            values.put("end", end);

            long rowId = db.insert("push_svc_net_time_table", null, values);
            if (rowId < 0) {
                PushLog.inst().log("PushDBHelper.addNetworkStatusToTimeTable failed on saving to db");
                return;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.addNetworkStatusToTimeTable can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }
    
    // 添加str_2_str_table
    public void addOrUpdateStrKey2StrVal(String key, String value) {
        if(key == null || value == null) {
            return;
        }

        try {
            if(hasStrKey(key)) {
                updateStrKey2StrVal(key, value);
            } else {
                addStrKey2StrVal(key, value);
            }
        } catch (Exception e) {
            PushLog.inst().log("PushDBHelper.addOrUpdateStrKey2StrVal Exception:"+e);
        }
    }
    
    /**
     * Appends one service-alive interval, with the same range rule and failure handling as the
     * network time table.
     */
    public void addPushSvcRunningTime(long start, long end) {
        if(start <= Integer.MAX_VALUE && end <= Integer.MAX_VALUE && start >= 0 && end>=0) {
        } else {
            PushLog.inst().log("PushDBHelper.addPushSvcRunningTime invalid args, start="+start+", end="+end);
            return;
        }

        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            PushLog.inst().log("PushDBHelper.addPushSvcRunningTime start="+start+", end="+end);

            ContentValues values = new ContentValues();
            values.put("start", start);
            values.put("end", end);

            long rowId = db.insert("push_svc_alive_time_table", null, values);
            if (rowId < 0) {
                PushLog.inst().log("PushDBHelper.addPushSvcRunningTime failed on saving to db");
                return;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.addPushSvcRunningTime can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    public void addReceiver(String pkg_name, String class_name) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }
            // Looks for the exact package/class pair first, so a receiver already stored is not
            // inserted again.
            Cursor cursor = db.query(
                    "push_receivers",
                    null,
                    "pkg_name=? and class_name=?",
                    new String[] { String.valueOf(pkg_name), String.valueOf(class_name) },
                    null,
                    null,
                    null
            );
            try {
                if (cursor.moveToNext()) {
                    PushLog.inst().log("PushDBHelper.addReceiver found receiver named " + pkg_name + "/" + class_name);
                } else {
                    PushLog.inst().log("PushDBHelper.addReceiver not found receiver named " + pkg_name + "/" + class_name);
                    ContentValues values = new ContentValues();
                    values.put("pkg_name", pkg_name);
                    values.put("class_name", class_name);
                    long rowId = db.insert("push_receivers", null, values);
                    if (rowId < 0) {
                        PushLog.inst().log("PushDBHelper.addReceiver failed on saving receiver to db");
                    }
                }
            } catch (SQLException e) {
                PushLog.inst().log("PushDBHelper.addReceiver can not open db for writeable: "+e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.addReceiver can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }
    
    // 添加str_2_str_table
    public void addStrKey2StrVal(String key, String value) {
        if(key == null || value == null) {
            PushLog.inst().log("PushDBHelper.addStrKey2StrVal invalid args, key="+key+", value=" + value);
            return;
        }
        
        if(hasStrKey(key)) {
            PushLog.inst().log("PushDBHelper.addStrKey2StrVal already have key="+key);
        }

        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            PushLog.inst().log("PushDBHelper.addStrKey2StrVal key="+key+", value=" + value);
            
            ContentValues values = new ContentValues();
            values.put("key_str", key);
            values.put("val_str", value);
            long rowId = db.insert("str_2_str_table", null, values);
            if (rowId < 0) {
                PushLog.inst().log("PushDBHelper.addStrKey2StrVal failed on saving to db");
                return;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.addStrKey2StrVal can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    // 添加push_svc_tcp_time_table
    public void addTcpStatusToTimetable(boolean tcp_connected, long start, long end) {
        if(start <= Integer.MAX_VALUE && end <= Integer.MAX_VALUE && start >= 0 && end>=0) {
        } else {
            PushLog.inst().log("PushDBHelper.addTcpStatusToTimetable invalid args, tcp_connected="+tcp_connected+", start="+start+", end="+end);
            return;
        }

        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            PushLog.inst().log("PushDBHelper.addTcpStatusToTimetable tcp_connected="+tcp_connected+", start="+start+", end="+end);

            ContentValues values = new ContentValues();
            values.put("tcp_connected", tcp_connected?1:0);
            values.put("start", start);
            values.put("end", end);

            long rowId = db.insert("push_svc_tcp_time_table", null, values);
            if (rowId < 0) {
                PushLog.inst().log("PushDBHelper.addTcpStatusToTimetable failed on saving to db");
                return;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.addTcpStatusToTimetable can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * Returns true only when the id is not already recorded. On a repeat, the received ids are
     * dumped to the log to help trace the duplicate.
     */
    public boolean checkMsgValidity(long msgid) {
        boolean isvalid = !isReduplicateMsg(msgid);
        if (!isvalid) {
            printReceivedMsgs();
        }
        return isvalid;
    }

    /**
     * Removes every row in push_receivers. A null where clause deletes the whole table.
     */
    public void clearAllReceivers() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }
            PushLog.inst().log("PushService.clearAllReceivers");
            db.delete(
                    "push_receivers",
                    null,
                    null
            );
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.clearAllReceivers can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    public void clearAppNetAccessBeforeStart(long start) {
        // 清理start之前的记录
        PushLog.inst().log("PushDBHelper.clearAppNetAccessBeforeStart time="+start);

        // app_net_access_table
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }
            // Deletes access records whose time is strictly below start. A record exactly at start
            // is kept.
            db.execSQL("delete from "+ "app_net_access_table"+" where time<"+start);
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.clearAppNetAccessBeforeStart can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }
    
    /**
     * Clears app_running_status_table except for the rows from the most recent start. It deletes
     * rows older than the start of the row with the highest id.
     */
    public void clearAppRunningStatusBeforeStart(long start) {
        // 清理start之前的记录
        PushLog.inst().log("PushDBHelper.clearAppRunningStatusBeforeStart start="+start);

        // app_running_status_table
        long last_start = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }
            
            // 获取db里最后一次的start保存
            cursor = db.rawQuery("SELECT start FROM app_running_status_table order by id desc limit 1", null);
            // A missing row or missing column leaves last_start at 0, which turns the delete below
            // into a no-op whenever start >= 0.
            if(cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("start");
                if(index != -1) {
                    last_start = cursor.getLong(index);
                } else {
                    PushLog.inst().log("PushDBHelper.clearAppRunningStatusBeforeStart invalid index="+index);
                }
            } else {
                PushLog.inst().log("PushDBHelper.clearAppRunningStatusBeforeStart failed");                            
            }

            // Example with last row start = 1000: a call with start = 1200 deletes start < 1000
            // and keeps the newest run's rows. A call with start = 800 falls into the else branch
            // and deletes start < 800. On an empty table last_start stays 0, so start < 0 removes
            // nothing, because inserts reject negative values.
            if(start>=last_start) {
                // 现在启动时间大于db里最后的记录
                db.execSQL("delete from app_running_status_table where start<"+last_start);
            } else {
                // 不可能出现的情况，由于时间不可控，先按新的start来
                db.execSQL("delete from app_running_status_table where start<"+start);
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.clearAppRunningStatusBeforeStart can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The checks short-circuit, so the remaining tables are not checked once one is found dirty. A
     * single dirty table is enough to rebuild all the state-collection data.
     */
    public void clearDirtyData() {
        boolean isdirty = dirtyDataInAppNetworkAccess() || dirtyDataInAppRunningStatusTimeTable() || dirtyDataInNetStatusTimeTable() || dirtyDataInPushSvcRunningTime() || dirtyDataInTcpStatusTimeTable();
        if(isdirty) {
            rebuildStateCollectionData();
        }
    }

    /**
     * clearMsgState: Clear a certain message state
     *
     * @param id  Message ID
     * @param bitout Bits to be cleared
     */
    public void clearMsgState(long id, long bitout) {
        SQLiteDatabase db;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.clearMsgState can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return;
        }
        Cursor cursor = null;
        try {
            cursor = db.query(
                    "push_msg",
                    null,
                    "msg_id=" + id,
                    null,
                    null,
                    null,
                    null
            );
            // Only the first matching row's state is read. The update then writes the new value to
            // every row with that msg_id.
            if (cursor.moveToNext()) {
                PushLog.inst().log("PushDBHelper.clearMsgState found msg with msgid = " + id);
                long state = cursor.getLong(cursor.getColumnIndex("state"));
                // A zero state has nothing to flip, so the row is left untouched. The finally
                // block still closes the cursor on this early return.
                if (state == 0) {
                    return;
                }
                // XOR flips the given bits in the stored state. Example: state 6 with bitout 2
                // gives 4.
                state = state ^ bitout;
                ContentValues values = new ContentValues();
                values.put("state", state);
                PushLog.inst().log("PushDBHelper.clearMsgState updating state to " + values.getAsLong("state"));
                db.update(
                        "push_msg",
                        values,
                        "msg_id=" + id,
                        null
                );
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.clearMsgState can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    
    public void clearMsgStateInfos(long msgid, long state) {
        PushLog.inst().log("PushDBHelper.clearMsgStateInfos, msgid : " + msgid);
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.clearMsgStateInfos, db is null");
                return;
            }

            cursor = db.query(
                    "push_notification_state_statistics",
                    null,
                    "msgid = " + msgid + " and state = " + state,
                    null,
                    null,
                    null,
                    null
            );
            // The query only decides whether a matching row exists and what to log. The delete
            // removes every row matching both msgid and state.
            if (cursor.moveToNext()) {
                db.execSQL("delete from "+ "push_notification_state_statistics"+" where msgid = "+msgid + " and state = " + state);
                PushLog.inst().log("PushDBHelper.clearMsgStateInfos, delete msg from db");
            } else {
                PushLog.inst().log("PushDBHelper.clearMsgStateInfos, db has no msg");
            }
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.clearMsgStateInfos, exception:" + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Same trimming rule as clearAppRunningStatusBeforeStart, applied to push_svc_net_time_table.
     */
    public void clearNetStatusTimeTableBeforeStart(long start) {
        // 清理start之前的记录
        PushLog.inst().log("PushDBHelper.clearNetStatusTimeTableBeforeStart start="+start);

        // push_svc_net_time_table
        long last_start = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            // 获取db里最后一次的start保存
            cursor = db.rawQuery("SELECT start FROM push_svc_net_time_table order by id desc limit 1", null);
            if(cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("start");
                if(index != -1) {
                    last_start = cursor.getLong(index);
                } else {
                    PushLog.inst().log("PushDBHelper.clearNetStatusTimeTableBeforeStart invalid index="+index);
                }
            } else {
                PushLog.inst().log("PushDBHelper.clearNetStatusTimeTableBeforeStart failed");
            }

            if(start>=last_start) {
                // 现在启动时间大于db里最后的记录
                db.execSQL("delete from push_svc_net_time_table where start<"+last_start);
            } else {
                // 不可能出现的情况，由于时间不可控，先按新的start来
                db.execSQL("delete from push_svc_net_time_table where start<"+start);
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.clearNetStatusTimeTableBeforeStart can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same trimming rule as clearAppRunningStatusBeforeStart, applied to
     * push_svc_alive_time_table.
     */
    public void clearPushSvcRunningTimeBeforeStart(long start) {
        // 清理start之前的记录
        PushLog.inst().log("PushDBHelper.clearPushSvcRunningTimeBeforeStart start="+start);

        // push_svc_alive_time_table
        long last_start = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            // 获取db里最后一次的start保存
            cursor = db.rawQuery("SELECT start FROM push_svc_alive_time_table order by id desc limit 1", null);
            if(cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("start");
                if(index != -1) {
                    last_start = cursor.getLong(index);
                } else {
                    PushLog.inst().log("PushDBHelper.clearPushSvcRunningTimeBeforeStart invalid index="+index);
                }
            } else {
                PushLog.inst().log("PushDBHelper.clearPushSvcRunningTimeBeforeStart failed");
            }

            if(start>=last_start) {
                // 现在启动时间大于db里最后的记录
                db.execSQL("delete from push_svc_alive_time_table where start<"+last_start);
            } else {
                // 不可能出现的情况，由于时间不可控，先按新的start来
                db.execSQL("delete from push_svc_alive_time_table where start<"+start);
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.clearPushSvcRunningTimeBeforeStart can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    public void clearStartTimeInfo() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }
            PushLog.inst().log("PushService.clearStartTimeInfo");
            // Empties push_start_info completely.
            db.delete(
                    "push_start_info",
                    null,
                    null
            );
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.setStartTimeInfo can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }
    
    /**
     * Same trimming rule as clearAppRunningStatusBeforeStart, applied to push_svc_tcp_time_table.
     */
    public void clearTcpStatusTimeTableBeforeStart(long start) {
        // 清理start之前的记录
        PushLog.inst().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart start="+start);

        // push_svc_tcp_time_table
        long last_start = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }
            
            // 获取db里最后一次的start保存
            cursor = db.rawQuery("SELECT start FROM push_svc_tcp_time_table order by id desc limit 1", null);
            if(cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("start");
                if(index != -1) {
                    last_start = cursor.getLong(index);
                } else {
                    PushLog.inst().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart invalid index="+index);
                }
            } else {
                PushLog.inst().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart failed");                            
            }

            if(start>=last_start) {
                // 现在启动时间大于db里最后的记录
                db.execSQL("delete from push_svc_tcp_time_table where start<"+last_start);
            } else {
                // 不可能出现的情况，由于时间不可控，先按新的start来
                db.execSQL("delete from push_svc_tcp_time_table where start<"+start);
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

}
