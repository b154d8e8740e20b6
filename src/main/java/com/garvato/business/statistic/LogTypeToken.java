package com.garvato.business.statistic;

import com.google.gson.reflect.TypeToken;
import com.garvato.business.statistic.model.LogData;
import com.garvato.business.statistic.model.LogInfoItem;

/**
 * Subclassing TypeToken keeps the generic argument InfoList<LogInfoItem> at runtime. getType()
 * returns the same Type for every instance, whatever task is passed in.
 */
class LogTypeToken extends TypeToken<LogData.InfoList<LogInfoItem>> {
    final LogUploadTask task;

    LogTypeToken(LogUploadTask task) {
        this.task = task;
    }
}
