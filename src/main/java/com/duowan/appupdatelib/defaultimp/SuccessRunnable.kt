/*
 * Delivers a posted non-empty response body to the original request callback.
 */
package com.duowan.appupdatelib.defaultimp

internal class SuccessRunnable (val owner: ResponseCallback,val result:String?): Runnable{
    override fun run() {
        owner.callBack.onSuccess(result!!)
    }
}
