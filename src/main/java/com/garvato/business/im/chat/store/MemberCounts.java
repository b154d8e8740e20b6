/*
 * Immutable holder of three integer counts, set through Builder2 and read through matching
 * getters; any count not set stays 0.
 */
package com.garvato.business.im.chat.store;

import androidx.annotation.NonNull;

import com.yy.mobile.model.store.State;

public final class MemberCounts extends State {

    private final int firstCount, secondCount, thirdCount;

    public int getSecondCount() {
        return secondCount;
    }

    public int getThirdCount() {
        return thirdCount;
    }

    public int getFirstCount() {
        return firstCount;
    }

    /**
     * Copies the three counts once. The state has no setters, so a change needs a new Builder2.
     */
    private MemberCounts(Builder2 builder) {
        super(builder);
        this.firstCount = builder.firstCount;
        this.secondCount = builder.secondCount;
        this.thirdCount = builder.thirdCount;
    }

    public static class Builder2 extends State.Builder<MemberCounts> {
        private int firstCount;
        private int secondCount;
        private int thirdCount;

        /**
         * Each build returns a new instance with the builder's current counts. Values are not
         * range-checked, so negatives pass through.
         */
        @NonNull
        @Override
        public MemberCounts build() {
            return new MemberCounts(this);
        }

        public Builder2 setSecondCount(int groupAdminNum) {
            this.secondCount = groupAdminNum;
            return this;
        }

        public Builder2 setThirdCount(int groupNormalNum) {
            this.thirdCount = groupNormalNum;
            return this;
        }

        public Builder2 setFirstCount(int groupOwnerNum) {
            this.firstCount = groupOwnerNum;
            return this;
        }
    }
}
