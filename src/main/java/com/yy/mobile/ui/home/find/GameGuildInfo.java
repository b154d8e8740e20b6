/*
 * Plain mutable data holder with public fields and no behaviour.
 */
package com.yy.mobile.ui.home.find;

public class GameGuildInfo {
    public long id;
    public String gameId;
    public String url;
    public int weight;
    public String tagName;
    public int status;
    public long online;
}
