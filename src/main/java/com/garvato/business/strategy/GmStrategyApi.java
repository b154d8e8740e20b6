package com.garvato.business.strategy;

import com.garvato.business.ent.gamevoice.GmJSONRequest;
import com.garvato.business.ent.protos.IGmProtocol;
import com.garvato.business.lottery.ILotteryCallback;

import io.reactivex.Maybe;

/**
 * Adds session and state control plus raw protocol requests to the game strategy calls.
 */
public interface GmStrategyApi extends GameStrategyApi, ILotteryCallback {
    void clear();

    void refresh();

    void reset();

    void saveGameDetail(String uid, String gameId, String gameName, String area, String server, String role, String level, String position, String icon, String remark);

    void saveGameConfig(String uid, String gameId, String gameName, String area, String server, String role, String level);

    void saveSetting(String uid, String key, int value);

    void setRole(long uid, int role);

    void setState(int type, int state);

    void updateState(long channelUid, int state, int role);

    /**
     * Both channel and game removal take only the id.
     */
    void removeChannel(long channelId);

    void removeGame(String gameId);

    void leaveChannel(long channelId);

    <T extends IGmProtocol> Maybe<T> requestProto(Class<T> cls, GmJSONRequest request);

    void savePiazzaBC(String bcContext, String bcTime, String onlineUids, String gameName, String needPersonNum,
            String groupId, String bgImgUrlNew, String gameId, String gamePartition, String gameLevelIds);

    void queryFans(int pageNo, int pageSize);

    void checkCanInviteFans();

    void queryInviteFansPanelInfo();

    void queryUserPanelInfo(long uid);

    void saveInviteFans(String channelId, String nick, int isMemberFans);

    void queryUserConfig(long uid);

    void saveUserShowOnline(long uid, int showOnline);
}
