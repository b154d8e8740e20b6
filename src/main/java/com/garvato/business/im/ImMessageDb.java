package com.garvato.business.im;

import io.reactivex.l;

import java.util.List;
import java.util.Map;

/**
 * Message database operations; each returns a reactive l source that carries the result.
 */
public abstract interface ImMessageDb
{
  /**
   * Emits the number of unread messages from the given uid.
   */
  public abstract l<Integer> countUnreadByUid(long uid);
  
  /**
   * Emits the result of deleting the messages with the given ids.
   */
  public abstract l<Integer> deleteMyMessagesByIds(long[] ids);
  
  public abstract l<Integer> deleteMyMessagesByUid(long uid);
  
  public abstract l<Integer> deleteSysMessagesByUid(long uid);
  
  public abstract l<List<MyMessageInfo>> getAllMyMessages();
  
  public abstract l<MyMessageInfo> getMyMessage(long id);
  
  /**
   * Emits the found messages keyed by their id.
   */
  public abstract l<Map<Long, MyMessageInfo>> getMyMessagesByIds(List<Long> ids);
  
  public abstract l<List<SysMessageInfo>> getSysMessages();
  
  public abstract l<Integer> insertMyMessage(MyMessageInfo message);
  
  public abstract l<Integer> insertMyMessages(List<MyMessageInfo> messages);
  
  public abstract l<List<SysMessageInfo>> insertSysMessages(List<SysMessageInfo> messages);
  
  public abstract l<Integer> updateMessageContent(long msgId, String content);
  
  public abstract l<List<MyMessageInfo>> updateMyMessages(List<MyMessageInfo> messages);
  
  /**
   * Marks messages between self and the friend as read.
   */
  public abstract l<Integer> updateReadState(long selfUid, long friendUid);
  
  public abstract l<Integer> updateSysMessages(List<SysMessageInfo> messages);
  
  public abstract l<Integer> updateSysMsgStatus(long id, SysMessageInfo.SysMsgStatus status);
}
