/*
 * Chat-list row announcing a valued user's entry or exit, made of an icon that Glide loads from
 * the message's tag and an HTML-formatted message line. updateHolder either loads the tag image
 * and attaches a ValuedUserClickListener, or clears both. It then sets the message text.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.yy.mobile.list.ViewHolder;
import com.ixnofen.R;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ValuedUserInOutMessage;
import com.garvato.business.channel.info.ChannelChatTheme;

public class ValuedUserInOutMsgItem extends ChannelMessageBaseItem {

  /**
   * Package-private so ValuedUserClickListener can read the tag level at click time.
   */
  ValuedUserInOutMessage msg;

  /**
   * Unlike the other items here, this constructor takes the message last, after the theme and the
   * callback.
   */
  public ValuedUserInOutMsgItem(Context ctx, int type, ChannelChatTheme config, ChatClickListener callback, ValuedUserInOutMessage msg) {

    super(ctx, type, config, callback);

    this.msg = msg;
  }

  @NonNull
  @Override
  public ViewHolder createViewHolder(@NonNull ViewGroup parent) {

    return new ValuedUserViewHolder(inflateItemView(parent, R.layout.list_item_valued_user_enter));

  }

  @Override
  public int hashCode() {
    // The hash follows the message, with 0 for a null message.
    return msg != null ? msg.hashCode() : 0;
  }

  @Override
  public void updateHolder(@NonNull ViewHolder holder, @NonNull int position, int orientation) {

    ValuedUserViewHolder valuedUserViewHolder = (ValuedUserViewHolder) holder;

    // Without a tag, the icon image and its click listener are cleared, so a recycled holder
    // does not show the previous row's icon and listener.
    if (msg.tag != null) {


      Glide.with(getContext()).load(msg.tag.getTag()).into(valuedUserViewHolder.tagIcon);
      valuedUserViewHolder.tagIcon.setOnClickListener(new ValuedUserClickListener(this));

    } else {
      Glide.with(getContext()).clear(valuedUserViewHolder.tagIcon);
      valuedUserViewHolder.tagIcon.setOnClickListener(null);
    }


    // msg.msg is parsed as HTML, so tags in it are rendered as formatting rather than shown as
    // text.
    valuedUserViewHolder.messageText.setText(Html.fromHtml(msg.msg));

  }

  private static class ValuedUserViewHolder extends ViewHolder{


    final ImageView tagIcon;

    final TextView messageText;

    ValuedUserViewHolder(View itemView) {
      super(itemView);

      tagIcon = (ImageView) itemView.findViewById(R.id.iv_user_value_tag);

      // No cast is needed, because the generic findViewById infers the TextView type from the
      // assignment.
      messageText  = itemView.findViewById(R.id.tv_msg);
    }


  }
}
