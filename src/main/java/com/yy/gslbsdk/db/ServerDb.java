package com.yy.gslbsdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The HTTP DNS servers known from the last server list, kept in the SDK's database. */
public class ServerDb extends SQLiteOpenHelper {
    private static final String DB_NAME = "gslb_server.db";
    private static final String TABLE = "server";
    private static volatile ServerDb instance;

    private ServerDb(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static ServerDb getInstance(Context context) {
        if (instance == null) {
            synchronized (ServerDb.class) {
                if (instance == null) {
                    instance = new ServerDb(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (ip TEXT, isp INTEGER, ver INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    private static List<ServerTB> read(Cursor cursor) {
        List<ServerTB> servers = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                ServerTB server = new ServerTB();
                server.setIp(cursor.getString(0));
                server.setIsp(cursor.getInt(1));
                server.setVer(cursor.getInt(2));
                servers.add(server);
            }
        } finally {
            cursor.close();
        }
        return servers;
    }

    public synchronized List<ServerTB> getAllServers() {
        try {
            return read(getReadableDatabase().query(TABLE, new String[]{"ip", "isp", "ver"}, null, null, null, null, null));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public synchronized List<ServerTB> getServersByIsp(int isp) {
        try {
            return read(getReadableDatabase().query(TABLE, new String[]{"ip", "isp", "ver"}, "isp = ?",
                    new String[]{String.valueOf(isp)}, null, null, null));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public synchronized void addServer(ServerTB server) {
        ContentValues values = new ContentValues();
        values.put("ip", server.getIp());
        values.put("isp", server.getIsp());
        values.put("ver", server.getVer());
        try {
            getWritableDatabase().insert(TABLE, null, values);
        } catch (Exception ignored) {
        }
    }

    public synchronized void deleteServers(List<ServerTB> servers) {
        if (servers == null) {
            return;
        }
        try {
            SQLiteDatabase db = getWritableDatabase();
            for (ServerTB server : servers) {
                db.delete(TABLE, "ip = ? AND isp = ? AND ver = ?",
                        new String[]{server.getIp(), String.valueOf(server.getIsp()), String.valueOf(server.getVer())});
            }
        } catch (Exception ignored) {
        }
    }
}
