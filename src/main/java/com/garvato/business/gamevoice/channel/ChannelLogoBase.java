/*
 * Turns a channel's logo address into a thumbnail address: logos hosted on BUCKET get a size
 * suffix appended, and any other logo is returned unchanged. The default-size result is cached in
 * thumbnailUrl until setChannelLogo clears it, and that default size depends on whether Wi-Fi is
 * active (144 on Wi-Fi, 72 otherwise).
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.NetworkUtils;

import java.io.Serializable;

public abstract class ChannelLogoBase implements Serializable {

    private static final String THUMBNAIL_FORMAT = "%s?ips_thumbnail/0/w/%d/h/%d";
    private static final int THUMBNAIL_SIZE = 72;
    private static final int THUMBNAIL_SIZE_BIG = THUMBNAIL_SIZE * 2;
	public static final String BUCKET = "media.cdn.example";

	public static String DEFAULT_CHANNEL_LOGO = "http://logo.cdn.example/MjBiYmY4MDEtMzEwYy00OGQ4LThiYjYtMmUxNDU3Y2NiZWZh.png";

    public String channelLogo;
    private String thumbnailUrl;

    private int getFitThumbnailSize() {
        return NetworkUtils.isWifiActive(BasicConfig.getInstance().getAppContext()) ? THUMBNAIL_SIZE_BIG : THUMBNAIL_SIZE;
    }

    public String getOriginLogoUrl() {
        return channelLogo;
    }

    public String getThumbnailUrl() {
        // Computed once and kept, so a later network change does not alter it, and assigning
        // channelLogo directly instead of through setChannelLogo keeps the old value. Example on
        // Wi-Fi: media.cdn.example/a.png becomes
        // media.cdn.example/a.png?ips_thumbnail/0/w/144/h/144.
        if (thumbnailUrl == null){
            if (null == channelLogo){
                thumbnailUrl = channelLogo;
            }else if (channelLogo.contains(BUCKET)) {
                int thumbnailSize = getFitThumbnailSize();
                thumbnailUrl = String.format(THUMBNAIL_FORMAT, channelLogo, thumbnailSize, thumbnailSize);
            } else {
                thumbnailUrl = channelLogo;
            }
        }
        return thumbnailUrl;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
        this.thumbnailUrl = null;
    }

    /**
     * A size of exactly THUMBNAIL_SIZE goes through the cached path above; any other size is built
     * fresh on each call and never cached.
     */
    public String getThumbnailUrl(int widthAndHeight) {
        if (widthAndHeight == THUMBNAIL_SIZE) {
            return getThumbnailUrl();
        } else {
            if (null == channelLogo){
                return channelLogo;
            }else if (channelLogo.contains(BUCKET)) {
                return String.format(THUMBNAIL_FORMAT, channelLogo, widthAndHeight, widthAndHeight);
            } else {
                return channelLogo;
            }
        }
    }
}
