/*
 * Holds an @-result record of uid, date, num and chatId strings, and getLeftNum reads num as an
 * int.
 */
package com.garvato.business.chatroom.member;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;

@DontProguardClass
public class AtResult {
    private String uid;
    private String date;
    private String num;
    private String chatId;


    public int getLeftNum() {
        return StringUtils.safeParseInt(num);

    }
}
