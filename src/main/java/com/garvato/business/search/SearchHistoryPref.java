/*
 * Stores search history in the private HisSearchWords preferences file as an indexed list: the
 * count goes under Status_size and each word under Status_0, Status_1 and so on. All access goes
 * through one lazily created singleton.
 */
package com.garvato.business.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.pref.YSharedPref;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryPref extends YSharedPref {
    private static SearchHistoryPref sInstance;

    private SearchHistoryPref(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    /**
     * Synchronized, so that concurrent first calls create only one instance.
     */
    public static synchronized SearchHistoryPref instance() {
        if (sInstance == null) {
            SharedPreferences sharedPreferences = BasicConfig.getInstance().getAppContext().getSharedPreferences("HisSearchWords", Context.MODE_PRIVATE);
            sInstance = new SearchHistoryPref(sharedPreferences);
        }
        return sInstance;
    }

    public void saveWords(List<String> words) {
        // A null or empty list writes nothing, so callers clear the store to empty it. When a
        // shorter list is saved, keys past its size stay, but loadWords stops reading at
        // Status_size.
        if (words != null && !words.isEmpty()) {
            putInt("Status_size", words.size());
            for (int i = 0; i < words.size(); i++) {
                remove("Status_" + i);
                putString("Status_" + i, words.get(i));
            }
        }
    }

    public List<String> loadWords() {
        List<String> words = new ArrayList<>();
        int size = getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            words.add(getString("Status_" + i));
        }
        return words;
    }
}
