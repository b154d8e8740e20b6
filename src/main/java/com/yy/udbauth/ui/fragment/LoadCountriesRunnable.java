package com.yy.udbauth.ui.fragment;

import com.yy.udbauth.ui.tools.CountryHelper;

import java.io.IOException;

/**
 * Loads the country list, then posts a UI refresh; does nothing if the fragment is detached.
 */
class LoadCountriesRunnable implements Runnable {
    final CountrySelectFragment fragment;

    LoadCountriesRunnable(CountrySelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (this.fragment.getActivity() != null) {
                // getActivity is called again here, so a detach between the calls can still throw.
                this.fragment.countries = CountryHelper.loadCountries(this.fragment.getActivity());
                this.fragment.getActivity().runOnUiThread(new NotifyCountryListChangedRunnable(this));
            }
        } catch (IOException e) {
            // On IOException the list is left unchanged and no refresh is posted.
            e.printStackTrace();
        }
    }
}
