/*
 * Supplies the cells of one emoji page to a GridView, each showing the emoji's name and its
 * thumbnail. A null list counts as empty, and positions past the end yield null from getItem. Cell
 * views are reused whenever the grid passes one back. Thumbnails load at 44dp square and show a
 * loading drawable until ready.
 */
package com.yy.mobile.ui.widget.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.image.ImageManager;
import com.garvato.business.call.bean.EmojiInfo;
import com.ixnofen.R;

import java.util.List;

import tv.athena.util.ui.DimenUtil;

public class EmojiGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<EmojiInfo> mEmojiList = null;

    public EmojiGridAdapter(Context context, List<EmojiInfo> emojiList) {
        this.mContext = context;
        this.mEmojiList = emojiList;
    }

    public int getCount() {
        return mEmojiList != null ? mEmojiList.size() : 0;
    }

    public Object getItem(int position) {
        if (getCount() <= position) {
            return null;
        }

        return mEmojiList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when the grid has no recycled view to offer. The null parent means the
            // layout root's own layout params are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.emoji_item, null, false);
        }

        EmojiInfo emojiInfo = (EmojiInfo) getItem(position);
        ImageView emoticonView = (ImageView) convertView.findViewById(com.lib_zxing.R.id.emoticon_view);
        TextView nameView = (TextView) convertView.findViewById(R.id.name_view);
        nameView.setText(emojiInfo.name);
        // The image manager gets the thumbnail URL, a target size of 44dp by 44dp converted to
        // pixels, and a placeholder drawable for the load.
        ImageManager.instance().loadImage(mContext, emojiInfo.thumbnail, emoticonView,
                DimenUtil.dpToPx(44.0F), DimenUtil.dpToPx(44.0F), com.almefen.zhuiyin.R.drawable.icon_loading_logo);
        return convertView;
    }
}
