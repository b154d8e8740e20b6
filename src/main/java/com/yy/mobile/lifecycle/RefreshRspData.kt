/*
 * Carries one page of users, together with whether more pages exist and whether the page extends
 * earlier results.
 */
package com.yy.mobile.lifecycle

import com.garvato.business.follow.UserInChannelInfo

class RefreshRspData(
    val hasMore: Boolean,
    val loadMore: Boolean ,
    val data: List<UserInChannelInfo>,
) {
    override fun toString(): String {
        return "RefreshRspData(hasMore=$hasMore, loadMore=$loadMore, data=$data)"
    }
}
