/*
 * Holds a list of PbHotRankItem protobuf entries as one object.
 */
package com.garvato.business.action

import com.yy.mobilevoice.common.proto.rank.YypRank

class HotRankAction(val rankList: List<YypRank.PbHotRankItem>)
