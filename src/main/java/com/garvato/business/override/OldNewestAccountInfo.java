/*
 * ORMLite mapping for rows of the older account table. Column names come from the string
 * constants. The table name is not set here; OldAccountInfoMigration supplies Auth_AccountInfo
 * itself. toString masks the password and third-party token so the object can be logged.
 */
package com.garvato.business.override;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.user.UserInfo;

@DatabaseTable
@DontProguardClass
public class OldNewestAccountInfo {
    /**
     * The userId column is the primary key, so each user id maps to at most one row.
     */
    @DatabaseField(columnName = USER_ID_FIELD, id = true)
    public long userId;

    @DatabaseField(columnName = NAME_FIELD)
    public String name;

    public static final String PASSWORD_FIELD = "encryptedPassword";
    @DatabaseField(columnName = PASSWORD_FIELD)
    public String encryptedPassword;

    @DatabaseField(columnName = PASSPORT_FIELD)
    public String passport;

    @DatabaseField(columnName = LOGIN_TYPE_FIELD)
    public IAuthCore.LoginType loginType;

    @DatabaseField(columnName = LOGIN_TIME_FIELD)
    public long loginTime;

    @DatabaseField(columnName = ONLINE_STATE_FIELD)
    public UserInfo.OnlineState onlineState;

    @DatabaseField(columnName = USER_ICON_URL)
    public String iconUrl;

    public static final String  USER_ID_FIELD = "userId";
    public static final String  NAME_FIELD = "name";
    public static final String  PASSPORT_FIELD = "passport";
    public static final String  LOGIN_TYPE_FIELD = "loginType";
    public static final String  ONLINE_STATE_FIELD = "onlineState";
    public static final String  LOGIN_TIME_FIELD = "loginTime";
    public static final String  USER_ICON_URL = "iconUrl";
    /**
     * The reserve and token fields give no column name, so ORMLite uses the field name as the
     * column name.
     */
    @DatabaseField
    public String reserve1;

    @DatabaseField
    public String reserve2;

    @DatabaseField
    public String thirdPartyToken;

    public static final String  THIRD_PARTY_TOKEN = "third_party_token";
    public static final String  THIRD_PARTY_TYPE = "third_party_type";

    /**
     * When the password or token is non-null it prints as "***", and when it is null it prints as
     * null. Passport and the other fields print as stored.
     */
    @Override
    public String toString() {
        // credentials are masked, this string ends up in logs
        return "OldNewestAccountInfo{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", encryptedPassword=" + (encryptedPassword == null ? null : "***") + '\'' +
                ", passport='" + passport +
                ", loginType=" + loginType + '\'' +
                ", onlineState=" + onlineState +
                ", iconUrl=" + iconUrl + '\'' +
                ", reserve1=" + reserve1 + '\'' +
                ", reserve2=" + reserve2 + '\'' +
                ", thirdPartyToken=" + (thirdPartyToken == null ? null : "***") + '\'' +
                '}';
    }
}
