/*
 * Marker type for the parameters a method object carries.
 */
package com.garvato.business.im.gvpprotocol.base;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public interface Params {
}
