/*
 * Base fields of a moment: ids, author, content, creation time as a string, and sex.
 */
package com.garvato.business.dynamic.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class DynamicInfoLites
{

    public long idMain;

    public long uid;

    public String logo;

    public String nick;

    public String content;

    public String createTime;

    public int logoIndex;

    public int sex; // 0为男


    /**
     * Only 0 means male; 1 or any other value returns false.
     */
    public boolean isMale() {
        return sex == 0;
    }

}
