package com.yy.mobile;

import com.garvato.common.bs2.Bs2Uploader;
import com.garvato.common.core.CoreManager;
import com.yy.gslbsdk.DnsResult;
import com.yy.gslbsdk.HttpDnsService;
import com.yy.yycloud.bs2.conf.ConfigYYDomain;
import com.yy.yycloud.bs2.server.Bs2StoreServer;

import java.lang.reflect.Field;
import java.util.Map;

/** The BS2 file store stand-in (Bs2StoreServer) running here, with the app's BS2 client pointed at it. */
public final class Bs2Store {
    private Bs2Store() {
    }

    @SuppressWarnings("unchecked")
    public static Bs2StoreServer start() throws Exception {
        Bs2StoreServer store = Bs2StoreServer.start(0);
        CoreManager.getCore(Bs2Uploader.class);   // made as the app makes it: it chooses the store's domains
        // the HTTP DNS answer (HttpDnsService, which the BS2 client's resolver asks) for the bucket's upload host
        DnsResult storeAddress = new DnsResult();
        storeAddress.mErrorCode = DnsResult.ERROR_OK;
        storeAddress.mIps = new String[] {"127.0.0.1:" + store.port()};
        Field answers = HttpDnsService.class.getDeclaredField("cache");
        answers.setAccessible(true);
        ((Map<String, DnsResult>) answers.get(HttpDnsService.getService())).put("mgamevoice2" + ConfigYYDomain.getBs2UploadDomain(), storeAddress);
        return store;
    }
}
