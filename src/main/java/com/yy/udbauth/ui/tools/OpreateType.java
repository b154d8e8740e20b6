package com.yy.udbauth.ui.tools;

/** The account flow a result belongs to. */
public enum OpreateType {
    NONE,
    PWD_LOGIN,
    SMS_LOGIN,
    SMS_REGISTER,
    FIND_MY_PWD,
    MODIFY_PWD,
    NEXT_VERIFY
}
