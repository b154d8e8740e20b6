package com.yy.mobile.ui.gamevoice.template.amuse.presenter

/**
 * Log tag for this file's messages.
 */
private const val TAG = "ChannelAmuseSeatPresenter"
