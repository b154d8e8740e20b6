/*
 * Declares an empty package-private class with no members and no behaviour.
 */
package com.garvato.business.call.callserver;

class CallApiStub {
}
