/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework;

import com.yy.mediaframework.base.VideoEncoderType;

/** What an encoder session reports. */
public interface IEncoderListener {
    void onEncodeFrameData(byte[] data, int size, long timeStamp, long ntpTime, int isKey, VideoEncoderType encodeType);

    void onEncodeEncParam(String encParam);

    void onEncoderSwitch();

    void onEncodeFirstFrame();

    void onEncodeResolution(int width, int height);

    void onEncodeStat(int bitrate, int frameRate);
}
