/*
 * Reply type whose data carries a total count and a list of per-user sign records. Every record
 * field is final except user, a UserInfo slot the constructor leaves null for later assignment.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.user.UserInfo;

import java.util.List;

@DontProguardClass
public class SignedListApiResult extends ApiResult<SignedListApiResult.SignedListResult> {

    @DontProguardClass
    public static class SignedListResult {
        /**
         * Held apart from chanSignList, so nothing here ties it to the list's size.
         */
        public final int signedSum;

        public final List<SignedRecord> chanSignList;

        public SignedListResult(int signedSum, List<SignedRecord> chanSignList) {
            this.signedSum = signedSum;
            this.chanSignList = chanSignList;
        }

        @Override
        public String toString() {
            return "SignedListResult{" +
                    "signedSum=" + signedSum +
                    ", chanSignList=" + chanSignList +
                    '}';
        }
    }

    @DontProguardClass
    public static class SignedRecord {
        public final int continueCount;

        public final int role;

        public final int signFlag;

        public final int totalCount;

        public final long uid;

        public final String signTime;

        public final int firstSignFlag;

        public final String score;

        public final long topSid;

        public final int totalFirstCount;

        public final int continueFirstCount;

        /**
         * Left null by the constructor and excluded from equals and hashCode; it is the only
         * non-final field.
         */
        public UserInfo user;

        public SignedRecord(int continueCount, int role, int signFlag, int totalCount,
                            long uid, String signTime, int firstSignFlag, String score,
                            long topSid, int totalFirstCount, int continueFirstCount) {

            this.continueCount = continueCount;
            this.role = role;
            this.signFlag = signFlag;
            this.totalCount = totalCount;
            this.uid = uid;
            this.signTime = signTime;
            this.firstSignFlag = firstSignFlag;
            this.score = score;
            this.topSid = topSid;
            this.totalFirstCount = totalFirstCount;
            this.continueFirstCount = continueFirstCount;
        }


        /**
         * Equality looks only at continueCount, role, signFlag, totalCount and uid. signTime,
         * firstSignFlag, score, topSid, the first-sign counters and user are ignored, so records
         * differing only there compare equal. The exact class check keeps subclasses from
         * matching.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o == null || SignedRecord.class != o.getClass()) return false;

            SignedRecord that = (SignedRecord) o;

            if (continueCount != that.continueCount) return false;
            if (role != that.role) return false;
            if (signFlag != that.signFlag) return false;
            if (totalCount != that.totalCount) return false;
            return uid == that.uid;
        }

        /**
         * Combines the same five fields as equals with a multiplier of 31, folding the 64-bit uid
         * by XOR of its two halves. For continueCount 1, role 2, signFlag 0, totalCount 3 and uid
         * 5, the steps give 1, 33, 1023, 31716, then 983201.
         */
        @Override
        public int hashCode() {
            int result = continueCount;
            result = 31 * result + role;
            result = 31 * result + signFlag;
            result = 31 * result + totalCount;
            result = 31 * result + (int) (uid ^ (uid >>> 32));
            return result;
        }

        /**
         * Prints the five compared fields plus user, omitting signTime, score, topSid and the
         * first-sign fields.
         */
        @Override
        public String toString() {
            return "SignedRecord{" +
                    "continueCount=" + continueCount +
                    ", role=" + role +
                    ", signFlag=" + signFlag +
                    ", totalCount=" + totalCount +
                    ", uid=" + uid +
                    ", user=" + user +
                    '}';
        }
    }


}
