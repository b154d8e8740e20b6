/*
 * YypRequest subclass that adds nothing; all its behavior comes from the base.
 */
package com.garvato.business.strategy.service.req.channel;

import com.garvato.business.strategy.YypRequest;

public class QueryFunnyTypeReq extends YypRequest {

}
