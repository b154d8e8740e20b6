/*
 * Method object named "inviteAmuse" whose params carry a top and a sub channel id plus a uid and a
 * nick.
 */
package com.garvato.business.im.gvpprotocol.method;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.base.Params;

public class InviteAmuseMethod extends Method<InviteAmuseMethod.MethodParams> {

   public InviteAmuseMethod() {
       this.method = "inviteAmuse";
   }

    @DontProguardClass
    public static class MethodParams implements Params {
        public long topSid;
        public long subSid;
        public long uid;
        public String nick;

    }
}
