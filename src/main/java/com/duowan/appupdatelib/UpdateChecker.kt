package com.duowan.appupdatelib

import com.duowan.appupdatelib.config.UpdateConfigBuilder

/**
 * 版本更新检查入口，由 [UpdateConfigBuilder.build] 创建
 */
class UpdateChecker(builder: UpdateConfigBuilder) {
    private val helper = UpdateHelper(builder)

    /**
     * 自动检查更新（有更新时按配置提示或静默下载）
     */
    fun checkUpdate() {
        helper.checkUpdate(0)
    }

    /**
     * 用户手动检查更新（无更新时也会提示）
     */
    fun checkUpdateManually() {
        helper.checkUpdate(1)
    }
}
