/*
 * Represents a named friend folder of user ids as an immutable value. Each add or remove builds a
 * new Folder from a copy of the current members. The constructor then orders the members with
 * online users before offline ones, looking up each uid in the global ImStore state.
 */
package com.garvato.business.im.chat.store;

import androidx.annotation.NonNull;

import com.duowan.mobile.utils.CollectionUtils;
import com.yy.mobile.model.collection.ImmutableList;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.user.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 好友框组。值为userid
 */
public final class Folder {

    private final int folderId;
    private final String folderName;
    private final List<Long> members;
    private final ImmutableList<Long> immutableMembers;

    private static final Comparator<Long> memberOrder = new OnlineFirstComparator();

    public Folder(int folderId, String folderName, List<Long> members) {
        this.folderId = folderId;
        this.folderName = folderName;
        // An empty input yields an empty member list, so sortMembers still runs but has nothing to
        // look up.
        if (CollectionUtils.isEmpty(members)) {
            this.members = new ArrayList<>();
        } else {
            this.members = new ArrayList<>(members);
        }
        sortMembers();
        this.immutableMembers = new ImmutableList<>(this.members, true);
    }

    public List<Long> getMembers() {
        ArrayList<Long> result = new ArrayList<>(immutableMembers.size());
        result.addAll(immutableMembers);
        return result;
    }

    public Folder removeMember(long member) {
        return removeMembers(Collections.singletonList(member));
    }

    public String getFolderName() {
        return folderName;
    }

    /**
     * A stable partition, not a full sort: each uid keeps its relative order within the online or
     * offline half. A uid missing from the store, or marked Offline or Invisible, counts as
     * offline. For example, [1, 2, 3] with only 2 online becomes [2, 1, 3].
     */
    public void sortMembers() {
        MLog.debug("Folder", "sortMembers, folder name: %s", folderName);
        synchronized (members) {
            ArrayList<Long> online = new ArrayList<>();
            ArrayList<Long> offline = new ArrayList<>();
            for (long m : new ArrayList<>(members)) {
                UserOfIm user = ImStore.instance.getState().getFriendList().getMember(m);
                if (user == null) {
                    offline.add(m);
                } else if (user.getPresence() == UserInfo.OnlineState.Offline || user.getPresence() == UserInfo.OnlineState.Invisible) {
                    offline.add(m);
                } else {
                    online.add(m);
                }
            }
            members.clear();
            members.addAll(online);
            members.addAll(offline);
        }
    }

    public Folder removeMembers(List<Long> members) {
        // Removes every occurrence of each given uid; uids that are not members are ignored.
        List<Long> newM = new ArrayList<>(immutableMembers.size());
        newM.addAll(immutableMembers);
        newM.removeAll(members);
        return new Folder(folderId, folderName, newM);
    }

    public Folder addMember(long uid) {
        return addMembers(Collections.singletonList(uid));
    }

    public Folder addMembers(@NonNull List<Long> uids) {
        if (uids == null || uids.size() == 0) {
            return this;
        }
        List<Long> newM = new ArrayList<>(immutableMembers.size() + uids.size());
        newM.addAll(immutableMembers);
        // Removing before adding moves an existing uid rather than duplicating it: members [5, 7]
        // plus [7] become [5] and then [5, 7], and the new Folder re-sorts them.
        newM.removeAll(uids);
        newM.addAll(uids);
        return new Folder(folderId, folderName, newM);
    }

    public int getFolderId() {
        return folderId;
    }
}
