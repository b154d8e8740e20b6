/*
 * Supplies a single entry item of type T for the entry selector to show.
 */
package com.yy.mobile.ui.component.factory;

import com.yy.mobile.ui.component.IEntryItem;

public interface IEntryItemFactory<T extends IEntryItem> {
    T getEntryItem();
}
