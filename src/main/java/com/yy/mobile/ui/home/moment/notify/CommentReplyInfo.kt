/*
 * Carries a parent comment id, a top comment id and a user name through a Parcel. The secondary
 * constructor reads the fields in the same order that writeToParcel writes them, and CREATOR hands
 * that constructor to the Android framework.
 */
package com.yy.mobile.ui.home.moment.notify

import android.os.Parcel
import android.os.Parcelable

data class CommentReplyInfo(val parentCommentId: Long, val topCommentId: Long, val userName: String) : Parcelable {
    /**
     * Both Longs are read before the string, so any change to the write order in writeToParcel
     * must be repeated here.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readLong(),
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(parentCommentId)
            writeLong(topCommentId)
            writeString(userName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentReplyInfo> = object : Parcelable.Creator<CommentReplyInfo> {
            override fun createFromParcel(source: Parcel): CommentReplyInfo = CommentReplyInfo(source)
            override fun newArray(size: Int): Array<CommentReplyInfo?> = arrayOfNulls(size)
        }
    }
}
