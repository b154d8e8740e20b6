/*
 * Holds channel-open settings: whether to show a guide dialog, a report action id, whether to
 * query the server, and the dialog's url, position and size; toString reports only the url from
 * the dialog info.
 */
package com.yy.mobile.ui.channeltrace

class ChannelBean {
    /**
     * 是否显示引导弹窗
     */
    var showDialog: Boolean = false
    /**
     * 触发上报事件id
     */
    var action = ""
    /**
     * 打开房间时是否请求服务器
     */
    var queryServer: Boolean = true

    /**
     * 弹窗信息
     */
    var dialogInfo: ChannelDialogInfo = ChannelDialogInfo()

    inner class ChannelDialogInfo {
        var url = ""
        var x = 0
        var y = 0
        var width = 0
        var height = 0
    }

    override fun toString(): String {
        return "ChannelBean(action='$action', showDialog=$showDialog, queryServer=$queryServer, dialogInfoUrl=${dialogInfo.url})"
    }

}
