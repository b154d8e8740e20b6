/*
 * Request type whose Data payload carries a user uid and the client terminal string.
 */
package com.garvato.business.user;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

public class FamilyGetUserMedalReq extends YypRequest {

  @DontProguardClass
  public static final class Data{
    /**
     * 用户UID
     */
    public long userUid;
    /**
     * 终端
     */
    public  String os;
  }
}
