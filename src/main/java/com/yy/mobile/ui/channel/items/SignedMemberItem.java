/*
 * Shows one member's sign-in record in a list and reports row taps with that record.
 * createViewHolder inflates the row. updateHolder fills the avatar, nickname, role icon, sign
 * flags and totals, and makes this item the row's click listener. setListener can replace the
 * listener after construction. A tap goes from onClick through ClickEventHook.clickFilterHook and
 * SignedMemberItem$AjcClosure1 to onClick_aroundBody0, which calls the listener. ajc$tjp_0 is
 * built in the static initializer, before any onClick.
 */
package com.yy.mobile.ui.channel.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.gamevoice.api.SignedListApiResult;
import com.garvato.business.user.UserInfo;
import com.garvato.common.view.facehelper.FaceHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SignedMemberItem extends BaseListItem implements View.OnClickListener {

    /**
     * Static part shared by every onClick join point, set once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private SignedListApiResult.SignedRecord record;
    /**
     * May be null, and setListener can replace it; a null value makes taps do nothing.
     */
    private OnItemClickListener listener;

    static {
        ajc$preClinit();
    }

    public SignedMemberItem(Context context, SignedListApiResult.SignedRecord record,OnItemClickListener listener) {
        // Every member row uses view type 0.
        super(context, 0);
        this.record = record;
        this.listener = listener;
    }

    /**
     * When false, updateHolder passes role 100 to MemberIconSet instead of the record's role.
     */
    boolean isShowRole = true;

    private static void ajc$preClinit() {
        Factory factory = new Factory("SignedMemberItem.java", SignedMemberItem.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.channel.items.SignedMemberItem",
                        "android.view.View", "v", "", "void"), 49);
    }

    /**
     * The listener is read at tap time, so one set through setListener after binding still
     * receives the record.
     */
    static final void onClick_aroundBody0(SignedMemberItem item, View v, JoinPoint joinPoint) {
        OnItemClickListener listener = item.listener;
        if (listener != null) {
            listener.onClick(item.record);
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        MLog.debug(this,"createViewHolder");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_signed_member, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onClick(View v) {
        // the click body runs through ClickEventHook's filter
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The index order is the one SignedMemberItem$AjcClosure1.run expects: item, view, then
        // join point.
        Object[] args = {this, v, joinPoint};
        hook.clickFilterHook(v, new SignedMemberItem$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int i, int i1) {
        super.updateHolder(viewHolder, i, i1);
        ItemHolder holder = (ItemHolder) viewHolder;
        // With a null record nothing in the holder is bound and no click listener is set.
        if (record != null) {

            if (record.user != null) {
                UserInfo user = record.user;
                FaceHelper.loadFaceWithPlaceholder(user.iconUrl, user.iconIndex, FaceHelper.FaceType.FriendFace,
                        holder.avatarImg, com.ixnofen.R.drawable.icon_default_portrait_online);
                holder.nickTv.setText(this.record.user.nickName);
            } else {
                holder.avatarImg.setImageResource(com.ixnofen.R.drawable.icon_default_portrait_online);
                holder.nickTv.setText("");
            }

            int role = record.role;
            if (!isShowRole) {
                // role value used when roles are hidden
                role = 100;
            }

            // The icon is male only when a user exists and its gender is Male; a missing user or
            // any other gender picks the non-male icon.
            boolean male = false;
            if (record.user != null && record.user.gender == UserInfo.Gender.Male) {
                male = true;
            }
            holder.roleImg.setImageBitmap(MemberIconSet.getMemberIcon(role, male));

            // signFlag 1 selects the signed indicator, and any other value clears the selection.
            holder.signedFlag.setSelected(record.signFlag == 1);

            // firstSignFlag 1 makes the first-sign marker visible, and other values hide it.
            if (record.firstSignFlag == 1) {
                holder.firstSignedFlag.setVisibility(View.VISIBLE);
                holder.firstSignedFlag.setSelected(true);
            } else {
                holder.firstSignedFlag.setVisibility(View.GONE);
                holder.firstSignedFlag.setSelected(false);
            }
            holder.firstSignedFlag.setSelected(true);
            holder.itemView.setOnClickListener(this);


            // For example, totalCount 10, continueCount 4 and continueFirstCount 2 fill the three
            // placeholders in that order with 10, 4 and 2.
            holder.signedTv.setText(String.format("已签到%d天，已连续签到%d天。连续首签%d天", record.totalCount, record.continueCount, record.continueFirstCount));
        }
    }

    /**
     * Finds the row's views by id once, so binds don't repeat the lookups.
     */
    private class ItemHolder extends ViewHolder {
        ImageView avatarImg;
        ImageView roleImg;
        TextView nickTv;
        TextView signedTv;
        View signedFlag;
        View firstSignedFlag;

        public ItemHolder(View itemView) {
            super(itemView);
            avatarImg = (ImageView) itemView.findViewById(R.id.member_avatar);
            nickTv = (TextView) itemView.findViewById(R.id.member_nick);
            signedTv = (TextView) itemView.findViewById(R.id.sign_txt);
            signedFlag = itemView.findViewById(R.id.signed_flag);
            firstSignedFlag = itemView.findViewById(R.id.first_signed_flag);
            roleImg = (ImageView) itemView.findViewById(R.id.member_role);
        }
    }

    /**
     * Implemented by the list's owner to handle the tapped record.
     */
    public interface OnItemClickListener {
        void onClick(SignedListApiResult.SignedRecord record);
    }
}
