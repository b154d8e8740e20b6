/*
 * Adapter for the selector list that declares four row types and lets an index scroller turn a
 * section label into a list position.
 */
package com.yy.mobile.ui.component.items;

import android.util.SparseArray;

import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.widget.IndexScroller;

public class SelectAdapter extends ArrayListAdapter implements IndexScroller.SectionIndexer {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ENTRY = 1;
    public static final int VIEW_TYPE_CATEGORY = 2;
    public static final int VIEW_TYPE_CHARACTER = 3;
    public static final int TOTAL = 4;

    /**
     * Maps list position to section character; the caller must fill it, or every lookup returns
     * -1.
     */
    public SparseArray<Character> mIndexer;

    @Override
    public int getViewTypeCount() {
        return TOTAL;
    }

    @Override
    public int getPositionBySection(String section) {
        if (mIndexer != null && section != null) {
            // The fixed top marker always jumps to position 0.
            if ("\u2191".equals(section)) {
                return 0;
            }
            else {
                char firstChar = section.charAt(0);
                // Matches on the first character. For example, with {5:'A', 12:'B'} and section
                // "B", indexOfValue gives 1 and keyAt(1) gives 12.
                int index = mIndexer.indexOfValue(firstChar);
                if (index >= 0) {
                    return mIndexer.keyAt(index);
                }
            }
        }

        // Returned when there is no indexer, the section is null, or no position has that
        // character.
        return -1;
    }
}
