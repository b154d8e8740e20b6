/*
 * Package-private class with no members beyond its implicit default constructor.
 */
package com.yy.yylivekit.anchor.auth;

class EmptyAuthStub {}
