/*
 * Stores the push service's persistent state in one SQLite database: device identity, bound
 * account and ticket, received message ids with state bits, notification statistics, a single
 * delayed message, locally generated pushes, server control flags, a string cache, and tables that
 * log service, network, TCP and app-running intervals. One shared helper from getInstance opens
 * the database, and the schema text lives in two maps keyed by table name that onCreate, the
 * numbered upgrade steps and the rebuild paths all draw from. Most public methods open the
 * database themselves, run a query or a delete-then-insert, log failures and report them to the
 * info collector instead of throwing, then return null, false or a sentinel. Time-table rows are
 * added by the add methods, closed by update methods that set end on the newest row, shifted by
 * revise methods and trimmed by clear methods.
 */
package com.yy.pushsvc;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.msg.PushMsgStateInfo;
import com.yy.pushsvc.msg.RegPushAppV2Req;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;
import com.yy.pushsvc.util.StringUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;


// DB用于持久化存储一些运行时信息
public class PushDBHelper extends SQLiteOpenHelper {

    private static final String TAG = "PushDBHelper";
    /**
     * Schema version passed to SQLiteOpenHelper. Raising it makes onUpgrade call a public method
     * named onUpgrade<old>to<old+1> for each step, so moving to 15 needs an onUpgrade14to15
     * method; without it the reflective lookup fails and the whole database is dropped and
     * recreated.
     */
    private static int mDBVer = 14; // DB版本号
    private static String mDBName = "com.yy.pushsvc.db"; // DBNAME
    /**
     * The one shared helper, created on the first getInstance call and returned on every later
     * call.
     */
    private static PushDBHelper mHelper = null;

