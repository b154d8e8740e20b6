/*
 * Declares the chat room group operations offered as a core service: member paging and counts,
 * admin grants and revokes, kicks, group edits, joining, dismissal and @all quotas. Most calls
 * return an Rx Maybe that either emits one result or fails. The void calls start an operation
 * without handing any result back to the caller.
 */
package com.garvato.business.chatroom;

import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreService;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * 聊天室group接口
 */
public interface ChatRoomGroupService extends CoreService {

    /**
     * 设置群消息接收模式
     */
    io.reactivex.Maybe<Integer> setMsgRcvMode(int gid, int fid, int rcvMode);

    /**
     * 分页查群成员ids
     */
    io.reactivex.Maybe<Collection<Long>> getGroupPageMembers(Integer gid, Integer fid, Integer page);

    /**
     * 设置管理员
     */
    io.reactivex.Maybe<Integer> setGroupAdmin(Integer gid, Integer fid, Long uid);

    /**
     * 踢出群成员(批量)
     */
    io.reactivex.Maybe<Integer> kickUsersOutOfGroup(Integer gid, Integer fid,
            Collection<Long> uids);

    /**
     * 修改群信息
     */
    io.reactivex.Maybe<Integer> modifyGroup(Integer gid, String title, String intro, String tag,
            Short minLevel, Short maxLevel, Short flagA, Short flagB, Integer limit, String extra);

    /**
     * 批量查询用户信息
     */
    io.reactivex.Maybe<List<UserInfo>> queryUserInfos(Set<Long> userIds);

    /**
     * 查群成员角色(管理员列表)
     */
    void getGroupFolderMembersRole(Integer gid, Integer fid);

    /**
     * 撤销管理员
     */
    io.reactivex.Maybe<Integer> revokeGroupAdmin(Integer gid, Integer fid, Long uid);

    /**
     * 批量查群信息
     */
    io.reactivex.Maybe<List<ImGroupInfo>> queryGroupInfos(Collection<Long> list);

    /**
     * 离开群
     */
    void leaveGroup(int gid, int fid);

    /**
     * 查群成员总页数
     */
    void getGroupMemberPages(Integer gid, Integer fid);

    /**
     * 创建群组
     */
    io.reactivex.Maybe<CreateGroupResult> createGroup(String groupName, long sid);

    /**
     * 查询剩余的@全体次数
     */
    io.reactivex.Maybe<Integer> getAtAllCount(long gid, int role);

    /**
     * Synchronous lookup keyed by a string channel id, unlike the long or int group ids used by
     * the other calls.
     */
    MobileChannelInfo getChannelInfo(String channelId);

    void reduceAtAllCount(long gid);

    String getRandomWelcomeMsg();

    /**
     * Asks to join the chat room, sending the verification message.
     */
    io.reactivex.Maybe<Long> joinChatRoom(long gid, String verifyMsg);

    /**
     * Emits a Long on success, in the same way as the join calls.
     */
    io.reactivex.Maybe<Long> dismissGroup(long groupId);

    /**
     * Approves a user's request to join the group.
     */
    void approveJoinGroupRequest(long gid, long uid);

    /**
     * One-shot lookup of a single group's info by chat id; the Maybe emits at most once.
     */
    io.reactivex.Maybe<ImGroupInfo> getGroupInfo(long chatId);

    /**
     * Takes a folder id as well as the group id, like the member and admin calls.
     */
    void deleteGroupAllMsg(long groupId, long folderId);

    /**
     * Unlike getGroupInfo, returns an Observable, so callers can receive more than one ImGroupInfo
     * for the group over time.
     */
    io.reactivex.Observable<ImGroupInfo> observeGroupInfo(long groupId);

    /**
     * Joins the chat room with no verification message; a group that needs verification ends in
     * JoinGroupException(-1).
     */
    io.reactivex.Maybe<Long> requestJoinChatRoom(long groupId);

    /**
     * 查群成员总数
     */
    io.reactivex.Maybe<Integer> getGroupMemberSum(int gid);
}
