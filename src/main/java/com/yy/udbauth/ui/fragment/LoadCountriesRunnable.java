/*
 * Loads the country list into the fragment's countries field. It then posts
 * NotifyCountryListChangedRunnable to the activity's UI thread so the list view is refreshed
 * there.
 */
package com.yy.udbauth.ui.fragment;

import android.app.Activity;

import com.yy.udbauth.ui.tools.CountryHelper;

import java.io.IOException;

class LoadCountriesRunnable implements Runnable {
    final CountrySelectFragment fragment;

    LoadCountriesRunnable(CountrySelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                // The activity is read once, so a detach between the calls cannot make it null.
                this.fragment.countries = CountryHelper.loadCountries(activity);
                activity.runOnUiThread(new NotifyCountryListChangedRunnable(this));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
