package com.yy.mobile.ui.widget.square.matchteam;

import com.garvato.business.piazza.bean.TeamGameInfo;

/**
 * What the user asked a team match for: the game, its zone and the chosen level (id and name).
 * Zone and level may be null when none was chosen.
 */
public class MatchTeamRequire {
    private final TeamGameInfo gameInfo;
    private final String gameZone;
    private final String gameLevelId;
    private final String gameLevelName;

    public MatchTeamRequire(TeamGameInfo gameInfo, String gameZone, String gameLevelId, String gameLevelName) {
        this.gameInfo = gameInfo;
        this.gameZone = gameZone;
        this.gameLevelId = gameLevelId;
        this.gameLevelName = gameLevelName;
    }

    public TeamGameInfo getGameInfo() {
        return gameInfo;
    }

    public String getGameZone() {
        return gameZone;
    }

    public String getGameLevelId() {
        return gameLevelId;
    }

    public String getGameLevelName() {
        return gameLevelName;
    }
}
