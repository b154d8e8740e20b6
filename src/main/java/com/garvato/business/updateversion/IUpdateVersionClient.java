/*
 * Callback contract for version-update checks: clients receive either the error, or the update
 * flag, page URL and whether a newer version exists.
 */
package com.garvato.business.updateversion;

import com.garvato.business.ent.EntError;
import com.garvato.common.core.ICoreClient;

/**
 * @ClassName: IUpdateVersionClient
 * @Description: 检查升级的回调接口
 */
public interface IUpdateVersionClient extends ICoreClient {

    void onUpdateVersionError(EntError error);

    /**
     * @param upgrade 是否有新版本
     */
    void onUpdateVersionActive(int update_flag, String html_url,boolean upgrade);
}
