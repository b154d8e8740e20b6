/*
 * Bulk gift-sending test for TestSendGifFragment. A click goes through
 * ClickEventHook.clickFilterHook with a SendGiftClickClosure, and startSendingGifts refuses to run
 * in the production environment. Otherwise it sets the fragment's paused flag to true and reads
 * the target user, channel and nickname fields. It then sends every normal prop in order, one
 * every interval milliseconds. The loop keeps going only while paused stays true, so clearing that
 * flag elsewhere stops it between gifts.
 */
package com.test;

import android.view.View;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.Env;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.prop.PropPageInfo;
import com.garvato.business.prop.PropsModel;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.aspectj.lang.JoinPoint;

import tv.athena.util.toast.ToastUtils;

class SendGiftClickListener implements View.OnClickListener {
    final TestSendGifFragment fragment;
    final View view;

    SendGiftClickListener(TestSendGifFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }


    /**
     * Assigned by the static initializer; each click's JoinPoint is built from it.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory(
                "TestSendGifFragment.java", SendGiftClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.test.TestSendGifFragment$6", "android.view.View", "v", "", "void"), 167);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoint,this,this,v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The slot order must match SendGiftClickClosure.run: listener, view, join point.
        Object[] temp = new Object[3];
        temp[0] = this;
        temp[1] = v;
        temp[2] = jp;
        hook.clickFilterHook(v,new SendGiftClickClosure(temp).linkClosureAndJoinPoint(69648));
    }

    static final void startSendingGifts(SendGiftClickListener listener, View v, JoinPoint jp) {
        // In the production environment the method returns before touching the paused flag or
        // reading any field.
        if (Env.getInstance().getUriSetting() == Env.UriSetting.Product) {
            ToastUtils.show2("当前为正式环境");
            return;
        }
        // The gift loop treats true as "keep sending", so this must be set before subscribing, or
        // the first check ends the loop at once.
        listener.fragment.paused = true;

        // The whole sequence runs on the io scheduler and is tied to the fragment
        // lifecycle, so the sleeps below stay off the main thread.
        Observable.just("go")
                .subscribeOn(Schedulers.io())
                .compose(listener.fragment.bindToLifecycle())
                .subscribe(ignored -> {

                    // These three ids and the nickname are read once per click, before any prop
                    // page arrives. A field left empty or non-numeric throws NumberFormatException
                    // here, before anything is sent.
                    long userId = Long.parseLong(((EditText) listener.view.findViewById(R.id.et_user_id)).getText().toString());
                    long sid = Long.parseLong(((EditText) listener.view.findViewById(R.id.et_sid)).getText().toString());
                    long subid = Long.parseLong(((EditText) listener.view.findViewById(R.id.et_subid)).getText().toString());
                    String nickName = ((EditText) listener.view.findViewById(R.id.et_nick)).getText().toString();
                    UserInfo userInfo = CoreManager.getCore(UserService.class).getCurrentUserInfo();
                    IPropCore propCore = CoreManager.getCore(IPropCore.class);
                    // Every emission of the prop pages replays the whole loop, so a second
                    // emission while paused is still true sends the full list again.
                    propCore.observePropPages().subscribeOn(Schedulers.io())
                            .compose(listener.fragment.bindToLifecycle())
                            .subscribe((Consumer<Map>) map -> {
                                        // The interval is re-read on each emission. Negative
                                        // values fall back to 500 ms, while 0 is kept and sends
                                        // with no delay. An exception inside this consumer, such
                                        // as a non-numeric interval, is passed to the error
                                        // consumer and logged.
                                        long interval = Long.parseLong(((EditText) listener.view.findViewById(R.id.et_interval)).getText().toString());
                                        if (interval < 0) {
                                            interval = 500;
                                        }
                                        // Only the NORMAL page type is sent. A map without that
                                        // key gives null, and nothing is sent.
                                        List<PropPageInfo> series = (List<PropPageInfo>) map.get(IPropCore.PropPagerType.NORMAL);
                                        if (series != null) {
                                            // The first pass only counts the props, so each
                                            // sendGift call can report its position out of the
                                            // total.
                                            int totalCount = 0;
                                            for (PropPageInfo info:series) {
                                                totalCount += FP.size(info.propInfoList);
                                            }
                                            // index is raised before each send, so it runs from 1
                                            // to totalCount. For example, pages of 3 and 2 props
                                            // send indexes 1 to 5 with a total of 5.
                                            int index =0;
                                            for (PropPageInfo info : series) {
                                                for (PropsModel model : info.propInfoList) {
                                                    // Checked both before and after the sleep, so
                                                    // clearing paused during the wait prevents one more
                                                    // gift.
                                                    if (!listener.fragment.paused) {
                                                        return;
                                                    }
                                                    // This blocks the io thread that this subscription
                                                    // runs on; an interrupt throws out of the consumer
                                                    // into the error consumer.
                                                    Thread.sleep(interval);
                                                    if (!listener.fragment.paused) {
                                                        return;
                                                    }
                                                    index++;
                                                    MLog.debug("TestSendGifFragment", "开始送礼 :" + model);
                                                    // Each gift gets a random value from 0 to 9 as its
                                                    // second argument. The current user's id and
                                                    // nickname are passed alongside the entered target
                                                    // id, nickname, sid and subid.
                                                    listener.fragment.sendGift(model,
                                                            new Random().nextInt(10),
                                                            userInfo.userId,
                                                            userId,
                                                            nickName,
                                                            sid,
                                                            subid,
                                                            userInfo.nickName,
                                                            index,
                                                            totalCount);
                                                }
                                            }
                                        }
                                    },
                                    (Consumer<Throwable>) e -> MLog.error("TestSendGifFragment", "get props:", e));

                });
    }

}
