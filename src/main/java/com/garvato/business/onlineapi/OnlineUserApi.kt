package com.garvato.business.onlineapi

import com.garvato.business.onlineuser.bean.OnlineUserApiResult
import io.reactivex.Maybe

interface OnlineUserApi {
    /**
     * A null id is allowed by the signature; pageStart and pageSize set the page window.
     */
    fun queryOnlineUsers(
            id:Long?,
            keyword: String,
            pageStart:Int,
            pageSize:Int,
            source:Int) : Maybe<OnlineUserApiResult>
}
