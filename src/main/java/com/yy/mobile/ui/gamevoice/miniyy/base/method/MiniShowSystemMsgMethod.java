/*
 * Models the "showSystemMsg" method: a sender, receivers, a visibility scope, a message type and
 * an extra map. isMessageValid uses the scope and the logged-in uid from CoreManager to decide
 * whether the current user may see a message. getText builds the display line for each handled
 * type, putting "你" in place of the current user when they are the sender. NameIterator supplies
 * the receiver names with the current user first. Any other message type, or missing sender data,
 * yields an empty string.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base.method;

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
public class MiniShowSystemMsgMethod extends Method<MiniShowSystemMsgMethod.SystemMsgParams> {

    public static final String NAME = "showSystemMsg";

    /**
     * isMessageValid has branches only for 0, 10 and 20, so SCOPE_PROTECTED_ROLE_ADMIN and any
     * other value make a message invalid.
     */
    public static final int SCOPE_PUBLIC = 0;
    public static final int SCOPE_PROTECTED = 10;
    public static final int SCOPE_PROTECTED_ROLE_ADMIN = 11;
    public static final int SCOPE_PRIVATE = 20;

    

    public static final int MSG_TYPE_FRIEND_ADDED = 200; // 加好友

    public static final int MSG_TYPE_SOCIATY_INVITE_MEMBERS = 100; // 邀请入群
    public static final int MSG_TYPE_SOCIATY_NEW_MEMBER = 101; // 入群
    public static final int MSG_TYPE_SOCIATY_APPOINT_ADMIN = 102; // 任命管理员
    public static final int MSG_TYPE_SOCIATY_REVOKE_ADMIN = 103; // 撤销管理员身份
    public static final int MSG_TYPE_SOCIATY_KICK_MEMBERS = 104; // 踢出群
    public static final int MSG_TYPE_SOCIATY_NAME_UPDATE = 105; // 群名称更改
    public static final int MSG_TYPE_SOCIATY_SHIELD = 106; // 免打扰
    public static final int MSG_TYPE_SOCIATY_CANCEL_SHIELD = 107; // 取消免打扰

    /**
     * 创建一个{@link Method}
     * @param params
     */
    public MiniShowSystemMsgMethod(SystemMsgParams params) {
        setParams(params);
        method = NAME;
    }

    public MiniShowSystemMsgMethod() {
        method = NAME;
    }

    /**
     * Returns the constant whatever the method field currently holds.
     */
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Missing params count as private, as does the SCOPE_PRIVATE scope. Every other scope is
     * treated as not private.
     */
    public boolean isPrivate() {
        if (params == null) {
            return true;
        }
        if (params.scope == SCOPE_PRIVATE) {
            return true;
        }
        return false;
    }

    /**
     * Public messages are valid for everyone. Protected ones are valid only for the sender or a
     * listed receiver. Private ones are valid only for the sender. For example, with myUid 7, a
     * protected message from uid 3 to receivers [5, 7] is valid, and the same message as private
     * is not.
     */
    public boolean isMessageValid() {

        if (params == null || method == null) {
            return false;
        }
        long myUid = CoreManager.getAuthCore().getUserId();
        if (params.scope == SCOPE_PUBLIC) {
            return true;
        } else if (params.scope == SCOPE_PROTECTED) {
            // A missing sender simply counts as "not the sender" rather than failing.
            boolean isSender = params.sender != null && params.sender.uid == myUid;
            boolean isReceiver = includeUser(myUid, this.params.receivers);
            return (isSender || isReceiver);
        } else if (params.scope == SCOPE_PRIVATE) {
            return params.sender != null && params.sender.uid == myUid;
        }
        return false;
    }

    /**
     * A null or empty list gives false, and null entries are skipped.
     */
    private boolean includeUser(long uid, List<Member> list) {
        if (!FP.empty(list)) {
            for (Member l : list) {
                if (l == null) continue;
                if (l.uid == uid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts from an empty string, and each branch below returns early or leaves it empty when the
     * data it needs is absent.
     */
    public String getText() {
        String text = "";
        if (params == null) {
            return text;
        }
        if (params.msgType == MSG_TYPE_FRIEND_ADDED) {
            text = "你已添加对方为好友";
        }else if (params.msgType == MSG_TYPE_SOCIATY_SHIELD) {
            text = "你开启了免打扰模式";
        }else if (params.msgType == MSG_TYPE_SOCIATY_CANCEL_SHIELD) {
            text = "你关闭了免打扰模式";
        } else {
            long myUid = CoreManager.getAuthCore().getUserId();
            if (params.msgType == MSG_TYPE_SOCIATY_NEW_MEMBER) {
                if (params.sender != null && params.sender.nick != null) {
                    // This is the same id as myUid, fetched again from the auth core.
                    if (params.sender.uid == (CoreManager.getAuthCore().getUserId()))
                        text = "你加入了群";
                    else
                        text = String.format("%s加入了群", params.sender.nick);

                }
            } else if (params.msgType == MSG_TYPE_SOCIATY_INVITE_MEMBERS) {
                String inviter = "";
                if (params.sender != null && params.sender.nick != null) {
                    inviter = (params.sender.uid == myUid) ? "你" : params.sender.nick;
                } else {
                    // Without a sender nick there is no inviter to name, so the empty text is
                    // returned.
                    return text;
                }

                // NameIterator needs a non-null receivers list here, and the current user among
                // the receivers is shown as "我". For example, receivers [1 "a", 7, 2 "b"] with
                // myUid 7 yield "我", "a", "b" in that order.
                String names = StringUtils.join(new Member.NameIterator(this.params.receivers, myUid), "、");

                text = String.format("%s邀请了%s加入了群", inviter, names);

            } else if (params.msgType == MSG_TYPE_SOCIATY_APPOINT_ADMIN) {
                if (params.sender == null) {
                    return text;
                }
                boolean isAppointMySelf = params.sender.uid == (CoreManager.getAuthCore().getUserId());
                String names = StringUtils.join(new Member.NameIterator(this.params.receivers, myUid), "、");
                // When the current user appointed others, every receiver is listed. Otherwise text
                // is produced only if the current user is among the receivers, so a bystander gets
                // an empty string.
                if (isAppointMySelf) {
                    text = String.format("你将%s设置为管理", names);
                } else {
                    // check self
                    long uid = CoreManager.getAuthCore().getUserId();
                    boolean appoint = false;
                    // Unlike the revoke branch, a null receivers list is not checked before this
                    // point.
                    for (Member m : this.params.receivers) {
                        if (m == null) continue;
                        if (m.uid == uid) {
                            appoint = true;
                            break;
                        }
                    }
                    if (appoint) {
                        text = String.format("%s将你设置为管理", params.sender.nick);
                    }
                }


            } else if (params.msgType == MSG_TYPE_SOCIATY_REVOKE_ADMIN) {
                // Both the sender and the receivers list must be present before names are built
                // from the receivers.
                if (params.sender == null || params.receivers == null) {
                    return text;
                }
                boolean isAppointMyself = params.sender.uid == (CoreManager.getAuthCore().getUserId());
                String names = StringUtils.join(new Member.NameIterator(this.params.receivers, myUid), "、");
                if (isAppointMyself) {
                    text = String.format("你撤销了%s的管理员身份", names);
                } else {
                    // check self
                    long uid = CoreManager.getAuthCore().getUserId();
                    boolean revoke = false;
                    for (Member m : this.params.receivers) {
                        if (m == null) continue;
                        if (m.uid == uid) {
                            revoke = true;
                            break;
                        }
                    }
                    if (revoke) {
                        text = String.format("%s撤销了你的管理员身份", params.sender.nick);
                    }
                }
            } else if (params.msgType == MSG_TYPE_SOCIATY_NAME_UPDATE) {
                // The new name is read from the assit map under UpdateNameParams.KEY. If the key
                // is absent, newName stays null and String.format writes "null" into the text.
                if (params.sender == null || params.assit == null) {
                    return text;
                }
                boolean isUpdatedByMyself = params.sender.uid == (CoreManager.getAuthCore().getUserId());
                String updater = isUpdatedByMyself ? "你" : params.sender.nick;
                String s = "将群名称改为：";
                UpdateNameParams updateNameParams;
                updateNameParams = new UpdateNameParams(params.assit);
                text = String.format("%s%s%s", updater, s, updateNameParams.newName);

            } else if (params.msgType == MSG_TYPE_SOCIATY_KICK_MEMBERS) {
                if (params.sender == null) {
                    return text;
                }
                long uid = CoreManager.getAuthCore().getUserId();
                // Here "kicked" means the current user is the one who did the kicking. When
                // someone else kicked, no text is produced.
                boolean kicked = params.sender.uid == uid;
                String names = StringUtils.join(new Member.NameIterator(this.params.receivers, uid), "、");
                if (kicked && names != null) {
                    return String.format("你将%s踢出了群", names);
                }
            }
        }
        return text;
    }

    @DontProguardClass
    public static class SystemMsgParams implements Params {
        public Member sender;
        public List<Member> receivers;
        public List<Action> action;
        public int scope;
        public int msgType;
        public Map<String, ?> assit;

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
         * Walks the receivers in a reordered copy. Null entries are dropped, an entry matching the
         * given uid is moved to the front, and the others keep their order.
         */
        public static class NameIterator implements Iterator<String> {

            private static final String ME_STR = "我";
            private List<Member> members;
            private int remaining;
            private long mCurrentUid;

            public NameIterator(@NonNull List<Member> members, long uid) {
                this.members = new ArrayList<>(members.size());
                for (Member m : members) {
                    if (m == null) continue;
                    if (m.uid != uid) {
                        this.members.add(m);
                    } else {
                        // If several entries match the uid, each later one is inserted before the
                        // earlier ones.
                        this.members.add(0, m);
                    }
                }
                this.mCurrentUid = uid;
                // Counts only the kept entries, matching the filtered list size.
                remaining = this.members.size();
            }

            @Override
            public boolean hasNext() {
                return remaining != 0;
            }

            @Override
            public String next() {
                // The read position comes from how many names remain. For a list of three,
                // remaining 3 gives index 0, then 2 gives index 1, then 1 gives index 2.
                int index = members.size() - remaining;
                Member member = members.get(index);
                remaining--;
                // The current user is rendered as "我" instead of their nick.
                if (member.uid == mCurrentUid) {
                    return ME_STR;
                }
                return member.nick;
            }

            @Override
            public void remove() {
                // This drops the first element of the list and lowers remaining, so the computed
                // index stays the same and now points one element further along. For example, with
                // size 3 and remaining 2, the next index is 1 before the call and still 1 after
                // it, but that slot now holds what was third.
                remaining--;
                members.remove(0);
            }
        }
    }

    @DontProguardClass
    public static class UpdateNameParams {

        public UpdateNameParams(String newName) {
            this.newName = newName;
        }

        /**
         * A missing key or a null value leaves newName null. Any other value is stored through
         * toString.
         */
        public UpdateNameParams(Map<String, ?> param) {
            if (param != null && param.get(KEY) != null) {
                newName = param.get(KEY).toString();
            }
        }

        String newName;

        static final String KEY = "newName";

        /**
         * Puts newName back under the same key that the map constructor reads.
         */
        public Map<String, ?> getParams() {
            Map<String, String> m = new HashMap<>(1);
            m.put(KEY, newName);
            return m;
        }
    }

    @DontProguardClass
    public static class Action {
        public String name;
        public ActionParams params;
    }

    @DontProguardClass
    public static class ActionParams {
        public long id;
    }
}
