package com.garvato.business.chatroom;

import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.sdkwrapper.AuthModeConverter;

import net.renvatec.BattleConfig;
import net.renvatec.IdNameInfo;
import net.renvatec.IntMapMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide cache of chat rooms keyed by group id, which always equals folder id for entries
 * created here. Only some mutators take lock, so reads and unlocked writes are not serialized
 * against them.
 */
public enum ChatRoomStore {
  INSTANCE;

  private static final String GROUP_MSG_FORBIDDEN_PREF_PREFIX = "chat_room_msg_forbidden_";
  private ArrayMap<Long, ImGroupInfo> chatRoomMap = new ArrayMap();
  private Object lock = new Object();
  @Nullable
  private ImGroupInfo getChatRoom(long forderId) {
    return chatRoomMap.get(forderId);
  }

  /**
   * Room ids the server reported as the user's own, filled by setMyChatRoomList and addMyRoom.
   */
  private Set<Long> myRoomIdSet = new HashSet();

  private Set<Long> myRoomIdSetCache = new HashSet<>();

  private boolean hasUnreadChatMsg = false;

  /**
   * Maps BattleConfig fields onto a fresh ImGroupInfo without touching the cache; the field
   * pairing matches updateGroup(BattleConfig).
   */
  private ImGroupInfo getGroupBy(@NonNull BattleConfig battleConfig) {
    ImGroupInfo imGroupInfo = new ImGroupInfo();
    imGroupInfo.setChatRoom();
    imGroupInfo.groupId = battleConfig.id;
    imGroupInfo.folderId = battleConfig.id;
    imGroupInfo.groupName = battleConfig.desc;
    imGroupInfo.logoIndex = battleConfig.attack;
    imGroupInfo.logoUrl = battleConfig.name;

    imGroupInfo.aliasId = battleConfig.hp;
    imGroupInfo.allowAdHocChat = battleConfig.auto;

    imGroupInfo.authMode = AuthModeConverter.toGroupAuthMode(battleConfig.priority);

    imGroupInfo.category = battleConfig.cooldown;
    imGroupInfo.subCategory = battleConfig.castRange;
    imGroupInfo.createTime = battleConfig.mp;

    imGroupInfo.groupBulletin = battleConfig.sound;
    imGroupInfo.groupDesc = battleConfig.icon;
    imGroupInfo.isPrivate = battleConfig.passive;
    imGroupInfo.topicMod = ImGroupInfo.GroupTopicMode.getMode(battleConfig.limit);
    return imGroupInfo;
  }

  /**
   * The forbidden flag is persisted per id under the prefix plus the id, e.g. id 42 is stored as
   * chat_room_msg_forbidden_42, and defaults to false.
   */
  private boolean isGroupOrFolderForbidden(long groupOrFolderId) {
    return CommonPref.instance().getBoolean(GROUP_MSG_FORBIDDEN_PREF_PREFIX + groupOrFolderId, false);
  }

  /**
   * Each pending single-shot emitter fires at most once: it is removed whether it was delivered or
   * already disposed, so later updates for that group reach no one until a new subscriber
   * registers.
   */
  private void notifyGroupInfo(ImGroupInfo imGroupInfo) {
    long groupId = imGroupInfo.groupId;
    io.reactivex.MaybeEmitter<ImGroupInfo> emitter = groupEmitters.get(groupId);
    if (emitter != null) {
      if (emitter.isDisposed()) {
        groupEmitters.remove(groupId);
      } else {
        emitter.onSuccess(imGroupInfo);
        groupEmitters.remove(groupId);
      }
    }
  }

  private void setGroupOrFolderForbidden(long groupOrFolderId, boolean forbidden) {
    CommonPref.instance().putBoolean(GROUP_MSG_FORBIDDEN_PREF_PREFIX + groupOrFolderId, forbidden);
  }

