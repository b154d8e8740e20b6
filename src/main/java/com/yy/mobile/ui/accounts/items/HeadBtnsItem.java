/*
 * Builds the user-center header row of buttons for the shared list framework and keeps the last
 * bound holder so that later data updates can reach it. createViewHolder inflates
 * user_center_btns_header, and updateHolder stores the holder and wires click listeners to the
 * IUserCenterClickCallBack. updateAttendance, updateBalance and updateRoleImages then write into
 * that stored holder. These three update methods do nothing until the row has been bound once, and
 * data passed to them earlier is not replayed on binding.
 */
package com.yy.mobile.ui.accounts.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.FP;
import com.garvato.business.strategy.service.resp.QueryRoleAndSkillResp;

import java.util.List;

public class HeadBtnsItem  extends BaseListItem {

    /**
     * Set on each bind and read by the update methods; it stays null until the first updateHolder
     * call.
     */
    private HeadBtnsHolder mHolder;
    IUserCenterClickCallBack mCallBack;

    public HeadBtnsItem(Context context,int type, IUserCenterClickCallBack callBack) {
        super(context, type);
        this.mCallBack = callBack;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_center_btns_header,parent,false);
        HeadBtnsHolder headBtnsHolder = new HeadBtnsHolder(view);
        return headBtnsHolder;
    }

    /**
     * True makes the red dot visible; false sets it GONE so it takes no layout space.
     */
    public void updateAttendance(boolean isShowRedDot) {
        if (mHolder != null) {
            if (isShowRedDot) {
                mHolder.mRedDot.setVisibility(View.VISIBLE);
            } else {
                mHolder.mRedDot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A positive balance is shown as its number, e.g. 1500 becomes "1500"; zero or a negative
     * value shows the fixed label meaning "my account" instead.
     */
    public void updateBalance(long balance) {
        if (mHolder != null) {
            if (balance > 0) {
                mHolder.mMovement.setText(String.valueOf(balance));
            } else {
                mHolder.mMovement.setText("我的账户");
            }
        }
    }

    @Override
    public void updateHolder(ViewHolder holder, final int position, int state) {
        // Cached so the update methods write to the holder currently showing this row. Listeners
        // are set again on every bind and read mCallBack only when clicked, so a null callback
        // just ignores the tap.
        mHolder = (HeadBtnsHolder) holder;

        // 操盘手角色相关
        mHolder.mGameRoleBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(mCallBack != null){
                    mCallBack.onClickGameRole();
                }
            }
        });

        // 我的频道
        mHolder.mChannelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallBack != null){
                    mCallBack.onClickMyChannel();
                }
            }
        });

        // 粉丝
        mHolder.mFansBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallBack != null){

                }
            }
        });

        // 余额
        mHolder.mMovement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallBack != null){

                }
            }
        });
    }

    public void updateRoleImages(List<QueryRoleAndSkillResp.Info> roleAndSkillList) {
        if (mHolder != null) {
            mHolder.updateRoleImages(roleAndSkillList);
        }
    }

    private class HeadBtnsHolder extends ViewHolder{

        View mGameRoleBtn;
        ImageView mRoleImg1;
        ImageView mRoleImg2;
        ImageView mRoleImg3;
        TextView mGameRoleTv;
        View mGameRoleTitle;

        View mFansBtn;
        View mChannelBtn;

        TextView mMovement;

        View mRedDot;

        HeadBtnsHolder(View view) {
            super(view);

            mRoleImg1 = (ImageView) view.findViewById(R.id.game_role_1);
            mRoleImg2 = (ImageView) view.findViewById(R.id.game_role_2);
            mRoleImg3 = (ImageView) view.findViewById(R.id.game_role_3);

            mChannelBtn = view.findViewById(R.id.channel_btn);
            mFansBtn = view.findViewById(R.id.fans_btn);
            mMovement = (TextView) view.findViewById(R.id.movement_btn);
            mGameRoleTv = (TextView) view.findViewById(R.id.game_nick_tv);
            mGameRoleBtn = view.findViewById(R.id.game_role_btn);
            mGameRoleTitle = view.findViewById(R.id.game_role_title);
            mRedDot = view.findViewById(R.id.view_red_dot);
        }

        /**
         * Hides all three images first so a shorter list does not leave images from an earlier
         * call visible.
         */
        public void updateRoleImages(List<QueryRoleAndSkillResp.Info> roleAndSkillList) {
            mRoleImg1.setVisibility(View.GONE);
            mRoleImg2.setVisibility(View.GONE);
            mRoleImg3.setVisibility(View.GONE);
            // With no roles the text view is hidden and the placeholder title is shown instead.
            if (FP.size(roleAndSkillList) == 0) {
                mGameRoleTv.setVisibility(View.GONE);
                mGameRoleTitle.setVisibility(View.VISIBLE);
            } else {
                if (roleAndSkillList != null) {
                    int imgIdx = 0;
                    // Walks the list from the end: for [A, B, C, D], image 1 gets D, image 2 gets
                    // C and image 3 gets B. A gets no image but still sets the text last, so the
                    // text ends up as the first non-null entry in list order.
                    for (int i = roleAndSkillList.size() - 1; i >= 0; i--) {
                        QueryRoleAndSkillResp.Info roleAndSkill = roleAndSkillList.get(i);
                        // Null entries are skipped without taking an image slot; if every entry is
                        // null, the text and title keep their previous visibility.
                        if (roleAndSkill != null) {
                            if(imgIdx == 0) {
                                ImageManager.instance().loadImage(HeadBtnsItem.this.getContext(), roleAndSkill.logo, mRoleImg1, 0);
                                mRoleImg1.setVisibility(View.VISIBLE);
                            }else if(imgIdx == 1){
                                ImageManager.instance().loadImage(HeadBtnsItem.this.getContext(), roleAndSkill.logo, mRoleImg2, 0);
                                mRoleImg2.setVisibility(View.VISIBLE);
                            }else if(imgIdx == 2){
                                ImageManager.instance().loadImage(HeadBtnsItem.this.getContext(), roleAndSkill.logo, mRoleImg3, 0);
                                mRoleImg3.setVisibility(View.VISIBLE);
                            }
                            mGameRoleTv.setText(roleAndSkill.text);
                            mGameRoleTv.setVisibility(View.VISIBLE);
                            mGameRoleTitle.setVisibility(View.GONE);
                            imgIdx++;
                        }
                    }
                }
            }
        }

    }
}
