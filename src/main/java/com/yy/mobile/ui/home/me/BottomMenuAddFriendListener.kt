/*
 * Handles the add or agree-friend button in the profile bottom menu. onClick packs this listener,
 * the view and a new join point into a closure and hands it to ClickEventHook. When the hook runs
 * that closure, it calls onClickAroundBody0. That method either accepts the viewed user's request
 * or starts the add-friend strategy flow, using mUid, mPassed, context and activity from the
 * holder's fragment.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.aop.click.ClickEventHook
import com.yy.mobile.ui.im.addfriend.AddFriendStrategyManager
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.im.IImFriendCore
import com.garvato.common.core.CoreFactory
import org.aspectj.runtime.reflect.Factory
import org.aspectj.lang.JoinPoint

/**添加/同意好友*/
internal class BottomMenuAddFriendListener(private val holder: MeFragment.BottomMenuViewHolder) : View.OnClickListener {

    // The click is routed through the click filter aspect before the body runs
    override fun onClick(v: View?) {
        // Each click gets a new join point that reuses the shared static part, with this listener
        // as both this and target and the view as the only argument.
        val joinPoint = Factory.makeJP(staticPart, this, this, v)
        val hook = ClickEventHook.aspectOf()
        val state = arrayOf<Any?>(this, v, joinPoint)
        hook.clickFilterHook(v, BottomMenuAddFriendListenerAjcClosure1(state).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Built once when the companion initialises and reused by every click.
         */
        private val staticPart: JoinPoint.StaticPart = preClinit()

        private fun preClinit(): JoinPoint.StaticPart {
            val factory = Factory("MeFragment.kt", BottomMenuAddFriendListener::class.java)
            return factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.yy.mobile.ui.home.me.MeFragment\$BottomMenuViewHolder\$3", "android.view.View",
                            "it", "", "void"), 528)
        }

        @JvmStatic
        fun onClickAroundBody0(listener: BottomMenuAddFriendListener, view: View?, joinPoint: JoinPoint) {
            val holder = listener.holder;
            val fragment = holder.fragment;
            // Example: isFriend false with mPassed 0 calls replyAddFriend with Accept; an existing
            // friend or mPassed 1 takes the else branch.
            if (
                    !CoreFactory.getCore(IImFriendCore::class.java).isFriend(fragment.mUid) &&
                    fragment.mPassed != 1
            ) {
                CoreFactory.getCore(IImFriendCore::class.java).replyAddFriend(fragment.mUid, 1, "", "", "", IImFriendCore.AddMeReqOperator.Accept);
            } else {
                // isLogined is not called when the network check returns false, and then nothing
                // happens.
                if (NetworkUtils.checkNetworkWithNormalToast(fragment.context) && fragment.isLogined()) {
                    if (!fragment.checkActivityValid()) {
                        return;
                    }
                    // Only Error subclasses are caught and logged. Exceptions, such as a failed
                    // BaseActivity cast, propagate out of the click.
                    try {
                        AddFriendStrategyManager.getInstance().start();
                        AddFriendStrategyManager.getInstance().requestAddFriendStrategy(
                                fragment.activity as BaseActivity,
                                fragment.mUid
                        );
                    } catch (e: Error) {
                        MLog.error(holder, "addFriend error ", e, arrayOf<Any>());
                    }
                }
            }
        }
    }
}
