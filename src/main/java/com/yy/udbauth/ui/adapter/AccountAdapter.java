/*
 * Feeds a list of account names to a list view, one row per name with a delete button. Each bound
 * row gets a fresh AccountDeleteListener holding its name, which reports a click to the
 * DeleteListener passed in at construction; a null list shows no rows.
 */
package com.yy.udbauth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yy.android.udbauth_ui.R;

import java.util.List;

public class AccountAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<String> accounts;
	DeleteListener deleteListener;

	public AccountAdapter(Context context, List<String> accounts, DeleteListener deleteListener) {

		this.context = context;
		this.deleteListener = deleteListener;
		this.accounts = accounts;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return accounts == null ? 0 : accounts.size();
	}

	@Override
	public Object getItem(int i) {
		return accounts == null ? null : accounts.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder2 holder;

		View v = view;
		// Rows are recycled: a new view is inflated and its two child views cached in a
		// ViewHolder2 tag only when none is supplied.
		if (v == null) {
			v = inflater.inflate(R.layout.ua_item_account, viewGroup, false);
			holder = new ViewHolder2();
			holder.deleteButton = (ImageButton) v.findViewById(R.id.ua_item_account_btn_delete);
			holder.nameView = (TextView) v.findViewById(R.id.ua_item_account_name);
			v.setTag(holder);
		} else {
			holder = (ViewHolder2) v.getTag();
		}

		String item = (String) getItem(i);
		// 列表为空时item为null
		if (item != null) {
			holder.nameView.setText(item);
			// A new listener is set on every bind so a recycled row never deletes the name it
			// showed before.
			holder.deleteButton.setOnClickListener(new AccountDeleteListener(this, item));
		} else {
			holder.nameView.setText("");
			holder.deleteButton.setOnClickListener(null);
		}

		return v;
	}

	public interface DeleteListener {
		void onAccountDelete(String account);
	}

	class ViewHolder2 {
		TextView nameView;
		ImageButton deleteButton;
	}
}
