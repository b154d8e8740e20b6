/*
 * Turns an operator's role and a target user's role into the dialog buttons for managing that
 * target in a voice channel. Callers fill the shared Config through its chained setters and call
 * buildItems, which passes every value to getInnerButtonItems. There, getActions picks a bit mask
 * of ACTION_* flags from the two roles, and each set bit adds a cached ChannelUserItem, further
 * filtered by room kind, sub-channel and onlyRoleActions. A click on an item usually checks the
 * network with checkNetToast first, then calls IChannelMemberClient or a stored listener with the
 * target data saved on that item. Listener, callback and tuoren fields are shared between build
 * and click, and mergeManagerOperation can later fold the role-changing items into one grouped
 * item.
 */
package com.yy.mobile.ui.gamevoice;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.gamevoice.widget.UserItems;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.gamevoice.ChannelInfoCore;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IMicOperationCallback;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Builds the menu items for managing a channel user, depending on the
 * operator's role and the target user's role.
 */
public class ChannelUserActions {
    /**
     * Each ACTION_* constant is a single bit from 1 to 1024, so the role tables combine them with
     * | and getInnerButtonItems tests them with &; for example SET_MEMBER | SET_SUB_ADMIN is 8 | 4
     * = 12. The eight values from 1 to 128 change the target's role, and those are exactly what
     * isManagerOperation matches.
     */
    public static final int ACTION_CLOSE_MIC = 1 << 9;
    public static final int ACTION_KICK_OFF = 1 << 8;
    private static final int ACTION_REVOKE_ADMIN = 1 << 5;
    private static final int ACTION_REVOKE_MEMBER = 1 << 7;
    private static final int ACTION_REVOKE_SUB_ADMIN = 1 << 6;
    private static final int ACTION_REVOKE_VP = 1 << 4;
    private static final int ACTION_SCHEDULE = 1 << 10;
    private static final int ACTION_SET_ADMIN = 1 << 1;
    private static final int ACTION_SET_MEMBER = 1 << 3;
    private static final int ACTION_SET_SUB_ADMIN = 1 << 2;
    private static final int ACTION_SET_VP = 1;
    /**
     * Static description of the Toast.show call made in checkNetToast, built once by ajc$preClinit
     * during class initialization and used to create each join point handed to showToastWithHook.
     */
    private static JoinPoint.StaticPart showToastJoinPoint;
    /**
     * Every getInnerButtonItems call copies these in, and item clicks read them later, so a click
     * always sees the latest build's values. clear() nulls the callback and both listeners; after
     * that, listener-based clicks do nothing and core calls receive a null callback.
     */
    private IMicOperationCallback mCallback;
    private OnChannelActionsListener mChannelListener;
    /**
     * Items are created lazily on first use and then reused by every build of this instance. Each
     * build overwrites an item's target data, so lists from two builds hold the same item objects.
     */
    private ChannelUserItem mCloseMicItem;
    private ChannelUserItem mKickOffItem;
    private ChannelUserItem mRevokeAdminItem;
    private boolean mRevokeAdminSimpleRoom;
    private ChannelUserItem mRevokeMemberItem;
    private ChannelUserItem mRevokeSubAdminItem;
    private ChannelUserItem mRevokeVPItem;
    private ChannelUserItem mScheduleItem;
    private ChannelUserItem mSetAdminItem;
    private ChannelUserItem mSetMemberItem;
    private ChannelUserItem mSetSubAdminItem;
    private ChannelUserItem mSetVPItem;
    /**
     * Target of the schedule item. Both this and tuorenListener must be non-null for that item to
     * be added, and again for its click to act.
     */
    private TuorenInfo tuorenInfo;
    private OnTuorenListener tuorenListener;

    static {
        // Fills showToastJoinPoint before any instance exists, so checkNetToast always has a
        // static part to build its join point from.
        ajc$preClinit();
    }

    /**
     * Drops only the callback and listener references; the cached items and tuorenInfo stay, and
     * the next getInnerButtonItems call sets all of them again.
     */
    private void clear() {
        this.mCallback = null;
        this.mChannelListener = null;
        this.tuorenListener = null;
    }

    // Returns the ACTION_* flags the operator's role may apply to the target's role.
    private int getActions(int myRole, int otherRole) {
        // Dispatch by operator role: 150 uses getActionsBySubAdmin2, 175 getActionsBySubAdmin, 200
        // getActionsByAdmin and 230 getActionsByVP, while 255, 300, 400 and 1000 share
        // getActionsByOW. Any other operator role, including the 0 that Config.clear sets, gets 0
        // and therefore no items.
        if (myRole != 150) {
            if (myRole != 175) {
                if (myRole != 200) {
                    if (myRole != 230) {
                        if (myRole != 255 && myRole != 300 && myRole != 400 && myRole != 1000) {
                            return 0;
                        }
                        return getActionsByOW(otherRole);
                    }
                    return getActionsByVP(otherRole);
                }
                return getActionsByAdmin(otherRole);
            }
            return getActionsBySubAdmin(otherRole);
        }
        return getActionsBySubAdmin2(otherRole);
    }

