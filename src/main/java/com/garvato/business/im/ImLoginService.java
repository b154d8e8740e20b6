/*
 * Declares the login service: login, logout, setting the uid, reporting foreground state and a
 * login check.
 */
package com.garvato.business.im;

import com.garvato.common.core.CoreService;

public interface ImLoginService extends CoreService {
   void logout();

   void login();

   void setUid(long uid);

   void changeAppForegroundStatus(boolean foreground);

   boolean isLoggedIn();
}
