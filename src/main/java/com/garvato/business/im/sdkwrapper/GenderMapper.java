/*
 * Translates the integer gender kind from friend info: 0 to Female, 1 to Male, and every other
 * value, negatives included, to Unknown.
 */
package com.garvato.business.im.sdkwrapper;

import com.garvato.business.user.UserInfo;

@SuppressWarnings("UtilityClass")
public final class GenderMapper {
    public static UserInfo.Gender toGender(int kindOfGender) {
        switch (kindOfGender) {
            case 0:
                return UserInfo.Gender.Female;
            case 1:
                return UserInfo.Gender.Male;
            default:
                return UserInfo.Gender.Unknown;
        }
    }
}