  /**
   * A null map yields an empty list. Each entry is key group id and value receive mode, and it
   * upserts the cached room.
   */
  private List<ImGroupInfo> updateCache(Map<Integer, Integer> groups) {
    List<ImGroupInfo> chatRoomList = new ArrayList<>();
    if (groups == null) {
      return chatRoomList;
    }
    for (Map.Entry<Integer, Integer> entry : groups.entrySet()) {
      if (entry == null) {
        continue;
      }
      // The Integer key is auto-unboxed and widened to long; a null key would throw here.
      long id = entry.getKey();
      ImGroupInfo imGroupInfo = updateImGroup(id, entry.getValue());
      chatRoomMap.put(id, imGroupInfo);
      chatRoomList.add(imGroupInfo);
    }
    return chatRoomList;
  }

  /**
   * Only name and logo index come from IdNameInfo, and other fields of an existing entry are kept.
   * It always notifies a pending emitter for this group.
   */
  private ImGroupInfo updateGroup(@NonNull IdNameInfo simpleChannelInfo) {
    ImGroupInfo imGroupInfo = getChatRoom(simpleChannelInfo.id);
    if (imGroupInfo == null) {
      imGroupInfo = new ImGroupInfo();
      imGroupInfo.setChatRoom();
      imGroupInfo.groupId = simpleChannelInfo.id;
      imGroupInfo.folderId = simpleChannelInfo.id;
    }
    imGroupInfo.groupName = simpleChannelInfo.name;
    imGroupInfo.logoIndex = simpleChannelInfo.type;

    chatRoomMap.put(imGroupInfo.groupId, imGroupInfo);
    notifyGroupInfo(imGroupInfo);
    return imGroupInfo;
  }

  /**
   * A locally persisted forbidden flag overrides the server-supplied receive mode.
   */
  private ImGroupInfo updateImGroup(long groupId, int msgRcvMode) {

    ImGroupInfo imGroupInfo = getChatRoom(groupId);
    if (imGroupInfo == null) {
      imGroupInfo = new ImGroupInfo();
      imGroupInfo.setChatRoom();
      imGroupInfo.folderId = groupId;
      imGroupInfo.groupId = groupId;
    }
    if (isGroupOrFolderForbidden(groupId)) {
      imGroupInfo.msgRcvMode = ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Forbidden;
    } else {
      imGroupInfo.msgRcvMode = ImGroupInfo.GroupMsgRcvMode.getMode(msgRcvMode);
    }

    return imGroupInfo;
  }

  /**
   * Adds a bare placeholder without setChatRoom, and never overwrites an existing entry.
   */
  public void addChatRoomId(long groupId) {
    if (!isChatRoom(groupId)) {
      ImGroupInfo imGroupInfo = new ImGroupInfo();
      imGroupInfo.groupId = groupId;
      imGroupInfo.folderId = groupId;
      chatRoomMap.put(groupId, imGroupInfo);
    }
  }

  public void addMyRoom(long roomId) {
    myRoomIdSet.add(roomId);
  }

  public void clear() {
    myRoomIdSet.clear();
    myRoomIdSetCache.clear();
  }

  public io.reactivex.Maybe<ImGroupInfo> getChatRoomCall(long fid) {
    return io.reactivex.Maybe.create(new GroupInfoCacheSubscribe(this, fid))
        .a(new ChatRoomEmitterCleanupAction(this));
  }

  /**
   * Returns the live map, not a copy, so callers mutate the shared cache.
   */
  public ArrayMap<Long, ImGroupInfo> getChatRoomMap() {
    return this.chatRoomMap;
  }

  /**
   * Returns 0 when the folder is unknown.
   */
  public long getGroupId(long folderId) {
    ImGroupInfo imGroupInfo = this.chatRoomMap.get(folderId);
    return imGroupInfo == null ? 0 : imGroupInfo.groupId;
  }

  public ImGroupInfo getGroupInfo(long fid) {
    return this.chatRoomMap.get(fid);
  }

  /**
   * Returns the live set and does not include ids held only in myRoomIdSetCache.
   */
  public Collection<Long> getMyRoomIds() {
    return myRoomIdSet;
  }

  public io.reactivex.Observable<ImGroupInfo> getUpdateGroupInfoObservable() {
    return io.reactivex.Observable.create(new GroupInfoEmitterSubscribe(this))
        .a(new ClearGroupInfoEmitterAction(this));
  }

