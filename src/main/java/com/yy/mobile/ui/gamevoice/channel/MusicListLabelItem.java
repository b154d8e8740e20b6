/*
 * List row showing how many songs a scan found, with the count and the following measure character
 * drawn in a highlight colour. The count is fixed at construction, and updateHolder rebuilds the
 * styled text on each bind.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.CommonUtils;

public class MusicListLabelItem extends BaseListItem {

    /**
     * Count as given to the constructor; no range check.
     */
    private int mMusicCount;

    public MusicListLabelItem(Context context, int musicCount) {
        super(context, 1);
        mMusicCount = musicCount;
    }

    @Override
    public ViewHolder createViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_mymusiclabel, parent, false);
        return new SectionHolder(view);
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int type) {
        // Holders of any other type are left untouched.
        if (holder instanceof SectionHolder) {
            final SectionHolder sectionHolder = (SectionHolder) holder;
            String title = "共扫描到" + mMusicCount + "首歌曲";
            // The span starts at 4, the length of the fixed prefix, and ends just past the first
            // "首". For a count of 12 the title is "共扫描到12首歌曲", indexOf gives 6, maskLength is 7,
            // and the span colours "12首". A negative count puts the minus sign inside the span
            // too.
            int maskLength = title.indexOf("首") + 1;
            SpannableStringBuilder style = new SpannableStringBuilder(title);
            style.setSpan(new ForegroundColorSpan(CommonUtils.getColor(R.color.color_text_8086E0)), 4, maskLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sectionHolder.tvRemind.setText(style);
        }
    }

    private class SectionHolder extends ViewHolder {
        TextView tvRemind;

        public SectionHolder(View view) {
            super(view);
            tvRemind = (TextView) view.findViewById(R.id.remind);
        }
    }
}
