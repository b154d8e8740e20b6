/*
 * Models "showSystemMsg", a system notice whose params give a message type, a visibility scope, a
 * sender, receivers and an extra map. getText turns the params into the line shown to the current
 * user, writing "你" where that user is the sender, and returns empty text for types or viewers it
 * does not cover. isMessageValid decides from the scope whether the current user may see the
 * notice at all. Both read the signed-in uid from CoreManager on each call, so their results
 * depend on who is logged in.
 */
package com.garvato.business.im.gvpprotocol.method;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.base.Params;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@DontProguardClass
public class ShowSystemMsgMethod extends Method<ShowSystemMsgMethod.SystemMsgParams> {

    public static final String NAME = "showSystemMsg";
    /**
     * Scope values checked by isMessageValid; SCOPE_PROTECTED_ROLE_ADMIN (11) matches none of its
     * branches, so it yields false there.
     */
    public static final int SCOPE_PUBLIC = 0;
    public static final int SCOPE_PROTECTED = 10;
    public static final int SCOPE_PROTECTED_ROLE_ADMIN = 11;
    public static final int SCOPE_PRIVATE = 20;

    /**
     * 好友申请通过
     */
    public static final int MSG_TYPE_FRIEND_ADDED = 200;
    /**
     * 邀请成员入群
     */
    public static final int MSG_TYPE_SOCIATY_INVITE_MEMBERS = 100;
    /**
     * getText builds group texts for types 100 to 105 from sender and receivers; types 106 and 107
     * get fixed texts.
     */
    public static final int MSG_TYPE_SOCIATY_NEW_MEMBER = 101;
    public static final int MSG_TYPE_SOCIATY_APPOINT_ADMIN = 102;
    public static final int MSG_TYPE_SOCIATY_REVOKE_ADMIN = 103;
    public static final int MSG_TYPE_SOCIATY_KICK_MEMBERS = 104;
    public static final int MSG_TYPE_SOCIATY_NAME_UPDATE = 105;

    public static final int MSG_TYPE_SOCIATY_SHIELD = 106;
    public static final int MSG_TYPE_SOCIATY_CANCEL_SHIELD = 107;
    
    public ShowSystemMsgMethod() {
        this.method = NAME;
    }

    public ShowSystemMsgMethod(SystemMsgParams params) {
        setParams(params);
        this.method = NAME;
    }

