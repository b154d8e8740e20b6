package com.garvato.business.piazzacore;

import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.piazza.bean.QuickMatchResult;
import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchReq;
import com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchResp;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class TeamGameCore extends CoreClientBase implements TeamGameService {
    private TeamGameInfo currentGame = new TeamGameInfo();
    private final PublishSubject<TeamGameInfo> gameChanges = PublishSubject.create();

    @Override
    public Maybe<List<TeamGameInfo>> getGameList() {
        return StrategyRequestCenter.getInstance().listGames();
    }

    @Override
    public Maybe<TeamGameInfo> queryTeamGame(String gameId, String gameName, String logo) {
        return StrategyRequestCenter.getInstance().queryTeamGame(gameId, gameName, logo);
    }

    @Override
    public TeamGameInfo getCurrentGame() {
        return currentGame;
    }

    @Override
    public void setCurrentGame(TeamGameInfo gameInfo) {
        currentGame = gameInfo;
        gameChanges.onNext(gameInfo);
    }

    @Override
    public Observable<TeamGameInfo> teamGameObservable() {
        return gameChanges;
    }

    @Override
    public void broadcastPiazza(String notice, String gameName, String needPersonNum, List<ChannelUserInfo> onlineUsers,
                                String bcTime, String bgImgUrlNew, String gameId, String gamePartition, String gameLevelIds) {
        StringBuilder uids = new StringBuilder();
        if (onlineUsers != null) {
            for (ChannelUserInfo user : onlineUsers) {
                if (uids.length() > 0) {
                    uids.append(',');
                }
                uids.append(user.userId);
            }
        }
        String groupId = String.valueOf(CoreManager.getGameVoiceSupport().getCurrentTopSid());
        CoreManager.getCore(GmStrategyApi.class).savePiazzaBC(notice, bcTime, uids.toString(), gameName, needPersonNum,
                groupId, bgImgUrlNew, gameId, gamePartition, gameLevelIds);
    }

    @Override
    public Maybe<QuickMatchResult> quickMatch(String gameId, String gameName, String gamePartition, String gameLevels,
                                              String unique, long timeout) {
        QuickMatchReq req = QuickMatchReq.newBuilder()
                .setGameId(gameId)
                .setGameName(gameName)
                .setGamePartition(gamePartition)
                .setGameLevels(gameLevels)
                .setToken(unique)
                .build();
        return CoreManager.getCore(PbService.class).requestWithTopSid(new PbRequest(req), timeout)
                .map(response -> {
                    QuickMatchResp resp = response.getData();
                    return new QuickMatchResult(resp.getIsMatch(), resp.getUid(), resp.getSid(), resp.getSsid(), resp.getToken());
                });
    }
}
