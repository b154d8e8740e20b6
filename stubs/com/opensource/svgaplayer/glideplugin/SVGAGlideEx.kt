/* Stand-in for SVGAPlayer's glide plugin (com.opensource.svgaplayer.glideplugin, not served by a registry): asks Glide
   for an SVGAVideoEntity. No decoder is registered here, so such a load ends in onLoadFailed. */
package com.opensource.svgaplayer.glideplugin

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.opensource.svgaplayer.SVGAVideoEntity

fun RequestManager.asSVGA(): RequestBuilder<SVGAVideoEntity> = `as`(SVGAVideoEntity::class.java)
