/*
 * Renders a chat-list row that suggests adding someone as a friend. createViewHolder inflates the
 * row and caches its views in FriendRecommendHolder. updateHolder fills the tip text and avatar
 * from the ChannelLinkMessage given at construction, then puts a click listener on the row. A
 * click on the item itself goes to ClickEventHook as an AspectJ around-closure, using a join point
 * static part that is built once when the class loads.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelLinkMessage;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.common.view.facehelper.FaceHelper;
import com.ixnofen.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChannelFriendRecommendItem extends ChannelMessageBaseItem implements View.OnClickListener {

   /**
    * Set once in the constructor. When it is null, updateHolder skips all binding and the recycled
    * row keeps what it showed before.
    */
   final ChannelLinkMessage friendInfo;

    public ChannelFriendRecommendItem(Context context, int viewType, ChannelLinkMessage friendInfo, ChannelChatTheme chatTheme, ChatClickListener clickListener) {
        super(context, viewType, chatTheme, clickListener);
        this.friendInfo = friendInfo;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new FriendRecommendHolder(inflateItemView(parent, R.layout.list_item_channel_recommend_friend));
    }

    @Override
    public void onClick(View v) {
        // Wraps this item, the view and a new join point in a closure and passes it to
        // ClickEventHook.clickFilterHook. Any handling runs only if the hook invokes that closure.
        ClickEventHook.aspectOf().clickFilterHook(v,
                new FriendRecommendItemClosure(new Object[]{this, v,
                        Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));

    }

    @Override
    public void updateHolder(ViewHolder holder, int listPosition, int itemPosition) {
        FriendRecommendHolder recHolder = (FriendRecommendHolder) holder;
        ChannelLinkMessage user = friendInfo;
        if (user !=null) {
            recHolder.tipView.setText(buildTipText(user.nickname));
            String roleType = user.logoUrl;
            // The face load only runs when logoUrl is non-null; otherwise the icon keeps whatever
            // the recycled view last showed.
            if (roleType !=null) {
                FaceHelper.loadFaceWithPlaceholder(user.logoUrl,user.role, FaceHelper.FaceType.FriendFace, recHolder.userIcon, R.drawable.default_portrait);
            }
            // A new listener object is made on every bind and replaces the one left on the
            // recycled row.
            recHolder.itemView.setOnClickListener(new FriendRecommendClickListener(this));
        }
    }

    private SpannableString buildTipText(String nickname) {
        MLog.info(ChannelFriendRecommendItem.class.getSimpleName(), "nick name is =" + nickname);
        // Null and empty names both become the placeholder name, so the span below never has an
        // empty range.
        if (TextUtils.isEmpty(nickname)) {
            nickname = "TA";
        }
        // A name longer than 8 chars is cut to its first 8 plus two dots. For example, a 10-char
        // name becomes 8 chars plus "..", still 10 chars long. Length is counted in UTF-16 chars.
        if (nickname.length() > 8) {
            nickname = nickname.substring(0, 8) + "..";
        }
        SpannableString tipSpan = new SpannableString(String.format("你和%s一起玩耍一段时间了，加个好友吧！", nickname));
        // The range starts at 2 because the template has two characters before %s, and it covers
        // exactly the name, truncated or not. For "Alice" that is indices 2 to 7.
        tipSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDD00")), 2, nickname.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return tipSpan;
    }

    /**
     * Built in the static initializer and reused as the static part of every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChannelFriendRecommendItem.java", ChannelFriendRecommendItem.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.ChannelFriendRecommendItem", "android.view.View", "v", "", "void"), 100);
    }

    static final void handleClick(ChannelFriendRecommendItem linker, View v, JoinPoint jp){

    }


    public static class FriendRecommendHolder extends ViewHolder {
       final TextView tipView;
       final TextView addNavView;
       final ImageView userIcon;
       final View iconBg;
       final View itemArea;

       public FriendRecommendHolder(final View itemView) {
            super(itemView);
           tipView = itemView.findViewById(R.id.tip_txt);
           addNavView = itemView.findViewById(R.id.add_nav);
           userIcon = itemView.findViewById(R.id.icon_user);
           iconBg = itemView.findViewById(R.id.icon_bg);
           itemArea = itemView.findViewById(R.id.item_view);
        }
    }
}
