package com.garvato.business.piazzacore;

import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.piazza.bean.QuickMatchResult;
import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.common.core.CoreService;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * Team-up games: the game list, the game the user teams up for, the team-up broadcast to the
 * piazza and the quick match.
 */
public interface TeamGameService extends CoreService {

    Maybe<List<TeamGameInfo>> getGameList();

    Maybe<TeamGameInfo> queryTeamGame(String gameId, String gameName, String logo);

    TeamGameInfo getCurrentGame();

    void setCurrentGame(TeamGameInfo gameInfo);

    /** Each game set by setCurrentGame. */
    Observable<TeamGameInfo> teamGameObservable();

    void broadcastPiazza(String notice, String gameName, String needPersonNum, List<ChannelUserInfo> onlineUsers,
                         String bcTime, String bgImgUrlNew, String gameId, String gamePartition, String gameLevelIds);

    /** Asks the server for a team of the game; timeout in seconds. */
    Maybe<QuickMatchResult> quickMatch(String gameId, String gameName, String gamePartition, String gameLevels,
                                       String unique, long timeout);
}
