/*
 * Receives group-list replies and group-property notifications from the IM layer, merges them into
 * ChatRoomStore and mirrors the changes to the group database. fetchGroupList first seeds the
 * store from database rows, then returns an Observable that times out after 15 seconds, while the
 * server list arrives as message 43074. Settings changes go out through one-shot Maybes whose
 * emitter fields are completed by the matching reply messages, 43003 and 43035.
 */
package com.garvato.business.chatroom;

import android.os.Looper;

import app.im.handler.ImBaseHandler;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.member.MemberListStore;
import com.garvato.business.im.GroupAuthMode;
import com.garvato.business.im.IImDbCore;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;

import io.reactivex.internal.functions.Functions;

import net.renvatec.FolderPropertyInfo;
import net.renvatec.IntMapMessage;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FetchGroupListHandler extends ImBaseHandler {

  private IImDbCore imDbWrapper = DbManager.getDb(IImDbCore.class);

  private IImDbCore imDbAsync = DbManager.getDb(IImDbCore.class);

  /**
   * Holds one pending receive-mode request at a time; onSetGrpMsgRcvModeRes completes it.
   */
  io.reactivex.MaybeEmitter msgRcvModeEmitter;

  /**
   * onUpdateGroupPropsRes completes this only for the group currently shown in the member list.
   */
  io.reactivex.MaybeEmitter propsUpdateEmitter;

  public FetchGroupListHandler(Looper looper) {
    super(looper);
  }

  @MessageId(message = 43005)
  public void onGetFolderPropertyRes(int folderId, Map<Integer, FolderPropertyInfo> folderProperties) {
    // Folder properties in this reply are not applied; the method only logs a warning.
    MLog.warn("FetchGroupListHandler", "onGetFolderPropertyRes not callback in normal..");
  }

  @MessageId(message = 43074)
  public void onGetGroupListRes(Map<Integer, IntMapMessage> groups) {
    // The store must record the room ids before getMyRoomIds is read for the base-info query, and
    // the merged records it returns are the ones saved to the database.
    MLog.debug("FetchGroupListHandler", "onGetGroupListRes %s", groups);
    if (groups == null) {
      MLog.error("FetchGroupListHandler", "onGetGroupListRes params null");
      return;
    }
    //store the chat room ids.
    List<ImGroupInfo> chatRoomList = ChatRoomStore.INSTANCE.setMyChatRoomList(groups);
    //query the chat room infos.
    loadChatRoomBases(ChatRoomStore.INSTANCE.getMyRoomIds());
    imDbWrapper.updateGroups(chatRoomList).subscribe(Functions.emptyConsumer(), new GroupInfoUpdateErrorConsumer(this));
    imDbAsync.getReadInfoList()
        .subscribe(new ReadInfoListConsumer(this), new ReadInfoQueryErrorConsumer(this));
  }

  @MessageId(message = 43075)
  public void onGetGroupListTimeout(int timeoutUint) {
    MLog.error("FetchGroupListHandler", "onGetGroupListTimeout ：%d", timeoutUint);
  }

  @MessageId(message = 43036)
  public void onNotifyGroupPropsChange(int gid, long senderUid, Map<String, String> userMap) {
    MLog.info("FetchGroupListHandler", "onNotifyGroupPropsChange groupId:%s  senderUid: %s  updatedProps size: %s",
        gid, senderUid, !FP.empty(userMap) ? userMap.size() : 0);

    applyGroupProps(gid, userMap);
  }

  /**
   * {@link FetchGroupListHandler#setMsgRcvMode} 方法中的emitter 通知
   */
  @MessageId(message = 43003)
  public void onSetGrpMsgRcvModeRes(int resCode, int groupId, int folderId, int rcvModel) {
    MLog.info("FetchGroupListHandler", "onSetGrpMsgRcvModeRes resCode:%s gid:%s fid:%s recMode:%s", resCode, groupId, folderId, rcvModel);
    // The emitter receives the raw result code, success or not; only code 200 changes the cached
    // record.
    if (msgRcvModeEmitter != null && !msgRcvModeEmitter.isDisposed()) {
      msgRcvModeEmitter.onSuccess(resCode);
    }
    if (resCode == 200) {
      ImGroupInfo imGroupInfo = ChatRoomStore.INSTANCE.getGroupInfo(groupId);
      if (imGroupInfo != null) {

        // Mode 2 maps to Msg_Rcv_Sum, and every other value maps to Msg_Rcv_Beat.
        if (rcvModel == 2) {
          imGroupInfo.msgRcvMode = ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Sum;
        } else {
          imGroupInfo.msgRcvMode = ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Beat;
        }

        imDbWrapper.updateGroup(imGroupInfo)
            .subscribe(new FetchGroupListConsumer(this), new MsgRcvModeUpdateErrorConsumer(this));

        //更新上层数据
        ChatRoomStore.INSTANCE.updateGroup(groupId);
      }
    }
  }

  /**
   * group porp change notify result.
   * {@link FetchGroupListHandler#modifyGroup}
   */
  @MessageId(message = 43035)
  public void onUpdateGroupPropsRes(int resCode, int groupId, Map<String, String> propsMap) {
    MLog.info("FetchGroupListHandler", "onUpdateGroupPropsRes groupId:%s  resCode: %s  updatedProps size: %s",
        groupId, resCode, !FP.empty(propsMap) ? propsMap.size() : 0);
    // Properties are applied only on 200, but the emitter gets the code in every case once the
    // group matches MemberListStore's gid.
    if (resCode == 200) {
      applyGroupProps(groupId, propsMap);
    }
    if (propsUpdateEmitter != null && !propsUpdateEmitter.isDisposed() && groupId == MemberListStore.INSTANCE.getGid()) {
      propsUpdateEmitter.onSuccess(resCode);
    }
  }

  private void loadChatRoomBases(Collection<Long> ids) {
    CoreManager.getCore(ChatRoomGroupService.class).queryGroupInfos(ids)
        .subscribe(new FetchGroupListResultConsumer(this), new FetchGroupListErrorConsumer(this));
  }

  public io.reactivex.Observable<List<ImGroupInfo>> fetchGroupList() {
    //query the groups from db.
    imDbWrapper.getAllGroups().subscribe(new ChatRoomCacheListConsumer(this), new ChatRoomsFetchErrorConsumer(this));
    return io.reactivex.Observable.create(new GroupListSubscriber(this))
        .timeout(15, TimeUnit.SECONDS);
  }

  /**
   * {@link FetchGroupListHandler#onUpdateGroupPropsRes}
   */
  public io.reactivex.Maybe<Integer> modifyGroup(Integer subCategory, String notice, String desc, String logoUrl,
                                Short flagA, Short minLevel, Short maxlevel, Short aliasId,
                                Integer limitId, String groupName) {
    return io.reactivex.Maybe.create(new GroupOperationSubscriber(this, subCategory, notice, desc, logoUrl,
        flagA, minLevel, maxlevel, aliasId, limitId, groupName));
  }

  public io.reactivex.Maybe<Integer> setMsgRcvMode(int groupId, int folderId, int rcvModel) {
    // doFinally runs the clear action on success, error or disposal.
    return io.reactivex.Maybe.create(new FetchGroupListSubscriber(this, groupId, folderId, rcvModel))
        .doFinally(new ClearGroupListAction(this));
  }

  private void applyGroupProps(int groupId, Map<String, String> props) {
    // Empty props or an uncached group change nothing. For {"authMode":"1"}, the name stays,
    // authMode becomes NeedAuth and the record is saved, while "0" gives NoAuth.
    if (FP.empty(props)) {
      return;
    }

    ImGroupInfo groupInfo = ChatRoomStore.INSTANCE.getGroupInfo(groupId);
    if (groupInfo == null) {
      return;
    }

    // A non-empty name also rewrites stored message text, and for the member-list group it pushes
    // the record to the store's observer.
    if (!FP.empty(props.get("groupName"))) {
      groupInfo.groupName = props.get("groupName");

      CoreManager.getCore(ImMessageCore.class).updateMsgText(groupInfo.groupId, groupInfo.folderId, groupInfo.groupName);
      if (groupId == MemberListStore.INSTANCE.getGid()) {
        //更新上层数据
        ChatRoomStore.INSTANCE.updateGroup(groupId);
      }
    }
    if (!FP.empty(props.get("authMode"))) {
      if (StringUtils.safeParseInt(props.get("authMode")) == 0) {
        groupInfo.authMode = GroupAuthMode.NoAuth;
      } else {
        groupInfo.authMode = GroupAuthMode.NeedAuth;
      }
    }
    // Saved whenever the group was found, even if no known key changed; failures are ignored.
    imDbWrapper.updateGroup(groupInfo)
        .subscribe(new EmptyGroupInfoConsumer(this), new FetchGroupListIgnoreErrorConsumer(this));
  }
}
