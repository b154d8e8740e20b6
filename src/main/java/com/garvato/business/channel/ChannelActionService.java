package com.garvato.business.channel;

import com.garvato.common.core.CoreService;

import java.util.List;

public interface ChannelActionService extends CoreService {

    void requestAvatars(List<Long> uidList, String context);

    /**
     * Takes an array here, while the other requestAvatars takes a list.
     */
    void requestAvatars(Long[] uidList, String context);

    /**
     * The cached channel avatar of a user.
     */
    AvatarInfo getAvatarInfo(long uid);

    class ChannelRoleInfo {

        public final int type;
        public final String name;        // 角色名
        public final String description; // 描述

        public ChannelRoleInfo(int type, String name, String description) {
            this.type = type;
            this.name = name;
            this.description = description;
        }
    }

    /**
     * A user's avatar as broadcast in the channel: logo index, logo url and nick.
     */
    class AvatarInfo {

        public final int logoIndex;
        public final String logo;
        public final String name;

        public AvatarInfo(int logoIndex, String logo, String name) {
            this.logoIndex = logoIndex;
            this.logo = logo;
            this.name = name;
        }
    }
}
