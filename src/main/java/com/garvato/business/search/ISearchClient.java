/*
 * Core client callback that receives a list of search results together with a CoreError.
 */
package com.garvato.business.search;

import com.garvato.common.core.CoreError;
import com.garvato.common.core.ICoreClient;

import java.util.List;

public interface ISearchClient extends ICoreClient {
    void onGetSearchResult(CoreError coreError, List<?> results);
}
