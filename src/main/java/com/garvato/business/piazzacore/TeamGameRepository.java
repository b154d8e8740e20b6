package com.garvato.business.piazzacore;

import com.garvato.business.piazza.bean.TeamGameInfo;

import java.util.List;

import io.reactivex.Maybe;

/**
 * Where the team games come from: the game list and one game's details (StrategyRequestCenter
 * serves both over HTTP or Yyp).
 */
public interface TeamGameRepository {

    Maybe<List<TeamGameInfo>> listGames();

    Maybe<TeamGameInfo> queryTeamGame(String term, String producer, String updateTime);
}
