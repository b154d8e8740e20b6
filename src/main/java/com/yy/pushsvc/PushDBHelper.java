package com.yy.pushsvc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.yy.pushsvc.util.PushLog;
import java.util.HashMap;
import java.util.Map;

// DB用于持久化存储一些运行时信息
public class PushDBHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper run its upgrade or downgrade callback on the next
     * open, so the rebuild logic depends on it changing whenever a table below changes.
     */
    private static final String TAG = "PushDBHelper";
    private static int mDBVer = 14; // DB版本号
    private static String mDBName = "com.yy.pushsvc.db"; // DBNAME
    private static PushDBHelper mHelper = null;

    // 通过此类成员实现单例
    public static PushDBHelper getInstance(Context context) {
        // The first caller's Context is the one stored in the static instance for the whole
        // process. Later calls get the same helper even when they pass a different Context.
        if (mHelper == null) {
            mHelper = new PushDBHelper(context);
        }

        return mHelper;
    }

    Context mcontext = null;

    // 数据库创建时候构造函数，设置上下文参数
    private PushDBHelper(Context context) {
        super(context, mDBName, null, mDBVer);
        mcontext = context;
    }

    // [[ 需要存储到DB中的一些信息的定义

    // 推送服务信息的数据表名称和数据字段名称
    private final static String TABLE_NAME_PUSH_SVC_INFO = "push_info"; // 推送服务信息
    private final static String PUSH_SVC_TOKEN = "token"; // token
    private final static String PUSH_SVC_DEVICEID = "deviceid"; // deviceid
    private final static String PUSH_SVC_MAC = "mac"; // MAC地址

    // 控制信息的数据表名称和数据字段名称
    private final static String TABLE_NAME_PUSH_CTL_INFO = "push_ctl_info"; // 控制信息
    private final static String PUSH_CTL_TEST = "test"; // 控制命令中的测试字段

    // pirjni所监护的进程ID的数据表名称和数据字段名称
    private final static String TABLE_NAME_PUSH_WATCHER_INFO = "push_jni_watcher";
    private final static String PUSH_WATCHER_PID = "pid"; // 进程ID

    // 推送账号的表名称和字段名称
    private final static String TABLE_NAME_PUSH_ACCOUNT = "push_account_info"; // 推送账号的表名称
    private final static String PUSH_ACCOUNT_APPID = "appid";
    private final static String PUSH_ACCOUNT = "account"; // 账号
    private final static String PUSH_TICKET = "ticket"; // 票据
    private final static String PUSH_ACCOUNT_MUTLI = "multi"; // 同一账号的多个token推送
    private final static String PUSH_ACCOUNT_APPVER = "appver"; // app版本号
    private final static String PUSH_ACCOUNT_THIRDPARTY_TOKEN = "thirdpartytoken";
    private final static String PUSH_ACCOUNT_UMENG_TOKEN = "umengtoken"; // umeng

    private final static String TABLE_NAME_PUSH_MESSAGE = "push_msg"; // push消息表名称
    private final static String PUSH_MSG_BODY = "msg_body";
    private final static String PUSH_MSG_ID = "msg_id";
    private final static String PUSH_MSG_STATE = "state";
    private final static String PUSH_MSG_TIMESTAMP = "time_stamp";
    private final static String PUSH_MSG_FLAG = "msgflag";

    // 存储主动启动推送服务的时间
    private final static String TABLE_NAME_PUSH_START_TIME = "push_start_info"; // push启动服务的信息表名称
    private final static String PUSH_START_TIME = "start_time"; // 记录推送服务的启动时间
    private final static String PUSH_START_TIME_TIMES = "times"; // 记录推送服务的启动次数

    // 用户多广播注册的接收机数据表和字段名称
    private final static String TABLE_NAME_PUSH_SUBS_RECE = "push_receivers";
    private final static String PUSH_RECEIVER_PACKAGENAME = "pkg_name"; // 接收者的包名称
    private final static String PUSH_RECEIVER_CLASSNAME = "class_name"; // 接受者的类名称

    // 从服务器获取的控制信息的表名称和字段名称
    private final static String TABLE_NAME_PUSH_CTLINFO_FROM_SERVER = "push_ctl_info_from_server";
    private final static String PUSH_CTL_SERVER_VERSION = "version";
    private final static String PUSH_CTL_SERVER_STOP = "stop";
    private final static String PUSH_CTL_SERVER_NOT_RESTART = "not_restart"; // 是否不重启
    private final static String PUSH_CTL_SERVER_NO_CRASH_REPORT = "no_crash_report"; // 是否不向服务器汇报crash

    // 记录JAVA推送服务的存活时间的表名称和字段名称
    // start 表明是服务启动的时间，end表明是服务被杀掉的时间
    private final static String TABLLE_NAME_PUSH_SVC_ALIVE_TIME = "push_svc_alive_time_table";
    private final static String PUSH_SVC_START_TIME = "start";
    private final static String PUSH_SVC_END_TIME = "end";

    // 记录网络状态的变化
    private final static String TABLE_NAME_PUSH_SVC_NET_TIME = "push_svc_net_time_table";
    private final static String PUSH_SVC_NET_STATUS = "type"; // 网络类型
    private final static String PUSH_SVC_NET_START = "start";
    private final static String PUSH_SVC_NET_END = "end";

    // 记录TCP存活状态的变化
    private final static String TABLE_NAME_PUSH_SVC_TCP_TIME = "push_svc_tcp_time_table";
    private final static String PUSH_SVC_TCP_STATUS = "tcp_connected"; // TCP状态
    private final static String PUSH_SVC_TCP_CONNECT_START = "start";
    private final static String PUSH_SVC_TCP_CONNECT_END = "end";

    // 记录app运行状态的变化
    private final static String TABLE_NAME_PUSH_APP_RUNNING_STATUS = "app_running_status_table";
    private final static String PUSH_APP_RUNNING_STATUS = "status"; // App 运行状态
    private final static String PUSH_APP_RUNNING_STATUS_START = "start";
    private final static String PUSH_APP_RUNNING_STATUS_END = "end";

    // 记录app网络访问的发生情况
    private final static String TABLE_NAME_PUSH_APP_NET_ACCESS = "app_net_access_table";
    private final static String PUSH_APP_NET_ACCESS_STATUS = "status"; // App网络访问情况
    private final static String PUSH_APP_NET_ACCESS_TIME = "time"; // App网络访问发生的时间

    // 记录命令的时间和key
    private final static String TABLE_NAME_PUSH_CMD_TIME_AND_KEY = "push_cmd_time_table";
    private final static String PUSH_CMD_TYPE_FIELD = "cmd";
    private final static String PUSH_CMD_KEY_FIELD = "cmd_key";
    private final static String PUSH_CMD_TIME_FIELD = "time";

    // 一些缓存的kv对的存储
    private final static String TABLE_NAME_STR2STR_TABLE = "str_2_str_table";
    private final static String STR2STR_KEY = "key_str";
    private final static String STR2STR_VALUE = "val_str";

    private final static String PUSH_TABLE_ACCOUNT_BIND_TOKEN = "push_account_bind_token";
    private final static String PUSH_ACCOUNT_BIND_TOKEN_ACCOUNT = "account";
    private final static String PUSH_ACCOUNT_BIND_TOKEN_TICKET = "app_ticket";
    private final static String PUSH_ACCOUNT_BIND_TOKEN_TICKET_TYPE = "app_ticke_type";

    private final static String PUSH_TABLE_NOTIFICATIONSTATE = "push_notification_state_statistics"; // 通知消息的状态统计
    private final static String PUSH_TABLE_NOTIFICATIONSTATE_CHANNEL = "pushchannel"; // 推送通道
    private final static String PUSH_TABLE_NOTIFICATIONSTATE_STATE = "state"; // 消息状态
    private final static String PUSH_TABLE_NOTIFICATIONSTATE_PUSHID = "pushid"; // pushid
    private final static String PUSH_TABLE_NOTIFICATIONSTATE_MSGID = "msgid"; // msgid

    private final static String PUSH_TABLE_DELAYMSG_NAME = "push_delaymsg_table"; // 延迟消息表
    private final static String PUSH_TABLE_DELAYMSG_PUSHID = "pushid"; // pushid
    private final static String PUSH_TABLE_DELAYMSG_MSGID = "msgid"; // msgid
    private final static String PUSH_TABLE_DELAYMSG_MSG_BODY = "msg_body"; // 消息体原文
    private final static String PUSH_TABLE_DELAYMSG_MSG_TIME = "msg_time";
    private final static String PUSH_TABLE_DELAYMSG_CHANNEL = "msg_channel";
    private final static String PUSH_TABLE_DELAYMSG_TRANSTYPE = "trans_type";
    private final static String PUSH_TABLE_DELAYMSG_TIMESTAMP = "time_stamp";

    private final static String TABLE_PUSH_REPETITIVE_MSG_ID = "push_repetitive_msg"; // 推送服务去重表
    private final static String TABLE_PUSH_REPETITIVE_MSG_MSGID = "msgid";

    // 本地生成的消息数据的存储
    private final static String PUSH_TABLE_LOCALMSG_NAME = "push_localpush_table"; // 本地消息数表
    private final static String PUSH_TABLE_LOCALMSG_PUSHID = "pushid"; // pushid
    private final static String PUSH_TABLE_LOCALMSG_JSON = "msg_body"; // 消息体原文
    private final static String PUSH_TABLE_LOCALMSG_CREATETIME = "createtime";
    private final static String PUSH_TABLE_LOCALMSG_TTL = "ttl";
    private final static String PUSH_TABLE_LOCALMSG_UNREAD = "unread"; // 该消息当前未读

    // 消息接收历史
    private final static String TABLE_PUSH_RECV_HISTORY_NAME = "push_recv_history";
    private final static String TABLE_PUSH_RECV_HISTORY_MSGID = "msgid"; // msgid
    private final static String TABLE_PUSH_RECV_HISTORY_TIME = "time_stamp";

    // ]] 需要存储到DB中的一些信息的定义

    // 各表的删表语句
    private final static Map<String, String> DROP_SQL = new HashMap<String, String>() {
        {
            // 第一个元素是表名字，第二个是删表的SQL语句
            put(TABLE_NAME_PUSH_SVC_INFO, "drop table " + TABLE_NAME_PUSH_SVC_INFO + ";");
            put(TABLE_NAME_PUSH_CTL_INFO, "drop table " + TABLE_NAME_PUSH_CTL_INFO + ";");
            put(TABLE_NAME_PUSH_WATCHER_INFO, "drop table " + TABLE_NAME_PUSH_WATCHER_INFO + ";");
            put(TABLE_NAME_PUSH_ACCOUNT, "drop table " + TABLE_NAME_PUSH_ACCOUNT + ";");
            put(TABLE_NAME_PUSH_MESSAGE, "drop table " + TABLE_NAME_PUSH_MESSAGE + ";");
            put(TABLE_NAME_PUSH_START_TIME, "drop table " + TABLE_NAME_PUSH_START_TIME + ";");
            put(TABLE_NAME_PUSH_SUBS_RECE, "drop table " + TABLE_NAME_PUSH_SUBS_RECE + ";");
            put(TABLE_NAME_PUSH_CTLINFO_FROM_SERVER, "drop table "
                    + TABLE_NAME_PUSH_CTLINFO_FROM_SERVER + ";");
            put(TABLLE_NAME_PUSH_SVC_ALIVE_TIME, "drop table " + TABLLE_NAME_PUSH_SVC_ALIVE_TIME
                    + ";");
            put(TABLE_NAME_PUSH_SVC_NET_TIME, "drop table " + TABLE_NAME_PUSH_SVC_NET_TIME + ";");
            put(TABLE_NAME_PUSH_SVC_TCP_TIME, "drop table " + TABLE_NAME_PUSH_SVC_TCP_TIME + ";");
            put(TABLE_NAME_PUSH_APP_RUNNING_STATUS, "drop table "
                    + TABLE_NAME_PUSH_APP_RUNNING_STATUS + ";");
            put(TABLE_NAME_PUSH_APP_NET_ACCESS, "drop table " + TABLE_NAME_PUSH_APP_NET_ACCESS
                    + ";");
            put(TABLE_NAME_PUSH_CMD_TIME_AND_KEY, "drop table "
                    + TABLE_NAME_PUSH_CMD_TIME_AND_KEY + ";");
            put(TABLE_NAME_STR2STR_TABLE, "drop table " + TABLE_NAME_STR2STR_TABLE + ";");
            put(PUSH_TABLE_ACCOUNT_BIND_TOKEN, "drop table " + PUSH_TABLE_ACCOUNT_BIND_TOKEN + ";");
            put(PUSH_TABLE_NOTIFICATIONSTATE, "drop table " + PUSH_TABLE_NOTIFICATIONSTATE + ";");
            put(PUSH_TABLE_DELAYMSG_NAME, "drop table " + PUSH_TABLE_DELAYMSG_NAME + ";");
            put(TABLE_PUSH_REPETITIVE_MSG_ID, "drop table " + TABLE_PUSH_REPETITIVE_MSG_ID + ";");
            put(PUSH_TABLE_LOCALMSG_NAME, "drop table " + PUSH_TABLE_LOCALMSG_NAME + ";");
            put(TABLE_PUSH_RECV_HISTORY_NAME, "drop table " + TABLE_PUSH_RECV_HISTORY_NAME + ";");
        }
    };

    /**
     * The keys must match those in DROP_SQL one for one. rebuildStateCollectionData calls get() on
     * both maps, and a missing key would hand null to execSQL.
     */
    private final static Map<String, String> CREATE_SQL = new HashMap<String, String>() {
        {
            // 第一个元素是表名字,第二个是创建表的SQL语句
            put(TABLE_NAME_PUSH_SVC_INFO, "create table " + TABLE_NAME_PUSH_SVC_INFO + "("
                    + PUSH_SVC_TOKEN + " varchar(256), " + PUSH_SVC_DEVICEID + " varchar(64), "
                    + PUSH_SVC_MAC + " varchar(64)" + ");"); // 存储推送服务的信息
            put(TABLE_NAME_PUSH_CTL_INFO, "create table " + TABLE_NAME_PUSH_CTL_INFO + "("
                    + PUSH_CTL_TEST + " integer" + ");"); // 存储控制信息

            // 存储被JNI watcher所监护的进程
            put(TABLE_NAME_PUSH_WATCHER_INFO, "create table " + TABLE_NAME_PUSH_WATCHER_INFO + "("
                    + PUSH_WATCHER_PID + " integer" + ");");

            // 存储推送账号
            put(TABLE_NAME_PUSH_ACCOUNT, "create table " + TABLE_NAME_PUSH_ACCOUNT + "("
                    + PUSH_ACCOUNT_APPID + " integer primary key, " + PUSH_ACCOUNT + " varchar(64), "
                    + PUSH_TICKET + " varchar(64), " + PUSH_ACCOUNT_MUTLI + " bit, "
                    + PUSH_ACCOUNT_APPVER + " varchar(64), "
                    + PUSH_ACCOUNT_THIRDPARTY_TOKEN + " varchar(256), "
                    + PUSH_ACCOUNT_UMENG_TOKEN + " varchar(256)" + ");");

            // 存储所有尝试待推送的消息
            put(TABLE_NAME_PUSH_MESSAGE, "create table " + TABLE_NAME_PUSH_MESSAGE + "("
                    + "id integer primary key autoincrement, " + PUSH_MSG_ID + " long, "
                    + PUSH_MSG_BODY + " varchar(4096), " + PUSH_MSG_STATE + " long, "
                    + PUSH_MSG_FLAG + " bit, " + PUSH_MSG_TIMESTAMP + " long);");

            // 存储推送服务的启动时间和次数
            put(TABLE_NAME_PUSH_START_TIME, "create table " + TABLE_NAME_PUSH_START_TIME + "("
                    + PUSH_START_TIME + " long, " + PUSH_START_TIME_TIMES + " integer);");

            // 存储注册的接收者
            put(TABLE_NAME_PUSH_SUBS_RECE, "create table " + TABLE_NAME_PUSH_SUBS_RECE + "("
                    + "id integer primary key autoincrement, " + PUSH_RECEIVER_PACKAGENAME + " varchar(128), "
                    + PUSH_RECEIVER_CLASSNAME + " varchar(128));");

            // 从服务器获取的控制命令，存储在数据库当中
            put(TABLE_NAME_PUSH_CTLINFO_FROM_SERVER,
                    "create table " + TABLE_NAME_PUSH_CTLINFO_FROM_SERVER
                            + "(" + PUSH_CTL_SERVER_VERSION + " integer, "
                            + PUSH_CTL_SERVER_STOP + " integer, "
                            + PUSH_CTL_SERVER_NOT_RESTART + " integer, "
                            + PUSH_CTL_SERVER_NO_CRASH_REPORT + " integer"
                            + ");");

            // 记录JAVA服务的存活时间
            put(TABLLE_NAME_PUSH_SVC_ALIVE_TIME, "create table "
                    + TABLLE_NAME_PUSH_SVC_ALIVE_TIME + "("
                    + "id integer primary key autoincrement, "
                    + PUSH_SVC_START_TIME + " long, "
                    + PUSH_SVC_END_TIME + " long);");

            // 记录网络状态的变化
            put(TABLE_NAME_PUSH_SVC_NET_TIME, "create table "
                    + TABLE_NAME_PUSH_SVC_NET_TIME + "("
                    + "id integer primary key autoincrement, "
                    + PUSH_SVC_NET_STATUS + " integer, "
                    + PUSH_SVC_NET_START + " long, "
                    + PUSH_SVC_NET_END + " long);");

            // 记录TCP状态的变化
            put(TABLE_NAME_PUSH_SVC_TCP_TIME, "create table "
                    + TABLE_NAME_PUSH_SVC_TCP_TIME + "("
                    + "id integer primary key autoincrement, "
                    + PUSH_SVC_TCP_STATUS + " integer, "
                    + PUSH_SVC_TCP_CONNECT_START + " long, "
                    + PUSH_SVC_TCP_CONNECT_END + " long);");

            // 记录app运行状态变化的表
            put(TABLE_NAME_PUSH_APP_RUNNING_STATUS, "create table "
                    + TABLE_NAME_PUSH_APP_RUNNING_STATUS + "("
                    + "id integer primary key autoincrement, "
                    + PUSH_APP_RUNNING_STATUS + " integer, "
                    + PUSH_APP_RUNNING_STATUS_START + " long, "
                    + PUSH_APP_RUNNING_STATUS_END + " long);");

            // 记录app网络访问情况的表
            put(TABLE_NAME_PUSH_APP_NET_ACCESS, "create table "
                    + TABLE_NAME_PUSH_APP_NET_ACCESS + "("
                    + "id integer primary key autoincrement, "
                    + PUSH_APP_NET_ACCESS_STATUS + " integer, "
                    + PUSH_APP_NET_ACCESS_TIME + " long);");

            put(TABLE_NAME_PUSH_CMD_TIME_AND_KEY,
                    "create table " + TABLE_NAME_PUSH_CMD_TIME_AND_KEY + "("
                            + PUSH_CMD_TYPE_FIELD + " varchar(64) primary key, "
                            + PUSH_CMD_KEY_FIELD + " long, "
                            + PUSH_CMD_TIME_FIELD + " long"
                            + ");");

            put(TABLE_NAME_STR2STR_TABLE, "create table " + TABLE_NAME_STR2STR_TABLE + "("
                    + "id integer primary key autoincrement, "
                    + STR2STR_KEY + " varchar(256), "
                    + STR2STR_VALUE + " varchar(256)"
                    + ");");

            put(PUSH_TABLE_ACCOUNT_BIND_TOKEN, "create table " + PUSH_TABLE_ACCOUNT_BIND_TOKEN + "("
                    + PUSH_ACCOUNT_BIND_TOKEN_ACCOUNT + " varchar(64) ,"
                    + PUSH_ACCOUNT_BIND_TOKEN_TICKET + " varchar(256), "
                    + PUSH_ACCOUNT_BIND_TOKEN_TICKET_TYPE + " integer"
                    + ");");

            put(PUSH_TABLE_NOTIFICATIONSTATE, "create table " + PUSH_TABLE_NOTIFICATIONSTATE + "("
                    + "id integer primary key autoincrement, "
                    + PUSH_TABLE_NOTIFICATIONSTATE_CHANNEL + " varchar(64), "
                    + PUSH_TABLE_NOTIFICATIONSTATE_STATE + " long, "
                    + PUSH_TABLE_NOTIFICATIONSTATE_PUSHID + " long, "
                    + PUSH_TABLE_NOTIFICATIONSTATE_MSGID + " long"
                    + ");");

            put(PUSH_TABLE_DELAYMSG_NAME, "create table " + PUSH_TABLE_DELAYMSG_NAME + "("
                    + "id integer primary key autoincrement, "
                    + PUSH_TABLE_DELAYMSG_PUSHID + " long, "
                    + PUSH_TABLE_DELAYMSG_MSGID + " long, "
                    + PUSH_TABLE_DELAYMSG_MSG_BODY + " varchar(4096), "
                    + PUSH_TABLE_DELAYMSG_MSG_TIME + " long, "
                    + PUSH_TABLE_DELAYMSG_CHANNEL + " integer, "
                    + PUSH_TABLE_DELAYMSG_TRANSTYPE + " integer, "
                    + PUSH_TABLE_DELAYMSG_TIMESTAMP + " long"
                    + ");");

            put(TABLE_PUSH_REPETITIVE_MSG_ID, "create table "
                    + TABLE_PUSH_REPETITIVE_MSG_ID + "("
                    + "id integer primary key autoincrement, "
                    + TABLE_PUSH_REPETITIVE_MSG_MSGID + " long"
                    + ");");

            put(PUSH_TABLE_LOCALMSG_NAME, "create table " + PUSH_TABLE_LOCALMSG_NAME + "("
                    + "id integer primary key autoincrement, "
                    + PUSH_TABLE_LOCALMSG_PUSHID + " varchar(256), "
                    + PUSH_TABLE_LOCALMSG_JSON + " varchar(4096), "
                    + PUSH_TABLE_LOCALMSG_CREATETIME + " long, "
                    + PUSH_TABLE_LOCALMSG_TTL + " integer, "
                    + PUSH_TABLE_LOCALMSG_UNREAD + " integer"
                    + ");");

            put(TABLE_PUSH_RECV_HISTORY_NAME, "create table "
                    + TABLE_PUSH_RECV_HISTORY_NAME + "("
                    + "id integer primary key autoincrement, "
                    + TABLE_PUSH_RECV_HISTORY_MSGID + " long, "
                    + TABLE_PUSH_RECV_HISTORY_TIME + " long"
                    + ");");
        }
    };

    private boolean checkColumnExist(SQLiteDatabase db, String tableName, String columnName) {

        boolean result = false;
        Cursor cursor = null;

        try {

            // A limit of "0" returns no rows, but the cursor still carries the table's column
            // names. That is all this check needs, and it avoids reading any data.
            cursor = db.query(tableName, // The table to query
                    null, // The columns to return
                    null, // The columns for the where clause
                    null, // The values for the where clause
                    null, // don't group the rows
                    null, // don't filter by row groups
                    null, // order by
                    "0"); // limit

            // getColumnIndex returns -1 for an unknown column. Any exception, including one for a
            // missing table, is caught, so callers get false rather than an error.
            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
                result = true;
            }
        } catch (Exception e) {
            PushLog.inst().log("PushDBHelper.checkColumnExists... error" + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {

            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
                cursor = null;
            }
        }

        return result;
    }

    // 删除所有的表
    private void deleteAllTable(SQLiteDatabase db) {
        try {
            // The single try covers the whole loop, so the first failing drop skips every table
            // after it. The tables already dropped stay dropped.
            for (Map.Entry<String, String> entry : DROP_SQL.entrySet()) {
                String tableName = entry.getKey();
                String sql = entry.getValue();
                // Checking existence first keeps a plain "drop table" from throwing on a table
                // that was never created, for example in an older schema.
                if (isTableExist(db, tableName)) {
                    Log.d(TAG, "deleteAllTable: tableName=" + tableName);
                    db.execSQL(sql);
                }
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "deleteAllTable: ", throwable);
        }

    }

    // 检查表中是否存在时间戳异常的数据，找到第一条即停止
    private boolean dirtyDataInAppNetworkAccess() {
        boolean result = false;

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) {
                return false;
            }
            String sql = "select * from " + TABLE_NAME_PUSH_APP_NET_ACCESS + ";";
            cursor = db.rawQuery(sql, null);

            while (cursor.moveToNext()) {

                long temp = cursor.getLong(cursor.getColumnIndex(PUSH_APP_NET_ACCESS_TIME));
                // Stored times must fit in the non-negative int range. A value of 2147483648
                // (Integer.MAX_VALUE + 1) or -1 counts as dirty. The first such row ends the scan.
                if (temp > Integer.MAX_VALUE || temp < 0) {
                    PushLog.inst().log(
                            "PushDBHelper.getAppNetworkAccess, find dirty data, time=" + temp);
                    result = true;
                    break;
                }
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.getAppNetworkAccess can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    // 检查表中是否存在时间戳异常的数据，找到第一条即停止
    private boolean dirtyDataInAppRunningStatusTimeTable() {
        boolean result = false;

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) {
                return false;
            }
            String sql = "select * from " + TABLE_NAME_PUSH_APP_RUNNING_STATUS + ";";
            cursor = db.rawQuery(sql, null);

            while (cursor.moveToNext()) {

                long start = cursor.getLong(cursor.getColumnIndex(PUSH_APP_RUNNING_STATUS_START));
                long end = cursor.getLong(cursor.getColumnIndex(PUSH_APP_RUNNING_STATUS_END));
                // This uses the same bounds as addAppRunningStatusToTimeTable, so only rows
                // written some other way can trip this check. Both start and end are tested, and
                // either one alone is enough.
                if (start > Integer.MAX_VALUE || end > Integer.MAX_VALUE || start < 0 || end < 0) {
                    result = true;
                    PushLog.inst().log(
                            "PushDBHelper.dirtyDataInAppRunningStatusTimeTable, find dirty data, start="
                                    + start + ", end=" + end);
                    break;
                }
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.getAppRunningStatusTimeTable can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    // 检查表中是否存在时间戳异常的数据，找到第一条即停止
    private boolean dirtyDataInNetStatusTimeTable() {
        boolean result = false;

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) {
                return false;
            }
            String sql = "select * from " + TABLE_NAME_PUSH_SVC_NET_TIME + ";";
            cursor = db.rawQuery(sql, null);

            while (cursor.moveToNext()) {

                long start = cursor.getLong(cursor.getColumnIndex(PUSH_SVC_NET_START));
                long end = cursor.getLong(cursor.getColumnIndex(PUSH_SVC_NET_END));
                // This is the same int-range rule as the other time tables, applied to both the
                // start and end columns.
                if (start > Integer.MAX_VALUE || end > Integer.MAX_VALUE || start < 0 || end < 0) {
                    result = true;
                    PushLog.inst().log(
                            "PushDBHelper.dirtyDataInNetStatusTimeTable, find dirty data, start="
                                    + start + ", end=" + end);
                    break;
                }
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.dirtyDataInNetStatusTimeTable can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    // 检查表中是否存在时间戳异常的数据，找到第一条即停止
    private boolean dirtyDataInPushSvcRunningTime() {
        boolean result = false;

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Unlike the sibling checks, a null database is handled by skipping the scan. The
            // result is still false, so the outcome is the same.
            if (null != db) {
                String sql = "select * from " + TABLLE_NAME_PUSH_SVC_ALIVE_TIME + ";";
                cursor = db.rawQuery(sql, null);

                while (cursor.moveToNext()) {
                    long start = cursor.getLong(cursor.getColumnIndex(PUSH_SVC_START_TIME));
                    long end = cursor.getLong(cursor.getColumnIndex(PUSH_SVC_END_TIME));
                    if (start > Integer.MAX_VALUE || end > Integer.MAX_VALUE || start < 0
                            || end < 0) {
                        result = true;
                        PushLog.inst().log(
                                "PushDBHelper.dirtyDataInPushSvcRunningTime, find dirty data, start="
                                        + start + ", end=" + end);
                        break;
                    }
                }
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.dirtyDataInPushSvcRunningTime can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    // 检查表中是否存在时间戳异常的数据，找到第一条即停止
    private boolean dirtyDataInTcpStatusTimeTable() {
        boolean result = false;

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) {
                return false;
            }
            String sql = "select * from " + TABLE_NAME_PUSH_SVC_TCP_TIME + ";";
            cursor = db.rawQuery(sql, null);

            while (cursor.moveToNext()) {

                long start = cursor.getLong(cursor.getColumnIndex(PUSH_SVC_TCP_CONNECT_START));
                long end = cursor.getLong(cursor.getColumnIndex(PUSH_SVC_TCP_CONNECT_END));
                // This is the same int-range rule for TCP connect times. A row whose end is below
                // zero is dirty even when its start is valid.
                if (start > Integer.MAX_VALUE || end > Integer.MAX_VALUE || start < 0 || end < 0) {
                    result = true;
                    PushLog.inst().log(
                            "PushDBHelper.dirtyDataInTcpStatusTimeTable, find dirty data, start="
                                    + start + ", end=" + end);
                    break;
                }
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.dirtyDataInTcpStatusTimeTable can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    // 推送通道名称转换为对应的类型值，未知返回-1
    private Short getShortValueFromStr(String strValue) {
        // The match is exact and case-sensitive, so "xiaomi" maps to -1. A null argument throws
        // NullPointerException. The returned codes are not consecutive, so any new channel needs
        // an unused value.
        if (strValue.equals("Xiaomi")) {
            return (short) 1;
        } else if (strValue.equals("HUAWEI")) {
            return (short) 2;
        } else if (strValue.equals("Umeng")) {
            return (short) 4;
        } else if (strValue.equals("OPPO")) {
            return (short) 32;
        } else if (strValue.equals("Meizu")) {
            return (short) 16;
        } else if (strValue.equals("yypush")) {
            return (short) 0;
        } else if (strValue.equals("vivo")) {
            return (short) 64;
        } else if (strValue.equals("GeTui")) {
            return (short) 8;
        } else if (strValue.equals("JiGuang")) {
            return (short) 67;
        } else if (strValue.equals("quic")) {
            return (short) 256;
        }
        // -1 is the only result for any name not listed above.
        return (short) -1;
    }

    // 返回整数值0表示不为空，也不是异常状态
    // 返回整数值负数表示异常状态无法判断是否为空
    // 返回整数值正数1表示表格为空
    private int isTableEmpty(String tableName) {

        // A null name yields the error result without touching the database. The name is
        // concatenated into the SQL, so it must be a literal table name.
        if (null == tableName) {
            return -1;
        }

        int result = -1;
        Cursor cursor = null;
        String sql = null;
        try {

            SQLiteDatabase db = getWritableDatabase();
            if (null == db) {
                return -1;
            }
            sql = "SELECT count(*) FROM " + tableName;
            cursor = db.rawQuery(sql, null);

            if (cursor != null && cursor.moveToNext()) {
                // The result column is looked up by the exact text "count(*)". Changing the case
                // or spacing of the query would make this lookup return -1.
                int index = cursor.getColumnIndex("count(*)");
                if (index == -1) {
                    PushLog.inst().log("PushDBHelper.isTableEmpty invalid index=" + index);
                    result = -1;
                } else {
                    int count = cursor.getInt(index);
                    if (count == 0) {
                        result = 1;
                    } else if (count > 0) {
                        result = 0;
                    }
                }
            } else {
                PushLog.inst().log("PushDBHelper.isTableEmpty is empty");
                result = 1;
            }

        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.isTableEmpty can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    // 重新创建DB，删除老版本下的所有表，新建新版本的所有表
    private void rebuildDB(SQLiteDatabase db) {

        // This replaces every table listed in CREATE_SQL, so all stored rows are lost. The old
        // data is not migrated.
        PushLog.inst().log("PushDBHelper.rebuildDB");

        // 先删除所有老版本中的表
        deleteAllTable(db);

        try {
            // One try covers all the creates, so a single failure leaves the remaining tables
            // missing. The error is only logged.
            for (Map.Entry<String, String> entry : CREATE_SQL.entrySet()) {
                String tableName = entry.getKey();
                String sql = entry.getValue();
                Log.d(TAG, "rebuildDB: table=" + tableName);
                db.execSQL(sql);
            }
        } catch (Throwable e) {
            PushLog.inst().log("PushDBHelper- rebuildDB: " + Log.getStackTraceString(e));
        }
    }

    /**
     * This resets only the five time and status tables and keeps accounts, messages and the other
     * tables. There is no try block here, so SQL errors reach the caller.
     */
    private void rebuildStateCollectionData() {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            PushLog.inst().log("PushDBHelper.rebuildStateCollectionData, open db failed");
            return;
        }

        for (String tableName : new String[] {
                TABLLE_NAME_PUSH_SVC_ALIVE_TIME,
                TABLE_NAME_PUSH_SVC_NET_TIME,
                TABLE_NAME_PUSH_SVC_TCP_TIME,
                TABLE_NAME_PUSH_APP_RUNNING_STATUS,
                TABLE_NAME_PUSH_APP_NET_ACCESS }) {
            // The existence check lets this run on a database where some of these tables were
            // never created.
            if (isTableExist(db, tableName)) {
                db.execSQL(DROP_SQL.get(tableName));
            }
        }
        // Each create runs after all the drops, so these statements never meet an existing table
        // of the same name.
        db.execSQL(CREATE_SQL.get(TABLLE_NAME_PUSH_SVC_ALIVE_TIME));
        db.execSQL(CREATE_SQL.get(TABLE_NAME_PUSH_SVC_NET_TIME));
        db.execSQL(CREATE_SQL.get(TABLE_NAME_PUSH_SVC_TCP_TIME));
        db.execSQL(CREATE_SQL.get(TABLE_NAME_PUSH_APP_RUNNING_STATUS));
        db.execSQL(CREATE_SQL.get(TABLE_NAME_PUSH_APP_NET_ACCESS));
    }

    // 往数据库中添加app_net_access的记录
    // 参数中的时间戳合法时，才向数据库中添加相关记录
    public void addAppNetworkAccess(int status, long time) {

        // This uses the same non-negative int range that dirtyDataInAppNetworkAccess checks.
        // Rejecting bad times here keeps new rows from ever being flagged as dirty. Out-of-range
        // input is logged and dropped without an error.
        if (time > Integer.MAX_VALUE || time < 0) {
            PushLog.inst().log(
                    "PushDBHelper.addAppNetworkAccess invalid args, status=" + status + ", time="
                            + time);
            return;
        }

        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) {
                return;
            }

            PushLog.inst().log(
                    "PushDBHelper.addAppNetworkAccess status=" + status + ", time=" + time);

            ContentValues values = new ContentValues();
            values.put(PUSH_APP_NET_ACCESS_STATUS, status);
            values.put(PUSH_APP_NET_ACCESS_TIME, time);
            // insert returns -1 on failure rather than throwing. A failed insert is only logged,
            // and the caller is not told.
            long row = db.insert(TABLE_NAME_PUSH_APP_NET_ACCESS, null, values);
            if (row < 0) {
                PushLog.inst().log("PushDBHelper.addAppNetworkAccess failed on saving to db");
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.addAppNetworkAccess can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    // 往数据库中添加app_running_status的记录
    // 参数中的时间戳合法时，才向数据库中添加相关记录
    public void addAppRunningStatusToTimeTable(int status, long start, long end) {

        // All three arguments are written only when both times fall in 0..Integer.MAX_VALUE.
        // Otherwise the call is logged and ignored.
        if (start > Integer.MAX_VALUE || end > Integer.MAX_VALUE || start < 0 || end < 0) {
            PushLog.inst().log(
                    "PushDBHelper.addAppRunningStatusToTimeTable invalid args, status=" + status
                            + ", start=" + start + ", end=" + end);
            return;
        }

        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) {
                return;
            }

            PushLog.inst().log(
                    "PushDBHelper.addAppRunningStatusToTimeTable status=" + status + ", start="
                            + start + ", end=" + end);

            ContentValues values = new ContentValues();
            values.put(PUSH_APP_RUNNING_STATUS, status);
            values.put(PUSH_APP_RUNNING_STATUS_START, start);
            values.put(PUSH_APP_RUNNING_STATUS_END, end);
            // A negative row id means the insert failed. That case is only logged.
            long row = db.insert(TABLE_NAME_PUSH_APP_RUNNING_STATUS, null, values);
            if (row < 0) {
                PushLog.inst().log(
                        "PushDBHelper.addAppRunningStatusToTimeTable failed on saving to db");
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.addAppRunningStatusToTimeTable can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    // 记录一条消息的状态
    public void addMsgState(long msgid, long state) {

        Cursor cursor = null;
        try {

            SQLiteDatabase db = getWritableDatabase();
            if (null == db) {
                return;
            }

            // The msgid is a long concatenated into the where clause, so the text can only be
            // digits and an optional minus sign.
            cursor = db.query(TABLE_NAME_PUSH_MESSAGE, null, PUSH_MSG_ID + "=" + msgid, null, null,
                    null, null);

            // Only an existing row is updated. An unknown msgid is silently ignored and no row is
            // created for it.
            if (cursor.moveToNext()) {
                ContentValues values = new ContentValues();

                // 先获取原始状态，然后与新加的状态按位或
                long oldstate =
                        cursor.getLong(cursor.getColumnIndex(PUSH_MSG_STATE));
                // States accumulate as bit flags and are never cleared here. For example, an old
                // state of 1 with a new state of 2 is stored as 3. Adding 2 again leaves it at 3.
                state = oldstate | state;
                values.put(PUSH_MSG_STATE, state);

                PushLog.inst().log(
                        "PushDBHelper.addMsgState, msgid=" + msgid + " updating state to "
                                + values.getAsLong(PUSH_MSG_STATE));
                // This updates every row with this msgid, while the merged state comes only from
                // the first row the query returned.
                db.update(TABLE_NAME_PUSH_MESSAGE, values, PUSH_MSG_ID + "=" + msgid, null);
            }

        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.addMsgState can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
