package com.yy.udbauth.ui.activity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Passed to VerifyActivity as the "authInfo" intent extra; authType comes back to the caller as
 * "verifyStrategy".
 */
@Parcelize
data class AuthInfo(
        val authType: Int,
        val reqState: String,
        val caJs: String,
        val uiWidth: String,
        val uiHeight: String,
        val purpose: String,
        val methods: String) : Parcelable
