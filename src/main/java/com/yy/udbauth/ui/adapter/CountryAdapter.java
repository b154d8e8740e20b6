/*
 * Shows a country list in which header rows, marked by the "-----123---321-----" substring in
 * their name, serve as fast-scroll targets. There are 27 sections: "#" then A to Z. A section
 * letter is mapped to a header row by comparing first characters with CountryHelper.isSameInitial.
 * getView styles each recycled row as either a header or a country on every bind.
 */
package com.yy.udbauth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.yy.android.udbauth_ui.R;
import com.yy.udbauth.ui.tools.CountryHelper;
import com.yy.udbauth.ui.tools.CountryHelper.CountryInfo;

import java.util.List;

public class CountryAdapter extends BaseAdapter implements SectionIndexer {
	private LayoutInflater inflater;
	private List<CountryInfo> countries;
	private float density;

	public CountryAdapter(Context context, List<CountryInfo> countries) {
		inflater = LayoutInflater.from(context);
		this.countries = countries;
		density = context.getResources().getDisplayMetrics().density;
	}

	/* 是否首字母目录 */
	public boolean isSectionHeader(int position) {
		return countries.get(position).name.contains("-----123---321-----");
	}

	@Override
	public int getCount() {
		return countries == null ? 0 : countries.size();
	}

	@Override
	public Object getItem(int position) {
		return countries == null ? null : countries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 返回与该首字母对应的首字母目录项在列表中的位置，找不到时返回0。
	 * 
	 * @param sectionIndex
	 *            an index into the array of strings returned by {@link #getSections()}
	 */
	@Override
	public int getPositionForSection(int sectionIndex) {
		// Section 0 is "#", which always jumps to the top row.
		if (sectionIndex == 0) {
			return 0;
		}
		
		char c = ((String)getSections()[sectionIndex]).charAt(0);
		int count = getCount();
		// Scans from the last row down to row 1 and returns the first header that matches, so with
		// two matching headers the later one wins. For example, sectionIndex 2 yields 'B', which
		// is compared with the first character of each header name.
		for (int i = count-1; i > 0; --i) {
			CountryInfo countryInfo = countries.get(i);
			if (countryInfo.name.contains("-----123---321-----")) {
				if (CountryHelper.isSameInitial(c, countryInfo.name.charAt(0))) {
					return i;
				}
			} else {
				continue;
			}
		}
		
		return 0;
	}

	/**
	 * Returns an array of objects representing sections of the list.
	 * 
	 * 包含“#”（点击“#”会进入到顶部）
	 */
	@Override
	public Object[] getSections() {
		// Rebuilt on each call; index i holds character i of the string, so index 1 is "A" and
		// index 26 is "Z".
		String[] sections = new String[27];
		
		for (int i = 0; i < sections.length; i++) {
			sections[i] = String.valueOf("#ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(i));
		}

		return sections;
	}

	/**
	 * 始终返回0。
	 */
	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		// No holder is cached, so both TextViews are looked up on every bind.
		if (view == null) {
			view = inflater.inflate(R.layout.ua_item_country, parent, false);
		}

		final TextView name = (TextView) view.findViewById(R.id.ua_item_country_name);
		final TextView number = (TextView) view.findViewById(R.id.ua_item_country_number);

		CountryInfo countryInfo = countries.get(position);
		// Each branch resets padding, height, background and number visibility because a recycled
		// view may have shown the other row kind. At density 2.0 a country row gets 30px padding
		// and 90px height, and a header gets 34px and 60px.
		if (!countryInfo.name.contains("-----123---321-----")) {
			int marginLeft = (int) (15 * density);
			view.setPadding(marginLeft, 0, marginLeft, 0);

			view.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, (int) (45 * density)));
			view.setBackgroundResource(R.drawable.ua_selector_list_item);

			name.setText(countryInfo.name);
			name.setTextColor(0xFF333333);

			number.setVisibility(View.VISIBLE);
			number.setText(countryInfo.number);
		} else {
			int marginLeft = (int) (17 * density);
			view.setPadding(marginLeft, 0, marginLeft, 0);
			
			view.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, (int) (30 * density)));
			view.setBackgroundColor(0xFFF6F6F6);

			name.setText(countryInfo.name.replace("-----123---321-----", ""));
			name.setTextColor(0xFF767676);

			number.setVisibility(View.GONE);
		}
		return view;
	}

}
