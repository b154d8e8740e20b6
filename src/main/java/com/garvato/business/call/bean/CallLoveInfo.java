/*
 * Intimacy value between uid and toUid, as returned by getLoveInfo; toString prints all three
 * fields.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class CallLoveInfo {
    public long uid;                //用户 uid
    public long toUid;              //被打赏用户 uid
    public long loveNum;            //亲密度

    @Override
    public String toString() {
        return "CallLoveInfo{" + "uid=" + uid + ", toUid=" + toUid + ", loveNum=" + loveNum + '}';
    }
}
