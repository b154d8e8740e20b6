/*
 * Builds an action whose payload maps user id to UserOfIm, either converted from ImFriendInfo
 * entries or taken from a list. The list path reads the current ImStore state, so incoming users
 * with no folder name keep the folder name already stored for them.
 */
package com.garvato.business.im.model.action;

import androidx.collection.ArrayMap;

import com.duowan.mobile.utils.CollectionUtils;
import com.yy.mobile.model.Action;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.model.converter.FriendInfoConverter;

import java.util.List;
import java.util.Map;

public class AddUsersAction implements Action {

    private Map<Long, UserOfIm> users;


    public AddUsersAction(Map<Long, ImFriendInfo> friendInfoMap) {
        users = FriendInfoConverter.toFriendInfoMap(friendInfoMap);
    }

    public Map<Long, UserOfIm> getUsers() {
        return users;
    }


    public AddUsersAction(List<UserOfIm> usersList) {
        // Keyed by id, so if the list holds the same id twice, the later user overwrites the
        // earlier one.
        users = new ArrayMap<>(usersList.size());

        for (UserOfIm user : usersList) {
            //没有分组名时沿用已存储用户的分组名
            if (CollectionUtils.isEmpty(user.getFolderName())) {
                // e.g. the incoming folder name is empty and the stored copy has one: a builder
                // copy carrying the stored name is put in place of the input object.
                UserOfIm userContain = ImStore.instance.getState().getMemberByUid(user.getId());
                if (userContain != null && !CollectionUtils.isEmpty(userContain.getFolderName())) {
                    UserOfIm.UserOfImBuilder builder = new UserOfIm.UserOfImBuilder(user);
                    builder.setFolderName(userContain.getFolderName());
                    users.put(user.getId(), builder.build());
                } else {
                    users.put(user.getId(), user);
                }
            } else {
                users.put(user.getId(), user);
            }
        }
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.AddUsersAction";
    }
}
