/*
 * Adds nothing to CoreService; it names the service type that LogPuller implements.
 */
package com.garvato.common.logs;

import com.garvato.common.core.CoreService;

public interface LogPullerService extends CoreService {
}
