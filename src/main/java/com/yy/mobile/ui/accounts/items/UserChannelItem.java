/*
 * Renders one MobileGameInfo channel row and acts as its own click listener. updateHolder picks
 * between two looks by channelType, fills the score, logo, name, online count and channel id, then
 * registers this item on the row. A click builds a join point and passes a ClickClosure to
 * ClickEventHook.clickFilterHook. Only when the closure runs does performClick hand the channel
 * info to the OnClickItemListener.
 */
package com.yy.mobile.ui.accounts.items;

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
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.user.UserInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class UserChannelItem extends BaseListItem implements View.OnClickListener {

    private MobileGameInfo mInfo;
    private OnClickItemListener mListener;
    /**
     * Used only to choose the male or female role icon.
     */
    private UserInfo.Gender gender;

    public UserChannelItem(Context context, @NonNull MobileGameInfo info, UserInfo.Gender gender, OnClickItemListener listener, int numColumns) {
        super(context, numColumns);

        mInfo = info;
        // A null gender falls back to Female, so updateHolder's comparison with Male is false and
        // the non-male icon is drawn.
        this.gender = gender==null?UserInfo.Gender.Female:gender;
        mListener = listener;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gamevoice_favor_channel_item, parent, false);
        return new MyHolder(view);
    }

    /**
     * Caches the seven child views of gamevoice_favor_channel_item once per created view.
     */
    private static class MyHolder extends ViewHolder {

        ImageView channelIcon;
        TextView channelNameTv;
        TextView onlineTv;
        TextView tvScore;
        TextView channelId;
        ImageView roleImg;
        View mAmuseFlag;

        public MyHolder(View rootView) {
            super(rootView);

            channelIcon = (ImageView) rootView.findViewById(R.id.gamevoice_channelLogo);
            channelNameTv = (TextView) rootView.findViewById(R.id.gamevoice_TxChannelName);
            onlineTv = (TextView) rootView.findViewById(R.id.online_num);
            roleImg = (ImageView) rootView.findViewById(R.id.channel_role_image);
            tvScore = (TextView) rootView.findViewById(R.id.tv_score);
            channelId = (TextView) rootView.findViewById(R.id.channel_id);
            mAmuseFlag = rootView.findViewById(R.id.amuse_flag);
        }
    }


    @Override
    public void updateHolder(ViewHolder holder, int position, int numColumns) {

        MyHolder myHolder = (MyHolder) holder;

       // Drawable passed as the last argument to loadImage. It stays the default logo except for
       // channel type 1.
       int resid = R.drawable.icon_mobile_channel_logo_default;
        // Type 1 hides the role icon, shows the amuse flag and swaps in the recreation hall
        // drawable; every other type shows the role icon and hides the flag. Both branches set
        // both views' visibility, so a recycled row never keeps the other type's state.
        if (mInfo.channelType == 1L){
            myHolder.roleImg.setVisibility(View.GONE);
            myHolder.mAmuseFlag.setVisibility(View.VISIBLE);
            resid = R.drawable.adminpic_recreationhall;
        }else{
            // The icon depends on the member role and on whether gender is Male. For example, a
            // null gender became Female in the constructor and gets the non-male icon.
            myHolder.roleImg.setImageBitmap(MemberIconSet.getMemberIcon(mInfo.getRole(), gender == UserInfo.Gender.Male));
            myHolder.roleImg.setVisibility(View.VISIBLE);
            myHolder.mAmuseFlag.setVisibility(View.GONE);
        }
        // String.valueOf turns the numeric score into text, whereas setText given a bare int would
        // look up a string resource instead.
        myHolder.tvScore.setText(String.valueOf(mInfo.totalScore));
        ImageManager.instance().loadImage(getContext(), mInfo.getThumbnailUrl(), myHolder.channelIcon, R.drawable.icon_mobile_channel_logo_default,resid);
        myHolder.channelNameTv.setText(mInfo.getChannelName());
        myHolder.onlineTv.setText(String.valueOf(mInfo.getOnlineNum()));
        myHolder.channelId.setText(mInfo.getChannelId());
        // Registering this item as the listener on every bind ties the row view to the current
        // item after recycling.
        myHolder.itemView.setOnClickListener(this);

    }

    /**
     * Built once when the class loads, in the static block below, and shared by every instance's
     * clicks.
     */
    private static JoinPoint.StaticPart onClickSignature = null;

    static {
        initSignatures();
    }

    private static void initSignatures() {
        Factory factory = new Factory("UserChannelItem.java", UserChannelItem.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.items.UserChannelItem", "android.view.View", "v", "", "void"), 80);
    }

    /**
     * The view and joinPoint are unused. Without a listener, a click is dropped.
     */
    static final void performClick(UserChannelItem container, View view, JoinPoint joinPoint) {
        if (container.mListener != null) {
            container.mListener.onCLickItem(container.mInfo);
        }
    }

    // The actual click work runs only when ClickEventHook lets the click through.
    @Override
    public void onClick(View v) {
        JoinPoint onClickSignatureJoinpoint = Factory
                .makeJP(onClickSignature, this, this, v);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // Order matters here: ClickClosure.run casts index 0 to UserChannelItem, index 1 to View
        // and index 2 to JoinPoint.
        Object[] state = new Object[]{this, v, onClickSignatureJoinpoint};
        aspectOf.clickFilterHook(v, new ClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    public static class ClickClosure extends AroundClosure {

        public ClickClosure(Object[] state) {
            super(state);
        }

        /**
         * Forwards the saved state to performClick and returns null. The args array is ignored.
         */
        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            Object object = null;
            performClick((UserChannelItem) state[0], (View) state[1], (JoinPoint) state[2]);
            return object;
        }
    }

    /**
     * Receives the clicked row's MobileGameInfo.
     */
    public static interface OnClickItemListener {

        void onCLickItem(MobileGameInfo gameInfo);
    }

}
