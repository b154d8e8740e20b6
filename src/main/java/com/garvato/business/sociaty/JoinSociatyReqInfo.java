package com.garvato.business.sociaty;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Comparator;

@DatabaseTable(tableName = "join_sociaty_req")
public class JoinSociatyReqInfo implements Serializable {
    /**
     * Column names for query builders; they match the columnName values on the annotated fields
     * below.
     */
    public static final String UID = "uid";
    public static final String GROUP_ID = "groupId";                  // 群ID
    public static final String RECV_TIME = "recvTime";
    public static final String STATUS = "status";

    @DatabaseField(generatedId = true)
    public long id;                                                     // 主键
    @DatabaseField(columnName = "uid")
    public int uid;                                                     // 用户ID
    @DatabaseField
    public String nick;                                                 // 用户昵称
    @DatabaseField
    public String logoUrl;                                              // 用户头像
    @DatabaseField
    public int logoIndex;
    @DatabaseField(columnName = "groupId")
    public long groupId;                                                // 群ID
    @DatabaseField
    public String authMsg;                                              // 申请理由
    @DatabaseField(columnName = "recvTime")
    public long recvTime;                                               // 接收的时间
    @DatabaseField(columnName = "status", dataType = DataType.ENUM_STRING)
    public Status status = Status.WAITING;                             // 状态
    @DatabaseField
    public int adminId;                                                 // 处理人Id

    public JoinSociatyReqInfo() {
        // Fresh objects get the creation time; when ORMLite loads a row it sets the stored
        // recvTime afterwards.
        recvTime = getCurrentTime();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    private static StatusComparator statusComparator;

    /**
     * Created on the first call and reused afterwards; the comparator holds no state.
     */
    public static StatusComparator getStatusComparator() {
        if (statusComparator == null) {
            statusComparator = new StatusComparator();
        }
        return statusComparator;
    }

    /**
     * 申请加入状态class
     */
    public enum Status {
        /**
         * Each constant overrides toString() to give its display label, and WAITING shows an empty
         * string. Because the status column uses ENUM_STRING, ORMLite stores the constant name,
         * not this label.
         */
        WAITING {
            public String toString() {
                return "";
            }
        },          // 待处理
        APPROVED {
            public String toString() {
                return "已同意";
            }
        },          // 已同意
        REJECTED {
            public String toString() {
                return "已拒绝";
            }
        },           // 已拒绝
        HANDLED {
            public String toString() {
                return "其他管理员已处理";
            }
        }             // 其他管理员已处理
    }

    public static class StatusComparator implements Comparator<JoinSociatyReqInfo> {
        @Override
        public int compare(JoinSociatyReqInfo lhs, JoinSociatyReqInfo rhs) {
            Status leftStatus = lhs != null ? lhs.status : null;
            Status rightStatus = rhs != null ? rhs.status : null;

            // Only WAITING is singled out, and a null element or null status counts as
            // non-WAITING. For example, (WAITING, APPROVED) gives -1, (REJECTED, WAITING) gives 1
            // and (APPROVED, HANDLED) gives 0. A stable sort therefore keeps the original order
            // within each group.
            if (leftStatus == Status.WAITING) {
                return rightStatus == Status.WAITING ? 0 : -1;
            } else if (rightStatus == Status.WAITING) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * 将本对象的字段复制到 info
     */
    public void update(JoinSociatyReqInfo info) {
        // Only logo, status, nick, logo index and reason are copied; id, uid, groupId, recvTime
        // and adminId on the target keep their values. A null target is ignored.
        if (info == null) {
            return;
        }

        info.logoUrl = this.logoUrl;
        info.status = this.status;
        info.nick = this.nick;
        info.logoIndex = this.logoIndex;
        info.authMsg = this.authMsg;
    }

}
