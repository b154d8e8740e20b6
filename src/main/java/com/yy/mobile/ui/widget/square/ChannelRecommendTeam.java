/*
 * Presents a channel as a recommended team: the logo loads from the channel thumbnail, the name is
 * the channel name, the details join game name and online count, the time is the channel enter
 * time as HH:mm, and the id is topSid parsed to a long.
 */
package com.yy.mobile.ui.widget.square;

import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

public class ChannelRecommendTeam implements IRecommendTeam {
    private final MobileChannelInfo info;

    public ChannelRecommendTeam(MobileChannelInfo info) {
        this.info = info;
    }

    @Override
    public void applyLogo(ImageView iv) {
        ImageManager.instance().loadImage(iv.getContext(), info.getThumbnailUrl(), iv, R.drawable.icon_loading_logo);
    }

    @Override
    public String getTeamName() {
        return info.channelName;
    }

    @Override
    public CharSequence getDetails() {
        // For example, game "X" with 5 online gives "X。5人".
        return String.format("%s。%d人", info.gameName, info.online);
    }

    @Override
    public String getTime() {
        return TimeUtils.getFormatTimeString(info.enterChannelTime, "HH:mm");
    }

    @Override
    public long getTeamId() {
        return StringUtils.safeParseLong(info.topSid);
    }
}
