/*
 * Plain pair of a uid and a type string, pushed to listeners through CallCoreImpl.addInviteUc.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class CallInviteUCInfo {
    public long uid;
    public String type;
}
