/*
 * Stores one user who sent a greeting as a row of im_say_hello_user_list, keyed by that user's
 * uid. It also passes between Android components as a Parcelable that holds just that uid.
 */
package com.garvato.business.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 类说明：打招呼用户
 */
@DatabaseTable(tableName = "im_say_hello_user_list")
public class ImSayHelloUserInfo implements Serializable,Parcelable {
    /**
     * ORMLite builds objects for the rows it reads through this no-arg constructor.
     */
    public ImSayHelloUserInfo(){

    }

    public static final String SAY_HELLO_USER_UID = "say_hello_user_uid";
    /**
     * 打招呼用户UID
     */
    @DatabaseField(columnName = SAY_HELLO_USER_UID, id = true)
    public long sayHelloUid;

    @Override
    public String toString() {
        return "ImSayHelloUserInfo{" +
                "sayHelloUid=" + sayHelloUid +
                '}';
    }

    public static final Parcelable.Creator<ImSayHelloUserInfo> CREATOR = new ImSayHelloUserInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
         // This is the only value parceled, and the Parcel constructor reads this one long back.
         dest.writeLong(this.sayHelloUid);
    }

    ImSayHelloUserInfo(Parcel in) {
         this.sayHelloUid = in.readLong();
    }

}
