/*
 * Parses the system-config response body for the channel-tag fetch. It goes down through data,
 * then configValue, into a list of strings. Only when the list parses does it replace the contents
 * of ChannelTagModel.channelTags.
 */
package com.garvato.business.gamevoice.model

import com.yy.mobile.http2.ResponseAndRequest
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer
import org.json.JSONObject

object ChannelTagSuccessConsumer : Consumer<ResponseAndRequest> {
    @Throws(Exception::class)
    override fun accept(request: ResponseAndRequest) {
        val body = request.response.body()
        if (body != null) {
            val bodyString = body.string()
            if (bodyString != null) {
                // With org.json, a body that is not JSON or has no "data" key throws JSONException
                // out of accept.
                val getObj = JSONObject(bodyString).get("data")
                // A "data" value that is not an object is skipped silently.
                val jsonObject = getObj as? JSONObject
                if (jsonObject != null) {
                    val configValue = jsonObject.get("configValue")
                    if (configValue != null) {
                        // The value is turned back into JSON text, such as an array of strings,
                        // and parsed as a list.
                        val beans = JsonParser.parseJsonList(configValue.toString(), String::class.java)
                        if (beans != null) {
                            // The list is cleared only after a successful parse, so a failed parse
                            // keeps the previous tags.
                            ChannelTagModel.channelTags.clear()
                            ChannelTagModel.channelTags.addAll(beans)
                            MLog.info("ChannelTagModel", " get suc:" + ChannelTagModel.channelTags)
                        }
                    }
                }
            }
        }
    }
}
