/*
 * Package-private empty class with no fields or methods.
 */
package com.garvato.business.search;

class EmptySearchHolder {
}
