/*
 * Annotated raw YypRequest subclass that declares no members of its own.
 */
package com.garvato.business.channel.medal.service;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class GetMedalOtherUserMutiChannelReq extends YypRequest {
}
