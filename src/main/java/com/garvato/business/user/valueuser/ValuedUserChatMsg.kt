/*
 * Pairs a text with a UserTagExt, compared by value as a data class.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class ValuedUserChatMsg(
        val text: String,
        val tagInfo: UserTagExt)
