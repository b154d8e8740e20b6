/*
 * Declares an empty package-private class with no state and no behaviour.
 */
package com.garvato.business.gamevoice;

class GameVoiceMarker {
}
