/*
 * Ignores emoticon send requests, because sendMessageFromEmoticon has an empty body.
 */
package com.yy.mobile.ui.home.moment.post

import com.yy.mobile.ui.widget.emoticons.EmoticonsView

internal object PostDynamicActivityEmoticonMessageListener : EmoticonsView.IEmoticonsMessageListener {
    override fun sendMessageFromEmoticon(content: String?) {
    }
}
