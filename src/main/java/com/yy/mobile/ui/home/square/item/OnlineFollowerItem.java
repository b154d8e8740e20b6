/*
 * Builds one list row for a followed entry, either a person or a channel, from any IFakeFollower,
 * so every displayed value and id comes from that adapter. createViewHolder inflates the row and
 * caches its views in MyHolder. updateHolder fills those views and registers this item as the
 * click listener on the avatar, the channel button, the follow button and the whole row. onClick
 * then routes each tap by view id to OnClickItemListener. The ornament, SVGA resource and resume
 * flag set through the setters only reach the screen on the next updateHolder call.
 */
package com.yy.mobile.ui.home.square.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.widget.ornament.AvatarOrnamentView;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.ornament.AvatarOrnament;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

/**
 * <p>显示在线关注</p>
 */
public class OnlineFollowerItem extends BaseListItem implements View.OnClickListener {
    /**
     * Final, so the row always shows the same entry; RecommendUserAsFollower supplies person rows
     * and TeamAsFollower supplies channel rows.
     */
    private final IFakeFollower mFollower;
    /**
     * May be null, in which case onClick ignores every tap.
     */
    private OnClickItemListener mListener;

    private AvatarOrnament mAvatarOrnament;
    private SVGAVideoEntity svgaRes;
    /**
     * True for the bottom row, whose divider line is then hidden.
     */
    private boolean isLastLine;

    /**
     * Starts true; updateHolder reads it to decide whether the living animation runs or is
     * stopped.
     */
    private boolean isResume = true;

    public OnlineFollowerItem(final Context context, final IFakeFollower follower, final OnClickItemListener listener,
                              final SVGAVideoEntity svgaVideoEntity,boolean lastLine) {
        super(context, 0);
        mFollower = follower;
        mListener = listener;
        svgaRes = svgaVideoEntity;
        isLastLine = lastLine;
    }

