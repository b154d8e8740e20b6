/*
 * Retries channel favorites for the logged-in user from a persisted RetryFavorChannelCollection.
 * Each fresh favorite list sends all stored top sids again through ChannelMemberCore. A success
 * report for a sid removes it from the collection.
 */
package com.garvato.business.gamevoice.link;

import com.garvato.business.gamevoice.ChannelMemberCore;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;

/**
 * 处理收藏频道失败的类。可以重新添加
 */
public class FavorChannelHandler {
    /**
     * One instance serves every user: the collection reloads its list whenever a call passes a uid
     * different from the last one.
     */
    private RetryFavorChannelCollection collection = new RetryFavorChannelCollection();

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onFavorChannel(boolean success, long topSid, boolean putTop) {
        // Failed calls change nothing here; only a success removes the sid, looked up under the
        // current user id.
        if (success) {
            long uid = CoreManager.getAuthCore().getUserId();
            collection.remove(topSid, uid);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateFavList(ArrayList<MobileGameInfo> mobileGamePoList, boolean fromCache) {
        // Only a list delivered with fromCache false triggers the resend.
        if(fromCache){
            return;
        }
        long uid = CoreManager.getAuthCore().getUserId();
        // The stored sids are passed to favorChannelsSilently every time and are only dropped once
        // onFavorChannel reports success.
        long[] topSids = collection.getAllSids(uid);
        CoreManager.getCore(ChannelMemberCore.class).favorChannelsSilently(topSids);
    }
}