    // 通过此类成员实现单例
    public static PushDBHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new PushDBHelper(context);
        }

        return mHelper;
    }

    /**
     * Context kept for looking up the host app key in recordMsg and getUnreportedMsgStaInfos.
     */
    Context mcontext = null;

    // 数据库创建时候构造函数，设置上下文参数
    private PushDBHelper(Context context) {
        // Passing a null cursor factory gives the default cursors; the version constant decides
        // whether onCreate, onUpgrade or onDowngrade runs when the database is first opened.
        super(context, mDBName, null, mDBVer);
        mcontext = context;
    }

    // [[ 需要存储到DB中的一些信息的定义

    // 推送服务信息的数据表名称和数据字段名称
    private final static String TABLE_NAME_PUSH_SVC_INFO = "push_info"; // 推送服务信息
    /**
     * push_info holds at most one row, because savePushDeviceInfo deletes every row before it
     * inserts. deviceid and mac are written as byte arrays and read back with getBlob, even though
     * they are declared varchar.
     */
    private final static String PUSH_SVC_TOKEN = "token"; // token
    private final static String PUSH_SVC_DEVICEID = "deviceid"; // deviceid
    private final static String PUSH_SVC_MAC = "mac"; // MAC地址

    // 控制信息的数据表名称和数据字段名称
    private final static String TABLE_NAME_PUSH_CTL_INFO = "push_ctl_info"; // 控制信息
    /**
     * push_ctl_info also holds one row; getTestFlagFromDB treats only the stored value 1 as true.
     */
    private final static String PUSH_CTL_TEST = "test"; // 控制命令中的测试字段

    // pirjni所监护的进程ID的数据表名称和数据字段名称
    private final static String TABLE_NAME_PUSH_WATCHER_INFO = "push_jni_watcher";
    private final static String PUSH_WATCHER_PID = "pid"; // 进程ID

    // 推送账号的表名称和字段名称
    private final static String TABLE_NAME_PUSH_ACCOUNT = "push_account_info"; // 推送账号的表名称
    /**
     * appid is the primary key, but savePushAccountInfoToDB clears the table before each insert,
     * so only one account row exists at a time.
     */
    private final static String PUSH_ACCOUNT_APPID = "appid";
    private final static String PUSH_ACCOUNT = "account"; // 账号
    private final static String PUSH_TICKET = "ticket"; // 票据
    /**
     * Written from a boolean and read back as true when the stored integer is greater than zero.
     */
    private final static String PUSH_ACCOUNT_MUTLI = "multi"; // 同一账号的多个token推送
    private final static String PUSH_ACCOUNT_APPVER = "appver"; // app版本号
    private final static String PUSH_ACCOUNT_THIRDPARTY_TOKEN = "thirdpartytoken";
    private final static String PUSH_ACCOUNT_UMENG_TOKEN = "umengtoken"; // umeng

    private final static String TABLE_NAME_PUSH_MESSAGE = "push_msg"; // push消息表名称
    private final static String PUSH_MSG_BODY = "msg_body";
    private final static String PUSH_MSG_ID = "msg_id";
    /**
     * A bit set per message: recordMsg starts it at 1, addMsgState ORs bits in, clearMsgState ANDs
     * bits out, and any row whose state is not 0 counts as unreported in getUnreportedMsgs.
     */
    private final static String PUSH_MSG_STATE = "state";
    private final static String PUSH_MSG_TIMESTAMP = "time_stamp";
    /**
     * recordMsg writes its boolean flag here; getUnreportedMsgs skips rows where the stored value
     * is 1.
     */
    private final static String PUSH_MSG_FLAG = "msgflag";

    // 存储主动启动推送服务的时间
    private final static String TABLE_NAME_PUSH_START_TIME = "push_start_info"; // push启动服务的信息表名称
    /**
     * push_start_info keeps one row of start time and start count, replaced whole by
     * setStartTimeInfo.
     */
    private final static String PUSH_START_TIME = "start_time"; // 记录推送服务的启动时间
    private final static String PUSH_START_TIME_TIMES = "times"; // 记录推送服务的启动次数

    // 用户多广播注册的接收机数据表和字段名称
    private final static String TABLE_NAME_PUSH_SUBS_RECE = "push_receivers";
    private final static String PUSH_RECEIVER_PACKAGENAME = "pkg_name"; // 接收者的包名称
    private final static String PUSH_RECEIVER_CLASSNAME = "class_name"; // 接受者的类名称

    // 从服务器获取的控制信息的表名称和字段名称
    private final static String TABLE_NAME_PUSH_CTLINFO_FROM_SERVER = "push_ctl_info_from_server";
    /**
     * The four server control columns are stored as 0 or 1 integers; the reader turns only 1 into
     * true and treats a missing column as false, or -1 for the version.
     */
    private final static String PUSH_CTL_SERVER_VERSION = "version";
    private final static String PUSH_CTL_SERVER_STOP = "stop";
    private final static String PUSH_CTL_SERVER_NOT_RESTART = "not_restart"; // 是否不重启
    private final static String PUSH_CTL_SERVER_NO_CRASH_REPORT = "no_crash_report"; // 是否不向服务器汇报crash

    // 记录JAVA推送服务的存活时间的表名称和字段名称
    // start 表明是服务启动的时间，end表明是服务被杀掉的时间
    private final static String TABLLE_NAME_PUSH_SVC_ALIVE_TIME = "push_svc_alive_time_table";
    /**
     * start and end are kept within 0..Integer.MAX_VALUE by the add and update methods; any stored
     * value outside that range makes clearDirtyData rebuild all five time tables.
     */
    private final static String PUSH_SVC_START_TIME = "start";
    private final static String PUSH_SVC_END_TIME = "end";

    // 记录网络状态的变化
    private final static String TABLE_NAME_PUSH_SVC_NET_TIME = "push_svc_net_time_table";
    /**
     * Stores an int type code per interval; getLastNetStatus returns the code of the newest row.
     */
    private final static String PUSH_SVC_NET_STATUS = "type"; // 网络类型
    private final static String PUSH_SVC_NET_START = "start";
    private final static String PUSH_SVC_NET_END = "end";

    // 记录TCP存活状态的变化
    private final static String TABLE_NAME_PUSH_SVC_TCP_TIME = "push_svc_tcp_time_table";
    /**
     * Stored as 1 for connected and 0 otherwise by addTcpStatusToTimetable.
     */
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
    /**
     * cmd is the primary key, so each command has a single row; updateCmdTimeTable looks it up
     * first and updates it instead of inserting a second row, which the key would refuse.
     */
    private final static String PUSH_CMD_TYPE_FIELD = "cmd";
    private final static String PUSH_CMD_KEY_FIELD = "cmd_key";
    private final static String PUSH_CMD_TIME_FIELD = "time";

    // 一些缓存的kv对的存储
    private final static String TABLE_NAME_STR2STR_TABLE = "str_2_str_table";
    /**
     * key_str is neither unique nor indexed, so several rows may share a key; getStrVal returns
     * the first one the query yields.
     */
    private final static String STR2STR_KEY = "key_str";
    private final static String STR2STR_VALUE = "val_str";

    /**
     * Holds the bound account and app ticket. There is no primary key;
     * savePushAccountToPersistence keeps it to one row by deleting everything before inserting.
     */
    private final static String PUSH_TABLE_ACCOUNT_BIND_TOKEN = "push_account_bind_token";
    private final static String PUSH_ACCOUNT_BIND_TOKEN_ACCOUNT = "account";
    private final static String PUSH_ACCOUNT_BIND_TOKEN_TICKET = "app_ticket";
    private final static String PUSH_ACCOUNT_BIND_TOKEN_TICKET_TYPE = "app_ticke_type";

    /**
     * One row per recorded notification state, trimmed to the newest 500 rows after each insert in
     * recordNotification.
     */
    private final static String PUSH_TABLE_NOTIFICATIONSTATE = "push_notification_state_statistics"; // 通知消息的状态统计
    private final static String PUSH_TABLE_NOTIFICATIONSTATE_CHANNEL = "pushchannel"; // 推送通道
    private final static String PUSH_TABLE_NOTIFICATIONSTATE_STATE = "state"; // 消息状态
    private final static String PUSH_TABLE_NOTIFICATIONSTATE_PUSHID = "pushid"; // pushid
    private final static String PUSH_TABLE_NOTIFICATIONSTATE_MSGID = "msgid"; // msgid

    /**
     * The delay table keeps only the last saved message: savePushDelayMsgToDB deletes every row
     * first.
     */
    private final static String PUSH_TABLE_DELAYMSG_NAME = "push_delaymsg_table"; // 延迟消息表
    private final static String PUSH_TABLE_DELAYMSG_PUSHID = "pushid"; // pushid
    private final static String PUSH_TABLE_DELAYMSG_MSGID = "msgid"; // msgid
    private final static String PUSH_TABLE_DELAYMSG_MSG_BODY = "msg_body"; // 消息体原文
    private final static String PUSH_TABLE_DELAYMSG_MSG_TIME = "msg_time";
    private final static String PUSH_TABLE_DELAYMSG_CHANNEL = "msg_channel";
    private final static String PUSH_TABLE_DELAYMSG_TRANSTYPE = "trans_type";
    private final static String PUSH_TABLE_DELAYMSG_TIMESTAMP = "time_stamp";

    /**
     * Message ids already seen, capped at the newest 500 rows by addMsgToRepetitive.
     */
    private final static String TABLE_PUSH_REPETITIVE_MSG_ID = "push_repetitive_msg"; // 推送服务去重表
    private final static String TABLE_PUSH_REPETITIVE_MSG_MSGID = "msgid";

    // 本地生成的消息数据的存储
    private final static String PUSH_TABLE_LOCALMSG_NAME = "push_localpush_table"; // 本地消息数表
    /**
     * pushid is free text with no unique constraint; saveLocalPushToDB deletes earlier rows with
     * the same id before inserting, so each non-null id ends up on one row.
     */
    private final static String PUSH_TABLE_LOCALMSG_PUSHID = "pushid"; // pushid
    private final static String PUSH_TABLE_LOCALMSG_JSON = "msg_body"; // 消息体原文
    private final static String PUSH_TABLE_LOCALMSG_CREATETIME = "createtime";
    private final static String PUSH_TABLE_LOCALMSG_TTL = "ttl";
    private final static String PUSH_TABLE_LOCALMSG_UNREAD = "unread"; // 该消息当前未读

    // 消息接收历史
    private final static String TABLE_PUSH_RECV_HISTORY_NAME = "push_recv_history";
    /**
     * time_stamp is in milliseconds, as written by savePushMsgToHistory, and
     * getHistroyRevMsgFromDb filters on it.
     */
    private final static String TABLE_PUSH_RECV_HISTORY_MSGID = "msgid"; // msgid
    private final static String TABLE_PUSH_RECV_HISTORY_TIME = "time_stamp";

    // ]] 需要存储到DB中的一些信息的定义

    // 各表的删表语句
    private final static Map<String, String> DROP_SQL = new HashMap<String, String>() {
        {
            // 第一个元素是表名字，第二个是删表的SQL语句
            put(TABLE_NAME_PUSH_SVC_INFO, "drop table " + TABLE_NAME_PUSH_SVC_INFO + ";");
            // The drop statements have no "if exists" clause and fail on a missing table, which is
            // why deleteAllTable and rebuildStateCollectionData check isTableExist before running
            // them.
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
     * One create statement per table, keyed by the same table name as DROP_SQL. onCreate,
     * rebuildDB, rebuildStateCollectionData and the later upgrade steps look statements up by
     * name, so a new table needs matching entries in both maps. The statements lack "if not
     * exists" and throw when the table is already there. HashMap iteration order is unspecified,
     * so tables are created in no fixed order; nothing here depends on that order.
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

            // The varchar primary key makes a second insert for the same cmd fail, so writers must
            // go through updateCmdTimeTable.
            put(TABLE_NAME_PUSH_CMD_TIME_AND_KEY,
                    "create table " + TABLE_NAME_PUSH_CMD_TIME_AND_KEY + "("
                            + PUSH_CMD_TYPE_FIELD + " varchar(64) primary key, "
                            + PUSH_CMD_KEY_FIELD + " long, "
                            + PUSH_CMD_TIME_FIELD + " long"
                            + ");");

            // The autoincrement id is the only key, which lets addStrKey2StrVal store the same
            // key_str more than once.
            put(TABLE_NAME_STR2STR_TABLE, "create table " + TABLE_NAME_STR2STR_TABLE + "("
                    + "id integer primary key autoincrement, "
                    + STR2STR_KEY + " varchar(256), "
                    + STR2STR_VALUE + " varchar(256)"
                    + ");");

            // No key columns at all: the one-row rule comes only from the delete-then-insert in
            // savePushAccountToPersistence.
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

            // time_stamp is part of the create text, so a table made from it already has that
            // column; onUpgrade13to14 checks for the column before altering for this reason.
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

            // unread uses PushLocalPush.UNREAD and READED; ttl is in hours and createtime is
            // compared in milliseconds by isMatchTime.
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

    /**
     * Tests for a column by reading the result's column names, so it works on an empty table. The
     * helper's own database getter can't be used inside onUpgrade, so the caller passes db in. A
     * missing table makes the query throw; the catch turns that into false and a reported database
     * error.
     */
    private boolean checkColumnExist(SQLiteDatabase db, String tableName, String columnName) {

        boolean result = false;
        Cursor cursor = null;

        try {

            // A limit of "0" returns no rows but still gives the cursor the full column list,
            // which is all getColumnIndex needs.
            cursor = db.query(tableName, // The table to query
                    null, // The columns to return
                    null, // The columns for the where clause
                    null, // The values for the where clause
                    null, // don't group the rows
                    null, // don't filter by row groups
                    null, // order by
                    "0"); // limit

            // getColumnIndex returns -1 when the name is absent from the result columns.
            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
                result = true;
            }
        } catch (Exception e) {
            PushLog.inst().log("PushDBHelper.checkColumnExists... error" + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {

            // Closing in finally covers both the normal path and the caught failure, so no cursor
            // is left open on either.
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
                cursor = null;
            }
        }

        return result;
    }

    // 删除所有的表
    private void deleteAllTable(SQLiteDatabase db) {
        // Drops every table named in DROP_SQL that exists now. A Throwable from any drop ends the
        // loop, leaving later tables in place, and is only logged.
        try {
            for (Map.Entry<String, String> entry : DROP_SQL.entrySet()) {
                String tableName = entry.getKey();
                String sql = entry.getValue();
                // Checking existence first matters because the drop text has no "if exists"; a
                // database from an older version may lack some tables entirely.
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
        // Valid times are 0..Integer.MAX_VALUE, the same range addAppNetworkAccess enforces. An
        // empty table or a failed open gives false, so clearDirtyData moves on to the next table.
        boolean result = false;

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) {
                return false;
            }
            String sql = "select * from " + TABLE_NAME_PUSH_APP_NET_ACCESS + ";";
            cursor = db.rawQuery(sql, null);

            // Scans rows in table order and stops at the first bad value, so the cost is at most
            // one full scan.
            while (cursor.moveToNext()) {

                long temp = cursor.getLong(cursor.getColumnIndex(PUSH_APP_NET_ACCESS_TIME));
                // For example a time of 3,000,000,000 exceeds 2,147,483,647 and marks the table
                // dirty, as does -5; a time of 1,000 passes.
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
        // Same range test as the other dirty checks, applied to both start and end; a bad value in
        // either column is enough.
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
                // With start 100 and end -1 the row counts as dirty, because each bound is checked
                // on its own.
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
        // Checks the network interval table with the range addNetworkStatusToTimeTable enforces on
        // insert.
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
        // Uses a nested null test instead of an early return, but behaves like its siblings: false
        // when the database can't be opened or no row is out of range.
        boolean result = false;

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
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
        // Checks the TCP interval table; only SQLException is caught, so other failures reach the
        // caller, clearDirtyData.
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
        // Matches the channel name exactly and case-sensitively against a fixed list and returns
        // the short code stored in the pushchannel column. strValue must be non-null because
        // equals is called on it.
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
        // Any unlisted name gives -1, which makes recordNotification drop the notification without
        // writing it.
        return (short) -1;
    }

    // 返回整数值0表示不为空，也不是异常状态
    // 返回整数值负数表示异常状态无法判断是否为空
    // 返回整数值正数1表示表格为空
    private int isTableEmpty(String tableName) {

        // Returns 1 for empty, 0 for non-empty, and -1 for a null name, an unopenable database, a
        // missing count column or a caught SQLException; callers must tell -1 apart from 0.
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
            // The table name is pasted into the SQL text, so it must be one of the fixed table
            // names; every caller in this class passes a literal.
            sql = "SELECT count(*) FROM " + tableName;
            cursor = db.rawQuery(sql, null);

            if (cursor != null && cursor.moveToNext()) {
                // SQLite names the result column after the expression text, so "count(*)" is the
                // name to look up.
                int index = cursor.getColumnIndex("count(*)");
                if (index == -1) {
                    PushLog.inst().log("PushDBHelper.isTableEmpty invalid index=" + index);
                    result = -1;
                } else {
                    int count = cursor.getInt(index);
                    // count(*) can't be negative, so in practice only the 1 and 0 branches set
                    // result here.
                    if (count == 0) {
                        result = 1;
                    } else if (count > 0) {
                        result = 0;
                    }
                }
            } else {
                // count(*) always returns one row, so this branch is reached only when the cursor
                // itself is null; it is reported as empty.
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

        // Destroys all stored data: every known table is dropped and recreated empty from
        // CREATE_SQL. onUpgrade uses it whenever a step fails or is missing.
        PushLog.inst().log("PushDBHelper.rebuildDB");

        // 先删除所有老版本中的表
        deleteAllTable(db);

        try {
            // A failure on any create stops the loop, so later tables stay missing until the next
            // rebuild; methods that touch them then hit errors that get logged.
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

    private void rebuildStateCollectionData() {
        // Unlike most methods here, nothing catches SQLException, so a failing drop or create
        // throws to the caller, clearDirtyData.
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            PushLog.inst().log("PushDBHelper.rebuildStateCollectionData, open db failed");
            return;
        }

        // Only the five interval and access tables are reset; account, message and device data
        // stay as they were.
        for (String tableName : new String[] {
                TABLLE_NAME_PUSH_SVC_ALIVE_TIME,
                TABLE_NAME_PUSH_SVC_NET_TIME,
                TABLE_NAME_PUSH_SVC_TCP_TIME,
                TABLE_NAME_PUSH_APP_RUNNING_STATUS,
                TABLE_NAME_PUSH_APP_NET_ACCESS }) {
            // Drops only tables that exist, because the drop text has no "if exists"; the creates
            // below then run on a clean slate and can't hit an existing table.
            if (isTableExist(db, tableName)) {
                db.execSQL(DROP_SQL.get(tableName));
            }
        }
        db.execSQL(CREATE_SQL.get(TABLLE_NAME_PUSH_SVC_ALIVE_TIME));
        db.execSQL(CREATE_SQL.get(TABLE_NAME_PUSH_SVC_NET_TIME));
        db.execSQL(CREATE_SQL.get(TABLE_NAME_PUSH_SVC_TCP_TIME));
        db.execSQL(CREATE_SQL.get(TABLE_NAME_PUSH_APP_RUNNING_STATUS));
        db.execSQL(CREATE_SQL.get(TABLE_NAME_PUSH_APP_NET_ACCESS));
    }

    // 往数据库中添加app_net_access的记录
    // 参数中的时间戳合法时，才向数据库中添加相关记录
    public void addAppNetworkAccess(int status, long time) {

        // Rejects the record instead of storing it, which keeps the table free of the values the
        // dirty check looks for; times must fit in a non-negative int.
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
            // SQLiteDatabase.insert returns -1 on failure rather than throwing, hence the row < 0
            // test.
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

        // Adds bits to a recorded message's state without clearing any; a msgid with no row in
        // push_msg is ignored.
        Cursor cursor = null;
        try {

            SQLiteDatabase db = getWritableDatabase();
            if (null == db) {
                return;
            }

            // msgid is a long and goes into the where clause as digits, so no quoting is needed.
            cursor = db.query(TABLE_NAME_PUSH_MESSAGE, null, PUSH_MSG_ID + "=" + msgid, null, null,
                    null, null);

            if (cursor.moveToNext()) {
                ContentValues values = new ContentValues();

                // 先获取原始状态，然后与新加的状态按位或
                long oldstate =
                        cursor.getLong(cursor.getColumnIndex(PUSH_MSG_STATE));
                // Bitwise OR merges the bits: old state 1 with new state 4 gives 5, and adding 4
                // again still gives 5, so repeated calls change nothing.
                state = oldstate | state;
                values.put(PUSH_MSG_STATE, state);

                PushLog.inst().log(
                        "PushDBHelper.addMsgState, msgid=" + msgid + " updating state to "
                                + values.getAsLong(PUSH_MSG_STATE));
                // The update matches on msg_id, so every row sharing that id is set to the merged
                // state read from the first row.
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

    /**
     * Immutable value for the single delayed message row, built by getPushDelayMsg and written by
     * savePushDelayMsgToDB.
     */
    public static class PushDelayMsg {

        public PushDelayMsg(long pushid, long msgid, String payload, long time, int channel, int transType) {
            this.pushid = pushid;
            this.msgid = msgid;
            this.payload = payload;
            this.time = time;
            this.channel = channel;
            this.transType = transType;
        }

        public final long pushid;
        public final long msgid;
        public final String payload;
        public final long time;
        public final int channel;
        public final int transType;


        /**
         * Includes the full payload; savePushDelayMsgToDB puts this string into the log before and
         * after saving.
         */
        @Override
        public String toString() {
            return "PushDelayMsg{" +
                    "pushid=" + pushid +
                    ", msgid=" + msgid +
                    ", payload='" + payload + '\'' +
                    ", time=" + time +
                    ", channel='" + channel + '\'' +
                    ", transType='" + transType + '\'' +
                    '}';
        }
    }



    /**
     * Immutable view of one push_localpush_table row, built by getLocalPushFromDb and written by
     * saveLocalPushToDB.
     */
    public static class PushLocalPush {
        public PushLocalPush(String pushId, String payload, long createTime, int ttl, int unread) {
            this.pushId = pushId;
            this.payload = payload;
            this.createTime = createTime;
            this.ttl = ttl;
            this.unread = unread;
        }

        /**
         * Stored in the unread column; 0 means not yet read and 1 means read.
         */
        public static final int UNREAD = 0;
        public static final int READED = 1;

        public final String pushId;
        public final String payload;
        public final long createTime;
        public final int ttl;        // 过期时间，单位小时
        public final int unread;     // 是否被用户读过, 定义 UNREAD和READED


        /**
         * True when currentTime lies in the closed window from createTime to createTime plus ttl
         * hours, both in milliseconds.
         */
        public boolean isMatchTime(long currentTime) {
            // The 1000L literal makes the product long before it can overflow int. Example:
            // createTime 10,000 and ttl 2 give an upper bound of 10,000 + 7,200,000 = 7,210,000,
            // so 7,210,000 matches and 7,210,001 does not.
            return currentTime >= createTime && currentTime <= (createTime + ttl * 1000L * 60 * 60);
        }

        @Override
        public String toString() {
            return "PushLocalPush{" +
                    "pushId='" + pushId + '\'' +
                    ", payload='" + payload + '\'' +
                    ", createTime=" + createTime +
                    ", ttl=" + ttl +
                    ", unread=" + unread +
                    '}';
        }
    }

    /**
     * Holds the one push_info row: a token plus device id and MAC as raw bytes.
     */
    public static class PushDeviceInfo {
        public String mToken = null;
        public byte[] mDeviceID = null;
        public byte[] mMac = null;

        public PushDeviceInfo() {
        }

        /**
         * Requires a non-empty token and non-null byte arrays; savePushDeviceInfo checks only for
         * null, so a device with an empty token is saved but reported invalid here.
         */
        public boolean isValid() {
            if (StringUtil.isNullOrEmpty(mToken) || mDeviceID == null || mMac == null) {
                return false;
            } else {
                return true;
            }
        }

        public PushDeviceInfo(String token, byte[] deviceidBuf, byte[] macBuf) {
            mToken = token;
            mDeviceID = deviceidBuf;
            mMac = macBuf;
        }

    }

    /**
     * Non-static inner class, so instances need an enclosing helper; getPushAccountInfoFromDB
     * fills the fields straight from push_account_info columns.
     */
    public class PushAccountInfo {
        public byte[] mTicket;
        public String mAccount;
        public int mAppID;
        public String mAppver;
        public boolean mMulti;
        public byte[] mUmengToken;
        public byte[] mThirdpartyToken;
    }

    /**
     * Server control flags as stored in push_ctl_info_from_server; the no-argument form is filled
     * field by field when reading.
     */
    public static class PushCtlMsgFromServer {
        public int mVersion;
        public boolean mStopService = false;
        public boolean mNotRestart = false;
        public boolean mNoCrashreport = false;

        public PushCtlMsgFromServer() {}

        public PushCtlMsgFromServer(int version, boolean stop, boolean notRestart, boolean noCrashreport) {
            mVersion = version;
            mStopService= stop;
            mNotRestart = notRestart;
            mNoCrashreport = noCrashreport;
        }
    }

    /**
     * One service alive interval, start and end in the same units the alive table stores.
     */
    public static class PushRunningTime {
        public long mStart;
        public long mEnd;

        public PushRunningTime() {}

        public PushRunningTime(long start, long end) {
            mStart = start;
            mEnd = end;
        }
    }

    /**
     * One network interval; mType holds the stored type column.
     */
    public static class PushNetTime {
        public int mType;
        public long mStart;
        public long mEnd;

        public PushNetTime() {}

        public PushNetTime(int type, long start, long end) {
            mType = type;
            mStart = start;
            mEnd = end;
        }
    }

    /**
     * One app running interval; mType carries the status column.
     */
    public static class PushAppRunningState {
        public int mType;
        public long mStart;
        public long mEnd;

        public PushAppRunningState() {}
        public PushAppRunningState(int type, long start, long end) {
            mType = type;
            mStart = start;
            mEnd = end;
        }

    }

    /**
     * The stored key and time for one command name.
     */
    public static class PushCmdTime {
        public String mCmd;
        public long mCmdKey;
        public long mTime;

        public PushCmdTime() {}
        public PushCmdTime(String cmd, long cmdKey, long time) {
            mCmd= cmd;
            mCmdKey = cmdKey;
            mTime = time;
        }
    }

    /**
     * One TCP interval; mIsConnected is true only when the stored flag equals 1.
     */
    public static class PushTcpTime {
        public boolean mIsConnected;
        public long mStart;
        public long mEnd;

        public PushTcpTime() { }
        public PushTcpTime(boolean isConnected, long start, long end) {
            mIsConnected = isConnected;
            mStart = start;
            mEnd = end;
        }
    }

    /**
     * One app network access record with its status and time.
     */
    public static class PushAppNetAccess {
        public int mStatus;
        public long mTime;
        public PushAppNetAccess() {}
        public PushAppNetAccess(int status, long time) {
            mStatus= status;
            mTime = time;
        }
    }

    /**
     * Appends a msgid with the current time in milliseconds, then trims old history. Returns false
     * on a failed insert or any Throwable, and unlike most methods it does not report to the info
     * collector.
     */
    public boolean savePushMsgToHistory(long msgid) {
        try {
            // This local TAG hides the class constant within the method, so its log lines start
            // with the method name.
            final String TAG = "savePushMsgToHistory";
            String log = "";

            log = TAG + ", start=" + msgid;
            PushLog.inst().log(log);

            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return false;
            }

            long time_stamp = System.currentTimeMillis();

            ContentValues cv = new ContentValues();
            cv.put("msgid", msgid);
            cv.put("time_stamp", time_stamp);

            // Table and column names are written as literals here, not through the constants, so
            // renaming a constant means editing these strings as well.
            long newId = db.insert("push_recv_history", null, cv);
            if (newId < 0) {
                log = "PushDBHelper.savePushMsgToHistory failed on saving to db";
                PushLog.inst().log(log);

                return false;
            } else {
                // 删除  push_recv_history push消息历史数据，
                // 条件: push历史数据条数超过500条，并且历史数据时间早于当前1天时间

                long expire_time = System.currentTimeMillis() - 24*60*60*1000;
                // Deletes every row older than one day, but only while the whole table has more
                // than 500 rows. With 600 rows of which 550 are older than a day, all 550 go and
                // 50 remain; with 400 rows nothing is deleted, however old.
                String clearPushHistoryRecord = "delete from push_recv_history where (select count(id) from push_recv_history) > 500"
                        + " and time_stamp < " + expire_time;
                db.execSQL(clearPushHistoryRecord);
                log = TAG + ", finish!!" + msgid;
                PushLog.inst().log(log);
                return true;
            }
        } catch ( Throwable error) {
            PushLog.inst().log("savePushMsgToHistory, error=" + Log.getStackTraceString(error));
            return false;
        }
    }

    public boolean saveTestFlagToDB(boolean test) {
        // The local TAG prefixes the log lines; the class TAG is unaffected.
        final String TAG = "PushDBHelper.saveTestFlagToDB";
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return false;
            }

            String log = "PushService saveTestFlagToDB save=" + test;
            PushLog.inst().log(log);

            // Delete and insert are separate statements outside a transaction, so a failed insert
            // leaves the table empty and getTestFlagFromDB then returns false.
            db.delete("push_ctl_info", null, null); // 只存一行配置数据

            ContentValues cv = new ContentValues();
            // Stored as 1 or 0, matching the 1 == test comparison in getTestFlagFromDB.
            cv.put("test", test ? 1 : 0);

            long newId = db.insert("push_ctl_info", null, cv);
            if (newId < 0) {
                log = TAG + " failed on saving to db";
                PushLog.inst().log(log);
                return false;
            } else {
                log = TAG + " successfully save to db";
                PushLog.inst().log(log);
                return true;
            }

        }catch (SQLiteException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    public boolean setStartTimeInfo(long starttime, int times) {
        final String TAG = "PushDBHelper.setStartTimeInfo";
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return false;
            }

            String log = "PushService setStartTimeInfo startTime=" + starttime + ", times=" + times;
            PushLog.inst().log(log);

            // Keeps the table to one row, so getLastStartTime and getStartTimes read whichever row
            // moveToFirst gives.
            db.delete("push_start_info", null, null); // 只存一行配置数据

            ContentValues cv = new ContentValues();

            cv.put("start_time", starttime);
            cv.put("times", times);

            long newId = db.insert("push_start_info", null, cv);
            if (newId < 0) {
                log = TAG + " failed on saving to db";
                PushLog.inst().log(log);
                return false;
            } else {
                log = TAG + " successfully save to db";
                PushLog.inst().log(log);
                return true;
            }

        }catch (SQLiteException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    public boolean savePushDeviceInfo(PushDeviceInfo deviceinfo) {
        final String TAG = "PushDBHelper.savePushDeviceInfo";
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return false;
            }

            // Clearing comes before the completeness check, so a call with missing fields wipes
            // the stored device info.
            db.delete("push_info", null, null); // 因为只含有一条数据，所以先删除所有的

            // If deviceinfo or any of its three fields is null, nothing is inserted and true is
            // still returned; the caller gets an empty table, not an error.
            if (deviceinfo != null && deviceinfo.mToken != null && deviceinfo.mDeviceID != null && deviceinfo.mMac != null) {
                ContentValues cv = new ContentValues();
                cv.put("token", deviceinfo.mToken);
                // The byte arrays are stored as blobs, which getPushDeviceInfo reads back with
                // getBlob.
                cv.put("deviceid", deviceinfo.mDeviceID);
                cv.put("mac", deviceinfo.mMac);

                long newId = db.insert("push_info", null, cv);

                if (newId < 0) {
                    String log = TAG + " failed on saving to db";
                    PushLog.inst().log(log);
                    return false;
                } else {
                    String log = TAG + " successfully save to db";
                    PushLog.inst().log(log);
                    return true;
                }
            } else {
                return true;
            }
        }catch (SQLiteException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    public void updateNetworkStatusToTimeTable(long end) {
        final String TAG = "PushDBHelper.updateNetworkStatusToTimeTable";

        // 0x7fffffff equals Integer.MAX_VALUE, so end must lie in the same 0..Integer.MAX_VALUE
        // range the add methods enforce.
        if (end > 0x7fffffff || end < 0) {
            PushLog.inst().log(TAG + " invalid args, end=" + end);
            return;
        }

        Cursor cr = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            // Ordering by id descending with limit 1 picks the newest interval, the one
            // addNetworkStatusToTimeTable inserted last.
            final String sql = "SELECT * FROM push_svc_net_time_table order by id"
                    + " desc limit 1";
            cr = db.rawQuery(sql, null);

            if (cr != null && cr.moveToNext()) {

                final int index = cr.getColumnIndex("id");
                if (index != -1) {
                    int id = cr.getInt(index);
                    // Autoincrement ids start at 1, so the id > 0 test only skips an unusable
                    // value; with an empty table the else branch logs instead.
                    if (id > 0) {
                        // Only end changes; start and type of the newest row stay as inserted.
                        // Both numbers are longs written inline as digits.
                        String sql2 = "update push_svc_net_time_table set end=" + end + " where id=" + id + ";";
                        db.execSQL(sql2);
                    }
                } else {
                    PushLog.inst().log(TAG + " invalid index=" + index);
                }
            } else {
                PushLog.inst().log(TAG + " failed to get max id");
            }
        }catch (SQLException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }

    public void updatePushSvcRunningTime(long end) {
        // Closes the newest alive interval by setting its end; earlier rows are never touched
        // here.
        final String TAG = "PushDBHelper.updatePushSvcRunningTime";

        if (end > 0x7fffffff || end < 0) {
            PushLog.inst().log(TAG + " invalid args, end=" + end);
            return;
        }

        Cursor cr = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            // Picks the highest id, which is the last row addPushSvcRunningTime inserted.
            final String sql = "SELECT * FROM push_svc_alive_time_table order by id"
                    + " desc limit 1";
            cr = db.rawQuery(sql, null);

            if (cr != null && cr.moveToNext()) {

                final int index = cr.getColumnIndex("id");
                if (index != -1) {
                    int id = cr.getInt(index);
                    if (id > 0) {
                        String sql2 = "update push_svc_alive_time_table set end=" + end + " where id=" + id + ";";
                        db.execSQL(sql2);
                    }
                } else {
                    PushLog.inst().log(TAG + " invalid index=" + index);
                }
            } else {
                PushLog.inst().log(TAG + " failed to get max id");
            }
        }catch (SQLException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }

    public void updateTcpStatusToTimetable(long end) {
        // Same close-the-newest-row pattern as the network table, applied to TCP intervals.
        final String TAG = "PushDBHelper.updateTcpStatusToTimetable";

        if (end > 0x7fffffff || end < 0) {
            PushLog.inst().log(TAG + " invalid args, end=" + end);
            return;
        }

        Cursor cr = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            final String sql = "SELECT * FROM push_svc_tcp_time_table order by id"
                    + " desc limit 1";
            cr = db.rawQuery(sql, null);

            if (cr != null && cr.moveToNext()) {

                final int index = cr.getColumnIndex("id");
                if (index != -1) {
                    int id = cr.getInt(index);
                    if (id > 0) {
                        // Writes end only; the tcp_connected flag of the newest row stays as
                        // inserted.
                        String sql2 = "update push_svc_tcp_time_table set end=" + end + " where id=" + id + ";";
                        db.execSQL(sql2);
                    }
                } else {
                    PushLog.inst().log(TAG + " invalid index=" + index);
                }
            } else {
                PushLog.inst().log(TAG + " failed to get max id");
            }
        }catch (SQLException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }

    public void updateAppRunningStatusToTimeTable(long end) {
        // Sets end on the newest app running row; an end outside 0..Integer.MAX_VALUE is logged
        // and dropped.
        final String TAG = "PushDBHelper.updateAppRunningStatusToTimeTable";

        if (end > 0x7fffffff || end < 0) {
            PushLog.inst().log(TAG + " invalid args, end=" + end);
            return;
        }

        Cursor cr = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            final String sql = "SELECT * FROM app_running_status_table order by id"
                    + " desc limit 1";
            cr = db.rawQuery(sql, null);

            if (cr != null && cr.moveToNext()) {

                final int index = cr.getColumnIndex("id");
                if (index != -1) {
                    int id = cr.getInt(index);
                    if (id > 0) {
                        String sql2 = "update app_running_status_table set end=" + end + " where id=" + id + ";";
                        db.execSQL(sql2);
                    }
                } else {
                    PushLog.inst().log(TAG + " invalid index=" + index);
                }
            } else {
                PushLog.inst().log(TAG + " failed to get max id");
            }
        }catch (SQLException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }

    /**
     * Inserts or updates the single row for cmd, choosing by a lookup first because cmd is the
     * primary key and a plain insert for an existing cmd would fail.
     */
    public void updateCmdTimeTable(String cmd, long cmdKey, long time) {
        final String TAG = "PushDBHelper.updateCmdTimeTable";

        PushLog.inst().log(TAG + " cmd=" + cmd + ", cmdKey=" + cmdKey + ", time=" + time);

        Cursor cr = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            final String sql = "SELECT * FROM push_cmd_time_table where cmd=?";
            // cmd is passed as a bound argument, so any text in it is treated as a value and not
            // as SQL.
            cr = db.rawQuery(sql, new String[]{cmd});

            if (cr != null && cr.moveToNext()) {
                final int index = cr.getColumnIndex("cmd");
                if (index != -1) {
                    PushLog.inst().log(TAG + " update");

                    // The numbers go inline as digits while cmd stays a bound "?" parameter filled
                    // from the Object array.
                    String sql2 = "update push_cmd_time_table set cmd_key"
                            + "=" + cmdKey + ", time=" + time
                            + " where cmd=?;";
                    db.execSQL(sql2, new Object[]{cmd});
                } else {
                    PushLog.inst().log(TAG + " invalid index=" + index);
                }
            } else {
                PushLog.inst().log(TAG + " add new line");

                // Reached when no row exists for cmd; the insert creates it with both values.
                ContentValues cv = new ContentValues();
                cv.put("cmd", cmd);
                cv.put("cmd_key", cmdKey);
                cv.put("time", time);

                long newId = db.insert("push_cmd_time_table", null, cv);
                if (newId < 0) {
                    PushLog.inst().log(TAG + " failed on saving to db");
                }
            }
        }catch (SQLException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }


    public void updateStrKey2StrVal(String key, String val) {

        final String TAG = "PushDBHelper.updateStrKey2StrVal";

        // Null key or value is rejected before any database work.
        if (key == null || val == null) {

            PushLog.inst().log(TAG + " invalid args, key=" + key + ", value=" + val);
            return;
        }

        // A missing key is only logged; the method carries on and the update below then matches no
        // rows.
        if (!hasStrKey(key)) {
            PushLog.inst().log(TAG + " don't have key=" + key);
        }

        Cursor cr = null;


        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            String selection =  "key_str=?";
            String[] selectionArgs = new String[]{key};
            // Both the lookup and the update use the bound selection, so the key text never enters
            // the SQL itself.
            cr = db.query("str_2_str_table", null, selection, selectionArgs, null, null, null);

            // When no row has the key, nothing is written; addOrUpdateStrKey2StrVal is the path
            // that inserts missing keys.
            if (cr.moveToNext()) {
                ContentValues cv = new ContentValues();
                cv.put("key_str", key);
                cv.put("val_str", val);
                PushLog.inst().log(TAG + ", key=" + key + ", value=" + val);
                // Updates every row with this key, so duplicate rows left by addStrKey2StrVal all
                // receive the new value.
                db.update("str_2_str_table", cv, selection, selectionArgs);

            }


        }catch (SQLException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }
    /**
     * Records a msgid in the dedupe table and keeps only the newest 500 entries; returns false
     * when the insert fails or SQLiteException is caught.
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

            long rowId = db.insert("push_repetitive_msg", null, values);
            if (rowId < 0) {
                PushLog.inst().log("PushDBHelper.addMsgToRepetitive, failed insert notification to db");
                return false;
            }
            // After a successful insert the trim statement deletes every id past the first 500 in
            // descending id order. With 503 rows it selects ids ranked 501 to 503 newest-first,
            // the three oldest, and deletes them; with 500 or fewer the count test stops any
            // delete.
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

    public void addNetworkStatusToTimeTable(int type, long start, long end) {
        // The empty if body leaves only the else branch to act: any start or end outside
        // 0..Integer.MAX_VALUE is logged and the call returns without writing.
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
            // Column names are literals matching the push_svc_net_time_table constants; they must
            // change together.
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
        // Null key or value is ignored silently, with no log line.
        if(key == null || value == null) {
            return;
        }

        try {
            // hasStrKey decides the path: an existing key goes to an update of all matching rows,
            // a missing key to a single insert.
            if(hasStrKey(key)) {
                updateStrKey2StrVal(key, value);
            } else {
                addStrKey2StrVal(key, value);
            }
        } catch (Exception e) {
            PushLog.inst().log("PushDBHelper.addOrUpdateStrKey2StrVal Exception:"+e);
        }
    }
    
    public void addPushSvcRunningTime(long start, long end) {
        // Same inverted range guard as the other add methods; start and end must both be in
        // 0..Integer.MAX_VALUE.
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

            // Every call adds a new interval; updatePushSvcRunningTime later sets end on the
            // newest one.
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

    /**
     * Adds a package and class pair unless that exact pair is already stored, so repeated
     * registration gives one row.
     */
    public void addReceiver(String pkg_name, String class_name) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }
            // String.valueOf turns a null name into the text "null" for the lookup, while the
            // insert below stores the argument as given.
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
                // Any matching row means the receiver exists and nothing is written.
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
        // Rejects nulls with a log line, unlike addOrUpdateStrKey2StrVal, which returns silently.
        if(key == null || value == null) {
            PushLog.inst().log("PushDBHelper.addStrKey2StrVal invalid args, key="+key+", value=" + value);
            return;
        }
        
        // An existing key is only logged; the insert still runs and leaves two rows for the key.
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
            // Each insert adds a row; getStrVal later returns the first row for a key and
            // updateStrKey2StrVal updates them all.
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
        // Rejects intervals outside the non-negative int range before touching the database.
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
            // The boolean is stored as 1 or 0; getLastTcpStatus returns that raw int and
            // getTcpStatusTimeTable maps 1 back to true.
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
     * A msgid is valid only when push_msg has no row for it; when it is a duplicate, the whole
     * push_msg table is logged for diagnosis.
     */
    public boolean checkMsgValidity(long msgid) {
        boolean isvalid = !isReduplicateMsg(msgid);
        if (!isvalid) {
            printReceivedMsgs();
        }
        return isvalid;
    }

    /**
     * Deletes every registered receiver, after which getAppReceivers returns null.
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

    /**
     * Deletes access records whose time is strictly below start; a record exactly at start is
     * kept.
     */
    public void clearAppNetAccessBeforeStart(long start) {
        // 清理start之前的记录
        PushLog.inst().log("PushDBHelper.clearAppNetAccessBeforeStart time="+start);

        // app_net_access_table
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }
            // start is a long and goes into the SQL as digits.
            db.execSQL("delete from "+ "app_net_access_table"+" where time<"+start);
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.clearAppNetAccessBeforeStart can not open db for writeable: "+e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }
    
    public void clearAppRunningStatusBeforeStart(long start) {
        // 清理start之前的记录
        PushLog.inst().log("PushDBHelper.clearAppRunningStatusBeforeStart start="+start);

        // app_running_status_table
        long last_start = 0;
        // Prunes old app running rows using the newest row's start as the cutoff, unless the given
        // start is earlier than that.
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }
            
            // 获取db里最后一次的start保存
            cursor = db.rawQuery("SELECT start FROM app_running_status_table order by id desc limit 1", null);
            // With an empty table, last_start stays 0 and the delete below removes only rows with
            // a negative start.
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

            // Example: start 500 and newest stored start 300 delete all rows with start below 300,
            // keeping the newest row and any others at 300 or later. With start 200 and newest 300
            // the cutoff is 200 instead.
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

    public void clearDirtyData() {
        // The || chain stops at the first dirty table, so later tables are not scanned; the
        // rebuild resets all five anyway.
        boolean isdirty = dirtyDataInAppNetworkAccess() || dirtyDataInAppRunningStatusTimeTable() || dirtyDataInNetStatusTimeTable() || dirtyDataInPushSvcRunningTime() || dirtyDataInTcpStatusTimeTable();
        if(isdirty) {
            // Rebuilding drops every row in the five time tables, not just the bad ones; this call
            // can throw because rebuildStateCollectionData catches nothing.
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
        // Opening the database is split from the query so that an open failure returns at once,
        // before any cursor exists.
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
            if (cursor.moveToNext()) {
                PushLog.inst().log("PushDBHelper.clearMsgState found msg with msgid = " + id);
                long state = cursor.getLong(cursor.getColumnIndex("state"));
                // A state of 0 has no bits to clear, so no update is written; finally still closes
                // the cursor on this return.
                if (state == 0) {
                    return;
                }
                // AND with the complement clears the given bits in the stored state. Example:
                // state 6 with bitout 2 gives 4.
                state = state & ~bitout;
                ContentValues values = new ContentValues();
                // The update matches msg_id, so every row with that id takes the cleared value
                // computed from the first row.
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
    
    /**
     * Deletes the statistics rows that match both msgid and state; other states for the same
     * message stay.
     */
    public void clearMsgStateInfos(long msgid, long state) {
        PushLog.inst().log("PushDBHelper.clearMsgStateInfos, msgid : " + msgid);
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.clearMsgStateInfos, db is null");
                return;
            }

            // msgid and state are longs concatenated as digits into the where clause.
            cursor = db.query(
                    "push_notification_state_statistics",
                    null,
                    "msgid = " + msgid + " and state = " + state,
                    null,
                    null,
                    null,
                    null
            );
            // The lookup only decides which log line to write; the delete removes every matching
            // row, not just the first.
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
     * Prunes old network rows with the same cutoff rule as the app running table: the newest
     * stored start, or the given start when that is earlier.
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

            // Example: with stored starts 100, 250, 400 and start 500, the cutoff is 400 and the
            // rows at 100 and 250 are deleted.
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
     * Prunes alive intervals with the newest-start cutoff; the newest row always survives since
     * its start is not below itself.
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

            // If the given start is below the newest stored start, say 50 against 300, only rows
            // starting before 50 go.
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

    /**
     * Removes the single start-time row, after which getLastStartTime and getStartTimes both
     * return -1.
     */
    public void clearStartTimeInfo() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }
            PushLog.inst().log("PushService.clearStartTimeInfo");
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
     * Prunes TCP intervals with the same cutoff rule as the other three time tables.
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

            // An empty table leaves last_start at 0, so any non-negative start takes this branch
            // and deletes nothing.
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

    /**
     * Clears the delay table, after which getPushDelayMsg returns null and isEmptyDelayTable
     * returns true.
     */
    public boolean delPushDelayMsgFromDB(){
        try{
            SQLiteDatabase db = getWritableDatabase();
            if(null == db) return false;

            db.delete("push_delaymsg_table", null, null);

            return true;
        }catch(SQLiteException e) {
            String excep = Log.getStackTraceString(e);
            PushLog.inst().log("PushDBHelper.push_delaymsg_table can not open db for writeable: "+ excep);
            PushInfoCollector.instance().dbErrorHappened();

            return false;
        }
    }

    /**
     * Returns the account of the first bound-token row, or null when the table is empty, the
     * database can't be opened or SQLException is caught.
     */
    public String getAccountFromPersistence() {
        PushLog.inst().log("PushDBHelper.getAccountFromPersistence, get the account from db");
        String account = null;

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getReadableDatabase();
            if (null == db) {
                PushLog.inst().log("PushDBHelper.getAccountFromPersistence, db is null.");
                return null;
            }

            String table = "push_account_bind_token";
            String columns[] = null;
            String selection = null, selectionArgs[] = null, groupBy = null, having = null, orderBy = null;
            cursor = db.query(table, columns, selection, selectionArgs,
                        groupBy, having, orderBy);
            // Only the first row is read; savePushAccountToPersistence keeps a single row, so it
            // is the current one.
            if (cursor.moveToFirst()) {
                PushLog.inst().log("PushDBHelper.getAccountFromPersistence, when the thirdparty token come, call appBind again"
                                     + ", account = "
                                     + cursor.getString(cursor
                                                .getColumnIndex
                                                    ("account")));
                account = cursor.getString(cursor.getColumnIndex("account"));
            } else {
                PushLog.inst().log("PushDBHelper.getAccountFromPersistence, db has no account.");
            }
        } catch(SQLException e) {
            PushLog.inst().log("PushDBHelper.can not open db for readable: "+ e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return account;
    }

    /**
     * Returns every access record, null when the database can't be opened or a SQLException
     * occurs, and an empty list when the table has no rows.
     */
    public ArrayList<PushAppNetAccess> getAppNetworkAccess(){
        ArrayList<PushAppNetAccess> status = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        // The do/while(false) gives break a block to leave, so both exits reach the cursor close
        // after the loop.
        do {
            try{
                db = getWritableDatabase();
                if (null == db) {
                    break;
                }

                status = new ArrayList<PushAppNetAccess>();
                cursor = db.rawQuery("select * from app_net_access_table;", null);
                while(cursor.moveToNext()){
                    PushAppNetAccess access = new PushAppNetAccess();
                    access.mStatus = cursor.getInt(cursor.getColumnIndex("status"));
                    access.mTime = cursor.getLong(cursor.getColumnIndex("time"));

                    status.add(access);
                }
            }catch(SQLException e) {
                // A failure mid-scan discards the rows read so far; callers see null, not a
                // partial list.
                status = null;
                PushLog.inst().log("PushDBHelper.getAppNetworkAccess can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if( null != cursor)
        {
            cursor.close();
            cursor = null;
        }

        return status;
    }

    /**
     * Builds a ComponentName per stored receiver and returns null rather than an empty list when
     * there are none or the query fails.
     */
    public ArrayList<ComponentName> getAppReceivers() {
        ArrayList<ComponentName> pushReceivers = new ArrayList<>();

        SQLiteDatabase db = null;
        Cursor cursor = null;

        do{
            try{
                db = getWritableDatabase();
                if(null == db) break;

                cursor = db.query("push_receivers",
                        null, null, null, null, null, null);

                while(cursor.moveToNext()){
                    ComponentName receiver = new ComponentName(
                            cursor.getString(cursor.getColumnIndex("pkg_name")),
                            cursor.getString(cursor.getColumnIndex("class_name")));
                    PushLog.inst().log("PushDBHelper.getAppReceivers receiver: " + receiver.toString());

                    pushReceivers.add(receiver);
                }

            }catch(SQLException e) {
                PushLog.inst().log("PushDBHelper.getAppReceivers can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if(null != cursor)
        {
            cursor.close();
            cursor =null;
        }

        // Callers must test for null; an empty list is never returned.
        if (pushReceivers.size() > 0) {
            return pushReceivers;
        } else {
            return null;
        }
    }

    /**
     * Returns all app running rows with the status column placed in mType; null on open failure or
     * SQLException, empty list when there are no rows.
     */
    public ArrayList<PushAppRunningState> getAppRunningStatusTimeTable(){
        ArrayList<PushAppRunningState> status = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        do {
            try{
                db = getWritableDatabase();
                if (null == db) {
                    break;
                }

                status = new ArrayList<PushAppRunningState>();
                cursor = db.rawQuery("select * from app_running_status_table;", null);
                while(cursor.moveToNext()){
                    PushAppRunningState runningState = new PushAppRunningState();
                    runningState.mType = cursor.getInt(cursor.getColumnIndex("status"));
                    runningState.mStart = cursor.getLong(cursor.getColumnIndex("start"));
                    runningState.mEnd = cursor.getLong(cursor.getColumnIndex("end"));

                    status.add(runningState);
                }
            }catch(SQLException e) {
                status = null;
                PushLog.inst().log("PushDBHelper.getAppRunningStatusTimeTable can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if( null != cursor)
        {
            cursor.close();
            cursor = null;
        }

        return status;
    }

    /**
     * Returns the stored key and time for cmd, or null when cmd is null, no row exists or the
     * expected columns are missing.
     */
    public PushCmdTime getCmdTime(String cmd) {
        if( null == cmd) return null;

        SQLiteDatabase db = null;
        Cursor cursor = null;
        PushCmdTime cmdTime = null;

        do {
            try{
                db = getWritableDatabase();
                if (null == db) {
                    break;
                }

                cursor = db.rawQuery("SELECT * FROM push_cmd_time_table where cmd=?",
                        new String[]{cmd});
                if(cursor != null && cursor.moveToNext()) {
                    int indexCmdKey,indexTime ;
                    indexCmdKey = cursor.getColumnIndex("cmd_key");
                    indexTime = cursor.getColumnIndex("time");
                    PushLog.inst().log("PushDBHelper.getCmdTime indexCmdKey=" + indexCmdKey + ", indexTime=" + indexTime);

                    // break leaves the do block with cmdTime still null, so a row lacking either
                    // column reads as absent.
                    if(indexCmdKey == -1 || indexTime == -1) {
                        PushLog.inst().log("PushDBHelper.getCmdTime invalid indexCmdKey=" + indexCmdKey + ", indexTime=" + indexTime);
                        break;
                    }

                    cmdTime = new PushCmdTime();
                    cmdTime.mCmd = cmd;
                    cmdTime.mCmdKey = cursor.getLong(indexCmdKey);
                    cmdTime.mTime = cursor.getLong(indexTime);
                    PushLog.inst().log("PushDBHelper.getCmdTime got cmd_key="+cmdTime.mCmdKey + ", time="+cmdTime.mTime);
                } else {
                    PushLog.inst().log("PushDBHelper.getCmdTime failed");
                }
            }catch(SQLException e) {
                PushLog.inst().log("PushDBHelper.getCmdTime can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if( null != cursor)
        {
            cursor.close();
            cursor = null;
        }

        return cmdTime;
    }

    /**
     * Returns distinct msgids whose time_stamp lies in [startTime, endTime], both bounds included,
     * in milliseconds as written by savePushMsgToHistory.
     */
    public List<Long> getHistroyRevMsgFromDb(long startTime,long endTime){
        List<Long> msgidList = new ArrayList<>();

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getReadableDatabase();

            // When the database can't be opened the list stays empty rather than null.
            if (db != null) {
                /**
                 * 增加distinct关键字去重
                 */
                cursor = db.rawQuery("select distinct msgid  from push_recv_history where time_stamp>="
                        + startTime
                        + " and time_stamp<=" + endTime+";",null);

                while (cursor.moveToNext()) {
                    msgidList.add(cursor.getLong(cursor.getColumnIndex("msgid")));
                } // end of while
            } //end of if
        } catch (Throwable e) {
            Log.e("PushDBHelper", "getHistroyRevMsgFromDb: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return msgidList;
    }

    /**
     * Returns the status of the newest app running row; -1 means the database was null and -100
     * means no row, no column or a caught SQLException.
     */
    public int getLastAppRunningStatus() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        // -100 is distinct from the -1 used for a null database, so callers can tell "no data"
        // apart from "no database".
        int status = -100;

        do {
            try{
                db = getWritableDatabase();
                if (null == db) {
                    return -1;
                }

                cursor = db.rawQuery("SELECT status FROM app_running_status_table order by id desc limit 1", null);
                if(cursor != null && cursor.moveToNext()) {
                    int indexStatus = cursor.getColumnIndex("status");

                    if(indexStatus != -1) {
                        status = cursor.getInt(indexStatus);
                        PushLog.inst().log("PushDBHelper.getLastAppRunningStatus got status="+status);
                    } else {
                        PushLog.inst().log("PushDBHelper.getLastAppRunningStatus invalid index="+indexStatus);
                    }
                } else {
                    PushLog.inst().log("PushDBHelper.getLastAppRunningStatus failed");
                }
            } catch(SQLException e) {
                PushLog.inst().log("PushDBHelper.getLastAppRunningStatus can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if( null != cursor)
        {
            cursor.close();
            cursor = null;
        }

        return status;
    }

    /**
     * Returns the type code of the newest network row, or -1 when there is none, when the column
     * is missing or on error.
     */
    public int getLastNetStatus() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int type = -1;

        do {
            try{
                db = getWritableDatabase();
                if (null == db) {
                    return -1;
                }

                cursor = db.rawQuery("SELECT type FROM push_svc_net_time_table order by id desc limit 1", null);
                if(cursor != null && cursor.moveToNext()) {
                    int idxType = cursor.getColumnIndex("type");

                    if(idxType != -1) {
                        type = cursor.getInt(idxType);
                        PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime got type="+type);
                    } else {
                        PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime invalid index="+idxType);
                    }
                } else {
                    PushLog.inst().log("PushDBHelper.getLastNetStatus failed");
                }
            } catch(SQLException e) {
                PushLog.inst().log("PushDBHelper.getLastNetStatus can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if( null != cursor)
        {
            cursor.close();
            cursor = null;
        }

        return type;
    }

    /**
     * Returns the start_time of the single push_start_info row, or -1 when the table is empty or
     * reading fails.
     */
    public long getLastStartTime() {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try{
            db = getReadableDatabase();

            if(null == db)
                return -1;

            String table = "push_start_info";
            final String columns[] = null;
            String selection = null, selectionArgs[] = null, groupBy = null, having = null, orderBy = null;
            cursor = db.query(table, columns, selection, selectionArgs,
                        groupBy, having, orderBy);

            if(cursor.moveToFirst()){
                // Returning inside try still runs finally, so the cursor is closed on this path
                // too.
                return cursor.getLong(cursor.getColumnIndex("start_time"));
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getStartTimes can not open db for readable: "+ e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return -1;
    }

    /**
     * Returns the newest row's stored tcp_connected value, 1 or 0 as written, or -1 when no row
     * can be read.
     */
    public int getLastTcpStatus() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int tcpConnected = -1;

        do {
            try{
                db = getWritableDatabase();
                if (null == db) {
                    return -1;
                }

                cursor = db.rawQuery("SELECT tcp_connected FROM push_svc_tcp_time_table order by id desc limit 1", null);
                if(cursor != null && cursor.moveToNext()) {
                    int indexTcpConnected = cursor.getColumnIndex("tcp_connected");

                    if(indexTcpConnected != -1) {
                        tcpConnected = cursor.getInt(indexTcpConnected);
                        PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime got tcpConnected="+tcpConnected);
                    } else {
                        PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime invalid index="+indexTcpConnected);
                    }
                } else {
                    PushLog.inst().log("PushDBHelper.getLastTcpStatus failed");
                }
            } catch(SQLException e) {
                PushLog.inst().log("PushDBHelper.getLastTcpStatus can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if( null != cursor)
        {
            cursor.close();
            cursor = null;
        }

        return tcpConnected;
    }

    /**
     * 获取本地Push
     */
    public List<PushLocalPush> getLocalPushFromDb(String whereCond) {
        // whereCond is pasted after "where" as raw SQL, so callers must build it with quoted
        // values as saveLocalPushToDB does; null means every row.
        List<PushLocalPush> localPushes = new ArrayList<>();

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getReadableDatabase();

            if (db != null) {
                String whereCondStr = whereCond == null ? "" : ("where " + whereCond);

                // Newest createtime first; an error mid-scan returns the rows read so far.
                cursor = db.rawQuery(String.format("select pushid, msg_body, createtime, ttl, unread  from push_localpush_table %s  ORDER BY createtime DESC;"
                        , whereCondStr), null);

                while (cursor.moveToNext()) {
                    String pushId = cursor.getString(cursor.getColumnIndex("pushid"));
                    String payload = cursor.getString(cursor.getColumnIndex("msg_body"));
                    long createTime = cursor.getLong(cursor.getColumnIndex("createtime"));
                    int ttl = cursor.getInt(cursor.getColumnIndex("ttl"));
                    int unread = cursor.getInt(cursor.getColumnIndex("unread"));

                    localPushes.add(new PushLocalPush(pushId, payload, createTime, ttl, unread));
                } // end of while
            } //end of if
        } catch (SQLException e) {
            final String exceptionStr = Log.getStackTraceString(e);
            PushLog.inst().log("PushDBHelper- getLocalPushFromDb: " + exceptionStr);
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return localPushes;
    }

    /**
     * Returns the stored token, device id and MAC, or null when the table is empty or the read
     * fails; a missing column yields a null byte array.
     */
    public PushDeviceInfo getPushDeviceInfo() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            PushDeviceInfo devInfo = new PushDeviceInfo();
            db = getReadableDatabase();
            if (db == null) {
                return null;
            }
            cursor = db.query("push_info",
                    null, null, null, null, null, null);
            // moveToFirst reads only the first row, which is the only one since savePushDeviceInfo
            // clears the table before inserting.
            if (cursor.moveToFirst()) {
                devInfo.mToken = cursor.getString(cursor.getColumnIndex("token"));
                int col = cursor.getColumnIndex("deviceid");
                if(col != -1) {
                    devInfo.mDeviceID = cursor.getBlob(col);
                }
                else {
                    devInfo.mDeviceID = null;
                    PushLog.inst().log("PushDBHelper.getPushDeviceInfo invalid deviceid col=" + col);
                }
                col = cursor.getColumnIndex("mac");
                if(col != -1) {
                    devInfo.mMac = cursor.getBlob(col);
                }
                else {
                    devInfo.mMac = null;
                    PushLog.inst().log("PushDBHelper.getPushDeviceInfo invalid mac col=" + col);
                }
                return devInfo;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getPushDeviceInfo can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * synchronized on the helper, the same monitor as isDuplicateMsg and isRepetitiveMsg; returns
     * the single delayed message or null when there is none.
     */
    public synchronized PushDelayMsg getPushDelayMsg() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            if (db == null) {
                return null;
            }
            cursor = db.query("push_delaymsg_table",
                    null, null, null, null, null, null);
            // Columns are read by name, so their order in the table does not matter here.
            if (cursor.moveToFirst()) {
                return (new PushDelayMsg(cursor.getLong(cursor.getColumnIndex("pushid")),
                        cursor.getLong(cursor.getColumnIndex("msgid")),
                        cursor.getString(cursor.getColumnIndex("msg_body")),
                        cursor.getLong(cursor.getColumnIndex("msg_time")),
                        cursor.getInt(cursor.getColumnIndex("msg_channel")),
                        cursor.getInt(cursor.getColumnIndex("trans_type"))));
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getPushDelayMsg can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns every network interval in table order; null on open failure or SQLException, empty
     * list when there are no rows.
     */
    public ArrayList<PushNetTime> getNetStatusTimeTable() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return null;
            }
            ArrayList<PushNetTime> rets = new ArrayList<PushNetTime>();
            cursor = db.rawQuery("select * from push_svc_net_time_table;", null);
            while (cursor.moveToNext()) {
                PushNetTime n = new PushNetTime();
                n.mType = cursor.getInt(cursor.getColumnIndex("type"));
                n.mStart = cursor.getLong(cursor.getColumnIndex("start"));
                n.mEnd = cursor.getLong(cursor.getColumnIndex("end"));
                rets.add(n);
            }
            return rets;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getNetStatusTimeTable can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns every TCP interval; null on failure, empty list when the table has no rows.
     */
    public ArrayList<PushTcpTime> getTcpStatusTimeTable() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return null;
            }
            ArrayList<PushTcpTime> rets = new ArrayList<PushTcpTime>();
            cursor = db.rawQuery("select * from push_svc_tcp_time_table;", null);
            while (cursor.moveToNext()) {
                PushTcpTime n = new PushTcpTime();
                // Only a stored 1 maps to connected, matching the 1 or 0 that
                // addTcpStatusToTimetable writes.
                n.mIsConnected = cursor.getInt(cursor.getColumnIndex("tcp_connected")) == 1;
                n.mStart = cursor.getLong(cursor.getColumnIndex("start"));
                n.mEnd = cursor.getLong(cursor.getColumnIndex("end"));
                rets.add(n);
            }
            return rets;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getTcpStatusTimeTable can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns the stored start count, or -1 when no row exists or reading fails.
     */
    public int getStartTimes() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            if (db == null) {
                return -1;
            }
            cursor = db.query("push_start_info",
                    null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("times"));
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getLastStartTime can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Returns the value of the first row with this key, or null when the key is null, absent or
     * the read fails.
     */
    public String getStrVal(String key) {
        if (null == key) {
            return null;
        }
        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;
        String ret = null;
        try {
            sqLiteDatabase = getReadableDatabase();
            if (sqLiteDatabase == null) {
                return null;
            }
            cursor = sqLiteDatabase.rawQuery("select * from str_2_str_table where key_str=?;", new String[]{key});
            // If duplicate keys exist, whichever row the query yields first wins.
            if (cursor.moveToNext()) {
                ret = cursor.getString(cursor.getColumnIndex("val_str"));
            }
            return ret;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.getStrVal " + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Returns the stored control flags, or null when no row exists or the read fails.
     */
    public PushCtlMsgFromServer getPushCtlInfoFromServer() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            PushCtlMsgFromServer info = new PushCtlMsgFromServer();
            db = getReadableDatabase();
            if (db == null) {
                return null;
            }
            cursor = db.query("push_ctl_info_from_server",
                    null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                // Each column is checked separately, so a table missing a column still yields an
                // object with that field set to a default.
                int col = cursor.getColumnIndex("version");
                if(col != -1) {
                    info.mVersion = cursor.getInt(col);
                } else {
                    info.mVersion = -1;
                    PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer invalid deviceid col=" + col);
                }

                col = cursor.getColumnIndex("stop");
                if(col != -1) {
                    // Only a stored 1 counts as true; savePushCtlInfoFromServer writes 1 or 0.
                    info.mStopService = cursor.getInt(col) == 1;
                } else {
                    info.mStopService = false;
                    PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer invalid stop col=" + col);
                }

                col = cursor.getColumnIndex("not_restart");
                if(col != -1) {
                    info.mNotRestart = cursor.getInt(col) == 1;
                }
                else {
                    info.mNotRestart = false;
                    PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer invalid not-restart col=" + col);
                }

                col = cursor.getColumnIndex("no_crash_report");
                if(col != -1) {
                    info.mNoCrashreport = cursor.getInt(col) == 1;
                }
                else {
                    info.mNoCrashreport = false;
                    PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer invalid no-crashreport col=" + col);
                }
                return info;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns account info even when the table is empty; then every field keeps its Java default.
     * null comes back only when the database can't be opened.
     */
    public PushAccountInfo getPushAccountInfoFromDB() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        PushAccountInfo info = null;
        try {
            db = getReadableDatabase();
            if (db == null) {
                return null;
            }
            // Creating info before the query is what lets an empty table give a default object
            // rather than null.
            info = new PushAccountInfo();
            cursor = db.query("push_account_info",
                    null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                info.mAppID = cursor.getInt(cursor.getColumnIndex("appid"));
                info.mAccount = cursor.getString(cursor.getColumnIndex("account"));
                info.mTicket = cursor.getBlob(cursor.getColumnIndex("ticket"));
                // multi is true for any stored value above zero.
                info.mMulti = cursor.getInt(cursor.getColumnIndex("multi")) > 0;
                info.mAppver = cursor.getString(cursor.getColumnIndex("appver"));
                info.mThirdpartyToken = cursor.getBlob(cursor.getColumnIndex("thirdpartytoken"));
                info.mUmengToken = cursor.getBlob(cursor.getColumnIndex("umengtoken"));
            }
            return info;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getPushAccountInfoFromDB can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } catch (Throwable e) {
            // any other failure falls back to whatever was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return info;
    }

    /**
     * true only when the single push_ctl_info row holds 1; an empty table leaves test at -1 and
     * gives false.
     */
    public boolean getTestFlagFromDB() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            if (db == null) {
                return false;
            }
            cursor = db.query("push_ctl_info",
                    null, null, null, null, null, null);
            // -1 stands for "no row" and is never equal to 1.
            int test = -1;
            if (cursor.moveToFirst()) {
                int col = cursor.getColumnIndex("test");
                test = cursor.getInt(col);
            }
            return 1 == test;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getTestFlagFromDB can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } catch (Throwable e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Returns alive intervals as start mapped to end, limited to starts below time when time is
     * positive; null when the database can't be opened or a SQLException occurs.
     */
    public Map<Long, Long> getPushSvcRunningTimeBefore(long time) {
        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;
        Map<Long, Long> ret = null;
        try {
            sqLiteDatabase = getWritableDatabase();
            if (sqLiteDatabase == null) {
                return ret;
            }
            // TreeMap keeps the starts in ascending order; rows sharing a start collapse to one
            // entry, and the later row's end wins.
            ret = new TreeMap<>();
            // A time of 0 or less means no filter; getPushSvcRunningTime passes -1 to get every
            // row.
            if (time > 0) {
                cursor = sqLiteDatabase.rawQuery("select * from push_svc_alive_time_table where start<" + time + ";", null);
            } else {
                cursor = sqLiteDatabase.rawQuery("select * from push_svc_alive_time_table;", null);
            }
            while (cursor.moveToNext()) {
                long start = cursor.getLong(cursor.getColumnIndex("start"));
                long end = cursor.getLong(cursor.getColumnIndex("end"));
                ret.put(start, end);
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getPushSvcRunningTime can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    public Map<Long, Long> getPushSvcRunningTime() {
        // Shortcut for the unfiltered map of every alive interval.
        return getPushSvcRunningTimeBefore(-1L);
    }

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
			
			// The first row is the only one, since savePushAccountToPersistence clears the table
			// before each insert.
			cursor = db.query("push_account_bind_token", null,
					null, null, null, null, null);

			if (cursor.moveToFirst()) {
				// Columns are read by position, not name, so this depends on the table's column
				// order; position 2 is read as an int and positions 0 and 1 as text.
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

	/**
	 * Collects statistics rows with a non-zero state into report objects, each stamped with the
	 * host app key; SQLiteException yields whatever was collected so far.
	 */
	public Vector<PushMsgStateInfo> getUnreportedMsgStaInfos() {
		PushLog.inst().log("PushDBHelper.getUnreportedMsgStaInfos");
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Vector<PushMsgStateInfo> vecPushMsgSta = new Vector<PushMsgStateInfo>();
		try {
			db = this.getWritableDatabase();
			if (db == null) {
				PushLog.inst().log(
						"PushDBHelper.getUnreportedMsgStaInfos, db is null");
			}

			cursor = db.query("push_notification_state_statistics", null,
					"state<>0", null, null, null, null);
			int msgNum = 0;
			// moveToNext runs before the count test, and msgNum <= 100 holds for counts 0 through
			// 100, so at most 101 rows are gathered: after the 101st row msgNum is 101 and the
			// loop ends.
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
				// The app key comes from the context kept at construction, looked up once per row.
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
	
	/**
	 * Maps msg_id to state for push_msg rows with a non-zero state, skipping rows whose msgflag is
	 * 1; null only when the database can't be opened.
	 */
	public Map<Long, Long> getUnreportedMsgs() {
		Map<Long, Long> mapMsgs = new HashMap<Long, Long>();

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();
			if(db == null){
				return null;
			}

			cursor = db.query("push_msg", null, "state<>0", null, null, null,
					null);
			while (cursor.moveToNext()) {
				int idx = cursor.getColumnIndex("msgflag");
				long msgFlag = cursor.getLong(idx);
				// recordMsg stores its boolean flag as 1 or 0, so rows saved with true are skipped
				// here.
				if (msgFlag == 1) {
					continue;
				}
				int msgidIndex = cursor.getColumnIndex("msg_id");

				long msgid = cursor.getLong(msgidIndex);
				int stateIndex = cursor.getColumnIndex("state");

				long state = cursor.getLong(stateIndex);
				// A msg_id that appears on several rows keeps the state of the last row read.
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
	
	/**
	 * true when any str_2_str_table row has this key; a null key is looked up as the text "null"
	 * through String.valueOf.
	 */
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
	
	/**
	 * Passes through the three-way result: 1 empty, 0 not empty, -1 unknown.
	 */
	public int isAppRunningStatusTableEmpty(){
		return isTableEmpty("app_running_status_table");
	}
	
	/**
	 * true when a bound-token row carries this account; a null account is looked up as the text
	 * "null".
	 */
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
	 * Checks the notification statistics table, not push_msg; on SQLiteException it returns false
	 * and does not report to the info collector.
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
			// moveToFirst is true as soon as one matching row exists.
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
	
	/**
	 * Only a confirmed empty result counts; the -1 error result is treated as not empty, so this
	 * returns false on failure.
	 */
	public boolean isEmptyDelayTable(){
		return isTableEmpty("push_delaymsg_table") == 1? true : false;
	}
	
	/**
	 * Three-way result from isTableEmpty: 1 empty, 0 not empty, -1 unknown.
	 */
	public int isNetworkStatusTableEmpty(){
		return isTableEmpty("push_svc_net_time_table");
	}
	
	public int isPushSvcRunningTimeTableEmpty(){
		return isTableEmpty("push_svc_alive_time_table");
	}

	/**
	 * true when push_msg already has a row for msg_id; this is the check checkMsgValidity builds
	 * on.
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
	
	/**
	 * Checks the capped dedupe table that addMsgToRepetitive fills, under the same helper monitor
	 * as getPushDelayMsg.
	 */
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
	 * Takes db from the caller so it can run inside onCreate or onUpgrade, where calling the
	 * helper's own database getter again would throw. Returns false for a null name or on any
	 * caught exception.
	 */
	public boolean isTableExist(SQLiteDatabase db, String tabName) {
		if (tabName == null) {
			return false;
		}
		boolean result = false;
		Cursor cursor = null;
		try {
			// sqlite_master lists every schema object; restricting type to 'table' and binding the
			// trimmed name gives a count of 0 or 1.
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

	/**
	 * Three-way emptiness result for the TCP table.
	 */
	public int isTcpStatusTableEmpty(){
		return isTableEmpty("push_svc_tcp_time_table");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file has no tables yet; every table is created at the
		// current schema, so no upgrade step runs.
		PushLog.inst().log("PushDBHelper.onCreate ver=" + mDBVer);
		try {
			// A SQLException on any create stops the loop, leaving later tables uncreated until a
			// rebuild.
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
		// Only logs: replacing the default handler, which throws on a lower version, lets the app
		// open a newer database file with the schema left as it is.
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
		// Applies each step from oldVersion up to newVersion in turn, and falls back to a full
		// rebuild when any step fails.
		PushLog.inst().log("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + newVersion);

		try {
			// each step is a public method onUpgrade<from>to<to>, looked up by name
			for (int ver = oldVersion; ver < newVersion; ver++) {
				// For oldVersion 11 and newVersion 14 this calls onUpgrade11to12, onUpgrade12to13
				// and onUpgrade13to14 in that order.
				String methodName = "onUpgrade" + ver + "to" + (ver + 1);
				// getMethod finds only public methods, so each step must stay public, take one
				// SQLiteDatabase and return boolean; a missing step throws and lands in the catch
				// below.
				boolean upgradeResult = (Boolean) getClass().getMethod(methodName, SQLiteDatabase.class)
						.invoke(this, db);
				
				// A step that returns false stops the chain, and rebuildDB replaces every table
				// with empty ones at the current schema.
				if (!upgradeResult) {
					rebuildDB(db);
					break;
				}
			}
		} catch (Exception e) {
			// Any exception, such as no method for a version with no step, also triggers the full
			// rebuild, dropping all stored data.
			PushLog.inst().log("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + newVersion + "err=" + e.toString());
			rebuildDB(db);
		}
	}

	/**
	 * Adds the four account columns that later code reads; returns false on SQLException, which
	 * makes onUpgrade rebuild.
	 */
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
			// The statement is looked up by its literal table name; the key must match the
			// constant used in CREATE_SQL.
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
			// The delay table comes from the current create text, which already includes
			// time_stamp.
			db.execSQL(CREATE_SQL.get("push_delaymsg_table"));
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
            // The two new tables come from CREATE_SQL; push_msg gets its time_stamp column through
            // an alter instead, since that table already exists.
            db.execSQL(CREATE_SQL.get("push_localpush_table"));
            db.execSQL(CREATE_SQL.get("push_recv_history"));
            db.execSQL("alter table push_msg add time_stamp long;" );
            // A delay table made by onUpgrade12to13 from the current create text already has
            // time_stamp, so an unconditional alter would fail with a duplicate column and force a
            // rebuild.
            if (!checkColumnExist(db, "push_delaymsg_table", "time_stamp")) {
                db.execSQL("alter table push_delaymsg_table add time_stamp long;" );
            }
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
			// Adds the body and state columns that recordMsg and the state methods rely on.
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
			// Each column is added only when missing, so the step also works on tables that
			// already have them.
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
				// Creates the table with all three columns when it does not exist at all.
				db.execSQL("create table if not exists push_info(token varchar(256), deviceid varchar(64), mac varchar(64));");
			}

			// "if not exists" makes these creates harmless when the tables are already there.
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
			// Same column layout as the push_receivers entry in CREATE_SQL.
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
			// These four tables come from CREATE_SQL, so they receive the current column set
			// directly.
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
			// Adds the string cache table used by the key and value methods.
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
            // Adds the flag column that recordMsg writes and getUnreportedMsgs filters on.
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
            // Creates the bound-token table from the current create text.
            db.execSQL(CREATE_SQL.get("push_account_bind_token"));
            return true;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.onUpgrade9to10 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }
    
    /**
     * Logs every push_msg row as "id - msg_id - state" in one line; checkMsgValidity calls it when
     * a duplicate message arrives.
     */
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
                // The string grows with each row; recordMsg caps push_msg at 500 rows, which
                // bounds the length.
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

    /**
     * Stores an incoming message with state 1 and the current time, then trims push_msg to the
     * newest 500 rows. Returns false when the app key does not match, the insert fails or
     * SQLException is caught.
     */
    public boolean recordMsg(PushMessage msg, boolean msgFlag) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                return false;
            } else {
                // 非三方消息，需要校验消息appkey跟宿主应用是否是同一个应用
                if (!msgFlag) {
                    // 获取应用app key
                    int appKey = AppPackageUtil.getAppKey(mcontext);
                    // An app key of 0 from the host skips the check, so every message is accepted.
                    if (appKey != 0) {
                        try {
                            // 判断消息中带的app key与应用的app key是否一致, 不同的消息不处理
                            if ((msg.appKey != appKey) && msg.appKey != 0) {
                                PushLog.inst().log("PushDBhelper.recordMsg, msg.appkey is not same with the appkey from androidmanifest.xml");
                                return false;
                            }
                        } catch (NumberFormatException e) {
                            PushLog.inst().log("PushDBhelper.recordMsg" + e.toString());
                        }
                    }
                }

                ContentValues cv = new ContentValues();
                cv.put("msg_id", msg.msgID);
                cv.put("msg_body", msg.msgBody);
                // State starts at 1, so a new row counts as unreported until its bits are cleared.
                cv.put("state", 1L);
                // The boolean is stored as 1 or 0, which getUnreportedMsgs compares against 1.
                cv.put("msgflag", msgFlag);
                cv.put("time_stamp", System.currentTimeMillis());

                long rowID = db.insert("push_msg", null, cv);
                if (rowID < 0) {
                    PushLog.inst().log("PushDBHelper.recordMsg failed on saving msgid to db");
                    return false;
                }
                PushLog.inst().log("PushDBHelper.recordMsg " + "successfully save msgid to db, " + "msg from thirdparty = " + msgFlag);

                // Deletes every id past the newest 500; with 502 rows the two oldest go.
                String sql = "delete from push_msg " +
                        "where (select count(id) from push_msg) > " + 500 +
                        " and id in (select id from push_msg order by id desc limit (select count(id) from push_msg) offset " +
                        500 + ")";
                db.execSQL(sql);
                return true;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.recordMsg can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        return false;
    }

    public boolean recordNotification(String pushChannel, long notificationState, long pushID, long msgID) {
        // Records a notification state under a known channel code, trims the table to 500 rows and
        // adds the msgid to the receive history.
        PushLog.inst().log("PushDBHelper.recordNotification, pushchannel " + pushChannel + ", state:" + notificationState);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.recordNotification, db is null");
                return false;
            }
            // Unknown channel names give -1 and the call returns false with nothing written.
            short realPushChannel = getShortValueFromStr(pushChannel);
            if (realPushChannel == -1) {
                return false;
            }

            ContentValues cv = new ContentValues();
            cv.put("pushchannel", realPushChannel);
            cv.put("state", notificationState);
            cv.put("pushid", pushID);
            cv.put("msgid", msgID);

            long rowID = db.insert("push_notification_state_statistics", null, cv);
            if (rowID < 0) {
                PushLog.inst().log("PushDBHelper.recordNotification, failed insert notification to db");
                return false;
            } else {
                PushLog.inst().log("PushDBHelper.recordNotification, succeed insert notification to db");
            }

            // Same trim as recordMsg: ids ranked beyond 500 in descending order are deleted, so
            // the newest 500 rows remain.
            String sql = "delete from push_notification_state_statistics " +
                    "where (select count(id) from push_notification_state_statistics) > " + 500 +
                    " and id in (select id from push_notification_state_statistics order by id desc limit(" +
                    "select count(id) from push_notification_state_statistics) offset " + 500 + ")";
            db.execSQL(sql);
            // 保存消息到历史记录
            savePushMsgToHistory(msgID);

            // The result of the history save is ignored; true means the statistics insert
            // succeeded.
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.recordNotification, exception:" + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        }
        return false;
    }

    /**
     * 删除绑定账号
     * @param account 账号
     * @return  成功标识
     */
    public boolean removeAccountFromDB(String account) {
        // Deletes every bound-token row with this account and returns true even when none matched;
        // the account is a bound argument.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.removeAccountFromDB, db is null.");
                return false;
            }
            db.delete("push_account_bind_token", "account = ?", new String[] { account });
            PushLog.inst().log("PushDBHelper.removeAccountFromDB, remove the account, account = " + account);
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.removeAccountFromDB can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        return false;
    }

    /**
     * Clears the account table, after which getPushAccountInfoFromDB returns an object with
     * default fields.
     */
    public boolean removePushAccountInfoFromDB() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.removePushAccountInfoFromDB can not get db");
                return false;
            }
            db.delete("push_account_info", null, null);
            PushLog.inst().log("PushDBHelper.removePushAccountInfoFromDB delete finished");
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.removePushAccountInfoFromDB can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        return false;
    }

    /**
     * 删除服务器信息
     */
    public void removePushCtlInfoFromServer() {
        // Clears the server control row; getPushCtlInfoFromServer then returns null.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            db.delete("push_ctl_info_from_server", null, null);
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.removePushCtlInfoFromServer can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * 删除设备信息
     */
    public void removePushDeviceInfo() {
        // Clears push_info, the same table removeTokenIDFromDB clears.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            db.delete("push_info", null, null);
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.removePushDeviceInfo can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * Clears every stored local push, read or not.
     */
    public void removePushLocalFromDb() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            db.delete("push_localpush_table", null, null);
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.removePushLocal can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * 删除TokenID
     * @return  成功标识
     */
    public boolean removeTokenIDFromDB() {
        // Same delete as removePushDeviceInfo, but it reports success or failure to the caller.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                return false;
            }
            db.delete("push_info", null, null);
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.removeTokenIDFromDB can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        return false;
    }

    /**
     * 修改后续的应用自身发送请求的记录的时间
     * @param svcStarted    服务的开始启动时间
     * @param timeDifference    时间差
     */
    public void reviseAppNetAccess(long svcStarted, long timeDifference) {
        // Shifts the time of access records by timeDifference, starting at the trailing run of
        // records stamped exactly svcStarted.
        PushLog.inst().log("PushDBHelper.reviseAppNetAccess svcStart=" + svcStarted + ", timeDifference=" + timeDifference);
        // 如果数据非法
        if (svcStarted <= 0 || timeDifference == 0) {
            // A start of 0 or less, or a zero shift, changes nothing; a negative timeDifference is
            // allowed and moves times back.
            return;
        }
        Cursor cursor1 = null;
        Cursor cursor2 = null;
        // 当前数据库
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            // 通过目标时间查找相应的ID，若有多条记录，取末尾连续ID段中最小的ID
            String sql = "select * from app_net_access_table where time=" + svcStarted + ";";
            // Every record whose time equals svcStarted is a candidate anchor.
            cursor1 = db.rawQuery(sql, null);

            int rowCount = cursor1.getCount();
            List<Integer> list = new ArrayList<>();
            PushLog.inst().log("PushDBHelper.reviseAppNetAccess rowCount=" + rowCount);

            while (cursor1.moveToNext()) {
                list.add(cursor1.getInt(cursor1.getColumnIndex("id")));
            }
            // 若有ID
            if (list.size() > 0) {
                // 升序排序
                Collections.sort(list);
                // The walk back finds the lowest id of the run ending at the highest id. For ids
                // 3, 7, 8, 9 it starts at 9, steps to 8 and 7, stops because 3 is not 6, and uses
                // 7.
                int id = list.get(list.size() - 1);

                for (int i = list.size() - 1; i > 0; i--) {
                    if (list.get(i - 1) == list.get(i) - 1) {
                        id = list.get(i - 1);
                    } else {
                        break;
                    }
                }
                PushLog.inst().log("PushDBHelper.reviseAppNetAccess has " + list.size() + " ids: " + list.toString());
                PushLog.inst().log("PushDBHelper.reviseAppNetAccess use id=" + id);
                if (id != -1) {
                    // Every record from that id onward is shifted, including later records with
                    // other times.
                    sql = "select * from app_net_access_table where id>=" + id + ";";
                    cursor2 = db.rawQuery(sql, null);
                    while (cursor2.moveToNext()) {
                        // Column positions come from cursor1 but are read on cursor2; both are
                        // select * on the same table, so the positions agree.
                        long time = cursor2.getLong(cursor1.getColumnIndex("time"));
                        time += timeDifference;
                        int id2 = cursor2.getInt(cursor1.getColumnIndex("id"));
                        PushLog.inst().log("PushDBHelper.reviseAppRunningStatus id=" + id2 + ", time from (" + PushTimeCalculator.secondToDate(cursor2.getLong(cursor1.getColumnIndex("time"))) + ") to (" + PushTimeCalculator.secondToDate(time) + ")");
                        // Each row is updated on its own; the new time is a long written as
                        // digits.
                        sql = "update app_net_access_table set time=" + time + " where id=" + id2 + ";";
                        db.execSQL(sql);
                    }
                }
            } else {
                PushLog.inst().log("PushDBHelper.reviseAppNetAccess no ids");
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.reviseAppNetAccess can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor1 != null) {
                cursor1.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        }
    }

    /**
     * 修改后续的运行状态记录的时间
     * @param svcStarted    服务的开始启动时间
     * @param timeDifference    时间差
     */
    public void reviseAppRunningStatus(long svcStarted, long timeDifference) {
        // Shifts start and end of app running rows by timeDifference, beginning at the trailing
        // consecutive run of rows whose start equals svcStarted.
        PushLog.inst().log("PushDBHelper.reviseAppRunningStatus svcStart=" + svcStarted + ", timeDifference=" + timeDifference);
        // 如果数据非法
        if (svcStarted <= 0 || timeDifference == 0) {
            return;
        }
        Cursor cursor1 = null;
        Cursor cursor2 = null;
        // 当前数据库
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            // 通过目标时间查找相应的ID，若有多条记录，取末尾连续ID段中最小的ID
            String sql = "select * from app_running_status_table where start=" + svcStarted + ";";
            // Rows with start exactly equal to svcStarted are the candidates for the anchor.
            cursor1 = db.rawQuery(sql, null);

            int rowCount = cursor1.getCount();
            List<Integer> list = new ArrayList<>();
            PushLog.inst().log("PushDBHelper.reviseAppRunningStatus rowCount=" + rowCount);

            while (cursor1.moveToNext()) {
                list.add(cursor1.getInt(cursor1.getColumnIndex("id")));
            }
            // 若有ID
            if (list.size() > 0) {
                // 升序排序
                Collections.sort(list);
                // With matching ids 10, 11, 12 the walk back ends at 10, so rows 10 onward are
                // shifted.
                int id = list.get(list.size() - 1);

                for (int i = list.size() - 1; i > 0; i--) {
                    if (list.get(i - 1) == list.get(i) - 1) {
                        id = list.get(i - 1);
                    } else {
                        break;
                    }
                }
                PushLog.inst().log("PushDBHelper.reviseAppRunningStatus has " + list.size() + " ids: " + list.toString());
                PushLog.inst().log("PushDBHelper.reviseAppRunningStatus use id=" + id);
                if (id != -1) {
                    sql = "select * from app_running_status_table where id>=" + id + ";";
                    cursor2 = db.rawQuery(sql, null);
                    while (cursor2.moveToNext()) {
                        long start = cursor2.getLong(cursor1.getColumnIndex("start"));
                        long end = cursor2.getLong(cursor1.getColumnIndex("end"));
                        // Both bounds move by the same amount, so each interval keeps its length.
                        start += timeDifference;
                        end += timeDifference;
                        int id2 = cursor2.getInt(cursor1.getColumnIndex("id"));
                        PushLog.inst().log("PushDBHelper.reviseAppRunningStatus id=" + id2 + ", start from (" + PushTimeCalculator.secondToDate(cursor2.getLong(cursor1.getColumnIndex("start"))) + ") to (" + PushTimeCalculator.secondToDate(start) + ")" + ", end from (" + PushTimeCalculator.secondToDate(cursor2.getLong(cursor1.getColumnIndex("end"))) + ") to (" + PushTimeCalculator.secondToDate(end) + ")");
                        sql = "update app_running_status_table set start=" + start + ",end=" + end + " where id=" + id2 + ";";
                        db.execSQL(sql);
                    }
                }
            } else {
                PushLog.inst().log("PushDBHelper.reviseAppRunningStatus no ids");
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.reviseAppRunningStatus can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor1 != null) {
                cursor1.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        }
    }

    /**
     * 修改后续的网络断开与重连的状态记录的时间
     * @param svcStarted    服务的开始启动时间
     * @param timeDifference    时间差
     */
    public void reviseNetStatusTimeTable(long svcStarted, long timeDifference) {
        // A start or shift above Integer.MAX_VALUE ends the call before logging; a negative shift
        // still passes.
        if (svcStarted > Integer.MAX_VALUE) {
            return;
        }
        if (timeDifference > Integer.MAX_VALUE) {
            return;
        }
        PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable svcStart=" + svcStarted + ", timeDifference=" + timeDifference);
        // 如果数据非法
        if (svcStarted <= 0 || timeDifference == 0) {
            return;
        }
        Cursor cursor1 = null;
        Cursor cursor2 = null;
        // 当前数据库
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            // 通过目标时间查找相应的ID，若有多条记录，取末尾连续ID段中最小的ID
            String sql = "select * from push_svc_net_time_table where start=" + svcStarted + ";";
            // Candidate rows are those whose start equals svcStarted exactly.
            cursor1 = db.rawQuery(sql, null);

            int rowCount = cursor1.getCount();
            List<Integer> list = new ArrayList<>();
            PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable rowCount=" + rowCount);

            while (cursor1.moveToNext()) {
                list.add(cursor1.getInt(cursor1.getColumnIndex("id")));
            }
            // 若有ID
            if (list.size() > 0) {
                // 升序排序
                Collections.sort(list);
                // For ids 4 and 6 there is no run, so the highest id, 6, is the anchor.
                int id = list.get(list.size() - 1);

                for (int i = list.size() - 1; i > 0; i--) {
                    if (list.get(i - 1) == list.get(i) - 1) {
                        id = list.get(i - 1);
                    } else {
                        break;
                    }
                }
                PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable has " + list.size() + " ids: " + list.toString());
                PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable use id=" + id);
                if (id != -1) {
                    sql = "select * from push_svc_net_time_table where id>=" + id + ";";
                    cursor2 = db.rawQuery(sql, null);
                    while (cursor2.moveToNext()) {
                        long start = cursor2.getLong(cursor1.getColumnIndex("start"));
                        long end = cursor2.getLong(cursor1.getColumnIndex("end"));
                        // Adding the same difference to start and end keeps each interval's
                        // length.
                        start += timeDifference;
                        end += timeDifference;
                        int id2 = cursor2.getInt(cursor1.getColumnIndex("id"));
                        PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable id=" + id2 + ", start from (" + PushTimeCalculator.secondToDate(cursor2.getLong(cursor1.getColumnIndex("start"))) + ") to (" + PushTimeCalculator.secondToDate(start) + ")" + ", end from (" + PushTimeCalculator.secondToDate(cursor2.getLong(cursor1.getColumnIndex("end"))) + ") to (" + PushTimeCalculator.secondToDate(end) + ")");
                        sql = "update push_svc_net_time_table set start=" + start + ",end=" + end + " where id=" + id2 + ";";
                        db.execSQL(sql);
                    }
                }
            } else {
                PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable no ids");
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor1 != null) {
                cursor1.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        }
    }

    public void revisePushSvcRunningTime(long started, long timeDifference) {
        // Rejects a negative start as well as values above Integer.MAX_VALUE; a negative shift is
        // still accepted.
        if (started > Integer.MAX_VALUE ||
                timeDifference > Integer.MAX_VALUE ||
                started < 0) {
            return;
        }
        PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime svcStart=" + started + ", timeDifference=" + timeDifference);
        // A start of exactly 0 or a zero shift reaches here and does nothing.
        if (started > 0 && timeDifference != 0) { // must have started, and there is a time difference to apply
            SQLiteDatabase db = null;
            Cursor cursor = null, cursorId = null;
            try {
                db = getWritableDatabase();
                if (db == null) {
                    return;
                }
                String sql = "select * from push_svc_alive_time_table where start=" + started + ";";
                cursorId = db.rawQuery(sql, null);
                int count = cursorId.getCount();
                // id is overwritten by every row, then reset from the sorted list, so its value
                // from the loop is not used.
                int id = -1;
                List<Integer> ids = new ArrayList<Integer>();
                PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime rowCount=" + count);
                while (cursorId.moveToNext()) {
                    id = cursorId.getInt(cursorId.getColumnIndex("id"));
                    ids.add(id);
                }
                if (ids.size() > 0) {
                    Collections.sort(ids); // sort
                    // Start from the highest matching id and move down while ids stay consecutive;
                    // ids 2, 5, 6 give 5.
                    id = ids.get(ids.size() - 1);
                    for (int i = ids.size() - 1; i > 0; i--) {
                        if (ids.get(i - 1) == (ids.get(i) - 1)) {
                            id = ids.get(i - 1);
                        } else {
                            break;
                        }
                    }
                    PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime has " + ids.size() + " ids: " + ids.toString());
                    PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime use id=" + id);
                } else {
                    PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime no ids");
                    return;
                }
                if (id != -1) {
                    /*
                    take all the rows that has the same start time and start 'touch' start time,
                    end time one by one, to sync the timeDifference
                     */
                    sql = "select * from push_svc_alive_time_table where id>=" + id + ";";
                    cursor = db.rawQuery(sql, null);
                    while (cursor.moveToNext()) {
                        // Column positions come from cursorId, which has the same select * layout
                        // as this cursor, so the positions match.
                        long start = cursor.getLong(cursorId.getColumnIndex("start"));
                        long end = cursor.getLong(cursorId.getColumnIndex("end"));
                        long revisedStart = start + timeDifference;
                        long revisedEnd = end + timeDifference;
                        int tableId = cursor.getInt(cursorId.getColumnIndex("id"));
                        PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime id=" + tableId +
                                ", start from (" + PushTimeCalculator.secondToDate(start) + ") to (" + PushTimeCalculator.secondToDate(revisedStart) + "), " +
                                "end from (" + PushTimeCalculator.secondToDate(end) + ") to (" + PushTimeCalculator.secondToDate(revisedEnd) + ")");
                        String updateSql = "update push_svc_alive_time_table set start=" + revisedStart +
                                ",end=" + revisedEnd + " where id=" + tableId + ";";
                        db.execSQL(updateSql);
                    }
                }
            } catch (SQLException e) {
                PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime can not open db for writeable: " + e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            } finally {
                if (cursorId != null) {
                    cursorId.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

    }

    /**
     * Shifts the start and end times of the TCP status rows by timeDifference,
     * beginning with the contiguous run of rows that started at svcStart.
     *
     * @param started ~ started
     * @param timeDifference the difference of system time
     */
    public void reviseTcpStatusTimeTable(long started, long timeDifference) {
        // Same bounds as revisePushSvcRunningTime: a negative start, or a start or shift above
        // Integer.MAX_VALUE, returns at once.
        if (started > Integer.MAX_VALUE ||
                timeDifference > Integer.MAX_VALUE ||
                started < 0) {
            return ;
        }
        PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable svcStart=" + started + ", timeDifference=" + timeDifference);
        if (started > 0 && timeDifference != 0) { // must have started, and there is a time difference to apply
            SQLiteDatabase db = null;
            Cursor cursor = null, cursorId = null;
            try {
                db = getWritableDatabase();
                if (db == null) {
                    return;
                }
                String sql = "select * from push_svc_tcp_time_table where start=" + started + ";";
                cursorId = db.rawQuery(sql, null);
                int count = cursorId.getCount();
                int id = -1;
                List<Integer> ids = new ArrayList<Integer>();
                PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable rowCount=" + count);
                while (cursorId.moveToNext()) {
                    id = cursorId.getInt(cursorId.getColumnIndex("id"));
                    ids.add(id);
                }
                if (ids.size() > 0) {
                    Collections.sort(ids); // sort
                    // Anchor selection matches the other revise methods: the lowest id of the run
                    // ending at the highest matching id.
                    id = ids.get(ids.size() - 1);
                    for (int i = ids.size() - 1; i > 0; i--) {
                        if (ids.get(i - 1) == (ids.get(i) - 1)) {
                            id = ids.get(i - 1);
                        } else {
                            break;
                        }
                    }
                    PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable has " + ids.size() + " ids: " + ids.toString());
                    PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable use id=" + id);
                } else {
                    PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable no ids");
                    return;
                }

                if (id != -1) {
                    /*
                    take all the rows that has the same start time and start 'touch' start time,
                    end time one by one, to sync the timeDifference
                     */
                    sql = "select * from push_svc_tcp_time_table where id>=" + id + ";";
                    cursor = db.rawQuery(sql, null);
                    while (cursor.moveToNext()) {
                        // The tcp_connected column is left untouched; only the two times move.
                        long start = cursor.getLong(cursorId.getColumnIndex("start"));
                        long end = cursor.getLong(cursorId.getColumnIndex("end"));
                        long revisedStart = start + timeDifference;
                        long revisedEnd = end + timeDifference;
                        int tableId = cursor.getInt(cursorId.getColumnIndex("id"));
                        PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable id=" + tableId +
                                ", start from (" + PushTimeCalculator.secondToDate(start) + ") to (" + PushTimeCalculator.secondToDate(revisedStart) + "), " +
                                "end from (" + PushTimeCalculator.secondToDate(end) + ") to (" + PushTimeCalculator.secondToDate(revisedEnd) + ")");
                        String updateSql = "update push_svc_tcp_time_table set start=" + revisedStart +
                                ",end=" + revisedEnd + " where id=" + tableId + ";";
                        db.execSQL(updateSql);
                    }
                }
            } catch (SQLException e) {
                PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable can not open db for writeable: " + e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            } finally {
                if (cursorId != null) {
                    cursorId.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * 保存到localpush相关的表
     *
     * @param push {@link PushLocalPush}
     * @return true - 保存成功，否则失败
     */
    public boolean saveLocalPushToDB(PushLocalPush push) {
        try {
            // The log line runs before the null check; string concatenation prints "null" for a
            // null push.
            PushLog.inst().log("- saveLocalPushToDB, start=" + push);
            SQLiteDatabase db = getWritableDatabase();
            if (db == null)
                return false;

            // A null push or payload returns true without writing, after the database has already
            // been opened.
            if (push == null || push.payload == null)
                return true;

            String pushId = push.pushId;

            // quote the id so it cannot alter the where clause
            String where = "pushid=" + (pushId == null ? "null" : DatabaseUtils.sqlEscapeString(pushId));
            // A null pushId gives "pushid=null", which never matches in SQL because comparisons
            // with NULL are not true, so rows with null ids are never replaced.
            List<PushLocalPush> pushLocalPushes = getLocalPushFromDb(where);
            if (pushLocalPushes.size() > 0) {
                PushLog.inst().log("PushDBHelper- saveLocalPushToDB: already on db, " + pushId);
                // Removes every existing row with this id so that the insert leaves exactly one
                // row for it.
                db.delete("push_localpush_table", where, null);
            }

            ContentValues values = new ContentValues();

            values.put("pushid", push.pushId);
            values.put("msg_body", push.payload);
            values.put("createtime", push.createTime);
            values.put("ttl", push.ttl);
            values.put("unread", push.unread);

            long row = db.insert("push_localpush_table", null, values);
            if (row < 0) {
                PushLog.inst().log("PushDBHelper- saveLocalPushToDB failed on saving to db");
                return false;
            }
            PushLog.inst().log("PushDBHelper- saveLocalPushToDB finish!!");
            return true;
        } catch (Throwable e) {
            PushLog.inst().log("- saveLocalPushToDB, error=" + Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * save app account/token info to DB
     *
     * @param regAccIn - push account/token info to save
     * @return true - success, else failure
     */
    public boolean savePushAccountInfoToDB(RegPushAppV2Req regAccIn) {
        try {
            // Replaces the single account row with the values from regAccIn; a null account or
            // ticket leaves the table empty and still returns true.
            SQLiteDatabase db = getWritableDatabase();
            if (db == null)
                return false;

            // Clearing happens before the null check, so a call with no account wipes any stored
            // one.
            db.delete("push_account_info", null, null);

            // regAccIn itself must be non-null; its fields are read directly here.
            if (regAccIn.mAccount == null || regAccIn.mTicket == null) {
                return true; // just keep nothing onto DB
            }

            ContentValues values = new ContentValues();
            values.put("appid", regAccIn.mAppID);
            values.put("account", regAccIn.mAccount);
            if (regAccIn.mTicket == null) {
                byte[] ticketByte = new String("null").getBytes();
                values.put("ticket", ticketByte);
            } else {
                values.put("ticket", regAccIn.mTicket);
            }
            // The boolean is stored as 1 or 0, which getPushAccountInfoFromDB reads back as true
            // when greater than zero.
            values.put("multi", regAccIn.mMulti);
            if (regAccIn.mAppVer == null) {
                // A missing app version is stored as the text "null", so readers get that text
                // rather than a SQL NULL.
                values.put("appver", "null");
            } else {
                values.put("appver", regAccIn.mAppVer);
            }
            if (regAccIn.mToken == null) {
                // A missing token is stored as the bytes of the text "null", and the same holds
                // for the second token column below.
                byte[] toke3rdByte = new String("null").getBytes();
                values.put("thirdpartytoken", toke3rdByte);
            } else {
                values.put("thirdpartytoken", regAccIn.mToken);
            }
            if (regAccIn.mThirdTokenForNonSys == null) {
                byte[] toke3rdByte = new String("null").getBytes();
                values.put("umengtoken", toke3rdByte);
            } else {
                values.put("umengtoken", regAccIn.mThirdTokenForNonSys);
            }

            long row = db.insert("push_account_info", null, values);
            if (row < 0) {
                PushLog.inst().log("PushDBHelper.savePushAccountInfoToDB failed on saving to db");
                return false;
            }
            // The tokens are logged as text built from their bytes.
            PushLog.inst().log("PushDBHelper.savePushAccountInfoToDB successfully save to db" +
                    ", thirdpartytoken = " + (regAccIn.mToken == null ? "null" : new String(regAccIn.mToken)) +
                    ", umengtoken = " + (regAccIn.mThirdTokenForNonSys == null ? "null" : new String(regAccIn.mThirdTokenForNonSys)));
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.savePushAccountInfoToDB can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Saves the account and app ticket, replacing any earlier record.
     * @param tickInfo account and ticket to save; null only clears the table
     * @return true - 执行成功
     */
    public boolean savePushAccountToPersistence(TicketInfo tickInfo) {
        // Replaces the bound account with tickInfo; a null tickInfo only clears the table and
        // returns true.
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.savePushAccountToPersistence, db is null.");
                return false;
            }
            // The delete runs before the null test, so passing null removes the stored binding.
            db.delete("push_account_bind_token", null, null);
            if (tickInfo == null) {
                PushLog.inst().log("PushDBHelper.savePushAccountToPersistence, account is null.");
                return true; // just keep nothing onto DB
            }

            ContentValues values = new ContentValues();
            // uid goes into the account column that getAccountFromPersistence and
            // isContainAccountInDB read.
            values.put("account", tickInfo.uid);
            values.put("app_ticket", tickInfo.appTicket);
            values.put("app_ticke_type", tickInfo.tickType);

            long row = db.insert("push_account_bind_token", null, values);
            if (row < 0) {
                PushLog.inst().log("PushDBHelper.savePushAccountToPersistence failed on saving to db");
                return false;
            }
            PushLog.inst().log("PushDBHelper.savePushAccountToPersistence successfully save to db, when thirdparty token " +
                    "come or network is enable,call appBind again, account = " + tickInfo);
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.savePushAccountToPersistence can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Replaces the stored control flags; a null argument clears them and returns true.
     */
    public boolean savePushCtlInfoFromServer(PushCtlMsgFromServer msgFromServerIn) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer db=null");
                return false;
            }
            // Deleting first keeps the table at one row, which getPushCtlInfoFromServer reads with
            // moveToFirst.
            db.delete("push_ctl_info_from_server", null, null); // always only last record, keeped
            if (msgFromServerIn == null) {
                PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer successfully save to db");
                return true; // just keep nothing onto DB
            }
            PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer ver=" + msgFromServerIn.mVersion +
                ", stop=" + msgFromServerIn.mStopService +
                ", notRestart=" + msgFromServerIn.mNotRestart +
                ", no crashreport=" + msgFromServerIn.mNoCrashreport);

            ContentValues values = new ContentValues();
            values.put("version", msgFromServerIn.mVersion);
            // Booleans are written as 1 or 0 so the reader's == 1 test restores them.
            values.put("stop", msgFromServerIn.mStopService ? 1 : 0);
            values.put("not_restart", msgFromServerIn.mNotRestart ? 1 : 0);
            values.put("no_crash_report", msgFromServerIn.mNoCrashreport ? 1 : 0);

            long row = db.insert("push_ctl_info_from_server", null, values);
            if (row < 0) {
                PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer failed on saving to db");
                return false;
            }
            PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer successfully save to db");
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Replaces the single delayed message; a null message or payload just empties the table and
     * returns true.
     */
    public boolean savePushDelayMsgToDB(PushDelayMsg msg) {
        try {
            PushLog.inst().log("savePushDelayMsggToDB, start=" + msg);
            SQLiteDatabase db = getWritableDatabase();
            if (db == null)
                return false;

            // Deleting before the null check means a null argument removes the stored message.
            db.delete("push_delaymsg_table", null, null); // always only last record, keeped

            if (msg == null || msg.payload == null)
                return true;

            ContentValues values = new ContentValues();

            values.put("pushid", msg.pushid);
            values.put("msgid", msg.msgid);
            values.put("msg_body", msg.payload);
            values.put("msg_time", msg.time);
            values.put("msg_channel", msg.channel);
            values.put("trans_type", msg.transType);

            // Records the save time in milliseconds in the time_stamp column.
            long now = System.currentTimeMillis();
            values.put("time_stamp", now);

            long row = db.insert("push_delaymsg_table", null, values);
            if (row < 0) {
                PushLog.inst().log("PushDBHelper.savePushDelayMsggToDB failed on saving to db");
                return false;
            }
            PushLog.inst().log("savePushDelayMsggToDB, finish!!" + msg);
            return true;
        } catch (Throwable e) {
            PushLog.inst().log("savePushDelayMsggToDB, error=" + Log.getStackTraceString(e));
            return false;
        }
    }
}
