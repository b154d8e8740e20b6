package com.bratevik.outlet;

import com.bratevik.base.Marshallable;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers of the session database queries (YYSdk.queryInfo).
 */
public class SessQuery {

    /** The mic queue state: the seconds the first user has left. */
    public static class SessMicInfo extends Marshallable {
        public int time;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            time = popInt();
        }
    }

    /** A user's role in each sub-channel. */
    public static class SessUserRole extends Marshallable {
        public List<SessEvent.SubChannelRoler> mRolers = new ArrayList<SessEvent.SubChannelRoler>();

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            int count = popInt();
            for (int i = 0; i < count; i++) {
                SessEvent.SubChannelRoler r = new SessEvent.SubChannelRoler();
                r.mSubSid = popInt2Long();
                r.mRoler = popInt();
                mRolers.add(r);
            }
        }
    }
}
