/*
 * Reduces a top-sid HTTP result to its data string.
 */
package com.garvato.business.search;

import com.garvato.business.gamevoice.api.StringApiResult;

import io.reactivex.functions.Function;

class TopSidHttpMapper implements Function<StringApiResult, String> {
    final SearchService.HttpSearchHandler handler;

    TopSidHttpMapper(SearchService.HttpSearchHandler handler) {
        this.handler = handler;
    }


    @Override
    public String apply(StringApiResult stringApiResult) throws Exception {
        // A successful result whose data is null, empty or "0" becomes "0". A failed result keeps
        // its data, so success with "" returns "0" but failure with "" returns "".
        if (stringApiResult.isSuccess() && (stringApiResult.getData() == null
                || "0".equals(stringApiResult.getData()) || "".equals(stringApiResult.getData()))) {
            stringApiResult.setData("0");
        }

        // 将data返回去，后面的返回数据只需要data就好了
        return stringApiResult.getData();
    }
}
