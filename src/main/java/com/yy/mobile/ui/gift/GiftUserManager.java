/*
 * Builds the list of possible gift recipients and picks the default recipient. Sources are online
 * users, mic users, room seats and the template mic list. getGiftUserList uses the template core's
 * own filter when play type 1 is active, a seat-aware list when groupType is 3, and a list of
 * online and mic users otherwise. The built lists start with the caller's own entry, drop
 * duplicates through filterRepeat, stop adding users once MAX_USER_COUNT is reached and end with a
 * "view more" entry whose userId is 0. The static methods read the last chosen recipient from
 * CommonPref under keys supplied by ChannelGiftDialog.
 */
package com.yy.mobile.ui.gift;

import android.text.TextUtils;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobilevoice.common.proto.YypTemplateMic;
import com.garvato.business.amuse.AmuseCore;
import com.garvato.business.amuse.bean.PlayHouseInfo;
import com.garvato.business.amuse.bean.SeatInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.revenue.RevenueUserInfo;
import com.garvato.business.template.TemplateCore;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物用户列表管理类
 */
public class GiftUserManager {
  private static final String TAG = "GiftUserManager";

  /**
   * Checked before adding seat, mic and online users. The trailing "view more" entry is appended
   * after the cap, so a full list holds 31 entries.
   */
  private static final int MAX_USER_COUNT = 30;

