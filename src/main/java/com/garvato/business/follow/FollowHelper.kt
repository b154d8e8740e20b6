/*
 * Builds a MyAttentionInfo holding only the followed uid. It also maps a follow result code to a
 * user-facing message.
 */
package com.garvato.business.follow

object FollowHelper {

    // 创建关注实体
    fun createAttentionInfo(attentionUid: Long): MyAttentionInfo {
        var attention = MyAttentionInfo()
        attention.attentionUid = attentionUid
        return attention
    }

    /**
     * Code 0 means success. Codes 2 to 5 give specific reasons: you blocked them, they blocked
     * you, the follow limit is reached, or a repeated operation. Codes 1, 6 and 7 and any other
     * value fall through to the generic failure text.
     */
    fun getFollowMessage(receiveCode: Int): String {
        when (receiveCode) {
            0 -> return "关注成功"
            1, 7, 6 -> return "关注失败"
            2 -> return "关注失败，你把他/她拉黑了"
            3 -> return "关注失败，对方已拉黑了你"
            4 -> return "关注失败，关注个数达到上限"
            5 -> return "关注失败，请勿重复操作"
        }

        return "关注失败"
    }
}
