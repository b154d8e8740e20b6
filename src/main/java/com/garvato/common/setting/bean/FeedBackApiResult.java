/*
 * Specializes NewApiResult with FeedBackResult as its payload type and adds no members of its own.
 */
package com.garvato.common.setting.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.NewApiResult;

@DontProguardClass
public class FeedBackApiResult extends NewApiResult<FeedBackResult> {
}
