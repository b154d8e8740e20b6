/*
 * An empty package-private class with no members or behaviour.
 */
package com.garvato.business.music;

class MusicPlaceholder {}
