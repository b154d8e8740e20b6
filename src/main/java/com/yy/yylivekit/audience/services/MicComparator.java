/*
 * Orders mix video layout params by ascending mic value, returning the difference of the two mics.
 */
package com.yy.yylivekit.audience.services;

import com.yy.yylivekit.model.MixVideoLayout;

import java.util.Comparator;

final class MicComparator implements Comparator<MixVideoLayout.Params> {
    @Override
    public int compare(MixVideoLayout.Params o1, MixVideoLayout.Params o2) {
        return o1.mic - o2.mic;
    }
}
