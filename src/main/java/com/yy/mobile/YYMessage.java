/*
 * Holds the integer message ids that YYHandlerMgr puts into Message.what, grouped by source into
 * nested classes of compile-time constants, which lets onEvent use them as case labels. Most ids
 * are built by adding an offset to the previous one. The gaps left by +2, +3 or larger steps are
 * therefore part of the numbering, and changing any base shifts every id derived after it. The
 * groups sit in separate ranges: SvcMessage 1 to 10; LoginMessage 10002 to 10031, 11000 and 110004
 * to 110022; ChannelMessage 20001 to 20068; ReportMessage 30001 to 30007; QosReportMessage 40001.
 * As written, no value is shared between groups.
 */
package com.yy.mobile;

public class YYMessage {

    public static class SvcMessage {
        public static final int onSvcData = 1;
        public static final int onSubscribeRes = onSvcData + 1;
        public static final int onChannelState = onSubscribeRes + 1;
        /**
         * The +2 step skips 4, giving onOperateRes 5, and the chain then runs 6 to 10 for the last
         * four ids.
         */
        public static final int onOperateRes = onChannelState + 2;
        public static final int onBulliteServiceRes = onOperateRes + 1;
        public static final int onBulliteUpdateBrocast = onBulliteServiceRes + 1;
        public static final int onBroadcastTextByServiceRes = onBulliteUpdateBrocast + 1;
        public static final int onBroadcastTextByServiceBroadcast = onBroadcastTextByServiceRes + 1;
        public static final int onGetMobileUserInfoRes = onBroadcastTextByServiceBroadcast + 1;
    }

    public static class ReportMessage {
        /**
         * onCrash and onStatus are matched in YYHandlerMgr.onEvent, which posts the crash signal
         * or the status field rather than the event and logs it.
         */
        public static final int onCrash = 30001;
        /**
         * onStatus is 30003 and onTimeout 30004, leaving 30002 and 30005 unused here.
         */
        public static final int onStatus = onCrash + 2;
        public static final int onTimeout = onStatus + 1;

        /**
         * onLinkNotReady is 30006 and onUserActiveStats 30007.
         */
        public static final int onLinkNotReady = onTimeout + 2;
        public static final int onUserActiveStats = onLinkNotReady + 1;

    }

    public static class QosReportMessage {
        /**
         * Posted by YYHandlerMgr.onEvent for its type-7 module without any id lookup.
         */
        public static final int onQosReportData = 40001;
    }

    public static class ChannelMessage {
        public static final int onJoin = 20001;
        public static final int onUpdateMaixu = onJoin + 1;
        public static final int onText = onUpdateMaixu + 1;
        /**
         * Steps of +3 and +5 give onLineStat 20006 and onChInfo 20011, and the +1 chain then
         * reaches onMultiKickNtf at 20018.
         */
        public static final int onLineStat = onText + 3;
        public static final int onChInfo = onLineStat + 5;
        public static final int onUInfo = onChInfo + 1;
        public static final int onUInfoPage = onUInfo + 1;
        public static final int onTuoRen = onUInfoPage + 1;
        public static final int onSubChInfo = onTuoRen + 1;
        public static final int onKickoff = onSubChInfo + 1;
        public static final int onMultiKick = onKickoff + 1;
        public static final int onMultiKickNtf = onMultiKick + 1;

        /**
         * 20018 + 14 = 20032, and the next line steps back by 2, so onTextChatSvcResultRes (20030)
         * is numerically below onUserInfoChanged even though it is declared after it.
         */
        public static final int onUserInfoChanged = onMultiKickNtf + 14; // 注意，这里不是加1，
        public static final int onTextChatSvcResultRes = onUserInfoChanged - 2;

        /**
         * 20030 + 5 = 20035, and onChannelInfoPaging follows at 20036.
         */
        public static final int onChannelInfo = onTextChatSvcResultRes + 5; // 注意，这里不是加1，
        public static final int onChannelInfoPaging = onChannelInfo + 1;

