/*
 * Response handler base: parseNetworkResponse turns a Response into T, onResponse and onError
 * receive the outcomes, and inProgress is an optional no-op hook.
 */
package com.yy.mobile.http2.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class  Callback <T>{


    public abstract T parseNetworkResponse(Response response)  throws Exception;

    public  void inProgress(long process, long total){

    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

}
