package com.yy.mobile.ui.home.square.item

import com.yy.mobile.util.DontProguardClass
import com.garvato.business.onlineuser.bean.OnlineUserInfo

/**
 * 描述：null类型 的 空 占位  item
 * */
@DontProguardClass
class OnlineNoDataItem(
        type: Int = -1,
        data: OnlineUserInfo = OnlineUserInfo()
) : OnlineUserItem(type, data)
