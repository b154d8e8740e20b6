/*
 * Receives IM group callbacks, each routed by a numeric message id, and either completes a pending
 * request or updates MemberListStore. Every callback first checks that its gid equals
 * MemberListStore.INSTANCE.getGid(), so replies for a room that is no longer current are dropped.
 * Request replies complete one of the MaybeEmitter fields, and only when that emitter is set and
 * not disposed. Request results are handled separately from notifications of membership and admin
 * changes. Some callbacks treat resCode 0 as success and others 200, so the check differs from
 * method to method. The public methods wrap the named subscriber in Maybe.create and attach a
 * dispose action.
 */
package com.garvato.business.chatroom.member;

import android.os.Looper;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import net.renvatec.ByteMapMessage;
import net.renvatec.ShortIdListMessage;

import app.im.handler.ImBaseHandler;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class MemberListHandler extends ImBaseHandler {

    // Pending result emitters of the requests below
    MaybeEmitter<Collection<Long>> pageMembersEmitter;

    /**
     * Each of these is completed at most once per request with the server's resCode, or with the
     * sum for memberSumEmitter.
     */
    MaybeEmitter<Integer> memberSumEmitter;

    MaybeEmitter<Integer> setAdminEmitter;

    MaybeEmitter<Integer> revokeAdminEmitter;

    MaybeEmitter<Integer> kickUserEmitter;


    public MemberListHandler(Looper looper) {
        super(looper);
    }


    /**
     * Installs the role map for the current room; any entry of roleMap for another gid is ignored.
     */
    @MessageId(message = 43047)
    public void onGetGroupOrFoldRoleList(int gid, Map<Integer, ByteMapMessage> roleMap, Map<Integer, ShortIdListMessage> idListMap) {

        MLog.info("MemberListHandler", "onGetGroupOrFoldRoleList gid:%s", gid);
        // The order of checks matters: roleMap.get(gid) must be non-null before its map field is
        // read.
        if (FP.empty(roleMap) || roleMap.get(gid) == null || roleMap.get(gid).map == null || MemberListStore.INSTANCE.getGid() != gid) {
            MLog.info("MemberListHandler", "onGetGroupOrFoldRoleList error");
            return;
        }
        MemberListStore.INSTANCE.setAdminMap(roleMap.get(gid).map);
    }


    /**
     * Success here is resCode 0, not 200. The page count then drives the member-count tip in
     * MemberListStore.setTotalPage.
     */
    @MessageId(message = 43051)
    public void onGetGroupMemberPagesRes(int gid, int fid, int totalPages, int resCode) {
        MLog.info("MemberListHandler", "onGetGroupMemberTotalPages gid:%s fid:%s pages:%s resCode: %s", gid, fid, totalPages, resCode);
        if (resCode != 0 || MemberListStore.INSTANCE.getGid() != gid) {
            return;
        }
        MemberListStore.INSTANCE.setTotalPage(totalPages);
    }


    /**
     * Reply to a kick this client requested; the requester gets the raw resCode, even on failure,
     * before the list is updated.
     */
    @MessageId(message = 43066)
    public void onKickUserOutOfGrpOrFldRes(int resCode, int gid, int fid, long uid, String chatId, boolean isAdmin, ArrayList<Long> kickUidList,
                                           ArrayList<Long> notifyList, Map<Long, Integer> extInfo) {
        MLog.info("MemberListHandler", "onKickUserOutOfGrpOrFldRes resCode:%s  gid:%s reqUid:%s", resCode, gid, uid);
        // The uid check confines completion to requests sent by the logged-in user, so a reply to
        // another admin's kick does not complete this emitter.
        if (kickUserEmitter != null && !kickUserEmitter.isDisposed() && uid == CoreManager.getAuthCore().getUserId() && MemberListStore.INSTANCE.getGid() == gid) {
            kickUserEmitter.onSuccess(resCode);
        }
        if (resCode != 200 || MemberListStore.INSTANCE.getGid() != gid) {
            return;
        }


        // isKick is true, so if the current user is among kickUidList the kick observers receive
        // 1.
        MemberListStore.INSTANCE.deleteMember(gid, fid, kickUidList, true);
    }


    /**
     * Notification that members were kicked; the effect on the list matches a successful kick
     * reply.
     */
    @MessageId(message = 43067)
    public void onKickGrpOrFldMemberNotify(int resCode, int gid, int fid, long uid, String chatId,
                                           boolean isAdmin, ArrayList<Long> kickUidList, ArrayList<Long> notifyList, Map<Long, Integer> extInfo) {
        MLog.info("MemberListHandler", "onKickGrpOrFldMemberNotify resCode: %s  gid: %s fid:%s reqUid:%s ", resCode, gid, fid, uid);
        if (resCode != 200 || MemberListStore.INSTANCE.getGid() != gid) {
            return;
        }

        MemberListStore.INSTANCE.deleteMember(gid, fid, kickUidList, true);

    }


    @MessageId(message = 43061)
    public void onAddNewUserToGroupOrFolder(int resCode, boolean isAdmin, int gid, int fid, long newUid, long reqUid, byte type) {
        MLog.info("MemberListHandler", "onAddNewUserToGroupOrFolder resCode: %s groupId: %s newUid: %s, reqUid:%s addType: %s", resCode, gid, newUid, reqUid, type);
        if (resCode != 200 || MemberListStore.INSTANCE.getGid() != gid) {
            return;
        }
        // Only forwards the new uid; the store drops it while no member list is loaded.
        MemberListStore.INSTANCE.emitterAddNewMember(newUid);
    }


    @MessageId(message = 43079)
    public void onGroupOrFoldAdminSetNotify(int resCode, int gid, int fid, long uid, long newAdminUId) {
        MLog.info("MemberListHandler", "onGroupOrFoldAdminSetNotify resCode:%s gid: %s fid:%s  reqUid:%s  newAdminUid: %s", resCode, gid, fid, uid, newAdminUId);
        if (resCode != 200 || MemberListStore.INSTANCE.getGid() != gid) {
            return;
        }

        // Marks the uid as admin (role byte 1), then re-sorts the list and pushes the current
        // user's role.
        MemberListStore.INSTANCE.handlerAdminList(true, newAdminUId);
    }


    @MessageId(message = 43078)
    public void onSetGroupOrFoldAdminRes(int resCode, int gid, int fid, long reqUid, long newAdminUId) {
        MLog.info("MemberListHandler", "onSetGroupOrFoldAdminRes resCode:%s gid: %s fid:%s  reqUid:%s  newAdminUid: %s", resCode, gid, fid, reqUid,
                newAdminUId);
        // The emitter gets the resCode whatever its value; the role change itself arrives through
        // the separate set-admin notification.
        if (setAdminEmitter != null && !setAdminEmitter.isDisposed() && reqUid == CoreManager.getAuthCore().getUserId() && MemberListStore.INSTANCE.getGid() == gid) {
            setAdminEmitter.onSuccess(resCode);
        }
    }


    @MessageId(message = 43080)
    public void onRevokeGroupOrFoldAdminRes(int resCode, int gid, int fid, long reqUid, long revokedAdminUid) {
        MLog.info("MemberListHandler", "onRevokeGroupOrFoldAdminRes resCode:%s gid: %s fid:%s  reqUid:%s  adminUid: %s", resCode, gid, fid, reqUid,
                revokedAdminUid);
        if (revokeAdminEmitter != null && !revokeAdminEmitter.isDisposed() && reqUid == CoreManager.getAuthCore().getUserId() && MemberListStore.INSTANCE.getGid() == gid) {
            revokeAdminEmitter.onSuccess(resCode);
        }
    }


    /**
     * Revoking removes the uid from the role map, so its role falls back to MEMBER.
     */
    @MessageId(message = 43081)
    public void onGroupOrFoldAdminRevokeNotify(int resCode, int gid, int fid, long uid, long revokedAdminUid) {
        MLog.info("MemberListHandler", "onGroupOrFoldAdminRevokeNotify resCode:%s gid: %s fid:%s  reqUid:%s  adminUid: %s", resCode, gid, fid, uid,
                revokedAdminUid);
        if (resCode != 200 || MemberListStore.INSTANCE.getGid() != gid) {
            return;
        }
        MemberListStore.INSTANCE.handlerAdminList(false, revokedAdminUid);
    }


    @MessageId(message = 43071)
    public void onQuitGroupOrFolderNotify(int resCode, int gid, int fid, long uid, boolean isAdmin) {
        MLog.info("MemberListHandler", "onQuitGroupOrFolderNotify resCode: %s  gid: %s  fid:%s reqUid:%s ", resCode, gid, fid, uid);
        if (resCode != 200 || MemberListStore.INSTANCE.getGid() != gid) {
            return;
        }
        // A single-element list reuses deleteMember; isKick false means a quitting current user
        // sends 0 to the kick observers.
        ArrayList<Long> list = new ArrayList<>(1);
        list.add(uid);
        MemberListStore.INSTANCE.deleteMember(gid, fid, list, false);
    }


    /**
     * Success is resCode 0; any other code fails the request with the default MemberException.
     */
    @MessageId(message = 43052)
    public void onGetGroupPageMembersRes(int gid, int fid, Collection<Long> members, int resCode) {

        MLog.info("MemberListHandler", "onGetGroupPageMembersRes resCode: %s member size:%s", resCode, FP.empty(members) ? 0 : members.size());
        // A page that arrives after the emitter has been disposed, or after the room has changed,
        // is discarded.
        if (pageMembersEmitter == null || pageMembersEmitter.isDisposed() || MemberListStore.INSTANCE.getGid() != gid) {
            MLog.info("MemberListHandler", "onGetGroupPageMembersRes emitter is null or gid is error :%s", MemberListStore.INSTANCE.getGid());
            return;
        }
        if (resCode == 0) {
            pageMembersEmitter.onSuccess(members);
        } else {
            pageMembersEmitter.onError(new MemberException());
        }
    }


    @MessageId(message = 43100)
    public void onImGetGroupMemberSumRes(int gid, int sum, int resCode) {
        MLog.info("MemberListHandler", "onImGetGroupMemberSumRes resCode:%s gid:%s sum:%s", resCode, gid, sum);
        // Success here is 200; on failure the emitter is left pending and nothing is emitted.
        if (resCode == 200 && MemberListStore.INSTANCE.getGid() == gid) {
            if (memberSumEmitter != null && !memberSumEmitter.isDisposed()) {
                memberSumEmitter.onSuccess(sum);
            }
        }
    }

    /**
     * Each request method pairs a subscriber with a dispose action by its own name, for example
     * MemberAddSubscriber with MemberKickDisposeAction here.
     */
    public Maybe<Integer> kickUsersOutOfGroup(Integer gid, Integer fid, Collection<Long> members) {
        return Maybe.create(new MemberAddSubscriber(this, gid, fid, members))
                .doOnDispose(new MemberKickDisposeAction(this));
    }

    public Maybe<Integer> revokeGroupAdmin(Integer gid, Integer fid, Long uid) {
        return Maybe.create(new MemberKickSubscriber(this, gid, fid, uid))
                .doOnDispose(new MemberInviteDisposeAction(this));
    }

    public Maybe<Integer> requestGroupMemberSum(Integer gid) {
        return Maybe.create(new MemberCountSubscriber(this, gid))
                .doOnDispose(new MemberRemoveDisposeAction(this));
    }

    public Maybe<Integer> setGroupAdmin(Integer gid, Integer fid, Long uid) {
        return Maybe.create(new MemberInviteSubscriber(this, gid, fid, uid))
                .doOnDispose(new MemberCountDisposeAction(this));
    }

    public Maybe<Collection<Long>> requestGroupPageMembers(Integer gid, Integer fid, Integer page) {
        return Maybe.create(new MemberRemoveSubscriber(this, gid, fid, page))
                .doOnDispose(new MemberAddDisposeAction(this));
    }
}
