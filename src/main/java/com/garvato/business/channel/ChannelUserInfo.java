/*
 * Models one user inside a voice channel: profile fields, the topSid and subSid they sit in, a
 * roles map from sid to role code, and a speaking flag driven by volume samples. Constructors fill
 * it from session key/value records, SDK online-user data, profiles, admin, rank, mic and proto
 * records, each with its own fallback for missing sids. getRole merges the roles map with
 * ChannelInfoCore state and may write promoted values back. compareTo, equals and equalsOnlineShow
 * all call getRole or isSpeaking, whose results depend on the clock and the core.
 */
package com.garvato.business.channel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.duowan.mobile.utils.UnsignedUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.YypTemplateMic;
import com.yy.mobilevoice.common.proto.YypTemplateUser;
import com.garvato.business.gamevoice.AudioVolume;
import com.garvato.business.gamevoice.ChannelInfoCore;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;
import com.garvato.business.gamevoice.channel.SignRankInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.SessEvent;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * 描述：频道内人的基本信息
 */
public class ChannelUserInfo implements Serializable, Comparable<ChannelUserInfo>, Cloneable {
    private static final String TAG = "ChannelUserInfo";

    /**
     * 空的用户信息
     */
    public static final ChannelUserInfo EMPTY = new ChannelUserInfo();

    /**
     * -1表示没头像
     */
    public int logoIndex = -1;
    /**
     * isSpeaking and checkSpeakTimeOut count the user as speaking for 2000 ms after this value.
     */
    public long lastSpeakingTime; // 上次说话的时间,更新频道内用户说话状态.系统时间

    /**
     * Once true, isSpeaking returns false without reading the clock, until update(AudioVolume) or
     * updateOnline clears it.
     */
    public boolean stopSpeak; // 表示说话状态

    public long topSid; // 用户所在频道topid
    public long subSid; // 用户所在频道subsid
    public int amuseMicId; // 用户对应的mic id

    /**
     * key是sid,value为用户在对应频道的权限.
     */
    public LongSparseArray<Integer> roles;
    /**
     * A sample must be strictly above 20; a volume of exactly 20 leaves the speaking state
     * untouched.
     */
    private static final int MIN_VOLUME = 20;  // 判定正在发言的音量范围

    /**
     * Value 1 means male in isMale and toUserInfo; toUserInfo maps every other value to Female.
     */
    private int gender;
    public String name;
    public String logo;

    /**
     * Looked up from CoreManager for every instance, EMPTY included; only getRole(long) uses it.
     */
    private ChannelInfoCore iCore = CoreManager.getCore(ChannelInfoCore.class);
    public long joinTimeStamps;//加入的时间戳
    public int terminal;//是否是手机进入
    /**
     * Filled only by the ChannelUser proto constructor, as is userNobleWealthStarInfo below.
     */
    public List<YypTemplateUser.MedalUser> medals;
    public YypTemplateUser.UserNobleWealthStarInfo userNobleWealthStarInfo;

    /**
     * With roles null, getRole returns 20 and hasNoRole is true.
     */
    public ChannelUserInfo() {
        roles = null;
        medals = null;
        userNobleWealthStarInfo = null;
    }

    /**
     * -1 is kept as -1 so callers can treat it as missing; any other value goes through
     * UnsignedUtils.toUnsignedLong.
     */
    private long getSid(@NonNull SessEvent.SessUInfoKeyVal info, int key) {
        int value = info.getIntVal(key);
        return value == -1 ? -1 : UnsignedUtils.toUnsignedLong(value);
    }