    public String getText() {
        // Starts empty, so null params or an unlisted msgType returns an empty string.
        String showText = "";
        if (params != null) {
            if (params.msgType == MSG_TYPE_FRIEND_ADDED) {
                /**
                 * 好友申请成功
                 */
                showText = "你已添加对方为好友";
            } else if (params.msgType == MSG_TYPE_SOCIATY_SHIELD) {
                showText = "你开启了免打扰模式";
            } else if (params.msgType == MSG_TYPE_SOCIATY_CANCEL_SHIELD) {
                showText = "你关闭了免打扰模式";
            }
             else {
                long uid = CoreManager.getAuthCore().getUserId();
                if (params.msgType == MSG_TYPE_SOCIATY_NEW_MEMBER) {
                    // Gives no text when there is no sender nick; a sender equal to the current
                    // user is shown as "你" rather than by nick.
                    if (params.sender == null || params.sender.nick == null) {
                        showText = "";
                    } else if (params.sender.uid == CoreManager.getAuthCore().getUserId()) {
                        showText = "你加入了群";
                    } else {
                        showText = String.format("%s加入了群", params.sender.nick);
                    }
                } else if (params.msgType == MSG_TYPE_SOCIATY_INVITE_MEMBERS) {
                    if (params.sender == null || params.sender.nick == null) {
                        showText = "";
                    } else {
                        String receiveName = params.sender.uid == uid ? "你" : params.sender.nick;
                        // Receiver names are joined with "、", the current user first and written
                        // as "我". Example: receivers [A(1), me(2), B(3)] with uid 2 give "我、A、B".
                        Member.MemberNameIterator nameIterator = new Member.MemberNameIterator(params.receivers, uid);
                        showText = String.format("%s邀请了%s加入了群", receiveName, StringUtils.join(nameIterator, "、"));
                    }
                } else if (params.msgType == MSG_TYPE_SOCIATY_APPOINT_ADMIN) {
                    if(params.sender == null) {
                        showText = "";
                    } else {
                        boolean selfSender = params.sender.uid == CoreManager.getAuthCore().getUserId();
                        String userNames = StringUtils.join(new Member.MemberNameIterator(params.receivers, uid), "、");
                        // A sender who is the current user sees every appointee; otherwise the
                        // text appears only when the current user is among the receivers, and
                        // other viewers get an empty string.
                        if (selfSender) {
                            showText = String.format("你将%s设置为管理", userNames);
                        } else {
                            boolean selfReceiver = false;
                            for (Member member : params.receivers) {
                                if (member != null && member.uid == CoreManager.getAuthCore().getUserId()) {
                                    selfReceiver = true;
                                    break;
                                }
                            }
                            if (selfReceiver) {
                                showText = String.format("%s将你设置为管理", params.sender.nick);
                            } else {
                                showText = "";
                            }
                        }
                    }
                } else if (params.msgType == MSG_TYPE_SOCIATY_REVOKE_ADMIN) {
                    // Needs both sender and receivers, then follows the same sender-or-receiver
                    // rule as the appoint case.
                    if (params.sender == null || params.receivers == null) {
                        showText = "";
                    } else {
                        boolean selfSender = params.sender.uid == CoreManager.getAuthCore().getUserId();
                        String userNames = StringUtils.join(new Member.MemberNameIterator(params.receivers, uid), "、");
                        if (selfSender) {
                            showText = String.format("你撤销了%s的管理员身份", userNames);
                        } else {
                            boolean selfReceiver = false;
                            for (Member member : params.receivers) {
                                if (member != null && member.uid == CoreManager.getAuthCore().getUserId()) {
                                    selfReceiver = true;
                                    break;
                                }
                            }
                            if (selfReceiver) {
                                showText = String.format("%s撤销了你的管理员身份", params.sender.nick);
                            } else {
                                showText = "";
                            }
                        }
                    }
                } else if (params.msgType == MSG_TYPE_SOCIATY_NAME_UPDATE) {
                    if (params.sender == null || params.assit == null) {
                        showText = "";
                    } else {
                        // The new name is read from the assit map under "newName"; if the key is
                        // missing, newName stays null and String.format prints "null".
                        UpdateNameParams updateNameParams = new UpdateNameParams(params.assit);
                        showText = String.format("%s将群名称改为：%s", params.sender.uid == CoreManager.getAuthCore().getUserId() ? "你" : params.sender.nick, updateNameParams.newName);
                    }
                } else if (params.msgType == MSG_TYPE_SOCIATY_KICK_MEMBERS) {
                    if (params.sender == null) {
                        showText = "";
                    } else {
                        boolean selfSender = params.sender.uid == CoreManager.getAuthCore().getUserId();
                        String userNames = StringUtils.join(new Member.MemberNameIterator(params.receivers, uid), "、");
                        // Only a sender who is the current user gets text; everyone else,
                        // including the members who were kicked, gets an empty string.
                        if (selfSender && userNames != null) {
                            showText = String.format("你将%s踢出了群", userNames);
                        } else {
                            showText = "";
                        }
                    }

                }
            }
        }

        return showText;
    }

    public boolean isMessageValid() {
        // Public notices always show; protected ones show to the sender or a listed receiver;
        // private ones show only to the sender. Null params, a null method or any other scope
        // value yields false.
        if (params != null && method != null) {
            long uid = CoreManager.getAuthCore().getUserId();
            if (params.scope == SCOPE_PUBLIC) {
                return true;
            } else if (params.scope == SCOPE_PROTECTED) {
                boolean isSender = params.sender != null && params.sender.uid == uid;
                boolean isReceiver = includeUser(uid, params.receivers);
                return isSender || isReceiver;
            } else if (params.scope == SCOPE_PRIVATE) {
                return params.sender != null && params.sender.uid == uid;
            }
        }
        return false;
    }

