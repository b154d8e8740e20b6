/*
 * Holds a user's family medal fields; the shared EMPTY instance marks "no medal", and isEmpty
 * tests identity against that instance.
 */
package com.garvato.business.medals;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class FamilyMedal {
    public static final FamilyMedal EMPTY = new FamilyMedal();

    public long uid;
    public String medalName;
    public String medalLogo;
    public String url;
    public int level;

    public boolean isEmpty() {
        return this == EMPTY;
    }
}
