/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garvato.business.im.chat.store;

class PlaceholderB {
}
