/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree uses. */
package com.yy.mediaframework;

/** The listener an app registers with the video library (YYVideoSDK.setYYVideoLib2YCloudListener). */
public interface YYVideoLib2YCloudListener {
}
