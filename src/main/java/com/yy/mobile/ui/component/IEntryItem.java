/*
 * Contract for a selectable entry: it must be Parcelable, draw its own logo into a view and list
 * its search keys. SearchIndex holds either a string or a number, tagged with a SearchIndexType.
 */
package com.yy.mobile.ui.component;

import android.os.Parcelable;
import android.widget.ImageView;

import java.util.Collection;

public interface IEntryItem extends Parcelable {

    public enum SearchIndexType {
        STRING,
        NUMBER
    }

    /**
     * Only the field that matches type is set; the other keeps its default of null or 0.
     */
    public static class SearchIndex {
        SearchIndexType type;
        String valueStr;
        long valueNum;

        public SearchIndex(String str) {
            this.type = SearchIndexType.STRING;
            this.valueStr = str;
        }

        public SearchIndex(long val) {
            this.type = SearchIndexType.NUMBER;
            this.valueNum = val;
        }
    }

    void applyLogo(ImageView imageView);

    long getId();

    String getTitle();

    String getLogoUrl();

    int getType();

    long getFolder();

    Collection<SearchIndex> getSearchIndexes();
}
