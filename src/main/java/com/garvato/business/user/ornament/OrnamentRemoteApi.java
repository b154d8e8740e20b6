package com.garvato.business.user.ornament;

import java.util.List;

/**
 * Remote calls behind the ornament cache.
 */
public interface OrnamentRemoteApi {
    /**
     * 上报需要查询的用户
     *
     * @param uids 要上报的uid列表
     * @return 上报结果
     */
    io.reactivex.Maybe<Boolean> reportOrnaments(List<Long> uids);

    /**
     * 查询当前需要查询用户的头像装饰
     *
     * @param uids 查询的uid列表
     * @return 请求列表执行结果
     */
    io.reactivex.Maybe<List<AvatarOrnament>> fetchOrnaments(List<Long> uids);

    /**
     * 查询某个用户的头像装饰
     *
     * @param uid 用户的uid
     * @return 请求执行结果
     */
    io.reactivex.Maybe<AvatarOrnament> fetchOrnament(long uid);
}
