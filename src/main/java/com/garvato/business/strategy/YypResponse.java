/*
 * JSON response base pinned to version 2, matching YypRequest, whose context ties it to a request.
 * isMatchContext compares contexts null-safely, and hasRequest is false for a null or empty
 * context.
 */
package com.garvato.business.strategy;

import android.text.TextUtils;

import com.garvato.business.ent.gamevoice.GmJSONResponse;

public abstract class YypResponse<T> extends GmJSONResponse<T> {

    @Override
    public final int getVersion() {
        return 2;
    }

    public void onResponse() {
    }

    public YypResponse(String requestContext) {
        super(requestContext);
    }

    public YypResponse() {

    }

    /**
     * 是否可以被请求匹配到
     */
    public boolean isMatchContext(String context) {
        return context != null && context.equals(getContext());
    }

    public boolean hasRequest() {
        if (TextUtils.isEmpty(getContext()))
            return false;

        return true;
    }

}