    /**
     * Returns the shared close-mic item bound to the given target. Its click goes to
     * OnChannelActionsListener.onCloseMic with the stored role and channel ids, not to
     * IChannelMemberClient.
     */
    private ChannelUserItem getCloseMicItem(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid) {
        if (this.mCloseMicItem == null) {
            this.mCloseMicItem = new ChannelUserItem("闭麦", new OnClickChannelUserListener() {
                @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnClickChannelUserListener
                public void onClick(ChannelUserInfo user, int role, long topSid, long subSid) {
                    // The statistic is reported before the network check, so it is sent even when
                    // the click then stops because the device is offline.
                    CoreManager.getStatisticCore().reportChannelUserAction("6", user.userId + "");
                    if (!ChannelUserActions.this.checkNetToast()) {
                        return;
                    }
                    // The listener is read at click time, so a clear() between build and click
                    // leaves it null and the click ends after the report.
                    if (ChannelUserActions.this.mChannelListener != null) {
                        ChannelUserActions.this.mChannelListener.onCloseMic(user, role, topSid, subSid);
                    }
                }
            });
        }
        this.mCloseMicItem.setItemAction(ACTION_CLOSE_MIC);
        this.mCloseMicItem.setData(channelUserInfo, role, topSid, subSid);
        return this.mCloseMicItem;
    }

    /**
     * Stores the listeners for later clicks, then adds one item per allowed action in a fixed
     * order: member, sub-admin, admin and VP role items first, then close mic, kick off and
     * schedule. Example: myRole 255 and otherRole 100 in a normal room, with canDoSubChannel true,
     * onlyRoleActions false and both tuoren values set, give revoke member, set sub-admin, set
     * admin, set VP, close mic, kick off and schedule. With isSimpleRoom true, only set admin,
     * close mic, kick off and schedule remain.
     */
    @NonNull
    private List<ButtonItem> getInnerButtonItems(ChannelUserInfo channelUserInfo, int myRole, int otherRole, long topSid, long subSid, boolean canDoSubChannel,
                                                 boolean onlyRoleActions, boolean isInSecondaryChannel, OnChannelActionsListener onChannelActionsListener, IMicOperationCallback iMicOperationCallback, boolean isSimpleRoom, TuorenInfo tuorenInfo, OnTuorenListener onTuorenListener) {
        // Stored on the instance, not on the items, so items handed out by earlier builds now
        // reach these listeners too.
        this.mChannelListener = onChannelActionsListener;
        this.mCallback = iMicOperationCallback;
        this.tuorenListener = onTuorenListener;
        this.tuorenInfo = tuorenInfo;
        ArrayList arrayList = new ArrayList();
        int actions = getActions(myRole, otherRole);
        // Literal masks here are the same bits as the ACTION_* constants: 8 and 128 set or revoke
        // member, 4 and 64 sub-admin, 2 and 32 admin, 1 and 16 VP, 512 close mic, 256 kick off and
        // 1024 schedule.
        if ((actions & 8) > 0 && !isSimpleRoom) {
            arrayList.add(getSetMemberItem(channelUserInfo, otherRole, topSid, subSid));
        }
        if ((actions & ACTION_REVOKE_MEMBER) > 0 && !isSimpleRoom) {
            arrayList.add(getRevokeMemberItem(channelUserInfo, otherRole, topSid, subSid));
        }
        // Sub-admin items need canDoSubChannel and a room that is not simple. They are withheld
        // for a target of role 175 while isInSecondaryChannel is true; any other target role
        // passes this last test whatever the channel.
        if (canDoSubChannel && !isSimpleRoom && (otherRole != 175 || !isInSecondaryChannel)) {
            if ((actions & 4) > 0) {
                arrayList.add(getSetSubAdminItem(channelUserInfo, otherRole, topSid, subSid));
            }
            if ((actions & 64) > 0) {
                arrayList.add(getRevokeSubAdminItem(channelUserInfo, otherRole, topSid, subSid));
            }
        }
        if ((actions & 2) > 0) {
            arrayList.add(getSetAdminItem(channelUserInfo, otherRole, topSid, subSid));
        }
        if ((actions & ACTION_REVOKE_ADMIN) > 0) {
            // Revoke admin is the one revoke item kept in simple rooms. isSimpleRoom is passed on
            // so that its click chooses between cancelSpeakerMode and requestMicrophone.
            arrayList.add(getRevokeAdminItem(channelUserInfo, otherRole, topSid, subSid, isSimpleRoom));
        }
        if ((actions & 1) > 0 && !isSimpleRoom) {
            arrayList.add(getSetVPItem(channelUserInfo, otherRole, topSid, subSid));
        }
        if ((actions & 16) > 0 && !isSimpleRoom) {
            arrayList.add(getRevokeVPItem(channelUserInfo, otherRole, topSid, subSid));
        }
        // Config defaults onlyRoleActions to true, so close mic, kick off and schedule appear only
        // after setOnlyRole(false).
        if (!onlyRoleActions) {
            if ((actions & 512) > 0) {
                arrayList.add(getCloseMicItem(channelUserInfo, otherRole, topSid, subSid));
            }
            if ((actions & 256) > 0) {
                arrayList.add(getKickOffItem(channelUserInfo, otherRole, topSid, subSid));
            }
            // Schedule also needs both tuoren values, so a role table that grants 1024 still
            // yields no schedule item without them.
            if ((actions & 1024) > 0 && this.tuorenInfo != null && this.tuorenListener != null) {
                arrayList.add(getScheduleItem(channelUserInfo, otherRole, topSid, subSid));
            }
        }
        return arrayList;
    }

