/*
 * Method object named "welcomeNewMember", the name GvpProtocolUtils.isWelcomeNewMemberMessage
 * checks for; its params hold a group id and a user id.
 */
package com.garvato.business.im.gvpprotocol.method;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.base.Params;

public class WelcomeNewUserMethod extends Method<WelcomeNewUserMethod.MethodParams> {


    public WelcomeNewUserMethod() {
        this.method = "welcomeNewMember";
    }

    @DontProguardClass
    public static class MethodParams implements Params {
        public long groupId;
        public long userId;
    }

}