    /**
     * Parses a role table: a 4-byte count, then 6-byte records of sid and role. With isReset the
     * map is replaced before the buffer check, so a null or short buffer still leaves an empty
     * map; without it, records merge over existing entries. The loop stops at count or when fewer
     * than 6 bytes remain, so a count larger than the data reads only the whole records present,
     * and a negative count reads none. Example: count 1, sid 10, role 100 yields {10: 100}.
     */
    private void updateRoles(byte[] buffer, boolean isReset) {

        if (isReset) {
            roles = new LongSparseArray<>();
        }
        if (buffer == null || buffer.length < 4) {
            return;
        }
        if (roles == null) {
            roles = new LongSparseArray<>();
        }

        ByteBuffer buf = ByteBuffer.wrap(buffer);
        // ByteBuffer defaults to big-endian; without this a count of 1 would read as 16777216.
        buf.order(ByteOrder.LITTLE_ENDIAN);
        // Safe to read because buffer.length >= 4 was checked above.
        int count = buf.getInt();
        // 每条记录为 4 字节 sid + 2 字节 role
        for (int i = 0; i < count && buf.remaining() >= 6; i++) {
            int rawSid = buf.getInt();
            long sid = UnsignedUtils.toUnsignedLong(rawSid);
            // Read as a signed short, so stored values above 32767 come back negative after
            // widening.
            short role = buf.getShort();
            roles.put(sid, (int) role);
        }
    }

    /**
     * 检查是否超过2秒自动判定为没说话
     *
     * @return 是否刚被判定为没说话
     */
    public boolean checkSpeakTimeOut() {
        // Returns true only on the transition: the first call after strictly more than 2000 ms of
        // silence sets stopSpeak, so later calls return false until a new loud sample arrives.
        if (stopSpeak) {
            return false;
        }
        if (System.currentTimeMillis() - lastSpeakingTime > 2000) {
            stopSpeak = true;
            return true;
        }
        return false;
    }

    /**
     * 用于排序 比较器
     *
     * @param role 权限
     */
    public int compareRole(int role) {
        // Positive when this user's role for subSid is higher; role 200 against 100 gives 100.
        return getRole() - role;
    }

    @Override
    public boolean equals(Object o) {
        // The isSpeaking calls below can set stopSpeak on either object as a side effect of
        // comparing.
        if (this == o) return true;
        if (o == null || ChannelUserInfo.class != o.getClass()) return false;

        ChannelUserInfo that = (ChannelUserInfo) o;

        if (userId != that.userId) return false;
        if (gender != that.gender) return false;
        if (logoIndex != that.logoIndex) return false;
        if (isSpeaking() != that.isSpeaking()) return false;
        if (subSid != that.subSid) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (logo != null ? !logo.equals(that.logo) : that.logo != null) return false;
        return roles != null ? roles.equals(that.roles) : that.roles == null;

    }

    /**
     * Compares the fields shown in an online list, using the resolved getRole() rather than the
     * raw roles map, and ignores subSid.
     */
    public boolean equalsOnlineShow(ChannelUserInfo o) {
        if (o == null) return false;

        if (this == o && userId == o.userId) return true;

        if (userId != o.userId) return false;
        if (gender != o.gender) return false;
        if (logoIndex != o.logoIndex) return false;
        if (logo != null ? !logo.equals(o.logo) : o.logo != null) return false;


        if (name != null ? !name.equals(o.name) : o.name != null) return false;
        if (isSpeaking() != o.isSpeaking()) return false;
        return getRole() == o.getRole();

    }

    public int getGender() {
        return gender;
    }