    /**
     * Returns the shared kick-off item. Like close mic, it reports a statistic before the network
     * check, and it forwards only the user and role to OnChannelActionsListener.onKickOff.
     */
    private ChannelUserItem getKickOffItem(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid) {
        if (this.mKickOffItem == null) {
            this.mKickOffItem = new ChannelUserItem("请离", new OnClickChannelUserListener() {
                @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnClickChannelUserListener
                public void onClick(ChannelUserInfo user, int role, long topSid, long subSid) {
                    CoreManager.getStatisticCore().reportChannelUserAction("7", user.userId + "");
                    if (!ChannelUserActions.this.checkNetToast()) {
                        return;
                    }
                    if (ChannelUserActions.this.mChannelListener != null) {
                        ChannelUserActions.this.mChannelListener.onKickOff(user, role);
                    }
                }
            });
            this.mKickOffItem.setItemAction(256);
        }
        this.mKickOffItem.setData(channelUserInfo, role, topSid, subSid);
        return this.mKickOffItem;
    }

    /**
     * Besides recording the room kind, every build refreshes the left icon with MemberIconSet's
     * icon for 200 and the target's gender, so the reused item shows the current target.
     */
    private ChannelUserItem getRevokeAdminItem(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid, boolean isSimpleRoom) {
        this.mRevokeAdminSimpleRoom = isSimpleRoom;
        if (this.mRevokeAdminItem == null) {
            // The room kind read inside the click callback is the value stored by the most recent
            // build, so each build decides which revoke call is made as well as the icon and data.
            ChannelUserItem channelUserItem = new ChannelUserItem("撤销管理员", new OnClickChannelUserListener() {
                @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnClickChannelUserListener
                public void onClick(ChannelUserInfo user, int role, long topSid, long subSid) {
                    if (!ChannelUserActions.this.checkNetToast()) {
                        return;
                    }
                    if (ChannelUserActions.this.mRevokeAdminSimpleRoom) {
                        CoreManager.getCore(IChannelMemberClient.class).cancelSpeakerMode(topSid, subSid, user.userId, ChannelUserActions.this.mCallback);
                    } else {
                        CoreManager.getCore(IChannelMemberClient.class).requestMicrophone(topSid, subSid, user.userId, ChannelUserActions.this.mCallback);
                    }
                }
            });
            this.mRevokeAdminItem = channelUserItem;
            channelUserItem.setItemAction(32);
        }
        Bitmap bitmap = MemberIconSet.getMemberIcon(200, channelUserInfo.isMale());
        this.mRevokeAdminItem.setDrawableLeftBitmap(bitmap);
        this.mRevokeAdminItem.setData(channelUserInfo, role, topSid, subSid);
        return this.mRevokeAdminItem;
    }

    /**
     * The click calls IChannelMemberClient.releaseMicrophone with the stored channel ids, the
     * target id and the shared callback; the icon is MemberIconSet's for 100.
     */
    private ChannelUserItem getRevokeMemberItem(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid) {
        if (this.mRevokeMemberItem == null) {
            this.mRevokeMemberItem = new ChannelUserItem("撤销会员", new OnClickChannelUserListener() {
                @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnClickChannelUserListener
                public void onClick(ChannelUserInfo user, int role, long topSid, long subSid) {
                    if (!ChannelUserActions.this.checkNetToast()) {
                        return;
                    }
                    CoreManager.getCore(IChannelMemberClient.class).releaseMicrophone(topSid, subSid, user.userId, ChannelUserActions.this.mCallback);
                }
            });
            this.mRevokeMemberItem.setItemAction(128);
        }
        Bitmap bitmap = MemberIconSet.getMemberIcon(100, channelUserInfo.isMale());
        this.mRevokeMemberItem.setDrawableLeftBitmap(bitmap);
        this.mRevokeMemberItem.setData(channelUserInfo, role, topSid, subSid);
        return this.mRevokeMemberItem;
    }

