/*
 * Object-typed YypRequest subclass that adds nothing to its parent.
 */
package com.garvato.business.channel.report.bean;

import com.garvato.business.strategy.YypRequest;

public class SaveFunnySongReq extends YypRequest<Object> {
}
