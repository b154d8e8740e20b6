/*
 * Method object named "gameLink" whose params hold a url, a secret code and an app's name,
 * description and logo, all as plain strings.
 */
package com.garvato.business.im.gvpprotocol.method;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.base.Params;

@DontProguardClass
public class InviteGameLinkMethod extends Method<InviteGameLinkMethod.MethodParams> {

    public static final String NAME = "gameLink";

    public InviteGameLinkMethod() {
        this.method = NAME;
    }

    @DontProguardClass
    public static class MethodParams implements Params {
        public String url;
        public String secretCode;
        public String appName;
        public String appDesc;
        public String appLogo;
    }
}
