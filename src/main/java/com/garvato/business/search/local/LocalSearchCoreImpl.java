package com.garvato.business.search.local;

import android.text.TextUtils;

import com.garvato.common.core.CoreClientBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps, for each item token, the lower-cased strings the item was indexed under; a search returns
 * the given items that have an index containing the key, ignoring case.
 */
public class LocalSearchCoreImpl extends CoreClientBase implements LocalSearchCore {
    private final Map<Integer, List<String>> indexes = new HashMap<>();
    private int refs;

    @Override
    public synchronized void init() {
        refs++;
    }

    @Override
    public synchronized void release() {
        if (refs > 0) {
            refs--;
        }
        if (refs == 0) {
            indexes.clear();
        }
    }

    @Override
    public synchronized boolean hasMultipleRefs() {
        return refs > 1;
    }

    @Override
    public void buildIndex(List<SearchItem> items, SearchIndexBuilder builder) {
        synchronized (this) {
            indexes.clear();
        }
        if (items == null || builder == null) {
            return;
        }
        for (SearchItem item : items) {
            if (item != null) {
                builder.onBuildSearchIndex(item, this);
            }
        }
    }

    @Override
    public synchronized void addTextIndex(String text, SearchItem item) {
        if (TextUtils.isEmpty(text) || item == null) {
            return;
        }
        List<String> list = indexes.get(item.token());
        if (list == null) {
            list = new ArrayList<>();
            indexes.put(item.token(), list);
        }
        list.add(text.toLowerCase(Locale.getDefault()));
    }

    @Override
    public void addIdIndex(long id, SearchItem item) {
        addTextIndex(String.valueOf(id), item);
    }

    @Override
    public void startSearch(List<SearchItem> items, String key) {
        List<SearchItem> result = new ArrayList<>();
        if (items != null && !TextUtils.isEmpty(key)) {
            String lowerKey = key.toLowerCase(Locale.getDefault());
            synchronized (this) {
                for (SearchItem item : items) {
                    List<String> list = item == null ? null : indexes.get(item.token());
                    if (list == null) {
                        continue;
                    }
                    for (String text : list) {
                        if (text.contains(lowerKey)) {
                            result.add(item);
                            break;
                        }
                    }
                }
            }
        }
        notifyCoreEvent(LocalSearchClient.class, "onSearchFinish", result);
    }
}
