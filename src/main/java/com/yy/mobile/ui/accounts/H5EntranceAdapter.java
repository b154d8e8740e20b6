/*
 * Fills a list with rows built from ExternalTagInfo items, each showing a name, content text and a
 * round icon. Clicking a row opens that item's URL through TagClickListener. Rows are recycled
 * through a view holder stored in each view's tag. setData replaces the whole list and refreshes
 * the rows.
 */
package com.yy.mobile.ui.accounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.FP;
import com.garvato.business.strategy.model.ExternalTagInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class H5EntranceAdapter extends BaseAdapter {

    /**
     * Package-visible so TagClickListener can read it and cast it to BaseActivity when opening a
     * page.
     */
    Context mContext;
    private List<ExternalTagInfo> mList;

    /**
     * Caches a row's child views so a recycled row is rebound without new findViewById calls.
     */
    private class MyHolder {
        public View itemView;
        public CircleImageView tagIcon;
        public TextView tvTagContent;
        public TextView tvTagName;
    }


    public H5EntranceAdapter(Context context, List<ExternalTagInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        final ExternalTagInfo info = mList.get(position);
        // A row is inflated only when there is no view to reuse, and setTag attaches its holder so
        // the else branch can recover it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_h5_layout, parent, false);
            holder = new MyHolder();
            holder.itemView = convertView.findViewById(R.id.tag_view);
            holder.tagIcon = (CircleImageView) convertView.findViewById(R.id.tag_icon);
            holder.tvTagContent = (TextView) convertView.findViewById(R.id.tag_content);
            holder.tvTagName = (TextView) convertView.findViewById(R.id.tag_name);

            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        if (info != null) {
            final String url = info.url;
            final String title = info.tagName;
            holder.tvTagName.setText(title);
            holder.tvTagContent.setText(info.tagContent);

            // With an empty icon URL the default logo is shown; otherwise the image loads from the
            // URL with a loading logo meanwhile.
            if (FP.empty(info.tagUrl)) {
                holder.tagIcon.setImageResource(R.drawable.icon_mobile_channel_logo_default);
            } else {
                ImageManager.instance().loadImage(mContext, info.tagUrl,
                        holder.tagIcon, R.drawable.icon_loading_logo);
            }

            // A fresh listener on each bind means a recycled row opens the title and URL of the
            // entry it now shows.
            holder.itemView.setOnClickListener(new TagClickListener(this,title,url));
        }
        return convertView;
    }

    @UiThread
    public void setData(List<ExternalTagInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
