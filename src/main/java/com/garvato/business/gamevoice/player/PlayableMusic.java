/*
 * Minimal track view the player uses: a file path, an id and a name.
 */
package com.garvato.business.gamevoice.player;

public interface PlayableMusic {

    String getFilePath();

    long getId();

    String getMusicName();
}
