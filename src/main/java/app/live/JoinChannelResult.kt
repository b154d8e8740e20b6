/*
 * Pairs an integer result code with the joined channel, which may be null.
 */
package app.live

import com.yy.yylivekit.model.Channel

data class JoinChannelResult(
    val ret: Int,
    val channel: Channel?
)
