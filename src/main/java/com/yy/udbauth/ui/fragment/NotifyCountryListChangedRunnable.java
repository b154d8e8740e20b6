/*
 * Run on the UI thread after countries load to show the full list. Skips this when the fragment
 * has no context.
 */
package com.yy.udbauth.ui.fragment;

class NotifyCountryListChangedRunnable implements Runnable {
    final LoadCountriesRunnable loader;

    NotifyCountryListChangedRunnable(LoadCountriesRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (this.loader.fragment.getContext() == null) return;
        this.loader.fragment.showAllCountries();
    }
}
