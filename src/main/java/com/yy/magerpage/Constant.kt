/*
 * String key constants for the Magic model and its request data.
 */
package com.yy.magerpage

object Constant {

    /**
     * Magic模型参数
     */
    const val K_MAGIC_MODEL = "k_magic_model"

    /**
     * 请求数据
     */
    const val K_MAGIC_REQUEST_DATA = "k_magic_request_data"
}
