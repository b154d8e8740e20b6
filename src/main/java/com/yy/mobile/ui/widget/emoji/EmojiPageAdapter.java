/*
 * Splits the emoji list into ViewPager pages of 12. Each page is a 6-column GridView, so two rows
 * of six, backed by an EmojiGridAdapter over that page's slice. Clicks in every page go to the
 * single IEmojiClick set by setEmojiClick.
 */
package com.yy.mobile.ui.widget.emoji;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.almefen.zhuiyin.R;
import com.garvato.business.call.bean.EmojiInfo;

import java.util.ArrayList;
import java.util.List;

public class EmojiPageAdapter extends PagerAdapter {

    private Context mContext;
    private List<EmojiInfo> mEmojiList = null;

    private static final int ICONS_PER_PAGE = 12;
    private static final int GRID_COLUMNS = 6;
    private IEmojiClick mEmojiClick;

    public EmojiPageAdapter(Context context, List<EmojiInfo> emojiList) {
        this.mContext = context;
        this.mEmojiList = emojiList;
    }


    @Override
    public int getCount() {
        // Rounds up, so a partial page still counts. For example, 25 emojis give ceil(25 / 12.0) =
        // 3 pages, and an empty list gives 0.
        return (int) Math.ceil(mEmojiList.size() / (double) (ICONS_PER_PAGE));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.emoji_grid, null);
        List<EmojiInfo> pageData = new ArrayList<>();
        // Page p covers indices 12p through 12p + 11 and stops at the list end. With 25 emojis,
        // page 2 holds only index 24.
        for (int i = position * ICONS_PER_PAGE; i < (position * ICONS_PER_PAGE) + ICONS_PER_PAGE; i++) {
            if (i < mEmojiList.size()) {
                pageData.add(mEmojiList.get(i));
            } else {
                break;
            }
        }

        GridView gridView = (GridView) view.findViewById(R.id.emoji_grid);
        gridView.setSelector(android.R.color.transparent);
        gridView.setNumColumns(GRID_COLUMNS);
        EmojiGridAdapter adapter = new EmojiGridAdapter(mContext, pageData);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Reads through the grid's own adapter, so the position indexes the page slice,
                // not the full list.
                EmojiInfo emojiInfo = (EmojiInfo) parent.getItemAtPosition(position);
                Log.d("EmojiPageAdapter", "onItemClick  = " + emojiInfo);
                // The listener is looked up at click time, so setting it after pages exist still
                // takes effect.
                if (mEmojiClick != null) {
                    mEmojiClick.clickEmoji(emojiInfo);
                }
            }
        });
        // The view itself is the page key. isViewFromObject matches it by identity, and
        // destroyItem removes it from the container.
        container.addView(view);
        return view;
    }

    public void setEmojiClick(IEmojiClick emojiClick) {
        this.mEmojiClick = emojiClick;

    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public interface IEmojiClick {
        public void clickEmoji(EmojiInfo emoji);
    }
}
