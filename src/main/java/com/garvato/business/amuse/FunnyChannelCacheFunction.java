/*
 * Passes each channel page through unchanged while copying up to four channels of the first page
 * into AmuseCoreImpl.funnyChannels, where getFunnyChannels reads them.
 */
package com.garvato.business.amuse;

import com.yy.mobile.util.FP;
import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel;

import io.reactivex.functions.Function;

import java.util.ArrayList;

class FunnyChannelCacheFunction implements Function {
    final AmuseCoreImpl owner;
    private final int lastAreaNum;
    private final int lastScore;

    FunnyChannelCacheFunction(AmuseCoreImpl amuseCoreImpl, int lastAreaNum, int lastScore) {
        this.owner = amuseCoreImpl;
        this.lastAreaNum = lastAreaNum;
        this.lastScore = lastScore;
    }

    public PiazzaMoreFunnyChannel cacheTopChannels(PiazzaMoreFunnyChannel data) throws Exception {
        // Only the first page is cached, keeping at most 4 channels
        if (this.lastAreaNum == 0 && this.lastScore == 0) {
            if (this.owner.funnyChannels == null) {
                this.owner.funnyChannels = new ArrayList(4);
            }
            // Clearing before the fill replaces the old cache, and a list that FP.empty treats as
            // empty leaves it empty. Example: a first page of 6 channels keeps entries 0 to 3.
            this.owner.funnyChannels.clear();
            if (!FP.empty(data.list)) {
                for (int i = 0; i < data.list.size(); i++) {
                    if (this.owner.funnyChannels.size() >= 4) {
                        break;
                    }
                    this.owner.funnyChannels.add(data.list.get(i));
                }
            }
        }
        return data;
    }

    @Override
    public Object apply(Object o) throws Exception {
        PiazzaMoreFunnyChannel channel = (PiazzaMoreFunnyChannel) o;
        cacheTopChannels(channel);
        return channel;
    }
}
