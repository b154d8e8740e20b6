package com.garvato.business.im;

import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.sdkwrapper.ImProtocol;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

/**
 * Requests the base user info of one batch of uids, with the context the replies are matched by.
 */
class BaseUserInfoBatchMapper implements Function<List<Long>, ObservableSource<List<UserOfIm>>> {

    final ImFriendCoreImpl owner;
    final Map<Long, String> context;

    BaseUserInfoBatchMapper(ImFriendCoreImpl owner, Map<Long, String> context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public ObservableSource<List<UserOfIm>> apply(List<Long> uids) throws Exception {
        return ImProtocol.ProcessorHolder.getInstance().requestBaseUserInfo(uids, context).toObservable();
    }
}
