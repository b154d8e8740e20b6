/*
 * Pager adapter that builds one page per recommended team and reports the team id when a page is
 * tapped. instantiateItem inflates and fills a fresh view from the IRecommendTeam at that
 * position, adds it to the container and returns the view itself as the page key, which
 * isViewFromObject checks by identity. update only stores the new list, so the caller has to call
 * notifyDataSetChanged afterwards; because getItemPosition returns POSITION_NONE, every existing
 * page is then destroyed and rebuilt.
 */
package com.yy.mobile.ui.widget.square;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;

import java.util.List;

public class RecommendAdapter extends PagerAdapter implements View.OnClickListener{
    private List<IRecommendTeam> teamList;
    private OnClickItemListener mListener;

    public RecommendAdapter(OnClickItemListener listener) {
        this.mListener = listener;
    }

    interface OnClickItemListener {
        void onClick(long topSid);
    }

    private View getPagerView(ViewGroup container, int position) {
        // A new view is inflated for every page with no reuse; destroyItem removes it from the
        // container again.
        final View view = View.inflate(container.getContext(), R.layout.list_item_team_recommend, null);
        final IRecommendTeam item = getItem(position);
        if (null == item) {
            // An out-of-range position yields a blank page with no tag or click listener, so
            // tapping it does nothing.
            return view;
        }
        final ViewHolder vh = new ViewHolder(view);
        item.applyLogo(vh.iconImg);
        vh.mTitleTv.setText(item.getTeamName());
        vh.mDetailsTv.setText(item.getDetails());
        vh.mTimeTv.setText(item.getTime());

        // The id is boxed into a Long tag; onClick turns it back through toString, e.g. 12345
        // becomes "12345" and then 12345L.
        view.setTag(item.getTeamId());
        view.setOnClickListener(this);
        return view;
    }

    private IRecommendTeam getItem(int position) {
        if (0 <= position && position < getCount()) {
            return teamList.get(position);
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return null != teamList ? teamList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = getPagerView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    @Override
    public void onClick(View v) {
        final Object tag = v.getTag();
        if (null != tag && null != mListener) {
            long topSid = StringUtils.safeParseLong(tag.toString());
            // A zero id, as from a team whose topSid did not parse, is not reported to the
            // listener.
            if (0 != topSid) {
                mListener.onClick(topSid);
            }
        }
    }


    public void update(List<IRecommendTeam> teamList) {
        this.teamList = FP.getSnapshot(teamList);
    }

    static final class ViewHolder {
        final View itemView;
        final ImageView iconImg;
        final TextView mTitleTv;
        final TextView mDetailsTv;
        final TextView mTimeTv;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            iconImg = (ImageView) itemView.findViewById(R.id.img_icon);
            mTitleTv = (TextView) itemView.findViewById(R.id.title_tv);
            mDetailsTv = (TextView) itemView.findViewById(R.id.details_tv);
            mTimeTv = (TextView) itemView.findViewById(com.yy.pushsvc.R.id.tv_time);
        }
    }
}
