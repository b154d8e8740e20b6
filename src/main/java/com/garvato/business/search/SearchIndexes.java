/*
 * Search item type that also exposes three string index values.
 */
package com.garvato.business.search;

import com.garvato.business.search.local.SearchItem;

public interface SearchIndexes extends SearchItem {
    String getStringIndex1();

    String getStringIndex2();

    String getStringIndex3();
}
