/*
 * Annotated YypRequest parameterised with Object, declaring no members.
 */
package com.garvato.business.channel.report.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class SaveZanChannelReq extends YypRequest<Object> {
}
