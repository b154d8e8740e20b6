/*
 * Holds the message-receiving setting as a data-binding observable field, starting at ALL.
 */
package com.yy.mobile.ui.setting.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.yy.mobilevoice.common.proto.card.YypCard

/**
 * 允许接收招呼类
 */
class SayHelloViewModel: ViewModel() {

    val msgFree = ObservableField<YypCard.MessageFree>(YypCard.MessageFree.ALL)
}
