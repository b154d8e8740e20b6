/*
 * Message codes for the media state machine; each must stay distinct because every state switches
 * on them.
 */
package com.garvato.common.media.state;

class MediaStateConstants {
    public static final int PLAY_RING = 0;
    public static final int PLAY_VOICE = 1;
    public static final int JOIN = 4;
    public static final int FINISH_PLAY = 2;
    public static final int CHECK_IN_CHANNEL = 3;
}
