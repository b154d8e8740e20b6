/*
 * Holds one page of PropsModel entries with its page index; the list starts empty rather than
 * null.
 */
package com.garvato.business.prop;

import com.yy.mobile.util.DontProguardClass;

import java.util.ArrayList;
import java.util.List;

@DontProguardClass
public class PropPageInfo {
    public List<PropsModel> propInfoList = new ArrayList<>();
    public int pageIndex;

    @Override
    public String toString() {
        return "PropPageInfo{" +
                "pageIndex=" + pageIndex +
                ", propInfoList=" + propInfoList +
                '}';
    }
}