  public boolean hasHasUnreadChatMsg() {
    return this.hasUnreadChatMsg;
  }

  /**
   * Merges DB rows into the cache: unknown ids are inserted as given, while known ids only fill an
   * empty logoUrl or groupName, so fresher in-memory values win.
   */
  public void initChatRoomCacheList(@NonNull List<ImGroupInfo> chatRooms) {
    synchronized (lock) {
      Iterator iterator = chatRooms.iterator();
      while (iterator.hasNext()) {
        ImGroupInfo imGroupInfo = (ImGroupInfo) iterator.next();
        if (imGroupInfo == null) {
          continue;
        }
        if (getChatRoom(imGroupInfo.groupId) == null) {
          chatRoomMap.put(imGroupInfo.groupId, imGroupInfo);
        } else {
          ImGroupInfo imGroupFromCache = getChatRoom(imGroupInfo.groupId);

          if (FP.empty(imGroupFromCache.logoUrl) && !FP.empty(imGroupInfo.logoUrl)) {
            imGroupFromCache.logoUrl = imGroupInfo.logoUrl;
          }
          if (FP.empty(imGroupFromCache.groupName) && !FP.empty(imGroupInfo.groupName)) {
            imGroupFromCache.groupName = imGroupInfo.groupName;
          }
        }
        // The DB rows count as the user's rooms only until a server list has populated
        // myRoomIdSet.
        if (myRoomIdSet.isEmpty()) {
          myRoomIdSetCache.add(imGroupInfo.groupId);
        }
      }
    }
  }

  public boolean isChatRoom(long groupId) {
    return chatRoomMap.keySet().contains(groupId);
  }

  /**
   * Falls back to the DB-derived cache, which setMyChatRoomList empties.
   */
  public boolean isMyChatRoom(long roomId) {
    boolean isMyRoom = myRoomIdSet.contains(roomId);
    if (isMyRoom) {
      return isMyRoom;
    }
    return myRoomIdSetCache.contains(roomId);
  }

  io.reactivex.ObservableEmitter emitterGroupInfo;

  LongSparseArray<io.reactivex.MaybeEmitter<ImGroupInfo>> groupEmitters = new LongSparseArray<>();

  public void removeMyRoom(long roomId) {
    myRoomIdSet.remove(roomId);
    myRoomIdSetCache.remove(roomId);
  }

  public void setHasUnreadChatMsg(boolean hasUnreadChatMsg) {
    this.hasUnreadChatMsg = hasUnreadChatMsg;
  }

  /**
   * Keys are the user's room ids, and each value's map holds that room's groups with their receive
   * modes. Entries with any null part are skipped.
   */
  public List<ImGroupInfo> setMyChatRoomList(@NonNull Map<Integer, IntMapMessage> groupMap) {
    List<ImGroupInfo> chatRoomList = new ArrayList<>(groupMap.size());
    synchronized (lock) {
      for (Map.Entry<Integer, IntMapMessage> entry : groupMap.entrySet()) {
        if (entry == null || entry.getKey() == null || entry.getValue() == null) {
          continue;
        }
        chatRoomList.addAll(updateCache(entry.getValue().map));
        myRoomIdSet.add(Long.valueOf(entry.getKey()));
      }
      myRoomIdSetCache.clear();
    }
    return chatRoomList;
  }

  /**
   * An empty or null map is a no-op, and ids not in the cache are ignored.
   */
  public void updateBindChannelId(ArrayMap<Long, String> map) {
    if (FP.empty(map)) {
      return;
    }
    for (Map.Entry<Long, String> entry : map.entrySet()) {
      if (entry == null) {
        continue;
      }
      ImGroupInfo groupInfo = getGroupInfo(entry.getKey());
      if (groupInfo != null) {
        groupInfo.setChannelId(entry.getValue());
      }
    }
  }

  public ImGroupInfo updateChannelId(long fid, String channelId) {
    ImGroupInfo imGroupInfo = getChatRoom(fid);
    if (imGroupInfo != null) {
      imGroupInfo.setChannelId(channelId);
    }
    return imGroupInfo;
  }

