/*
 * Image button that asks a SeatFolderListener to show the mic seats. Each click becomes a join
 * point plus a closure handed to ClickEventHook.clickFilterHook, and handleOnClick runs only when
 * that closure is run. setBtnShowMicSeatVisibility shows the button only in MicQueue mode while
 * the channel mic is open. setTheme and setShowMicSeatLevel select drawable levels.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.template.SeatFolderListener;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.info.ChannelRecTheme;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChannelSeatFoldView extends AppCompatImageView implements View.OnClickListener {
    /**
     * Built once in the static block and shared by all instances; it describes this class's
     * onClick(View) as a method-execution join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private SeatFolderListener mListener;

    static {
        initStaticParts();
    }

    public ChannelSeatFoldView(Context context) {
        super(context);
        init();
    }

    public ChannelSeatFoldView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChannelSeatFoldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    //创建 onClick 方法执行的切点信息
    private static void initStaticParts() {
        Factory factory = new Factory("ChannelSeatFoldView.java", ChannelSeatFoldView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.widget.ChannelSeatFoldView",
                        "android.view.View", "v", "", "void"), 80);
    }

    /**
     * Every constructor calls this, so the view acts as its own click listener.
     */
    private void init() {
        this.setOnClickListener(this);
    }

    /**
     * Reached only from ChannelSeatFoldViewClickClosure.run. It dereferences mListener directly,
     * so setMyListener must be called before clicks arrive.
     */
    static final void handleOnClick(ChannelSeatFoldView seatFoldView, View view, JoinPoint joinPoint) {
        seatFoldView.mListener.onClickShowMicSeat();
    }

    @Override
    public void onClick(View view) {
        // A new join point is built for each click, with this view as both this and target and the
        // clicked view as the argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order this, view, joinPoint must match the indices read in
        // ChannelSeatFoldViewClickClosure.run.
        Object[] state = {this, view, joinPoint};
        //点击经 ClickEventHook 过滤后再执行 handleOnClick
        hook.clickFilterHook(view, new ChannelSeatFoldViewClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    public void setBtnShowMicSeatVisibility() {
        MobileChannelInfo mobileChannelInfo = CoreManager.getChannelCore().getCurrentMobileChannelInfo();
        // The && short-circuit means the current channel info is only read when mobile channel
        // info exists.
        if (mobileChannelInfo != null && CoreManager.getChannelCore().getCurrentChannelInfo().channelMode
                == ChannelInfo.ChannelMode.MicQueue_Mode) {
            setVisibility(CoreManager.getCore(IChannelMemberClient.class).isChannelMicOpen() ? View.VISIBLE : View.GONE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setMyListener(SeatFolderListener listener) {
        mListener = listener;
    }

    /**
     * The level is passed unchanged to the image drawable's level.
     */
    public void setShowMicSeatLevel(int arg) {
        setImageLevel(arg);
    }

    public void setTheme(ChannelRecTheme theme) {
        setBackgroundColor(theme.getBgColor());
        setImageResource(theme.getBgDrawable());
        int micQueueNum = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().micQueueNum;
        // A queue of 4 selects level 1 and a queue of 8 selects level 2; any other size keeps the
        // current level.
        if (micQueueNum == 4) {
            setImageLevel(1);
        } else if (micQueueNum == 8) {
            setImageLevel(2);
        }
    }
}
