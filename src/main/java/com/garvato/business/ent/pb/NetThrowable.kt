/*
 * Throwable that carries a numeric code, message, request context and trace id, and prints all
 * four from toString.
 */
package com.garvato.business.ent.pb

class NetThrowable constructor(val code: Int = -1, val msg: String = "", val requestContext: String = "", val traceId: String = "") : Throwable(msg) {
  override fun toString(): String {
    return "code:$code,msg:$msg,context:$requestContext,traceId:$traceId"
  }
}