  /**
   * 获取送礼用户列表
   */
  public List<ChannelUserInfo> getGiftUserList(int groupType, IPropCore.PropPagerType propPagerType, ChannelUserInfo myInfo) {
    // Template play type 1 uses its own filter and skips all the logic below.
    if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
        return CoreManager.getCore(TemplateCore.class).filterUsers(myInfo, propPagerType);
    }
    if (groupType == 3) {
      //欢乐聊天房的view与普通频道不一样，需要单独逻辑
      return getAmuseRoomUserList(myInfo);
    } else {
      return getNormalChannelUserList(propPagerType, myInfo);
    }

  }

  /**
   * Adds the "all mic users" entry (userId -1) only in mic-queue speak mode and only when enough
   * users are on the mic. The threshold is 2, or 3 when the current user is on the mic: three mic
   * users including the current user qualify, but two do not.
   */
  private void addAllMic (List<ChannelUserInfo> userList) {
    if (CoreManager.getChannelCore().getCurrentMobileChannelInfo().speakModal == MobileChannelInfo.SpeakModal.MicQueue) {
      int OnMicCount = 2;
      if (CoreManager.getCore(ChannelUserService.class).isUserOnMic(CoreManager.getAuthCore().getUserId())) {
        OnMicCount = 3;
      }
      if (CoreManager.getCore(ChannelUserService.class).getMicUsers().size() >= OnMicCount) {
        ChannelUserInfo micAllInfo = new ChannelUserInfo();
        micAllInfo.userId = -1L;
        micAllInfo.name = "所有麦上用户";
        userList.add(micAllInfo);
      }
    }
  }

  /**
   * 欢乐聊天厅排序：1、房主 2、麦位人员 3、在线人员
   */
  private List<ChannelUserInfo> getAmuseRoomUserList(ChannelUserInfo myInfo) {
    List<ChannelUserInfo> userList = new ArrayList<>();
    // Called first so the sentinel row sits at the top, ahead of the caller's own entry.
    addAllMic(userList);

    if (myInfo != null && myInfo.userId > 0) {
      userList.add(myInfo);
    }

    //在线用户排序：房管->主播->其它
    List<ChannelUserInfo> onlineUserList = CoreManager.getCore(IChannelUserManager.class).getAllOnlineUsers();
    if (!FP.empty(onlineUserList)) {
      // Only the first online user with role 255 is considered. The loop breaks at that user even
      // when the user is skipped for being the current user or already listed.
      for (int i = 0; i < onlineUserList.size(); i++) {
        ChannelUserInfo onlineUserInfo = onlineUserList.get(i);
        if (onlineUserInfo != null && onlineUserInfo.getRole() == 255) {
          //非自已且未重复添加
          if (onlineUserInfo.userId != CoreManager.getAuthCore().getUserId() && filterRepeat(userList, onlineUserInfo.userId)) {
            userList.add(onlineUserInfo);
          }
          //只取优先级最高的角色，加入列表中
          break;
        }
      }
    }

    PlayHouseInfo playHouseInfo = CoreManager.getCore(AmuseCore.class).getPlayHouseInfo();
    if (playHouseInfo != null) {
      List<SeatInfo> seatInfoList = playHouseInfo.seats;
      if (!FP.empty(seatInfoList)) {
        for (int i = 0; i < seatInfoList.size(); i++) {
          SeatInfo seatInfo = seatInfoList.get(i);
          if (seatInfo != null && seatInfo.uid > 0) {
            long seatUserId = seatInfoList.get(i).uid;
            // The first pass looks only for the seat held by the house owner (owUid) and stops
            // there, so the owner comes before the other seated users.
            if (seatUserId == playHouseInfo.owUid) {
              //麦上且是房主，只加入一个用户
              if (seatUserId != CoreManager.getAuthCore().getUserId() && filterRepeat(userList, seatUserId)) {
                //麦上主播不一定在线用户列表上，可能不在房间
                ChannelUserInfo userInfo = CoreManager.getCore(IChannelUserManager.class).getOnlineUser(seatUserId);
                // A seated user missing from the online list still gets a bare entry that carries
                // only userId, with every other field left at its default.
                if (userInfo == null) {
                  userInfo = new ChannelUserInfo();
                  userInfo.userId = seatUserId;
                }
                userList.add(userInfo);
              }
              break;//找到房主即可
            }
          }
        }
        //排除房主，加入麦上其它用户
        for (int i = 0; i < seatInfoList.size(); i++) {
          // Checked before each seat, so at most MAX_USER_COUNT entries exist before "view more"
          // is appended.
          if (userList.size() >= MAX_USER_COUNT) {
            break;
          }
          SeatInfo seatInfo = seatInfoList.get(i);
          if (seatInfo != null) {
            long seatUserId = seatInfo.uid;
            if (seatUserId > 0 && seatUserId != CoreManager.getAuthCore().getUserId() && filterRepeat(userList, seatUserId)) {
              ChannelUserInfo userInfo = CoreManager.getCore(IChannelUserManager.class).getOnlineUser(seatUserId);
              // Same bare-entry fallback as for the owner.
              if (userInfo == null) {
                userInfo = new ChannelUserInfo();
                userInfo.userId = seatUserId;
              }
              userList.add(userInfo);
            }
          }
        }
      }
    }

    // Remaining online users fill the list after the seats, in online-list order, until the cap.
    if (!FP.empty(onlineUserList)) {
      for(int i=0;( i< onlineUserList.size())&&(userList.size()<MAX_USER_COUNT);i++) {
        ChannelUserInfo userInfo = onlineUserList.get(i);
        if (userInfo != null && userInfo.userId != CoreManager.getAuthCore().getUserId()
                && filterRepeat(userList, userInfo.userId)) {
          userList.add(userInfo);
        }
      }
    }

    // Always appended, even when no user was added, so the returned list is never empty.
    addMoreUser(userList);
    return userList;
  }

  private List<ChannelUserInfo> getNormalChannelUserList(IPropCore.PropPagerType propPagerType, ChannelUserInfo myInfo) {
    List<ChannelUserInfo> userList = new ArrayList<>();
    // The caller's own entry comes first. Unlike the seat-aware list, this list has no "all mic
    // users" entry.
    if (myInfo != null && myInfo.userId > 0) {
      userList.add(myInfo);
    }

    List<ChannelUserInfo> onlineUserList = CoreManager.getCore(IChannelUserManager.class).getAllOnlineUsers();
    if (!FP.empty(onlineUserList)) {
      for (int i = 0; i < onlineUserList.size(); i++) {
        ChannelUserInfo onlineUserInfo = onlineUserList.get(i);
        if (onlineUserInfo != null && onlineUserInfo.getRole() == 255) {
          //不是自已,且没有重复添加
          if (onlineUserInfo.userId != CoreManager.getAuthCore().getUserId() && filterRepeat(userList, onlineUserInfo.userId)) {
            userList.add(onlineUserInfo);
          }
          break;//只取优先级最高的角色
        }
      }
    }
    // Mic users follow the role-255 user, and online users then fill the rest. filterRepeat keeps
    // a user already added as a mic user from appearing again among the online users.
    List<ChannelUserInfo> channelUserList = CoreManager.getCore(ChannelUserService.class).getMicUsers();
    if (!FP.empty(channelUserList)) {
      for(int i=0;(i< channelUserList.size())&&(userList.size()<MAX_USER_COUNT);i++) {
        ChannelUserInfo userInfo = channelUserList.get(i);
        if (userInfo != null && userInfo.userId != CoreManager.getAuthCore().getUserId() && filterRepeat(userList, userInfo.userId)) {
          userList.add(userInfo);
        }
      }
    }

    if (!FP.empty(onlineUserList)) {
      for (int i = 0; i < onlineUserList.size() && userList.size() < MAX_USER_COUNT; i++) {
        ChannelUserInfo userInfo = onlineUserList.get(i);

        if (userInfo != null && userInfo.userId != CoreManager.getAuthCore().getUserId() && filterRepeat(userList, userInfo.userId)) {
          userList.add(userInfo);
        }
      }
    }

    addMoreUser(userList);
    return userList;
  }

  /**
   * 列表底部添加“查看更多”
   * @param userInfoList
   */
  private void addMoreUser(List<ChannelUserInfo> userInfoList) {
    ChannelUserInfo viewMoreUser = new ChannelUserInfo();
    viewMoreUser.userId = 0;
    viewMoreUser.name = "查看更多";
    userInfoList.add(viewMoreUser);
  }

  /**
   * Returns true when userId is not yet in the list, meaning it may be added, and false on a
   * match. It is a linear scan over a list held near MAX_USER_COUNT.
   */
  private boolean filterRepeat(List<ChannelUserInfo> userInfoList, long userId){
    for (int i=0; i<userInfoList.size();i++) {
      ChannelUserInfo userInfo = userInfoList.get(i);
      if (userInfo.userId == userId) {
        return false;
      }
    }
    return true;
  }

  /**
   * 根据用户默认选择，选取送礼物对象
   */
  public static ChannelUserInfo getSendGiftUserInfo() {
    // Returns the first match in this order: template mic choice, mic-queue choice, saved normal
    // recipient, first role-255 user, first mic user, first online user, and finally the current
    // user's own online entry. The role, mic and online fallbacks skip the current user and
    // require isInChannel.
    List<ChannelUserInfo> onlineUserList = CoreManager.getCore(IChannelUserManager.class).getAllOnlineUsers();
    List<ChannelUserInfo> channelUserList = CoreManager.getCore(ChannelUserService.class).getMicUsers();

    if(CoreManager.getCore(TemplateCore.class).isPlayType(1)){
        // Defaults to -1 when nothing is stored. The all-mic entry below is offered only while the
        // stored value is exactly -1.
        long sendGiftmuseUid = CommonPref.instance().getLong(ChannelGiftDialog.getGiftKey(ChannelGiftDialog.GiftKey.KEY_AMUSE),-1L);
        List<YypTemplateMic.Mic> micList = CoreManager.getCore(TemplateCore.class).getMicList();
        int otherMemberCount = 0;
        ChannelUserInfo selectChannelUserInfo = null;
        // One pass both finds the mic matching the saved id and counts mics not held by the
        // current user. For example, three mics with the current user on one give otherMemberCount
        // 2.
        for(YypTemplateMic.Mic mic:micList){
            if(sendGiftmuseUid == mic.getUid()) {
                selectChannelUserInfo = new ChannelUserInfo(mic);
            }
            if(mic.getUid() != CoreManager.getAuthCore().getUserId()){
                otherMemberCount++;
            }
        }
        if(sendGiftmuseUid>0l && selectChannelUserInfo!=null && selectChannelUserInfo.userId>0){
            return selectChannelUserInfo;
        }else{
            // When the saved id is on no mic, or there are fewer than two other mic holders,
            // neither branch returns and selection continues with the checks below.
            if(otherMemberCount>=2 && sendGiftmuseUid==-1l){
                ChannelUserInfo micAllInfo = new ChannelUserInfo();
                micAllInfo.userId = -1L;
                micAllInfo.name = "所有麦上用户";
                return micAllInfo;
            }
        }
    }

    /** 麦序模式送给上次选择的用户 或 所有麦上用户*/
    if (CoreManager.getChannelCore().getCurrentMobileChannelInfo().speakModal == MobileChannelInfo.SpeakModal.MicQueue) {
      int OnMicCount = 2;
      if (CoreManager.getCore(ChannelUserService.class).isUserOnMic(CoreManager.getAuthCore().getUserId())) {
        OnMicCount = 3;
      }
      // Same -1 rule as the template branch, using the mic-queue key and the threshold of 2 or 3
      // as in addAllMic.
      long sendGiftUid = CommonPref.instance().getLong(ChannelGiftDialog.getGiftKey(ChannelGiftDialog.GiftKey.KEY_MICQUENE), -1L);
      ChannelUserInfo user = CoreManager.getCore(IChannelUserManager.class).getOnlineUser(sendGiftUid);

      // A saved user who is the current user or not in the channel falls through to the general
      // fallbacks. A saved id with no online user falls through too, because the all-mic branch
      // needs -1.
      if (-1L != sendGiftUid && user != null) {
        if (user.userId != CoreManager.getAuthCore().getUserId() && user.isInChannel()) {
          return user;
        }
      } else if (channelUserList.size() >= OnMicCount && (-1L == sendGiftUid)) {
        //用户类型为所有麦上
        ChannelUserInfo user2 = new ChannelUserInfo();
        user2.userId = -1L;
        user2.name = "所有麦上用户";
        return user2;
      }
    }

    /** 优先级：频道持久化最后一次送礼的用户 > 房主 > mic用户 > 在线用户 */
    if (!FP.empty(onlineUserList)) {
      //频道持久化最后一次送礼的用户
      for (int i = 0; i < onlineUserList.size(); i++) {
          ChannelUserInfo user = onlineUserList.get(i);
          // This key defaults to 0 instead of -1, and the value is read again on every pass of the
          // loop.
          long sendGiftUid = CommonPref.instance().getLong(ChannelGiftDialog.getGiftKey(ChannelGiftDialog.GiftKey.KEY_NORMAL), 0L);

          if (user != null && user.userId == sendGiftUid) {
            if (user.isInChannel()) {
              return user;
            }
          }
      }

      for (int i = 0; i < onlineUserList.size(); i++) {
        ChannelUserInfo user = onlineUserList.get(i);

        if (user != null && user.getRole() == 255
                && user.userId != CoreManager.getAuthCore().getUserId()) {
          if (user.isInChannel()) {
            return user;
          }
        }
      }
    }

    if (!FP.empty(channelUserList)) {
      for (int i = 0; i < channelUserList.size(); i++) {
          ChannelUserInfo user = channelUserList.get(i);

          // Skips null slots and the shared ChannelUserInfo.EMPTY placeholder, which is compared
          // by reference.
          boolean isInvalidUserInfo = user == null || user != null && user == ChannelUserInfo.EMPTY;

          if (!isInvalidUserInfo) {
            if (user.userId != CoreManager.getAuthCore().getUserId()) {
              if (user.isInChannel()) {
                return channelUserList.get(i);
              }
            }
          }
      }
    }

    if (!FP.empty(onlineUserList)) {
      for (int i = 0; i < onlineUserList.size() ; i++) {
          ChannelUserInfo user = onlineUserList.get(i);
          if (user != null && user.userId != CoreManager.getAuthCore().getUserId()) {
            if (user.isInChannel()) {
              return user;
            }
          }
      }
    }

    /** 没有用户的话返回自己 */
    ChannelUserInfo channelUserInfo = CoreManager.getCore(IChannelUserManager.class).getOnlineUser(CoreManager.getAuthCore().getUserId());
    return channelUserInfo;
  }

  public static List<RevenueUserInfo> getRevenueUsers() {
    List<RevenueUserInfo> revenueUserInfoList = new ArrayList<>();

    /** 送礼用户列表 */
    if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
      // In template play type 1 the recipients come from the template mic list, otherwise from the
      // channel mic users. The current user is left out in both cases.
      List<YypTemplateMic.Mic> saveDatas = CoreManager.getCore(TemplateCore.class).getMicList();
      for (YypTemplateMic.Mic mic : saveDatas) {
        if (mic.getUid() != CoreManager.getAuthCore().getUserId()) {
          RevenueUserInfo revenueUserInfo = new RevenueUserInfo(mic.getUid(), mic.getUserName());
          revenueUserInfoList.add(revenueUserInfo);
        }
      }
    }else{
      for (ChannelUserInfo channelUserInfo : CoreManager.getCore(ChannelUserService.class).getMicUsers()) {
        if (channelUserInfo.userId != CoreManager.getAuthCore().getUserId()) {
          // Null or empty names become "", so this branch never passes a null name to
          // RevenueUserInfo.
          RevenueUserInfo revenueUserInfo = new RevenueUserInfo(channelUserInfo.userId, TextUtils.isEmpty(channelUserInfo.name) ? "" : channelUserInfo.name);
          revenueUserInfoList.add(revenueUserInfo);
        }
      }
    }


    return revenueUserInfoList;
  }
}
