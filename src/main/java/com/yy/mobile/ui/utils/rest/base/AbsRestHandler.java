package com.yy.mobile.ui.utils.rest.base;

import android.net.Uri;
import android.util.SparseArray;

import com.yy.mobile.ui.utils.js.exception.RestAPINotSupportException;
import com.yy.mobile.ui.utils.rest.ApiMathCode;

/**
 * Keeps the runnables of the registered rest apis by match code.
 */
public abstract class AbsRestHandler {
    protected SparseArray<IParamRunnable> mRunnables = new SparseArray<>();

    public void addRunnable(ApiMathCode code, IParamRunnable runnable) {
        if (code == null || runnable == null) {
            return;
        }
        mRunnables.put(code.ordinal(), runnable);
    }

    public abstract void addMatchList(IRestApiList list);

    public abstract void addMatched(IRestApi api);

    public abstract void handleUri(Uri uri) throws RestAPINotSupportException;

    public abstract void handleUriString(String uriString) throws RestAPINotSupportException;

    public abstract int matchCode(String uriString);

    public abstract void handleUri(Uri uri, IRestParam params) throws RestAPINotSupportException;

    public abstract void handleUriString(String uriString, IRestParam params) throws RestAPINotSupportException;
}
