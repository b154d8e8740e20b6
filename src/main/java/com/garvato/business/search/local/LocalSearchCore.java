package com.garvato.business.search.local;

import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * In-memory text search over items that a screen hands in. Each screen calls init when it starts
 * using the core and release when it stops; the indexes are dropped when the last user releases.
 * Results are delivered to LocalSearchClient.onSearchFinish.
 */
public interface LocalSearchCore extends CoreService {
    void init();

    void release();

    /**
     * True while more than one screen holds the core, so a screen coming back must rebuild its
     * index.
     */
    boolean hasMultipleRefs();

    void buildIndex(List<SearchItem> items, SearchIndexBuilder builder);

    void addTextIndex(String text, SearchItem item);

    void addIdIndex(long id, SearchItem item);

    void startSearch(List<SearchItem> items, String key);
}
