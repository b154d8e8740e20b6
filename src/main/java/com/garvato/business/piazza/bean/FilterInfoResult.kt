/*
 * Pairs the game filter response with a list of online filter items.
 */
package com.garvato.business.piazza.bean

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
class FilterInfoResult(
        val gameData: FilterInfoApiResult,
        val onlineData: MutableList<FilterItem>
)
