/*
 * Holds one game bound to a top channel: name, logo, pinyin text, weight and library id.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * 顶级频道绑定的所有游戏的实体类
 */
@DontProguardClass
public class NewGameInfo {
    public String gameName;
    public String gameLogo;
    public String pingyin;
    public int weight;
    public String gamesLibraryId;
}
