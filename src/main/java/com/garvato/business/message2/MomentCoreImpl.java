/*
 * Serves queryMoments by passing the call to StrategyRequestCenter and limiting the wait to 5
 * seconds.
 */
package com.garvato.business.message2;

import com.garvato.business.dynamic.bean.MomentInfo;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientBase;

import io.reactivex.Maybe;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class MomentCoreImpl extends CoreClientBase implements IMomentCore {

    private static final String VOICE_DIR = "zhuiyin"+ File.separator+"dynamic"+ File.separator+"voice";
    private String tempPath ="";

    @Override
    public Maybe<MomentInfo> queryMoments(long seeUid, int size, double lastScore) {
        // If nothing arrives within 5 seconds, the Maybe fails with RxJava's TimeoutException
        // instead of completing.
        return StrategyRequestCenter.getInstance().queryMoments(seeUid, size, lastScore).timeout(5L, TimeUnit.SECONDS);
    }

}
