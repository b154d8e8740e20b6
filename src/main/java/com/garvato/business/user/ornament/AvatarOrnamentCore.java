package com.garvato.business.user.ornament;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import com.garvato.business.follow.UserInFriendListInfo;
import com.garvato.common.core.CoreService;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 可动装饰服务层。
 */
public interface AvatarOrnamentCore extends CoreService, OrnamentRemoteApi {

    /**
     * 头饰数据更新的监听
     */
    interface OrnamentUpdateListener {
        /**
         * 数据更新后被触发的回调
         * WARNING：此方法可以能在非主线程被调用。
         */
        @AnyThread
        void onAvatarOrnamentUpdate();
    }

    /**
     * 从缓存获取用户的头像装饰
     *
     * @param uid 用户uid
     * @return ornament
     */
    @Nullable
    AvatarOrnament getOrnament(long uid);

    /**
     * Fetches the user's ornament from the server.
     */
    io.reactivex.Maybe<AvatarOrnament> fetchOrnament(long uid);

    /**
     * Fetches the users' ornaments from the server and caches them.
     */
    io.reactivex.Maybe<List<AvatarOrnament>> fetchOrnaments(List<Long> uids);

    /**
     * Does nothing if no listener was ever added.
     */
    void removeListener(OrnamentUpdateListener listener);

    /**
     * 外部通知更新状态
     *
     * @param uid     用户uid
     * @param logoUrl 新的装饰地址，为空时移除缓存
     */
    void updateLogoUrl(long uid, String logoUrl);

    /**
     * 接收自己处于的房间内，所有需要更新ornament的uid
     *
     * @param ornamentRequestUids 要求上报的ornaments的uid列表
     * @param ornaments             后续后台返回的头像装饰列表
     */
    void onReceiveOrnaments(ArrayList<Long> ornamentRequestUids, List<AvatarOrnament> ornaments);

    /**
     * 添加装饰数据更新的监听。
     * WARNING：建议避免多次添加相同的监听。
     */
    void addListener(OrnamentUpdateListener listener);

    /**
     * 处理关注列表更新
     *
     * @param followingPage 关注消息
     */
    void onFriendListUpdated(List<UserInFriendListInfo> followingPage);

}
