package app.im.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import net.renvatec.RecordEntry;
import net.renvatec.SeqIdMessage;
import net.renvatec.SessionInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The IM database of one account: one-to-one messages with their read state, group messages,
 * the read info of each group or folder, and the highest message sequence received.
 * A message entry's rank is its local sequence id and its score its send time; slotA and slotB
 * hold the server sequence (seqId, seqIdEx).
 */
public class ChatDbHelper extends SQLiteOpenHelper {

    /** The read state of a group or folder: message count and the time of the last read. */
    public static class GroupReadInfo {
        public int gid;
        public int fid;
        public int msgSum;
        public long updateTime;

        public GroupReadInfo(int gid, int fid, int msgSum, long updateTime) {
            this.gid = gid;
            this.fid = fid;
            this.msgSum = msgSum;
            this.updateTime = updateTime;
        }
    }

    private static final String T_MSG = "im_msg";
    private static final String T_GROUP_MSG = "im_group_msg";
    private static final String T_GROUP_READ = "im_group_read";
    private static final String T_MAX_SEQ = "im_max_seq";

    public ChatDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public String getDbName() {
        return getDatabaseName();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + T_MSG + " (uid INTEGER, is_buddy INTEGER, local_seq INTEGER, send_time INTEGER,"
                + " seq_id INTEGER, seq_id_ex INTEGER, from_self INTEGER, is_read INTEGER, text TEXT)");
        db.execSQL("CREATE TABLE " + T_GROUP_MSG + " (ouid INTEGER, uid INTEGER, gid INTEGER, fid INTEGER, role INTEGER,"
                + " time INTEGER, state INTEGER)");
        db.execSQL("CREATE TABLE " + T_GROUP_READ + " (fid INTEGER PRIMARY KEY, gid INTEGER, msg_sum INTEGER, update_time INTEGER)");
        db.execSQL("CREATE TABLE " + T_MAX_SEQ + " (id INTEGER PRIMARY KEY, seq_id INTEGER, seq_id_ex INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + T_MSG);
        db.execSQL("DROP TABLE IF EXISTS " + T_GROUP_MSG);
        db.execSQL("DROP TABLE IF EXISTS " + T_GROUP_READ);
        db.execSQL("DROP TABLE IF EXISTS " + T_MAX_SEQ);
        onCreate(db);
    }

    // ---- highest sequence received

    /** The stored highest sequence, or cur when none is stored. */
    public SeqIdMessage getMaxSeq(SeqIdMessage cur) {
        Cursor c = getReadableDatabase().query(T_MAX_SEQ, new String[]{"seq_id", "seq_id_ex"}, "id = 1", null, null, null, null);
        try {
            if (c.moveToFirst()) {
                return new SeqIdMessage(c.getInt(0), c.getInt(1));
            }
        } finally {
            c.close();
        }
        return cur != null ? cur : new SeqIdMessage(0, 0);
    }

