/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.garvato.business.channel.live;

class LiveCoreHelper {}
