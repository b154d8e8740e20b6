/*
 * Callback contract delivering a selected MyAttentionInfo through onAttentionSelected.
 */
package com.test

import com.garvato.business.follow.MyAttentionInfo

/**
 * 关注信息回调
 */
interface AttentionInfoListener {
    fun onAttentionSelected(myAttentionInfo: MyAttentionInfo)
}
