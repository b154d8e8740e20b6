package com.duowan.mobile;

/**
 * Enumerations of the media SDK's settings.
 */
public class Constant {

    /**
     * Each name spells out the delay, flow and quality level of a preset. Ordinals follow declaration
     * order.
     */
    public enum AudioSceneMode
    {
      kAudioSceneLowDelayLowFlowSuperLowQualityVOIP,  kAudioSceneLowDelayLowFlowLowQualityVOIP,  kAudioSceneLowDelayNormalFlowMediumQualityVOIP,  kAudioSceneLowDelayNormalFlowMediumQualityCommon,  kAudioSceneNormalDelayNormalFlowMediumQualityCommon,  kAudioSceneNormalDelayNormalFlowHighQualityBroadCast,  kAudioSceneNormalDelayNormalFlowHighQualityMusicBroadCast,  kAudioSceneLowDelayLowFlowHighQualityHDVOIP,  kAudioSceneLowDelayNormalFlowHighQualityHDVOIP,  kAudioSceneNormalDelayNormalFlowSuperHighQualityBroadCast;
    }

    /**
     * Selects the camera by facing direction, either front or back.
     */
    public enum CameraType {
        FACING_FRONT,
        FACING_BACK
    }

    /**
     * Rotation in 90-degree steps. The ordinal times 90 gives the angle, e.g. ROTATION_270 is ordinal
     * 3.
     */
    public enum RotationAngle {
        ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270;
    }

    /**
     * How content fits its view. The comment on each constant gives its behaviour.
     */
    public enum ScaleMode {
        FillParent,// 满画面拉伸显示
        AspectFit,// 等比缩放, 黑边
        ClipToBounds;// 等比缩放, 自动裁剪
    }

    /**
     * The corner used as the origin when placing a watermark.
     */
    public enum WaterMarkOrigin {
        LeftTop,
        LeftBottom,
        RightTop,
        RightBottom
    }

    /**
     * How several linked-mic videos are laid out; NormalMode is the plain layout.
     */
    public enum MultiLianmaiMode {
        NormalMode
    }
}
