/*
 * Turns the update-check response JSON into an UpdateEntity, or into null when the server code is
 * nonzero, "data" is missing, or parsing throws. Fields are copied from "data" with opt lookups,
 * so absent keys become 0, false or empty strings rather than errors. The source channel and
 * version are taken from UpdateManager.
 */
package com.duowan.appupdatelib.utils

import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.logger.DelegatingLogger
import org.json.JSONObject

internal object UpdateJsonParser {
    /**
     * <p>
     * updateEntity.isForce 是否强制更新 true表示强制更新，false表示不强制更新<br></br>
     * updateEntity.getVer() 返回的升级版本号<br></br>
     * updateEntity.apkUrl 返回的apk文件下载地址<br></br>
     * updateEntity.md5 返回的md5值<br></br>
     * updateEntity.diffPatchUrl 返回的差量包下载地址<br></br>
     * updateEntity.diffPatchMd5 返回的新版本md5值<br></br>
     * updateEntity.sourceVerMd5 返回的老版本号md5<br></br>
     * updateEntity.sourcePkgUri 返回的老版本包<br></br>
     * updateEntity.silentDownload 判断是否是静默下载，true表示静默下载，false 表示不是静默下载<br></br>
     * updateEntity.getDes() 返回的升级描述<br></br>
     * updateEntity.configPath 返回的配置文件路径<br></br>
     * updateEntity.cdnList 返回的配置cdn列表
     *
     */
    fun parseUpdateEntity(response: String): UpdateEntity? {
        try {
            val updateEntity = UpdateEntity()

            val jsonObject = JSONObject(response)
            // A missing code reads as 0 and counts as success.
            val code = jsonObject.optInt("code")
            val message = jsonObject.optString("message")

            if (code != 0) {
                DelegatingLogger.i("JsonParse", "code = $code , message = $message ")
                return null
            }
            // getJSONObject throws when "data" is absent or not an object, and the catch below
            // turns that into null.
            val data = jsonObject.getJSONObject("data")

            updateEntity.ruleId = data.optInt("ruleId")
            updateEntity.setIsForce(data.optInt("force") == 1)  //0：非强制升级 1：强制升级
            updateEntity.setVer(data.optString("targetVersion"))
            updateEntity.setApkUrl(data.optString("apkUri"))
            updateEntity.setMd5(data.optString("hash"))
            updateEntity.diffPatchUrl = data.optString("diffPkgUri")
            updateEntity.diffPatchMd5 = data.optString("diffPkgMd5")

            updateEntity.sourceVerMd5 = data.optString("sourceVerMd5")
            updateEntity.sourcePkgUri = data.optString("sourcePkgUri")
            // This is true only when the raw value equals the integer 1, so a string "1" or a
            // boolean true does not count; force, by contrast, is read through optInt.
            updateEntity.isSilentDownload = data.opt("isSilentDownload") == 1
            updateEntity.setDes(data.optString("discription"))
            updateEntity.setConfigPath(data.optString("configPath"))

            updateEntity.sourceChannel = UpdateManager.getChannel()
            updateEntity.sourceVersion = UpdateManager.getSourceVersion()

            val cdns = data.optString("cdn")

            cdns?.let {
                // Splits on "|" and drops trailing empty items; for example, "a|b|" gives [a, b].
                val split = cdns.split("|").dropLastWhile { it.isEmpty() }
                val cdnList = ArrayList<String>(split)
                updateEntity.setCdnList(cdnList)
            }
            return updateEntity
        } catch (e: Exception) {
            DelegatingLogger.e("JsonParse", "json parse error:", e)
        }
        return null
    }
}
