/*
 * Value types that describe a live stream. LiveMeta groups a level, video meta, audio meta and a
 * group name. VideoMeta pairs a stream name with its EncodeMeta, which holds resolution, bitrate
 * and preview settings plus a list of ModifyMeta entries, each a resolution with min and max
 * bitrate and frame rate bounds. EncodeMeta fills defaults for unset values of -1 when it is
 * built, and toLandscape derives a rotated copy.
 */
package com.yy.yylivekit.model;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

public class LiveMeta {
    public final int level;
    public final VideoMeta video;
    public final AudioMeta audio;
    public final String group;

    public LiveMeta(int level, VideoMeta video, AudioMeta audio, String group) {
        this.level = level;
        this.video = video;
        this.audio = audio;
        this.group = group;
    }

    @Override
    public String toString() {
        return "LiveMeta{" +
                "level=" + level +
                ", video=" + video +
                ", audio=" + audio +
                ", group='" + group + '\'' +
                '}';
    }

    public static class VideoMeta {
        public final String name;
        public final EncodeMeta encode;

        public VideoMeta(String name, EncodeMeta encode) {
            this.name = name;
            this.encode = encode;
        }

        @Override
        public String toString() {
            return "VideoMeta{" +
                    "name='" + name + '\'' +
                    ", encode=" + encode +
                    '}';
        }
    }

    public static class AudioMeta {
        public final String name;
        public final String group;

        public AudioMeta(String name, String group) {
            this.name = name;
            this.group = group;
        }

        @Override
        public String toString() {
            return "AudioMeta{" +
                    "name='" + name + '\'' +
                    ", group='" + group + '\'' +
                    '}';
        }
    }

    /**
     * Most fields are final; type and param stay mutable after construction.
     */
    public static class EncodeMeta {
        public final int isDefault;
        public final int key;
        public final int width;
        public final int height;
        public final int codeRate;

        public final int curRate;
        public final int minRate;
        public final int maxRate;

        public final int frameRate;
        public final int pvWidth;
        public final int pvHeight;
        public final int pvFrameRate;
        public int type;
        public String param;

        public final List<ModifyMeta> modifyMetaList;

        // 码率/预览参数为 -1 时使用默认值
        public EncodeMeta(int isDefault, int key, int width, int height, int codeRate,
                          int currate, int minrate, int maxrate,
                          int frameRate, int type, String param,
                          int pvWidth, int pvHeight, int pvFrameRate, List<ModifyMeta> modifyMetaList) {
            // The junit Assert throws AssertionFailedError when param is null, so callers must
            // pass a string, even an empty one.
            Assert.assertNotNull(param);

            this.isDefault = isDefault;
            this.key = key;
            this.width = width;
            this.height = height;
            this.codeRate = codeRate;
            // Only exactly -1 selects a default: curRate and maxRate fall back to 1200 and minRate
            // to 100. Any other value, including 0, is kept.
            this.curRate = currate == -1 ? 1200 : currate;
            this.minRate = minrate == -1 ? 100 : minrate;
            this.maxRate = maxrate == -1 ? 1200 : maxrate;
            this.frameRate = frameRate;
            this.param = param;
            this.type = type;

            // 未配置时提供默认值
            this.pvWidth = pvWidth == -1 ? 720 : pvWidth;
            // A pvHeight of -1 becomes 1080, just as a pvWidth of -1 becomes 720.
            this.pvHeight = pvHeight == -1 ? 1080 : pvHeight;

            // The preview frame rate is kept only when it is positive and at least frameRate;
            // otherwise frameRate is used. With frameRate 24, a pvFrameRate of 30 stays 30, while
            // 15, 0 or -1 all become 24.
            this.pvFrameRate = pvFrameRate > 0 && pvFrameRate >= frameRate ? pvFrameRate : frameRate;

            this.modifyMetaList = modifyMetaList;
        }

        /**
         * Returns the same object when width >= height, so a square or already wide meta is not
         * copied. Otherwise it builds a new EncodeMeta with width/height and pvWidth/pvHeight
         * swapped, so 544x960 becomes 960x544, and each ModifyMeta's dimensions are swapped too.
         */
        public static EncodeMeta toLandscape(EncodeMeta mline) {
            if (mline.width >= mline.height) {
                // already in landscape mode
                return mline;
            }
            List<ModifyMeta> modifyMetaList = new ArrayList<>();
            // modifyMetaList must be non-null here because it is iterated. Each entry keeps its
            // bitrate bounds, frame rate bounds, encodeId and encodeParam unchanged.
            for (ModifyMeta orig : mline.modifyMetaList) {
                modifyMetaList.add(new ModifyMeta(orig.height, orig.width, orig.minCodeRate, orig.maxCodeRate,
                        orig.minFrameRate, orig.maxFrameRate, orig.encodeId, orig.encodeParam));
            }
            // The values passed back in are already resolved, so the constructor keeps them.
            // pvFrameRate already meets its rule and is kept, and param was already checked for
            // null.
            return new EncodeMeta(
                mline.isDefault, mline.key, mline.height, mline.width, mline.codeRate,
                mline.curRate, mline.minRate, mline.maxRate, mline.frameRate, mline.type, mline.param,
                mline.pvHeight, mline.pvWidth, mline.pvFrameRate,
                modifyMetaList
            );
        }

        @Override
        public String toString() {
            return "EncodeMeta{" +
                    "isDefault=" + isDefault +
                    ", key=" + key +
                    ", width=" + width +
                    ", height=" + height +
                    ", codeRate=" + codeRate +
                    ", currate=" + curRate +
                    ", minrate=" + minRate +
                    ", maxrate=" + maxRate +
                    ", frameRate=" + frameRate +
                    ", pvWidth=" + pvWidth +
                    ", pvHeight=" + pvHeight +
                    ", pvFrameRate=" + pvFrameRate +
                    ", type=" + type +
                    ", param='" + param + '\'' +
                    ", modifyMetaList=" + modifyMetaList +
                    '}';
        }
    }

    /**
     * One resolution with its allowed bitrate and frame rate bounds; encodeId and encodeParam stay
     * mutable.
     */
    public static class ModifyMeta {
        public final int width;
        public final int height;
        public final int minCodeRate;
        public final int maxCodeRate;
        public final int minFrameRate;
        public final int maxFrameRate;
        public int encodeId;
        public String encodeParam;

        public ModifyMeta(int width, int height, int minCodeRate, int maxCodeRate, int minFrameRate, int maxFrameRate, int encodeId, String encodeParam) {
            this.width = width;
            this.height = height;
            this.minCodeRate = minCodeRate;
            this.maxCodeRate = maxCodeRate;
            this.minFrameRate = minFrameRate;
            this.maxFrameRate = maxFrameRate;
            this.encodeId = encodeId;
            this.encodeParam = encodeParam;
        }

        @Override
        public String toString() {
            return "ModifyMeta{" +
                    "width=" + width +
                    ", height=" + height +
                    ", minCodeRate=" + minCodeRate +
                    ", maxCodeRate=" + maxCodeRate +
                    ", minFrameRate=" + minFrameRate +
                    ", maxFrameRate=" + maxFrameRate +
                    ", encodeId=" + encodeId +
                    ", encodeParam='" + encodeParam + '\'' +
                    '}';
        }
    }
}
