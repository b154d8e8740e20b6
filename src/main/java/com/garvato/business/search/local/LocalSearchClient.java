package com.garvato.business.search.local;

import com.garvato.common.core.ICoreClient;

import java.util.List;

/**
 * Receives the result of LocalSearchCore.startSearch.
 */
public interface LocalSearchClient extends ICoreClient {
    void onSearchFinish(List<SearchItem> items);
}
