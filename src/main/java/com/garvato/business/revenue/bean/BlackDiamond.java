/*
 * Holds a black-diamond balance split into a channel part and a user part, and reports their sum;
 * a null data object counts as 0.
 */
package com.garvato.business.revenue.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class BlackDiamond {

    private final Data data;

    public BlackDiamond(Data data) {
        this.data = data;
    }

    public long getAmount() {
        return data != null ? data.getTotalAmount() : 0;
    }

    @DontProguardClass
    public static class Data {
        private long channelBlackCoin;
        private long userBlackCoin;

        /**
         * Takes ints but stores longs, so each part is widened here and the sum in getTotalAmount
         * is done in long arithmetic.
         */
        public Data(int channelBlackCoin, int userBlackCoin) {
            this.channelBlackCoin = channelBlackCoin;
            this.userBlackCoin = userBlackCoin;
        }

        public long getTotalAmount() {
            return this.channelBlackCoin + this.userBlackCoin;
        }
    }
}
