package com.yy.mobile.ui.gamevoice.template.amuse.adapter

private const val TAG = "ChairViewBiding"
/**
 * Maximum notice text length, in characters, used by the chair style.
 */
private const val NOTICE_LIMIT_LENGTH = 12 //公告文字长度限制
