package com.garvato.business.search;

import io.reactivex.l;

/**
 * Returns a stream with the top sid found for the key.
 */
public interface TopSidSearcher {
    l<String> searchTopSid(String key, int searchType);
}
