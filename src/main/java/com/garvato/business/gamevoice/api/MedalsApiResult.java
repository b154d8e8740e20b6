/*
 * API response whose data payload is a list of GmMedal entries.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.medals.GmMedal;

import java.util.List;

@DontProguardClass
public class MedalsApiResult extends ApiResult<List<GmMedal>> {

}
