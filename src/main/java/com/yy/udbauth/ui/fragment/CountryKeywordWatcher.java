package com.yy.udbauth.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/** Filters the country list by the keyword as it is typed. */
class CountryKeywordWatcher implements TextWatcher {
    final CountrySelectFragment fragment;

    CountryKeywordWatcher(CountrySelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.filterCountries(s.toString().trim());
    }
}
