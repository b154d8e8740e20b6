/*
 * Converts between method objects and GVP message strings. To send, createMethodProtocol wraps a
 * method in a version-1 envelope and toGvpString turns it into a message. To receive, parseMethod
 * takes the first GVP section of a message and hands its content to MethodProtocolParser. The
 * display and type checks parse the whole string again on every call.
 */
package com.garvato.business.im.gvpprotocol.base;

import androidx.annotation.Nullable;

import com.yy.mobile.richtext.media.GvpProtocolFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.im.protocol.parser.MethodProtocolParser;

import java.util.List;

public final class GvpProtocolUtils {


    public static final String toGvpString(GvpProtocol protocol) {
        return GvpProtocolFilter.createGvpMessage(protocol.toJson());
    }

    /**
     * Rejects an empty name or null params with IllegalArgumentException; the payload is the
     * method instance the parser creates for methodName, with params attached.
     */
    public static final <T extends Params> MethodProtocolV1<Method<T>> createMethodProtocol(String methodName, Params params) {
        if (StringUtils.isEmpty(methodName) || params == null) {
            throw new IllegalArgumentException("methodName or params should not be null");
        }
        MethodProtocolV1 protocol = new MethodProtocolV1();
        Method method = MethodProtocolParser.getInstance().newMethod(methodName);
        method.setParams(params);
        protocol.payload = method;

        return protocol;

    }

    @Nullable
    public static final Method parseMethod(String gvpMsg) {
        // Only the first GVP section is used; null is returned when there is none or its content
        // is empty.
        List<MediaFilter.MediaInfo> info = GvpProtocolFilter.getGvpInfo(gvpMsg);
        if (!FP.empty(info)) {
            String developProtoString = info.get(0).content;
            if(!StringUtils.isEmpty(developProtoString)) {
                // The content passes through StringUtils.replaceLine before the parser sees it.
                developProtoString = StringUtils.replaceLine(developProtoString);
                return MethodProtocolParser.getInstance().parseMethod(developProtoString);
            }
        }
        return null;
    }

    public static final String buildGvpString(String methodName, Params params) {
        return toGvpString(createMethodProtocol(methodName, params));
    }

    public static String getDisplayText(String msgStr) {
        if (GvpProtocolFilter.isGvpMessage(msgStr)) {
            Method method = parseMethod(msgStr);
            // For an atMembers message the GVP string is replaced by the mention's content; any
            // other string, GVP or not, is returned unchanged.
            if (method != null && "atMembers".equals(method.getName())) {
                msgStr = ((AtMemberMsgMethod) method).getShowText();
            }
        }
        return msgStr;
    }

    public static boolean isAtMembersMessage(String msgStr) {
        if (GvpProtocolFilter.isGvpMessage(msgStr)) {
            Method method = parseMethod(msgStr);
            if (method != null && "atMembers".equals(method.getName())) {
                return true;
            }

        }
        return false;
    }

    /**
     * 是否为欢迎新人消息
     */
    public static boolean isWelcomeNewMemberMessage(String message) {
        if (GvpProtocolFilter.isGvpMessage(message)) {
            Method method = parseMethod(message);
            if (method != null && "welcomeNewMember".equals(method.getName())) {
                return true;
            }
        }
        return false;
    }

}
