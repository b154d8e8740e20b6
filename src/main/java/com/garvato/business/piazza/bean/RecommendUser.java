/*
 * Immutable recommended-user entry. Its game color string is kept private and exposed only as a
 * parsed color.
 */
package com.garvato.business.piazza.bean;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.garvato.business.piazzacore.PiazzaService;

/**
 * 推荐用户
 *
 */
@DontProguardClass
public class RecommendUser {
    public final long id;
    public final String gameTag;
    public final long ctime;
    public final long uid;
    public final String logo;
    public final String nick;
    public final String logoIndex;
    public final String sex;
    public final String yyno;
    /**
     * 推荐描述
     */
    public final String recommDesc;
    private final String gameColor;

    /**
     * The argument order differs from the field order: logoIndex comes before nick. Swapping the
     * two strings still compiles.
     */
    public RecommendUser(long id, String gameTag, long ctime, long uid, String logo, String logoIndex, String nick, String sex, String yyno, String recommDesc, String gameColor) {
        this.id = id;
        this.gameTag = gameTag;
        this.ctime = ctime;
        this.uid = uid;
        this.logo = logo;
        this.logoIndex = logoIndex;
        this.nick = nick;
        this.sex = sex;
        this.yyno = yyno;
        this.recommDesc = recommDesc;
        this.gameColor = gameColor;
    }

    @ColorInt
    public int getGameColor() {
        // An FP.empty value, or a string that Color.parseColor rejects, gives the default green.
        // Otherwise "#" is prefixed, so "3366cc" gives #3366cc.
        if (FP.empty(gameColor)) {
            return PiazzaService.greenColor;
        }
        try {
            return Color.parseColor(String.format("#%s", gameColor));
        } catch (Exception ignore) {
        }
        return PiazzaService.greenColor;
    }
}
