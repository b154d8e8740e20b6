/*
 * Starts listening for common message notices pushed by PbService as soon as it is constructed.
 * Each notice is handled on the main thread. A null notice, or one with empty content, is logged
 * and dropped, and notice types other than enter-room are ignored. An accepted enter-room notice
 * becomes a system text message added to ChannelChatService, then an in-out entry added to the
 * ChannelMemberInOutManager singleton.
 */
package com.garvato.business.channel.chat;

import android.annotation.SuppressLint;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.channel.chat.message.ChannelSystemTextMessage;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.gamevoice.ChannelMemberInOutManager;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChannelMsgCoreImpl extends CoreClientBase implements ChannelMsgCore {
    public ChannelMsgCoreImpl() {
        initDisposable();
    }

    @SuppressLint("CheckResult")
    private void initDisposable() {
        MLog.info("ChannelMsgCoreImpl", "initDisposable");
        // Subscription work runs on the io scheduler and the consumer runs on the Android main
        // thread, so addMessage and addInOutMessage are called from the main thread. Errors go to
        // RxUtils.errorConsumer with this tag and message.
        CoreManager.getCore(PbService.class)
                .observe(YypView.CommonMsgNotice.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(pushEvent -> {
                            YypView.CommonMsgNotice pushObject = (YypView.CommonMsgNotice) pushEvent.getPushObject();
                            if (pushObject == null) {
                                MLog.info("ChannelMsgCoreImpl", "common msg notice is null");
                                return;
                            }
                            // Only ENTER_ROOM_VALUE has a case; any other type falls through the
                            // switch with no effect.
                            switch (pushObject.getType()) {
                                case YypReport.EventType.ENTER_ROOM_VALUE:
                                    if (FP.empty(pushObject.getContent())) {
                                        MLog.info("ChannelMsgCoreImpl", "common msg notice content is null");
                                        return;
                                    }

                                    MLog.info("ChannelMsgCoreImpl", "common msg notice  uid = %s ,content =%s", String.valueOf(pushObject.getUid()), pushObject.getContent());
                                    ChannelSystemTextMessage channelSystemTextMessage = new ChannelSystemTextMessage();
                                    channelSystemTextMessage.viewType = 6;
                                    channelSystemTextMessage.text = pushObject.getContent();
                                    channelSystemTextMessage.messageUid = pushObject.getUid();
                                    // The timestamp is the local receive time, not a value carried
                                    // by the notice.
                                    channelSystemTextMessage.timeStamp = System.currentTimeMillis();
                                    channelSystemTextMessage.terminal = 51;
                                    CoreManager.getCore(ChannelChatService.class).addMessage(channelSystemTextMessage);
                                    // The same notice uid is also recorded as an in-out entry,
                                    // after the chat message has been added.
                                    ChannelMemberInOutManager.InOutMessage inOutMessage = new ChannelMemberInOutManager.InOutMessage(pushObject.getUid(), 0, 51, "");
                                    ChannelMemberInOutManager.getInstance().addInOutMessage(inOutMessage);
                                    break;
                            }
                        },
                        RxUtils.errorConsumer("ChannelMsgCoreImpl", "receive CommonMsgNotice error"));
    }
}
