// Stand-in for the Alibaba ACCS channel SDK (com.taobao.accs), which no registry serves: only what this project calls.
package com.taobao.accs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The ACCS channel service Umeng push runs in; here it does nothing. */
public class ChannelService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
