package com.garvato.business.statistic;

import com.garvato.common.core.CoreService;

/**
 * Reports of the music module.
 */
public interface IReportModuleClient extends CoreService {

    void reportAddMusicClick();
}
