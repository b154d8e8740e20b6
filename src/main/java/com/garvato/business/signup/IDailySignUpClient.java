/*
 * Callback contract through which a core client receives the daily sign-up web view data.
 */
package com.garvato.business.signup;

import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.common.core.ICoreClient;

public interface IDailySignUpClient extends ICoreClient {

    void onReceivedDailySignUp(YypView.Web information);

}
