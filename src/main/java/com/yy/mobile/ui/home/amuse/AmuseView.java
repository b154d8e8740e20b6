/*
 * Renders one channel card: title, online count, owner name, an optional coloured tag, the channel
 * logo with an ornament, a medal icon and a looping online animation. updateView copies a
 * PiazzaFunnyChannelInfo into the child views and stores it as the view's tag. That tag is the
 * shared state read later by onClick, which hands it to the listener, and by updateChannelLabel,
 * which looks up lottery status for its topSid. Until updateView has run with non-null data,
 * clicks and label refreshes do nothing.
 */
package com.yy.mobile.ui.home.amuse;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.home.HotChatTabFragment;
import com.yy.mobile.ui.utils.ext.SvgaImageViewExtKt;
import com.yy.mobile.ui.widget.ornament.AvatarOrnamentView;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.utils.TypeFaceUtils;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.lottery.ILotteryCore;
import com.garvato.business.strategy.service.lottery.DiamondLotteryStatusInfo;
import com.garvato.common.core.CoreManager;

/**
 * 发现-玩-头部
 */

public class AmuseView extends RelativeLayout implements View.OnClickListener {


    private static final int DEFAULT_GAME_TAG_COLOR = Color.parseColor("#ff5566");

    private CircleImageView mCircleImageView;

    private AvatarOrnamentView ornamentView;

    private TextView tvTitle;

    private TextView tvOnline;

    private TextView tvTag;

    private TextView tvName;

    private ImageView ivMedal;

    private SVGAImageView mSVGAImageView;

    private HotChatTabFragment.AmuseTabClickListener mClickListener;

    public AmuseView(Context context) {
        super(context);
        initView(context);
    }

    public AmuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Turns a hex colour string without the leading '#' into a colour int, e.g. "00ff00" becomes
     * "#00ff00"; an empty string, or one that Color.parseColor rejects, falls back to
     * DEFAULT_GAME_TAG_COLOR.
     */
    private int getTagColors(String gameTagColor){
        if(FP.empty(gameTagColor)){
            return DEFAULT_GAME_TAG_COLOR;
        }
        String color = "#" + gameTagColor;
        try{
            return Color.parseColor(color);
        }catch (Exception e){
            return DEFAULT_GAME_TAG_COLOR;
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_amuse_head, this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        mCircleImageView = findViewById(R.id.iv_portrait);
        ornamentView = findViewById(R.id.ornament);
        tvTitle = findViewById(R.id.tv_title);
        tvOnline = findViewById(R.id.tv_online);
        tvTag = findViewById(R.id.tv_tag);
        tvName = findViewById(R.id.tv_name);
        ivMedal = findViewById(R.id.iv_medal);//奖杯图标
        mSVGAImageView = findViewById(R.id.svg_online);

        Typeface typeface = TypeFaceUtils.getdin1451mittelschrift();
        tvOnline.setTypeface(typeface);
        setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // v is this card, registered in initView, so its tag is the data from the last updateView;
        // a click before any data arrives is ignored, as is one with no listener set.
        if(mClickListener!=null&&v.getTag()!=null)
            mClickListener.onAmuseClick((PiazzaFunnyChannelInfo) v.getTag());
    }

    public void setAmuseClickListener(HotChatTabFragment.AmuseTabClickListener clickListener){
        mClickListener = clickListener;
    }

    /**
     * 播放svg动画
     */
    public void startSvgOnline(){
        SvgaImageViewExtKt.startPlaySVGA(mSVGAImageView,"svga/amuse_online.svga");
    }

    public void stopSvgOnline(){
        mSVGAImageView.stopAnimation();
    }


    public void updateChannelLabel(){
        // Returns early unless updateView has stored channel data as the tag.
        if(getTag()==null || !(getTag() instanceof PiazzaFunnyChannelInfo))return;
        PiazzaFunnyChannelInfo info = (PiazzaFunnyChannelInfo) getTag();
        if (null != info) {
            DiamondLotteryStatusInfo diamondLotteryStatusInfo =
                    CoreManager.getCore(ILotteryCore.class).getDiamondLotteryStatus(info.topSid);
            // The medal shows only when the lottery core has a status for this channel's topSid
            // with a non-empty showUrl; otherwise it is removed with GONE.
            if (null != diamondLotteryStatusInfo && !StringUtils.isEmpty(diamondLotteryStatusInfo.showUrl)) {
                ivMedal.setVisibility(View.VISIBLE);
                ImageManager.instance().loadImage(getContext(), diamondLotteryStatusInfo.showUrl, ivMedal);
            }else{
                ivMedal.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 更新频道头像
     */
    public void updateHeader(PiazzaFunnyChannelInfo piazzaChannelInfo) {
        // Expects non-null info, and both callers shown check for null first. The default portrait
        // is used when there is no logo and is also passed to loadImage along with the logo URL.
        if(FP.empty(piazzaChannelInfo.channelLogo)){
            mCircleImageView.setImageResource(R.drawable.default_portrait_140_140);
        }else{
            ImageManager.instance().loadImage(getContext(), piazzaChannelInfo.channelLogo, mCircleImageView, R.drawable.default_portrait_140_140);
        }

    }


    /**
     * 刷新频道数据
     * @param piazzaChannelInfo 频道数据
     */
    public void updateView(PiazzaFunnyChannelInfo piazzaChannelInfo) {

        // A null argument changes nothing, leaving the previous data and tag in place.
        if (piazzaChannelInfo != null) {

            //标题
            tvTitle.setText(piazzaChannelInfo.channelName);
            //人数
            tvOnline.setText(String.valueOf(piazzaChannelInfo.onlineNum));
            //名字
            tvName.setText(piazzaChannelInfo.nick);

            //标签
            if(!FP.empty(piazzaChannelInfo.tag)) {
                //标签背景
                GradientDrawable drawables = (GradientDrawable) tvTag.getBackground();
                if(drawables!=null) {
                // mutate gives this view its own copy of the background, so changing the stroke
                // does not recolour other views sharing the same drawable state.
                drawables.mutate();
                drawables.setStroke(DimenConverter.dip2px(getContext(),1),getTagColors(piazzaChannelInfo.tagColor));
                }
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setTextColor(getTagColors(piazzaChannelInfo.tagColor));
                tvTag.setText(piazzaChannelInfo.tag);
            }else {
                tvTag.setVisibility(View.GONE);
            }
            //头像
            updateHeader(piazzaChannelInfo);
            // The online animation restarts on every update and runs until stopSvgOnline is
            // called.
            startSvgOnline();
            // Setting the tag here is what enables onClick and updateChannelLabel for this card.
            setTag(piazzaChannelInfo);
            ornamentView.setData(piazzaChannelInfo.headLogoUrl);
        }
    }
}
