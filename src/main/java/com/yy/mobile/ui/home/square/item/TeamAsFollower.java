/*
 * Presents a square team post as a channel row for OnlineFollowerItem. The title is the post
 * content, the subtitle is the fixed text "推荐", and the tag is the game name in the game color.
 * There is no follow button, the channel button is shown, and row taps enter the channel through
 * the parsed top and sub ids.
 */
package com.yy.mobile.ui.home.square.item;

import androidx.annotation.ColorInt;

import com.yy.mobile.util.StringUtils;
import com.garvato.business.piazza.bean.PiazzaInfo;

public class TeamAsFollower implements IFakeFollower {
    private final PiazzaInfo mTeam;

    public TeamAsFollower(PiazzaInfo info) {
        mTeam = info;
    }

    @Override
    public int getLogoIndex() {
        return StringUtils.safeParseInt(mTeam.logoIndex);
    }

    @Override
    public String getLogoUrl() {
        return mTeam.logo;
    }

    @Override
    public CharSequence getSubTitle() {
        return "推荐";
    }

    @Override
    @ColorInt
    public int getTagColor() {
        return mTeam.getGameColor();
    }

    @Override
    public CharSequence getTagText() {
        return mTeam.gameName;
    }

    @Override
    public CharSequence getTitle() {
        return mTeam.bcContext;
    }

    @Override
    public long getTopSid() {
        // The ids are stored as strings and are parsed with safeParseLong before being passed to
        // onClickChannel.
        return StringUtils.safeParseLong(mTeam.topSid);
    }

    @Override
    public long getSubSid() {
        return StringUtils.safeParseLong(mTeam.subSid);
    }

    @Override
    public long getUserId() {
        return mTeam.uid;
    }

    @Override
    public boolean canFollow() {
        // False, so the follow button stays hidden and no follow statistic is reported for team
        // rows.
        return false;
    }

    @Override
    public boolean isInChannel() {
        return true;
    }

    @Override
    public boolean isLiving() {
        return false;
    }

    @Override
    public boolean isRegardAsUser() {
        return false;
    }

    @Override
    public boolean showSubInfo() {
        return true;
    }
}
