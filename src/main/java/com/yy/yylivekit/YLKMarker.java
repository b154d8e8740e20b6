/*
 * Empty package-private class with no members or behaviour.
 */
package com.yy.yylivekit;

class YLKMarker {

}
