/*
 * Relation data between uid and toUid, returned by queryCallRelation: intimacy, call duration and
 * a background image address.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class PrivateCallRelationInfo {
    public long uid;                //uid
    public long toUid;              //打赏用户 uid
    public long loveNum;            //打赏亲密度
    public long duration;           //打赏连麦时长
    public String bgImg;            //打赏背景地址
}
