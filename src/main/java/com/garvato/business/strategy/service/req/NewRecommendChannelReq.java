/*
 * Declares an empty YypRequest subclass; Java's default constructor calls YypRequest's no-argument
 * constructor.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class NewRecommendChannelReq extends YypRequest {
}
