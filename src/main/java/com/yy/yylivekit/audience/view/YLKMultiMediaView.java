/*
 * Full-size view for multi-party video that nests a YVideoViewLayout and fetches the media service
 * while it is built. The callback and z-order setters work only on a player that is present, and
 * the z-order flags are stored either way. The screenshot method puts the multi-view together by
 * drawing one player screenshot per draw position onto a bitmap the size of this view. The draw
 * positions come from multiParams, so both the player and those parameters have to be set before a
 * screenshot is possible.
 */
package com.yy.yylivekit.audience.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.duowan.mobile.mediaproxy.YVideoViewLayout;
import com.yy.MediaService;
import com.yy.ServiceLocator;
import com.duowan.mobile.Constant;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.videoview.IVideoInfoCallback;
import com.yy.videoplayer.videoview.VideoPosition;
import com.yy.videoplayer.videoview.YMultiVideoViewParams;
import com.yy.videoplayer.videoview.YSpVideoView;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.VideoScale;

public class YLKMultiMediaView extends RelativeLayout implements LiveMediaView {

    /**
     * Defaults to 0.
     */
    int layoutIndex = 0;
    Constant.MultiLianmaiMode mode = Constant.MultiLianmaiMode.NormalMode;
    /**
     * Fixed at ClipToBounds; no method changes it.
     */
    final VideoConstant.ScaleMode scaleMode = VideoConstant.ScaleMode.ClipToBounds;
    private YSpVideoView player;
    private boolean started = false;
    /**
     * Starts true; setForceCreate overwrites it.
     */
    private boolean forceCreate = true;
    private boolean zOrderMediaOverlay = false;
    private boolean zOrderOnTop = false;
    /**
     * The source of the draw positions that the screenshot reads.
     */
    private YMultiVideoViewParams multiParams;
    private YVideoViewLayout layout;
    protected final MediaService mediaService;


    public YLKMultiMediaView(Context context) {
        this(context, null);
    }

    public YLKMultiMediaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mediaService = ServiceLocator.getInstance().getMediaVideo();
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.layout = new YVideoViewLayout(context);
        this.addView(this.layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }


    /**
     * 多人连麦截图
     */
    public Bitmap getMuliVideoScreenShot() {
        // Returns null when either the player or the parameters are missing.
        if (player != null && multiParams != null) {
            VideoPosition[] position = multiParams.mDrawPosition;
            // A null or empty position array also gives null rather than a blank bitmap.
            if (position == null || position.length <= 0) {
                return null;
            }

            // Sized from the current width and height; Bitmap.createBitmap throws on a zero size,
            // so the view has to be laid out first. A new ARGB_8888 bitmap starts transparent.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            VideoPosition[] vps = multiParams.mDrawPosition;

            // Index i selects both the player screenshot and its draw position, so screenshot i
            // lands in the rectangle of position i.
            for (int i = 0; i < vps.length; i++) {
                Bitmap bitmap1 = player.getVideoScreenshotExt(i);
                VideoPosition vp = vps[i];
                // A missing screenshot is skipped, and its rectangle stays transparent.
                if (bitmap1 != null) {
                    // Built from origin and size: mX=10, mY=20, mWidth=100, mHeight=50 gives left
                    // 10, top 20, right 110, bottom 70.
                    Rect rect = new Rect();
                    rect.left = vp.mX;
                    rect.right = rect.left + vp.mWidth;
                    rect.top = vp.mY;
                    rect.bottom = rect.top + vp.mHeight;
                    // A null source rectangle draws the whole screenshot, scaled to fit the target
                    // rectangle.
                    canvas.drawBitmap(bitmap1, null, rect, null);
                }
            }
            return bitmap;
        } else {
            return null;
        }


    }

    public void setForceCreate(boolean forceCreate) {
        // Stores the flag only; nothing else happens here.
        this.forceCreate = forceCreate;
    }

    public void setScale(VideoScale mode) {
    }

    /**
     * 设置视频信息监听
     */
    public void setVideoInfoCallback(IVideoInfoCallback videoInfoCallback) {
        if (player != null) {
            player.setVideoInfoCallback(videoInfoCallback);
        }
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        this.zOrderMediaOverlay = isMediaOverlay;

        // Same rule as in the single view: only a SurfaceView player gets the call, and otherwise
        // an error is logged.
        if (player != null && player instanceof SurfaceView) {
            ((SurfaceView) player).setZOrderMediaOverlay(isMediaOverlay);
            YYSdkLogger.info("YLKMultiMediaView", "setZOrderMediaOverlay:" + isMediaOverlay);

        } else {
            YYSdkLogger.error("YLKMultiMediaView", "setZOrderMediaOverlay failed:" + isMediaOverlay);
        }
    }

    public void setZOrderOnTop(boolean onTop) {
        this.zOrderOnTop = onTop;
        if (player != null && player instanceof SurfaceView) {
            ((SurfaceView) player).setZOrderOnTop(onTop);
            YYSdkLogger.info("YLKMultiMediaView", "setZOrderOnTop:" + onTop);
        } else {
            YYSdkLogger.error("YLKMultiMediaView", "setZOrderOnTop failed:" + onTop);
        }
    }

}
