/*
 * Adapts a PiazzaInfo record to IRecommendTeam, turning its string fields into the logo, detail
 * line, numeric id and time that RecommendAdapter shows.
 */
package com.yy.mobile.ui.widget.square;

import android.text.TextUtils;
import android.widget.ImageView;

import com.yy.mobile.util.StringUtils;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.common.view.facehelper.FaceHelper;
import com.ixnofen.R;

public class PizzaRecommendTeam implements IRecommendTeam {
    private final PiazzaInfo info;

    public PizzaRecommendTeam(PiazzaInfo item) {
        this.info = item;
    }

    @Override
    public void applyLogo(ImageView target) {
        // logoIndex is held as text on the record and is parsed to an int before being handed to
        // the face loader.
        FaceHelper.loadFaceWithPlaceholder(info.logo, StringUtils.safeParseInt(info.logoIndex), FaceHelper.FaceType.FriendFace, target, R.drawable.icon_default_portrait_online);
    }

    @Override
    public CharSequence getDetails() {
        String gamePartition = info.gamePartition;

        // A missing partition and the catch-all partition value are treated alike, so only level
        // and online count appear.
        if (TextUtils.isEmpty(gamePartition)
                // 不显示全部
                || "全部".equals(gamePartition)) {
            if (TextUtils.isEmpty(info.gameLevels)) {
                return String.format("%d人在线", info.online);
            } else {
                return String.format("%s · %d人在线", info.gameLevels, info.online);
            }
        } else {
            if (TextUtils.isEmpty(info.gameLevels)) {
                return String.format("%s · %d人在线", gamePartition, info.online);
            } else {
                // With both present the level comes first, e.g. level "A", partition "B" and 5
                // online give "A · B · 5人在线".
                return String.format("%s · %s · %d人在线", info.gameLevels, gamePartition, info.online);
            }
        }
    }

    @Override
    public long getTeamId() {
        // topSid is stored as text; the parsed value is the id RecommendAdapter forwards when the
        // page is tapped.
        return StringUtils.safeParseLong(info.topSid);
    }

    @Override
    public String getTeamName() {
        return info.bcContext;
    }

    @Override
    public String getTime() {
        return info.showTime;
    }
}
