package com.garvato.business.piazzacore;

import com.garvato.business.piazza.bean.PiazzaInfo;

import java.util.Comparator;

/**
 * Orders broadcasts newest first by broadcast time.
 */
class PiazzaBcTimeComparator implements Comparator<PiazzaInfo> {
    final PiazzaCoreImpl owner;

    PiazzaBcTimeComparator(PiazzaCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public int compare(PiazzaInfo a, PiazzaInfo b) {
        return Long.compare(b.bcTime, a.bcTime);
    }
}
