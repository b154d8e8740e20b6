/*
 * Sends text broadcasts to chosen sub-channels of the current channel, and turns incoming channel
 * broadcasts into chat messages. To send, sendChannelBroadcast gets target sids from
 * getBroadcastSids. That method uses the speaker count value to choose one sid, the children of
 * that sid (getSubSidsOfTarget), or every sub-channel and grandchild (getAllSubSids). The sender's
 * avatar, counts, gender and medals are then attached as extension entries and the request is
 * sent. The handler registered in the constructor passes incoming broadcasts to
 * handleChannelBroadcast, which decodes the same entries and adds a chat message. sendOneStartTeam
 * either calls an HTTP endpoint, whose reply goes to OneStartTeamCallback, or delegates to
 * GmStrategyApi.
 */
package com.garvato.business.broadcast;

import android.util.SparseArray;

import app.sdk.SdkInitializer;

import com.yy.mobile.YYHandler;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.channel.ChannelActionService;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.ChannelRoleTextMessage;
import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.channel.medalcore.ChannelMedalCore;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.medals.FamilyMedal;
import com.garvato.business.medals.GmMedal;
import com.garvato.business.medals.MedalConverter;
import com.garvato.business.medals.MedalStore;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserMedalService;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcEvent;
import com.bratevik.outlet.SvcRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sending and receiving share no state beyond the handler; each call reads channel, member and
 * user data fresh from CoreManager.
 */
public class BroadCastCore extends CoreClientBase implements BroadCastClientService {
    /**
     * The handler runs on the ScheduledTask looper, so both methods below run on that thread and
     * not on the caller's. The annotation ids select which service event each method receives.
     */
    private YYHandler messageHandler = new YYHandler(ScheduledTask.getInstance().getLooper()) {
        @YYHandler.MessageHandler(message = 8)
        public void onBroadcastTextByServiceRes(SvcEvent.ETSvcBroadcastTextByServiceRes eRes) {
            MLog.info("BroadCastCoreImpl", "onBroadcastTextRes mRescode:%s uid:%s topSid:%s sid:%s ", eRes.mRescode, eRes.mUid, eRes.mTopSid, eRes.mSid);
            // Any nonzero result code is dispatched to IBroadCastClient listeners as
            // onBroadcastTextFailed with no arguments; a zero code is only logged.
            if (eRes.mRescode != 0) {
                CoreManager.getUtilsCore().dispatch(IBroadCastClient.class, "onBroadcastTextFailed", new Object[0]);
            }

        }

        @YYHandler.MessageHandler(message = 9)
        public void receivedChannelBroadcast(SvcEvent.ETSvcChannelBroadcastText eRes) {
            MLog.info("BroadCastCoreImpl", "receivedChannelBroadcast Chat:%s nick:%s roleMsk:%s topSid:%s sid:%s uid:%s", eRes.mChat, eRes.mNick, eRes.mRolerMask, eRes.mTopSid, eRes.mSid, eRes.mUid);
            // Delegates to the outer instance, so parsing and chat insertion stay outside the
            // anonymous handler.
            BroadCastCore.this.handleChannelBroadcast(eRes);
        }
    };

    public BroadCastCore() {
        // Registration is what lets the handler receive service events; without it neither
        // callback above would run.
        SdkInitializer.getHandlerMgr().add(this.messageHandler);
    }

    /**
     * Flattens two levels of the current channel tree: the sid of each non-null direct
     * sub-channel, followed by the sids of its non-null children. Example: children A (with A1,
     * A2) and B yield [A, A1, A2, B]. Returns an empty list when there are no sub-channels, and
     * null when there is no current channel or its top sid is empty.
     */
    private List<Long> getAllSubSids() {
        MobileChannelInfo info = CoreManager.getCore(IMobileChannelManager.class).getCurrentMobileChannelInfo();
        if (info != null && !FP.empty(info.topSid)) {
            List<MobileChannelInfo> subSidList = info.getSubChannelList();
            if (FP.empty(subSidList)) {
                MLog.info("BroadCastCoreImpl", "sendChannelBroadcast failed subSidList is null");
                return Collections.emptyList();
            } else {
                List<Long> sids = new ArrayList();

                for(int i = 0; i < subSidList.size(); ++i) {
                    MobileChannelInfo subChannel = subSidList.get(i);
                    if (subChannel != null) {
                        sids.add(subChannel.getSubSid());
                        if (!FP.empty(subChannel.getSubChannelList())) {
                            for(int j = 0; j < subChannel.getSubChannelList().size(); ++j) {
                                MobileChannelInfo subChannelInfo = subChannel.getSubChannelList().get(j);
                                if (subChannelInfo != null) {
                                    sids.add(subChannelInfo.getSubSid());
                                }
                            }
                        }
                    }
                }

                return sids;
            }
        } else {
            MLog.info("BroadCastCoreImpl", "sendChannelBroadcast failed channel is null");
            return null;
        }
    }

