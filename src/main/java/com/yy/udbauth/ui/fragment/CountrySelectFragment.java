/*
 * Shows a searchable, fast-scroll list of countries and narrows it by prefix as the user types.
 * onCreateView inflates the views, hooks up the keyword watcher and starts LoadCountriesRunnable
 * on a new thread. showAllCountries and filterCountries each build a new CountryAdapter and
 * reattach the shared item click listener, so either one can replace the list on screen.
 * filterCountries does nothing until the countries field has been set.
 */
package com.yy.udbauth.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.yy.android.udbauth_ui.R;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.udbauth.ui.adapter.CountryAdapter;
import com.yy.udbauth.ui.tools.CountryHelper;
import com.yy.udbauth.ui.widget.IndexableListView;
import com.yy.udbauth.ui.widget.UdbEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountrySelectFragment extends UdbAuthBaseFragment {


    /**
     * This is the full list that filtering works on. It stays null until it is set elsewhere, and
     * filterCountries returns early while it is null.
     */
    List<CountryHelper.CountryInfo> countries;

    CountryAdapter countryAdapter;

    UdbEditText keywordEdit;

    long lastFilterTime = 0;

    private View rootView;

    private IndexableListView countryListView;

    AdapterView.OnItemClickListener itemClickListener = new CountryItemClickListener(this);

    TextWatcher keywordWatcher = new CountryKeywordWatcher(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_country_select, container, false);

        keywordEdit = (UdbEditText) rootView.findViewById(R.id.ua_fragment_country_select_et_keyword);
        countryListView = (IndexableListView) rootView.findViewById(R.id.ua_fragment_country_select_listview);
        countryListView.setFastScrollEnabled(true);

        setTitleText(R.string.ua_title_country_select);


        keywordEdit.setClearButton(R.id.ua_fragment_country_select_btn_clear_keyword);
        keywordEdit.addTextChangedListener(keywordWatcher);

        // Focus is turned off at first, and RequestFocusRunnable is posted on the edit's own queue
        // to run 1000 ms later.
        keywordEdit.setFocusable(false);
        Runnable requestFocusRunnable = new RequestFocusRunnable(this);
        keywordEdit.postDelayed(requestFocusRunnable, 1000);
        // Country loading runs on a separate thread, so onCreateView returns the root view without
        // waiting for it.
        Thread thread = new Thread(new LoadCountriesRunnable(this));
        thread.start();
        return rootView;
    }

    /**
     * Replaces any filtered adapter with one over the whole list and reattaches the item click
     * listener.
     */
    final void showAllCountries() {
        countryAdapter = new CountryAdapter(getContext(), countries);
        countryListView.setAdapter(countryAdapter);
        countryListView.setOnItemClickListener(itemClickListener);
    }


    final void filterCountries(String keyword) {
        if (countries == null) return;
        if (TextUtils.isEmpty(keyword)) {
            showAllCountries();
            return;
        }
        Locale locale = Locale.getDefault();
        List<CountryHelper.CountryInfo> filteredCountries = new ArrayList<CountryHelper.CountryInfo>();
        int count = countries.size();
        for (int i = 0; i < count; i++) {
            CountryHelper.CountryInfo country = countries.get(i);
            // A country matches when its name, pinyin or pinyinShouzimu starts with the keyword,
            // with both sides lower-cased under the default locale. For example, the keyword "CH"
            // matches a name that begins with "Ch".
            if ((country.name != null && country.name.toLowerCase(locale).startsWith(keyword.toLowerCase(locale)))
                    || (country.pinyin != null && country.pinyin.toLowerCase(locale).startsWith(keyword.toLowerCase(locale)))
                    || (country.pinyinShouzimu != null && country.pinyinShouzimu.toLowerCase(locale).startsWith(keyword.toLowerCase(locale)))) {
                // A country that is already in the result is removed and added again, so it
                // appears only once, at the end of the list.
                if (filteredCountries.contains(country)) {
                    filteredCountries.remove(country);
                }
                filteredCountries.add(country);
            }
        }
        countryAdapter = new CountryAdapter(getContext(), filteredCountries);
        countryListView.setAdapter(countryAdapter);
        countryListView.setOnItemClickListener(itemClickListener);
    }
}
