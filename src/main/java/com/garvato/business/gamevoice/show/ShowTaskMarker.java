/*
 * An empty package-private class with no members.
 */
package com.garvato.business.gamevoice.show;

class ShowTaskMarker {
}
