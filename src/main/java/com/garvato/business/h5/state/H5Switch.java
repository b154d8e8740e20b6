/*
 * Holds one global mutable flag, false by default, shared through a static field.
 */
package com.garvato.business.h5.state;

public class H5Switch {

    public static boolean enabled = false;


}
