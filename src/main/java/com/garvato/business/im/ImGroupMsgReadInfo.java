/*
 * Stores one unread-count record per folder in im_group_msg_read_info. mfId is the primary key,
 * with the group id, login uid, total count and update time stored alongside it. Because only mfId
 * is the key, two login uids cannot each have a row for the same folder id.
 */
package com.garvato.business.im;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "im_group_msg_read_info")
public class ImGroupMsgReadInfo implements Serializable {

    public static final String LOINID_COLUMN_NAME = "login_uid";
    public static final String GID_COLUMN_NAME = "mgid";
    public static final String FID_COLUMN_NAME = "mfId";

    /**
     * 登录id
     */
    @DatabaseField(columnName = LOINID_COLUMN_NAME)
    public long loginUid;
    /**
     * 总的未读数
     */
    @DatabaseField
    public int mSumMsgNum;

    /**
     * 更新时间
     */
    @DatabaseField
    public int mUpdateTime;
    /**
     * 群id
     */
    @DatabaseField(columnName = GID_COLUMN_NAME)
    public long mgId;
    /**
     * 文件夹id
     */
    @DatabaseField(columnName = FID_COLUMN_NAME, id = true)
    public long mfId;


    /**
     * ORMLite uses this no-arg constructor to build objects for the rows it reads.
     */
    public ImGroupMsgReadInfo() {
    }

    public ImGroupMsgReadInfo(long loginUid, int mSumMsgNum, int mUpdateTime, long mgId, long mfId) {
        this.loginUid = loginUid;
        this.mSumMsgNum = mSumMsgNum;
        this.mUpdateTime = mUpdateTime;
        this.mgId = mgId;
        this.mfId = mfId;
    }

    @Override
    public String toString() {
        return "ImGroupMsgReadInfo{" +
                "uid=" + loginUid +
                ", mgId=" + mgId +
                ", mfId=" + mfId +
                ", mSumMsgNum=" + mSumMsgNum +
                ", mUpdateTime=" + mUpdateTime +
                '}';
    }
}
