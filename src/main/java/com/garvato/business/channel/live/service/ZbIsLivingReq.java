/*
 * YypRequest parameterised with Object, adding no members of its own.
 */
package com.garvato.business.channel.live.service;

import com.garvato.business.strategy.YypRequest;

public class ZbIsLivingReq extends YypRequest<Object> {
}
