/*
 * Returns the tapped country to the calling activity as its result, then closes the country picker
 * fragment.
 */
package com.yy.udbauth.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.yy.udbauth.ui.tools.CountryHelper;

class CountryItemClickListener implements AdapterView.OnItemClickListener {
    final CountrySelectFragment fragment;

    CountryItemClickListener(CountrySelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Tapping a section header row does nothing. Nothing happens either once the fragment has
        // lost its activity.
        if (!this.fragment.countryAdapter.isSectionHeader(i) && this.fragment.getActivity() != null) {
            Intent intent = new Intent();
            // The item is cast to CountryInfo, so every non-header row of the adapter must hold
            // one. It is stored under the extra key country_info.
            intent.putExtra("country_info", (CountryHelper.CountryInfo) this.fragment.countryAdapter.getItem(i));
            this.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            this.fragment.finish();
        }
    }
}
