/*
 * Fills in blank user names and avatar URLs from the profile that
 * CoreManager.getUserCore().getUserInfo returns. A lookup is made only for a positive user id with
 * an empty value. Otherwise, or when no profile or field is found, the given value is kept, and
 * null becomes "".
 */
@file:JvmName("UserInfoExtKt")

package com.yy.mobile.ui.utils.ext

import android.text.TextUtils
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseSeatModel
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.user.UserInfo
import com.garvato.common.core.CoreManager

fun ChannelUserInfo.undertakeAll() {
    this.name = undertakeUserName(name, userId) ?: ""
    this.logo = undertakeUserLogoUrl(logo, userId) ?: ""
}

fun undertakeUserLogoUrl(url: String?, uid: Long): String? {
    return (if (uid > 0 && TextUtils.isEmpty(url)) uid else null)?.let { userID ->
        CoreManager.getUserCore().getUserInfo(uid)?.mediumUrl?.also {
            return it
        }
    } ?: url
}

fun undertakeUserName(name: String?, uid: Long): String? {
    return (if (uid > 0 && TextUtils.isEmpty(name)) uid else null)?.let { _ ->
        CoreManager.getUserCore().getUserInfo(uid)?.nickName?.also {
            return it
        }
    } ?: name
}

fun AmuseSeatModel.undertakeAll() {
    userName = undertakeUserName(userName, userId) ?: ""
    userIconUrl = undertakeUserLogoUrl(userIconUrl, userId) ?: ""
}
