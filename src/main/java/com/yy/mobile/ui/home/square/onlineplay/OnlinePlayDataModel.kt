/*
 * Fetches one page of online users: it reads the current user id and web token from the auth core,
 * obtains the API from StrategyRequestCenter and returns its queryOnlineUsers result unchanged as
 * a Maybe.
 */
package com.yy.mobile.ui.home.square.onlineplay

import com.yy.mobile.ui.base.mvp.BaseModel
import com.yy.mobile.ui.home.square.onlineplay.OnlinePlayDataContract.IModel
import com.yy.mobile.ui.home.square.onlineplay.OnlinePlayDataContract.IView
import com.garvato.business.auth.IAuthCore
import com.garvato.business.onlineapi.OnlineUserApi
import com.garvato.business.onlineapi.OnlineUserApiWrapper
import com.garvato.business.onlineuser.bean.OnlineUserApiResult
import com.garvato.business.strategy.StrategyRequestCenter
import com.garvato.common.core.CoreManager

import io.reactivex.Maybe

class OnlinePlayDataModel : BaseModel<IView>(), IModel {

    override fun getOnlinePlayData(page: Int, pageSize: Int, type: Int): Maybe<OnlineUserApiResult> {

        var userId = CoreManager.getCore(IAuthCore::class.java).getUserId()
        // The API is looked up by the wrapper class and cast to OnlineUserApi; the cast throws
        // ClassCastException if the returned object is not one.
        return (StrategyRequestCenter.getInstance().getApi<OnlineUserApi, OnlineUserApiWrapper>(OnlineUserApiWrapper::class.java) as OnlineUserApi).queryOnlineUsers(userId,
                CoreManager.getAuthCore().webToken,
                page,
                pageSize,
                type);
    }
}
