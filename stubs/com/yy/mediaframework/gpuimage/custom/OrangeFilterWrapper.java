/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework.gpuimage.custom;

import com.yy.mediaframework.VideoLiveSessionYCloud;
import com.yy.mediaframework.gpuimage.FilterType;
import com.yy.mediaframework.gpuimage.util.GLTexture;

/** The beauty filter of a live session; this stand-in only keeps its settings. */
public class OrangeFilterWrapper {
    private VideoLiveSessionYCloud session;
    private FilterType filterType;
    private String lookupTable;

    public void setVideoLiveSessionYCloud(VideoLiveSessionYCloud session) {
        this.session = session;
    }

    public void setFilterType(FilterType type) {
        filterType = type;
    }

    public void setLookupTable(String path) {
        lookupTable = path;
    }

    /** Exchanges the two textures, so the next pass reads the last one's output. */
    public static void swap(GLTexture a, GLTexture b) {
        int id = a.getTextureId();
        a.setTextureId(b.getTextureId());
        b.setTextureId(id);
    }

    /** Nothing is drawn here, so there is no texture to check. */
    public static void checkTextureId(GLTexture in, GLTexture out) {
    }
}
