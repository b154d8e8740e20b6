package com.garvato.business.search.local;

/**
 * An item that the local search can index and find. The token identifies the item: the indexes
 * added for an item are kept under its token.
 */
public interface SearchItem {
    int token();
}
