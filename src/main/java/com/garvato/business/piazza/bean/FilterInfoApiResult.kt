/*
 * Binds the generic API result wrapper to a list of FilterInfo groups.
 */
package com.garvato.business.piazza.bean

import com.yy.mobile.util.DontProguardClass
import com.garvato.business.gamevoice.api.NewApiResult

@DontProguardClass
class FilterInfoApiResult : NewApiResult<List<FilterInfo>>()
