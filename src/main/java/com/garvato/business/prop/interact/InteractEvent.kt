/*
 * Data class pairing a uid with an interactSvga string; equality and copy use both fields.
 */
package com.garvato.business.prop.interact

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class InteractEvent (val uid: Long,val interactSvga: String)
