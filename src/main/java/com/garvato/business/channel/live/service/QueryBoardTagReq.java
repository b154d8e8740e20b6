/*
 * Raw-typed YypRequest subclass declaring nothing beyond what it inherits.
 */
package com.garvato.business.channel.live.service;

import com.garvato.business.strategy.YypRequest;

public class QueryBoardTagReq extends YypRequest {
}
