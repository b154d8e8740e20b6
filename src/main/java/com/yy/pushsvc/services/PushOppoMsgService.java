package com.yy.pushsvc.services;

import android.content.Context;
import android.util.Log;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.d.a_2;
import com.heytap.mcssdk.d.b_2;
import com.heytap.mcssdk.d.e_2;

public class PushOppoMsgService extends PushService {
    private static final String TAG = "PushOppoMsgService" ;

    @Override
    public void processMessage(final Context context, final a_2 appMessage) {
        super.processMessage(context, appMessage);
        Log.e(TAG, "processMessage, AppMessage:" + appMessage.e());
    }

    @Override
    public void processMessage(final Context context, final e_2 sptDataMessage) {
        super.processMessage(context, sptDataMessage);
        Log.e(TAG, "processMessage, SptDataMessage:" + sptDataMessage.e());
    }





    @Override
    public void processMessage(final Context context, final b_2 commandMessage) {

        super.processMessage(context, commandMessage);
        Log.e(TAG, "processMessage, CommandMessage:" + commandMessage.f()
                + ", command:" + commandMessage.e()
                + ",params = " + commandMessage.g());


    }
}
