package com.yy.magerpage.model.modelenum

/** Where a popup sits. */
enum class GravityType {
    CENTER
}
