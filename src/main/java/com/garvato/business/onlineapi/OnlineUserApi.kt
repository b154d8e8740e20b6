package com.garvato.business.onlineapi

import com.garvato.business.onlineuser.bean.OnlineUserApiResult
import io.reactivex.Maybe

interface OnlineUserApi {
    /**
     * A null uid is allowed by the signature; pageNumber and pageSize set the page window.
     */
    fun queryOnlineUsers(
            uid:Long?,
            token: String,
            pageNumber:Int,
            pageSize:Int,
            sex:Int) : Maybe<OnlineUserApiResult>
}
