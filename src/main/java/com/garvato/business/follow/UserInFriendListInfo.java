/*
 * Pairs a uid with that user's avatar ornament and their user-in-channel record, read and written
 * through getters and setters. The proto avatar query emits a list of these. toString prints the
 * nested objects through their own toString.
 */
package com.garvato.business.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.user.ornament.AvatarOrnament;

/**
 * 用户信息
 */
@DontProguardClass
public class UserInFriendListInfo {
    private long uid;
    private AvatarOrnament avatarOrnamentVo;
    private UserInChannelInfo culUserVo;

    public AvatarOrnament getAvatarOrnamentVo() {
        return avatarOrnamentVo;
    }

    public UserInChannelInfo getCulUserVo() {
        return culUserVo;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatarOrnamentVo(AvatarOrnament avatarOrnamentVo) {
        this.avatarOrnamentVo = avatarOrnamentVo;
    }

    public void setCulUserVo(UserInChannelInfo culUserVo) {
        this.culUserVo = culUserVo;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "UserInFriendListInfo{" +
                "uid=" + uid +
                ", avatarOrnamentVo=" + avatarOrnamentVo +
                ", culUserVo=" + culUserVo +
                '}';
    }
}