    /**
     * The click calls requestSpeakerMode without a role argument, unlike the set-sub-admin item,
     * which passes the stored role.
     */
    private ChannelUserItem getRevokeSubAdminItem(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid) {
        if (this.mRevokeSubAdminItem == null) {
            this.mRevokeSubAdminItem = new ChannelUserItem("撤销子频道管理员", new OnClickChannelUserListener() {
                @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnClickChannelUserListener
                public void onClick(ChannelUserInfo user, int role, long topSid, long subSid) {
                    if (!ChannelUserActions.this.checkNetToast()) {
                        return;
                    }
                    CoreManager.getCore(IChannelMemberClient.class).requestSpeakerMode(topSid, subSid, user.userId, ChannelUserActions.this.mCallback);
                }
            });
            this.mRevokeSubAdminItem.setItemAction(64);
        }
        // The icon value depends on ChannelInfoCore.isChannelOwnerCheck(subSid): 175 when it
        // returns true, otherwise 150. The same choice is made for the set-sub-admin icon.
        Bitmap bitmap = MemberIconSet.getMemberIcon(CoreManager.getCore(ChannelInfoCore.class).isChannelOwnerCheck(subSid) ? 175 : 150, channelUserInfo.isMale());
        this.mRevokeSubAdminItem.setDrawableLeftBitmap(bitmap);
        this.mRevokeSubAdminItem.setData(channelUserInfo, role, topSid, subSid);
        return this.mRevokeSubAdminItem;
    }

    /**
     * The click calls IChannelMemberClient.kickMember with the stored ids and the shared callback;
     * the icon uses 230, the same as set VP.
     */
    private ChannelUserItem getRevokeVPItem(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid) {
        if (this.mRevokeVPItem == null) {
            this.mRevokeVPItem = new ChannelUserItem("撤销VP", new OnClickChannelUserListener() {
                @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnClickChannelUserListener
                public void onClick(ChannelUserInfo user, int role, long topSid, long subSid) {
                    if (!ChannelUserActions.this.checkNetToast()) {
                        return;
                    }
                    CoreManager.getCore(IChannelMemberClient.class).kickMember(topSid, subSid, user.userId, ChannelUserActions.this.mCallback);
                }
            });
            this.mRevokeVPItem.setItemAction(16);
        }
        Bitmap bitmap = MemberIconSet.getMemberIcon(230, channelUserInfo.isMale());
        this.mRevokeVPItem.setDrawableLeftBitmap(bitmap);
        this.mRevokeVPItem.setData(channelUserInfo, role, topSid, subSid);
        return this.mRevokeVPItem;
    }

    /**
     * This item has no network check and no statistic. Its click passes the shared tuorenInfo, not
     * the item's stored user, to OnTuorenListener.onTuoren.
     */
    private ChannelUserItem getScheduleItem(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid) {
        if (this.mScheduleItem == null) {
            this.mScheduleItem = new ChannelUserItem("调度此人至我所在的频道", new OnClickChannelUserListener() {
                @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnClickChannelUserListener
                public void onClick(ChannelUserInfo user, int role, long topSid, long subSid) {
                    // Re-checked at click time because Config.getInstance clears tuorenListener
                    // after the item may already be on screen.
                    if (ChannelUserActions.this.tuorenInfo != null && ChannelUserActions.this.tuorenListener != null) {
                        ChannelUserActions.this.tuorenListener.onTuoren(ChannelUserActions.this.tuorenInfo);
                    }
                }
            });
            this.mScheduleItem.setItemAction(1024);
        }
        this.mScheduleItem.setData(channelUserInfo, role, topSid, subSid);
        return this.mScheduleItem;
    }

    /**
     * The four set items call IChannelMemberClient overloads that take the stored role as an extra
     * argument: set admin uses releaseMicrophone, set member requestMicrophone, set sub-admin
     * requestSpeakerMode and set VP cancelSpeakerMode.
     */
    private ChannelUserItem getSetAdminItem(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid) {
        if (this.mSetAdminItem == null) {
            this.mSetAdminItem = new ChannelUserItem("设为全频道管理员", new OnClickChannelUserListener() {
                @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnClickChannelUserListener
                public void onClick(ChannelUserInfo user, int role, long topSid, long subSid) {
                    if (!ChannelUserActions.this.checkNetToast()) {
                        return;
                    }
                    CoreManager.getCore(IChannelMemberClient.class).releaseMicrophone(topSid, subSid, user.userId, role, ChannelUserActions.this.mCallback);
                }
            });
            this.mSetAdminItem.setItemAction(2);
        }
        Bitmap bitmap = MemberIconSet.getMemberIcon(200, channelUserInfo.isMale());
        this.mSetAdminItem.setDrawableLeftBitmap(bitmap);
        this.mSetAdminItem.setData(channelUserInfo, role, topSid, subSid);
        return this.mSetAdminItem;
    }

