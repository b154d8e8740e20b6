/*
 * Holds one shared PiazzaListModel, static for Java callers, and triggers its first-page preload.
 */
package com.garvato.business.gamevoice.model

object ChannelCoordinator {

    @JvmStatic
    val api = PiazzaListModel()

    // 预加载第一页广场列表
    fun applyDefaultConfig() {
        api.preLoadPiazzaList(1, 8, "", "", "")
    }
}
