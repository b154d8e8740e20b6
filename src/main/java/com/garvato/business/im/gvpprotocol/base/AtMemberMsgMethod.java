/*
 * Models the "atMembers" method, a group message that mentions users by uid and carries the group,
 * the sender and the text to show. Callers create it with build() or get it from parsing. They
 * then ask whether the user id reported by CoreManager's auth core is mentioned directly, or
 * through a 0 entry that containsAll reads as everyone.
 */
package com.garvato.business.im.gvpprotocol.base;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.common.core.CoreManager;

import java.util.List;

@DontProguardClass
public class AtMemberMsgMethod extends Method<AtMemberMsgMethod.AtParams> {

    public static final String NAME = "atMembers";

    public AtMemberMsgMethod() {
        this.method = NAME;
    }

    public static final AtMemberMsgMethod build(AtParams params) {
        AtMemberMsgMethod method = new AtMemberMsgMethod();
        method.setParams(params);
        return method;
    }

    public boolean containsAll() {
        // A 0 entry in atUids stands for everyone; a null list counts as no mention.
        return params.atUids != null && params.atUids.contains(0l);
    }

    public boolean containsMe() {
        return params.atUids != null && params.atUids.contains(CoreManager.getAuthCore().getUserId());
    }

    public boolean containsMeOrAll() {
        return containsAll() || containsMe();
    }

    public String getShowText() {
        // Returns the raw content field, so a null content gives null.
        return getParams().content;
    }

    @DontProguardClass
    public static class AtParams implements Params {

        public long groupId;
        public List<Long> atUids;
        public long senderUid;
        public String content;

        @Override
        public String toString() {
            return "AtParams {" +
                    "groupId=" + groupId +
                    ", atUids='" + atUids + '\'' +
                    ", senderUid=" + senderUid +
                    ", content=" + content +
                    '}';
        }
    }
}
