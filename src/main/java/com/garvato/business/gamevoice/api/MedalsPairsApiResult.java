/*
 * API response whose data maps each Long key to its own list of GmMedal entries.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.medals.GmMedal;

import java.util.List;
import java.util.Map;

@DontProguardClass
public class MedalsPairsApiResult extends ApiResult<Map<Long, List<GmMedal>>> {

}
