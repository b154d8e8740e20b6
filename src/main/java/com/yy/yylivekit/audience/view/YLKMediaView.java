/*
 * Full-size video container that nests a YVideoViewLayout and forwards display settings to an
 * optional YSpVideoView player. The media service is fetched once, when the view is built, and
 * attach and global-layout listeners are registered then as well. Every setter checks the player
 * first. With no player, the scale, callback and VR setters drop the request without notice, while
 * the z-order setters log an error but still keep the flag. A player therefore has to be present
 * before these calls for them to take effect.
 */
package com.yy.yylivekit.audience.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.duowan.mobile.mediaproxy.YVideoViewLayout;
import com.yy.MediaService;
import com.yy.ServiceLocator;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.videoview.IVideoInfoCallback;
import com.yy.videoplayer.videoview.YSpVideoView;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.VideoScale;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频视图
 */
public class YLKMediaView extends RelativeLayout implements LiveMediaView {

    protected final YVideoViewLayout layout;
    /**
     * May be null; every method here that uses it checks for null first.
     */
    protected YSpVideoView player;
    protected boolean initialized;
    /**
     * The z-order setters store these flags whether or not the player can take them.
     */
    protected boolean zOrderOnTop = false;
    protected boolean zOrderMediaOverlay = false;
    protected final MediaService mediaService;


    public YLKMediaView(Context context) {
        this(context, (AttributeSet) null);
    }

    public YLKMediaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Resolved from the ServiceLocator singleton during construction, so the locator has to be
        // able to provide the service before any view is inflated.
        mediaService = ServiceLocator.getInstance().getMediaVideo();


        // Both this view and the inner video layout match the parent in each dimension, so the
        // video fills whatever space the parent gives.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.layout = new YVideoViewLayout(context);
        this.addView(this.layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Starts out false; nothing shown in this class changes it.
        this.initialized = false;

        // The listener only logs attach and detach events.
        this.addOnAttachStateChangeListener(new AttachStateListener(this));

        // Registered on the view tree observer, so it is called after each layout pass of the
        // tree.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

    }

    public YVideoViewLayout getVideoLayout() {
        return layout;
    }

    /**
     * 拿到当前视频流的截图
     */
    public Bitmap getVideoScreenShot() {
        // With no player there is nothing to capture, so callers have to handle a null result.
        if (player == null) {
            return null;
        }
        return player.getVideoScreenshot();
    }

    /**
     * 对齐方式
     */
    public void setScale(VideoScale mode) {
        YYSdkLogger.info("YLKMediaView", "setScale:" + mode);

        // The map is built again on every call; a null mode, or any VideoScale other than the
        // three keys, yields null, and that null is what goes to setScaleMode.
        Map<VideoScale, VideoConstant.ScaleMode> m
                = new HashMap<VideoScale, VideoConstant.ScaleMode>() {{
            put(VideoScale.FillParent, VideoConstant.ScaleMode.FillParent);
            put(VideoScale.AspectFit, VideoConstant.ScaleMode.AspectFit);
            put(VideoScale.ClipToBounds, VideoConstant.ScaleMode.ClipToBounds);
        }};
        // With no player the mode is logged and then dropped; it is not kept for later.
        if (player != null) {
            player.setScaleMode(m.get(mode));
        }
    }

    /**
     * 设置视频信息监听
     */
    public void setVideoInfoCallback(IVideoInfoCallback videoInfoCallback) {
        if (player != null) {
            player.setVideoInfoCallback(videoInfoCallback);
        }
    }

    /**
     * 开启VR
     */
    public void setVrStream(boolean isVr) {
        YYSdkLogger.info("YLKMediaView", "setVrStream:" + isVr);

        if (player != null) {
            player.setVrStream(isVr);
        }
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        this.zOrderMediaOverlay = isMediaOverlay;

        // Only a player that is a SurfaceView can change its z-order; any other player, or no
        // player, leads to an error log, though the flag above has already been stored.
        if (player != null && player instanceof SurfaceView) {
            YYSdkLogger.info("YLKMediaView", "setZOrderMediaOverlay:" + isMediaOverlay);
            ((SurfaceView) player).setZOrderMediaOverlay(isMediaOverlay);
        } else {
            YYSdkLogger.error("YLKMediaView", "setZOrderMediaOverlay failed:" + isMediaOverlay);
        }
    }


    public void setZOrderOnTop(boolean onTop) {
        this.zOrderOnTop = onTop;

        // Follows the same rule as the media-overlay setter: the flag is kept, and the call
        // reaches the player only when it is a SurfaceView.
        if (player != null && player instanceof SurfaceView) {
            YYSdkLogger.info("YLKMediaView", "setZOrderOnTop:" + onTop);

            ((SurfaceView) player).setZOrderOnTop(onTop);
        } else {
            YYSdkLogger.error("YLKMediaView", "setZOrderOnTop failed:" + onTop);

        }
    }


}
