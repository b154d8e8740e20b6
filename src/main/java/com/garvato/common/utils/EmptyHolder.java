/*
 * Declares an empty package-private class with no members.
 */
package com.garvato.common.utils;

class EmptyHolder {
}