    /**
     * Uses the current sub sid, or the top sid when the sub sid is 0. Returns null if both are 0,
     * and an empty list when channel info is absent. Above 175 it targets every sub-channel and
     * its children; below 150, only that sid; from 150 to 175 inclusive, the children of that sid.
     * Example: a value of 160 with sid 42 goes to getSubSidsOfTarget(42).
     */
    private List<Long> getBroadcastSids() {
        ChannelInfo channelInfo = CoreManager.getCore(IMobileChannelManager.class).getCurrentChannelInfo();
        if (channelInfo == null) {
            MLog.info("BroadCastCoreImpl", "channel info is null");
            return Collections.emptyList();
        } else {
            long subSid = channelInfo.subSid;
            if (subSid == 0L) {
                subSid = channelInfo.topSid;
            }

            if (subSid == 0L) {
                return null;
            }

            int role = CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount();
            if (role > 175) {
                return this.getAllSubSids();
            } else if (role < 150) {
                MLog.warn("BroadCastCoreImpl", "role is %d", new Object[]{role});
                List<Long> ret = new ArrayList(1);
                ret.add(subSid);
                return ret;
            } else {
                return this.getSubSidsOfTarget(subSid);
            }
        }
    }

    /**
     * Looks for a channel whose parsed sid equals targetSid among the direct sub-channels and
     * their children, then returns the sids of that channel's children. If nothing matches, the
     * list holds targetSid alone, so at least that channel is targeted. The null and empty cases
     * match getAllSubSids.
     */
    private List<Long> getSubSidsOfTarget(long targetSid) {
        MobileChannelInfo info = CoreManager.getCore(IMobileChannelManager.class).getCurrentMobileChannelInfo();
        if (info != null && !FP.empty(info.topSid)) {
            List<MobileChannelInfo> subSidList = info.getSubChannelList();
            if (FP.empty(subSidList)) {
                MLog.info("BroadCastCoreImpl", "sendChannelBroadcast failed subSidList is null");
                return Collections.emptyList();
            } else {
                MobileChannelInfo target = null;

                for(int i = 0; i < subSidList.size(); ++i) {
                    MobileChannelInfo subChannelInfo = subSidList.get(i);
                    if (subChannelInfo != null) {
                        // The sid is held as a string here, so it is parsed before it is compared
                        // with the numeric target.
                        if (StringUtils.safeParseInt(subChannelInfo.subSid) == targetSid) {
                            target = subChannelInfo;
                            break;
                        }

                        // When the direct sub-channel does not match, its own children are
                        // searched next.
                        if (!FP.empty(subChannelInfo.getSubChannelList())) {
                            int size = subChannelInfo.getSubChannelList().size();

                            for(int j = 0; j < size; ++j) {
                                MobileChannelInfo subSubChannelInfo = subChannelInfo.getSubChannelList().get(j);
                                if (subSubChannelInfo != null && StringUtils.safeParseInt(subSubChannelInfo.subSid) == targetSid) {
                                    target = subSubChannelInfo;
                                    break;
                                }
                            }
                        }
                    }
                }

                List<Long> ret = new ArrayList();
                // A matched channel contributes only its children's sids, not its own.
                if (target != null) {
                    int size = target.getSubChannelList().size();

                    for(int i = 0; i < size; ++i) {
                        ret.add(target.getSubChannelList().get(i).getSubSid());
                    }
                } else {
                    MLog.info("BroadCastCoreImpl", "target is null");
                    ret.add(targetSid);
                }

                return ret;
            }
        } else {
            MLog.info("BroadCastCoreImpl", "sendChannelBroadcast failed channel is null");
            return null;
        }
    }