    /**
     * 获取此人在sid频道的权限
     *
     * @param sid 频道id
     * @return 取不到时返回访客权限
     */
    public int getRole(long sid) {
        // Without a roles map the result is 20 and ChannelInfoCore is never consulted.
        if (roles == null) {
            return 20;
        }
        int role = 20;
        // The topSid entry is the starting point; sid is used only when topSid is 0 or negative.
        Integer role1 = roles.get(topSid <= 0 ? sid : topSid);// 优先用topSid查
        if (role1 != null) {
            role = role1;
        }
        // Roles of 200 or more skip the per-channel refinement. When
        // ChannelInfoCore.isChannelAdmin(sid) is true, no further lookup is made.
        if (role < 200) {
            if (iCore.isChannelAdmin(sid)) {
            } else if (iCore.isInChannel(sid)) {
                // 在此频道内并且不是房管
                SdkChannelInfo sdkChannelInfo = iCore.getChannelInfo(sid);
                if (sdkChannelInfo != null) {
                    // The role under the SDK channel's subSid is merged in first, taking the
                    // larger of the two.
                    Integer role2 = roles.get(sdkChannelInfo.subSid);
                    if (role2 != null) {
                        role = Math.max(role, role2);
                        // A merged 150 is promoted to 175 and written back, so later calls find
                        // 175 directly. Example: {topSid: 20, sub: 150} resolves to 175.
                        if (role == 150) {
                            role = 175;
                            roles.put(sdkChannelInfo.subSid, role);
                        }
                    }
                } else {
                    MLog.warn(TAG, "SDKChannelInfo is null");
                }

                // Only when still below 175 is the entry under sid itself also merged in.
                if (role < 175) {
                    Integer role2 = roles.get(sid);
                    if (role2 != null) {
                        role = Math.max(role, role2);
                    }
                }
            } else {
                // 在其他频道里
                Integer role2 = roles.get(sid);
                // Not in channel sid: merge the entry under sid, with the same 150-to-175
                // promotion and write-back.
                if (role2 != null) {
                    role = Math.max(role, role2);
                    if (role == 150) {
                        role = 175;
                        roles.put(sid, role);
                    }
                }
            }
        }

        // Final floor across all channels: with {topSid: 20, 900: 100} and no entry for sid, the
        // 20 found becomes 100 because some stored value is at least 100.
        if (role < 100) {
            // 若在任一频道有100及以上的权限,则当前权限视为100
            int size = roles.size();
            for (int i = 0; i < size; i++) {
                Integer value = roles.valueAt(i);
                if (value != null && value >= 100) {
                    role = 100;
                    break;
                }
            }
        }
        return role;
    }

    /**
     * 当前是否加载头像了
     */
    public boolean hasLoadedAvatar() {
        // A non-empty logo other than the literal "null", or any positive logoIndex, counts as
        // loaded; logoIndex 0 and -1 both count as none.
        return (logo != null && !"".equals(logo) && !"null".equals(logo)) || logoIndex > 0;
    }

    /**
     * 没有角色 返回true
     * roles为null,或topSid、subSid任一为0
     */
    public boolean hasNoRole() {
        return roles == null || topSid == 0L || subSid == 0L;
    }

