/*
 * Plain data holder for one game area as filled from the area-list reply.
 */
package com.garvato.business.gamevoice.api;

public class GameAreaInfo {
    public String areaName;
    public String gameAreaId;
    public String gamesLibraryId;
    public boolean isDefault;
    public boolean isOnline;
    public boolean isSelected;
    public String channelCount;
}
