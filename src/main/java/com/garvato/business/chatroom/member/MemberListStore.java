/*
 * A single shared store that holds the current room's id, paging state, role map and sorted member
 * list, and pushes changes to registered RxJava emitters. MemberListHandler feeds it server
 * events, and updateMemberListInfo turns fetched users into MemberInfo entries. Role bytes in
 * mUidToRoles decide each member's identity and the current user's role. When the current user
 * appears in a kick or quit list, the removal is reported to the kick and exit emitters and the
 * group's messages are deleted instead of editing the list. resetData must run when the room
 * changes, so that a stale gid cannot pass the handler's checks.
 */
package com.garvato.business.chatroom.member;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public enum MemberListStore {
    INSTANCE;


    private static final String TAG = "MemberListStore";
    /**
     * Stays 0 until a page count arrives; setTotalPage and setAdminMap only emit a count tip for
     * values above 0.
     */
    private int totalPage = 0;
    /**
     * Starts at 1; updateMemberListInfo replaces the list when this is 1 and appends otherwise.
     */
    private int curPage = 1;
    private boolean isLastPage= false;
    private boolean memberRequesting = false;
    /**
     * Null until setMemberInfoList runs; the add, delete and update paths do nothing while it is
     * null.
     */
    private List<MemberInfo> memberInfoList;
    /**
     * 0 after a reset; the handler compares every incoming gid against this value.
     */
    private long gid = 0;
    /**
     * Role byte per uid, where 0 maps to MASTER and 1 to ADMIN. The map passed to setAdminMap is
     * stored as is and then changed in place by handlerAdminList and deleteAdminMap.
     */
    private Map<Long, Byte> mUidToRoles;

    /**
     * Observers register through the get...Observable factories; the dispose methods below prune
     * entries that are null or disposed.
     */
    List<ObservableEmitter<List<MemberInfo>>> emitterList = new ArrayList<>();
    List<ObservableEmitter<Long>> kickEmitter = new ArrayList<>();
    List<ObservableEmitter<Integer>> uiEmitter = new ArrayList<>();
    List<ObservableEmitter<Integer>> myRoleEmitters = new ArrayList<>();
    MaybeEmitter<Integer> memberCountEmitter;
    ObservableEmitter<Long> newMemberEmitter;
    ObservableEmitter<ImGroupInfo> exitDeleteMsgListEmitter;

    /**
     * Drops the role entries of removed users, so a user who rejoins defaults to MEMBER.
     */
    private void deleteAdminMap(List<Long> list) {
        if (FP.empty(mUidToRoles)){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (mUidToRoles.containsKey(list.get(i))) {
                mUidToRoles.remove(list.get(i));
            }
        }
    }

    /**
     * Walks backwards so that each removal does not shift indices not yet visited.
     */
    final void disposeEmitters() {
        for (int i = emitterList.size() - 1; i >=0; i--) {
            ObservableEmitter emitter = emitterList.get(i);
            if (null == emitter || emitter.isDisposed()) {
                emitterList.remove(i);
            }
        }
    }

    final void disposeKickEmitters() {
        for (int i = kickEmitter.size() - 1; i >= 0; i--) {
            ObservableEmitter emitter = kickEmitter.get(i);
            if (null == emitter || emitter.isDisposed()) {
                kickEmitter.remove(i);
            }
        }
    }

    final void disposeMyRoleEmitters() {
        for (int i = myRoleEmitters.size() - 1; i >= 0; i--) {
            ObservableEmitter emitter = myRoleEmitters.get(i);
            if (null == emitter || emitter.isDisposed()) {
                myRoleEmitters.remove(i);
            }
        }
    }

    final void disposeUIEmitters() {
        for (int i = uiEmitter.size() - 1; i >= 0; i--) {
            ObservableEmitter emitter = uiEmitter.get(i);
            if (null == emitter || emitter.isDisposed()) {
                uiEmitter.remove(i);
            }
        }
    }


    /**
     * Computes the role once and pushes the same value to every live role observer.
     */
    private void emitMyRole() {
        int role = getMyRole();

        int size = myRoleEmitters.size();

        for (int i = 0; i < size; i++) {
            ObservableEmitter<Integer> emitter = myRoleEmitters.get(i);
            if (null != emitter && !emitter.isDisposed()) {
                emitter.onNext(role);
            }
        }

    }

    /**
     * Sends the same list instance to every observer, so later changes in place are visible to
     * anyone holding it.
     */
    private void emitterEvent() {
        for (int i = 0; i < emitterList.size(); i++) {
            if (emitterList.get(i) != null) {
                emitterList.get(i).onNext(memberInfoList);
            }
        }
    }


    /**
     * Example: with map {42:1}, uid 42 gives ADMIN and uid 7 gives MEMBER; bytes other than 0 and
     * 1 also give MEMBER.
     */
    private int getRole(long uid) {
        if (FP.empty(mUidToRoles)) {
            return MemberInfo.MEMBER;
        }

        Byte role = mUidToRoles.get(uid);
        if (role == null) {
            return MemberInfo.MEMBER;
        }
        if (role == 0) {
            return MemberInfo.MASTER;
        } else if (role == 1) {
            return MemberInfo.ADMIN;
        }

        return MemberInfo.MEMBER;
    }


    /**
     * If the current user is among kickUids, this sends 1 (kicked) or 0 (quit) to each kick
     * observer, emits the group and folder ids, and deletes the group's messages. It returns true
     * so that the caller skips editing the list.
     */
    private boolean judgeMyselfInKick(long gid, long fid, List<Long> kickUids, boolean isKick) {
        for (int i = 0; i < kickUids.size(); i++) {
            if (kickUids.get(i) == CoreManager.getAuthCore().getUserId()) {

                MLog.info(TAG,"kickEmitter kickUid: %s  userId:%s",kickUids.get(i),CoreManager.getAuthCore().getUserId());

                for (int j = 0; j < kickEmitter.size(); j++) {
                    if (kickEmitter.get(j) != null) {
                        // 1 when kicked out, 0 when quitting
                        long type = 0;
                        if (isKick){
                            type = 1;
                        }
                        kickEmitter.get(j).onNext(type);
                    }
                }
                if (exitDeleteMsgListEmitter != null) {
                    ImGroupInfo info = new ImGroupInfo();
                    info.groupId =gid;
                    info.folderId = fid;
                    exitDeleteMsgListEmitter.onNext(info);
                }

                CoreManager.getCore(ChatRoomGroupService.class).deleteGroupAllMsg(gid,fid);
                 return true;
            }
        }

        return  false;
    }



    /**
     * Changes only the first entry that matches uid, then re-sorts so that a promoted admin moves
     * ahead of plain members.
     */
    private void updateMemberList(boolean isAdd, long uid) {
        if (FP.empty(memberInfoList)) {
            return;
        }
        boolean isUpdate = false;

        for (int i = 0; i < memberInfoList.size(); i++) {
            if (memberInfoList.get(i) == null || memberInfoList.get(i).userInfo == null) {
                continue;
            }
            if (memberInfoList.get(i).userInfo.userId == uid) {
                if (isAdd) {
                    memberInfoList.get(i).identity = MemberInfo.ADMIN;
                } else {
                    memberInfoList.get(i).identity = MemberInfo.MEMBER;
                }
                isUpdate = true;
                break;
            }
        }
        if (isUpdate) {
            Collections.sort(memberInfoList);
            emitterEvent();
        }
    }


    /**
     * Appends the entries as they come without sorting, so sorting by identity applies only within
     * the first page.
     */
    public void addMemberInfoList(List<MemberInfo> memberInfoList) {
        if (FP.empty(memberInfoList)) {
            return;
        }
        if (this.memberInfoList != null) {
            this.memberInfoList.addAll(memberInfoList);
           emitterEvent();
        }

    }

    public void addNewMember(MemberInfo info) {
        if (info != null) {
            if (this.memberInfoList != null) {
                memberInfoList.add(info);
                emitterEvent();
            }

        }
    }



    /**
     * The check for the current user runs first; if it matches, neither the role map nor the list
     * is touched.
     */
    public void deleteMember(long gid, long fid, List<Long> kickUids, boolean isKick) {

        if (FP.empty(kickUids)) {
            MLog.info(TAG,"deleteMember kickUids is empty");
            return;
        }

        if (judgeMyselfInKick( gid,  fid,  kickUids,  isKick)){
            return;
        }
        deleteAdminMap(kickUids);
        if (FP.empty(memberInfoList)) {
            return;
        }
        boolean isDelete = false;

        // Removes at most one entry per uid because of the break. For example, kickUids [5, 9]
        // against a list holding uid 5 twice leaves one entry for 5.
        for (int i = 0; i < kickUids.size(); i++) {
            long uid = kickUids.get(i);
            for (Iterator<MemberInfo> iterator = memberInfoList.iterator(); iterator.hasNext(); ) {
                MemberInfo memberInfo = iterator.next();
                if (memberInfo == null) {
                    continue;
                }
                if (memberInfo.userInfo != null && uid == memberInfo.userInfo.userId) {
                    iterator.remove();
                    isDelete = true;
                    break;
                }
            }
        }

        if (isDelete) {
            emitterEvent();
        }
    }



    /**
     * Only emits while a list is loaded, so new-member events before the first page are lost.
     */
    public void emitterAddNewMember(long uid) {
        if (this.memberInfoList == null) {
            return;
        }
        if (null != newMemberEmitter) {
            newMemberEmitter.onNext(uid);
        }
    }

    public void emitterMemberListUIError(int code) {
        for (int i = 0; i < uiEmitter.size(); i++) {
            if (uiEmitter.get(i) != null) {
                uiEmitter.get(i).onNext(code);
            }
        }
    }




    /**
     * Returns the live map, not a copy.
     */
    public Map<Long, Byte> getAdminMap() {
        return mUidToRoles;
    }

    public int getCurPage() {
        return curPage;
    }



    public Observable<ImGroupInfo> getExitDeleteMsgListObservable() {
        return Observable.create(new ExitMsgSubscriber(this))
                .doOnDispose(new ExitMsgDisposeAction(this));
    }

    public long getGid() {
        return gid;
    }

    public Maybe<Integer> getMemberCountTipObservable() {
        return Maybe.create(new MemberCountEmitterSubscriber(this))
                .doOnDispose(new MemberCountEmitterDisposeAction(this));
    }

    public List<MemberInfo> getMemberInfoList() {
        return memberInfoList;
    }


    public Observable<List<MemberInfo>> getMemberListObservable() {
        return Observable.create(new MemberListSubscriber(this))
                .doOnDispose(new EmittersDisposeAction(this));
    }


    public int getMyRole() {
        return getRole(CoreManager.getAuthCore().getUserId());
    }

    public Observable<Integer> getMyRoleObservable() {
        return Observable.create(new MyRoleSubscriber(this))
                .doOnDispose(new MyRoleDisposeAction(this));
    }

    public Observable<Long> getNewMemberObservable() {
        return Observable.create(new NewMemberSubscriber(this))
                .doOnDispose(new NewMemberDisposeAction(this));
    }

    public int getTotalPage() {
        return totalPage;
    }

    public Observable<Integer> getUIObservable() {
        return Observable.create(new UiEmitterSubscriber(this))
                .doOnDispose(new UiEmittersDisposeAction(this));
    }


    /**
     * Does nothing when no role map is loaded, so admin changes that arrive before the roles are
     * lost; a later setAdminMap supplies the current state.
     */
    public void handlerAdminList(boolean isAdd, long uid) {
        MLog.info(TAG, "handlerAdminList isAdd: %s  uid: %s", isAdd, uid);
        if (FP.empty(mUidToRoles)) {
            MLog.info(TAG, "mUidToRoles is empty");
            return;
        }

        if (isAdd) {
            mUidToRoles.put(uid, (byte) 1);
        } else {
            mUidToRoles.remove(uid);
        }

        updateMemberList(isAdd, uid);

        emitMyRole();
    }



    public boolean isLastPage() {
        return isLastPage;
    }

    public boolean isMemberRequesting() {
        return memberRequesting;
    }

    public Observable<Long> kickMeObservable() {
        return Observable.create(new KickSubscriber(this))
                .doOnDispose(new KickEmittersDisposeAction(this));
    }




    /**
     * Clears the data and the list, kick and count emitters; the UI, role and exit emitters stay
     * registered across the reset.
     */
    public void resetData() {
        MLog.info(TAG, "resetData");

        totalPage = 0;
        curPage = 1;
        gid = 0;
        isLastPage = false;
        memberRequesting = false;
        mUidToRoles = null;
        memberInfoList = null;


        emitterList.clear();
        kickEmitter.clear();
        memberCountEmitter = null;
        newMemberEmitter = null;

    }


    /**
     * Only members whose uid is in the new map have their identity updated; the others keep their
     * previous value, and the list is not re-sorted here.
     */
    public void setAdminMap(Map<Long, Byte> byteMap) {

        MLog.info(TAG, "getAdminMap size: %s", FP.empty(byteMap) ? 0 : byteMap.size());

        mUidToRoles = byteMap;
        if (!FP.empty(memberInfoList) && !FP.empty(mUidToRoles)) {
            for (int i = 0; i < memberInfoList.size(); i++) {
                if (memberInfoList.get(i) == null || memberInfoList.get(i).userInfo == null) {
                    continue;
                }
                long uid = memberInfoList.get(i).userInfo.userId;
                if (mUidToRoles.containsKey(uid)) {
                   memberInfoList.get(i).identity = getRole(uid);
                }
            }
            emitterEvent();
        }

        // Uses the same condition as setTotalPage, so whichever of roles or page count arrives
        // second emits 100000 when the current user's byte is 0 and there are 1 to 2 pages.
        if (!FP.empty(mUidToRoles) && mUidToRoles.get(CoreManager.getAuthCore().getUserId()) != null && mUidToRoles.get(CoreManager.getAuthCore().getUserId()) == 0 &&
                (totalPage > 0 && totalPage <= 2)) {

            if (null != memberCountEmitter && !memberCountEmitter.isDisposed()) {
                memberCountEmitter.onSuccess(100000);
            }
        }

        emitMyRole();
    }



    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setGid(long gid) {
        MLog.info(TAG, "set now chatRoomId : %s", gid);
        this.gid = gid;
    }

    public void setLastPage(boolean lastPage) {
        MLog.info(TAG, "setLastPage %s", lastPage);
        isLastPage = lastPage;
    }

    /**
     * Sorts the caller's list in place and keeps a reference to it, not a copy.
     */
    public void setMemberInfoList(List<MemberInfo> memberInfoList) {
        this.memberInfoList = memberInfoList;

        Collections.sort(memberInfoList);
        emitterEvent();
    }

    public void setMemberRequesting(boolean memberRequesting) {
        this.memberRequesting = memberRequesting;
    }


    /**
     * Example: 3 pages emits 100001; 2 pages emits 100000 only when the current user's role byte
     * is 0; 0 pages emits nothing. A Maybe delivers only one success.
     */
    public void setTotalPage(int totalPage) {

        MLog.info(TAG, "setTotalPage page: %s", totalPage);
        this.totalPage = totalPage;

        if (null == memberCountEmitter || memberCountEmitter.isDisposed()) {
            return;
        }
        if (totalPage <= 2 && totalPage > 0) {
            if (FP.empty(mUidToRoles) || mUidToRoles.get(CoreManager.getAuthCore().getUserId()) == null || mUidToRoles.get(CoreManager.getAuthCore().getUserId()) != 0) {
                return;
            }
            memberCountEmitter.onSuccess(100000);
        } else if (totalPage > 2) {
            memberCountEmitter.onSuccess(100001);
        }

    }

    /**
     * Builds MemberInfo entries from fetched users, skipping null entries and taking each identity
     * from the role map when it has the uid.
     */
    public void updateMemberListInfo(List<UserInfo> userInfoList) {
        if (FP.empty(userInfoList)) {
            return;
        }

        List<MemberInfo> infoList = new ArrayList<>(userInfoList.size());

        MemberInfo memberInfo;
        for (int i = 0; i < userInfoList.size(); i++) {

            UserInfo info = userInfoList.get(i);
            if (info == null) {
                continue;
            }

            // Defaults to MEMBER; the raw role byte is stored as identity, so 0 and 1 line up with
            // MASTER and ADMIN.
            byte role = MemberInfo.MEMBER;
            if (mUidToRoles != null && (mUidToRoles.containsKey(info.userId))) {
                // The raw byte is used as is; values outside 0 to 2 are not mapped the way getRole
                // maps them.
                role = mUidToRoles.get(info.userId);
            }
            memberInfo = new MemberInfo(role, info);
            infoList.add(memberInfo);
        }

        if (curPage == 1) {
            setMemberInfoList(infoList);
        } else {
            addMemberInfoList(infoList);
        }
    }

}
