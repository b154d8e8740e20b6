/*
 * Feeds a RecyclerView with five user slots for a mini channel view. Each incoming list is kept or
 * copied, then padded with ChannelUserInfo.EMPTY placeholders or cut to its first five, so
 * getItemCount returns five after construction, any setter or clear. The setOnlineList that takes
 * diffSet rebuilds only when isChanged finds a listed id. Binding shows an avatar, a nickname and
 * a speaking animation for a real user, or an empty background for a placeholder. Clicks on real
 * users go to the listener given to setOnUserClickListener.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.common.view.facehelper.FaceHelper;
import com.ixnofen.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MiniOnlineUserAdapter extends RecyclerView.Adapter<MiniOnlineUserAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Slot count: shorter lists are padded with placeholders up to this size, and longer ones are
     * cut down to it.
     */
    private final static int USER_SIT_LEAST = 5;
    private List<ChannelUserInfo> userList;
    MiniChannelOnlineUsers.OnUserClickListener mListener;

    public MiniOnlineUserAdapter(Context ctx, List<ChannelUserInfo> sub) {
        mContext = ctx;
        // The caller's list object is kept as it is, so the padding in checkItemLeastCount appends
        // placeholders to that same list.
        userList = sub;
        checkItemLeastCount();
    }

    // 不足position，补齐数据
    private void checkItemLeastCount() {
        if (userList == null) {
            userList = new ArrayList<>(MiniOnlineUserAdapter.USER_SIT_LEAST);
        }
        // Example: 3 users get 2 EMPTY entries appended, giving 5, while 8 users keep positions 0
        // to 4. A list of exactly 5 takes the else branch and becomes a subList view over itself.
        if (userList.size() < MiniOnlineUserAdapter.USER_SIT_LEAST) {
            for (int i = userList.size(); i < MiniOnlineUserAdapter.USER_SIT_LEAST; i++) {
                userList.add(ChannelUserInfo.EMPTY);
            }
        } else {
            userList = userList.subList(0, MiniOnlineUserAdapter.USER_SIT_LEAST);
        }
    }

    /**
     * Returns true when either list is null or empty, which forces a rebuild. Otherwise it returns
     * true only if some id in the new list or the current list appears in diffSet, so a user who
     * joins or leaves is caught from either side. Example: current ids {1,2}, new ids {1,3} and
     * diffSet {3} give true, while diffSet {9} gives false and the old list stays.
     */
    private boolean isChanged(@NonNull Set<Long> diffSet, List<ChannelUserInfo> newList) {
        if (userList == null || userList.isEmpty() || null == newList || newList.isEmpty()) {
            return true;
        }
        for (ChannelUserInfo info: newList) {
            if (null != info && diffSet.contains(info.userId)) {
                return true;
            }
        }
        for (ChannelUserInfo info: userList) {
            if (null != info && diffSet.contains(info.userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the four views of one slot once per inflated item and reuses them as the
     * RecyclerView recycles the holder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mIconImg;
        ImageView speakingFlag;
        TextView  mNickTv;
        View emptyBg;

        MyViewHolder(View view) {
            super(view);
            mIconImg = view.findViewById(com.almefen.zhuiyin.R.id.user_avatar);
            mNickTv = view.findViewById(com.almefen.zhuiyin.R.id.nick_tv);
            speakingFlag = view.findViewById(com.almefen.zhuiyin.R.id.speaking_flag);
            emptyBg = view.findViewById(com.almefen.zhuiyin.R.id.empty_bg);
        }
    }
    /**
     * Adds the same right gap after every item and no gap on the other three sides.
     */
    public static class Divider extends RecyclerView.ItemDecoration {
        private final int mRight;

        public Divider(final int right) {
            mRight = right;
        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            outRect.set(0, 0, mRight, 0);
        }
    }

    private void startSpeaking(ImageView speakingFlag){
        // The resource is set again on each start, so the flag holds the animation drawable before
        // start is called.
        speakingFlag.setImageResource(R.drawable.animate_user_mic_opening);
        if (speakingFlag.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) speakingFlag.getDrawable()).start();
        }
    }
    /**
     * Only stops a running animation and leaves the current drawable in place.
     */
    private void stopSpeaking(ImageView speakingFlag){
        if (speakingFlag.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) speakingFlag.getDrawable()).stop();
        }
    }

    public void clear() {
        if (userList != null) {
            userList.clear();
        }
        // After the list is emptied, this refills it with five placeholders, so five empty
        // backgrounds still show.
        checkItemLeastCount();
        notifyDataSetChanged();
    }

    public void setOnlineList(List<ChannelUserInfo> userInfos) {
        if (userInfos != null) {
            // Copies the list so that the padding step does not change the caller's list.
            userList = new ArrayList<>(userInfos);
        } else {
            userList = new ArrayList<>(MiniOnlineUserAdapter.USER_SIT_LEAST);
        }
        checkItemLeastCount();
        notifyDataSetChanged();
    }

    public void setOnlineList(@NonNull Set<Long> diffSet, List<ChannelUserInfo> userInfos) {
        // Cuts the list to five before the comparison, so users past the fifth slot cannot count
        // as a change.
        if (null != userInfos && userInfos.size() > USER_SIT_LEAST) {
            userInfos = userInfos.subList(0, USER_SIT_LEAST);
        }
        // 是否有变化
        if (isChanged(diffSet, userInfos)) {
            if (userInfos != null) {
                userList = new ArrayList<>(userInfos);
            } else {
                userList = new ArrayList<>(MiniOnlineUserAdapter.USER_SIT_LEAST);
            }
            checkItemLeastCount();
            notifyDataSetChanged();
        }
    }

    private void updateByEmpty(@NonNull MyViewHolder holder, ChannelUserInfo info) {
        // Null and EMPTY slots use GONE for the avatar but INVISIBLE for the nickname and flag,
        // and INVISIBLE views still take layout space.
        if (info == null || info == ChannelUserInfo.EMPTY) {
            holder.mIconImg.setVisibility(View.GONE);
            holder.speakingFlag.setVisibility(View.INVISIBLE);
            holder.mNickTv.setVisibility(View.INVISIBLE);
            holder.emptyBg.setVisibility(View.VISIBLE);
        } else {
            holder.mIconImg.setVisibility(View.VISIBLE);
            holder.speakingFlag.setVisibility(View.VISIBLE);
            holder.mNickTv.setVisibility(View.VISIBLE);
            holder.emptyBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ChannelUserInfo info = userList.get(position);
        updateByEmpty(holder, info);
        // A recycled holder may still carry an earlier user's listener; clearing it first leaves
        // placeholder slots unclickable.
        holder.itemView.setOnClickListener(null);
        if (info != null && info != ChannelUserInfo.EMPTY) {

            FaceHelper.loadFace(info.logo, info.logoIndex, FaceHelper.FaceType.FriendFace, holder.mIconImg);
            holder.mNickTv.setText(info.name);
            // The speaking state overrides the VISIBLE flag that updateByEmpty set: a user who is
            // not speaking has the animation stopped and the flag hidden.
            if (info.isSpeaking()) {
                holder.speakingFlag.setVisibility(View.VISIBLE);
                startSpeaking(holder.speakingFlag);
            } else {
                stopSpeaking(holder.speakingFlag);
                holder.speakingFlag.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after binding is still used.
                    if (mListener != null) {
                        mListener.onClickUser(info);
                    }
                }
            });
        }
    }

    public void setOnUserClickListener(MiniChannelOnlineUsers.OnUserClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return userList != null ? userList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // With attachToRoot false, the RecyclerView adds the view itself while the parent still
        // supplies the layout params.
        View view = inflater.inflate(com.almefen.zhuiyin.R.layout.list_item_mini_channel_online_user, parent, false);
        return new MyViewHolder(view);
    }
}
