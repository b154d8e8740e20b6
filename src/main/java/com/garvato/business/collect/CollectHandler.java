package com.garvato.business.collect;

import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.gamevoice.api.MobileGameInfo;

import io.reactivex.l;

import java.util.List;
import java.util.Map;

public interface CollectHandler {

    /**
     * 随机推荐
     */
    l<List<PiazzaFunnyChannelInfo>> fetchRandomChannels();

    /**
     * 收藏
     */
    l<List<MobileGameInfo>> fetchFavoriteChannels();

    /**
     * Returns a string map for the given topSids; the same string is sent by both transports.
     */
    l<Map<String, String>> fetchCulOnline(String topSids);

}
