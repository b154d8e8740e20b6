/*
 * Maps protobuf request and response classes to (max, min) command-number pairs, and maps integer
 * result codes to display texts. All state sits in three companion HashMaps, which the companion
 * init block fills once and the lookups only read afterwards. The type maps each go one way: an
 * outgoing request class gives the ids to send, and incoming ids give the response class to parse.
 * Relationship-chain messages take their result texts from FollowHelper instead of the local
 * table.
 */
package com.garvato.business.ent.pb.registry

import android.util.Pair
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain
import com.yy.spf.proto.SpfAsyncdynamic
import com.garvato.business.follow.FollowHelper

/**
 * 协议请求/响应类型与 (max, min) 命令号的映射，以及错误码文案。
 */
class ProtoTypeRegistry {

    companion object {

        /**
         * Keys are request classes only, so response classes are never found here.
         */
        private val classToIds = HashMap<Class<*>, Pair<Int, Int>>()
        /**
         * Keys are response ids only. android.util.Pair bases equals and hashCode on both values,
         * so a newly built Pair(0xb4, 0x02) finds the stored entry.
         */
        private val idsToClass = HashMap<Pair<Int, Int>, Class<*>>()

        /**
         * Result code to display text, shared by getErrorMessage and the non-relationship branch
         * of getResultMessage.
         */
        private val errorMessages = HashMap<Int, String>()

        /**
         * Runs once, on first access to the companion. It must follow the property declarations
         * because initializers run in declaration order; placed above them, it would write into
         * maps that do not exist yet.
         */
        init {
            registerMessageTypes()
            registerErrorMessages()
        }

        /**
         * Each request class is stored with its own (max, min) pair, and its response is stored
         * with the same max and, in every entry here, min plus one. For example, PostDynamicReq
         * goes out as (0xb4, 0x01), and a reply tagged (0xb4, 0x02) resolves to PostDynamicResp. A
         * repeated pair would silently overwrite the earlier class.
         */
        private fun registerMessageTypes() {
            // 动态
            classToIds[SpfAsyncdynamic.PostDynamicReq::class.java] = Pair(0xb4, 0x01)
            idsToClass[Pair(0xb4, 0x02)] = SpfAsyncdynamic.PostDynamicResp::class.java
            classToIds[SpfAsyncdynamic.DeleteDynamicReq::class.java] = Pair(0xb4, 0x14)
            idsToClass[Pair(0xb4, 0x15)] = SpfAsyncdynamic.DeleteDynamicResp::class.java
            classToIds[SpfAsyncdynamic.LikeDynamicReq::class.java] = Pair(0xb4, 0x03)
            idsToClass[Pair(0xb4, 0x04)] = SpfAsyncdynamic.LikeDynamicResp::class.java
            classToIds[SpfAsyncdynamic.PostCommentReq::class.java] = Pair(0xb4, 0x05)
            idsToClass[Pair(0xb4, 0x06)] = SpfAsyncdynamic.PostCommentResp::class.java
            classToIds[SpfAsyncdynamic.DeleteCommentReq::class.java] = Pair(0xb4, 0x16)
            idsToClass[Pair(0xb4, 0x17)] = SpfAsyncdynamic.DeleteCommentResp::class.java

            classToIds[SpfAsyncdynamic.DeleteDynamicCommentReq::class.java] = Pair(0xb4, 0x3a)
            idsToClass[Pair(0xb4, 0x3b)] = SpfAsyncdynamic.DeleteDynamicCommentResp::class.java

            classToIds[SpfAsyncdynamic.QueryDynamicListReq::class.java] = Pair(0xb4, 0x18)
            idsToClass[Pair(0xb4, 0x19)] = SpfAsyncdynamic.QueryDynamicListResp::class.java
            classToIds[SpfAsyncdynamic.GetMyDynamicListReq::class.java] = Pair(0xb4, 0x1c)
            idsToClass[Pair(0xb4, 0x1d)] = SpfAsyncdynamic.GetMyDynamicListResp::class.java

            classToIds[SpfAsyncdynamic.QueryOtherDynamicListReq::class.java] = Pair(0xb4, 0x1a)
            idsToClass[Pair(0xb4, 0x1b)] = SpfAsyncdynamic.QueryOtherDynamicListResp::class.java

            classToIds[SpfAsyncdynamic.GetDynamicInfoDetailReq::class.java] = Pair(0xb4, 0x07)
            idsToClass[Pair(0xb4, 0x08)] = SpfAsyncdynamic.GetDynamicInfoDetailResp::class.java

            classToIds[SpfAsyncdynamic.GetCommentListReq::class.java] = Pair(0xb4, 0x09)
            idsToClass[Pair(0xb4, 0x0a)] = SpfAsyncdynamic.GetCommentListResp::class.java

            classToIds[SpfAsyncdynamic.GetNotifyMsgListReq::class.java] = Pair(0xb4, 0x0b)
            idsToClass[Pair(0xb4, 0x0c)] = SpfAsyncdynamic.GetNotifyMsgListResp::class.java

            classToIds[SpfAsyncdynamic.GetNotifyMsgUnreadNumReq::class.java] = Pair(0xb4, 0x0d)
            idsToClass[Pair(0xb4, 0x0e)] = SpfAsyncdynamic.GetNotifyMsgUnreadNumResp::class.java

            classToIds[SpfAsyncdynamic.GetTopicListReq::class.java] = Pair(0xb4, 0x26)
            idsToClass[Pair(0xb4, 0x27)] = SpfAsyncdynamic.GetTopicListResp::class.java

            classToIds[SpfAsyncdynamic.ListReportReasonReq::class.java] = Pair(0xb4, 0x10)
            idsToClass[Pair(0xb4, 0x11)] = SpfAsyncdynamic.ListReportReasonResp::class.java

            classToIds[SpfAsyncdynamic.ReportContentReq::class.java] = Pair(0xb4, 0x12)
            idsToClass[Pair(0xb4, 0x13)] = SpfAsyncdynamic.ReportContentResp::class.java

            classToIds[SpfAsyncdynamic.GetOssStsNewReq::class.java] = Pair(0xb4, 0x24)
            idsToClass[Pair(0xb4, 0x25)] = SpfAsyncdynamic.GetOssStsNewResp::class.java

            classToIds[SpfAsyncdynamic.GetTopCommentListReq::class.java] = Pair(0xb4, 0x22)
            idsToClass[Pair(0xb4, 0x23)] = SpfAsyncdynamic.GetTopCommentListResp::class.java

            // 关注
            classToIds[SpfRelationshipchain.OpeFollowRelationshipReq::class.java] = Pair(0xb5, 0x01)
            idsToClass[Pair(0xb5, 0x02)] = SpfRelationshipchain.OpeFollowRelationshipResp::class.java
            classToIds[SpfRelationshipchain.QueryRelationshipFlagReq::class.java] = Pair(0xb5, 0x03)
            idsToClass[Pair(0xb5, 0x04)] = SpfRelationshipchain.QueryRelationshipFlagResp::class.java

            classToIds[SpfRelationshipchain.BatchQueryRelationshipFlagReq::class.java] = Pair(0xb5, 0x05)
            idsToClass[Pair(0xb5, 0x06)] = SpfRelationshipchain.BatchQueryRelationshipFlagResp::class.java

            classToIds[SpfRelationshipchain.QueryRelationshipListInfoReq::class.java] = Pair(0xb5, 0x07)
            idsToClass[Pair(0xb5, 0x08)] = SpfRelationshipchain.QueryRelationshipListInfoResp::class.java
            // new 关注列表
            classToIds[SpfRelationshipchain.NewQueryRelationshipListInfoReq::class.java] = Pair(0xb5, 0xb)
            idsToClass[Pair(0xb5, 0xc)] = SpfRelationshipchain.NewQueryRelationshipListInfoResp::class.java

            classToIds[SpfRelationshipchain.NewQueryRelationshipListInfoWithoutLoginReq::class.java] = Pair(0xb5, 0x09)
            idsToClass[Pair(0xb5, 0xa)] = SpfRelationshipchain.NewQueryRelationshipListInfoWithoutLoginResp::class.java
            // new end

            classToIds[SpfRelationshipchain.QueryRelationshipStatisticsInfoReq::class.java] = Pair(0xb5, 0x0f)
            idsToClass[Pair(0xb5, 0x10)] = SpfRelationshipchain.QueryRelationshipStatisticsInfoResp::class.java

            classToIds[SpfRelationshipchain.QueryRelationshipStatisticsInfoWithoutLoginReq::class.java] = Pair(0xb5, 0x0d)
            idsToClass[Pair(0xb5, 0x0e)] = SpfRelationshipchain.QueryRelationshipStatisticsInfoWithoutLoginResp::class.java

            classToIds[SpfRelationshipchain.QueryNewFollowersListReq::class.java] = Pair(0xb5, 0x11)
            idsToClass[Pair(0xb5, 0x12)] = SpfRelationshipchain.QueryNewFollowersListResp::class.java

            classToIds[SpfRelationshipchain.BatchOpeFollowRelationshipReq::class.java] = Pair(0xb5, 0x13)
            idsToClass[(Pair(0xb5, 0x14))] = SpfRelationshipchain.BatchOpeFollowRelationshipResp::class.java
        }

        /**
         * Codes 3, 8, 10 and 12 have no entry, and neither does any other unlisted value, so
         * lookups for them return null.
         */
        @Suppress("SpellCheckingInspection")
        private fun registerErrorMessages() {
            // Code 0 also has text, so a success code still yields a non-null message.
            errorMessages[0] = "成功"

            // 以下是通用错误码
            errorMessages[1] = "未知错误"
            errorMessages[2] = "未知App"
            errorMessages[4] = "内容敏感"
            errorMessages[5] = "版本太低 需要升级"
            errorMessages[6] = "服务器限流"
            errorMessages[7] = "已删除"
            errorMessages[9] = "不存在"
            errorMessages[11] = "禁止"
            errorMessages[13] = "需要进行认证"
            errorMessages[14] = "ip所在地区不支持该功能"
            errorMessages[15] = "您的设备环境存在外挂风险，禁止操作"
            errorMessages[16] = "token二次确认失败"

            // -1 is NetThrowable's default code and what getNetCode returns for any other
            // Throwable, so that case still maps to a text.
            errorMessages[-1] = "未知错误"
            errorMessages[-101] = "未授权"
            errorMessages[-119] = "参数错误"
        }

        /**
         * Only response ids resolve. A request pair such as (0xb4, 0x01) returns null, as does any
         * unregistered pair.
         */
        fun findClass(maxMinConstPair: Pair<Int, Int>): Class<*>? {
            return idsToClass[maxMinConstPair]
        }

        /**
         * Only request classes resolve; a response class such as PostDynamicResp returns null.
         */
        fun findIds(clazz: Class<*>): Pair<Int, Int>? {
            return classToIds[clazz]
        }

        // 关注相关的响应使用关注模块自己的错误文案
        fun getResultMessage(type: Class<Any>, code: Int): String? {
            // Classes nested in SpfRelationshipchain report its Java package, so any type from
            // that package, request or response, goes to FollowHelper. SpfAsyncdynamic types
            // belong to a different package and fall through to the local table.
            return if (SpfRelationshipchain.OpeFollowRelationshipReq::class.java.`package`.name == type.`package`.name) {
                FollowHelper.getFollowMessage(code)
            } else {
                errorMessages[code]
            }
        }

        /**
         * Ignores the message type, so the relationship texts from FollowHelper are never used
         * here.
         */
        fun getErrorMessage(code: Int): String? {
            return errorMessages[code]
        }
    }
}
