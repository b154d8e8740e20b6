package com.yy.ime;

import com.yy.mobile.util.DontProguardClass;

/** One phrase as the server sends it. */
@DontProguardClass
public class ImeValue {
    public long idMain;
    public String text;
    public int isHot;

    public ImeValue(long idMain, String text) {
        this.idMain = idMain;
        this.text = text;
    }
}
