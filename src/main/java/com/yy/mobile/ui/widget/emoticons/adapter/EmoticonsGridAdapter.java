/*
 * Backs a grid of emoticons in which each cell shows an item's bitmap at that item's alpha and,
 * when tapped, passes the item to the insert listener. getView recycles cells and stores the item
 * as the ImageView's tag, so the click handler reads back whichever item is currently bound.
 */
package com.yy.mobile.ui.widget.emoticons.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yy.mobile.aop.click.DoNotHookClick;
import com.yy.mobile.framework.R;
import com.yy.mobile.ui.widget.emoticons.IEmoticonsDataInterface;

import java.util.List;

/**
 * 表情Grid适配器
 */
public class EmoticonsGridAdapter<T extends IEmoticonsDataInterface> extends BaseAdapter {
	/**
	 * Receives every tapped item; it must be non-null, because the click handler calls it without
	 * a check.
	 */
	IEmoticonsInsertListener<T> mListener;
	private List<T> iconList;
	private Context mContext;

	/**
	 * 构造函数
	 */
	public EmoticonsGridAdapter(Context context, List<T> iconList, IEmoticonsInsertListener<T> listener) {
		this.mContext = context;
		this.iconList = iconList;
		this.mListener = listener;
	}

	@Override
	public int getCount() {
		return this.iconList.size();
	}

	@Override
	public T getItem(int position) {
		return iconList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Reuses the recycled cell when the grid supplies one; otherwise it inflates a new cell
		// that is not attached to the parent.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.emoticons_item, null, false);
		}
		T iconInfo = this.getItem(position);
		ImageView pv = (ImageView) convertView.findViewById(R.id.emoticon_view);
		// A fresh drawable is made on each bind, so the per-item alpha applies only to this cell.
		BitmapDrawable db = new BitmapDrawable(mContext.getResources(), iconInfo.getBitmap());
		db.setAlpha(iconInfo.getAlphaValue());
		pv.setImageDrawable(db);
		pv.setTag(iconInfo);
		pv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@DoNotHookClick
			public void onClick(View pv) {
				mListener.onInsertSmiley((T) pv.getTag());
			}
		});
		return convertView;
	}
	
	public interface IEmoticonsInsertListener<T> {
		public void onInsertSmiley(T smiley);
	}

}
