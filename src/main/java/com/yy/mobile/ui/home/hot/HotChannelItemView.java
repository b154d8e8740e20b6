/*
 * Builds a channel card view that inflates its own layout and is filled from a channel info record
 * through updateView. updateView sets the title, online count and nickname, loads the online
 * indicator image, then sets the avatar and its ornament. It then stores the record as the view
 * tag and refreshes the medal. updateChannelLabel reads that tag back and asks the lottery core
 * for the channel's diamond lottery status by top sid. The medal is shown only when that status
 * has a non-empty image URL.
 */
package com.yy.mobile.ui.home.hot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.profile.user.UserHeadView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.lottery.ILotteryCore;
import com.garvato.business.strategy.service.lottery.DiamondLotteryStatusInfo;
import com.garvato.common.core.CoreManager;

public class HotChannelItemView extends ConstraintLayout {

    private Context mContext;

    private UserHeadView mCircleImageView;

    private TextView tvTitle;

    private TextView tvOnline;

    private TextView tvName;

    private ImageView ivMedal;

    private ImageView mSVGAImageView;

    private ImageView mBackground;

    public HotChannelItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public HotChannelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public HotChannelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }


    private void init() {
        // With a non-null root and no attach flag, inflate attaches the layout to this view, so
        // the lookups below find its children.
        LayoutInflater.from(mContext).inflate(R.layout.view_hot_channel, this);
        mCircleImageView = findViewById(R.id.iv_portrait);
        tvTitle = findViewById(R.id.tv_title);
        tvOnline = findViewById(R.id.tv_online);
        tvName = findViewById(R.id.tv_name);
        ivMedal = findViewById(R.id.iv_medal);
        mSVGAImageView = findViewById(R.id.svg_online);
        mBackground = findViewById(R.id.background);
    }

    private void updateChannelLabel() {
        // When the tag holds anything other than a channel info record, nothing happens and the
        // medal keeps its previous visibility.
        if(getTag() != null && getTag() instanceof PiazzaFunnyChannelInfo){
            PiazzaFunnyChannelInfo info = (PiazzaFunnyChannelInfo)getTag();
            if(info != null){
                // The status is keyed by the channel's topSid; a null result hides the medal in
                // the else branch.
                DiamondLotteryStatusInfo diamondLotteryStatusInfo = CoreManager.getCore(ILotteryCore.class).getDiamondLotteryStatus(info.topSid);
                if(diamondLotteryStatusInfo != null && !StringUtils.isEmpty(diamondLotteryStatusInfo.showUrl)){
                    ivMedal.setVisibility(VISIBLE);
                    ImageManager.instance().loadImage(getContext(), diamondLotteryStatusInfo.showUrl, ivMedal);
                } else {
                    ivMedal.setVisibility(GONE);
                }
            }
        }
    }

    private void updateHeader(PiazzaFunnyChannelInfo info) {
        // A logo that FP.empty reports as empty is replaced by an explicit empty string before it
        // reaches the head view.
        if (FP.empty(info.channelLogo)) {
            mCircleImageView.setAvatarSrc(0, "");
        } else {
            mCircleImageView.setAvatarSrc(0, info.channelLogo);
        }
        mCircleImageView.setOrnamentSrc(info.headLogoUrl, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * A resId of zero or less is ignored and the current background stays. Valid resource ids are
     * positive, so 0 serves as "no background".
     */
    public void setBackground(int resId) {
        if (resId > 0) {
            mBackground.setBackgroundResource(resId);
        }
    }

    /**
     * A null record leaves every field showing its previous content.
     */
    public void updateView(PiazzaFunnyChannelInfo itemInfo) {
        if (itemInfo == null) {
            return;
        }
        tvTitle.setText(itemInfo.channelName);
        tvOnline.setText(String.valueOf(itemInfo.onlineNum));
        tvName.setText(itemInfo.nick);
        // Glide loads this local drawable resource into the online indicator on every update.
        com.bumptech.glide.Glide.with(mContext).asDrawable().load(R.drawable.hot_channel_online).into(mSVGAImageView);
        updateHeader(itemInfo);
        // The tag must be set before updateChannelLabel, because that method takes its record from
        // the tag rather than from a parameter.
        setTag(itemInfo);
        updateChannelLabel();
    }
}
