/*
 * Single-call contract that searches a key and returns the top sid as a Maybe of String.
 */
package com.garvato.business.search;

import io.reactivex.Maybe;

public interface TopSidSearcher {
    Maybe<String> searchTopSid(String key, int searchType);
}
