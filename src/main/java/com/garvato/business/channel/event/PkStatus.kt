package com.garvato.business.channel.event

/**
 * <p> 是否PK中
 */
enum class PkStatus {

    /** 无PK */
    NO_PK,
    /** pk中 */
    PK_ING,
    /** pk结束 */
    END_PK
}
