/*
 * Converts an IM contact record into a MemberEntryItem for the selector: friend records become
 * USER entries and group records become SOCIATY entries. The record is passed to the constructor
 * and converted when getEntryItem is called. A null record, any other ImConstants subtype, or a
 * group with an empty name yields null, which callers must handle.
 */
package com.yy.mobile.ui.component.factory;

import com.yy.mobile.ui.component.BaseEntryItem;
import com.yy.mobile.ui.component.MemberEntryItem;
import com.yy.mobile.util.FP;
import com.garvato.business.im.ImConstants;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupInfo;

public class ImFriendItemFactory implements IEntryItemFactory {
    private ImConstants mData;

    public ImFriendItemFactory(ImConstants data) {
        mData = data;
    }

    @Override
    public BaseEntryItem getEntryItem() {
        if (mData != null) {
            if (mData instanceof ImFriendInfo) {
                ImFriendInfo im = (ImFriendInfo) mData;
                return new MemberEntryItem(im.id, im.nickName, im.headPhotoUrl, EntryType.USER, im.imId, im.headPhotoIndex);
            } else if (mData instanceof ImGroupInfo) {
                ImGroupInfo im = (ImGroupInfo) mData;
                // An empty group name produces no entry at all instead of an entry with a blank
                // title.
                if (FP.empty(im.groupName)) {
                    return null;
                }
                return new MemberEntryItem(im.groupId, im.groupName, im.logoUrl, EntryType.SOCIATY, im.aliasId,
                        im.folderId, im.logoIndex);
            }
        }
        return null;
    }
}
