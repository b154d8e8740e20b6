/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.yy.udbauth.log;

class EmptyHolder {

}
