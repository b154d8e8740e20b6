/*
 * Empty package-private class with no fields or methods.
 */
package com.garvato.business.im.event;

class EventMarker {
}
