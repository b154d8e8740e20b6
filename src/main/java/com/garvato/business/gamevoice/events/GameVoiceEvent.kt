/*
 * Marker class with no state; its type alone is the event.
 */
package com.garvato.business.gamevoice.events

class GameVoiceEvent
