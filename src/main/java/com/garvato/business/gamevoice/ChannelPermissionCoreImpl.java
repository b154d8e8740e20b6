/*
 * Tracks whether the signed-in user may open the mic and send text in the current channel, and
 * builds the user-facing text for when they may not. Its state is a set of per-subchannel voice
 * and text bans, a channel-wide text status, a speakable-list flag and a free-speak flag. Session
 * events handled by the inner handler update that state. Template and config streams, subscribed
 * on each channel join, update it as well. Joining and leaving clear that state, and session
 * events only arrive between addPermissionHandler and removePermissionHandler. The query methods
 * read the shared state together with role, mic and channel-mode lookups.
 */
package com.garvato.business.gamevoice;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.sdk.SdkInitializer;
import com.yy.mobile.YYHandler;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.YypTemplatePlay;
import com.garvato.business.call.CallService;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.template.TemplateCore;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.ixnofen.R;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SessEvent;
import com.bratevik.outlet.SessRequest;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ChannelPermissionCoreImpl extends CoreClientBase implements GameVoiceStateCore {
    // 禁止说话的频道
    private Set<Long> disabledVoiceChannels = new HashSet<>(1);
    // 禁止打字的频道
    private Set<Long> disabledTextChannels = new HashSet<>(1);
    /**
     * Maps a subchannel id to the uid of the admin who banned this user's typing there; filled and
     * emptied only by type 1 disable-text events, and read for the "view admin" wording and
     * getTextDisableAdminUid.
     */
    private Map<Long, Long> textDisableAdmins = new HashMap<>(1);
    /**
     * Set on join and zeroed on leave; role lookups and the channel-text event filter use these
     * ids, so after leaving only events carrying zero ids pass that filter.
     */
    private long topSid;
    private long subSid;
    /**
     * Holds the join-time stream subscriptions; clearing it on join or leave disposes them so a
     * previous channel's streams stop writing into the sets.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Starts true and is overwritten from permission bit 33 by the two permission events; canSpeak
     * reads it only for on-mic users in mic-queue mode.
     */
    protected boolean freeSpeakPerm = true;
    /**
     * Reset to 1 on join and changed by the channel-text event and the chat-control event; any
     * value other than 2 or 3 leaves text governed only by the per-subchannel ban.
     */
    private int textChatStatus = 1;
    /**
     * Granted by the speakable-list and chat-control events; cleared on join, leave and play-type
     * change. canOpenMic ORs it in, so it can allow the mic even when canSpeak says no.
     */
    private boolean inSpeakableList = false;
    /**
     * Starts at -1 so the first config emission with any other play type triggers a chat-control
     * request; it is not reset on join.
     */
    private int lastPlayType = -1;

    /**
     * Registering as an annotated client is what routes onJoinChannel and onLeaveChannel here; the
     * handler is only created on the scheduled-task looper and receives nothing until
     * addPermissionHandler.
     */
    public ChannelPermissionCoreImpl() {
        CoreManager.registerAnnotatedClient(this);
        this.permissionHandler = new PermissionHandler(ScheduledTask.getInstance().getLooper());
    }

    /**
     * 是否有说话权限。
     */
    private boolean canSpeak() {
        // Checks run in a fixed order: a zero uid denies, being in a mic room allows, and missing
        // channel info denies, all before any channel-mode rule. Free-mode example: on mic allows
        // at once even if banned. Otherwise a voice ban on subSid denies, then a guest in a
        // forbid-guest channel is denied, then the config decides.
        long uid = CoreManager.getAuthCore().getUserId();
        if (uid == 0) {
            return false;
        }

        if (CoreManager.getCore(CallService.class).isInMicRoom()) {
            return true;
        }

        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (channelInfo == null) {
            return false;
        }
        boolean hasMicPermission;
        if (channelInfo.channelMode == ChannelInfo.ChannelMode.Free_Mode) {
            if (hasAdminRole(channelInfo)) return true;
            if (disabledVoiceChannels.contains(subSid)) return false;

            // 频道禁止游客语音
            if (channelInfo.forbidGuestVoice && isGuestRole()) {
                MLog.info(TAG, "canSpeak1Step forbidGuestVoice:true");
                return false;
            }

            ChannelConfig channelConfig = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig();
            // An empty config grants permission, so the check is only enforced once a config has
            // arrived.
            hasMicPermission = channelConfig.isEmpty() || channelConfig.hasMicPermission();
        } else if (channelInfo.channelMode == ChannelInfo.ChannelMode.ADMIN_Mode) {
            // In admin mode only being on the mic, as hasAdminRole reports it, grants speech;
            // voice bans and guest rules are not consulted.
            hasMicPermission = hasAdminRole(channelInfo);
        } else if (channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
            boolean micSpeakPermission = CoreManager.getCore(ChannelUserService.class).hasMicSpeakPermission();
            if (hasAdminRole(channelInfo)) {
                // A mic holder in queue mode can speak if the mic queue lets them speak or they
                // hold free speak permission; the per-channel voice ban is not checked here.
                hasMicPermission = micSpeakPermission || freeSpeakPerm;
            } else if (micSpeakPermission) {
                // A user who is not on the mic but whom the queue lets speak is still blocked by a
                // voice ban on the current subchannel.
                hasMicPermission  = !disabledVoiceChannels.contains(subSid);
            } else {
                // This branch is reached only when micSpeakPermission is false, so
                // hasMicPermission is always false here.
                hasMicPermission = micSpeakPermission && !disabledVoiceChannels.contains(subSid);
            }
        } else {
            // Any channel mode other than the three handled ones denies speech.
            hasMicPermission = false;
        }

        return hasMicPermission;
    }

    private void notifyMicStatus(boolean connected) {
        // Tells game-voice clients the mic state through updateMicStatus; used after voice ban
        // changes with the inverse of the disable flag.
        notifyCoreEvent(IGameVoiceClient.class, "updateMicStatus", connected);
    }

    /**
     * 是否游客。
     */
    public boolean isGuestRole() {
        int role = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid);
       // Role values of 50 or below count as guest; getSendTextFailedReason and canSendText use the same threshold
       // for status 3.
       return role <= 50;
    }

    @Override
    public boolean canOpenMic() {
        TemplateCore templateCore = CoreManager.getCore(TemplateCore.class);
        // In play type 1 the template's isMicOwner answer overrides every channel-mode rule and
        // the speakable list.
        if (templateCore.isPlayType(1)) {
            return CoreManager.getCore(TemplateCore.class).isMicOwner();
        }
        // Example: a signed-in user in admin mode who is not on the mic gets false from canSpeak,
        // yet true here if a speakable-list event added them.
        return this.canSpeak() || inSpeakableList;
    }

    @Override
    public void addPermissionHandler() {
        // Registering the handler here is what makes the session events below reach this object;
        // removePermissionHandler unregisters it.
        SdkInitializer.getHandlerMgr().add(this.permissionHandler);
    }

    @Override
    public String getOpenMicFailedReason() {
        String ret;
        // Picks explanatory text by channel mode; it does not recheck the uid, mic-room or ban
        // steps that canSpeak uses, so it only supplies wording after a refusal.
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (channelInfo == null) {
            ret = "频道信息尚未初始化完成..";
            return ret;
        }

        if (channelInfo.channelMode == ChannelInfo.ChannelMode.Free_Mode) {
            ChannelConfig channelConfig = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig();
            // Unlike canSpeak, an empty config is not treated as permission here; whatever
            // hasMicPermission returns decides whether the disturb text is used.
            boolean hasMicPermission = channelConfig.hasMicPermission();
            if (!hasMicPermission) {
                return getContext().getString(R.string.boom_room_disturb);
            }

            // The guest-voice wording is chosen whenever the channel forbids guest voice, without
            // checking the user's role.
            if (channelInfo.forbidGuestVoice) {
                ret = getContext().getString(R.string.free_mode_forbid_guest_voice);
            } else {
                ret = getContext().getString(R.string.you_are_fb_mic_reason);
            }

        } else if (channelInfo.channelMode == ChannelInfo.ChannelMode.ADMIN_Mode) {
            // In admin mode an on-mic user gets the generic reason and everyone else the role
            // reason.
            if (hasAdminRole(channelInfo)) {
                ret = getContext().getString(R.string.open_mic_failed_common_reason);
            } else {
                ret = getContext().getString(R.string.open_mic_failed_role_reason);
            }
        } else if (channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
            if (hasAdminRole(channelInfo)) {
                ret = getContext().getString(R.string.open_mic_failed_fb_reason);
            } else if (CoreManager.getCore(ChannelUserService.class).hasMicSpeakPermission()) {
                ret = getContext().getString(R.string.you_are_fb_mic_reason);
            } else {
                // When the queue grants no speaking right, the wording comes from the user service
                // instead of a local string.
                ret = CoreManager.getCore(ChannelUserService.class).getOpenMicFailedReason();
            }
        } else {
            ret = getContext().getString(R.string.open_mic_failed_common_reason);
        }
        return ret;
    }

    @Override
    public String getSendTextFailedReason() {
        int role = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid);
        // textChatStatus is 1 for all allowed, 2 for all banned unless role is 150 or more, and 3
        // for guests banned. canSendText must apply the same rules so that the returned text matches
        // the answer.
        if (textChatStatus == 2) {
            if (role < 150) {
                return "频道禁止所有人使用文字聊天";
            }
        } else if (textChatStatus == 3) {
            if (role <= 50) {
                return "频道禁止游客使用文字聊天";
            }
        }

        // Checked only after the channel-wide status passes. Example: status 3 and role 40 returns
        // the guest text. With status 3, role 60 and subSid banned with an admin recorded, it
        // returns the "view admin" variant. An empty string means no reason applies.
        if (disabledTextChannels.contains(subSid)) {
            if (textDisableAdmins.containsKey(subSid)) {
                return "您已被管理员禁止打字「查看管理员」";
            }
            return "您已被管理员禁止打字";
        }
        return "";
    }

    @Override
    public boolean canSendText() {
        int role = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid);
        // Keep these checks in step with getSendTextFailedReason: false here should match a
        // non-empty reason there.
        if (textChatStatus == 2) {
            if (role < 150) {
                return false;
            }
        } else if (textChatStatus == 3) {
            if (role <= 50) {
                return false;
            }
        }

        if (disabledTextChannels.contains(subSid)) {
            return false;
        }
        return true;
    }

    public void sendChatCtrlReq(long uid, long topStat, long subStat) {
        // Builds the chat-control request for the given uid and channel ids and sends it on the
        // session channel.
        SessRequest.SessUserChatCtrlReq req = new SessRequest.SessUserChatCtrlReq(uid, topStat, subStat);
        IProtoMgr.instance().getSess().sendRequest(req);
    }

    @SuppressLint("CheckResult")
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topStat, long subStat) {
        // State is reset before subscribing so results from the new streams are not wiped. The
        // lambdas capture the subStat argument rather than the field, so they always update the
        // joined subchannel's entry.
        this.topSid = topStat;
        this.subSid = subStat;
        textChatStatus = 1;
        disabledVoiceChannels.clear();
        disabledTextChannels.clear();
        inSpeakableList = false;
        disposables.clear();
        // One-off query of this user's text-ban status. A YES answer adds the subchannel to the
        // text ban set and any other answer removes it; an error leaves the set unchanged.
        disposables.add(CoreManager.getCore(TemplateCore.class).reqChannelBannedText(CoreManager.getAuthCore().getUserId())
                .subscribe(resp -> {
                            MLog.info(TAG, "reqChannelBannedText status = " + resp);
                            if (resp.getBannedStatus() == YypTemplatePlay.BannedStatus.YES) {
                                disabledTextChannels.add(subStat);
                            } else {
                                disabledTextChannels.remove(subStat);
                            }
                        }, throwable -> {

                        }
                )
        );

        // Broadcast of ban changes. Each emission both updates the text ban set and posts a notice
        // tied to the broadcast's uid.
        disposables.add(CoreManager.getCore(TemplateCore.class).observableChannelBannedStatus()
                .subscribe(bc -> {
                            if (bc.getBannedStatus() == YypTemplatePlay.BannedStatus.YES) {
                                disabledTextChannels.add(subStat);
                                MLog.info(TAG, "yypChannelBannedStatusBC disable type,uid = " + bc.getUid());
                                CoreManager.getGameVoiceSupport().sendNotice("您已被管理员禁止打字", bc.getUid());
                            } else {
                                MLog.info(TAG, "yypChannelBannedStatusBC allow type,uid = " + bc.getUid());
                                disabledTextChannels.remove(subStat);
                                CoreManager.getGameVoiceSupport().sendNotice("您已被管理员允许打字", bc.getUid());
                            }
                        }, throwable -> {

                        }
                )
        );
        // 请求当前用户的聊天控制状态，玩法变化时重新请求
        sendChatCtrlReq(CoreManager.getAuthCore().getUserId(), topStat, subStat);
        // A play-type change clears the speakable flag and asks for the chat-control state again,
        // since permissions may differ under the new play type.
        disposables.add(CoreManager.getCore(ChannelConfigApi.class).observeChannelConfig()
                .subscribe(channelConfig -> {
                            if (lastPlayType != channelConfig.playType) {
                                inSpeakableList = false;
                                sendChatCtrlReq(CoreManager.getAuthCore().getUserId(), topStat, subStat);
                                lastPlayType = channelConfig.playType;
                            }
                        }, throwable -> {

                        }
                )

        );
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        // textChatStatus and textDisableAdmins are left as they are; the next join resets
        // textChatStatus.
        topSid = 0;
        subSid = 0;
        disabledVoiceChannels.clear();
        disabledTextChannels.clear();
        inSpeakableList = false;
        disposables.clear();
    }

    @Override
    public long getTextDisableAdminUid() {
        // Returns 0 when no admin is recorded for the current subchannel, avoiding an unboxing of
        // null.
        return textDisableAdmins.get(subSid) == null ? 0 : textDisableAdmins.get(subSid);
    }

    @Override
    public ActionResult checkCloseAllMicPermission() {
        //要是管理员的话
        if (CoreManager.getCore(IChannelMemberClient.class).isAdmin()) {
            ActionResult actionResult;
            // The value from getSpeakerCount picks the confirmation wording. Example: 210 gives
            // the members-except-admins text, and 120 logs an error but still returns the
            // 150-level text. Every admin path returns true, and a non-admin gets false.
            int role = CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount();
            if (role >= 255) {
                actionResult = new ActionResult(true, "将关闭所有成员的麦，确定要一键闭麦吗？");
            } else if (role >= 200) {
                actionResult = new ActionResult(true, "将关闭所有会员(管理员除外)的麦，确定要一键闭麦吗？");
            } else if (role >= 150) {
                actionResult = new ActionResult(true, "将关闭所有会员、游客的麦，确定要一键闭麦吗？");
            } else {
                MLog.error(TAG, "closeMicPermission role=%d", role);
                actionResult = new ActionResult(true, "将关闭所有会员、游客的麦，确定要一键闭麦吗？");
            }
            return actionResult;
        } else {
            return new ActionResult(false, "非管理员不能一键闭麦");
        }
    }

    @Override
    public void removePermissionHandler() {
        // After this, session events no longer reach the handler, so bans and statuses stop
        // updating until it is added again.
        SdkInitializer.getHandlerMgr().remove(this.permissionHandler);
    }

    /**
     * Runs on the scheduled-task looper once registered. Each method maps one session message id
     * to an event type and mutates the sets and flags that the outer query methods read.
     */
    class PermissionHandler extends YYHandler {
        PermissionHandler(Looper looper) {
            super(looper);
        }

        @MessageHandler(message = 20041)
        public void onDisableVoiceText(SessEvent.ETSessDisableVoiceText et) {
            if (et == null) {
                MLog.info(TAG, "onDisableVoiceText et=null");
                return;
            }
            TemplateCore templateCore = CoreManager.getCore(TemplateCore.class);
            // In play type 1 this event is ignored entirely, including the text part.
            if (templateCore.isPlayType(1)) {
                return;
            }
            // The reason bytes are decoded only for the log line; a decoding failure leaves the
            // reason empty and processing continues.
            String reason = "";
            try {
                reason = new String(et.mReason, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            MLog.info(TAG, "onDisableVoiceText et.mType:%s,et.mDisable:%s,topSid:%s,subSid:%s,et.mUid:%s,reason:%s", et.mType, et.mDisable, et.mTopSid, et.mSubSid, et.mUid, reason);
            if (CoreManager.getAuthCore().isMe(et.mUid)) {
                // Type 0 is voice and type 1 is text. A voice ban also closes the mic at once, and
                // both voice outcomes notify mic-status listeners with the inverse of the disable
                // flag.
                if (et.mType == 0) {
                    if (et.mDisable) {
                        CoreManager.getGameVoiceSupport().sendNotice("你被管理员设置禁止说话");
                        disabledVoiceChannels.add(et.mSubSid);
                        CoreManager.getMediaCore().closeMic();
                    } else {
                        CoreManager.getGameVoiceSupport().sendNotice("你被管理员设置允许说话");
                        disabledVoiceChannels.remove(et.mSubSid);
                    }
                    notifyMicStatus(!et.mDisable);
                } else if (et.mType == 1) {
                    if (et.mDisable) {
                        CoreManager.getGameVoiceSupport().sendNotice("您已被管理员禁止打字「查看管理员」", et.mAdmin);
                        disabledTextChannels.add(et.mSubSid);
                        // Recording the admin lets getSendTextFailedReason choose the "view admin"
                        // wording for this subchannel.
                        textDisableAdmins.put(et.mSubSid, et.mAdmin);
                    } else {
                        CoreManager.getGameVoiceSupport().sendNotice("您已被管理员允许打字「查看管理员」", et.mAdmin);
                        disabledTextChannels.remove(et.mSubSid);
                        textDisableAdmins.remove(et.mSubSid);
                    }
                }
            } else if (et.mType == 1 && CoreManager.getAuthCore().isMe(et.mAdmin)) {
                // When this user is the admin who changed someone else's typing, their nickname is
                // fetched asynchronously for the notice. This subscription is not added to
                // disposables, and a fetch failure only logs.
                CoreManager.getUserCore().fetchUserInfo(et.mUid).subscribe(userInfo -> {
                    String type;
                    if (et.mDisable) {
                        type = "禁止";
                    } else {
                        type = "允许";
                    }
                    String str = "你已" + type + userInfo.nickName + "打字" + "「管理员禁止/允许」";
                    CoreManager.getGameVoiceSupport().sendNotice(str, et.mUid);
                }, throwable -> {
                    MLog.info(TAG, "onDisableVoiceText userCore get UserInfo failed");
                });
            }
            MLog.info(TAG, "onDisableVoiceText:%s", et.toString());
        }

        @MessageHandler(message = 20042)
        public void onSetChannelText(SessEvent.ETSessSetChannelText et) {
            if (et == null) {
                MLog.info(TAG, "onSetChannelText et=null");
                return;
            }
            // Events for another channel are dropped, so textChatStatus only reflects the channel
            // currently joined.
            if (et.getTopSid() != topSid || et.mSubSid != subSid) {
                MLog.info(TAG, "onSetChannelText topSid:%d subSid:%d", et.getTopSid(), et.mSubSid);
                return;
            }
            String text = null;
            switch (et.mStatus) {
                case 1:
                    text = "频道允许所有人使用文字聊天";
                    break;
                case 2:
                    text = "频道禁止所有人使用文字聊天";
                    break;
                case 3:
                    text = "频道禁止游客使用文字聊天";
                    break;
            }
            // The status is stored even when it is not 1 to 3. Example: status 4 is stored with no
            // notice posted, and canSendText then treats it like 1.
            textChatStatus = et.mStatus;
            if (!TextUtils.isEmpty(text)) {
                CoreManager.getGameVoiceSupport().sendNotice(text, et.mAdmin);
            }
            MLog.info(TAG, "onSetChannelText:%s, current topSid:", et.toString(), topSid);
        }

        @MessageHandler(message = 20043)
        public void onSetUserSpeakable(SessEvent.ETSessSetUserSpeakable et) {
            if (et == null) {
                MLog.error(TAG, "onSetUserSpeakable et null");
                return;
            }
            // Only the subchannel id is compared here; the top channel id is not checked.
            if (subSid != et.mSubSid) {
                MLog.warn(TAG, "onSetUserSpeakable set %d current %d");
                return;
            }
            if (FP.empty(et.mUids)) {
                MLog.error(TAG, "onSetUserSpeakable user empty");
                return;
            }
            long uid = CoreManager.getAuthCore().getUserId();
            // Sets the flag to the event's mSet only if this user's uid is in the list; if it is
            // absent the flag is unchanged.
            for (long setUid : et.mUids) {
                if (setUid == uid) {
                    inSpeakableList = et.mSet;
                    break;
                }
            }
        }

        @MessageHandler(message = 20060)
        public void onGetUserPermRes(SessEvent.ETSessGetUserPermRes et) {
            GetUserPermAdapter res = new GetUserPermAdapter(et);
            MLog.info(TAG, "onGetUserPermRes freeSpeakPerm is " + res.hasPerm(33));
            // The mic is closed after the flag is stored, so the canOpenMic check below sees the
            // new permission.
            freeSpeakPerm = res.hasPerm(33);
            // The mic is closed only when neither the play type 1 path nor canSpeak nor the
            // speakable list allows speaking, so a lost permission takes effect at once.
            if (!canOpenMic()) {
                CoreManager.getMediaCore().closeMic();
            }
            CoreManager.getCore(ICoreDispatcher.class).dispatch(IGameVoiceClient.class, "onGetFreeSpeakPermission");
        }

        @MessageHandler(message = 20061)
        public void onUpdateUserPermRes(SessEvent.ETSessUpdateUserPerm et) {
            UpdateUserPermAdapter res = new UpdateUserPermAdapter(et);
            MLog.info(TAG, "onUpdateUserPermRes freeSpeakPerm is " + res.hasPerm(33));
            // Same flow as the get-permission response, using the update adapter's int-indexed bit
            // test.
            freeSpeakPerm = res.hasPerm(33);

            if (!canOpenMic()) {
                // 无发言权限时关麦
                CoreManager.getMediaCore().closeMic();
            }
            CoreManager.getCore(ICoreDispatcher.class).dispatch(IGameVoiceClient.class, "onGetFreeSpeakPermission");
        }

        @MessageHandler(message = 20040)
        public void onUserChatCtrl(SessEvent.ETSessUserChatCtrl et) {
            if (et == null) {
                MLog.info(TAG, "onDisableVoiceText et=null");
                return;
            }

            // Ban fields only add entries, never remove them. Among the text flags, the all-text
            // ban takes priority over the visitor ban, and with neither set the status returns to
            // 1.
            if (CoreManager.getAuthCore().isMe(et.mUid)) {
                if (et.mDisableVoice) {
                    disabledVoiceChannels.add(et.mSubSid);
                    CoreManager.getMediaCore().closeMic();
                }
                if (et.mDisableText) {
                    disabledTextChannels.add(et.mSubSid);
                }
                if (et.mDisableAllText) {
                    textChatStatus = 2;
                } else if (et.mDisableVisitorText) {
                    textChatStatus = 3;
                } else {
                    textChatStatus = 1;
                }
                inSpeakableList = et.mInSpeakableList;
            }

            MLog.info(TAG, "onDisableVoiceText:%s, current topSid:", et.toString(), topSid);
            // Clients are told the typing state for every uid in the event, not only this user.
            CoreManager.notifyClients(IChannelInfoClient.class, "onUserDisableTypingState", et.mUid, et.mDisableText, et.getCtx());
        }
    }

    /**
     * Assigned in the constructor; the same instance is added and removed so the handler manager
     * can match it.
     */
    private YYHandler permissionHandler;
    final static String TAG = "ChannelPermissionCoreImpl";

    /**
     * Wraps a received event and tests bits of that event's mPermission, not the adapter's own
     * inherited field. Example: index 33 masks 1L << 32, so a set bit there yields false.
     */
    private static class GetUserPermAdapter extends SessEvent.ETSessGetUserPermRes {
        private SessEvent.ETSessGetUserPermRes res;

        GetUserPermAdapter(SessEvent.ETSessGetUserPermRes et) {
            this.res = et;
        }

        @Override
        public boolean hasPerm(long flagIdx) {
            // 对应位为 0 表示拥有该权限
            return (this.res.mPermission & (1L << (flagIdx - 1))) == 0;
        }
    }

    /**
     * Same bit test as GetUserPermAdapter, applied to the update event's mPermission with an int
     * index.
     */
    private static class UpdateUserPermAdapter extends SessEvent.ETSessUpdateUserPerm {
        private SessEvent.ETSessUpdateUserPerm perm;

        UpdateUserPermAdapter(SessEvent.ETSessUpdateUserPerm perm) {
            this.perm = perm;
        }

        public boolean hasPerm(int flagIdx) {
            // 对应位为 0 表示拥有该权限
            return (this.perm.mPermission & (1L << (flagIdx - 1))) == 0;
        }
    }

    /**
     * Returns whether the current member is on the mic for the ids in the given channel info, not
     * the stored topSid and subSid.
     */
    private boolean hasAdminRole(@NonNull ChannelInfo channelInfo) {
        return CoreManager.getCore(IChannelMemberClient.class).isMemberOnMic(channelInfo.topSid, channelInfo.subSid);
    }
}
