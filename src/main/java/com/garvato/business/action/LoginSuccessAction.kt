package com.garvato.business.action

/**
 *用户登录成功
 * @param uid 用户uid
 */
data class LoginSuccessAction(val uid: Long)
