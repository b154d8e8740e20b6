/*
 * An ApiResult whose payload is an AtResult, with no added members.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.chatroom.member.AtResult;

@DontProguardClass
public class AtApiResult extends ApiResult<AtResult> {
}
