/*
 * Holds a tag with its level; two instances are equal only when both fields match and both are
 * exactly UserTagExt.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class UserTagExt(
        val tag: String,
        val level: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserTagExt

        if (tag != other.tag) return false
        return level == other.level
    }

    override fun hashCode(): Int {
        // With the same tag, levels 1 and 2 give hashes that differ by exactly 1; the Int multiply
        // and add wrap silently on overflow.
        return tag.hashCode() * 31 + level
    }

    override fun toString(): String {
        return "UserTagExt(tag='$tag', level=$level)"
    }
}
