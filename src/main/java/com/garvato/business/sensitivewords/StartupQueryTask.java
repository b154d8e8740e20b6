/*
 * Runs once, 3 seconds after SensitiveWordsCoreImpl is constructed, and starts the rules query at
 * once if the network is strictly available.
 */
package com.garvato.business.sensitivewords;

import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

/**
 * 描述：查询Runnable。
 */
class StartupQueryTask implements Runnable{

    final SensitiveWordsCoreImpl impl;

    StartupQueryTask(final SensitiveWordsCoreImpl impl){
        this.impl = impl;
    }

    @Override
    public void run(){
        if (NetworkUtils.isNetworkStrictlyAvailable(impl.getContext2())) {
            impl.querySensitiveWords();
        } else {
            MLog.info("SensitiveWordsCoreImpl", "no network available, listen net state change, query after network ok");
            // Registration makes onConnectivityChange run the query when the network returns, and
            // that handler then unregisters.
            CoreManager.registerAnnotatedClient(impl);
        }
    }

}
