/*
 * Immutable value holding a level together with its logo, title and description strings.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class ValuedUserConfig(
        val level: Int,
        val logo: String,
        val title: String,
        val desc: String)
