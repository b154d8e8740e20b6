/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garvato.common.setting;

class EmptyHolder {
}