    public boolean isPrivate() {
        // Null params count as private here, while isMessageValid treats them as invalid.
        return params == null || params.scope == SCOPE_PRIVATE;
    }

    /**
     * Scans for a member with the given uid, skipping null entries; a list that FP.empty reports
     * as empty gives false.
     */
    private boolean includeUser(long uid, List<Member> members) {
        if (!FP.empty(members)) {
            for (Member member : members) {
                if (member != null && member.uid == uid) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @DontProguardClass
    public static class Member {

        public long uid;
        public String nick;

        public Member(long uid) {
            this.uid = uid;
        }

        public Member(long uid, String nick) {
            this.uid = uid;
            this.nick = nick;
        }


        /**
         * Yields display names in a fixed order: entries whose uid is selfUid come first and are
         * written as "我", then the others come in list order by nick.
         */
        public static class MemberNameIterator implements Iterator<String> {


            private long selfUid;
            private int remaining;
            private List<Member> members;

            /**
             * Null entries are skipped in the copy, and remaining counts the entries in the copy.
             */
            public MemberNameIterator(@NonNull List<Member> members, long selfUid) {
                // Entries whose uid is selfUid are inserted at the front and others are appended.
                // Example: [A, me, null, B] becomes [me, A, B] with remaining 3.
                this.members = new ArrayList<>(members.size());
                for (Member member: members) {
                    if (member != null) {
                        if (member.uid != selfUid) {
                            this.members.add(member);
                        } else {
                            this.members.add(0, member);
                        }
                    }
                }
                this.selfUid = selfUid;
                this.remaining = this.members.size();
            }

            @Override
            public boolean hasNext() {
                return remaining != 0;
            }

            @Override
            public String next() {
                // The index comes from how many names are left: with 3 entries it runs 0, 1, 2 as
                // remaining drops from 3 to 1.
                int index = members.size() - remaining;
                Member member = members.get(index);
                remaining--;
                // A member other than self with a null nick yields null.
                return member.uid != selfUid ? member.nick : "我";
            }

            @Override
            public void remove() {
                // Drops the front entry and lowers remaining by one, so size minus remaining, and
                // with it the next index, stays the same.
                remaining--;
                members.remove(0);
            }
        }
    }

    @DontProguardClass
    public static class ActionParams {

        public long id;
    }

    @DontProguardClass
    public static class Action {

        public String name;

        public ActionParams params;
    }

    @DontProguardClass
    public static class UpdateNameParams {

        /**
         * Key under which the new group name is stored in SystemMsgParams.assit; getParams writes
         * it and the map constructor reads it.
         */
        static final String KEY = "newName";

        String newName;

        public UpdateNameParams(String newName) {
            this.newName = newName;
        }

        public Map<String, ?> getParams() {
            // Produces a one-entry map in the shape the map constructor reads back.
            Map<String, String> params = new HashMap<>(1);
            params.put(KEY, this.newName);
            return params;
        }

        /**
         * Reads newName through toString; a null map or a missing key leaves newName null.
         */
        public UpdateNameParams(Map<String, ?> assitParams) {
            if (assitParams != null) {
                if (assitParams.get(KEY) != null) {
                    this.newName = assitParams.get(KEY).toString();
                }
            }
        }
    }

    @DontProguardClass
    public static class SystemMsgParams implements Params {

        /**
         * One of the MSG_TYPE_ constants; getText returns empty text for any other value.
         */
        public int msgType;
        /**
         * 0 公开， 10 某些群成员 ， 20 发送方
         */
        public int scope;

        public Member sender;

        /**
         * Members the notice is about, used for name lists and by the protected-scope check in
         * isMessageValid.
         */
        public List<Member> receivers;

        public List<Action> action;

        /**
         * Extra data for each message type; getText reads the new group name from it.
         */
        public Map<String, ?> assit;


    }
}
