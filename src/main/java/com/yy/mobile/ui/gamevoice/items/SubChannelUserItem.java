/*
 * List row for a sub-channel admin or member. It shows an avatar, a nickname and a role icon from
 * MobileChannelAdminInfo, and it is its own click listener. Clicks pass through
 * ClickEventHook.clickFilterHook rather than going straight to a handler. onClick builds a
 * JoinPoint from the static part prepared in the class initializer, then packs the item, view and
 * join point into an OnClickClosure whose run calls onClickBody. updateHolder attaches the
 * listener only when info is present.
 */
package com.yy.mobile.ui.gamevoice.items;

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
import com.yy.mobile.util.StringUtils;
import com.yy.pushsvc.util.StringUtil;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;
import com.garvato.common.view.facehelper.FaceHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SubChannelUserItem extends BaseListItem implements View.OnClickListener {

    /**
     * May be null; in that case the row is not bound and gets no click listener.
     */
    private MobileChannelAdminInfo mInfo;

    public SubChannelUserItem(Context context, MobileChannelAdminInfo mInfo) {
        // Every instance uses view type 0.
        super(context, 0);
        this.mInfo = mInfo;
    }

    static {
        // Sets clickJoinPoint before any click. The field below has no initializer, so the value
        // set here is not overwritten when its declaration is reached in textual initialization
        // order.
        preClinit();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    private static void preClinit() {
        Factory factory = new Factory("SubChannelUserItem.java", SubChannelUserItem.class);
        // Describes onClick(View) as a method-execution join point; each click's JoinPoint is made
        // from it.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.items.SubChannelUserItem", "android.view.View", "view", "", "void"), 72);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_subchannel_users, parent, false);
        return new MyHolder(view);
    }

    @Override
    public int getViewType() {
        return super.getViewType();
    }

    @Override
    public void onClick(View view) {
        // The item is passed as both the this and target object, and the clicked view as the
        // single argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, (Object) this, (Object) this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // The order matters: OnClickClosure.run reads index 0 as the item, 1 as the view and 2 as
        // the join point.
        Object[] objArr = new Object[]{this, view, joinPoint};
        aspectOf.clickFilterHook(view,
                new OnClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(SubChannelUserItem item, View view, JoinPoint joinPoint) {

    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int position, int positionFromSection) {
        super.updateHolder(viewHolder, position, positionFromSection);
        MyHolder holder = (MyHolder) viewHolder;
        if (mInfo != null) {
            // The listener is set on every bind, so a recycled row always points at this item.
            holder.itemView.setOnClickListener(this);
            String laseFace = FaceHelper.resolveFaceUrl(mInfo.iconUrl, StringUtils.safeParseInt(mInfo.iconIndex));
            // The resolved face URL is kept as the image view's tag. Rebinding the same user skips
            // the reload, and a null URL skips loading altogether.
            if (laseFace != null && !laseFace.equals(holder.mHeadImg.getTag())) {
                holder.mHeadImg.setTag(laseFace);
                FaceHelper.loadFaceWithPlaceholder(mInfo.iconUrl, StringUtils.safeParseInt(mInfo.iconIndex), FaceHelper.FaceType.FriendFace, holder.mHeadImg, R.drawable.default_portrait);
            }
            // A missing or empty nickname shows a fixed placeholder name.
            if (StringUtil.isNullOrEmpty(mInfo.nick)) {
                holder.mNickNameTxt.setText("手机yy新人");
            } else {
                holder.mNickNameTxt.setText(mInfo.nick);
            }

            // The role icon depends on both the role and the gender.
            holder.role.setImageBitmap(MemberIconSet.getIconBitmap(mInfo.getRole(), mInfo.isMale()));
        }
    }

    private class MyHolder extends ViewHolder {
        CircleImageView mHeadImg;
        TextView mNickNameTxt;
        ImageView role;

        public MyHolder(View convertView) {
            super(convertView);
            mHeadImg = (CircleImageView) convertView.findViewById(R.id.iv_portrait);
            mNickNameTxt = (TextView) convertView.findViewById(R.id.tv_nick_name);
            role = (ImageView) convertView.findViewById(R.id.iv_role_icon);
        }
    }
}
