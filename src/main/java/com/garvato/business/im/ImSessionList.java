/*
 * Holds two lists of ImMsgSyncResult side by side, of which only the primary list is exposed and
 * searched.
 */
package com.garvato.business.im;

import java.util.List;

public class ImSessionList {

    private final List<ImMsgSyncResult> primaryList;
    private final List<ImMsgSyncResult> secondaryList;

    public ImSessionList(List<ImMsgSyncResult> primaryList, List<ImMsgSyncResult> secondaryList) {
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    public List<ImMsgSyncResult> getPrimaryList() {
        return primaryList;
    }

    /**
     * Linear scan that compares id with each item's getTimestamp and returns the first match, or
     * null if there is none. The secondary list is not consulted.
     */
    public ImMsgSyncResult findById(long id) {
        for (ImMsgSyncResult item : primaryList) {
            if (item.getTimestamp() == id) {
                return item;
            }
        }
        return null;
    }
}
