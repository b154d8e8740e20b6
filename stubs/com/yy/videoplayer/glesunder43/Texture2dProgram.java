/*
 * Stand-in for part of the video player SDK that ships with its native libraries and is served by
 * no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.glesunder43;

/**
 * A GL program drawing textures of one kind; without the SDK's shaders it has none.
 */
public class Texture2dProgram {

    public enum ProgramType {
        TEXTURE_YUV
    }

    private final ProgramType type;

    public Texture2dProgram(ProgramType type) {
        this.type = type;
    }

}
