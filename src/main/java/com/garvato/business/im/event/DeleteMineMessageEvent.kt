/*
 * Immutable event data: a friendId plus the isDeleteAll flag.
 */
package com.garvato.business.im.event

data class DeleteMineMessageEvent(
        val friendId:Long,
        val isDeleteAll:Boolean
        )
