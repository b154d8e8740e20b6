/*
 * Shows one row of a sign-in ranking list and passes row taps to a listener. The constructor
 * stores the entry, its zero-based rank, the listener and a view type. createViewHolder inflates
 * the row, and updateHolder fills it and makes this item the row's click listener. A tap enters
 * onClick, which packs the item, view and a join point into SignRankListItem$AjcClosure1 and hands
 * it to ClickEventHook.clickFilterHook. Only if that hook runs the closure does
 * onClick_aroundBody0 reach the listener. The static initializer builds ajc$tjp_0 before any
 * click, since onClick passes it to Factory.makeJP.
 */
package com.yy.mobile.ui.channel.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.channel.SignRankFragment;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.gamevoice.channel.SignRankInfo;
import com.garvato.common.view.facehelper.FaceHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SignRankListItem extends BaseListItem implements View.OnClickListener {

    /**
     * Receives the tapped row's SignRankInfo. If no listener was supplied, a tap does nothing.
     */
    public interface OnRankItemClickListener {
        void onRankItemClick(SignRankInfo info);
    }

    /**
     * Static description of the onClick execution. ajc$preClinit fills it once, and every instance
     * shares it when making join points.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private SignRankInfo mInfo;
    /**
     * Zero-based rank. Values 0 to 2 show a medal image, and higher values show the rank plus one
     * as text.
     */
    private int mLevel;
    private OnRankItemClickListener mListener;
    /**
     * Compared with SignRankFragment.RANK_FRAGMENT_TYPE_ALL to decide whether the consecutive-days
     * label is shown.
     */
    private int mViewType;

    static {
        ajc$preClinit();
    }

    /**
     * viewType goes both to the base class and to mViewType, so it selects the row type and also
     * controls the days label.
     */
    public SignRankListItem(Context context, SignRankInfo info, int level, OnRankItemClickListener listener, int viewType) {
        super(context, viewType);
        mInfo = info;
        mLevel = level;
        mListener = listener;
        mViewType = viewType;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SignRankListItem.java", SignRankListItem.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.channel.items.SignRankListItem",
                        "android.view.View", "v", "", "void"), 87);
    }

    /**
     * Called from SignRankListItem$AjcClosure1.run with the values onClick packed. It reads the
     * listener at tap time and skips the call when it is null.
     */
    static final void onClick_aroundBody0(SignRankListItem item, View v, JoinPoint joinPoint) {
        OnRankItemClickListener listener = item.mListener;
        if (listener != null) {
            listener.onRankItemClick(item.mInfo);
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        // Passing false for attachToRoot leaves attaching to the list; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_sign_rank, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        // the click body runs through ClickEventHook's filter
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // This order must match the indexes that SignRankListItem$AjcClosure1.run casts: item at
        // 0, view at 1 and join point at 2.
        Object[] args = {this, v, joinPoint};
        hook.clickFilterHook(v, new SignRankListItem$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int i, int i1) {
        super.updateHolder(viewHolder, i, i1);
        MyViewHolder holder = (MyViewHolder) viewHolder;

        // Set on every bind, so a recycled view points at the item bound to it last.
        holder.itemView.setOnClickListener(this);

        // mInfo is dereferenced here and below without a check, so the item must be built with a
        // non-null SignRankInfo.
        FaceHelper.loadFaceWithPlaceholder(mInfo.icon, 0, FaceHelper.FaceType.FriendFace,
                holder.imgHead, com.ixnofen.R.drawable.icon_default_portrait_online);
        holder.tvNickName.setText(mInfo.nickName);
        // For example, mLevel 0 shows sign_level_1, 1 shows sign_level_2 and 2 shows sign_level_3,
        // while mLevel 5 hides the image and shows "6".
        if (mLevel <= 2) {
            holder.imgSignLevel.setVisibility(View.VISIBLE);
            // Both visibilities are set on each bind because the holder may come from a row of the
            // other kind.
            holder.tvSignLevel.setVisibility(View.GONE);
            if (mLevel == 0) {
                holder.imgSignLevel.setImageResource(R.drawable.sign_level_1);
            } else if (mLevel == 1) {
                holder.imgSignLevel.setImageResource(R.drawable.sign_level_2);
            } else if (mLevel == 2) {
                holder.imgSignLevel.setImageResource(R.drawable.sign_level_3);
            }
        } else {
            holder.imgSignLevel.setVisibility(View.GONE);
            holder.tvSignLevel.setVisibility(View.VISIBLE);
            holder.tvSignLevel.setText(String.valueOf(mLevel + 1));
        }

        // Only sex value 1 counts as male; any other value picks the non-male role icon.
        boolean male = mInfo.sex == 1;// 性别区分图标
        int role = mInfo.role;
        holder.imgRole.setImageBitmap(MemberIconSet.getMemberIcon(role, male));
        // For example, count 12 is shown as "12个".
        holder.tvSignScore.setText(String.format("%d个", mInfo.count));
        // The all-type ranking hides the days label. Any other view type shows continueCount, so 3
        // is shown as "连续签到3天".
        if (mViewType == SignRankFragment.RANK_FRAGMENT_TYPE_ALL) {
            holder.tvContinueSignDays.setVisibility(View.GONE);
        } else {
            holder.tvContinueSignDays.setVisibility(View.VISIBLE);
            holder.tvContinueSignDays.setText(String.format("连续签到%d天", mInfo.continueCount));
        }
    }

    /**
     * Finds the row's views once at creation, so each updateHolder call reuses them.
     */
    private class MyViewHolder extends ViewHolder {

        CircleImageView imgHead;
        ImageView imgSignLevel;
        TextView tvSignLevel;
        ImageView imgRole;
        TextView tvNickName;
        TextView tvSignScore;
        TextView tvContinueSignDays;

        public MyViewHolder(View view) {
            super(view);
            imgHead = (CircleImageView) view.findViewById(R.id.img_head);
            imgSignLevel = (ImageView) view.findViewById(R.id.img_sign_level);
            tvSignLevel = (TextView) view.findViewById(R.id.tv_sign_level);
            imgRole = (ImageView) view.findViewById(R.id.member_role);
            tvNickName = (TextView) view.findViewById(R.id.nick_name);
            tvSignScore = (TextView) view.findViewById(R.id.sign_score);
            tvContinueSignDays = (TextView) view.findViewById(R.id.continue_sign_days);
        }
    }

}
