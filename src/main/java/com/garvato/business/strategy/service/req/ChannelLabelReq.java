/*
 * Empty request type that relies on YypRequest's no-argument constructor and adds nothing.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class ChannelLabelReq extends YypRequest {
}
