/* Stand-in for SVGAPlayer's Glide decoder from an InputStream to an SVGAVideoEntity (com.opensource.svgaplayer, not
   served by a registry): it decodes no .svga content, so it takes no source and such a load ends in onLoadFailed. */
package com.opensource.svgaplayer;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;

public class SVGAEntityDecoder implements ResourceDecoder<InputStream, SVGAVideoEntity> {
    private final String cachePath;
    private final ArrayPool arrayPool;

    public SVGAEntityDecoder(String cachePath, ArrayPool arrayPool) {
        this.cachePath = cachePath;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        return false;
    }

    @Override
    public Resource<SVGAVideoEntity> decode(InputStream source, int width, int height, Options options) {
        return null;
    }
}
