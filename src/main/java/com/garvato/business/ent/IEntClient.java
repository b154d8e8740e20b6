/*
 * Client callback for service connection changes, with a state enum built from raw channel state
 * numbers.
 */
package com.garvato.business.ent;

import com.garvato.common.core.ICoreClient;

public interface IEntClient extends ICoreClient {
    void onSvcConnectChanged(SvcConnectState state);

    public enum SvcConnectState {
        STATE_INIT(0), STATE_CONNECTED(1), STATE_READY(2), STATE_ERROR(3), STATE_UNKNOW_ERROR(4);

        private int mState;

        private SvcConnectState(int state) {
            this.mState = state;
        }

        public static SvcConnectState toSvcConnectState(int state) {
            if (state < 0 || state > 4) {
                return STATE_UNKNOW_ERROR;
            }

            // Indexes by declaration order, which matches the numbers in the constructors, so
            // reordering the constants changes the mapping. A value such as -1 or 7 gives
            // STATE_UNKNOW_ERROR.
            return values()[state];
        }
    }
}
