/*
 * Holds a prop id and its count, with an optional expiry breakdown. equals and hashCode use only
 * propsId and count, so two items with different expiry data still compare equal. ExpireBean pairs
 * an expiry time with a count, and both are kept as strings.
 */
package com.garvato.business.revenue;

import android.text.TextUtils;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class PropsItem {
    public long propsId;
    public int count;

    public int expireCount;
    public List<ExpireBean> expireList;

    public int getExpireCount() {
        return expireCount;
    }

    public List<ExpireBean> getExpireList() {
        return expireList;
    }

    public PropsItem(long propsId, int count) {
        this.propsId = propsId;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PropsItem that = (PropsItem) o;

        if (propsId != that.propsId) return false;
        return count == that.count;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the way Long.hashCode does, then mixes in count; propsId
        // 5 with count 2 gives 5*31+2 = 157.
        int result = (int) (propsId ^ (propsId >>> 32));
        result = 31 * result + count;
        return result;
    }

    @Override
    public String toString() {
        // The expiry fields are left out of this text.
        return "PropsItem{" +
                "propsId=" + propsId +
                ", count=" + count +
                '}';
    }


    @DontProguardClass
    public static class ExpireBean {
        private String expireTime;
        private String expireCount;

        public String getExpireCount() {
            // A null or empty count reads back as "0", so callers always get a numeric string for
            // a missing count.
            return TextUtils.isEmpty(expireCount) ? "0" : expireCount;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireCount(String expireCount) {
            this.expireCount = expireCount;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public ExpireBean(String expireTime, String expireCount) {
            this.expireTime = expireTime;
            this.expireCount = expireCount;
        }
    }
}