    @Override
    public int hashCode() {
        int result = (int) (userId ^ (userId >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + gender;
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + logoIndex;
        result = 31 * result + (int) (lastSpeakingTime ^ (lastSpeakingTime >>> 32));
        result = 31 * result + (stopSpeak ? 1 : 0);
        result = 31 * result + (int) (subSid ^ (subSid >>> 32));
        result = 31 * result + (roles != null ? roles.hashCode() : 0);
        return result;
    }

    public boolean isInChannel() {
        return subSid > 0;
    }

    public boolean isMale() {
        return gender == 1;
    }

    /**
     * 是否是我自己
     */
    public boolean isMe() {
        // Reads the signed-in user's id from the auth core on every call, so the result follows
        // logins and logouts.
        return CoreManager.getAuthCore().getUserId() == this.userId;
    }

    /**
     * 用户是否在说话
     * 当前时间和上次收到回调的时间大于2s没有收到回调时改为false
     */
    public boolean isSpeaking() {
        // Latches stopSpeak once 2000 ms have passed: with lastSpeakingTime 10000, time 11999
        // gives true, while 12000 gives false and sets stopSpeak.
        if (stopSpeak) {
            return false;
        }
        if (System.currentTimeMillis() - lastSpeakingTime < 2000) {
            return true;
        }
        stopSpeak = true;
        return false;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Keyed by subSid, or topSid when subSid is 0; entries for other channels are kept, unlike
     * setRole(long, int).
     */
    public void setRole(int role) {
        if (roles == null) {
            roles = new LongSparseArray<>();
        }
        long sid = subSid == 0L ? topSid : subSid;
        roles.put(sid, role);
    }

    @Override
    public String toString() {
        return "ChannelUserInfo{" +
                "userId=" + userId +
                ", name='" + name + '\'' +
                ", gender=" + gender +
                ", logo='" + logo + '\'' +
                ", logoIndex=" + logoIndex +
                ", lastSpeakingTime=" + lastSpeakingTime +
                ", stopSpeak=" + stopSpeak +
                ", topSid=" + topSid +
                ", subSid=" + subSid +
                ", amuseMicId=" + amuseMicId +
                ", roles=" + roles +
                ", iCore=" + iCore +
                ", joinTimeStamps=" + joinTimeStamps +
                ", terminal=" + terminal +
                ", medals=" + medals +
                ", userNobleWealthStarInfo=" + userNobleWealthStarInfo +
                '}';
    }

    /**
     * Only the profile fields are carried over; gender other than 1 becomes Female.
     */
    public UserInfo toUserInfo() {
        UserInfo temp = new UserInfo();
        temp.userId = userId;
        temp.nickName = name;
        temp.iconUrl_100_100 = logo;
        temp.iconIndex = logoIndex;
        temp.gender = gender == 1 ? UserInfo.Gender.Male : UserInfo.Gender.Female;
        return temp;
    }

    /**
     * 更新头像昵称
     */
    public void update(UserInfo info) {
        // 是否更新用户信息
        if (info == null) {
            return;
        }
        // userId is always overwritten; the other fields change only when the profile has a
        // non-empty or known value, so partial profiles don't wipe known ones.
        userId = info.userId;
        if (!TextUtils.isEmpty(info.nickName)) {
            name = info.nickName;
        }

        if (!TextUtils.isEmpty(info.iconUrl_100_100)) { // 只复制100的图片地址
            this.logo = info.iconUrl_100_100;
        }

        if (info.iconIndex > 0) {
            logoIndex = info.iconIndex;
        }
        if (info.gender != UserInfo.Gender.Unknown) {
            this.gender = (info.gender == UserInfo.Gender.Male) ? 1 : 0;
        }
    }

    public void updateAvatar(ChannelActionService.AvatarInfo avatarInfo) {
        // Unlike update(UserInfo), all three fields are copied as given, so null values clear
        // them.
        if (avatarInfo != null) {
            this.logo = avatarInfo.logo;
            this.logoIndex = avatarInfo.logoIndex;
            this.name = avatarInfo.name;
        }
    }

    /**
     * 按非null全量更新
     *
     * @param info
     * @return 是否是用户信息更新, 若更新了,则调用者需要实时更新界面
     */
    public boolean updateBy(ChannelUserInfo info) {

        // Returns true when name, roles, logo, logoIndex or subSid changed. Gender and topSid are
        // copied without setting the flag.
        if (info == null) {
            return false;
        }

        boolean isUserInfoChanged = false;
        if (!TextUtils.isEmpty(info.name) && !info.name.equals(this.name)) {
            this.name = info.name;
            isUserInfoChanged = true;
        }

        if (info.gender >= 0 && this.gender != info.gender) {
            this.gender = info.gender;
        }

        // A non-empty incoming map is either adopted by reference, when ours is null or empty, or
        // merged key by key, skipping null values. An empty incoming map is adopted only when we
        // have none.
        if (info.roles != null) {
            if (info.roles.size() > 0) {
                if (this.roles == null || this.roles.size() == 0) {
                    this.roles = info.roles;
                    isUserInfoChanged = true;
                } else {
                    int size = info.roles.size();

                    for (int i = 0; i < size; i++) {
                        Integer oldValue = this.roles.get(info.roles.keyAt(i));
                        Integer newValue = info.roles.valueAt(i);
                        if (newValue == null) {
                            continue;
                        }
                        if (oldValue == null || oldValue.intValue() != newValue.intValue()) {
                            this.roles.put(info.roles.keyAt(i), newValue);
                            isUserInfoChanged = true;
                        }
                    }
                }
            } else {
                if (this.roles == null && info.roles != null) {
                    this.roles = info.roles;
                    isUserInfoChanged = true;
                }
            }
        }

        if (!TextUtils.isEmpty(info.logo) && !info.logo.equals(this.logo)) {
            this.logo = info.logo;
            isUserInfoChanged = true;
        }

        if (info.logoIndex > 0 && this.logoIndex != info.logoIndex) {
            this.logoIndex = info.logoIndex;
            isUserInfoChanged = true;
        }

        if (info.topSid > 0) {
            this.topSid = info.topSid;
        }

        if (info.subSid > 0 && this.subSid != info.subSid) {
            this.subSid = info.subSid;
            isUserInfoChanged = true;
        }

        return isUserInfoChanged;
    }

    /**
     * 更新说话状态
     */
    public boolean updateOnline(ChannelUserInfo info) {

        if (info != null) {
            // Copies the raw fields, so this object takes on the other's latch and timestamp even
            // if they are stale; the result is true for any non-null info.
            this.stopSpeak = info.stopSpeak;
            this.lastSpeakingTime = info.lastSpeakingTime;
            return true;
        }

        return false;
    }

    @Override
    public ChannelUserInfo clone() {
        // Object.clone is shallow, so roles, medals and iCore are shared with the original; on
        // CloneNotSupportedException the error is logged and null is returned.
        ChannelUserInfo o = null;
        try {
            o = (ChannelUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            MLog.error(TAG, "clone error");
        }
        return o;
    }

    /**
     * 自己>他人
     * 说话>非说话
     * 角色大>角色小
     */
    @Override
    public int compareTo(@NonNull ChannelUserInfo another) {
        // Each comparison calls isSpeaking and getRole, which read the clock and the core and may
        // write to roles, so the order can shift between sorts. Two silent non-self users with
        // roles 175 and 100 give 100 - 175 = -75, putting the 175 user first.
        if (this.isMe() != another.isMe()) {

            if (this.isMe()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            if (this.isSpeaking() != another.isSpeaking()) {
                if (!this.isSpeaking()) {
                    return 1;
                } else {
                    return -1;
                }
            } else {
                return another.getRole() - this.getRole();
            }
        }

    }

    public void setRole(long topSid, int role) {
        // 150 and 175 are added beside existing entries; any other role first clears every
        // channel, so {1: 100, 2: 150} with setRole(3, 20) becomes {3: 20}.
        if (roles == null) {
            roles = new LongSparseArray<>();
        }

        if (role == 150 || role == 175) {
            roles.put(topSid, role);
        } else {
            roles.clear();
            roles.put(topSid, role);
        }

    }

    /**
     * 用户id
     */
    public long userId;

    public int getRole() {
        // Resolves the role for the user's own subSid.
        return getRole(subSid);
    }


    public ChannelUserInfo(UserInfo userInfo) {
        // Both topSid and subSid take the current top sid from game voice support; roles stay
        // null, so getRole gives 20.
        userId = userInfo.userId;
        name = userInfo.nickName;
        logo = userInfo.iconUrl_100_100;
        logoIndex = userInfo.iconIndex;
        gender = userInfo.gender == UserInfo.Gender.Male ? 1 : 0;
        topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        subSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
    }

    public void update(AudioVolume ta) { // 根据语音状态更新用户说话状态
        // Samples for another uid or at volume 20 or below are ignored, so the 2-second expiry
        // keeps running from the last loud sample.
        if (ta != null && ta.getUid() == userId) {
            if (ta.getVolume() > MIN_VOLUME) { // 有音量
                stopSpeak = false;
                lastSpeakingTime = ta.updateTime; // 收到音量时的时间,如果超过2s都没有收到,则说话状态为false
            }
        }
    }

    /**
     * 在线成员
     *
     * @param topSid      自身没有topSid时使用的频道
     * @param subSid      自身没有subSid时使用的频道
     * @param isResetRole 是否重置权限
     */
    public ChannelUserInfo(SessEvent.SessUInfoKeyVal onlineUserInfo, long topSid, long subSid, boolean isResetRole) {
        // Keys 1, 100, 3, 9, 4, 5 and 106 feed userId, name, gender, terminal, topSid, subSid and
        // the role table respectively.
        userId = ChannelInfoUtils.toUnsignedLong(onlineUserInfo.getIntVal(1));
        // new String(byte[]) decodes with the platform default charset.
        name = new String(onlineUserInfo.getStrVal(100));
        gender = onlineUserInfo.getIntVal(3);

        terminal = onlineUserInfo.getIntVal(9);//是否是手机进入
        this.topSid = getSid(onlineUserInfo, 4);
        this.subSid = getSid(onlineUserInfo, 5);

        // A sid of -1 or 0 from the record is replaced by the caller's value.
        if (this.topSid == -1 || this.topSid == 0L) {
            this.topSid = topSid;
        }

        if (this.subSid == -1 || this.subSid == 0L) {
            this.subSid = subSid;
        }
        byte[] strValArr = onlineUserInfo.getStrVal(106);
        updateRoles(strValArr, isResetRole);
    }

    /**
     * 在线成员,重置权限
     *
     * @param topSid 自身没有topSid时使用的频道
     * @param subSid 自身没有subSid时使用的频道
     */
    public ChannelUserInfo(SessEvent.SessUInfoKeyVal onlineUserInfo, long topSid, long subSid) {
        // Delegates with isResetRole true, so the roles map is always rebuilt from key 106.
        this(onlineUserInfo, topSid, subSid, true);
    }

    /**
     * 在线成员
     * 没有logoIndex
     */
    public ChannelUserInfo(SdkOnlineUserInfo onlineUserInfo, long topSid) {
        // Unlike the session-record constructor, a subSid of 0 is kept and only -1 is turned into
        // 0; there is no caller subSid.
        userId = onlineUserInfo.uid;
        name = onlineUserInfo.nickName;
        gender = onlineUserInfo.category;

        this.topSid = onlineUserInfo.topSid;
        this.subSid = onlineUserInfo.subSid;
        this.terminal = onlineUserInfo.terminal;

        // Must be computed before the topSid fallback below, since afterwards topSid is no longer
        // 0 and anonymous users would not be detected.
        boolean isAnonymousUser = this.topSid == 0L && TextUtils.isEmpty(name);

        if (this.topSid == -1 || this.topSid == 0L) {
            this.topSid = topSid;
        }

        if (this.subSid == -1) {
            this.subSid = 0L;
            MLog.warn(TAG, "subSid = 0");
        }

        if (isAnonymousUser) {
            // Anonymous users get the SDK role entries copied into a map of their own.
            if (onlineUserInfo.rolerMap != null && onlineUserInfo.rolerMap.size() > 0) {
                if (this.roles == null) {
                    this.roles = new LongSparseArray<>();
                }
                int size = onlineUserInfo.rolerMap.size();
                for (int i = 0; i < size; i++) {
                    this.roles.put(onlineUserInfo.rolerMap.keyAt(i), onlineUserInfo.rolerMap.valueAt(i));
                }
            }
        } else {
            // Other users share the SDK rolerMap object itself, so changes on either side are seen
            // by both.
            if (onlineUserInfo.rolerMap != null) {
                this.roles = onlineUserInfo.rolerMap;
            }
        }

        // Stamped with local time at construction, not a join time from the SDK.
        joinTimeStamps = System.currentTimeMillis();
    }

    /**
     * 用于上麦成员列表
     */
    public ChannelUserInfo(UserInfo userInfo, long topSid, long subSid) {
        // No role is stored here, so getRole gives 20 until a role is set.
        this.userId = userInfo.userId;
        this.name = userInfo.nickName;
        this.logo = userInfo.iconUrl_100_100;
        this.logoIndex = userInfo.iconIndex;
        this.gender = userInfo.gender == UserInfo.Gender.Male ? 1 : 0;
        // A subSid of 0 falls back to topSid, and the role below is keyed by that fallback.
        this.subSid = subSid == 0 ? topSid : subSid;
        this.topSid = topSid;
    }

    public ChannelUserInfo(UserInfo userInfo, int iRole, long topSid, long subSid) {
        // A subSid of 0 falls back to topSid, and iRole is stored under that value: topSid 100
        // with subSid 0 gives {100: iRole}.
        this.userId = userInfo.userId;
        this.name = userInfo.nickName;
        this.logo = userInfo.iconUrl_100_100;
        this.logoIndex = userInfo.iconIndex;
        this.gender = userInfo.gender == UserInfo.Gender.Male ? 1 : 0;
        this.subSid = subSid == 0 ? topSid : subSid;
        this.topSid = topSid;
        roles = new LongSparseArray<>();
        roles.put(this.subSid, iRole);
    }

    /**
     * 用于上麦成员列表
     * 性别由 MobileChannelAdminInfo.isMale() 得到
     */
    public ChannelUserInfo(MobileChannelAdminInfo mobileChannelAdminInfo, int iRole, long topSid, long subSid) {
        this.userId = StringUtils.safeParseLong(mobileChannelAdminInfo.uid);
        this.name = mobileChannelAdminInfo.nick;
        this.logo = mobileChannelAdminInfo.iconUrl;
        this.logoIndex = StringUtils.safeParseInt(mobileChannelAdminInfo.iconIndex);
        this.gender = mobileChannelAdminInfo.isMale() ? 1 : 0;
        this.subSid = subSid == 0 ? topSid : subSid;
        this.topSid = topSid;
        roles = new LongSparseArray<>();
        roles.put(this.subSid, iRole);
    }

    public ChannelUserInfo(SignRankInfo signRankInfo, int iRole, long topSid, long subSid) {
        // logoIndex keeps its -1 default and gender is taken from sex as is.
        this.userId = StringUtils.safeParseLong(signRankInfo.uid);
        this.name = signRankInfo.nickName;
        this.logo = signRankInfo.icon;
        this.gender = signRankInfo.sex;
        this.subSid = subSid == 0 ? topSid : subSid;
        this.topSid = topSid;
        roles = new LongSparseArray<>();
        roles.put(this.subSid, iRole);
    }

    public ChannelUserInfo(YypTemplateUser.ChannelUser channelUser) {
        // Both sids take the current top sid before setRole runs, because setRole keys the vest
        // code by them.
        this.subSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        this.topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        this.userId = channelUser.getUid();
        this.setRole(this.subSid, channelUser.getVestCode());//马甲码
        this.name = channelUser.getNick();
        this.gender = channelUser.getSex();
        // The custom logo is used only when it starts with "http"; otherwise the HD logo is taken.
        this.logo = (TextUtils.isEmpty(channelUser.getCustomLogo()) || !channelUser.getCustomLogo().startsWith("http")) ? channelUser.getHdLogo() : channelUser.getCustomLogo();
        this.medals = channelUser.getMedalUserList();
        this.userNobleWealthStarInfo = channelUser.getUserNobleWealthStarInfo();
    }

    public ChannelUserInfo(YypTemplateMic.Mic mic) {
        this.subSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        this.topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        this.userId = mic.getUid();
        this.setRole(this.subSid, mic.getRoleId());
        this.name = mic.getUserName();
        this.gender = mic.getGender();
        this.logo = mic.getHeadUrl();
        // The mic id from the record fills amuseMicId; the role comes from the mic's role id.
        this.amuseMicId = mic.getMid();
    }
}
