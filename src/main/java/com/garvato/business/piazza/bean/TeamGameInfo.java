/*
 * Mutable game description for the game home page: name, id, logo, background, quick replies,
 * partitions and levels. Each constructor fills a different subset, so which lists are null
 * depends on how the object was built. The copy constructor makes new lists, while clone shares
 * them. Equality and hashing use only gameName and gameId.
 */
package com.garvato.business.piazza.bean;

import android.util.Log;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p> 游戏主页需要的游戏信息 </p>
 */
@DontProguardClass
public class TeamGameInfo implements Cloneable {
    /**
     * 游戏名字
     */
    public String gameName;

    /**
     * 游戏id
     */
    public String gameId;

    /**
     * 热词，客户端输入键盘上面的按钮信息
     */
    public List<String> quickReplys;
    /**
     * 背景
     */
    public String bgImgUrlNew;

    /**
     * 游戏logo 图片链接
     */
    public String gameLogo;
    /**
     * <p> 游戏中的区服 </p>
     */
    public List<GamePartition> gamePartitions;
    /**
     * 游戏中的段位
     */
    public List<GameLevel> gameLevels;

    /**
     * Delegates with null quickReplys, which becomes an empty list. bgImgUrlNew, gameLogo and both
     * the partition and level lists stay null, and the second argument is stored as gameId.
     */
    public TeamGameInfo(String gameName, String currentKey) {
        this(gameName, currentKey, null, null);
    }

    public TeamGameInfo(String gameName, String currentKey, String gameLogo) {
        this(gameName, currentKey, null, null);
        this.gameLogo = gameLogo;
    }

    public TeamGameInfo() {
        gameLogo = null;
    }

    /**
     * Both lists must be non-null, because new ArrayList throws NullPointerException on null. The
     * copies keep the caller's elements but do not follow later changes to the caller's lists.
     */
    public TeamGameInfo(String gameName, String gameId, String gameLogo, List<GameLevel> gameLevels, List<GamePartition> gamePartitions) {
        this.gameName = gameName;
        this.gameId = gameId;
        this.gameLogo = gameLogo;
        this.gameLevels = new ArrayList<>(gameLevels);
        this.gamePartitions = new ArrayList<>(gamePartitions);
    }

    public TeamGameInfo(String gameName, String gameId, List<String> quickReplys, String bgImgUrlNew) {
        this.gameName = gameName;
        this.gameId = gameId;
        ArrayList<String> getQuickReplys = new ArrayList<>();
        // After this constructor quickReplys is never null: null or empty input gives a fresh
        // empty list.
        if (!FP.empty(quickReplys)) {
            getQuickReplys.addAll(quickReplys);
        }
        this.quickReplys = getQuickReplys;
        this.bgImgUrlNew = bgImgUrlNew;
        this.gameLogo = null;
    }

    /**
     * @see #TeamGameInfo(String, String, String, List, List)
     * @see #TeamGameInfo(String, String, List, String)
     */
    public TeamGameInfo(TeamGameInfo info) {
        // Copies every non-null list. A list that is null in the source stays null in the
        // copy.
        this.gameLevels = info.gameLevels == null ? null : new ArrayList<>(info.gameLevels);
        this.quickReplys = info.quickReplys == null ? null : new ArrayList<>(info.quickReplys);
        this.gamePartitions = info.gamePartitions == null ? null : new ArrayList<>(info.gamePartitions);
        // The lists built above are new, but they hold the same GameLevel and GamePartition
        // objects; the elements are not cloned.
        this.bgImgUrlNew = info.bgImgUrlNew;
        this.gameName = info.gameName;
        this.gameLogo = info.gameLogo;
        this.gameId = info.gameId;
    }

    /**
     * Shallow copy: the clone shares all three lists with this object, so editing a list through
     * one changes it for both.
     */
    @Override
    public Object clone() {
        try {
            Object teamGameInfo = super.clone();
            Log.d("", "");
            return teamGameInfo;
        } catch (CloneNotSupportedException ignore) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a TeamGameInfo.
        if (o == null || getClass() != o.getClass()) return false;
        TeamGameInfo that = (TeamGameInfo) o;
        if (!Objects.equals(gameName, that.gameName)) return false;
        return Objects.equals(gameId, that.gameId);
    }

    /**
     * Returns the field itself, possibly null, so changes to the returned list change this object.
     */
    public List<GameLevel> getLevels() {
        return gameLevels;
    }

    public List<GamePartition> getZones() {
        return gamePartitions;
    }

    @Override
    public int hashCode() {
        int hash = gameName != null ? gameName.hashCode() : 0;
        return 31 * hash + (gameId != null ? gameId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return JsonParser.toJson(this);
    }
}
