/*
 * Recycler row for the invitation entry. It shows the system-message unread count and a name taken
 * from the first invite or, when there are no invites, from the first new-user recommendation.
 * Full binds, and partial binds carrying the UPDATE_INVITE payload, both go through
 * updateInviteItem, which reads fresh data from ImMessageCore and UserSwitchManager every time.
 * Row taps are routed through ClickEventHook via an InviteItemClickClosure and end in
 * onClickAroundBody, which notifies the OnClickInviteItemListener.
 */
package com.yy.mobile.ui.im.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.invite.InviteInfo;
import com.garvato.business.userswitch.LoginSwitchInfo;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class ImInviteItem extends RVBaseItem<ImInviteItem.InviteHolder> {
    /**
     * Nullable; a null listener makes taps do nothing.
     */
    OnClickInviteItemListener mOnClickInviteItemListener;
    /**
     * Payload value compared in onPartBindViewHolder to request a re-read of invite data without a
     * full rebind.
     */
    public static final String UPDATE_INVITE = "UjspdateInvite";

    public interface OnClickInviteItemListener {
        void onClickInviteItem();
    }

    public ImInviteItem(Context context, int resId, OnClickInviteItemListener onClickInviteItemListener) {
        super(context, resId);
        this.mOnClickInviteItemListener = onClickInviteItemListener;
    }

    @Override
    public InviteHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflate().inflate(R.layout.item_my_message_invite_item, parent, false);
        InviteHolder viewHolder = new InviteHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击先经 ClickEventHook 过滤，再执行 onClickAroundBody
                JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, v);
                ClickEventHook aspect = ClickEventHook.aspectOf();
                Object[] state = new Object[]{ImInviteItem.this, v, jp};
                AroundClosure aroundClosure = new InviteItemClickClosure(state);
                aspect.clickFilterHook(v, aroundClosure.linkClosureAndJoinPoint(69648));
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InviteHolder holder) {
        updateInviteItem(holder);
    }

    @Override
    public void onPartBindViewHolder(InviteHolder holder, List<Object> payloads) {
        // Only the first payload is examined: if it is not UPDATE_INVITE, the row is left
        // unchanged even when a later payload matches.
        if (FP.empty(payloads)) {
            return;
        }
        Object a = payloads.get(0);
        if (a instanceof String && UPDATE_INVITE.equals((String) a)) {
            updateInviteItem(holder);
        }

    }

    /**
     * The static block below must follow this declaration, because the null initializer runs in
     * textual order and would overwrite a value set earlier.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("ImInviteItem.java", ImInviteItem.class);
        onClickJoinPoint = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.item.ImInviteItem$1", "android.view.View", "v", "", "void"), 45);
    }

    static void onClickAroundBody(ImInviteItem item,
                                  View v, JoinPoint joinPoint) {
        if (item.mOnClickInviteItemListener != null) {
            item.mOnClickInviteItemListener.onClickInviteItem();
        }
    }

    private void updateInviteItem(InviteHolder viewHolder) {
        int count = CoreManager.getCore(ImMessageCore.class).getSysMessageCount();
        ShowCountUtil.applyUnreadCount(viewHolder.msgCount, count, 1);
        MLog.info("ImInviteItem", "updateInviteItem count:%s", count);

        // Starts empty, so missing data hides the name area instead of leaving text from a
        // recycled row.
        String name = "";
        List<InviteInfo> infos = CoreManager.getCore(ImMessageCore.class).getInviteList();
        // Recommendations are used only when the invite list is empty. For example, invites [nick
        // ""] with recommends [nick "A"] leave name empty and hide the container rather than
        // showing "A".
        if (!FP.empty(infos)) {
            InviteInfo info = infos.get(0);
            if (info != null && !FP.empty(info.nick)) {
                name = info.nick;
            }
        } else {
            List<LoginSwitchInfo.NewUserRecommend> users =
                    CoreManager.getCore(UserSwitchManager.class).getNewUserRecommends();
            if (!FP.empty(users)) {
                LoginSwitchInfo.NewUserRecommend recommend = users.get(0);
                if (recommend != null && !FP.empty(recommend.nick)) {
                    name = recommend.nick;
                }
            }
        }
        if (FP.empty(name)) {
            viewHolder.vNameContanier.setVisibility(View.GONE);
        } else {
            viewHolder.vNameContanier.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(name);
        }
    }

    public static class InviteHolder extends RecyclerView.ViewHolder {
        public InviteHolder(View itemView) {
            super(itemView);
            msgCount = itemView.findViewById(R.id.msg_count);
            portrait = itemView.findViewById(R.id.portrait);
            vNameContanier = itemView.findViewById(R.id.ll_name);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        View vNameContanier;
        TextView tvName;
        TextView msgCount;
        CircleImageView portrait;
    }
}
