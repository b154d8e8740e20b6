/*
 * List adapter for the gift recipient picker, showing each real user with avatar, role icon and
 * name, and the special entries GiftUserManager builds as text-only rows. Rows split on userId:
 * positive ids are real users, and -1 is the "all mic users" entry, drawn bold and left-aligned.
 * Other ids, such as the 0 used for "view more", appear as centered grey text. When a user's role
 * is not yet known, the row registers a callback with the channel user manager and sets the role
 * icon when the user arrives.
 */
package com.yy.mobile.ui.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.util.FP;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.task.ViewUserCallback;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.List;

public class GiftUserAdapter extends BaseAdapter {

  private LayoutInflater inflater;

  /**
   * Holds the caller's list object itself, not a copy. After changing it, the caller must call
   * setUserInfoList again so the rows redraw.
   */
  private List<ChannelUserInfo> userInfoList;

  private IChannelUserManager mOnlineCore;

  public GiftUserAdapter(Context context) {
    this.inflater = LayoutInflater.from(context);
    // Looked up once per adapter and used only to fetch users whose role is missing.
    mOnlineCore = CoreManager.getCore(IChannelUserManager.class);
  }

  @Override
  public int getCount() {
    return FP.size(userInfoList);
  }

  @Override
  public ChannelUserInfo getItem(int i) {
    return userInfoList.get(i);
  }

  @Override
  public long getItemId(int i) {
    return 0l;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    UserItemViewHolder holder;
    if (view == null) {
      view = inflater.inflate(R.layout.gift_user_list_item, viewGroup, false);
      holder = new UserItemViewHolder(view);
      view.setTag(holder);
    } else {
      holder = (UserItemViewHolder) view.getTag();
    }

    ChannelUserInfo userInfo = getItem(i);
    if (userInfo != null) {
      // Real users get avatar and role icon; the else branch hides both for the sentinel rows.
      if (userInfo.userId > 0) {
        holder.imgRole.setVisibility(View.VISIBLE);
        holder.userIcon.setVisibility(View.VISIBLE);

        if (userInfo.hasNoRole()) {
          // The callback is bound to this row's role ImageView. It sets the icon on the view
          // returned by getTarget, and only when that view is non-null.
          mOnlineCore.addUserListener(new ViewUserCallback(holder.imgRole, userInfo.userId) {
            @Override
            public void onGetUser(ChannelUserInfo user) {
              ImageView roleView = (ImageView) getTarget();
              if (roleView != null) {
                roleView.setImageBitmap(MemberIconSet.getIconBitmap(user.getRole(), user.isMale()));
              }

            }
          });

        } else {
          holder.imgRole.setImageBitmap(MemberIconSet.getIconBitmap(userInfo.getRole(), userInfo.isMale()));
        }
        FaceHelper.loadFace(userInfo.logo, userInfo.logoIndex, FaceHelper.FaceType.FriendFace, holder.userIcon);
        holder.tvName.setText(userInfo.name);
        // Gravity and colour are set again on every bind because a recycled view may last have
        // shown a centered grey sentinel row.
        holder.tvName.setGravity(Gravity.START);
        holder.tvName.setTextColor(Color.parseColor("#333333"));
      } else {
        holder.imgRole.setVisibility(View.GONE);
        holder.userIcon.setVisibility(View.GONE);
        holder.tvName.setText(userInfo.name);
        holder.tvName.setTextColor(Color.parseColor("#333333"));
        // -1 is the "all mic users" entry. Any other non-positive id, such as 0 for "view more",
        // is drawn in lighter grey and centered.
        if (userInfo.userId == -1) {
          holder.tvName.setGravity(Gravity.START);
          holder.tvName.getPaint().setFakeBoldText(true);
        } else {
          holder.tvName.setTextColor(Color.parseColor("#BBBBBB"));
          holder.tvName.setGravity(Gravity.CENTER);
          holder.tvName.getPaint().setFakeBoldText(false);
        }
      }
    }

    return view;
  }

  public void setUserInfoList(List<ChannelUserInfo> userInfoList) {
    this.userInfoList = userInfoList;
    notifyDataSetChanged();
  }

  private class UserItemViewHolder {
    public View itemView;
    public TextView tvName;
    public ImageView imgRole;
    public CircleImageView userIcon;

    public UserItemViewHolder(View itemView) {
      this.itemView = itemView;
      this.tvName = (TextView) itemView.findViewById(R.id.tv_name);
      this.imgRole = (ImageView) itemView.findViewById(R.id.channel_role_image);
      this.userIcon = (CircleImageView) itemView.findViewById(R.id.img_user_icon);
    }
  }
}
