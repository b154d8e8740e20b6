package com.garvato.business.search.local;

/**
 * Called by LocalSearchCore.buildIndex once for each item; adds the item's index strings through
 * the core's addTextIndex and addIdIndex.
 */
public interface SearchIndexBuilder {
    void onBuildSearchIndex(SearchItem item, LocalSearchCore core);
}
