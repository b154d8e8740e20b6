/*
 * Enum with exactly two constants, SPEAKER (ordinal 0) and CHANNEL (ordinal 1).
 */
package com.yy.yylivekit.anchor.record;

public enum IRecord$RECORDMODE {
        SPEAKER,
        CHANNEL
    }
