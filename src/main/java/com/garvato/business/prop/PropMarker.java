/*
 * Empty package-private class with no fields or methods.
 */
package com.garvato.business.prop;

class PropMarker {
}
