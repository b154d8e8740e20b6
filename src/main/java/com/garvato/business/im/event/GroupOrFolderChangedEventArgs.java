/*
 * Reports an add, remove or update of a group or folder, identified by a main id and a sub id kept
 * in IdPairEventArgs.
 */
package com.garvato.business.im.event;

public final class GroupOrFolderChangedEventArgs extends IdPairEventArgs {
    private ChangeType changeType;

    public GroupOrFolderChangedEventArgs(long mainId, ChangeType changeType, long subId) {
        super(mainId, subId);
        this.changeType = changeType;
    }

    public enum ChangeType {
        ADD,
        REMOVE,
        UPDATE
    }
}