        /**
         * 20036 + 3 = 20039. Every id from here is one more than the last, ending with
         * onRawProtoPacket at 20068, so inserting a line mid-chain renumbers all later ids.
         */
        public static final int onChangeFolder = onChannelInfoPaging + 3; // 注意，这里不是加1，
        public static final int onUserChatCtrl = onChangeFolder + 1;
        public static final int onDisableVoiceText = onUserChatCtrl + 1;
        public static final int onSetChannelText = onDisableVoiceText + 1;
        public static final int onSetUserSpeakable = onSetChannelText + 1;
        public static final int onUpdateChanelMember = onSetUserSpeakable + 1;
        public static final int onChannelRolers = onUpdateChanelMember + 1;
        public static final int onOneChat = onChannelRolers + 1;
        public static final int onOneChatAuth = onOneChat + 1;
        public static final int onAdminList = onOneChatAuth + 1;
        public static final int onUpdateChInfoFail = onAdminList + 1;
        public static final int onKickToSubChannel = onUpdateChInfoFail + 1;
        public static final int onKickOffChannel = onKickToSubChannel + 1;
        public static final int onRequestOperRes = onKickOffChannel + 1;
        public static final int onRecvImg = onRequestOperRes + 1;
        public static final int onPushOnlineUser = onRecvImg + 1;
        public static final int onAddSubChannel = onPushOnlineUser + 1;
        public static final int onRemoveSubChannel = onAddSubChannel + 1;
        public static final int onPushChannelAdmin = onRemoveSubChannel + 1;
        public static final int onSubChAdminList = onPushChannelAdmin + 1;
        public static final int onSubChDisableInfo = onSubChAdminList + 1;
        public static final int onGetUserPermRes = onSubChDisableInfo + 1;
        public static final int onUpdateUserPerm = onGetUserPermRes + 1;
        public static final int onCommonAuthUnicast = onUpdateUserPerm + 1;
        public static final int onSetKeyActive = onCommonAuthUnicast + 1;
        public static final int onSetRoomKeyActive = onSetKeyActive + 1;
        public static final int onPushSubChannelUser = onSetRoomKeyActive + 1;
        public static final int onBroApplyGuild = onPushSubChannelUser + 1;
        public static final int onHistoryTextChatRes = onBroApplyGuild + 1;
        public static final int onRawProtoPacket = onHistoryTextChatRes + 1;
    }

    public static class LoginMessage {
        /**
         * onTransmitData (10020) fills the slot between onKickoff (10019) and onLoginLinkConnErr
         * (10021), which the +2 step on onLoginLinkConnErr keeps free.
         */
        public static final int onTransmitData = 10020;

        public static final int onLogout = 10002;
        public static final int onUserDCChanged = 10009;
        public static final int onSvcData = 10008;
        /**
         * Matched in YYHandlerMgr.onEvent, which posts only LoginDCChanged.type for this id.
         */
        public static final int onDCChanged = 10007;
        public static final int onMyInfo = 10011;

        public static final int onUInfo = 10010;
        public static final int onUInfoLogo = 10013;
        public static final int onUInfoMod = 10016;

        public static final int onSyncList = 10012;

        public static final int onIMUInfo = 10015;
        public static final int onAddSList = 10017;
        /**
         * From 10017 the chain gives onRemoveSList 10018 and onKickoff 10019.
         */
        public static final int onRemoveSList = onAddSList + 1;
        public static final int onKickoff = onRemoveSList + 1;

        public static final int onLoginLinkConnErr = onKickoff + 2;
        public static final int onMultiReqChannelInfoRes = onLoginLinkConnErr + 1;
        public static final int onLeaveGuildRes = onMultiReqChannelInfoRes + 1;

        /**
         * 10023 + 6 = 10029, and onAnonymLoginRes and onMyChanList follow at 10030 and 10031.
         */
        public static final int onMyInfoAnonym = onLeaveGuildRes + 6;
        public static final int onAnonymLoginRes = onMyInfoAnonym + 1;
        public static final int onMyChanList = onAnonymLoginRes + 1; // 注意，应该是+1

        /**
         * From here the ids use a six-digit range. onLoginNGRes, onPingSdkWithDataBinRes and
         * onReportApRtt take 110004 to 110006.
         */
        public static final int onLoginNGRes = 110004;
        public static final int onPingSdkWithDataBinRes = onLoginNGRes + 1;
        public static final int onReportApRtt = onPingSdkWithDataBinRes + 1;
        public static final int onAPLinkOnEstablishedMsg = 110021;
        public static final int onApplyTempChannelRes = 110017;
        public static final int onDestroyTempChannelRes = onApplyTempChannelRes + 1;
        public static final int onGetCtrlInfoRes = onDestroyTempChannelRes + 1;
        /**
         * The five offsets off this base give 110012 to 110016, and onApplyTempChannelRes resumes
         * at 110017.
         */
        public static final int onGetChannelVpInfo = 110011;
        public static final int onSessRequestOperRes = onGetChannelVpInfo + 1;
        public static final int onLoginApplyGuild = onGetChannelVpInfo + 2;
        public static final int onIMUserSetting = onGetChannelVpInfo + 3;
        public static final int onLoginWanIpInfo = onGetChannelVpInfo + 4;
        public static final int onLoginSpecapType = onGetChannelVpInfo + 5;
        /**
         * onGetCtrlInfoRes is 110019, so this is 110020, just below onAPLinkOnEstablishedMsg
         * (110021) and onWriteLog (110022).
         */
        public static final int onQueryAudioPermission = onGetCtrlInfoRes + 1;
        /**
         * Five digits, unlike its neighbours. YYHandlerMgr.onEvent matches this id and posts
         * ETDebugStatus.status instead of the event.
         */
        public static final int onDbgStatus = 11000;
        public static final int onWriteLog = 110022;
    }
}
