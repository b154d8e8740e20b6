/*
 * Shows a result announcement made of the user's avatar, a themed background image and the content
 * text, with two parts of the text tinted #FF7CCD. updateHolder finds the avatar in the online
 * user list by uid. It then tints the text before the space-padded marker 成为, and the text from
 * that marker's trailing space up to 本场.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelFileMessage;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;
import com.ixnofen.R;

public class ChannelXdshResultItem  extends
        ChannelMessageBaseItem {

    private ChannelFileMessage xdshResult;

    public ChannelXdshResultItem(Context context, int itemViewType, ChannelFileMessage xdshResult,
                                 ChannelChatTheme channelTheme, ChatClickListener clickListener) {
        super(context, itemViewType, channelTheme, clickListener);
        this.xdshResult = xdshResult;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new XdshResultHolder(inflateItemView(parent, R.layout.layout_xdsh_result));
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int dir) {
        XdshResultHolder resultHolder = (XdshResultHolder) holder;
        if (xdshResult != null){
            if(config != null){
                resultHolder.messageText.setTextColor(config.getTextColor());
                resultHolder.bgImage.setImageResource(config.getResultBg());
            }
            ChannelUserInfo userInfo = CoreManager.getCore(IChannelUserManager.class).getOnlineUser(xdshResult.uid);
            // An online user's avatar is loaded through FaceHelper. Otherwise a warning is logged
            // and ImageManager is called with the default portrait resource for both drawable
            // arguments.
            if(userInfo != null){
                FaceHelper.loadUserAvatar(userInfo.toUserInfo(),resultHolder.portrait);
            }else{
                MLog.warn("ChannelXdshResultItem", "xdsh result load user info is null");
                ImageManager.instance().loadImage(getContext(), xdshResult.nickname,
                        resultHolder.portrait, R.drawable.default_portrait_140_140,R.drawable.default_portrait_140_140);
            }
            String text = xdshResult.content;
            SpannableString spanText = new SpannableString(text);
            int txtColor = Color.parseColor("#FF7CCD");
            // sPos is where the space-padded marker begins, lPos is sPos plus 3 (its trailing
            // space), and ePos is where 本场 begins. For A 成为 B本场, sPos is 1, lPos is 4 and ePos is
            // 6, so "A" and " B" are tinted. Without the marker nothing is tinted. When 本场 is
            // missing or falls before lPos, only the first span is set.
            int sPos = text.indexOf(" 成为 ");
            int lPos = text.indexOf(" 成为 ") + 3;
            int ePos = text.indexOf("本场");

            ForegroundColorSpan span1 = new ForegroundColorSpan(txtColor);
            ForegroundColorSpan span2 = new ForegroundColorSpan(txtColor);
            if (sPos >= 0) {
                spanText.setSpan(span1, 0, sPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (ePos >= lPos) {
                    spanText.setSpan(span2, lPos, ePos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            resultHolder.messageText.setText(spanText);
        }
    }

    private static class XdshResultHolder extends ViewHolder {

        CircleImageView portrait ;

        TextView messageText  ;

        ImageView bgImage ;

        public XdshResultHolder(View itemView) {
            super(itemView);
            portrait = itemView.findViewById(R.id.tuhao_portrait);
            messageText = itemView.findViewById(R.id.txt_msg);
            bgImage = itemView.findViewById(R.id.bg);
        }
    }
}
