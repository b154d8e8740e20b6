/*
 * Contract for a category item: it supplies a result fetcher, id, title and logo URL, and is
 * Parcelable.
 */
package com.yy.mobile.ui.component;

import android.os.Parcelable;

import com.yy.mobile.ui.component.action.fetcher.ResultFetcher;

public interface ICategoryItem extends Parcelable {

    ResultFetcher getFetcher();

    long getId();

    String getTitle();

    String getLogoUrl();
}