    /**
     * The guard repeats the current-channel and sub-channel checks, so nothing is sent when either
     * is absent. Sender details are attached only when the current user info is present; otherwise
     * the request carries just content, mask and sids.
     */
    @Override
    public void sendChannelBroadcast(String content, long roleMask) {
        MobileChannelInfo info = CoreManager.getCore(IMobileChannelManager.class).getCurrentMobileChannelInfo();
        if (info != null && !FP.empty(info.topSid)) {
            if (FP.empty(info.getSubChannelList())) {
                MLog.info("BroadCastCoreImpl", "sendChannelBroadcast failed subSidList is null");
            } else {
                List<Long> sids = this.getBroadcastSids();
                MLog.info("BroadCastCoreImpl", "send BroadcastTextByServiceReq content:%s roleMask:%s subSid:%s", content, roleMask, sids);
                // The request takes a primitive array, so the list is copied element by element in
                // the same order.
                long[] subSidArr = new long[sids.size()];

                for(int i = 0; i < sids.size(); ++i) {
                    subSidArr[i] = sids.get(i).longValue();
                }

                SvcRequest.SvcBroadcastTextByServiceReq req = new SvcRequest.SvcBroadcastTextByServiceReq(content, roleMask, subSidArr);
                UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
                // This is the same value that chose the targets; it is sent in slot 2 so the
                // receiver can set message.role from it.
                int role = CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount();
                MLog.debug("BroadCastCoreImpl", "sendChannelBroadcast role:%s userInfo:%s", role, userInfo);
                if (userInfo != null) {
                    String iconUrl = null;
                    // Falls back to the 100x100 icon URL when the main one is empty; slot 5 is
                    // left out if both are empty.
                    if (FP.empty(userInfo.iconUrl)) {
                        iconUrl = userInfo.iconUrl_100_100;
                    } else {
                        iconUrl = userInfo.iconUrl;
                    }

                    if (!FP.empty(iconUrl)) {
                        req.setExtInfo(5, iconUrl.getBytes());
                    }

                    // Slots 4, 2 and 3 hold the decimal strings of the icon index, the speaker
                    // count and the gender (1 for male, 0 otherwise). handleChannelBroadcast
                    // parses slots 2 and 3 back with Integer.parseInt.
                    req.setExtInfo(4, String.valueOf(userInfo.iconIndex).getBytes());
                    req.setExtInfo(2, String.valueOf(role).getBytes());
                    req.setExtInfo(3, String.valueOf(userInfo.isMale() ? 1 : 0).getBytes());
                    // Medals are fetched for the signed-in user id, converted to GmMedal and sent
                    // as JSON in slot 9; a null or empty list adds no entry.
                    List<YypNoble.UserMedal> gmMedalsEntity = MedalStore.INSTANCE.getMedals(CoreManager.getAuthCore().getUserId());
                    if (gmMedalsEntity != null && !gmMedalsEntity.isEmpty()) {
                        List<GmMedal> gmMedals = MedalConverter.toGmMedals(gmMedalsEntity);
                        req.setExtInfo(9, JsonParser.toJson(gmMedals).getBytes());
                    }

                    // The family medal goes to slot 11 and channel medals to slot 10, each as JSON
                    // and only when present; these are the slots read on receive.
                    FamilyMedal familyMedal = CoreManager.getCore(UserMedalService.class).getFamilyMedal();
                    if (familyMedal != null) {
                        req.setExtInfo(11, JsonParser.toJson(familyMedal).getBytes());
                    }

                    List<ChannelMedal> channelMedals = CoreManager.getCore(ChannelMedalCore.class).getCurrentMedals();
                    if (!FP.empty(channelMedals)) {
                        req.setExtInfo(10, JsonParser.toJson(channelMedals).getBytes());
                    }
                }

                // No result is returned here; the outcome arrives later as the event handled by
                // onBroadcastTextByServiceRes.
                IProtoMgr.instance().getSvc().sendRequest(req);
            }
        } else {
            MLog.info("BroadCastCoreImpl", "sendChannelBroadcast failed channel is null");
        }
    }

