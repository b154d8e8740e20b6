/*
 * Shows one square post (PiazzaInfo) in a RecyclerView. onCreateViewHolder inflates the row.
 * onBindViewHolder fills every view: content with optional search highlighting, time or recommend
 * tag, game name or level and region, online count, badge image, ornament, and channel label.
 * onPartBindViewHolder reacts to string payloads by refreshing only the disturb marker and the
 * channel label. A row tap reports a statistic and then forwards the post to OnSquareItemClick.
 */
package com.yy.mobile.ui.home.square.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.profile.user.UserHeadView;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.lottery.ILotteryCore;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.lottery.DiamondLotteryStatusInfo;
import com.garvato.common.core.CoreManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SquareItem extends RVBaseItem {
    private static final String TAG = "SquareItem";
    /**
     * Fixed at construction; true shows level and region instead of the game name.
     */
    private boolean isSecondLevel=false;
    private PiazzaInfo mPiazzaInfo;
    private OnSquareItemClick mOnSquareItemClick;
    /**
     * Null until setSearchKey is called; highlighting applies only when it is non-empty, from the
     * next full bind on.
     */
    private String mSearchKey;

    public SquareItem(Context context, int layoutId, PiazzaInfo piazzaInfo, OnSquareItemClick onSquareItemClick, boolean isSecondLevel) {
        super(context, layoutId);
        mPiazzaInfo = piazzaInfo;
        mOnSquareItemClick = onSquareItemClick;
        this.isSecondLevel = isSecondLevel;
    }

    /**
     * A time of 0 gives an empty string. Any other value is read as epoch milliseconds and
     * formatted with Chinese year, month, day, hour, minute and second markers in the default time
     * zone.
     */
    private String getBcTime(long bcTime) {
        if(bcTime == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.CHINA);
        return sdf.format(new Date(bcTime));
    }

    private SpannableString getHighlightText(String msg){
        // Colors the parts of msg that match mSearchKey with the fixed highlight color #856FF7.
        return  StringUtils.getHighlightText(msg,mSearchKey,Color.parseColor("#856FF7"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View convertView = getInflate().inflate(R.layout.square_list_item, parent, false);
        return new SquareViewHolder(convertView);
    }

    public PiazzaInfo getPiazzaInfo() {
        return mPiazzaInfo;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh) {
        // Skips the bind for a foreign holder or a missing post, so the views keep whatever they
        // showed before.
        if (vh == null || !(vh instanceof SquareViewHolder) || mPiazzaInfo == null) {
            return;
        }
        SquareViewHolder holder = (SquareViewHolder) vh;
        holder.imgSendUser.setAvatarSrc(0, mPiazzaInfo.logo);
        // Uses plain text when there is no search key or no content.
        if(FP.empty(mSearchKey) || FP.empty(mPiazzaInfo.bcContext)){
            holder.content.setText(mPiazzaInfo.bcContext);
        }else{
            holder.content.setText(getHighlightText(mPiazzaInfo.bcContext));
        }
        // Recommended posts show the recommend tag instead of the time and the game-color dot.
        if (mPiazzaInfo.recommend) {
            holder.time.setText("");
            holder.ivGamePoint.setVisibility(View.GONE);
            holder.mTagView.setVisibility(View.VISIBLE);
        } else {
            holder.time.setText(mPiazzaInfo.showTime);
            holder.ivGamePoint.setVisibility(View.VISIBLE);
            holder.mTagView.setVisibility(View.GONE);
            GradientDrawable shape= (GradientDrawable) holder.ivGamePoint.getBackground();
            // mutate detaches this background from the drawable state shared with other rows, so
            // recoloring the dot does not recolor other list items.
            shape.mutate();
            shape.setColor(mPiazzaInfo.getGameColor());
        }

        if(isSecondLevel){
            holder.tvGameName.setVisibility(View.GONE);
            holder.vSecond.setVisibility(View.VISIBLE);
            if(FP.empty(mPiazzaInfo.gameLevels)){
                holder.vPoint1.setVisibility(View.GONE);
                holder.tvLevel.setVisibility(View.GONE);
            }else{
                holder.vPoint1.setVisibility(View.VISIBLE);
                holder.tvLevel.setVisibility(View.VISIBLE);
                holder.tvLevel.setText(mPiazzaInfo.gameLevels);
            }

            // A partition equal to "全部" is treated like a missing one, and the region and its
            // separator dot are hidden.
            if(FP.empty(mPiazzaInfo.gamePartition) || mPiazzaInfo.gamePartition.equals("全部")){
                holder.vPoint2.setVisibility(View.GONE);
                holder.tvRegion.setVisibility(View.GONE);
            }else{
                holder.vPoint2.setVisibility(View.VISIBLE);
                holder.tvRegion.setVisibility(View.VISIBLE);
                holder.tvRegion.setText(mPiazzaInfo.gamePartition);
            }

        }else{
            holder.tvGameName.setVisibility(View.VISIBLE);
            holder.vSecond.setVisibility(View.GONE);
            holder.tvGameName.setText(mPiazzaInfo.gameName);
        }
        // For example, online = 12 shows "12人在线".
        holder.tvUserCount.setText(mPiazzaInfo.online + "人在线");
        Context context = getContext();
        // A small logo URL takes precedence and is loaded asynchronously. A failed load hides the
        // badge, and a successful load shows it only for a usable, non-recycled bitmap. Without a
        // URL, the local girl badge is shown only for girl posts.
        if (!FP.empty(mPiazzaInfo.smallLogo)) {
            ImageManager.instance().loadImage(context, mPiazzaInfo.smallLogo, new ImageManager.IImageCallBack<Bitmap>() {
                @Override
                public void onLoadFailed() {
                    holder.ivGirl.setVisibility(View.GONE);

                }

                @Override
                public void onLoadSucceeded(Bitmap value) {
                    if (value != null && !value.isRecycled()) {
                        holder.ivGirl.setVisibility(View.VISIBLE);
                        holder.ivGirl.setImageBitmap(value);
                    }
                }
            });
        }else {
            if (mPiazzaInfo.isGirl()) {
                holder.ivGirl.setImageResource(R.drawable.badage_girl_s);
                holder.ivGirl.setVisibility(View.VISIBLE);
            } else {
                holder.ivGirl.setVisibility(View.GONE);
            }
        }

        holder.imgSendUser.setOrnamentSrc(mPiazzaInfo.headLogoUrl,null);
        // The lottery status is looked up by the top id parsed to a long. A status with a
        // non-empty showUrl shows the channel label and makes the disturb marker INVISIBLE, which
        // keeps its layout space. Otherwise the label is GONE and the disturb marker follows
        // isOpenBoomRoom.
        DiamondLotteryStatusInfo statusInfo = CoreManager.getCore(ILotteryCore.class).getDiamondLotteryStatus(StringUtils.safeParseLong(mPiazzaInfo.topSid));
        if (statusInfo != null && !StringUtils.isEmpty(statusInfo.showUrl)){
            holder.channelLabelImag.setVisibility(View.VISIBLE);
            holder.vDisturb.setVisibility(View.INVISIBLE);
            ImageManager.instance().loadImage(getContext(),statusInfo.showUrl,holder.channelLabelImag);
        }else{
            holder.channelLabelImag.setVisibility(View.GONE);
            if (mPiazzaInfo.isOpenBoomRoom()) {
                holder.vDisturb.setVisibility(View.VISIBLE);
            } else {
                holder.vDisturb.setVisibility(View.INVISIBLE);
            }
        }

        // Does nothing without a click listener. Otherwise it reports the saved entry tab name
        // (default ""), post fields, the formatted time and the game name (null becomes "") before
        // calling onPiazzaItemClick.
        holder.itemView.setOnClickListener(v -> {
            if (mOnSquareItemClick != null) {
                String entryName = CommonPref.instance().getString("key_square_entry_tab_name", "");
                CoreManager.getCore(StatisticReport.class).reportSquareItemClick(entryName,
                        mPiazzaInfo.bcContext,
                        mPiazzaInfo.smallLogo,
                        mPiazzaInfo.headLogoUrl,
                        String.valueOf(mPiazzaInfo.uid),
                        mPiazzaInfo.topSid,
                        mPiazzaInfo.subSid,
                        getBcTime(mPiazzaInfo.bcTime),
                        mPiazzaInfo.gameName == null ? "" : mPiazzaInfo.gameName,
                        String.valueOf(mPiazzaInfo.id));
                mOnSquareItemClick.onPiazzaItemClick(mPiazzaInfo);
            }
        });
        // Attaches the post to the row view so code holding only the view can find its data.
        holder.itemView.setTag(mPiazzaInfo);
    }

    @Override
    public void onPartBindViewHolder(RecyclerView.ViewHolder vh,List payload){

        if (vh == null || !(vh instanceof SquareViewHolder) || mPiazzaInfo == null) {
            return;
        }
        // An empty payload list changes nothing here.
        if (FP.empty(payload)){
            return;
        }
        for (int i = 0; i < payload.size(); i++) {
            if (payload.get(i) == null || !(payload.get(i) instanceof String)) {
                continue;
            }
            String pullTag = (String) payload.get(i);
            SquareViewHolder holder = (SquareViewHolder) vh;
            if("updateChannelChangedUI".equals(pullTag)){
                if (mPiazzaInfo.isOpenBoomRoom()) {
                    holder.vDisturb.setVisibility(View.VISIBLE);
                } else {
                    holder.vDisturb.setVisibility(View.INVISIBLE);
                }
            }else if("updateChannelLabel".equals(pullTag)){
                DiamondLotteryStatusInfo statusInfo = CoreManager.getCore(ILotteryCore.class).getDiamondLotteryStatus(StringUtils.safeParseLong(mPiazzaInfo.topSid));
                if (statusInfo != null && !StringUtils.isEmpty(statusInfo.showUrl)){
                    holder.channelLabelImag.setVisibility(View.VISIBLE);
                    holder.vDisturb.setVisibility(View.INVISIBLE);
                    ImageManager.instance().loadImage(getContext(),statusInfo.showUrl,holder.channelLabelImag);
                }else{
                    holder.channelLabelImag.setVisibility(View.GONE);
                    if (mPiazzaInfo.isOpenBoomRoom()) {
                        holder.vDisturb.setVisibility(View.VISIBLE);
                    } else {
                        holder.vDisturb.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

    }

    public void setSearchKey(String searchKey) {
        mSearchKey = searchKey;
    }

    /**
     * Caches every child view of square_list_item; content and time are looked up through other
     * modules' R classes.
     */
    public static class SquareViewHolder extends RecyclerView.ViewHolder {
        public TextView content;
        public TextView time;
        public UserHeadView imgSendUser;
        public TextView tvGameName;
        public TextView tvUserCount;
        public ImageView ivGirl;
        public View ivGamePoint;
        public TextView mTagView;
        public View vDisturb;

        // 二级分类、地区、段位、显示
        public View vSecond;
        public TextView tvRegion;
        public TextView tvLevel;
        public View vPoint1;
        public View vPoint2;
        private ImageView channelLabelImag;

        SquareViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(com.yy.bl.base.R.id.tv_content);
            time = itemView.findViewById(com.yy.pushsvc.R.id.tv_time);
            imgSendUser = itemView.findViewById(R.id.ornament_container);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvUserCount = itemView.findViewById(R.id.tv_online);
            ivGirl = itemView.findViewById(R.id.iv_girl);
            ivGamePoint = itemView.findViewById(R.id.v_point);
            mTagView = itemView.findViewById(R.id.reccommend_tag);
            // 二级分类、地区、段位、显示
            vSecond = itemView.findViewById(R.id.ll_second);
            tvRegion = itemView.findViewById(R.id.region_text);
            tvLevel = itemView.findViewById(R.id.level_text);
            vPoint1 = itemView.findViewById(R.id.point_1);
            vPoint2 = itemView.findViewById(R.id.point_2);

            vDisturb = itemView.findViewById(R.id.ll_disturb);
            channelLabelImag =  itemView.findViewById(R.id.channel_label);
        }
    }

    /**
     * Receives the tapped post after its click statistic has been reported.
     */
    public interface OnSquareItemClick {
        void onPiazzaItemClick(PiazzaInfo info);
    }
}
