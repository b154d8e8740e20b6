/*
 * Empty CoreService subtype, declared separately from StrategyEventListener and likewise without
 * members.
 */
package com.garvato.business.strategy;

import com.garvato.common.core.CoreService;

public interface StrategyListener extends CoreService {
}