    @Override
    public ViewHolder createViewHolder(final ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_follower, parent, false);
        return new MyHolder(v);
    }

    public long getUserId() {
        return mFollower.getUserId();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Any view id other than the avatar, channel button or follow button falls to the
            // default branch, which covers taps on the row itself.
            switch (v.getId()) {
                case R.id.img_icon:
                    mListener.onClickUser(mFollower.getUserId());
                    break;
                case R.id.img_goto:
                    mListener.onClickChannel(mFollower.getTopSid(), mFollower.getSubSid());
                    break;
                case R.id.btn_follow:
                    mListener.onClickFollow(mFollower.getUserId());
                    // The follow statistic is reported only for entries that can be followed,
                    // which are the same entries whose follow button is visible.
                    if(mFollower.canFollow()){
                        CoreManager.getCore(StatisticReport.class).reportClickFollow(2);
                    }
                    break;
                default:
                    // Person entries open the user page; other entries enter the channel using
                    // their top and sub ids.
                    if (mFollower.isRegardAsUser()) {
                        mListener.onClickUser(mFollower.getUserId());
                        if(mFollower.canFollow()){
                            CoreManager.getCore(StatisticReport.class).reportClickFollow(2);
                        }
                    } else {
                        mListener.onClickChannel(mFollower.getTopSid(), mFollower.getSubSid());
                    }
                    break;
            }
        }
    }


    /**
     * Shows the animation only when an SVGA resource is loaded and the follower is live, building
     * a fresh drawable on each bind. Otherwise it stops any running animation and hides the view.
     * While paused, a visible animation is stopped instead of started.
     */
    private void showLiving(SVGAImageView view){
        if (svgaRes != null && mFollower.isLiving()){
            view.setVisibility(View.VISIBLE);
            SVGADrawable drawable = new SVGADrawable(svgaRes);
            view.setImageDrawable(drawable);
            if (isResume){
                view.startAnimation();
            }else{
                if (view.isAnimating()){
                    view.stopAnimation();
                }
            }
        }else{
            if (view.isAnimating()){
                view.stopAnimation();
            }
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateHolder(final ViewHolder holder, final int type, final int position) {
        // The cast relies on the holder having been made by createViewHolder.
        MyHolder myHolder = (MyHolder) holder;
        myHolder.mTitleTv.setText(mFollower.getTitle());
        FaceHelper.loadFriendFace(mFollower.getLogoIndex(), mFollower.getLogoUrl(), myHolder.mLogoImg);
        myHolder.mLogoImg.setOnClickListener(this);
        if (mFollower.showSubInfo()) {
            myHolder.mSubLayout.setVisibility(View.VISIBLE);
            myHolder.mSubTitleTv.setText(mFollower.getSubTitle());
            // A null or empty tag text hides the tag.
            if (TextUtils.isEmpty(mFollower.getTagText())) {
                myHolder.mTagTv.setVisibility(View.GONE);
            } else {
                myHolder.mTagTv.setVisibility(View.VISIBLE);
                myHolder.mTagTv.setText(mFollower.getTagText());
                myHolder.mTagTv.setTextColor(mFollower.getTagColor());
                final Drawable bg = myHolder.mTagTv.getBackground();
                // Gives the tag's shape background a 1-pixel border in the same color as the tag
                // text.
                if (bg != null && bg instanceof GradientDrawable) {
                    ((GradientDrawable) bg).setStroke(1, mFollower.getTagColor());
                }
            }
        } else {
            myHolder.mSubLayout.setVisibility(View.GONE);
        }
        // The channel button appears only for channel entries; for example, TeamAsFollower returns
        // true and RecommendUserAsFollower returns false.
        myHolder.mFlyBtn.setVisibility(mFollower.isInChannel() ? View.VISIBLE : View.GONE);
        myHolder.mFlyBtn.setOnClickListener(this);

        myHolder.mFollowBtn.setVisibility(mFollower.canFollow() ? View.VISIBLE : View.GONE);
        myHolder.mFollowBtn.setOnClickListener(this);
        showLiving(myHolder.mLivingView);
        // Without an ornament the view is hidden, so a recycled holder never keeps an earlier
        // row's ornament.
        if (mAvatarOrnament != null) {
            myHolder.mOrnamentView.setVisibility(View.VISIBLE);
            myHolder.mOrnamentView.setData(mAvatarOrnament.logoUrl);
        }else{
            myHolder.mOrnamentView.setVisibility(View.GONE);
        }
        myHolder.mLine.setVisibility(isLastLine ? View.GONE : View.VISIBLE);
        myHolder.itemView.setOnClickListener(this);
    }

    /**
     * Takes effect on the next updateHolder.
     */
    public void setAvatarOrnament(AvatarOrnament ornament) {
        this.mAvatarOrnament = ornament;
    }

    public void setSvgaRes(SVGAVideoEntity svgaRes) {
        this.svgaRes = svgaRes;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    public void setListener(OnClickItemListener mListener) {
        this.mListener = mListener;
    }

    public interface OnClickItemListener {
        void onClickUser(long uid);

        void onClickChannel(long topSid, long subSid);

        void onClickFollow(long uid);
    }

    /**
     * Looks each child view up once when the holder is created, so binds skip repeated
     * findViewById calls.
     */
    public static final class MyHolder extends ViewHolder {
        ImageView mLogoImg;
        TextView mTitleTv;
        TextView mTagTv;
        TextView mSubTitleTv;
        View mSubLayout;
        View mFlyBtn;
        AvatarOrnamentView mOrnamentView;
        /**
         * 主播正在直播标识
         */
        public final SVGAImageView mLivingView;
        View mFollowBtn;
        View mLine;

        public MyHolder(final View itemView) {
            super(itemView);
            mLogoImg = itemView.findViewById(R.id.img_icon);
            mOrnamentView = itemView.findViewById(R.id.ornament);
            mTitleTv = itemView.findViewById(R.id.tv_title);
            mLivingView = itemView.findViewById(R.id.living_view);
            mFlyBtn = itemView.findViewById(R.id.img_goto);
            mFollowBtn = itemView.findViewById(R.id.btn_follow);
            mTagTv = itemView.findViewById(R.id.tv_tag);
            mSubTitleTv = itemView.findViewById(R.id.tv_sub_title);
            mSubLayout = itemView.findViewById(R.id.layout_sub_line);
            mLine = itemView.findViewById(R.id.divide_line);
        }
    }
}
