/*
 * Empty public class with no fields or methods.
 */
package com.garvato.business.im;

public class ImConstants {
}
