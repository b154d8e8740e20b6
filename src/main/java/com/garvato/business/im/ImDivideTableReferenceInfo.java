/*
 * An ORMLite row in im_say_hello_user_list that links a user uid, the primary key, to the name of
 * a split table. The four reverse columns are stored but not read by any code here.
 */
package com.garvato.business.im;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 记录分表的表名与对应用户 uid 的关联，表名为 im_say_hello_user_list
 */
@DatabaseTable(tableName = "im_say_hello_user_list")
public class ImDivideTableReferenceInfo implements Serializable {

    /**
     * This is the primary key, so each uid maps to at most one table name.
     */
    @DatabaseField(columnName = USER_UID, id = true)
    public long uid;

    @DatabaseField(columnName = DIVIDE_TABLE_UID)
    public String divideTableName;

    @DatabaseField
    public String reverse1;

    @DatabaseField
    public String reverse2;

    @DatabaseField
    public String reverse3;

    @DatabaseField
    public String reverse4;

    public String getDivideTableName() {
        return divideTableName;
    }

    public long getUid() {
        return uid;
    }

    public void setDivideTableName(String divideTableName) {
        this.divideTableName = divideTableName;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public static final String DIVIDE_TABLE_UID = "divide_table_table_name";
    public static final String USER_UID = "divide_table_user_uid";

    @Override
    public String toString() {
        // uid and table name are concatenated with no separator. For example, uid 12 and table
        // name t5 print as 12t5.
        return "ImDivideTableReferenceInfo{" +
                "uid,divideTableName == " + uid + "" + divideTableName +
                '}';
    }

}
