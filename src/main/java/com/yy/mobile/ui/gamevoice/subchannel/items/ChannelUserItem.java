/*
 * Binds one channel user into a list row and routes clicks on that row back to a listener. The
 * constructor and the update methods only store or change state: user info, noble medals, channel
 * medals and the operate flag. updateHolder later copies that state into the views that MyHolder
 * looked up once per inflated layout. Because of this, a change made through an update method
 * appears only after the list binds the row again. A click on the action button goes to
 * onClickAction, and a click anywhere else on the row goes to onClick.
 */
package com.yy.mobile.ui.gamevoice.subchannel.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.FP;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.channel.ChannelActionService;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.List;

/**
 * [业务相关]
 * 描述: ChannelUserItem 频道用户item
 */
public class ChannelUserItem extends BaseListItem implements View.OnClickListener {

    /**
     * Noble medals for this user. Only the first entry is shown, and a null list hides the medal
     * icon.
     */
    private List<YypNoble.UserMedal> medals;
    /**
     * Channel medals. The first entry that has a non-empty image is shown.
     */
    private List<ChannelMedal> mChannelMedalList;

    /**
     * Both callbacks receive the same ChannelUserInfo instance that this item holds, not a copy
     * made at click time.
     */
    public interface OnClickItemListener {
        void onClick(ChannelUserInfo model);
        void onClickAction(ChannelUserInfo model);
    }
    
    private ChannelUserInfo channelUser;
    private int myRole;
    /**
     * This flag is combined with an is-me check in canOperate(), so true alone does not make the
     * action button visible.
     */
    private boolean canOperate = true;
    private boolean forceOperate = false;
    private OnClickItemListener mListener;

    /**
     * The listener may be null. In that case clicks are received but ignored.
     */
    public ChannelUserItem(Context context, @NonNull ChannelUserInfo channelUser, int myRole, OnClickItemListener listener) {
        super(context, 0);
        this.channelUser = channelUser;
        this.myRole = myRole;    
        this.mListener = listener;
    }

    public void updateMedals(@NonNull List<YypNoble.UserMedal> medals) {
        this.medals = medals;
    }

    /**
     * Writes into the stored ChannelUserInfo object itself, so anyone else holding that object
     * sees the new logo and name as well.
     */
    public void updateAvatar(@NonNull ChannelActionService.AvatarInfo avatarInfo) {
        channelUser.logoIndex = avatarInfo.logoIndex;
        channelUser.logo = avatarInfo.logo;
        channelUser.name = avatarInfo.name;
    }

    public void updateChannelMedal(List<ChannelMedal> channelMedals){
        mChannelMedalList = channelMedals;
    }

    public void setCanOperate(boolean canOperate) {
        this.canOperate = canOperate;
    }

    public void setForceOperate(boolean forceOperate) {
        this.forceOperate = forceOperate;
    }

    public void setListener(OnClickItemListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_channel_user, parent, false);
        return new MyHolder(v);
    }
    

    @Override
    public void updateHolder(ViewHolder vh, int position, int state) {
        super.updateHolder(vh, position, state);

        MyHolder holder = (MyHolder) vh;
        // With no user, the views are not touched, so a recycled row keeps whatever it showed
        // before.
        if (channelUser != null) {
            holder.nickTv.setText(channelUser.name);
            FaceHelper.loadFaceWithPlaceholder(channelUser.logo, channelUser.logoIndex, FaceHelper.FaceType.FriendFace, holder.iconImg, R.drawable.default_portrait);
            holder.roleImg.setImageBitmap(MemberIconSet.getUserIcon(channelUser));
            holder.roleImg.setVisibility(View.VISIBLE);
            
            if (canOperate()) {
                holder.actionBtn.setVisibility(View.VISIBLE);
                holder.actionBtn.setOnClickListener(this);  
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the row layout is the
                // same whether or not the user can be operated on.
                holder.actionBtn.setVisibility(View.INVISIBLE);  
            }    
            showMedals(holder.medalImg, medals);
            showChannelMedal(holder.ivChannelMedal,mChannelMedalList);
            // The same listener is set on the row and on the action button. onClick tells them
            // apart by view id.
            holder.itemView.setOnClickListener(this);
        }
        
    }

    /**
     * Returns false for the signed-in user's own row, even when the canOperate flag is true.
     */
    public boolean canOperate() {
        return (canOperate) && (!CoreManager.getAuthCore().isMe(channelUser.userId));
    }
    
    public void updateRole(int role) {
        channelUser.setRole(role);
    }
    
    public void updateMyRole(int myRole) {
        this.myRole = myRole;    
    }
    
    public long getUid(){
        if(channelUser != null) {
            return channelUser.userId;
        }
        // 0 is returned when no user is stored.
        return 0;
    }

    private void showChannelMedal(ImageView ivChannelMedal,List<ChannelMedal> channelMedals){
        // An empty result from FP.empty hides the icon immediately.
        if(FP.empty(channelMedals)){
            ivChannelMedal.setVisibility(View.GONE);
            return;
        }
        // For example, a list of [null, medal with empty imgSrc, medal with an image] skips the
        // first two entries and loads the third. The loop stops at the first match.
        for(int i = 0;i < channelMedals.size();i++){
            ChannelMedal channelMedal = channelMedals.get(i);
            if(channelMedal != null && !FP.empty(channelMedal.imgSrc)){
                ivChannelMedal.setVisibility(View.VISIBLE);
                ImageManager.instance().loadImage(getContext(), channelMedal.imgSrc, ivChannelMedal);
                return;
            }
        }
        // No entry had an image, so the icon stays hidden.
        ivChannelMedal.setVisibility(View.GONE);
    }

    // Clicks pass through ClickEventHook, which is woven around this method.
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            if(v.getId() == R.id.action_btn){
                mListener.onClickAction(channelUser);
            }else{
                mListener.onClick(channelUser);
            }
        }
    }

    private void showMedals(ImageView medalImg, List<YypNoble.UserMedal> userMedals) {
        // The icon is hidden first so that a recycled row does not keep a previous user's medal
        // when this user has none.
        medalImg.setVisibility(View.GONE);
        if (userMedals == null) {
            return;
        }
        // The first element is read from the list returned by FP.getSnapshot rather than by
        // indexing the stored list directly.
        final List<YypNoble.UserMedal> userMedalsSnapShot = FP.getSnapshot(userMedals);
        YypNoble.UserMedal userMedal = null;
        if (!FP.empty(userMedalsSnapShot)) {
            userMedal = userMedalsSnapShot.get(0);
        }

        if (userMedal != null) {
            medalImg.setVisibility(View.VISIBLE);
            ImageManager.instance().loadImage(getContext(), userMedal.getIcon(), medalImg);
        }
    }

    /**
     * Looks up the row's child views once per inflated layout, so each later bind reuses the same
     * references.
     */
    private static class MyHolder extends ViewHolder {
        TextView nickTv;
        ImageView iconImg;
        View actionBtn;
        ImageView roleImg;
        ImageView medalImg;
        ImageView ivChannelMedal;

        public MyHolder(View itemView) {
            super(itemView);
            nickTv = (TextView) itemView.findViewById(R.id.tv_nick_name);
            iconImg = (ImageView) itemView.findViewById(R.id.iv_portrait);
            actionBtn = itemView.findViewById(R.id.action_btn);
            roleImg = (ImageView) itemView.findViewById(R.id.iv_role_icon);
            medalImg = (ImageView) itemView.findViewById(R.id.medal);
            ivChannelMedal = (ImageView)itemView.findViewById(R.id.iv_channel_medal);
        }
    }
}