    /**
     * Ignores null events, and events whose top sid differs from the current channel's top sid
     * parsed as a long. Builds a ChannelRoleTextMessage stamped with the local receive time, fills
     * role, gender and three kinds of medals from the entries written by sendChannelBroadcast,
     * looks up the sender's avatar, and adds the message to channel chat.
     */
    private void handleChannelBroadcast(SvcEvent.ETSvcChannelBroadcastText eRes) {
        if (eRes != null) {
            MobileChannelInfo currentMobileChannelInfo = CoreManager.getCore(IMobileChannelManager.class).getCurrentMobileChannelInfo();
            if (currentMobileChannelInfo != null && !FP.empty(currentMobileChannelInfo.topSid) && Long.parseLong(currentMobileChannelInfo.topSid) == eRes.mTopSid) {
                ChannelRoleTextMessage message = new ChannelRoleTextMessage();
                message.roleText = eRes.mChat;
                message.nickname = eRes.mNick;
                message.topSid = eRes.mTopSid;
                message.sid = eRes.mSid;
                message.uid = eRes.mUid;
                message.timeStamp = System.currentTimeMillis();
                SparseArray<byte[]> extInfo = eRes.mExtInfo;
                if (extInfo != null) {
                    // Each entry is used only when present and non-empty. Slots 2 and 3 are
                    // decimal strings, so a slot 3 value of "1" sets gender to 1.
                    if (extInfo.get(2) != null && eRes.mExtInfo.get(2).length > 0) {
                        message.role = Integer.parseInt(new String(eRes.mExtInfo.get(2)));
                    }

                    if (eRes.mExtInfo.get(3) != null && eRes.mExtInfo.get(3).length > 0) {
                        message.gender = Integer.parseInt(new String(eRes.mExtInfo.get(3)));
                    }

                    // A failure to parse the medal JSON is logged and leaves userMedals unset, so
                    // the message is still delivered.
                    byte[] gmMedalsJson = eRes.mExtInfo.get(9);
                    if (gmMedalsJson != null && gmMedalsJson.length > 0) {
                        try {
                            List<GmMedal> gmMedals = JsonParser.parseJsonList(new String(gmMedalsJson), GmMedal.class);
                            message.userMedals = MedalConverter.toUserMedals(gmMedals);
                        } catch (Exception e) {
                            MLog.error("BroadCastCoreImpl", "json parse error");
                        }
                    }

                    byte[] familyJson = eRes.mExtInfo.get(11);
                    if (familyJson != null && familyJson.length > 0) {
                        message.familyMedal = JsonParser.parseJsonObject(new String(familyJson), FamilyMedal.class);
                    }

                    byte[] channelMedalsJson = eRes.mExtInfo.get(10);
                    if (channelMedalsJson != null && channelMedalsJson.length > 0) {
                        try {
                            List<ChannelMedal> channelMedals = JsonParser.parseJsonList(new String(channelMedalsJson), ChannelMedal.class);
                            // An empty parsed list leaves channelMedals unchanged.
                            if (!FP.empty(channelMedals)) {
                                message.channelMedals = channelMedals;
                            }
                        } catch (Exception e) {
                            MLog.error("BroadCastCoreImpl", "json parse error");
                        }
                    }
                }

                message.userAvatar = CoreManager.getCore(ChannelActionService.class).getAvatarInfo(message.uid);
                MLog.info("BroadCastCoreImpl", "handlerChannelBroadcast get UserInfo role:%s gender:%s ", message.role, message.gender);
                // Channel ticket markup is replaced with an empty string before the text reaches
                // chat.
                if (ChannelTicketFilter.isChannelTicketMessage(message.roleText)) {
                    message.roleText = ChannelTicketFilter.replaceChannelTicketWithGivenStr(message.roleText, "");
                }

                // Adding is the last step, so chat receives a fully populated message.
                CoreManager.getCore(ChannelChatService.class).addMessage(message);
            } else {
                MLog.info("BroadCastCoreImpl", "handlerChannelBroadcast topSid error");
            }
        }
    }

    /**
     * On the HTTP path, listeners hear the outcome through OneStartTeamCallback as oneStartTeam or
     * oneStartTeamFailed.
     */
    @Override
    public void sendOneStartTeam(String nick) {
        MLog.debug("BroadCastCoreImpl", "oneStartTeamAction nick: %s", nick);
        // The HTTP path is used only under the HTTP strategy; otherwise the request goes to
        // GmStrategyApi.
        if (CoreManager.getCore(GameStrategyApi.class).isHttpStrategy()) {
            // The GET request carries the nickname, the signed-in user id, the web token and a
            // fixed version string. The callback holds this core so it can dispatch the outcome
            // events.
            String url = ApiUrls.getMgvoiceBaseUrl().concat("teamGoAction.action");
            Map<String, String> map = new HashMap();
            map.put("nickName", nick);
            map.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
            map.put("token", CoreManager.getAuthCore().getWebToken());
            map.put("version", "1.0.0");
            HttpManager.getInstance().get().url(url).param(map).build().execute(new OneStartTeamCallback(this));
        } else {
            CoreManager.getCore(GmStrategyApi.class).oneStartTeam(nick);
        }

    }
}
