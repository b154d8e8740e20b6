/*
 * Empty package-private class with no fields or methods.
 */
package com.garvato.business.collect;

class CollectStub {
}
