/*
 * Callback interface for sign-in results in the current channel: the sign-in itself, whether the
 * user has signed in, profile sign-in info, all-time and per-month rankings, and the signed list.
 * Each callback leads with a success flag, and list results also carry a count.
 */
package com.garvato.business.gamevoice.client;

import com.garvato.business.gamevoice.api.SignedListApiResult;
import com.garvato.business.gamevoice.channel.SignProfileInfo;
import com.garvato.business.gamevoice.channel.SignRankInfo;
import com.garvato.common.core.ICoreClient;

import java.util.List;

/**
 * SignIn related client
 */
public interface SignInClient extends ICoreClient {

    void onSignIn(boolean success, String message);

    // 当前用户当前频道的签到状态
    void onGetSignedFlag(boolean success, boolean hasSigned);

    // 返回用户信息页的签到相关信息
    void onGetSignInfoProfile(boolean success, SignProfileInfo profileInfo);

    // 当前用户当前频道的签到排行榜
    void onGetAllSignRank(boolean success, int count, List<SignRankInfo> rankinfo);

    void onGetPermonthSignRank(boolean success, int count, List<SignRankInfo> rankinfo);

    void onGetSignedList(boolean success, int count, SignedListApiResult.SignedListResult list);

}
