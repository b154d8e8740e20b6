/*
 * Declares a package-level constant TAG holding the model's class name as text.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.model

const val TAG ="AmuseEmptySeatOPEModel"