    public void saveMaxSeq(SeqIdMessage seq) {
        ContentValues v = new ContentValues();
        v.put("id", 1);
        v.put("seq_id", seq.seqId);
        v.put("seq_id_ex", seq.seqIdEx);
        getWritableDatabase().insertWithOnConflict(T_MAX_SEQ, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ---- one-to-one messages

    /** The given buddies that have unread messages. */
    public Set<Long> getUnreadSenderUids(Set<Long> buddies) {
        Set<Long> out = new HashSet<Long>();
        Cursor c = getReadableDatabase().query(true, T_MSG, new String[]{"uid"}, "is_read = 0 AND from_self = 0",
                null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                long uid = c.getLong(0);
                if (buddies == null || buddies.contains(uid)) {
                    out.add(uid);
                }
            }
        } finally {
            c.close();
        }
        return out;
    }

    /** Stores a message this user sent (read from the start). */
    public Pair<Integer, RecordEntry> saveSelfMessage(long uid, boolean isBuddy, byte role, int localSeqId, int utime) {
        ContentValues v = new ContentValues();
        v.put("uid", uid);
        v.put("is_buddy", isBuddy ? 1 : 0);
        v.put("local_seq", localSeqId);
        v.put("send_time", utime);
        v.put("seq_id", 0);
        v.put("seq_id_ex", 0);
        v.put("from_self", 1);
        v.put("is_read", 1);
        getWritableDatabase().insert(T_MSG, null, v);
        return readState(uid);
    }

    /** Stores received messages (each once) and marks those up to readed as read. */
    public Pair<Integer, RecordEntry> saveMessages(long uid, boolean isBuddy, ArrayList<RecordEntry> msgs, SeqIdMessage readed) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (RecordEntry e : msgs) {
                String[] key = {String.valueOf(uid), String.valueOf(e.slotA), String.valueOf(e.slotB)};
                Cursor c = db.query(T_MSG, new String[]{"uid"}, "uid = ? AND seq_id = ? AND seq_id_ex = ? AND from_self = 0",
                        key, null, null, null);
                boolean known;
                try {
                    known = c.moveToFirst();
                } finally {
                    c.close();
                }
                if (known) {
                    continue;
                }
                ContentValues v = new ContentValues();
                v.put("uid", uid);
                v.put("is_buddy", isBuddy ? 1 : 0);
                v.put("local_seq", e.rank);
                v.put("send_time", e.score);
                v.put("seq_id", e.slotA);
                v.put("seq_id_ex", e.slotB);
                v.put("from_self", 0);
                v.put("is_read", 0);
                v.put("text", e.description);
                db.insert(T_MSG, null, v);
            }
            if (readed != null) {
                markRead(db, uid, readed);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return readState(uid);
    }

    /** Marks the messages of uid up to maxRead (server sequence) as read. */
    public Pair<Integer, RecordEntry> markMessagesRead(long uid, boolean isBuddy, SeqIdMessage maxRead) {
        markRead(getWritableDatabase(), uid, maxRead);
        return readState(uid);
    }

    /** Marks the messages of uid up to the local sequence id as read. */
    public Pair<Integer, RecordEntry> markReadByLocalSeq(long uid, boolean isBuddy, int localSeqId) {
        ContentValues v = new ContentValues();
        v.put("is_read", 1);
        getWritableDatabase().update(T_MSG, v, "uid = ? AND local_seq <= ?",
                new String[]{String.valueOf(uid), String.valueOf(localSeqId)});
        return readState(uid);
    }

    private void markRead(SQLiteDatabase db, long uid, SeqIdMessage upTo) {
        ContentValues v = new ContentValues();
        v.put("is_read", 1);
        db.update(T_MSG, v, "uid = ? AND (seq_id < ? OR (seq_id = ? AND seq_id_ex <= ?))",
                new String[]{String.valueOf(uid), String.valueOf(upTo.seqId), String.valueOf(upTo.seqId),
                        String.valueOf(upTo.seqIdEx)});
    }

    /** The unread count of uid and its last read message (an empty entry when none). */
    private Pair<Integer, RecordEntry> readState(long uid) {
        SQLiteDatabase db = getReadableDatabase();
        String[] args = {String.valueOf(uid)};
        int unread;
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + T_MSG + " WHERE uid = ? AND is_read = 0 AND from_self = 0", args);
        try {
            unread = c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
        RecordEntry last = new RecordEntry();
        c = db.query(T_MSG, new String[]{"local_seq", "send_time", "seq_id", "seq_id_ex"}, "uid = ? AND is_read = 1",
                args, null, null, "local_seq DESC", "1");
        try {
            if (c.moveToFirst()) {
                last.rank = c.getInt(0);
                last.score = c.getInt(1);
                last.slotA = c.getInt(2);
                last.slotB = c.getInt(3);
            }
        } finally {
            c.close();
        }
        return new Pair<Integer, RecordEntry>(unread, last);
    }

    // ---- group messages and read info

    /** Read info by folder id (a group's own id for the group itself). */
    public Map<Integer, GroupReadInfo> getGroupReadInfos() {
        Map<Integer, GroupReadInfo> out = new TreeMap<Integer, GroupReadInfo>();
        Cursor c = getReadableDatabase().query(T_GROUP_READ, new String[]{"gid", "fid", "msg_sum", "update_time"},
                null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                GroupReadInfo gi = new GroupReadInfo(c.getInt(0), c.getInt(1), c.getInt(2), c.getLong(3));
                out.put(gi.fid, gi);
            }
        } finally {
            c.close();
        }
        return out;
    }

    public void saveGroupReadInfo(GroupReadInfo gi) {
        ContentValues v = new ContentValues();
        v.put("gid", gi.gid);
        v.put("fid", gi.fid);
        v.put("msg_sum", gi.msgSum);
        v.put("update_time", gi.updateTime);
        getWritableDatabase().insertWithOnConflict(T_GROUP_READ, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** One more message in the group or folder, the latest at tm. */
    public void incrementGroupMsgSum(int gid, int fid, long tm) {
        GroupReadInfo gi = getGroupReadInfos().get(fid);
        if (gi == null) {
            gi = new GroupReadInfo(gid, fid, 0, tm);
        }
        gi.msgSum++;
        gi.updateTime = tm;
        saveGroupReadInfo(gi);
    }

    /** Marks the group messages up to utime as read; returns how many were unread. */
    public int markGroupMessagesRead(int gid, int fid, long utime) {
        ContentValues v = new ContentValues();
        v.put("state", 1);
        return getWritableDatabase().update(T_GROUP_MSG, v, "gid = ? AND fid = ? AND time <= ? AND state = 0",
                new String[]{String.valueOf(gid), String.valueOf(fid), String.valueOf(utime)});
    }

    /** Stores received group messages (unread); returns the unread count and the last read time. */
    public Pair<Integer, Long> saveGroupMessages(long uid, int gid, int fid, ArrayList<SessionInfo> msgs) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (SessionInfo m : msgs) {
                ContentValues v = new ContentValues();
                v.put("ouid", uid);
                v.put("uid", m.userId);
                v.put("gid", gid);
                v.put("fid", fid);
                v.put("role", m.version);
                v.put("time", m.expireAt);
                v.put("state", 0);
                db.insert(T_GROUP_MSG, null, v);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        String[] args = {String.valueOf(gid), String.valueOf(fid)};
        int unread;
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + T_GROUP_MSG + " WHERE gid = ? AND fid = ? AND state = 0", args);
        try {
            unread = c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
        GroupReadInfo gi = getGroupReadInfos().get(fid);
        return new Pair<Integer, Long>(unread, gi == null ? 0L : gi.updateTime);
    }

    /** Stores the state of one group message. */
    public void saveGroupMessage(long ouid, long uid, int gid, int fid, int userRole, long tm, int state) {
        ContentValues v = new ContentValues();
        v.put("ouid", ouid);
        v.put("uid", uid);
        v.put("gid", gid);
        v.put("fid", fid);
        v.put("role", userRole);
        v.put("time", tm);
        v.put("state", state);
        getWritableDatabase().insert(T_GROUP_MSG, null, v);
    }
}
