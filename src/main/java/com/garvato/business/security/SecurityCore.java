package com.garvato.business.security;

import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * Parent (teenager) mode and bind-phone state of the logged-in user.
 */
public interface SecurityCore extends CoreService {

    /** The current parent mode, once. */
    Maybe<ParentModeModel> getParentModeObservable();

    Maybe<ParentModeModel> getParentMode();

    /** Every later change of the parent mode. */
    Observable<ParentModeModel> observeParentMode();

    void updateParentModeState(boolean open);

    void showTeenagerDialog();

    void requestBindPhoneStatus();

    boolean isBindPhoneChecked();

    void setBindPhoneChecked(boolean checked);

    boolean needBindPhone();

    void setNeedBindPhone(boolean need);

    /** The web page where the user binds a phone number. */
    String getBindPhoneUrl();

    /** Binds the phone a carrier one-tap login token stands for; emits whether it is bound. */
    Maybe<Boolean> verifyBindPhone(String token);
}
