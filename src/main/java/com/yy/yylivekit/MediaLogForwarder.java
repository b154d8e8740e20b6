/*
 * Maps the media library's numeric levels onto the matching SDK logger calls under the
 * "MediaLibrary" tag. Each line is formatted as module id, level letter and content; for example
 * level 3, module 7 and "x" log a warning "[module:7] W: x".
 */
package com.yy.yylivekit;

import com.norletix.video.IMediaLogCallback;
import com.duowan.mobile.utils.YYSdkLogger;

import java.util.Locale;

/**
 * Passes media library log lines to YYSdkLogger. Each line is prefixed with its module id and a
 * one-letter level marker.
 */
class MediaLogForwarder implements IMediaLogCallback {
    final YLKLive live;

    MediaLogForwarder(YLKLive live) {
        this.live = live;
    }

    @Override
    public void onMediaLogWithLevel(int logLevel, int moduleId, String content) {
        // The default locale formats %d, so the module id uses that locale's digits.
        switch (logLevel) {
            // VERBOSE
            case 0: {
                YYSdkLogger.verbose("MediaLibrary", String.format(Locale.getDefault(), "[module:%d] V: %s", moduleId, content));
            }
            break;

            // DEBUG
            case 1: {
                YYSdkLogger.debug("MediaLibrary", String.format(Locale.getDefault(), "[module:%d] D: %s", moduleId, content));
            }
            break;

            // INFO
            case 2: {
                YYSdkLogger.info("MediaLibrary", String.format(Locale.getDefault(), "[module:%d] I: %s", moduleId, content));
            }
            break;

            // WARN
            case 3: {
                YYSdkLogger.warn("MediaLibrary", String.format(Locale.getDefault(), "[module:%d] W: %s", moduleId, content));
            }
            break;

            // ERROR
            case 4:
            // Levels 4 and 5 both log as errors with marker E.
            case 5: {
                YYSdkLogger.error("MediaLibrary", String.format(Locale.getDefault(), "[module:%d] E: %s", moduleId, content));
            }
            break;

            // RELEASE
            case 0xa: {
                YYSdkLogger.info("MediaLibrary", String.format(Locale.getDefault(), "[module:%d] R: %s", moduleId, content));
            }
            break;

            // Any other level, such as 6 to 9, is dropped without logging.
            default:
                break;
        }
    }
}
