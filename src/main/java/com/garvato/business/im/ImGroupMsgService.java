/*
 * Declares the group messaging service: sending, resending, deleting and querying messages within
 * a group folder, plus entering and leaving folders and saving read state.
 */
package com.garvato.business.im;

import com.garvato.common.core.CoreService;

import java.util.Collection;

public interface ImGroupMsgService extends CoreService {
   void exitImGroupFolder(long groupId, long folderId);

   void enterImGroupFolder(long groupId, long folderId);

   /**
    * Send and resend methods return an ImGroupMsgInfo directly, while the query and delete methods
    * return void, so their results must reach callers by another path.
    */
   ImGroupMsgInfo sendGroupImageMsg(long groupId, long folderId, String imagePath, String nickName, long timeStamp);

   ImGroupMsgInfo sendGroupAtMsg(long groupId, long folderId, String text, byte[] payload, String nickName, Collection<Long> atUids);

   ImGroupMsgInfo resendGroupImageMsg(ImGroupMsgInfo info, String imagePath);

   void deleteGroupMsg(ImGroupMsgInfo info);

   /**
    * The folder id here is a boxed Long, unlike the primitive long used elsewhere, so it can
    * receive null.
    */
   void saveReadInfo(Long folderId, ImGroupMsgReadInfo info);

   void queryGroupMsgList(long groupId, long folderId, long timeStamp, long seqId, long pageSize);

   void updateWelcomeClickTimes(long groupId, long folderId, String msgId, String clickTimes);

   void queryHistoryImageGroupMsg(long groupId, long folderId, long startSeq, long endSeq, long count);

   ImGroupMsgInfo sendGroupMsg(long groupId, long folderId, String text, String nickName);

   ImGroupMsgInfo sendGroupMsg(ImGroupMsgInfo info);

   /**
    * This sendGroupImageMsg overload takes no timestamp.
    */
   ImGroupMsgInfo sendGroupImageMsg(long groupId, long folderId, String imagePath, String nickName);

   void deleteGroupAllMsg(long groupId, long folderId);

   void queryFirstUnreadGroupMsg(long groupId, long folderId);

   void queryGroupMsgUnreadCount(long groupId, long folderId);

   /**
    * Deprecated; prefer sendGroupMsg(ImGroupMsgInfo), which sends the message again the same way
    * but without this method's validity check.
    */
   @Deprecated
   ImGroupMsgInfo resendGroupMsg(ImGroupMsgInfo info);
}
