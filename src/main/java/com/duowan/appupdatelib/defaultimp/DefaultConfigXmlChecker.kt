package com.duowan.appupdatelib.defaultimp

import android.text.TextUtils
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.UpdateChecker

/**
 * 默认的更新检查：服务端下发了目标版本即视为有更新
 */
class DefaultConfigXmlChecker : UpdateChecker {
    override fun check(updateInfo: UpdateEntity, callback: UpdateChecker.CheckCallback) {
        if (TextUtils.isEmpty(updateInfo.getVer())) {
            callback.onError()
        } else {
            callback.onResult(updateInfo)
        }
    }
}
