/*
 * Holds the single process-wide store for IM state. It starts from an empty ImState and hands each
 * dispatched action to the reducer registered for that action's class. Readers such as Folder and
 * FriendList reach the current state through the static instance.
 */
package com.garvato.business.im.chat;

import com.yy.mobile.model.store.AbstractStore;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.reducer.*;

public class ImStore extends AbstractStore<ImState> {

    /**
     * Created eagerly when the class loads, so the constructor and every reducer registration run
     * once, before any reader gets the instance.
     */
    public static final ImStore instance = new ImStore();


    private ImStore() {
        this.init(new ImState.Builder2().build());
        // each action class of the IM state goes through its reducer
        registerReducer(new AddFriendReducer());
        registerReducer(new AddFriendToFolderReducer());
        registerReducer(new AddGroupReducer());
        registerReducer(new AddUidsReducer());
        registerReducer(new AddUserInfoReducer());
        registerReducer(new ClearFriendListReducer());
        registerReducer(new ClearGroupReducer());
        registerReducer(new NoopReducer());
        registerReducer(new RemoveFriendFolderReducer());
        registerReducer(new RemoveFriendFromFolderReducer());
        registerReducer(new RemoveFriendReducer());
        registerReducer(new RemoveGroupReducer());
        registerReducer(new RemoveUidsReducer());
        registerReducer(new UpdateFriendListReducer());
        registerReducer(new UpdateGroupsReducer());
        registerReducer(new UpdatePortraitReducer());
        registerReducer(new UpdateUsersReducer());
        registerReducer(new UpdateUsersRemarkReducer());
        registerReducer(new UpdateUsersStatusReducer());
    }
}