    /**
     * Same pattern as the other set items; the icon is MemberIconSet's for 100, matching revoke
     * member.
     */
    private ChannelUserItem getSetMemberItem(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid) {
        if (this.mSetMemberItem == null) {
            this.mSetMemberItem = new ChannelUserItem("设为会员", new OnClickChannelUserListener() {
                @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnClickChannelUserListener
                public void onClick(ChannelUserInfo user, int role, long topSid, long subSid) {
                    if (!ChannelUserActions.this.checkNetToast()) {
                        return;
                    }
                    CoreManager.getCore(IChannelMemberClient.class).requestMicrophone(topSid, subSid, user.userId, role, ChannelUserActions.this.mCallback);
                }
            });
            this.mSetMemberItem.setItemAction(8);
        }
        Bitmap bitmap = MemberIconSet.getMemberIcon(100, channelUserInfo.isMale());
        this.mSetMemberItem.setDrawableLeftBitmap(bitmap);
        this.mSetMemberItem.setData(channelUserInfo, role, topSid, subSid);
        return this.mSetMemberItem;
    }

    private ChannelUserItem getSetSubAdminItem(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid) {
        if (this.mSetSubAdminItem == null) {
            this.mSetSubAdminItem = new ChannelUserItem("设为子频道管理员", new OnClickChannelUserListener() {
                @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnClickChannelUserListener
                public void onClick(ChannelUserInfo user, int role, long topSid, long subSid) {
                    if (!ChannelUserActions.this.checkNetToast()) {
                        return;
                    }
                    CoreManager.getCore(IChannelMemberClient.class).requestSpeakerMode(topSid, subSid, user.userId, role, ChannelUserActions.this.mCallback);
                }
            });
            this.mSetSubAdminItem.setItemAction(4);
        }
        Bitmap bitmap = MemberIconSet.getMemberIcon(CoreManager.getCore(ChannelInfoCore.class).isChannelOwnerCheck(subSid) ? 175 : 150, channelUserInfo.isMale());
        this.mSetSubAdminItem.setDrawableLeftBitmap(bitmap);
        this.mSetSubAdminItem.setData(channelUserInfo, role, topSid, subSid);
        return this.mSetSubAdminItem;
    }

    /**
     * Icon value 230 matches revoke VP, and the click forwards the stored role along with the ids.
     */
    private ChannelUserItem getSetVPItem(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid) {
        if (this.mSetVPItem == null) {
            this.mSetVPItem = new ChannelUserItem("设为频道总管理(VP)", new OnClickChannelUserListener() {
                @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnClickChannelUserListener
                public void onClick(ChannelUserInfo user, int role, long topSid, long subSid) {
                    if (!ChannelUserActions.this.checkNetToast()) {
                        return;
                    }
                    CoreManager.getCore(IChannelMemberClient.class).cancelSpeakerMode(topSid, subSid, user.userId, role, ChannelUserActions.this.mCallback);
                }
            });
            this.mSetVPItem.setItemAction(1);
        }
        Bitmap bitmap = MemberIconSet.getMemberIcon(230, channelUserInfo.isMale());
        this.mSetVPItem.setDrawableLeftBitmap(bitmap);
        this.mSetVPItem.setData(channelUserInfo, role, topSid, subSid);
        return this.mSetVPItem;
    }

    /**
     * Builds the static join point that describes a call to Toast.show taking no parameters and
     * returning void. It runs once, from the static initializer.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChannelUserActions.java", ChannelUserActions.class);
        showToastJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 494);
    }

    /**
     * True only for a non-null item whose action is one of the eight role-changing bits 1 through
     * 128. Close mic (512), kick off (256), schedule (1024) and an item left at the default action
     * 0 all return false.
     */
    public static boolean isManagerOperation(ChannelUserItem channelUserItem) {
        if (channelUserItem == null) {
            return false;
        }
        int itemAction = channelUserItem.getItemAction();
        if (itemAction == 1 || itemAction == 2 || itemAction == 4 || itemAction == 8 || itemAction == 16 || itemAction == 32 || itemAction == 64 || itemAction == 128) {
            return true;
        }
        return false;
    }

    /**
     * Moves every role-changing ChannelUserItem out of list, keeping their order, and appends one
     * UserManagerOperationItem holding them at the end. For [set admin, close mic, revoke VP, kick
     * off] the list becomes [close mic, kick off, group of set admin and revoke VP]. A null or
     * empty list, or one with no role items, is left unchanged. The list is changed in place, so
     * it must support Iterator.remove and add.
     */
    public static void mergeManagerOperation(List<ButtonItem> list, long topSid, DialogManager dialogManager) {
        if (list != null && !list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            Iterator<ButtonItem> it = list.iterator();
            while (it.hasNext()) {
                ButtonItem next = it.next();
                if ((next instanceof ChannelUserItem) && isManagerOperation((ChannelUserItem) next)) {
                    arrayList.add(next);
                    // Removing through the iterator lets the loop keep walking the same ArrayList
                    // without a ConcurrentModificationException.
                    it.remove();
                }
            }
            if (!arrayList.isEmpty()) {
                list.add(new UserItems.UserManagerOperationItem(arrayList, dialogManager, topSid));
            }
        }
    }

