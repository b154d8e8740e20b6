package com.yy.pushsvc;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.yy.pushsvc.msg.PushMsgStateInfo;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class PushDBHelper extends SQLiteOpenHelper {
	Context mcontext = null;

	/**
	 * Passing this version up the chain makes SQLiteOpenHelper choose between onCreate, onUpgrade
	 * and onDowngrade. Raising it requires a matching onUpgrade<old>to<new> method, and CREATE_SQL
	 * must hold the full current schema for fresh installs.
	 */
	private static int mDBVer = 14;

	public TicketInfo getTicket() {
		PushLog.inst().log(
				"PushDBHelper.getTicket, get the account from db");
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			if (db == null) {
				PushLog.inst().log(
						"PushDBHelper.getTicket, db is null.");
				return null;
			}
			
			cursor = db.query("push_account_bind_token", null,
					null, null, null, null, null);

			// Only the first row is used. Columns are read by position, so this depends on the
			// column order of push_account_bind_token: 0 is the ticket, 1 the account, 2 the
			// ticket type.
			if (cursor.moveToFirst()) {
				String ticket = cursor.getString(0);
				int ticketType = cursor.getInt(2);
				String account = cursor.getString(1);
				TicketInfo ticketInfo = new TicketInfo(ticket, ticketType, account);
				PushLog.inst().log(
						"PushDBHelper.getTicket, when the thirdparty token come, call appBind again, ticketInfo = " + ticketInfo);
				return ticketInfo;
			} else {
				PushLog.inst().log(
						"PushDBHelper.getTicket, db has no account.");
			}
		} catch (SQLException e) {
			PushLog.inst().log(
					"PushDBHelper.can not open db for readable: "
							+ e.toString());
			PushInfoCollector.instance().dbErrorHappened();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	public Vector<PushMsgStateInfo> getUnreportedMsgStaInfos() {
		PushLog.inst().log("PushDBHelper.getUnreportedMsgStaInfos");
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Vector<PushMsgStateInfo> vecPushMsgSta = new Vector<PushMsgStateInfo>();
		try {
			db = this.getWritableDatabase();
			// Only logs; execution goes on to query a null db, which throws a NullPointerException
			// that the SQLiteException handler does not catch.
			if (db == null) {
				PushLog.inst().log(
						"PushDBHelper.getUnreportedMsgStaInfos, db is null");
			}

			cursor = db.query("push_notification_state_statistics", null,
					"state<>0", null, null, null, null);
			int msgNum = 0;
			// At most 101 rows are read per call: the count is checked before the increment, so
			// msgNum runs 0 through 100 on entry. Because moveToNext is evaluated first, the
			// cursor may already have advanced past the last row taken.
			while(cursor.moveToNext() && msgNum <= 100)
			{
				msgNum++;
				int pushChannelIndex = cursor.getColumnIndex("pushchannel");
				short pushChannel = cursor.getShort(pushChannelIndex);
				
				int stateIndex = cursor.getColumnIndex("state");
				int state = cursor.getInt(stateIndex);
				
				int msgidIndex = cursor.getColumnIndex("msgid");
				long msgid = cursor.getLong(msgidIndex);
				
				int pushidIndex = cursor.getColumnIndex("pushid");
				long pushid = cursor.getLong(pushidIndex);
				
				PushMsgStateInfo psi = new PushMsgStateInfo();
				psi.uChannel = pushChannel;
				// The app key comes from mcontext, not from the row, so every entry carries the
				// current app's key.
				psi.uAppId = AppPackageUtil.getAppKey(mcontext);
				psi.uMsgid = msgid;
				psi.uPushid = pushid;
                psi.uStat = state;
                psi.strExt = "";
                
                vecPushMsgSta.add(psi);
			}
			PushLog.inst().log(
                    "PushDBHelper.getUnreportedMsgStaInfos, size:" + vecPushMsgSta.size());
		} catch (SQLiteException e) {
			PushLog.inst().log(
                    "PushDBHelper.getUnreportedMsgStaInfos, exception:" + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return vecPushMsgSta;
	}
	
	public Map<Long, Long> getUnreportedMsgs() {
		Map<Long, Long> mapMsgs = new HashMap<Long, Long>();

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();
			// Returns null here but an empty map when there are no rows or when a query fails, so
			// callers must handle both.
			if(db == null){
				return null;
			}

			cursor = db.query("push_msg", null, "state<>0", null, null, null,
					null);
			while (cursor.moveToNext()) {
				int idx = cursor.getColumnIndex("msgflag");
				long msgFlag = cursor.getLong(idx);
				// Rows whose msgflag is 1 are left out of the unreported map; a null msgflag reads
				// as 0 and is included.
				if (msgFlag == 1) {
					continue;
				}
				int msgidIndex = cursor.getColumnIndex("msg_id");

				long msgid = cursor.getLong(msgidIndex);
				int stateIndex = cursor.getColumnIndex("state");

				long state = cursor.getLong(stateIndex);
				// Keyed by msg_id, so if several rows share a msg_id only the last one read is
				// kept.
				mapMsgs.put(msgid, state);
			}
		} catch (SQLException e) {
			PushLog.inst().log(
					"PushDBHelper.getUnreportedMsgs can not open db for writeable: "
							+ e.toString());
			PushInfoCollector.instance().dbErrorHappened();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return mapMsgs;
	}
	
	public boolean hasStrKey(String strKey){
		SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.getReadableDatabase();
            if (db == null) {
                return false;
            }
            cursor = db.query("str_2_str_table", null, "key_str=?",
                    new String[]{String.valueOf(strKey)}, null, null, null);
            if (cursor.moveToFirst()) {
                return true;
            } else {
                return false;
            }
        } catch (SQLiteException e) {
            PushLog.inst().log(
                    "PushDBHelper.hasStrKey " + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
	}
	
	public int isAppRunningStatusTableEmpty(){
		return isTableEmpty("app_running_status_table");
	}
	
	public boolean isContainAccountInDB(String account) {
		PushLog.inst().log("PushDBHelper.isContainAccountInDB, check account = " + account);
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			if (db == null) {
				PushLog.inst().log(
						"PushDBHelper.isContainAccountInDB, db is null account.");
				return false;
			}

			cursor = db.query("push_account_bind_token", null,
					"account=?", new String[]{String.valueOf(account)}, null, null, null);
			if (cursor.moveToFirst()) {
				PushLog.inst().log("PushDBHelper.isContainAccountInDB, db contain account = " + account);
				return true;
			} else {
				PushLog.inst().log("PushDBHelper.isContainAccountInDB, db has no account = " + account);
			}
		} catch (SQLiteException e) {
			PushLog.inst().log(
					"PushDBHelper.isContainAccountInDB " + e.getMessage());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}
	
	/**
	 * Synchronized on this helper, like isRepetitiveMsg, so these two checks do not run at the
	 * same time as each other; the other queries here are not synchronized.
	 */
	public synchronized boolean isDuplicateMsg(long msgid){
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			if (db == null) {
				return false;
			}
			
			cursor = db.query("push_notification_state_statistics", null,
					"msgid=" + msgid, null, null, null, null);
			return cursor.moveToFirst();
		} catch (SQLiteException e) {
		    PushLog.inst().log(
					"PushDBHelper.isDuplicateMsg " + e.getMessage());
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	public boolean isEmptyDelayTable(){
		// isTableEmpty returns an int; only 1 counts as empty here, so any other result, an error
		// included, reads as not empty.
		return isTableEmpty("push_delaymsg_table") == 1? true : false;
	}
	
	public int isNetworkStatusTableEmpty(){
		return isTableEmpty("push_svc_net_time_table");
	}
	
	public int isPushSvcRunningTimeTableEmpty(){
		return isTableEmpty("push_svc_alive_time_table");
	}

	/**
	 * Checks push_msg, while isDuplicateMsg checks push_notification_state_statistics and
	 * isRepetitiveMsg checks push_repetitive_msg; a message can be in one table and not another.
	 */
	public boolean isReduplicateMsg(long msg_id) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			if (db == null){
				return false;
			}
			cursor = db.query("push_msg", null, "msg_id=" + msg_id, null, null,
					null, null);
			boolean result;
			if (cursor.moveToFirst()) {
				result = true;
			} else {
				result = false;
			}
			return result;
		} catch (SQLiteException e) {
			PushLog.inst().log(
					"PushDBHelper.isReduplicateMsg " + e.getMessage());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	public synchronized boolean isRepetitiveMsg(long msgid){
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			if (db == null) {
				return false;
			}
			
			cursor = db.query("push_repetitive_msg", null,
					"msgid=" + msgid, null, null, null, null);
			return cursor.moveToFirst();
		} catch (SQLiteException e) {
		    PushLog.inst().log(
					"PushDBHelper.isRepetitiveMsg " + e.getMessage());
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * The caller passes the database explicitly because during onUpgrade the helper's own
	 * getReadableDatabase must not be called again.
	 */
	public boolean isTableExist(SQLiteDatabase db, String tabName) {
		if (tabName == null) {
			return false;
		}
		boolean result = false;
		Cursor cursor = null;
		try {
			// The name is trimmed before the lookup, so surrounding whitespace still matches.
			// count(*) always returns one row, and result stays false if that count is 0.
			cursor = db.rawQuery(
					"select count(*) as c from sqlite_master where type ='table' and name =? ",
					new String[]{tabName.trim()});

			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}
		} catch (Exception e) {
			PushLog.inst().log("PushDBHelper.isTableExist... error"  + e.getMessage());
			PushInfoCollector.instance().dbErrorHappened();
		} finally {
		    if (cursor != null && !cursor.isClosed()) {
		        cursor.close();
		    }
		}
		return result;
	}

	public int isTcpStatusTableEmpty(){
		return isTableEmpty("push_svc_tcp_time_table");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		PushLog.inst().log("PushDBHelper.onCreate ver=" + mDBVer);
		try {
			// A fresh database gets every table from CREATE_SQL directly, so it never runs the
			// upgrade steps; any column added by an alter in an upgrade step must also be in the
			// CREATE_SQL statement, or new and upgraded installs differ.
			for(Map.Entry<String, String> e : CREATE_SQL.entrySet()){
				String key = e.getKey();
				String value = e.getValue();
				Log.d("PushDBHelper", "onCreate: table=" + key);
				db.execSQL(value);
			}
		} catch (SQLException e) {
			PushLog.inst().log("PushDBHelper.onCreate can not create db error: " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			PushLog.inst().log("PushDBHelper.onDowngrade oldVer=" + oldVersion + ", newVer=" + newVersion);
		} catch (SQLException e) {
			PushLog.inst().log("can not drop db, error=" + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		PushLog.inst().log("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + newVersion);

		try {
			// each step is a public method onUpgrade<from>to<to>, looked up by name
			for (int ver = oldVersion; ver < newVersion; ver++) {
				String methodName = "onUpgrade" + ver + "to" + (ver + 1);
				boolean upgradeResult = (Boolean) getClass().getMethod(methodName, SQLiteDatabase.class)
						.invoke(this, db);
				
				// A step reports failure by returning false rather than throwing; the remaining
				// steps are skipped and rebuildDB is used instead, since later steps assume the
				// schema the earlier ones produced.
				if (!upgradeResult) {
					rebuildDB(db);
					break;
				}
			}
		} catch (Exception e) {
			PushLog.inst().log("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + newVersion + "err=" + e.toString());
			rebuildDB(db);
		}
	}

	public boolean onUpgrade10to11(SQLiteDatabase db) {
		PushLog.inst().log("PushDBHelper.onUpgrade10to11");
		try {
			db.execSQL("alter table push_account_info add multi bit;");
			db.execSQL("alter table push_account_info add appver varchar(64);");
			db.execSQL("alter table push_account_info add thirdpartytoken varchar(256);");
			db.execSQL("alter table push_account_info add umengtoken varchar(256);");
			return true;
		} catch (SQLException e) {
			PushLog.inst().log("PushDBHelper.onUpgrade10to11 can not alert db " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
	}
	public boolean onUpgrade11to12(SQLiteDatabase db) {

		PushLog.inst().log("PushDBHelper.onUpgrade11to12");
		try {
			db.execSQL(CREATE_SQL.get("push_notification_state_statistics"));
			
			return true;
		} catch (SQLException e) {
			PushLog.inst().log("PushDBHelper.onUpgrade11to12 can not create table " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
	}
	
	public boolean onUpgrade12to13(SQLiteDatabase db){
		PushLog.inst().log("PushDBHelper.onUpgrade12to13");
		try{
			db.execSQL(CREATE_SQL.get("push_delaymsg_table"));
			// ALTER TABLE ADD fails if the column already exists, which makes the step return
			// false and leads to a rebuild.
			db.execSQL("alter table push_account_bind_token  add app_ticket varchar(256);" );
			db.execSQL("alter table push_account_bind_token  add app_ticke_type integer;" );
			db.execSQL(CREATE_SQL.get("push_repetitive_msg"));	
			return true;		
		}catch(SQLException e){
			PushLog.inst().log("PushDBHelper.onUpgrade12to13 can not create table " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
	}
	
	public boolean onUpgrade13to14(SQLiteDatabase db){
		PushLog.inst().log("PushDBHelper.onUpgrade13to14");
		try{
            db.execSQL(CREATE_SQL.get("push_localpush_table"));
            db.execSQL(CREATE_SQL.get("push_recv_history"));
            // Any column added here also needs to be in the create statements in CREATE_SQL so new
            // installs match.
            db.execSQL("alter table push_msg add time_stamp long;" );
            db.execSQL("alter table push_delaymsg_table add time_stamp long;" );
			return true;
		}catch(SQLException e){
			PushLog.inst().log("PushDBHelper.onUpgrade13to14 can not create table " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
	}

	public boolean onUpgrade1to2(SQLiteDatabase db) {
		PushLog.inst().log("PushDBHelper.onUpgrade1to2");
		try {
			db.execSQL("alter table push_msg add msg_body varchar(4096);");
			db.execSQL("alter table push_msg add state long;");
			return true;
		} catch (SQLException e) {
			PushLog.inst().log("PushDBHelper.onUpgrade1to2 can not alert db " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
	}

	public boolean onUpgrade2to3(SQLiteDatabase db) {
		PushLog.inst().log("PushDBHelper.onUpgrade2to3");

		try {
			// If push_info exists, each new column is added only when absent, so this step can run
			// again on a partly upgraded table. A missing table is created with all three columns
			// at once.
			if(isTableExist(db, "push_info")){
				if(!checkColumnExist(db, "push_info", "deviceid")){
					db.execSQL("alter table push_info add deviceid varchar(64);");
				}else{
					PushLog.inst().log("PushDBHelper.onUpgrade2to3 deviceid has deviceid");
				}

				if(!checkColumnExist(db, "push_info", "mac")){
					db.execSQL("alter table push_info add mac varchar(64);");
				}else{
					PushLog.inst().log("PushDBHelper.onUpgrade2to3 deviceid has mac");
				}
			}else{
				db.execSQL("create table if not exists push_info(token varchar(256), deviceid varchar(64), mac varchar(64));");
			}

			db.execSQL("create table if not exists push_ctl_info(test integer);");
			db.execSQL("create table if not exists push_jni_watcher(pid integer);");
			return true;
		} catch (SQLException e) {
			PushLog.inst().log("PushDBHelper.onUpgrade2to3 can not alert db " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
	}

	public boolean onUpgrade3to4(SQLiteDatabase db) {
		PushLog.inst().log("PushDBHelper.onUpgrade3to4");
		try {
			db.execSQL("create table if not exists push_start_info(start_time long, times integer);");
			return true;
		} catch (SQLException e) {
			PushLog.inst().log("PushDBHelper.onUpgrade3to4 can not alert db " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
	}

	public boolean onUpgrade4to5(SQLiteDatabase db) {
		PushLog.inst().log("PushDBHelper.onUpgrade4to5");
		try {
			db.execSQL("create table if not exists push_receivers(id integer primary key autoincrement, pkg_name varchar(128), class_name varchar(128));");
			return true;
		} catch (SQLException e) {
			PushLog.inst().log("PushDBHelper.onUpgrade4to5 can not alert db " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
	}

	public boolean onUpgrade5to6(SQLiteDatabase db) {
		PushLog.inst().log("PushDBHelper.onUpgrade5to6");
		try {
			db.execSQL("create table if not exists push_ctl_info_from_server(version integer, stop integer, not_restart integer, no_crash_report integer);");
			return true;
		} catch (SQLException e) {
			PushLog.inst().log("PushDBHelper.onUpgrade5to6 can not alert db " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
	}

	public boolean onUpgrade6to7(SQLiteDatabase db) {
		PushLog.inst().log("PushDBHelper.onUpgrade6to7");
		try {
			db.execSQL(CREATE_SQL.get("push_svc_alive_time_table"));
			db.execSQL(CREATE_SQL.get("push_svc_net_time_table"));
			db.execSQL(CREATE_SQL.get("push_svc_tcp_time_table"));
			db.execSQL(CREATE_SQL.get("app_running_status_table"));
			return true;
		} catch (SQLException e) {
			PushLog.inst().log("PushDBHelper.onUpgrade6to7 can not alert db " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
	}
	
	public boolean onUpgrade7to8(SQLiteDatabase db){
		PushLog.inst().log("PushDBHelper.onUpgrade7to8");
		try {
			db.execSQL(CREATE_SQL.get("str_2_str_table"));
			return true;
		} catch (SQLException e) {
			PushLog.inst().log("PushDBHelper.onUpgrade7to8 can not alert db " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
	}

    public boolean onUpgrade8to9(SQLiteDatabase db) {
        PushLog.inst().log("PushDBHelper.onUpgrade8to9");
        try {
            db.execSQL("alter table push_msg add msgflag bit;");
            return true;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.onUpgrade8to9 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }
    
    public boolean onUpgrade9to10(SQLiteDatabase db) {
        PushLog.inst().log("PushDBHelper.onUpgrade9to10");
        try {
            db.execSQL(CREATE_SQL.get("push_account_bind_token"));
            return true;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.onUpgrade9to10 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }
    
    public void printReceivedMsgs(){
    	SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            cursor = db.query("push_msg", null, null, null, null, null,
                    null);
            String strLog = "";
            while (cursor.moveToNext()) {
                String primaryKey = cursor.getString(cursor.getColumnIndex("id"));
                String msgid = cursor.getString(cursor.getColumnIndex("msg_id"));
                long state = cursor.getLong(cursor.getColumnIndex("state"));
                // The log string grows with every row in push_msg, with no limit.
                strLog = strLog + primaryKey + " - " + msgid + " - " + state + "; ";
            }
            
            PushLog.inst().log("PushDBHelper.printReceivedMsgs tuple id - msg_id - state: "+ strLog);
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.printReceivedMsgs can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
