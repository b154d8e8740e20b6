/*
 * Declares asynchronous storage for my messages and system messages: every call returns an RxJava
 * Maybe, which emits at most one value and may complete empty or fail, so callers subscribe rather
 * than read a result. Count, delete, single insert, content and read-state calls emit an Integer,
 * while fetches and some batch calls emit messages as a list or as a map keyed by Long.
 */
package com.garvato.business.im;

import io.reactivex.Maybe;

import java.util.List;
import java.util.Map;

public abstract interface ImMessageDb
{
  public abstract Maybe<Integer> countUnreadByUid(long uid);
  
  public abstract Maybe<Integer> deleteMyMessagesByIds(long[] ids);
  
  public abstract Maybe<Integer> deleteMyMessagesByUid(long uid);
  
  public abstract Maybe<Integer> deleteSysMessagesByUid(long uid);
  
  public abstract Maybe<List<MyMessageInfo>> getAllMyMessages();
  
  public abstract Maybe<MyMessageInfo> getMyMessage(long id);
  
  public abstract Maybe<Map<Long, MyMessageInfo>> getMyMessagesByIds(List<Long> ids);
  
  public abstract Maybe<List<SysMessageInfo>> getSysMessages();
  
  public abstract Maybe<Integer> insertMyMessage(MyMessageInfo message);
  
  public abstract Maybe<Integer> insertMyMessages(List<MyMessageInfo> messages);
  
  public abstract Maybe<List<SysMessageInfo>> insertSysMessages(List<SysMessageInfo> messages);
  
  public abstract Maybe<Integer> updateMessageContent(long msgId, String content);
  
  public abstract Maybe<List<MyMessageInfo>> updateMyMessages(List<MyMessageInfo> messages);
  
  public abstract Maybe<Integer> updateReadState(long selfUid, long friendUid);
  
  public abstract Maybe<Integer> updateSysMessages(List<SysMessageInfo> messages);
  
  public abstract Maybe<Integer> updateSysMsgStatus(long id, SysMessageInfo.SysMsgStatus status);
}
