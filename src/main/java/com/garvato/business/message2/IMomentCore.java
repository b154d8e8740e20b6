/*
 * Joins CoreService and MomentApi without adding members.
 */
package com.garvato.business.message2;

import com.garvato.common.core.CoreService;

public interface IMomentCore extends CoreService, MomentApi {

}
