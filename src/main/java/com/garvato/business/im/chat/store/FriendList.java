/*
 * Immutable snapshot of the user's groups, friend folders keyed by folder id, and set of friend
 * uids. Every change method copies the affected collection, edits the copy and returns a new
 * FriendList through Builder2. Builder2.build inserts the default folder with id 1 whenever that
 * id is absent. Member details are not held here: getMember and folder sorting read them from the
 * current global ImStore state, so results depend on what that store holds at call time.
 */
package com.garvato.business.im.chat.store;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.yy.mobile.model.collection.ImmutableList;
import com.yy.mobile.model.collection.ImmutableSet;
import com.yy.mobile.model.collection.ImmutableSparseArray;
import com.yy.mobile.model.store.State;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.ImStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FriendList extends State {

    private final ImmutableList<GroupRecord> groups;
    /**
     * Shared default folder. Builder2.build puts this same instance into any folder map that lacks
     * its id, so every built FriendList has a folder 1.
     */
    private static final Folder DEFAULT_FOLDER = new Folder(1, "我的好友", Collections.emptyList());
    private final ImmutableSparseArray<Folder> folders;
    private final ImmutableSet<Long> friendUids;

    public ImmutableSet<Long> getFriendUids() {
        return friendUids;
    }

    public ImmutableList<GroupRecord> getGroups() {
        return groups;
    }

    public int getGroupCount() {
        return groups.size();
    }

    public boolean hasFriends() {
        return this.friendUids.size() > 0;
    }

    /**
     * Re-sorts each folder's member list in place by current presence, instead of building a new
     * FriendList.
     */
    public void sortAllFolderMembers() {
        MLog.info("FriendList", "sortMembersInAllFolder");
        for (int i = 0; i < folders.size(); i++) {
            folders.valueAt(i).sortMembers();
        }
    }

    private FriendList(Builder2 builder) {
        super(builder);
        this.groups = new ImmutableList<>(builder.groups == null ? Collections.emptyList() : builder.groups);
        this.folders = new ImmutableSparseArray<>(builder.folders == null ? new SparseArray<>(0) : builder.folders);
        this.friendUids = new ImmutableSet<>(builder.friendUids == null ? Collections.emptySet() : builder.friendUids);
    }

    public static FriendList createEmpty() {
        Builder2 builder2 = new Builder2();
        builder2.setFolders(new SparseArray<>());
        builder2.setFriendUids(new HashSet<>());
        builder2.setGroups(new ArrayList<>());
        return builder2.build();
    }

    public ImmutableSparseArray<Folder> getFolders() {
        return folders;
    }

    public GroupRecord findGroupById(long roomId) {
        for (GroupRecord group : groups) {
            if (group.getGroupId() == roomId) {
                return group;
            }
        }
        return null;
    }

    public boolean isFriend(long uid) {
        return friendUids.contains(uid);
    }

    /**
     * Returns the first match or null. groupId is compared with the owner uid and sid with the
     * group id, so (100, 0) also finds owner 100 with group id 100.
     */
    public GroupRecord findGroupByOwnerAndId(long groupId, long sid) {
        for (GroupRecord group : groups) {
            if (group.getOwnerUid() == groupId && group.getGroupId() == sid) {
                return group;
            } else if (sid == 0 && group.getOwnerUid() == groupId && group.getGroupId() == groupId) {
                // sid 为 0 时，也匹配群 id 等于 groupId 的群
                return group;
            }
        }
        return null;
    }

    public GroupRecord findGroupByChannelId(long channelId) {
        for (GroupRecord group : groups) {
            if (group.getChannelId() == channelId) {
                return group;
            }
        }
        return null;
    }

    /**
     * Ignores this snapshot and asks the current ImStore state, so it can return members even for
     * an empty or older FriendList.
     */
    public UserOfIm getMember(final long uid) {
        return ImStore.instance.getState().getMemberByUid(uid);
    }

    public boolean hasGroup(long groupId, long sid) {
        // Both ids being zero never counts as a match, even when a group with owner 0 and group id
        // 0 is present. Other inputs follow the same rules as findGroupByOwnerAndId.
        if (groupId == 0 && sid == 0) {
            return false;
        }

        for (GroupRecord group : groups) {
            if (group.getOwnerUid() == groupId && group.getGroupId() == sid) {
                return true;
            } else if (sid == 0 && group.getOwnerUid() == groupId && group.getGroupId() == groupId) {
                // sid 为 0 时，也匹配群 id 等于 groupId 的群
                return true;
            }
        }
        return false;
    }

    public FriendList addFriendToFolder(long uid, int gid) {
        // An unknown folder id returns this unchanged, and the uid is not added as a friend.
        Folder folder = folders.get(gid);
        if (folder == null) {
            return this;
        }

        Folder newFolder = folder.addMember(uid);

        Builder2 builder2 = new Builder2(this);

        SparseArray<Folder> folderSparseArray = folders.cloneInner();
        folderSparseArray.put(gid, newFolder);
        builder2.setFolders(folderSparseArray);

        // The friend set is copied only when the uid is new; otherwise the builder keeps sharing
        // the existing set.
        if (!friendUids.contains(uid)) {
            Set<Long> fids = new HashSet<>(friendUids);
            fids.add(uid);
            builder2.setFriendUids(fids);
        }

        return builder2.build();
    }

    /**
     * Returns the first group owned by ownerUid that is not linked, meaning its group id is 0 or
     * equals the owner uid.
     */
    public GroupRecord findActiveGroup(long ownerUid) {
        for (GroupRecord group : groups) {
            if (group.getOwnerUid() == ownerUid && !group.isLinkedGroup()) {
                return group;
            }
        }

        return null;
    }

    public FriendList removeFriendFromAllFolders(long uidToRemove, int fidToJudge) {
        // Rebuilds the map from each folder's own id, so every folder survives, possibly empty.
        // friendUids is left as it is, so the uid stays a friend.
        SparseArray<Folder> folderSparseArray = new SparseArray<>();
        for (int i = 0; i < folders.size(); i++) {
            Folder newFolder = folders.valueAt(i).removeMember(uidToRemove);
            folderSparseArray.put(newFolder.getFolderId(), newFolder);
        }

        Builder2 builder2 = new Builder2(this);
        builder2.setFolders(folderSparseArray);

        return builder2.build();
    }

    public static final class Builder2 extends Builder<FriendList> {

        private List<GroupRecord> groups;
        private SparseArray<Folder> folders;
        private Set<Long> friendUids;

        public Builder2() {
        }

        /**
         * Copies references to groups and friendUids but clones folders, because build may insert
         * the default folder into the map.
         */
        public Builder2(FriendList state) {
            super(state);

            if (state == null) {
                return;
            }
            groups = state.groups;
            folders = state.folders.cloneInner();
            friendUids = state.friendUids;
        }

        @NonNull
        @Override
        public FriendList build() {
            if (folders == null) {
                folders = new SparseArray<>();
            }
            if (folders.get(DEFAULT_FOLDER.getFolderId()) == null) {
                folders.put(DEFAULT_FOLDER.getFolderId(), DEFAULT_FOLDER);
            }
            return new FriendList(this);
        }

        public Builder2 setFriendUids(Set<Long> friendUids) {
            this.friendUids = friendUids;
            return this;
        }

        public Builder2 setGroups(List<GroupRecord> groups) {
            this.groups = groups;
            return this;
        }

        public Builder2 setFolders(SparseArray<Folder> folders) {
            this.folders = folders;
            return this;
        }

        /**
         * Creates one folder for each entry in folderList. A folder id with no entry in
         * folderMemberRelationList is given null as its member list. Member lists keyed by ids
         * that are absent from folderList are dropped.
         */
        public Builder2 setFoldersFromMaps(Map<Integer, List<Long>> folderMemberRelationList, Map<Integer, String> folderList) {
            folders = new SparseArray<>(folderList.size());
            for (Map.Entry<Integer, String> entry : folderList.entrySet()) {
                Folder folder = new Folder(entry.getKey(), entry.getValue(), folderMemberRelationList.get(entry.getKey()));
                folders.put(entry.getKey(), folder);
            }
            return this;
        }
    }
}
