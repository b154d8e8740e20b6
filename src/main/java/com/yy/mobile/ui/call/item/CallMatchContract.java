/*
 * Pairs the view and presenter interfaces of the random-match page. The presenter starts, repeats
 * and stops matching and cleans up, and the view switches between the matching, success and retry
 * states with their timers.
 */
package com.yy.mobile.ui.call.item;

import com.yy.mobilevoice.common.proto.link.YypLink;

public class CallMatchContract {

    /**
     * Each call changes what the match page shows; finishFragment hands a status out when the page
     * closes.
     */
    public interface View {
        /**
         * 显示匹配成功的view
         */
        void showMatchSuccess(YypLink.PbLinkRandomMatchACKNotice response);

        /**
         * 显示匹配中的view
         */
        void showMatchingView();

        /**
         * 显示重试view
         */
        void showRetryView();

        /**
         * 更新匹配中的view的的时间
         */
        void updateTimeView(long time);

        /**
         * 更新匹配重试的时间
         */
        void updateRetryTimerView(long time);

        /**
         * 关闭当前页
         */
        void finishFragment(int status);
    }

    public interface Presenter {

        /**
         * 开始匹配
         */
        void startMatch();

        /**
         * 再次匹配
         */
        void matchAgain();

        /**
         * 停止匹配
         */
        void stopMatch();

        /**
         * 去广场
         */
        void togoPlaza();

        /** 清理资源 */
        void release();

        /** 初始化观察者 */
        void initPushObservable();
    }
}
