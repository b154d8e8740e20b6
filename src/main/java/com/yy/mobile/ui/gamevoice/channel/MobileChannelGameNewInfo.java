/*
 * Data holder for a game: its name, id, icon and parallel lists of server area names and ids.
 */
package com.yy.mobile.ui.gamevoice.channel;

import java.util.ArrayList;

/**
 * 手游频道游戏信息（用于获取大区和小区列表）
 */
public class MobileChannelGameNewInfo {
    public String gameName;
    public String gameId;
    public String gameIcon;
    public ArrayList<String> serverAreaList;
    public ArrayList<String> serverAreaIdList;
}