  public List<ImGroupInfo> updateChatRoomList(@NonNull Map<Integer, BattleConfig> groupMap) {
    List<ImGroupInfo> chatRoomList = new ArrayList<>(groupMap.size());
    synchronized (lock) {
      for (Map.Entry<Integer, BattleConfig> entry : groupMap.entrySet()) {
        if (entry == null || entry.getKey() == null || entry.getValue() == null) {
          continue;
        }
        // updateGroup already stores and notifies, so the put here is redundant and the second
        // notify finds no emitter left.
        ImGroupInfo imGroupInfo = updateGroup(entry.getValue());
        chatRoomList.add(imGroupInfo);
        chatRoomMap.put(imGroupInfo.groupId, imGroupInfo);
        notifyGroupInfo(imGroupInfo);
      }
    }
    return chatRoomList;
  }

  public List<ImGroupInfo> updateRoomListBySimple(@NonNull Map<Integer, IdNameInfo> groupMap) {
    List<ImGroupInfo> chatRoomList = new ArrayList<>();
    synchronized (lock) {
      for (Map.Entry<Integer, IdNameInfo> entry : groupMap.entrySet()) {
        if (entry == null || entry.getKey() == null || entry.getValue() == null) {
          continue;
        }
        ImGroupInfo imGroupInfo = updateGroup(entry.getValue());
        chatRoomList.add(imGroupInfo);
        chatRoomMap.put(imGroupInfo.groupId, imGroupInfo);
        notifyGroupInfo(imGroupInfo);
      }
    }
    return chatRoomList;
  }

  /**
   * Only the first non-null id is tested, not all of them. A null or empty set gives false.
   */
  public boolean isChatRoom(Set<Integer> groupIds) {
    if (groupIds == null || groupIds.isEmpty()) {
      return false;
    }
    for (Integer id : groupIds) {
      if (id != null) {
        // The Integer unboxes and widens to long for the lookup.
        return isChatRoom(id);
      }
    }
    return false;

  }

  /**
   * Upsert variant of getGroupBy: it reuses the cached instance so references held elsewhere see
   * the new values, and it does not notify by itself.
   */
  private ImGroupInfo updateGroup(@NonNull BattleConfig battleConfig) {
    ImGroupInfo imGroupInfo = getChatRoom(battleConfig.id);
    if (imGroupInfo == null) {
      imGroupInfo = new ImGroupInfo();
      imGroupInfo.setChatRoom();
      imGroupInfo.groupId = battleConfig.id;
      imGroupInfo.folderId = battleConfig.id;
    }
    imGroupInfo.groupName = battleConfig.desc;
    imGroupInfo.logoIndex = battleConfig.attack;
    imGroupInfo.logoUrl = battleConfig.name;

    imGroupInfo.aliasId = battleConfig.hp;
    imGroupInfo.allowAdHocChat = battleConfig.auto;

    imGroupInfo.authMode = AuthModeConverter.toGroupAuthMode(battleConfig.priority);

    imGroupInfo.category = battleConfig.cooldown;
    imGroupInfo.subCategory = battleConfig.castRange;
    imGroupInfo.createTime = battleConfig.mp;

    imGroupInfo.groupBulletin = battleConfig.sound;
    imGroupInfo.groupDesc = battleConfig.icon;
    imGroupInfo.isPrivate = battleConfig.passive;
    imGroupInfo.topicMod = ImGroupInfo.GroupTopicMode.getMode(battleConfig.limit);

    return imGroupInfo;
  }


  /**
   * 更新数据分发到上层
   */
  public void updateGroup(int groupId) {
    // The int id widens to long for the lookup.
    ImGroupInfo groupInfo = INSTANCE.getGroupInfo(groupId);
    if (groupInfo == null) {
      MLog.info("emitter updateGroupProps", "groupInfo is null");
      return;
    }
    // Nothing is pushed until a subscriber to getUpdateGroupInfoObservable has set
    // emitterGroupInfo.
    if (emitterGroupInfo != null) {
      emitterGroupInfo.onNext(groupInfo);
    }
  }
}
