package com.garvato.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.mobile.util.log.MLog;

import java.util.HashSet;
import java.util.Set;

/**
 * Brings an existing table up to its data class: a column the class has and the table lacks (a
 * table made by an older version) is added. A table that does not exist yet is left alone.
 */
public final class TableSchemaChecker {
    public static final TableSchemaChecker INSTANCE = new TableSchemaChecker();

    private static final String TAG = "TableSchemaChecker";

    private TableSchemaChecker() {
    }

    public void checkColumns(DbHelper helper, String tableName, Class<?> dataClass) {
        if (helper == null || tableName == null || dataClass == null) {
            return;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            Set<String> columns = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(tableName) + ")", null);
            try {
                int nameIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(nameIndex));
                }
            } finally {
                cursor.close();
            }
            if (columns.isEmpty()) {
                return;
            }
            ConnectionSource connectionSource = helper.getConnectionSource();
            DatabaseTableConfig<?> config = DatabaseTableConfig.fromClass(connectionSource, dataClass);
            for (FieldType fieldType : config.getFieldTypes(connectionSource.getDatabaseType())) {
                if (fieldType.isForeignCollection() || columns.contains(fieldType.getColumnName())) {
                    continue;
                }
                MLog.info(TAG, "add column %s to %s", fieldType.getColumnName(), tableName);
                db.execSQL("ALTER TABLE " + quote(tableName) + " ADD COLUMN "
                        + quote(fieldType.getColumnName()) + " " + columnType(fieldType));
            }
        } catch (Exception e) {
            MLog.error(TAG, "check columns of " + tableName + " failed", e);
        }
    }

    private static String quote(String name) {
        return "`" + name.replace("`", "``") + "`";
    }

    private static String columnType(FieldType fieldType) {
        switch (fieldType.getSqlType()) {
            case BOOLEAN:
            case BYTE:
            case SHORT:
            case INTEGER:
            case LONG:
                return "INTEGER";
            case FLOAT:
            case DOUBLE:
                return "REAL";
            case BYTE_ARRAY:
            case SERIALIZABLE:
            case BLOB:
                return "BLOB";
            default:
                return "TEXT";
        }
    }
}
