/*
 * Empty package-private class that declares no members.
 */
package com.garvato.business.im.sdkwrapper;

@SuppressWarnings("UtilityClass")
class EventMarker {
}
