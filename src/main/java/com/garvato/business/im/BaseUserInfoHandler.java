/*
 * Success consumer for the base user-info request. It logs how many users came back, stores them
 * in ImStore through an AddUsersAction, and then posts a UserListEventArgs on the default RxBus.
 */
package com.garvato.business.im;

import com.yy.mobile.RxBus;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.event.UserListEventArgs;
import com.garvato.business.im.model.action.AddUsersAction;

import io.reactivex.functions.Consumer;

import java.util.List;

class BaseUserInfoHandler implements Consumer<List<UserOfIm>> {

    final ImFriendCoreImpl owner;

    BaseUserInfoHandler(ImFriendCoreImpl imFriendCoreImpl) {
        this.owner = imFriendCoreImpl;
    }

    @Override
    public void accept(List<UserOfIm> list) throws Exception {
        MLog.info("ImFriendCoreImpl", "requestBaseUserInfo, result size: %d", FP.size(list));
        // The same list object goes to both the store action and the bus event.
        ImStore.instance.dispatch(new AddUsersAction(list));
        RxBus.getDefault().post(new UserListEventArgs(list, ""));
    }
}
