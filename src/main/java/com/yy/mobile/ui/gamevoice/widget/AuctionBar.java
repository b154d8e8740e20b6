/*
 * Shows one auction in a channel as a bar with the item picture, name, highest bid and an action
 * button, and turns taps into calls on an OnClickAuctionListener. setAuctionData stores the
 * auction and refreshes every view from it, while updatePrice and updatePermission change only the
 * bid text or the button and close states. Permission checks combine the stored auction with the
 * speaker count from IChannelMemberClient, and the starter check goes through the auth core.
 * Clicks pass from onClick through ClickEventHook in an AuctionBarClickClosure, whose run leads to
 * handleClick, which branches on which child was tapped.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.response.AuctionData;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AuctionBar extends RelativeLayout implements View.OnClickListener{

    private static final String TAG = "AuctionBar";
    private ImageView mResImg;
    private ImageView mFlagImg;

    private TextView mResNameTv;
    private TextView mResDetails;
    private TextView mBtn;

    /**
     * Last auction accepted by setAuctionData and null until then; while null, permission checks
     * return false and the picture and close taps skip the listener.
     */
    private AuctionData data;

    @ColorInt
    private int highlightColor;

    @ColorInt
    private int lowlightColor;

    /**
     * Color for the price-and-unit span, parsed once and cached in lowlightColor, with 0 meaning
     * not yet parsed.
     */
    @ColorInt
    private int getHighlightColor(){
        if(lowlightColor == 0){
            lowlightColor = Color.parseColor("#ff9c00");
        }
        return lowlightColor;
    }

    /**
     * Color for the text after the price, cached in highlightColor the same way.
     */
    @ColorInt
    private int getLowlightColor(){
        if(highlightColor == 0){
            highlightColor = Color.parseColor("#7d7d7d");
        }
        return highlightColor;
    }

    private View mCloseBtn;

    /**
     * Replaces only the detail line and leaves the name, picture, button and stored data as they
     * are, so a later updatePermission still works from the data last set.
     */
    public void updatePrice(int price, String unitStr, String starterNick) {
        mResDetails.setText(getResDetails(price, unitStr, starterNick));
    }


    /**
     * Null or empty input is logged and ignored, so the bar keeps showing the previous auction.
     */
    public void setAuctionData(AuctionData updateData){
        if(updateData == null || updateData.isEmpty()){
            MLog.warn(TAG,"setAuctionData data is null");
            return;
        }
        // Stored before initBtnType because hasClosePermission inside it reads this field rather
        // than its argument.
        data = updateData;
        initBtnType(updateData);
        mResNameTv.setText(updateData.name);
        mResDetails.setText(getResDetails(updateData));
        ImageManager.instance().loadImage(getContext(),updateData.pic, mResImg,R.drawable.auction_default);

        // The flag image is set again on each call and is started only when the resource is an
        // AnimationDrawable.
        mFlagImg.setImageResource(R.drawable.anim_auction_refreshing);
        if(mFlagImg.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) mFlagImg.getDrawable();
            animationDrawable.start();
        }

    }

    /**
     * Both permission checks pass the current speaker count to the stored auction and return false
     * when no auction has been set.
     */
    private boolean hasAuctionPermission(){
        if(data != null)
            return data.hasPermission(CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount());
        return false;
    }

    private boolean hasClosePermission() {
        if (data != null) {
            return data.hasClosePermission(CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount());
        }
        return false;
    }

    public AuctionBar(Context context) {
        super(context);
        init(context);
    }

    public AuctionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AuctionBar(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * Inflates with attachToRoot true so the children belong to this layout before findViewById;
     * the bar itself is also a click target but matches no branch in handleClick, so tapping it
     * does nothing there.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_channel_auction_bar, this, true);
        mBtn = (TextView) findViewById(R.id.add_price_btn);
        mResNameTv = (TextView) findViewById(R.id.res_name_tv);
        mResDetails = (TextView) findViewById(R.id.res_details_tv);
        mResImg = (ImageView) findViewById(R.id.res_img);
        mFlagImg = (ImageView)findViewById(R.id.flag);
        mCloseBtn = findViewById(R.id.close_auction);
        mBtn.setOnClickListener(this);
        mResImg.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
        setOnClickListener(this);
    }

    /**
     * The starter always gets an enabled end button, and anyone else gets a raise button that is
     * enabled only when the auction grants permission for the current speaker count.
     */
    private void initBtnType(AuctionData auctionData){
        if(isStartByMe(auctionData)){
            mBtn.setText("结束");
            mBtn.setEnabled(true);
        }else{
            mBtn.setText("加价");
            mBtn.setEnabled(auctionData.hasPermission(CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount()));
        }
        mCloseBtn.setVisibility(hasClosePermission() ? VISIBLE : GONE);
    }

    /**
     * 生成出价详情文本
     */
    private SpannableString getResDetails(int price, String unitStr, String starterNick) {
        // The text before the price is four characters long, which is why both spans are offset by
        // 4.
        String detail = String.format("最高价：%d%s(%s)", price, unitStr, starterNick);
        // The orange span runs from 4 to 4 + temp, so temp has to match the printed length of
        // price plus unit; for price 50 and a one-character unit that is 3, which colors indices 4
        // to 7 and leaves the bracketed name gray.
        int temp = FP.size(price + unitStr);
        SpannableString retVal = new SpannableString(detail);

        ForegroundColorSpan fcsOrange = new ForegroundColorSpan(getHighlightColor());
        retVal.setSpan(fcsOrange, 4, 4 + temp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcsGray = new ForegroundColorSpan(getLowlightColor());
        retVal.setSpan(fcsGray, 4 + temp, detail.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return retVal;
    }

    /**
     * Starts from the start price labelled 起价 and switches to the current bidder's nickname and
     * parsed price only when the current item has a user who is not the starter, so a bid by the
     * starter still shows the start price.
     */
    private SpannableString getResDetails(@NonNull AuctionData data){
        int p = data.startPrice;

        String starterNick = "起价";

        AuctionData.Item cur = data.current;
        if(cur != null){
            if(cur.hasUser() && !data.isStarter(cur.getUid())){//有价位
                starterNick = cur.nickName;
                p = StringUtils.safeParseInt(cur.price);
            }
        }
        return getResDetails(p,data.unitStr,starterNick);
    }

    /**
     * With no data, uid 0 is passed to isMe.
     */
    private boolean isStartByMe(AuctionData data){
        long startUid = data != null?data.startUid:0 ;
        return CoreManager.getAuthCore().isMe(startUid);
    }


    /**
     * Static description of onClick, created once in the static initializer and reused for the
     * join point of every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    // Builds the static join point used by the click aspect.
    private static void preClinit() {
        Factory jpf = new Factory("AuctionBar.java", AuctionBar.class);
        onClickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.widget.AuctionBar", "android.view.View", "v", "", "void"), 88);
    }

    /**
     * The click is not handled here: this bar, the view and the join point are packed into a
     * closure for ClickEventHook.clickFilterHook, and the work happens in handleClick only when
     * that closure is run.
     */
    @Override
    public void onClick(View v) {
        JoinPoint join = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        Object[] objs = new Object[3];
        objs[0] = this;
        objs[1] = v;
        objs[2] = join;
        aspect.clickFilterHook(v, new AuctionBarClickClosure(objs).linkClosureAndJoinPoint(69648));
    }

    /*package*/ static final void handleClick(AuctionBar self, View v , JoinPoint join){
        // Package-private and static so the closure can call it. The action button ends the
        // auction for its starter and raises the price for everyone else, reporting each action,
        // and both need a listener.
        if (v == self.mBtn) {
            if(self.mListener != null){
                if(self.isStartByMe(self.data)){
                    self.mListener.onStopPrice();
                    CoreManager.getCore(StatisticReport.class).reportCloseAuction("button");
                }else {
                    self.mListener.onAddPrice();
                    CoreManager.getCore(StatisticReport.class).reportAddPrice();
                }
            }
        } else if (v == self.mResImg) {
            if(self.mListener != null && self.data != null){
                self.mListener.onShowPic(self.data.pic);
            }
        } else if(v == self.mCloseBtn){
            if(self.mListener != null && self.data != null){
                self.mListener.onCloseAuction();
            }
            // This report is sent even when no listener or data is set, unlike the other branches.
            CoreManager.getCore(StatisticReport.class).reportCloseAuction("close");
        }
    }



    /**
     * Set through setListener; while it is null, taps on the button and the picture do nothing.
     */
    private  OnClickAuctionListener mListener;

    public void setListener(OnClickAuctionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Re-evaluates the button and the close visibility against the current speaker count. The
     * starter's button is left enabled, and without data the button is untouched while the close
     * button is hidden.
     */
    public void updatePermission() {
        if(data != null && !isStartByMe(data)) mBtn.setEnabled(hasAuctionPermission());
        mCloseBtn.setVisibility(hasClosePermission() ? VISIBLE : GONE);
    }

    /**
     * Callbacks raised by handleClick for a picture tap, a raise, an end by the starter and the
     * close button.
     */
    public interface OnClickAuctionListener{
        void onShowPic(String pic);
        void onAddPrice();
        void onStopPrice();
        void onCloseAuction();
    }
}
