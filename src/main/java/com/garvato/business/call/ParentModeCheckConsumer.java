/*
 * Gates a call action on parent mode: for each ValueHolder it subscribes to the security core's
 * parent-mode Maybe and calls handleCallAction with that holder and the stored invitation only
 * when the mode's state is false.
 */
package com.garvato.business.call;

import com.garvato.business.call.bean.CallInvitation;
import com.garvato.business.call.holder.ValueHolder;
import com.garvato.business.security.ParentModeModel;
import com.garvato.business.security.SecurityCore;
import com.garvato.common.core.CoreManager;
import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;

/**
 * 检查是否开启了家长模式.
 */
class ParentModeCheckConsumer implements Consumer<ValueHolder> {

    final MicUnionCallImpl callImpl;
    final CallInvitation callInfo;

    ParentModeCheckConsumer(MicUnionCallImpl callImpl, CallInvitation callInfo) {
        this.callImpl = callImpl;
        this.callInfo = callInfo;
    }

    @Override
    public void accept(ValueHolder holder) throws Exception {
        Maybe<ParentModeModel> observable = CoreManager.getCore(SecurityCore.class).getParentModeObservable();
        // If the Maybe completes empty or the state is true, handleCallAction is never called for
        // this holder.
        observable.subscribe(pm -> {
            if (!pm.getState()) {
                callImpl.handleCallAction(holder, callInfo);

            }
        });
    }
}