    /**
     * Innermost step of the wrapped Toast.show call made from checkNetToast.
     */
    private static final void showToastBody(ChannelUserActions channelUserActions, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Wraps the show call. On API level 25 (N_MR1) it first asks ToastExceptionHook to patch the
     * toast taken as the join point's target, then shows it.
     */
    private static final void showToastWithHook(ChannelUserActions channelUserActions, Toast toast, JoinPoint joinPoint,
                                                ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Any Throwable from showing is printed and swallowed, so checkNetToast still returns
        // false and the click simply stops.
        try {
            showToastBody(channelUserActions, toast, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Returns whether NetworkUtils reports the network strictly available for the app context.
     * When it does not, this shows a short str_network_not_capable toast through showToastWithHook
     * and returns false. Every item click except schedule calls it first and stops on false.
     */
    public boolean checkNetToast() {
        boolean isNetworkStrictlyAvailable = NetworkUtils.isNetworkStrictlyAvailable(BasicConfig.getInstance().getAppContext());
        if (!isNetworkStrictlyAvailable) {
            Toast makeText = Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.str_network_not_capable, Toast.LENGTH_SHORT);
            // The join point has this instance as caller and the new toast as target, and
            // showToastWithHook reads the toast back from it.
            JoinPoint joinPoint = Factory.makeJP(showToastJoinPoint, this, makeText);
            showToastWithHook(this, makeText, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
        return isNetworkStrictlyAvailable;
    }

    /**
     * Targets 66, 88 or 100 get revoke member and set sub-admin plus the base actions (schedule,
     * close mic, kick off), and 150 or 175 get revoke sub-admin plus the base. 200 and the higher
     * listed roles get 0. Any other role gets 1804, which is 1024 + 512 + 256 + 8 + 4: the base
     * actions plus set member and set sub-admin.
     */
    private int getActionsByAdmin(int otherRole) {
        if (otherRole != 66 && otherRole != 88 && otherRole != 100) {
            if (otherRole != 150 && otherRole != 175) {
                if (otherRole == 200 || otherRole == 230 || otherRole == 255 || otherRole == 300 || otherRole == 400 || otherRole == 1000) {
                    return 0;
                }
                return 1804;
            }
            return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF | ACTION_REVOKE_SUB_ADMIN;
        }
        return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF | ACTION_REVOKE_MEMBER | ACTION_SET_SUB_ADMIN;
    }

    /**
     * Broadest table. Targets 66, 88 or 100 can lose member status or be promoted to sub-admin,
     * admin or VP, and 150 or 175 can lose sub-admin or become admin or VP. 200 can lose admin or
     * become VP, 230 can lose VP, and 255, 300, 400 and 1000 get 0. Unlisted targets can be set to
     * member, sub-admin, admin or VP. Every non-zero result includes schedule, close mic and kick
     * off.
     */
    private int getActionsByOW(int otherRole) {
        if (otherRole != 66 && otherRole != 88 && otherRole != 100) {
            if (otherRole == 150 || otherRole == 175) {
                return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF | ACTION_REVOKE_SUB_ADMIN | ACTION_SET_ADMIN | ACTION_SET_VP;
            } else if (otherRole == 200) {
                return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF | ACTION_REVOKE_ADMIN | ACTION_SET_VP;
            } else if (otherRole == 230) {
                return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF | ACTION_REVOKE_VP;
            } else {
                if (otherRole == 255 || otherRole == 300 || otherRole == 400 || otherRole == 1000) {
                    return 0;
                }
                return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF | ACTION_SET_MEMBER | ACTION_SET_SUB_ADMIN | ACTION_SET_ADMIN | ACTION_SET_VP;
            }
        } else {
            return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF | ACTION_REVOKE_MEMBER | ACTION_SET_SUB_ADMIN | ACTION_SET_ADMIN | ACTION_SET_VP;
        }
    }

    /**
     * Only the base actions are ever granted: to 66, 88, 100, 150 and to unlisted roles, while 175
     * and the higher listed roles get 0. It differs from getActionsBySubAdmin2 only at target 150,
     * which gets actions here but 0 there.
     */
    private int getActionsBySubAdmin(int otherRole) {
        if (otherRole == 66 || otherRole == 88 || otherRole == 100 || otherRole == 150) {
            return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF;
        }
        if (otherRole == 175 || otherRole == 200 || otherRole == 230 || otherRole == 255 || otherRole == 300 || otherRole == 400 || otherRole == 1000) {
            return 0;
        }
        return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF;
    }

    /**
     * Grants the base actions to 66, 88, 100 and to unlisted roles, and 0 to 150 and every higher
     * listed role.
     */
    private int getActionsBySubAdmin2(int otherRole) {
        if (otherRole == 66 || otherRole == 88 || otherRole == 100) {
            return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF;
        }
        if (otherRole == 150 || otherRole == 175 || otherRole == 200 || otherRole == 230 || otherRole == 255 || otherRole == 300 || otherRole == 400 || otherRole == 1000) {
            return 0;
        }
        return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF;
    }

    /**
     * Matches getActionsByAdmin for every target except 200, which here gets revoke admin plus the
     * base actions instead of 0.
     */
    private int getActionsByVP(int otherRole) {
        if (otherRole != 66 && otherRole != 88 && otherRole != 100) {
            if (otherRole != 150 && otherRole != 175) {
                if (otherRole == 200) {
                    return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF | ACTION_REVOKE_ADMIN;
                }
                if (otherRole == 230 || otherRole == 255 || otherRole == 300 || otherRole == 400 || otherRole == 1000) {
                    return 0;
                }
                return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF | ACTION_SET_MEMBER | ACTION_SET_SUB_ADMIN;
            }
            return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF | ACTION_REVOKE_SUB_ADMIN;
        }
        return ACTION_SCHEDULE | ACTION_CLOSE_MIC | ACTION_KICK_OFF | ACTION_REVOKE_MEMBER | ACTION_SET_SUB_ADMIN;
    }

    /**
     * Gives empty sub-manager callbacks, so subclasses of OnUserActionsListener need to write only
     * the remaining role and channel methods.
     */
    public static abstract class AbsOnRoleActionsListener implements OnUserActionsListener {
        @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnRoleActionsListener
        public void onRevokeSubManager(ChannelUserInfo channelUserInfo, int role) {
        }

        @Override // com.yy.mobile.ui.gamevoice.ChannelUserActions.OnRoleActionsListener
        public void onSetSubManager(ChannelUserInfo channelUserInfo, int role) {
        }
    }

    /**
     * A dialog button that carries a target user, role and channel ids plus one ACTION_* flag. The
     * ButtonItem click is routed through the inner listener to OnClickChannelUserListener with
     * those stored values.
     */
    public static class ChannelUserItem extends ButtonItem {
        private int mItemAction;
        /**
         * Field initializers run before the constructor body, so this listener already exists when
         * the constructor registers it. It reads mListener and the data fields only at click time,
         * so later setData calls change what a click sends.
         */
        private ButtonItem.OnClickListener listener = new ButtonItem.OnClickListener() {
            @Override // com.yy.mobile.ui.widget.dialog.ButtonItem.OnClickListener
            public void onClick() {
                if (ChannelUserItem.this.mListener != null) {
                    ChannelUserItem.this.mListener.onClick(ChannelUserItem.this.user, ChannelUserItem.this.role, ChannelUserItem.this.topSid, ChannelUserItem.this.subSid);
                }
            }
        };
        private OnClickChannelUserListener mListener;
        private int role;
        private long subSid;
        private long topSid;
        private ChannelUserInfo user;

        /**
         * Private, but the outer class can call it; each builder calls it on every build to rebind
         * the reused item to the current target.
         */
        private void setData(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid) {
            this.user = channelUserInfo;
            this.role = role;
            this.topSid = topSid;
            this.subSid = subSid;
        }

        public int getItemAction() {
            return this.mItemAction;
        }

        /**
         * Set by each item's builder; isManagerOperation reads the value to decide grouping.
         */
        public void setItemAction(int itemAction) {
            this.mItemAction = itemAction;
        }

        /**
         * super receives a null listener, and the forwarding listener is installed right after.
         * mListener is assigned last, which is enough because it is only read on click.
         */
        private ChannelUserItem(String text, OnClickChannelUserListener onClickChannelUserListener) {
            super(text, null);
            setClickListener(this.listener);
            this.mListener = onClickChannelUserListener;
        }
    }

    public interface OnUserActionsListener extends OnRoleActionsListener, OnChannelActionsListener {
    }

    public interface OnTuorenListener {
        void onTuoren(TuorenInfo tuorenInfo);
    }

    /**
     * Internal click contract for ChannelUserItem; it receives the values stored by setData.
     */
    private interface OnClickChannelUserListener {
        void onClick(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid);
    }

    /**
     * Declares a callback per role change. The item clicks in this class call IChannelMemberClient
     * directly and do not invoke these methods.
     */
    public interface OnRoleActionsListener {
        void onRevokeManager(ChannelUserInfo channelUserInfo, int role);

        void onRevokeMember(ChannelUserInfo channelUserInfo, int role);

        void onRevokeSubManager(ChannelUserInfo channelUserInfo, int role);

        void onRevokeVp(ChannelUserInfo channelUserInfo, int role);

        void onSetManager(ChannelUserInfo channelUserInfo, int role);

        void onSetMember(ChannelUserInfo channelUserInfo, int role);

        void onSetSubManager(ChannelUserInfo channelUserInfo, int role);

        void onSetVp(ChannelUserInfo channelUserInfo, int role);
    }

    /**
     * Receives the close-mic and kick-off clicks. Set through Config.setUserActions and dropped
     * whenever Config.getInstance clears the shared instance.
     */
    public interface OnChannelActionsListener {
        void onCloseMic(ChannelUserInfo channelUserInfo, int role, long topSid, long subSid);

        void onKickOff(ChannelUserInfo channelUserInfo, int role);
    }

    /**
     * Plain holder passed whole to OnTuorenListener.onTuoren by the schedule item; ids default to
     * 0 and mIsChannel to false.
     */
    public static class TuorenInfo {
        public boolean mIsChannel;
        public long mFromChannelId = 0;
        public long mToChannelId = 0;
        public long uid = 0;
    }

    /**
     * Shared reusable builder. getInstance creates one Config on the first call and clears it on
     * every later call, so each caller must set all needed values after getInstance and before
     * buildItems. The ChannelUserActions it owns lives as long as the Config, so its cached items
     * are shared by all callers.
     */
    public static class Config {
        private static Config mConfig;
        private IMicOperationCallback callback;
        private boolean canDoSubChannel = false;
        private OnChannelActionsListener listener;
        private int myRole;
        private int otherRole;
        private long subSid;
        private long topSid;
        private OnTuorenListener tuorenListener;
        private ChannelUserInfo user;
        /**
         * After construction or clear(), onlyRoleActions is true, the other flags are false, roles
         * and ids are 0 and references are null. With both roles at 0, buildItems returns an empty
         * list.
         */
        private boolean onlyRoleActions = true;
        private boolean isInSecondaryChannel = false;
        private boolean isSimpleRoom = false;
        private TuorenInfo tuorenInfo = null;
        private ChannelUserActions actions = new ChannelUserActions();

        private Config() {
        }

        public static Config getInstance() {
            if (mConfig == null) {
                mConfig = new Config();
            } else {
                mConfig.clear();
            }
            return mConfig;
        }

        @NonNull
        public List<ButtonItem> buildItems() {
            // Passes the current settings through unchanged. The list is a new ArrayList on each
            // call, though its items are the shared cached ones.
            return this.actions.getInnerButtonItems(this.user, this.myRole, this.otherRole, this.topSid, this.subSid, this.canDoSubChannel, this.onlyRoleActions, this.isInSecondaryChannel, this.listener, this.callback, this.isSimpleRoom, this.tuorenInfo, this.tuorenListener);
        }

        /**
         * Also clears the listener references held by the owned ChannelUserActions, so items from
         * a previous build stop reaching the old listeners.
         */
        public void clear() {
            this.user = null;
            this.myRole = 0;
            this.otherRole = 0;
            this.canDoSubChannel = false;
            this.onlyRoleActions = true;
            this.isInSecondaryChannel = false;
            this.topSid = 0;
            this.subSid = 0;
            this.listener = null;
            this.callback = null;
            this.tuorenListener = null;
            this.isSimpleRoom = false;
            this.tuorenInfo = null;
            ChannelUserActions channelUserActions = this.actions;
            if (channelUserActions != null) {
                channelUserActions.clear();
            }
        }

        public Config setCanDoSubChannel(boolean canDoSubChannel) {
            this.canDoSubChannel = canDoSubChannel;
            return this;
        }

        public Config setIsSecondary(boolean isInSecondaryChannel) {
            this.isInSecondaryChannel = isInSecondaryChannel;
            return this;
        }

        /**
         * In a simple room, getInnerButtonItems keeps set admin and revoke admin but drops the
         * member, sub-admin and VP items. The log line is written on each call that enables it.
         */
        public Config setIsSimpleRoom(boolean isSimpleRoom) {
            this.isSimpleRoom = isSimpleRoom;
            if (this.isSimpleRoom) {
                MLog.info("BlackChannelFragment", "isSimpleRoom only set or revoke Admin");
            }
            return this;
        }

        public Config setMyRole(int myRole) {
            this.myRole = myRole;
            return this;
        }

        /**
         * Pass false to allow close mic, kick off and schedule items as well as role items.
         */
        public Config setOnlyRole(boolean onlyRoleActions) {
            this.onlyRoleActions = onlyRoleActions;
            return this;
        }

        public Config setOtherRole(int otherRole) {
            this.otherRole = otherRole;
            return this;
        }

        public Config setRoleCallback(IMicOperationCallback iMicOperationCallback) {
            this.callback = iMicOperationCallback;
            return this;
        }

        /**
         * Both ids are stored on each item and passed to its click; subSid also picks the
         * sub-admin icon through isChannelOwnerCheck.
         */
        public Config setSid(long topSid, long subSid) {
            this.topSid = topSid;
            this.subSid = subSid;
            return this;
        }

        public Config setTargetUser(ChannelUserInfo channelUserInfo) {
            this.user = channelUserInfo;
            return this;
        }

        /**
         * The schedule item needs this and setTuorenListener both set to non-null values before
         * buildItems.
         */
        public Config setTuorenInfo(TuorenInfo tuorenInfo) {
            this.tuorenInfo = tuorenInfo;
            return this;
        }

        public Config setTuorenListener(OnTuorenListener onTuorenListener) {
            this.tuorenListener = onTuorenListener;
            return this;
        }

        public Config setUserActions(OnChannelActionsListener onChannelActionsListener) {
            this.listener = onChannelActionsListener;
            return this;
        }
    }
}
