/*
 * Presents a recommended user as a person row for OnlineFollowerItem. The title is the nickname,
 * the subtitle is the recommendation text, and the tag is the game tag in the game color. The
 * follow button is shown, the entry is never live, and row taps open the user page.
 */
package com.yy.mobile.ui.home.square.item;

import com.yy.mobile.util.StringUtils;
import com.garvato.business.piazza.bean.RecommendUser;

public class RecommendUserAsFollower implements IFakeFollower{
    private final RecommendUser mUser;

    public RecommendUserAsFollower(RecommendUser user) {
        mUser = user;
    }

    @Override
    public int getLogoIndex() {
        // The logo index is held as a string and is parsed safely into an int.
        return StringUtils.safeParseInt(mUser.logoIndex);
    }

    @Override
    public String getLogoUrl() {
        return mUser.logo;
    }

    @Override
    public CharSequence getSubTitle() {
        return mUser.recommDesc;
    }

    @Override
    public int getTagColor() {
        return mUser.getGameColor();
    }

    @Override
    public CharSequence getTagText() {
        return mUser.gameTag;
    }

    @Override
    public CharSequence getTitle() {
        return mUser.nick;
    }

    @Override
    public long getUserId() {
        return mUser.uid;
    }

    @Override
    public boolean canFollow() {
        return true;
    }

    @Override
    public long getSubSid() {
        // Both channel ids are zero because isRegardAsUser is true, so onClick never sends these
        // ids anywhere.
        return 0;
    }

    @Override
    public long getTopSid() {
        return 0;
    }

    @Override
    public boolean isInChannel() {
        return false;
    }

    @Override
    public boolean isLiving() {
        return false;
    }

    @Override
    public boolean isRegardAsUser() {
        return true;
    }

    @Override
    public boolean showSubInfo() {
        return true;
    }
}
