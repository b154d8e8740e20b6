/*
 * String-payload response named via getSimpleName in its constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class SaveMomentResp extends YypResponse<String> {

    public SaveMomentResp(){
        super(SaveMomentResp.class.getSimpleName());
    }

}
