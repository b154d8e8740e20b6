/*
 * A ListView adapter for group members: each row shows a portrait, a name, an identity badge and a
 * divider that is hidden on the last row. setData copies new members into the adapter's own list
 * and refreshes. Row clicks go to an optional MemberOnClick listener. Rows recycle views through a
 * Holder kept in the view's tag, so getView resets every field on each bind.
 */
package com.yy.mobile.ui.chatroom;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.member.MemberInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.view.facehelper.FaceHelper;
import com.ixnofen.R;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<MemberInfo> memberInfoList;
    private int layoutId;



    public MemberListAdapter(Context context, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.memberInfoList = new ArrayList<MemberInfo>();
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return memberInfoList == null? 0 : memberInfoList.size();
    }

    @Override
    public MemberInfo getItem(int position) {
        return memberInfoList == null? null : memberInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Only a new view inflates and builds a Holder. A recycled view brings the previous row's
        // state, which is why each branch below sets both the visible and the hidden case.
        if (null == convertView) {
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final MemberInfo item = getItem(position);
        if(item != null){

            if(item.userInfo != null){
                FaceHelper.loadFaceWithPlaceholder(item.userInfo.iconUrl, item.userInfo.iconIndex, FaceHelper.FaceType.FriendFace,holder.imgPortrait,
                        R.drawable.icon_default_portrait_online);
                holder.tvName.setText(item.userInfo.nickName);
            } else {
                // Without user info, a default portrait and a fixed placeholder name are shown.
                holder.imgPortrait.setImageResource(R.drawable.icon_default_portrait_online);



                holder.tvName.setText("Acme新人");


            }

            // The divider is hidden on the last row only; with 5 members, position 4 has none. The
            // VISIBLE branch restores it on a recycled view that was once last.
            if(position == getCount() - 1){
                holder.line.setVisibility(View.GONE);
            }else{
                holder.line.setVisibility(View.VISIBLE);
            }

            // An identity of 2 hides the badge. 0 gets the owner label in purple, and any other
            // value, such as 1, gets the administrator label in yellow.
            if(item.identity != 2){
                holder.tvIdentity.setVisibility(View.VISIBLE);
                // The badge's background must be a GradientDrawable, or this cast throws
                // ClassCastException.
                GradientDrawable background = (GradientDrawable) holder.tvIdentity.getBackground();
                if(item.identity == 0){
                    holder.tvIdentity.setText("群主");
                    background.setColor(Color.parseColor("#cc8cf2"));
                }else {
                    holder.tvIdentity.setText("管理员");
                    background.setColor(Color.parseColor("#ffd338"));
                }
            }else {
                holder.tvIdentity.setVisibility(View.GONE);
            }
            // The listener is set on every bind so it holds this position's item rather than the
            // one the recycled view last showed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(memberOnClick != null){
                        memberOnClick.onClick(item);
                    }
                }
            });
        }
        return convertView;
    }

    class Holder {

        public View itemView;

        public TextView tvName;
        public CircleImageView imgPortrait;
        public TextView tvIdentity;
        public View line;

        public Holder(View itemView) {
            this.itemView = itemView;
            this.tvName = (TextView) itemView.findViewById(com.almefen.zhuiyin.R.id.tv_name);
            this.imgPortrait = (CircleImageView) itemView.findViewById(com.almefen.zhuiyin.R.id.iv_portrait);
            this.tvIdentity = (TextView) itemView.findViewById(com.almefen.zhuiyin.R.id.tv_identity);
            this.line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list show
     * only after another setData. When FP.empty(data) is true, the old rows stay and no refresh
     * fires.
     */
    public void setData(List<MemberInfo> data) {
        if (!FP.empty(data)) {
            memberInfoList.clear();
            memberInfoList.addAll(data);
            notifyDataSetChanged();
        }
    }


    public void setMemberOnClick(MemberOnClick memberOnClick) {
        this.memberOnClick = memberOnClick;
    }

    /**
     * Null until setMemberOnClick is called; row clicks do nothing meanwhile.
     */
    MemberOnClick memberOnClick;

    //群成员点击事件
    public interface MemberOnClick{
        void onClick(MemberInfo info);
    }

    /**
     * Any exception from unregistering is logged instead of thrown. For example, the
     * IllegalStateException that DataSetObservable raises for an observer that is not registered
     * would otherwise crash a repeated unregister.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        try{
            super.unregisterDataSetObserver(observer);
        }catch (Exception e){
            MLog.error("MemberListAdapter unregisterDataSetObserver Exception:%s", e);
        }
    }

}
