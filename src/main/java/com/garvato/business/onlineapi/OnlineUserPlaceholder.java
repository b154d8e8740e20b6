/*
 * Declares an empty package-private class that has no members.
 */
package com.garvato.business.onlineapi;

class OnlineUserPlaceholder {
}
