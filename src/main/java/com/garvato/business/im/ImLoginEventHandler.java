/*
 * Reacts to auth client callbacks: a kick-off logs the current uid and reason and calls logout on
 * its ImSeqHelper, and a login success clears the one-to-one core's friend sets.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;

class ImLoginEventHandler {
   final ImSeqHelper loginCore;

   ImLoginEventHandler(ImSeqHelper loginCore) {
      this.loginCore = loginCore;
   }

   @CoreClientListener(
      coreClientClass = IAuthClient.class
   )
   public void onKickOff(byte[] data, int reason) {
      MLog.info("ImLoginCore", "onKickOff myuid = " + this.loginCore.currentUid + ", reason = " + reason);
      this.loginCore.logout();
   }

   @CoreClientListener(
      coreClientClass = IAuthClient.class
   )
   public void onLoginSucceed(long uid) {
      Im1v1Core im1v1Core = CoreFactory.getCore(Im1v1Core.class);
      // A null core skips the clear without error.
      if (im1v1Core != null) {
         im1v1Core.clearFriendSets();
      }

   }
}
