/*
 * Dispatches navigation URIs to the API handlers registered with it. Each IRestApi is registered
 * twice: its authority and path pattern go into the RestMatcher under the ordinal of its
 * ApiMathCode, and the api itself is stored in the inherited mRunnables under that same code.
 * Handling a URI turns it into a match code, looks up the runnable for that code, hands it the
 * params, runs it and then clears the params. URI strings are parsed with Uri.parse and go down
 * the same path.
 */
package com.yy.mobile.ui.utils.rest;

import android.net.Uri;

import com.yy.mobile.ui.utils.js.exception.RestAPINotSupportException;
import com.yy.mobile.ui.utils.rest.base.AbsRestHandler;
import com.yy.mobile.ui.utils.rest.base.IParamRunnable;
import com.yy.mobile.ui.utils.rest.base.IRestApi;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.IRestParam;
import com.yy.mobile.ui.utils.rest.base.RestMatcher;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

public class RestHandler extends AbsRestHandler {
    private RestMatcher mMatcher = new RestMatcher();

    @Override
    public void addMatchList(IRestApiList list) {
        // A null list or an empty list is skipped. Every api goes through addMatched, so the
        // matcher and the runnable table stay in step.
        if (list != null && !FP.empty(list.getList())) {
            for (IRestApi api : list.getList()) {
                addMatched(api);
            }
        }
    }

    @Override
    public void addMatched(IRestApi api) {
        // Both registrations use the same ApiMathCode. If they differed, a URI that matched would
        // find no runnable.
        mMatcher.addMatch(api);
        addRunnable(api.getMatchCode(), api);
    }

    public IParamRunnable getRunnable(ApiMathCode code) {
        if (code == null) {
            return null;
        }

        // The lookup is keyed by ordinal, which is the same integer the matcher returns for a
        // match.
        return mRunnables.get(code.ordinal());
    }

    @Override
    public void handleUri(Uri uri) throws RestAPINotSupportException {
        if (uri == null) {
            MLog.error(this, "handleUri uri is NULL");
            return;
        }

        // Runs the handler with null params.
        handleUri(uri, null);
    }

    @Override
    public void handleUriString(String uriString) throws RestAPINotSupportException{

        if (FP.empty(uriString)) {
            MLog.error(this, "handleUriString uriString is NULL");
            return;
        }

        Uri uri = Uri.parse(uriString);
        handleUri(uri);
    }

    @Override
    public int matchCode(String uriString) {
        if (FP.empty(uriString)) {
            // Empty input yields the ordinal of ApiMathCode.Invalid. An unmatched URI instead
            // yields whatever the matcher returns, which is RestMatcher.ERROR_MATCH (-1).
            return ApiMathCode.Invalid.ordinal();
        }
        Uri uri = Uri.parse(uriString);
        if (uri == null) {
            return ApiMathCode.Invalid.ordinal();
        }
        return mMatcher.matchCode(uri);
    }

    @Override
    public void handleUri(Uri uri, IRestParam params) throws RestAPINotSupportException {
        if (uri == null) {
            MLog.error(this, "handleUri uri is NULL");
            return;
        }
        int code = mMatcher.matchCode(uri);
        IParamRunnable runnable = mRunnables.get(code);
        if (runnable == null) {
            // Thrown whenever the lookup yields no runnable, and an unmatched URI is one such
            // case.
            throw new RestAPINotSupportException(uri);
        }

        // The params live on the shared api instance and are valid only while run() executes.
        // Handlers must read what they need before posting work elsewhere, because the params are
        // cleared as soon as run returns.
        runnable.setParams(params);
        try {
            runnable.run();
            runnable.setParams(null);
        } catch (Exception e) {
            // Exceptions from the handler are logged and swallowed. Only a failed lookup reaches
            // the caller as RestAPINotSupportException.
            MLog.error(this, "exception occurs when handleUri, uri = "+uri+ ", params = " + params+", e = "+e);
        }
    }

    @Override
    public void handleUriString(String uriString, IRestParam params) throws RestAPINotSupportException{
        if (FP.empty(uriString)) {
            MLog.error(this, "handleUriString uriString is NULL");
            return;
        }

        Uri uri = Uri.parse(uriString);
        handleUri(uri, params);
    }
}
