/*
 * Supplies a category item of type T for the entry selector to show.
 */
package com.yy.mobile.ui.component.factory;

import com.yy.mobile.ui.component.ICategoryItem;

public interface ICategoryItemFactory<T extends ICategoryItem> {
    T getCategoryItem();
}
