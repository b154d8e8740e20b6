/*
 * Static registry that maps gvp method names to Method subclasses in a ConcurrentHashMap shared by
 * all callers. registerAll adds seven names. MethodProtocolParser looks classes up here when
 * parsing or creating methods.
 */
package com.garvato.business.im.protocol.parser;

import com.yy.mobile.util.StringUtils;
import com.garvato.business.im.gvpprotocol.base.AtMemberMsgMethod;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.method.InviteAmuseMethod;
import com.garvato.business.im.gvpprotocol.method.InviteGameLinkMethod;
import com.garvato.business.im.gvpprotocol.method.InviteJoinChannelMethod;
import com.garvato.business.im.gvpprotocol.method.InviteJoinTeamMethod;
import com.garvato.business.im.gvpprotocol.method.ShowSystemMsgMethod;
import com.garvato.business.im.gvpprotocol.method.WelcomeNewUserMethod;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MethodRegistry
{
    private static final Map<String, Class<? extends Method>> methods = new ConcurrentHashMap<>();

    /**
     * Returns null for unregistered names; a null type throws NullPointerException, because
     * ConcurrentHashMap rejects null keys.
     */
    public static final Class<? extends Method> getMethodClass(String type)
    {
        return methods.get(type);
    }

    public static final void registerMethod(String type, Class<? extends Method> methodClass)
    {
        // Empty or null names and null classes fail fast; a repeated name replaces the earlier
        // class.
        if (StringUtils.isEmpty(type) || null == methodClass) {
            throw new IllegalArgumentException("name or methodClass should not be null");
        }
        methods.put(type, methodClass);
    }

    // 所有的协议从这个方法注册
    public static final void registerAll()
    {
        // Because each name replaces its old entry, calling registerAll again leaves the same
        // seven mappings.
        registerMethod("inviteJoinTeam", InviteJoinTeamMethod.class);

        registerMethod("showSystemMsg", ShowSystemMsgMethod.class);

        registerMethod("inviteJoinChannel", InviteJoinChannelMethod.class);

        registerMethod("atMembers", AtMemberMsgMethod.class);

        registerMethod("gameLink", InviteGameLinkMethod.class);

        registerMethod("welcomeNewMember", WelcomeNewUserMethod.class);

        registerMethod("inviteAmuse", InviteAmuseMethod.class);
    }
}
