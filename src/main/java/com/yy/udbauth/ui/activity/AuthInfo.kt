/*
 * Carries the verification request parameters to VerifyActivity as a Parcelable intent extra.
 * writeToParcel and CREATOR must keep the same field order, or every value after a mismatch is
 * read into the wrong field.
 */
package com.yy.udbauth.ui.activity

import android.os.Parcel
import android.os.Parcelable

data class AuthInfo(
        val authType: Int,
        val reqState: String,
        val caJs: String,
        val uiWidth: String,
        val uiHeight: String,
        val purpose: String,
        val methods: String) : Parcelable {

    // Written out by hand as the Parcelize plugin would: the fields in declaration order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(authType)
        dest.writeString(reqState)
        dest.writeString(caJs)
        dest.writeString(uiWidth)
        dest.writeString(uiHeight)
        dest.writeString(purpose)
        dest.writeString(methods)
    }

    /**
     * No file descriptors are stored, so this is zero.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthInfo> = object : Parcelable.Creator<AuthInfo> {
            // A string read back as null is replaced by an empty string so the non-null properties
            // can be filled.
            override fun createFromParcel(source: Parcel): AuthInfo = AuthInfo(
                    source.readInt(),
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: "")

            override fun newArray(size: Int): Array<AuthInfo?> = arrayOfNulls(size)
        }
    }
}
