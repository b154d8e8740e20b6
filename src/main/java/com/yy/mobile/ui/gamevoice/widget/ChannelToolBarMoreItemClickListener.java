/*
 * Click listener for one more item icon. onClick wraps the click in a join point and a closure and
 * passes them to ClickEventHook.clickFilterHook. If the hook proceeds, handleClick maps the stored
 * type to exactly one OnMoreItemClickListener callback on the adapter's current listener.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

class ChannelToolBarMoreItemClickListener implements View.OnClickListener {

    /**
     * Fixed at bind time and meant to be one of the TYPE_ constants; other values are ignored by
     * handleClick.
     */
    final int type;
    final ChannelToolBarMoreAdapter adapter;

    ChannelToolBarMoreItemClickListener(ChannelToolBarMoreAdapter ap, int tp) {
        this.adapter = ap;
        this.type = tp;
    }

    /**
     * Built once when the class loads and shared by every instance's onClick.
     */
    private static JoinPoint.StaticPart onClickSignature = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory(
                "ChannelToolBarMoreAdapter.java", ChannelToolBarMoreItemClickListener.class);
        onClickSignature = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.widget.ChannelToolBarMoreAdapter$1", "android.view.View", "view", "", "void"), 72);
    }

    static final void handleClick(ChannelToolBarMoreItemClickListener _this, View view, JoinPoint joinPoint) {
        // The listener is read now and not at construction, so a listener set after the rows were
        // bound still receives clicks.
        if (_this.adapter.mListener == null)
            return;

        // For example, type 4 (TYPE_CHANGE_VOICE_BAR) calls onClickChangeVoice(view), the only
        // callback that receives the clicked view. Type 7 calls onClickMusic().
        switch(_this.type)
        {
            case ChannelToolBarMoreItemInfo.TYPE_PICTURE:
                _this.adapter.mListener.onClickPicture();
                break;

            case ChannelToolBarMoreItemInfo.TYPE_BROADCAST:
                _this.adapter.mListener.onClickBroadCast();
                break;

            case ChannelToolBarMoreItemInfo.TYPE_LINK:
                _this.adapter.mListener.onClickLink();
                break;

            case ChannelToolBarMoreItemInfo.TYPE_AUCTION:
                _this.adapter.mListener.onClickAuction();
                break;

            case ChannelToolBarMoreItemInfo.TYPE_CHANGE_VOICE_BAR:
                _this.adapter.mListener.onClickChangeVoice(view);
                break;

            case ChannelToolBarMoreItemInfo.TYPE_LOTTERY:
                _this.adapter.mListener.onClickLottery();
                break;

            case ChannelToolBarMoreItemInfo.TYPE_BG_SETTING:
                _this.adapter.mListener.onClickBgSetting();
                break;

            case ChannelToolBarMoreItemInfo.TYPE_MUSIC:
                _this.adapter.mListener.onClickMusic();
                break;

            case ChannelToolBarMoreItemInfo.TYPE_HEART_GUARD:
                _this.adapter.mListener.onClickHeart();
                break;

            case ChannelToolBarMoreItemInfo.TYPE_BOSS_SET:
                _this.adapter.mListener.onClickBossSeat();
                break;

            default:
                break;
        }

    }

    // 点击经 ClickEventHook 过滤后再执行 handleClick
    @Override
    public void onClick(final View view) {
        // The state array order {this, view, joinPoint} must match the indexes that
        // ChannelToolBarMoreItemClickClosure.run reads.
        JoinPoint joinPoint
                = Factory.makeJP(onClickSignature,this,this,view);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        ProceedingJoinPoint ajc_around_closure
                = new ChannelToolBarMoreItemClickClosure(new Object[]{this,
                view,
                joinPoint
        }).linkClosureAndJoinPoint(0x11010);
        // Without the hook proceeding, no callback fires for this click.
        aspect.clickFilterHook(view,
                ajc_around_closure);

    }


}
