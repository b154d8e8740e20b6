/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garvato.business.medals;

class MedalHelper {
}
