/*
 * Mutable holder for update-request fields; the strings default to empty, upgradeType to 1 and
 * manual to 0.
 */
package com.duowan.appupdatelib.bean

class RequestEntity {
    var appid = ""
    var sourceVersion = ""
    var hdid = ""
    var yyno = ""
    var channel = ""
    var ispType = ""
    var netType = ""
    var osVersion = ""
    var appKey = ""
    var uid = ""
    var country = ""
    var upgradeType: Int = 1
    var manual:Int = 0
}
