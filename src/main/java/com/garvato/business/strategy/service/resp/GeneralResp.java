/*
 * Generic reply carrying a String payload, built with YypResponse's no-argument constructor rather
 * than a fixed name.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

/**
 * 回包
 *
 */
public class GeneralResp extends YypResponse<String> {
    public GeneralResp() {
        super();
    }
}
