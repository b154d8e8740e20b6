/*
 * Database job behind insertOrUpdateRecentChannel: it looks up rows with the same topSid, rewrites
 * the first one's columns if one exists, otherwise inserts the info as a new row, and returns the
 * given info as the result either way.
 */
package com.garvato.business.recent;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbResult;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 插入或更新一条数据
 */

class InsertOrUpdateChannelAction implements Consumer<DbResult<RecentChannelInfo>> {

    final RecentChannelDbImpl owner;
    final RecentChannelInfo info;

    InsertOrUpdateChannelAction(RecentChannelDbImpl recentChannelDb, RecentChannelInfo recentChannelInfo) {
        this.owner = recentChannelDb;
        this.info = recentChannelInfo;
    }

    @Override
    public void accept(DbResult<RecentChannelInfo> result) throws Exception {
        MLog.debug("RecentChannelDbImpl", "execute insertOrUpdateRecentChannel");
        Dao dao = this.owner.getDao(RecentChannelInfo.class);
        List<RecentChannelInfo> resList = dao.queryForEq("topSid", this.info.topSid);
        // Matching is by topSid rather than id; if several rows match, only the first is updated
        // and the others are left as they are.
        if (!FP.empty(resList) && resList.get(0) != null) {
            RecentChannelInfo recentVisitChannel = resList.get(0);
            // The update builder changes only the listed columns, so the stored row keeps its own
            // id and topSid; each listed column takes the info's value as it is.
            UpdateBuilder builder = dao.updateBuilder();
            builder.updateColumnValue(RecentChannelInfo.CHANNEL_ID, this.info.channelId);
            builder.updateColumnValue(RecentChannelInfo.CHANNEL_NAME, this.info.channelName);
            builder.updateColumnValue(RecentChannelInfo.CHANNEL_LOGO, this.info.channelLogo);
            builder.updateColumnValue(RecentChannelInfo.CHANNEL_LOGO_INDEX, this.info.channelLogoIndex);
            builder.updateColumnValue(RecentChannelInfo.CHANNEL_TYPE, this.info.channelType);
            builder.updateColumnValue(RecentChannelInfo.NICKNAME, this.info.nikename);
            builder.updateColumnValue(RecentChannelInfo.UID, this.info.uid);
            builder.updateColumnValue(RecentChannelInfo.VISIT_TIME, this.info.visitTime);
            builder.updateColumnValue(RecentChannelInfo.TOTAL_SCORE, this.info.totalScore);
            builder.updateColumnValue(RecentChannelInfo.RESERVE1, this.info.reserve1);
            builder.updateColumnValue(RecentChannelInfo.RESERVE2, this.info.reserve2);
            builder.updateColumnValue(RecentChannelInfo.RESERVE3, this.info.reserve3);
            // Restricting the update to the found row's id keeps it from touching any other row.
            builder.where().idEq(recentVisitChannel.id);
            dao.update(builder.prepare());
        } else {
            dao.create(this.info);
        }
        result.data = this.info;
    }
}
